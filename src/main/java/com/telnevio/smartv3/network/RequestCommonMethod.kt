/*
 * Sends two form-encoded POST requests: one asks the server to email a verification code, the
 * other uploads the current BLE device's details together with the stored user's identity. Each
 * call opens a popup through NetWorkUtils.loadPopup and does the rest inside `run` on it, so
 * `this` is that popup and is handed to the callback wrapper. The response is parsed as
 * Response<String>. Success goes to the wrapper's handleResponse and failure to its handleError,
 * so the caller's HttpCallback only hears back through that wrapper.
 */
package com.telnevio.smartv3.network

import android.app.Activity
import android.view.View
import android.widget.Button
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.androidnetworklib.model.Response
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.BleDeviceManager
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.runCountDownTimer

object RequestCommonMethod {

    fun requestVerificationCode(
            context: Activity,
            rv: View?,
            email: String,
            showCountDownTimeView: Button,
            type: Int = 0
    ) {
        // The email is checked before any popup or request is made, so a malformed address only
        // shows a toast and returns.
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showShort(R.string.email_format_error)
            return
        }
        NetWorkUtils.loadPopup(context, rv).run {
            val url = Api.BASE_URL + "/verification_code/request"
            // The inner HttpCallback only reacts to success; the popup passed as the last argument
            // goes along with it into PostCallback.
            val postCallback = PostCallback(context, object : HttpCallback<String>() {
                override fun handleResponse(result: String) {
                    ToastUtils.showLong(R.string.code_send_success)
                    // The countdown runs for 60,000 ms and ticks every 1,000 ms, which gives 60
                    // ticks shown on the given button.
                    context.runCountDownTimer(60 * 1000, 1000, showCountDownTimeView)
                }

                override fun handleError(error: String) {

                }

            }, this)
            // The URL is used as the tag, so every call to the same endpoint shares one tag.
            AndroidNetworking.post(url)
                    .addBodyParameter(getVerificationCodeBody(email, type))
                    .setTag(url)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsParsed(TypeToken.getParameterized(Response::class.java, String::class.java) as TypeToken<Response<String>>,
                            object : ParsedRequestListener<Response<String>> {
                                override fun onResponse(response: Response<String>) {
                                    postCallback.handleResponse(response)
                                }

                                override fun onError(anError: ANError?) {
                                    LogUtils.d("errorCode:${anError?.errorCode}, errorBody:${anError?.errorBody}")
                                    // If anError is null, the safe call yields a null Int and
                                    // toString() passes the text "null" on as the error.
                                    postCallback.handleError(anError?.errorCode.toString())
                                }
                            })
        }
    }

    fun updateDeviceInfo(callback: HttpCallback<String>) {
        val user = MyPreference.getUser().getString(AppUser::class.java.name)
        // If no user JSON is stored, Gson returns null and a blank AppUser is created by
        // reflection, which needs a no-argument constructor.
        val appUser = Gson().fromJson(user, AppUser::class.java) ?: AppUser::class.java.newInstance()
        val device = BleDeviceManager.get()
        val requestBody = hashMapOf<String, String?>(
                Pair("identity", appUser.identity),
                Pair("projectId", appUser.projectId.toString()),
                Pair("name", device.name),
                Pair("address", device.address),
                Pair("platform", device.platform),
                Pair("prototype", device.prototype),
                Pair("firmwareFlag", device.firmwareFlag),
                Pair("agpsType", device.agpsType.toString()),
                Pair("version", device.version),
                Pair("extraInfo", device.extraInfo),
                Pair("settings", device.settings)
        )
        // This call passes no Activity or View to the popup helper, and passes no context to
        // DefaultPostCallback.
        NetWorkUtils.loadPopup(null, null).run {
            val url = Api.BASE_URL + "/ble_device/update"
            val postCallback = DefaultPostCallback(null, callback, this)
            AndroidNetworking.post(url)
                    .addBodyParameter(requestBody)
                    .setTag(url)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsParsed(TypeToken.getParameterized(Response::class.java, String::class.java) as TypeToken<Response<String>>,
                            object : ParsedRequestListener<Response<String>> {
                                override fun onResponse(response: Response<String>) {
                                    postCallback.handleResponse(response)
                                }

                                override fun onError(anError: ANError?) {
                                    LogUtils.d("errorCode:${anError?.errorCode}, errorBody:${anError?.errorBody}")
                                    postCallback.handleError(anError?.errorCode.toString())
                                }
                            })
        }
    }

}
