// Stand-in for the androidbase library's BaseFragment (com.bestmafen.androidbase, not served by
// Maven Central): the fragment life cycle the app's fragments rest on.
package com.bestmafen.androidbase.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.simple.eventbus.EventBus
import java.io.Serializable

/**
 * onCreate reads the arguments "mArg0".."mArg3", calls [init] and registers with the EventBus when
 * [initEvent] says so (unregistered in onDestroy); the view is [layoutId], kept as [mView], and
 * [initView] runs once it is created.
 */
abstract class BaseFragment : Fragment() {
    lateinit var mActivity: AppCompatActivity
    lateinit var mView: View

    var mArg0: String? = null
    var mArg1 = 0
    var mArg2: Parcelable? = null
    var mArg3: Serializable? = null

    abstract fun layoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    open fun initEvent(): Boolean = false

    open fun initView() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mArg0 = it.getString("mArg0")
            mArg1 = it.getInt("mArg1")
            mArg2 = it.getParcelable("mArg2")
            mArg3 = it.getSerializable("mArg3")
        }
        init(savedInstanceState)
        if (initEvent()) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false).also { mView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
