/*
 * Opens QrcodeSyncActivity with a bundle that holds null entries under mArg0 and mArg2. Under
 * mArg3 it holds a QrcodeTypeInfo built from three zeros and the localized nucleic_acid_code
 * title.
 */
package com.telnevio.smartv3.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.QrcodeTypeInfo

class NucleicAcidCodeClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        val bundle = Bundle().apply {
            putString("mArg0", null)
            putParcelable("mArg2", null)
            putSerializable("mArg3", QrcodeTypeInfo(0, 0, 0, deviceFragment.getString(R.string.nucleic_acid_code)))
        }
        deviceFragment.startActivity(Intent(deviceFragment.activity, QrcodeSyncActivity::class.java).apply {
            putExtras(bundle)
        })
    }
}
