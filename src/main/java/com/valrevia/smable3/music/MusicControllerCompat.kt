/*
 * Turns watch music commands into phone audio actions. launch stores the audio service and
 * registers one listener with the link, and exit unregisters it and drops the service. Calls
 * should pair up, because commands are acted on only while the listener is registered and the
 * service is held.
 */
package com.valrevia.smable3.music

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.MusicCommand

/**
 * Lets the watch's music commands drive the phone's player while launched: volume commands move
 * the music stream, the others go out as media key presses.
 */
class MusicControllerCompat private constructor() {
    /**
     * Cleared by exit, so a command that still arrives afterwards finds null and is ignored rather
     * than using a stale service.
     */
    private var mAudioManager: AudioManager? = null

    private val mBleHandleCallback = object : BleHandleCallback {
        override fun onReceiveMusicCommand(musicCommand: MusicCommand) {
            val audioManager = mAudioManager ?: return
            when (musicCommand) {
                // FLAG_SHOW_UI makes the system show its volume panel for each step.
                MusicCommand.VOLUME_UP -> audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
                MusicCommand.VOLUME_DOWN -> audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
                else -> {
                    // The down event followed by the up event makes one complete press of the key.
                    audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, musicCommand.mKeyCode))
                    audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, musicCommand.mKeyCode))
                }
            }
        }
    }

    fun launch(context: Context) {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        BleConnector.addHandleCallback(mBleHandleCallback)
    }

    fun exit() {
        // The listener is removed first and the field cleared second, so any command still
        // delivered returns at the null check.
        BleConnector.removeHandleCallback(mBleHandleCallback)
        mAudioManager = null
    }

    companion object {
        fun newInstance() = MusicControllerCompat()
    }
}
