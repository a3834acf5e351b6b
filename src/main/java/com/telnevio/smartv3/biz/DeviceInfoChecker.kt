/*
 * Each request goes through post(), which reads the server address at call time, wraps the
 * caller's HttpCallback in a PostCallback, and parses the reply as a Response envelope around the
 * asked type. Results reach the app either through a DeviceInfoCallback or as JSON left in the
 * preferences for screens to read later. Only the extra-package check passes an activity; the
 * others pass null, so nothing is shown on screen for them.
 */
package com.telnevio.smartv3.biz

import android.app.Activity
import android.content.Intent
import com.abupdate.iot_libs.info.VersionInfo
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bestmafen.androidbase.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.androidnetworklib.model.Response
import com.telnevio.smartv3.model.ExtraPackVersions
import com.telnevio.smartv3.model.ExtraPackageData
import com.telnevio.smartv3.model.FirmwareVersion
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.PostCallback
import com.telnevio.smartv3.ui.device.FirmwareUpgradeJSmaActivity
import com.telnevio.smartv3.util.MyPreference
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import java.lang.reflect.Type

/**
 * Asks the backend what it offers the bound watch (by its BLE name): newer firmware and extra
 * packages. What the upgrade screens read is kept in the developer preferences under the class
 * names, as they look it up.
 */
object DeviceInfoChecker {
    /**
     * Device-preference key under which getWatchFaceInfo leaves the faces as JSON.
     */
    const val KEY_WATCH_FACE_INFO = "WATCH_FACE_INFO"

    /**
     * Succeeds with a release newer than the watch's firmware version, which is kept (for MTK also
     * as the VersionInfo the MTK upgrade downloads); fails when there is none, which drops the kept one.
     */
    fun checkFirmwareVersion(callback: DeviceInfoCallback<FirmwareVersion>) {
        // The version is read from the cache at this moment, so it is only as fresh as the last
        // read from the watch.
        val body = mapOf("bleName" to BleCache.mBleName, "version" to BleCache.getString(BleKey.FIRMWARE_VERSION))
        post("/ble_firmware/latest", body, FirmwareVersion::class.java, null, object : HttpCallback<FirmwareVersion>() {
            override fun handleResponse(result: FirmwareVersion?) {
                // Gson writes a null result as the text "null", so this key is set even when no
                // release came back.
                MyPreference.developer.put(FirmwareVersion::class.java.name, Gson().toJson(result))
                // Only MTK watches get the second entry, built from the release's fileName and
                // fileUrl.
                if (result != null && BleCache.mPlatform == "MTK") {
                    MyPreference.developer.put(VersionInfo::class.java.name, Gson().toJson(VersionInfo(result.fileName, result.fileUrl)))
                }
                callback.onSuccess(result)
            }

            override fun handleError(error: String) {
                // Both keys are removed, so an upgrade screen opened after a failed check finds no
                // release rather than an older one.
                MyPreference.developer.remove(FirmwareVersion::class.java.name)
                MyPreference.developer.remove(VersionInfo::class.java.name)
                callback.onFailure(error)
            }
        })
    }

    /** The language packs on offer for the watch. */
    fun getLanguageList(callback: DeviceInfoCallback<Array<ExtraPackageData>>) {
        getPackages(ExtraPackageData.TYPE_LANGUAGE, null, object : HttpCallback<Array<ExtraPackageData>>() {
            override fun handleResponse(result: Array<ExtraPackageData>?) = callback.onSuccess(result)

            override fun handleError(error: String) = callback.onFailure(error)
        })
    }

    /** Keeps the watch faces on offer for the watch in the device preferences. */
    fun getWatchFaceInfo() {
        getPackages(ExtraPackageData.TYPE_WATCH_FACE, null, object : HttpCallback<Array<ExtraPackageData>>() {
            override fun handleResponse(result: Array<ExtraPackageData>?) {
                // Overwrites the previous list each time; a null result is stored as "null".
                MyPreference.device.put(KEY_WATCH_FACE_INFO, Gson().toJson(result))
            }

            // Failures are only logged, so the last stored list stays.
            override fun handleError(error: String) {
                LogUtils.d("getWatchFaceInfo -> $error")
            }
        })
    }

    /** Keeps the versions of every extra package on offer and opens the screen that upgrades them. */
    fun checkExtraPackVersion(activity: BaseActivity) {
        // The empty type asks for every package type at once.
        getPackages("", activity, object : HttpCallback<Array<ExtraPackageData>>() {
            override fun handleResponse(result: Array<ExtraPackageData>?) {
                // A null result becomes an empty list, so the upgrade screen still opens, with no
                // packages.
                val versions = ExtraPackVersions(result.orEmpty().toList())
                MyPreference.developer.put(ExtraPackVersions::class.java.name, Gson().toJson(versions))
                activity.startActivity(Intent(activity, FirmwareUpgradeJSmaActivity::class.java))
            }

            // On failure nothing is stored and the screen is not opened; an earlier
            // ExtraPackVersions entry stays.
            override fun handleError(error: String) {}
        })
    }

    /** The packages of type (all with "") on offer for the watch; a refusal is shown on activity, if given. */
    private fun getPackages(type: String, activity: Activity?, callback: HttpCallback<Array<ExtraPackageData>>) {
        val body = mapOf("bleName" to BleCache.mBleName, "type" to type)
        post("/ble_extra_pack/list", body, Array<ExtraPackageData>::class.java, activity, callback)
    }

    private fun <T> post(path: String, body: Map<String, String>, type: Type, activity: Activity?, callback: HttpCallback<T>) {
        // Api.BASE_URL is read on every call, so a changed server setting applies from the next
        // request on.
        val url = Api.BASE_URL + path
        val postCallback = PostCallback(activity, callback, null)
        // getParameterized builds a type such as Response<FirmwareVersion> at run time; the cast
        // only gives it the compile-time type the listener needs.
        @Suppress("UNCHECKED_CAST")
        AndroidNetworking.post(url)
            .addBodyParameter(body)
            .setTag(url)
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(TypeToken.getParameterized(Response::class.java, type) as TypeToken<Response<T>>,
                object : ParsedRequestListener<Response<T>> {
                    override fun onResponse(response: Response<T>) = postCallback.handleResponse(response)

                    override fun onError(anError: ANError?) {
                        // Without an ANError, both values are logged as null and handleError gets
                        // the text "null".
                        LogUtils.d("errorCode:${anError?.errorCode}, errorBody:${anError?.errorBody}")
                        postCallback.handleError(anError?.errorCode.toString())
                    }
                })
    }
}
