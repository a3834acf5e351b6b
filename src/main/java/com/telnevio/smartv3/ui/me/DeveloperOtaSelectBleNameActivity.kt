/*
 * Lists Bluetooth device names for a chip platform, lets the developer tap one, and on Next posts
 * that name to the firmware-list endpoint. The tapped name is kept in tvSelect, which is the only
 * state shared between the list rows and nextOnClick. A reply flows from the ParsedRequestListener
 * through responseCallback, which closes the loading popup and unwraps the data, into callback. On
 * success callback saves the list as JSON and opens the device-mode screen; on failure it shows a
 * toast and restores the Next button.
 */
package com.telnevio.smartv3.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bestmafen.androidbase.list.BaseListActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.androidnetworklib.model.Response
import com.telnevio.smartv3.R
import com.telnevio.smartv3.ble.JlDevicesList
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.ble.RealteDevicesList
import com.telnevio.smartv3.model.BleFirmwareVersionInfoList
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.NetWorkUtils
import com.telnevio.smartv3.network.getBleFirmwareAllListBody
import com.telnevio.smartv3.util.MyPreference
import com.zhy.adapter.abslistview.ViewHolder

class DeveloperOtaSelectBleNameActivity : BaseListActivity<String>() {
    override fun itemLayoutId() = android.R.layout.simple_list_item_1

    override fun layoutId() = R.layout.activity_developer_test_ota_select_version_list

    /**
     * Assigned in init and read by initList, so init has to have run first.
     */
    private lateinit var dataList: ArrayList<String>
    private val tvSelectRemind by lazy { findViewById<TextView>(R.id.tv_select_remind) }
    /**
     * Holds the chosen name; empty text means no row has been tapped yet.
     */
    private val tvSelect by lazy { findViewById<TextView>(R.id.tv_select) }

    private val btNext by lazy { findViewById<AppCompatButton>(R.id.bt_next) }

    override fun init(savedInstanceState: Bundle?) {
        // mArg1 selects the chip platform whose device names are listed
        dataList = when (mArg1) {
            0 -> RealteDevicesList()
            1 -> ProductManager.NORDIC_DEVICES
            2 -> ProductManager.GOODIX_DEVICES
            // Values 2 and 4 both give the Goodix names, while 3 and any other unlisted value fall
            // through to an empty list.
            4 -> ProductManager.GOODIX_DEVICES
            // A fresh list is built and then filled, so sorting it leaves
            // ProductManager.JL_DEVICES untouched.
            5 -> JlDevicesList().apply { addAll(ProductManager.JL_DEVICES) }
            else -> ArrayList()
        }
        // For the Nordic and Goodix names this sorts the ProductManager list itself in place,
        // because the assignment above shares the list rather than copying it.
        dataList.sort()
    }

    override fun initView() {
        super.initView()
        tvSelectRemind.setText(R.string.select_remind_select_bluetooth_name)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the device-mode screen makes Next usable again, since a successful
        // request leaves it hidden.
        btNext.visibility = View.VISIBLE
    }

    override fun initList(): MutableList<String> {
        return dataList
    }

    override fun initItem(holder: ViewHolder, item: String, position: Int) {
        holder.setText(android.R.id.text1, item)
        // A tap only records the name; no request is made until Next is pressed.
        holder.setOnClickListener(android.R.id.text1) {
            tvSelect.text = item
        }
    }

    fun nextOnClick(view: View) {
        if (tvSelect.text.toString().isEmpty()) {
            ToastUtils.showLong(R.string.select_remind_bluetooth_name)
        } else {
            // The button is hidden to block repeat requests while one is pending. A failure or
            // onResume shows it again.
            btNext.visibility = View.GONE
            ToastUtils.showLong("Network request, please wait")
            val body = getBleFirmwareAllListBody(tvSelect.text.toString())
            val callback = object : HttpCallback<BleFirmwareVersionInfoList>() {
                override fun handleResponse(result: BleFirmwareVersionInfoList) {
                    // The preference key is the fully qualified class name, and the value is the
                    // whole list as Gson JSON.
                    MyPreference.developer.put(
                        BleFirmwareVersionInfoList::class.java.name,
                        Gson().toJson(result)
                    )
                    startActivity(
                        Intent(
                            this@DeveloperOtaSelectBleNameActivity,
                            DeveloperOtaSelectDeviceModeActivity::class.java
                        )
                    )
                }

                override fun handleError(error: String) {
                    // Every failure path, including transport errors and empty payloads, ends here
                    // and shows this same message.
                    ToastUtils.showLong(R.string.already_the_latest_version)
                    btNext.visibility = View.VISIBLE
                }
            }
            // The popup may be null, so both callbacks dismiss it through a safe call.
            val loadPopup = NetWorkUtils.loadPopup(null, null)
            val url = Api.BASE_URL + "/ble_firmware/list_no_verify"
            // Dismisses the loading popup and forwards the payload of the wrapped response
            val responseCallback = object : HttpCallback<Response<BleFirmwareVersionInfoList>>() {
                override fun handleResponse(result: Response<BleFirmwareVersionInfoList>) {
                    loadPopup?.dismiss()
                    // A wrapper with no data in it is a failure.
                    result.data?.let { callback.handleResponse(it) } ?: callback.handleError(result.message.toString())
                }

                override fun handleError(error: String) {
                    loadPopup?.dismiss()
                    callback.handleError(error)
                }
            }
            // TypeToken.getParameterized returns a wildcard token, so it is cast to
            // Response<BleFirmwareVersionInfoList> for getAsParsed; the cast is unchecked because
            // of generic type erasure.
            @Suppress("UNCHECKED_CAST")
            AndroidNetworking.post(url)
                .addBodyParameter(body)
                .setTag(url)
                .setPriority(Priority.HIGH)
                .build()
                .getAsParsed(
                    TypeToken.getParameterized(
                        Response::class.java,
                        BleFirmwareVersionInfoList::class.java
                    ) as TypeToken<Response<BleFirmwareVersionInfoList>>,
                    object : ParsedRequestListener<Response<BleFirmwareVersionInfoList>> {
                        override fun onResponse(response: Response<BleFirmwareVersionInfoList>) {
                            responseCallback.handleResponse(response)
                        }

                        override fun onError(anError: ANError?) {
                            LogUtils.d("errorCode:${anError?.errorCode}, errorBody:${anError?.errorBody}")
                            // Only the numeric error code is passed on, so a null ANError becomes
                            // the text "null".
                            responseCallback.handleError(anError?.errorCode.toString())
                        }
                    })
        }
    }
}
