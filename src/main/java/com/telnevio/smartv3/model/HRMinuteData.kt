package com.telnevio.smartv3.model

/** Sum and number of the heart rates that fall in one minute of a match chart. */
data class HRMinuteData(var total: Int, var num: Int)
