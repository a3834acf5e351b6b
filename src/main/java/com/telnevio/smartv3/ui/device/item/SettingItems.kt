/*
 * Each row's initView runs the same two steps. First showWhenBound gets the product's support
 * check for that row. Then the cached value, read with -1 as its default, is mapped to the text on
 * the right. Most rows map through choice, which turns an index outside the list into empty text,
 * so an unknown -1 needs no separate check there.
 */
package com.telnevio.smartv3.ui.device.item

import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.ui.device.IncomingCallSettingActivity
import com.telnevio.smartv3.util.enabledToText
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache

// Rows whose setting the list's popups change: each shows the value the watch has now, as BleCache
// keeps it (nothing while none is known), in the words of its popup.

/** The text of [items] at [index], or nothing for an index out of them. */
private fun choice(items: List<Int>, index: Int) = items.getOrNull(index)?.let { Utils.getApp().getString(it) } ?: ""

class IncomingCallItem : BaseDeviceItem(R.string.incoming_call_reminder) {
    override fun initView() {
        showWhenBound(ProductManager.mSupportSMSAndCallNotification)
        // With quick reply the state has three choices: 0 is off, and 1 and 2 are the two
        // versions. Otherwise 0 is off and 1 is on. A state past the list leaves the text empty.
        val items = if (ProductManager.isSupportSMSQuickReply()) listOf(R.string.off, R.string.version1, R.string.version2)
        else listOf(R.string.off, R.string.on)
        tvRight?.text = choice(items, IncomingCallSettingActivity.getState())
    }
}

class NoDisturbItem : BaseDeviceItem(R.string.item_no_disturb) {
    override fun initView() {
        showWhenBound(ProductManager.isSupportNoDisturbTimeSettings())
        // The -1 default shows nothing, 0 shows off, and any positive value shows on.
        tvRight?.text = BleCache.getInt(BleKey.NO_DISTURB, -1).let { if (it < 0) "" else enabledToText(it) }
    }
}

class TimeFormatItem : BaseDeviceItem(R.string.time_format) {
    override fun initView() {
        showWhenBound(ProductManager.isSupportTimeformatSetup())
        // Only 0xFF and 0 are named, so any other cached value, the -1 default included, leaves
        // the text empty.
        tvRight?.text = when (BleCache.getInt(BleKey.TIME, -1)) {
            0xFF -> Utils.getApp().getString(R.string.hour_24)
            0 -> Utils.getApp().getString(R.string.hour_12)
            else -> ""
        }
    }
}

class DateFormatItem : BaseDeviceItem(R.string.date_format) {
    override fun initView() {
        showWhenBound(ProductManager.isSupportDateFormat())
        // The cached value indexes the four formats in this order; for example, 1 picks
        // format_mmddyyyy.
        tvRight?.text = choice(
            listOf(R.string.format_ddmmyyyy, R.string.format_mmddyyyy, R.string.format_yyyymmdd, R.string.format_yyyyddmm),
            BleCache.getInt(BleKey.DATE_FORMAT, -1)
        )
    }
}

/** The watch keeps 2 for the left wrist and 1 for the right. */
class WearWayItem : BaseDeviceItem(R.string.wear_way) {
    override fun initView() {
        showWhenBound(ProductManager.isSupportWearingMode() && !ProductManager.isAppGuideWearWay())
        // Subtracting from 2 turns 2 into index 0 (left) and 1 into index 1 (right). The -1
        // default gives 3, which is past the list, so nothing shows.
        tvRight?.text = choice(listOf(R.string.wrist_left, R.string.wrist_right), 2 - BleCache.getInt(BleKey.WORN_WAY, -1))
    }
}

/** The shock choices are sent as their position from 1. */
class ShockItem : BaseDeviceItem(R.string.item_shock) {
    override fun initView() {
        showWhenBound(ProductManager.isShowShockItem)
        val items = if (ProductManager.isSupportConvex()) listOf(R.string.mobilePhoneShock, R.string.callLingSilence, R.string.off, R.string.slgime)
        else listOf(R.string.mobilePhoneShock, R.string.callLingSilence, R.string.off, R.string.flat, R.string.convex)
        // The position counted from 1 is shifted to an index, so 3 shows off. The -1 default gives
        // -2 and no text.
        tvRight?.text = choice(items, BleCache.getInt(BleKey.SHOCK, -1) - 1)
    }
}

/**
 * The backlight: the brightness level on products that set brightness, else its seconds (the time
 * of the two-row picker on products that set time and level together).
 */
class BacklightItem : BaseDeviceItem(R.string.backlight_remind) {
    override fun initView() {
        showWhenBound(ProductManager.isSupportBackLong())
        val levels = listOf(R.string.level1, R.string.level2, R.string.level3, R.string.level4, R.string.level5)
        val brightness = BleCache.getInt(BleKey.BRIGHTNESS, -1)
        // Products that set time and level together keep the seconds under BACK_LIGHT_TIME, and
        // the rest under BACK_LIGHT.
        val seconds = BleCache.getInt(if (ProductManager.isSupportBackLongAll()) BleKey.BACK_LIGHT_TIME else BleKey.BACK_LIGHT, -1)
        // Brightness is checked before seconds. Five-level products index the levels directly.
        // Other brightness products divide by 25, so 50 gives index 2 (level3) and 100 gives index
        // 3 (level4).
        tvRight?.text = when {
            ProductManager.isSupport5LevelBrightness() -> choice(levels, brightness)
            ProductManager.isSupportBrightness() -> choice(levels, if (brightness == 100) 3 else brightness / 25)
            seconds < 0 -> ""
            seconds == 0 -> ProductManager.getZeroText
            else -> "$seconds " + Utils.getApp().getString(R.string.second_abrv)
        }
    }
}

class MacQrcodeItem : BaseDeviceItem(R.string.item_mac_qrcode) {
    override fun initView() {
        showWhenBound(ProductManager.isSupportMacQrcode())
        tvRight?.text = choice(listOf(R.string.hide, R.string.SHOW_MAC_QRCODE), BleCache.getInt(BleKey.DEVICE_MAC_ADDRESS, -1))
    }
}

class FirmwareItem : BaseDeviceItem(R.string.item_firmware) {
    override fun initView() {
        showWhenBound(true)
        tvRight?.text = BleCache.getString(BleKey.FIRMWARE_VERSION)
    }
}
