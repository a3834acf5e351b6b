package com.telnevio.smartv3.ui.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ui.status.item.MainMatchRecordItem
import com.telnevio.smartv3.ui.status.item.OWSportRecordItem
import com.telnevio.smartv3.ui.status.item.OWStepItem

/** The app's home screen: the status cards; other screens open over them in R.id.main_container. */
class MainActivity : BaseActivity() {
    val statusAdapter = DslAdapter()

    override fun layoutId(): Int = R.layout.activity_main

    override fun init(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.status_list).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = statusAdapter
        }
        statusAdapter.addLastItem(MainMatchRecordItem(this))
        statusAdapter.addLastItem(OWStepItem())
        statusAdapter.addLastItem(OWSportRecordItem())
    }
}
