package com.telnevio.smartv3.ui.device.guide

import com.telnevio.smartv3.ui.PlainActivity

/** Walks through setting up a newly paired watch. */
class AppGuideActivity : PlainActivity()
