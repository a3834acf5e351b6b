/*
 * Acts only as a pass-through screen: its view hook opens PrivacyActivity and then finishes
 * straight away.
 */
package com.telnevio.smartv3.ui.launcher

import android.content.Intent
import android.os.Bundle
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ui.login.PrivacyActivity

class GuideActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_launcher

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        startActivity(Intent(this, PrivacyActivity::class.java))
        // Finishing stops Back from returning here.
        finish()
    }
}
