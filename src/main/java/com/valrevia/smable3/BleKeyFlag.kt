/*
 * Action codes 1 to 6 of a frame; the companion returns null for any other code, such as 0.
 */
package com.valrevia.smable3

/**
 * What a frame does with its key. The app's READ and CREATE are answered with the same flag; what
 * the watch reports on its own comes as UPDATE, or DELETE where it deletes something. UPDATE, SET
 * and SWITCH from the app change a value on the watch.
 */
enum class BleKeyFlag(val mBleKeyFlag: Int) {
    UPDATE(1),
    READ(2),
    CREATE(3),
    DELETE(4),
    SET(5),
    SWITCH(6);

    companion object {
        fun of(mBleKeyFlag: Int) = values().firstOrNull { it.mBleKeyFlag == mBleKeyFlag }
    }
}
