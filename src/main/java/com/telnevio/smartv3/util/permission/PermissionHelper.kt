/*
 * Checks and requests for pairing permissions through PermissionUtils, with request2 reducing each
 * result to one Boolean.
 */
package com.telnevio.smartv3.util.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import com.bestmafen.androidbase.extension.request2
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/** Asks for the permissions pairing needs; each callback tells whether they were all granted. */
object PermissionHelper {
    private val bluetoothPermissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf()

    fun isBluetoothPermission(activity: Activity) = PermissionUtils.isGranted(*bluetoothPermissions)

    fun applyLocationPermission(activity: Activity, callback: (Boolean) -> Unit) =
        PermissionUtils.permission(PermissionConstants.LOCATION).request2(callback)

    fun applyBluetoothPermission(activity: Activity, callback: (Boolean) -> Unit) =
        PermissionUtils.permission(*bluetoothPermissions).request2(callback)
}
