/*
 * Runs the firmware upgrade screen for a connected BLE device. It shows the latest version, parsed
 * from JSON stored in the developer preferences, beside the current firmware version read from
 * BleCache. A click on the bottom button downloads the update package with OtaAgentPolicy and then
 * passes the downloaded path to BleConnector.mtkOta. Transfer progress and session loss arrive
 * through a BLE callback that is registered in init and removed in onDestroy.
 */
package com.telnevio.smartv3.ui.device

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.abupdate.iot_libs.OtaAgentPolicy
import com.abupdate.iot_libs.info.VersionInfo
import com.abupdate.iot_libs.inter.IDownloadListener
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import kotlin.math.max

class FirmwareUpgradeMActivity : BaseFirmwareUpgradeActivity() {
    /**
     * Stays null when Gson finds nothing to parse, and initView then hides the current-version row
     * and the button.
     */
    private val mLatest =
        Gson().fromJson(MyPreference.developer.getString(VersionInfo::class.java.name), VersionInfo::class.java)
    private val mCurrent =
        BleCache.getString(BleKey.FIRMWARE_VERSION)

    override fun init(savedInstanceState: Bundle?) {
        // Must be matched by the removal in onDestroy, or the callback keeps updating a finished
        // screen.
        BleConnector.addHandleCallback(mBleHandleCallback)
    }

    override fun initView() {
        super.initView()
        if (mLatest == null) {
            tvLatest.text = getString(R.string.v_s, mCurrent)
            (tvCurrent.parent as ViewGroup).visibility = View.GONE
            progressButton.visibility = View.GONE
        } else {
            // Show up to five characters preceding the last '_' of the version name, or the
            // whole name when it has no '_'
            val i = mLatest.versionName.lastIndexOf("_")
            // For example, "ABC123456_X" gives i = 9 and s = 4, so the screen shows "23456"; max
            // stops s going below zero when '_' is within the first five characters.
            val s = max(0, i - 5)
            tvLatest.text = getString(
                R.string.v_s,
                if (i < 0) mLatest.versionName else mLatest.versionName.subSequence(s, i)
            )
            tvCurrent.text = getString(
                R.string.v_s,
                mCurrent
            )
        }
    }

    override fun onDestroy() {
        BleConnector.removeHandleCallback(mBleHandleCallback)
        super.onDestroy()
    }

    fun onBottomClick(view: View) {
        // Set before the download starts and cleared on failure, cancel or session loss.
        mStarted = true
        progressButton.setText(R.string.preparing)

        OtaAgentPolicy.downloadAsync(object : IDownloadListener {
            override fun onPrepare() {
            }

            override fun onFailed(error: Int) {
                mStarted = false
                progressButton.setText(R.string.firmware_upgrading_failed)
            }

            override fun onDownloadProgress(downSize: Long, totalSize: Long) {
            }

            override fun onCompleted() {
                // Device flashing starts only after the package has fully downloaded.
                BleConnector.mtkOta(OtaAgentPolicy.getConfig().updatePath)
            }

            override fun onCancel() {
                mStarted = false
                progressButton.setText(R.string.firmware_upgrading_failed)
            }
        })
    }

    private val mBleHandleCallback = object : BleHandleCallback {
        override fun onSessionStateChange(status: Boolean) {
            // A dropped session marks the upgrade as failed.
            if (!status) {
                mStarted = false
                progressButton.setText(R.string.firmware_upgrading_failed)
            }
        }

        override fun onStreamProgress(status: Boolean, errorCode: Int, total: Int, completed: Int) {
            // Progress is a 0–1 fraction, so 512 of 1024 gives 0.5.
            progressButton.setProgress(completed * 1.0f / total)
            // The screen closes only on a successful status with every unit sent.
            if (status && total == completed) {
                finish()
            }
        }
    }
}
