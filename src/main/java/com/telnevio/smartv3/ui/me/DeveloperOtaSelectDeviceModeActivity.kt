package com.telnevio.smartv3.ui.me

import com.telnevio.smartv3.ui.PlainActivity

/** The developer OTA step after the BLE name: picks the device mode for the stored firmware list. */
class DeveloperOtaSelectDeviceModeActivity : PlainActivity()
