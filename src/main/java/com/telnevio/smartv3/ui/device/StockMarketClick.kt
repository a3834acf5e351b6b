/*
 * Gates the stock screen on sign-in. It parses the stored AppUser JSON and opens
 * LoginReminderActivity if IS_SELECT_LOGIN is false or the identity is empty. Otherwise it
 * delegates the tap to the fragment's StockMarketItemClick.
 */
package com.telnevio.smartv3.ui.device

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.login.LoginReminderActivity
import com.telnevio.smartv3.util.MyPreference

class StockMarketClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        // If the parse returns null, an empty AppUser is used instead, so the identity check below
        // always has an object to read.
        val user = Gson().fromJson(MyPreference.user.getString(AppUser::class.java.name), AppUser::class.java)
            ?: AppUser()
        if (!MyPreference.user.getBoolean("IS_SELECT_LOGIN", true) || user.identity.isEmpty()) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, LoginReminderActivity::class.java))
        } else {
            // Signed in, the list's own stock row picks the screen.
            DeviceFragment.StockMarketItemClick(deviceFragment)(it)
        }
    }
}
