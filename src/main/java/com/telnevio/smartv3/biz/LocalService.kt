/*
 * Runs as a started Android service that posts a notification on each start and asks to be
 * recreated if killed. While alive, it listens for the system's once-a-minute time tick and logs
 * whether the BLE connector is available. onCreate registers the receiver and keeps it in a field.
 * onDestroy hides the notification, unregisters the receiver and clears the field.
 */
package com.telnevio.smartv3.biz

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.valrevia.smable3.component.BleConnector

class LocalService : Service() {
    private var mServiceReceiver: ServiceReceiver? = null

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        registerReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SmaNotification.getInstance().showNotification(this)
        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        SmaNotification.getInstance().hideNotification(this)

        unregisterReceiver()
    }

    private fun registerReceiver() {
        if (mServiceReceiver == null)
            mServiceReceiver = ServiceReceiver()
        mServiceReceiver?.let {
            val intentFilter = IntentFilter().apply {
                // ACTION_TIME_TICK reaches only receivers registered in code, which is why
                // registration happens here.
                addAction(Intent.ACTION_TIME_TICK)
            }
            registerReceiver(it, intentFilter)
        }
    }

    private fun unregisterReceiver() {
        mServiceReceiver?.let {
            unregisterReceiver(it)
            // Clearing the field stops a second call from unregistering a receiver already
            // removed, which would throw IllegalArgumentException.
            mServiceReceiver = null
        }
    }

    inner class ServiceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Only the time-tick action is handled; any other action is ignored.
                when (it.action) {
                    Intent.ACTION_TIME_TICK -> {
                        LogUtils.d("LocalService -> is running, BleConnector state is ${BleConnector.isAvailable()}")
                    }
                }
            }
        }

    }
}
