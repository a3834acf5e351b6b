/*
 * Delivers the MusicCommand whose ordinal is the first byte of a MUSIC_CONTROL payload; an
 * out-of-range byte is logged before it gets here.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.MusicCommand

internal class MusicCommandReport(private val musicCommand: MusicCommand) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        // Each callback receives the same MusicCommand captured at construction.
        callback.onReceiveMusicCommand(musicCommand)
    }
}
