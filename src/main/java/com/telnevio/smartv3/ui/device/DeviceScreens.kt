/*
 * Declares the device-settings destinations as bare PlainActivity subclasses that show only their
 * manifest labels, plus the call reminder's state. That state is kept in MyPreference.device under
 * two keys. getState folds the boolean and the version into one number, and setState splits it
 * back, then asks BleInitializer to resend the call setting to the watch.
 */
package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.initializer.BleInitializer
import com.telnevio.smartv3.ui.PlainActivity
import com.telnevio.smartv3.util.MyPreference

// The screens the device settings list opens, each showing its title (its manifest label).

class MessageActivity : PlainActivity()
class AntiLostSetActivity : PlainActivity()
class NoDisturbSetActivity : PlainActivity()
class AlarmClockSetActivity : PlainActivity()
class AlarmClockSetOldActivity : PlainActivity()
class MedicationAlarmActivity : PlainActivity()
class SedentarinessSetActivity : PlainActivity()
class DrinkingSetActivity : PlainActivity()
class PhysicalButtonSetActivity : PlainActivity()
class WashSetActivity : PlainActivity()
class DeviceInfoActivity : PlainActivity()
class GameSettingsActivity : PlainActivity()
class WatchFaceSetActivity : PlainActivity()
class UnitSetActivity : PlainActivity()
class ShockSettingsActivity : PlainActivity()
class GestureWakeSetActivity : PlainActivity()
class PowerSaveModeActivity : PlainActivity()
class SMSQuickReplyActivity : PlainActivity()
class WorldClockActivity : PlainActivity()
class StockMarketShowActivity : PlainActivity()
class StockMarketActivity : PlainActivity()
class MusicControlActivity : PlainActivity()
class HearRevocersSetActivity : PlainActivity()
class BodyTemperatureSetActivity : PlainActivity()
class RemoteCameraSetActivity : PlainActivity()
class LanguageActivity : PlainActivity()
class ImportContactActivity : PlainActivity()
class StandbySetActivity : PlainActivity()
class WatchPasswordActivity : PlainActivity()
class NucleicAcidCodeActivity : PlainActivity()
class MyCardCodeActivity : PlainActivity()
class ReceiptCodeActivity : PlainActivity()
class UpgradeActivity : PlainActivity()
class ScheduleActivity : PlainActivity()
class RecordingActivity : PlainActivity()
class WomenCareActivity : PlainActivity()
class PregnancyWomenActivity : PlainActivity()
class WomensHealthActivity : PlainActivity()
class TimeAlarmActivity : PlainActivity()
class CreatePSDActivity : PlainActivity()
class QrcodeSyncActivity : PlainActivity()

/** The call reminder's settings; the list's popup reads and sets its state. */
class IncomingCallSettingActivity : PlainActivity() {
    // Static, so popups and permission handlers can read and set the state without this screen
    // being open.
    companion object {
        /**
         * Holds the last non-zero state, which survives turning the reminder off.
         */
        private const val VERSION = "incoming_call_version"

        /** 0: calls are not announced on the watch; else the reminder chosen (1, or 2 for the second version). */
        fun getState(): Int =
            if (MyPreference.device.getBoolean("notification_call")) MyPreference.device.getInt(VERSION, 1) else 0

        /** Keeps the state and tells the watch whether calls are announced. */
        fun setState(state: Int) {
            MyPreference.device.put("notification_call", state > 0)
            // Turning off (a state of 0 or less) keeps the stored version. For example, after
            // setState(2) then setState(0), getState returns 0, and it returns 2 again once the
            // flag is true.
            if (state > 0) MyPreference.device.put(VERSION, state)
            // Runs on every call, including turning off, so the watch hears both kinds of change.
            BleInitializer.sendIncomingCallSet()
        }
    }
}
