package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.ui.PlainActivity

/** The Goodix upgrade screen. */
class FirmwareUpgradeGActivity : PlainActivity()

/** The upgrade screen of the other platforms (Nordic, Realtek ...). */
class FirmwareUpgradeNActivity : PlainActivity()

/** The upgrade screen for firmware with its extra packages (UI, language). */
class FirmwareUpgradeJSmaActivity : PlainActivity()
