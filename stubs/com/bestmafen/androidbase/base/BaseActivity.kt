// Stand-in for the androidbase library's BaseActivity (com.bestmafen.androidbase, not served by
// Maven Central): the screen life cycle every activity of the app rests on.
package com.bestmafen.androidbase.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import org.simple.eventbus.EventBus
import java.io.Serializable

/**
 * onCreate reads the extras "mArg0".."mArg3", shows [layoutId], then calls [init], registers with
 * the EventBus when [initEvent] says so (unregistered in onDestroy) and calls [initView].
 */
abstract class BaseActivity : AppCompatActivity() {
    val mContext: Context get() = this

    var mArg0: String? = null
    var mArg1 = 0
    var mArg2: Parcelable? = null
    var mArg3: Serializable? = null

    abstract fun layoutId(): Int

    abstract fun init(savedInstanceState: Bundle?)

    open fun initEvent(): Boolean = false

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mArg0 = intent.getStringExtra("mArg0")
        mArg1 = intent.getIntExtra("mArg1", 0)
        mArg2 = intent.getParcelableExtra("mArg2")
        mArg3 = intent.getSerializableExtra("mArg3")
        setContentView(layoutId())
        init(savedInstanceState)
        if (initEvent()) EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
