/*
 * Agreeing opens StartActivity and finishes this screen, so Back from there does not return to the
 * terms.
 */
package com.telnevio.smartv3.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R

/** Shows the privacy terms; agreeing goes on to signing in. */
class PrivacyActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_privacy

    override fun init(savedInstanceState: Bundle?) {
    }

    fun agree(view: View) {
        startActivity(Intent(this, StartActivity::class.java))
        finish()
    }
}
