/*
 * Small setting holders whose defaults leave every feature off.
 */
package com.valrevia.smable3.entity

// Settings the watch keeps, cached by BleCache under their BleKey. mEnabled is 1 when on.

data class BleTimeRange(val mEnabled: Int = 0)

/**
 * Its on/off flag sits in the nested range.
 */
data class BleHrMonitoringSettings(val mBleTimeRange: BleTimeRange = BleTimeRange())

data class BleSedentarinessSettings(val mEnabled: Int = 0)
