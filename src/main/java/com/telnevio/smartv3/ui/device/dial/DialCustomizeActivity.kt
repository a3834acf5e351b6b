/*
 * A shared base whose subclasses differ only in class, so each can be launched on its own while
 * all share one title and one layout.
 */
package com.telnevio.smartv3.ui.device.dial

import android.os.Bundle
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ui.PlainActivity

/**
 * The custom watch-face screens, one per watch-face size; ProductManager.toCustomizeDialActivity
 * opens the one that fits the bound watch. Each opens and shows its title.
 */
open class DialCustomizeActivity : PlainActivity() {
    override fun init(savedInstanceState: Bundle?) {
        // Set before super.init because PlainActivity copies the title into its view there;
        // setting it afterwards would leave the manifest label showing.
        setTitle(R.string.dial_customize)
        super.init(savedInstanceState)
    }
}

class DialCustomize128Activity : DialCustomizeActivity()
class DialCustomize172_320Activity : DialCustomizeActivity()
class DialCustomize240Activity : DialCustomizeActivity()
class DialCustomize240_286Activity : DialCustomizeActivity()
class DialCustomize320Activity : DialCustomizeActivity()
class DialCustomize320_485Activity : DialCustomizeActivity()
class DialCustomize360_400Activity : DialCustomizeActivity()
class DialCustomize368_448Activity : DialCustomizeActivity()
class DialCustomize412Activity : DialCustomizeActivity()
class DialCustomize466Activity : DialCustomizeActivity()
