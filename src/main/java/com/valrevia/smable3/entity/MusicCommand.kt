/*
 * Maps each watch music command to the phone key code it replays.
 */
package com.valrevia.smable3.entity

import android.view.KeyEvent

/** A music command from the watch; its code on the link is its ordinal. */
enum class MusicCommand(val mKeyCode: Int) {
    /**
     * The order fixes the link codes: PLAY is 0 and VOLUME_DOWN is 5.
     */
    PLAY(KeyEvent.KEYCODE_MEDIA_PLAY),
    PAUSE(KeyEvent.KEYCODE_MEDIA_PAUSE),
    NEXT(KeyEvent.KEYCODE_MEDIA_NEXT),
    PREVIOUS(KeyEvent.KEYCODE_MEDIA_PREVIOUS),
    VOLUME_UP(KeyEvent.KEYCODE_VOLUME_UP),
    VOLUME_DOWN(KeyEvent.KEYCODE_VOLUME_DOWN)
}
