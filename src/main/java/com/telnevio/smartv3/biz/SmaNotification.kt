/*
 * getInstance returns one shared object, built along with the class. showNotification registers
 * the channel where the platform has channels, builds the notification and promotes the given
 * service. hideNotification undoes that.
 */
package com.telnevio.smartv3.biz

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.telnevio.smartv3.R

/**
 * The ongoing notification that keeps LocalService in the foreground while it runs, on a quiet
 * channel of its own.
 */
class SmaNotification private constructor() {
    companion object {
        private const val CHANNEL_ID = "keep_alive"
        private const val NOTIFICATION_ID = 1
        private val INSTANCE = SmaNotification()

        fun getInstance() = INSTANCE
    }

    fun showNotification(service: Service) {
        // Channels exist only from Android 8.0 on; creating the same id again on a later run does
        // not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.keep_alive_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(service.getString(R.string.keep_alive_running))
            .setOngoing(true)
            .build()
        // The fixed id means a second call replaces the notification instead of adding one.
        service.startForeground(NOTIFICATION_ID, notification)
    }

    @Suppress("DEPRECATION")
    fun hideNotification(service: Service) {
        // Passing true also removes the notification from the shade.
        service.stopForeground(true)
    }
}
