package com.telnevio.smartv3.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.db.MyDb

/** Sets up what the rest of the app reads before any screen starts. */
class SmartApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MyDb.init(this)
    }
}
