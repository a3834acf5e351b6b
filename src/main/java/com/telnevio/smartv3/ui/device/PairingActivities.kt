package com.telnevio.smartv3.ui.device

import com.telnevio.smartv3.ui.PlainActivity

/** Searches for watches to pair. */
class AddDeviceActivity : PlainActivity()

/** Pairs the watch at the address in mArg0 by itself. */
class AutoBindActivity : PlainActivity()
