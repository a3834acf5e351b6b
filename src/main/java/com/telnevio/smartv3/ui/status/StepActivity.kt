package com.telnevio.smartv3.ui.status

import com.telnevio.smartv3.ui.PlainActivity

/** The steps screen the step card opens. */
class StepActivity : PlainActivity()
