/*
 * Runs once per process: the utility library, the database and the BLE reconnection first, then
 * the IoT kit and the foreground service.
 */
package com.telnevio.smartv3.app

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.biz.AliiotKit
import com.telnevio.smartv3.biz.LocalService
import com.telnevio.smartv3.db.MyDb
import com.valrevia.smable3.component.BleConnector

/** Sets up what the rest of the app reads before any screen starts. */
class SmartApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // Sets MyDb.mDatabase; any read of it before this line throws, as it is lateinit.
        MyDb.init(this)
        // Reconnects the bound watch, if there is one.
        BleConnector.connect(true)
        AliiotKit.init(this)
        ContextCompat.startForegroundService(this, Intent(this, LocalService::class.java))
    }
}
