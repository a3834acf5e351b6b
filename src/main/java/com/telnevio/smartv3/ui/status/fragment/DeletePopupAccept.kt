/*
 * Popup callback that does nothing and always returns true.
 */
package com.telnevio.smartv3.ui.status.fragment

internal object DeletePopupAccept: () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }

}
