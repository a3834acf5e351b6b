/*
 * Each class is one device-list row that opens a screen. BaseDeviceItem supplies the title by
 * resource id, and initView passes a single support check to showWhenBound, so a row hides
 * whenever no watch is bound, whatever the check says. The checks are read anew on each initView
 * rather than cached in the row. None of these rows sets a right-hand value, so the value stays
 * blank after bindView clears it.
 */
package com.telnevio.smartv3.ui.device.item

import com.angcyo.dsladapter.DslViewHolder
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.ble.ProductManager
import com.valrevia.smable3.component.BleCache

// Rows of the device settings list that open a screen: a title, shown while a watch that has the
// feature is bound.

class DialItem : BaseDeviceItem(R.string.item_dial) {
    override fun initView() = showWhenBound(ProductManager.mSupportDialItem)
}

class MessagePushItem : BaseDeviceItem(R.string.item_message_push) {
    override fun initView() = showWhenBound(ProductManager.mSupportMessagePush)
}

class AntiLostItem : BaseDeviceItem(R.string.item_anti_lost) {
    override fun initView() = showWhenBound(ProductManager.isShowAntiLost())
}

class AlarmClockItem : BaseDeviceItem(R.string.item_alarm_clock) {
    /**
     * Shown if either ProjectManager or ProductManager reports alarm support; a bound watch is
     * still required.
     */
    override fun initView() = showWhenBound(ProjectManager.isSupportAlarm() || ProductManager.isSupportAlarm())
}

class MedicationAlarmItem : BaseDeviceItem(R.string.item_medication_alarm) {
    override fun initView() = showWhenBound(ProductManager.isSupportMedicationAlarm())
}

class DrinkWaterItem : BaseDeviceItem(R.string.item_drink_water) {
    override fun initView() = showWhenBound(ProductManager.isSupportDrinkWaterSet())
}

/** Opens the physical button settings, for watches with an SOS button. */
class BloodOxyGenItem : BaseDeviceItem(R.string.item_physical_button) {
    /**
     * Both conditions must hold: a physical button, and a button type not below KEY_SOS.
     */
    override fun initView() =
        showWhenBound(ProductManager.isHasPhysicalButton() && ProductManager.getButtonType() >= ProductManager.KEY_SOS)
}

class WashItem : BaseDeviceItem(R.string.item_wash) {
    override fun initView() = showWhenBound(ProductManager.isSupportWashSet())
}

class MeasureUnitItem : BaseDeviceItem(R.string.item_measure_unit) {
    override fun initView() = showWhenBound(ProductManager.isSupportMetricScreen())
}

class ShockSettingsItem : BaseDeviceItem(R.string.item_shock_settings) {
    override fun initView() = showWhenBound(ProductManager.isHasSettingShockLevel())
}

class GestureWakeItem : BaseDeviceItem(R.string.item_gesture_wake) {
    override fun initView() = showWhenBound(ProductManager.isSupportScreenBright())
}

class TempMonitoringItem : BaseDeviceItem(R.string.item_temperature_monitoring) {
    override fun initView() = showWhenBound(ProductManager.getMSupportPeriodicTemperatureMonitoring())
}

class MusicControlItem : BaseDeviceItem(R.string.item_music_control) {
    override fun initView() = showWhenBound(ProductManager.mSupportMusic)
}

class GameSettingsItem : BaseDeviceItem(R.string.item_game_settings) {
    /**
     * Gated by ProjectManager alone, not by a ProductManager flag; a bound watch is still
     * required.
     */
    override fun initView() = showWhenBound(ProjectManager.isSupportGamesMenu())
}

class FindWatchItem : BaseDeviceItem(R.string.item_find_watch) {
    override fun initView() = showWhenBound(ProductManager.isShowFindWatchItem())
}

/** Shown for every bound watch, as the list always adds it. */
class RecordingItem : BaseDeviceItem(R.string.item_recording) {
    override fun initView() = showWhenBound(true)
}

/** Women's health; its title is the product's own. */
class HealthCareItem : BaseDeviceItem() {
    override fun bindView(itemHolder: DslViewHolder) {
        // super runs first: it skips the title because none is passed and clears the value, and
        // then the product's title is set here.
        super.bindView(itemHolder)
        itemHolder.tv(R.id.tv_title)?.text = ProductManager.getHealthCareTitle()
    }

    /**
     * Either flag is enough to show the row.
     */
    override fun initView() = showWhenBound(ProductManager.mSupportGirlCare || ProductManager.getMAlarmWithTag())
}

class LanguageItem : BaseDeviceItem(R.string.item_language) {
    /**
     * Either language update support or language selection support is enough.
     */
    override fun initView() = showWhenBound(ProductManager.mSupportUpdateLanguage || ProductManager.mSupportLanguageSelect)
}

class AGPSUpgradeItem : BaseDeviceItem(R.string.item_agps_upgrade) {
    override fun initView() = showWhenBound(ProductManager.isSupportRealTimeMeasurement())
}

class SyncContactItem : BaseDeviceItem(R.string.item_sync_contact) {
    override fun initView() = showWhenBound(ProductManager.getMSupportSyncContact())
}

class StockMarketItem : BaseDeviceItem(R.string.item_stock_market) {
    override fun initView() = showWhenBound(ProductManager.isSupportStock())
}

class WorldClockItem : BaseDeviceItem(R.string.item_world_clock) {
    override fun initView() = showWhenBound(ProductManager.isSupportWorldClock())
}

class WatchPasswordItem : BaseDeviceItem(R.string.item_watch_password) {
    override fun initView() = showWhenBound(ProductManager.isSupportSetWatchPassword())
}

class PowerSaveModeItem : BaseDeviceItem(R.string.item_power_save_mode) {
    override fun initView() = showWhenBound(ProductManager.isSupportPowerSaveMode())
}

class StandbySetItem : BaseDeviceItem(R.string.item_standby) {
    /**
     * Needs ProjectManager's app guide support as well as the watch's standby support.
     */
    override fun initView() = showWhenBound(ProjectManager.isSupportAppGuide() && ProductManager.isSupportStandbySet())
}

class NucleicAcidCodeItem : BaseDeviceItem(R.string.nucleic_acid_code) {
    override fun initView() = showWhenBound(ProductManager.isSupportQrcode())
}

class MyCardCodeItem : BaseDeviceItem(R.string.item_my_card_code) {
    /**
     * Reads a BleCache flag directly rather than a ProductManager check.
     */
    override fun initView() = showWhenBound(BleCache.isGuangZhouCityCode)
}

class ReceiptCodeItem : BaseDeviceItem(R.string.item_receipt_code) {
    /**
     * Uses a ProductManager check, unlike MyCardCodeItem's BleCache flag.
     */
    override fun initView() = showWhenBound(ProductManager.isSupportGyCityCode())
}
