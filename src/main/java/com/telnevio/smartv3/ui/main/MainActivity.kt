package com.telnevio.smartv3.ui.main

import android.os.Bundle
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R

/** The app's home screen. */
class MainActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_main

    override fun init(savedInstanceState: Bundle?) {
    }
}
