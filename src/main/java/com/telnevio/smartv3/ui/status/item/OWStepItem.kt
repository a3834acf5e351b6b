/*
 * A dashboard list item that greets the stored user by nickname and shows today's step count, with
 * a progress bar measured against the step goal cached from the device. bindView must run first,
 * because it looks up the views that initView, updateActivity and updateWeather write to. Tapping
 * the bar opens the step screen only while Status.syncStatus() returns true. A "nickname_change"
 * event re-runs initView to refresh the greeting.
 */
package com.telnevio.smartv3.ui.status.item

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslViewHolder
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.status.Status
import com.telnevio.smartv3.ui.status.StepActivity
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.view.ThumbStepProgressBar
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache

import org.simple.eventbus.Subscriber

class OWStepItem : MainStepItem() {
    private lateinit var tvNickname: TextView
    private lateinit var tvStepValue: TextView
    private lateinit var stepProgressBar: ThumbStepProgressBar
    override fun layoutId(): Int {
        return R.layout.ow_status_item_step
    }

    override fun bindView(itemHolder: DslViewHolder) {
        super.bindView(itemHolder)
        tvNickname=itemHolder.v<TextView>(R.id.tv_nickname)!!
        tvStepValue = itemHolder.v<TextView>(R.id.tv_step_value)!!
        stepProgressBar=itemHolder.v<ThumbStepProgressBar>(R.id.stepPB)!!
        stepProgressBar.setOnClickListener {
            if (Status.syncStatus())
                ContextCompat.startActivity(mContext,Intent(mContext, StepActivity::class.java), Bundle())

        }
    }

    override fun initView() {
        super.initView()
        // If Gson yields null for the saved user, a default AppUser supplies the nickname.
        tvNickname.text = "Hi," + (Gson().fromJson(
            MyPreference.user.getString(AppUser::class.java.name), AppUser::class.java
        ) ?: AppUser()).nickname
    }

    override fun updateActivity() {
        super.updateActivity()
        // getActivity() must be non-null here, or the !! throws.
        stepProgressBar.setStep(
            getActivity()!!.mStep, BleCache.getInt(BleKey.STEP_GOAL)
        )
        tvStepValue.text = getActivity()!!.mStep.toString()
    }

    override fun updateWeather() {
        super.updateWeather()
        // Runs after the parent update, so the time view stays hidden after each weather refresh.
        getTvWeatherTime().visibility = View.GONE
    }

    @Subscriber(tag = "nickname_change")
    fun onNickNameChange(data:Any) {
        LogUtils.d("OWStepItem onNickNameChange")
        initView()
    }
}
