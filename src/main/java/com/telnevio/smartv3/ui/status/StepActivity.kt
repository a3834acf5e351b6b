package com.telnevio.smartv3.ui.status

import android.os.Bundle
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R

/** The steps screen that the step card opens; it shows its title. */
class StepActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_step

    override fun init(savedInstanceState: Bundle?) {
        setTitle(R.string.card_steps)
    }
}
