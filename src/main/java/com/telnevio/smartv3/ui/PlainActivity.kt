/*
 * A base screen that inflates activity_plain and copies the activity's title into plain_title
 * during init, so a title set before super.init is the one shown.
 */
package com.telnevio.smartv3.ui

import android.os.Bundle
import android.widget.TextView
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R

/** A screen that only opens and shows its title (its label in the manifest). */
open class PlainActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_plain

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.plain_title).text = title
    }
}
