/*
 * A popup action that only calls whenUnbind on the fragment and returns true.
 */
package com.telnevio.smartv3.ui.device

class UnbindConfirmAction(private val deviceFragment: DeviceFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        deviceFragment.whenUnbind()
        return true
    }
}
