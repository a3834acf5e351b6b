/*
 * A shared base for the upgrade screens. Its views are looked up lazily on first use, so they must
 * not be read before the layout is set.
 */
package com.telnevio.smartv3.ui.device

import android.widget.TextView
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R
import com.telnevio.smartv3.view.ProgressButton

/**
 * The firmware upgrade screen: the latest and the current version, and the button that starts the
 * upgrade and shows how far it got. While [mStarted], the back key does not leave.
 */
abstract class BaseFirmwareUpgradeActivity : BaseActivity() {
    protected val tvLatest: TextView by lazy { findViewById(R.id.tv_latest) }
    protected val tvCurrent: TextView by lazy { findViewById(R.id.tv_current) }
    protected val progressButton: ProgressButton by lazy { findViewById(R.id.progress_button) }
    /**
     * Nothing in this class sets it; while it is true, a back press is dropped without reaching
     * super.
     */
    protected var mStarted = false

    override fun layoutId() = R.layout.activity_firmware_upgrade

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!mStarted) super.onBackPressed()
    }
}
