/*
 * Protocol keys for frames exchanged with the watch, each tied to its 16-bit code. The companion
 * maps a received code back to its key.
 */
package com.valrevia.smable3

/**
 * What a frame between the app and the watch is about. mKey is its code on the link: the high byte
 * is the group (1 update, 2 settings, 3 connection, 4 push, 5 data, 6 control, 7 files), the low
 * byte the key in it. The watch lists the data keys it keeps in BleDeviceInfo.mDataKeys.
 */
enum class BleKey(val mKey: Int) {
    OTA(0x0101),
    FIRMWARE_VERSION(0x0102),
    GPS_FILE(0x0103),

    TIME(0x0201),
    DATE_FORMAT(0x0202),
    WORN_WAY(0x0203),
    NO_DISTURB(0x0204),
    SHOCK(0x0205),
    BACK_LIGHT(0x0206),
    BACK_LIGHT_LEVEL(0x0207),
    BACK_LIGHT_TIME(0x0208),
    BRIGHTNESS(0x0209),
    /**
     * Decoded as high byte 2 (settings) and low byte 0x0A, the tenth settings key.
     */
    DEVICE_MAC_ADDRESS(0x020A),
    SPORT_UNIT(0x020B),
    STEP_GOAL(0x020C),
    HR_MONITORING(0x020D),
    SEDENTARINESS(0x020E),
    POWER_SAVE_MODE(0x020F),

    IDENTITY(0x0301),
    SESSION(0x0302),
    DEVICE_INFO(0x0303),
    STREAM_PROGRESS(0x0304),
    CLASSIC_BLUETOOTH_STATE(0x0305),
    HID(0x0306),

    NOTIFICATION(0x0401),
    WEATHER_REALTIME(0x0402),
    STOCK(0x0403),
    WORLD_CLOCK(0x0404),
    SMS_QUICK_REPLY(0x0405),
    INCOMING_CALL(0x0406),

    ACTIVITY(0x0501),
    HEART_RATE(0x0502),
    HRV(0x0503),
    BLOOD_PRESSURE(0x0504),
    BLOOD_OXYGEN(0x0505),
    SLEEP(0x0506),
    TEMPERATURE(0x0507),
    PRESSURE(0x0508),
    BLOOD_GLUCOSE(0x0509),

    FIND_WATCH(0x0601),
    MUSIC_CONTROL(0x0602),
    LOVE_TAP(0x0603),

    THIRD_PARTY_DATA(0x0701),
    DEVICE_FILE(0x0702);

    companion object {
        /**
         * A linear search over all keys. An unknown code gives null; for example, 0x0210 gives
         * null because the settings keys stop at 0x020F.
         */
        fun of(mKey: Int) = values().firstOrNull { it.mKey == mKey }
    }
}
