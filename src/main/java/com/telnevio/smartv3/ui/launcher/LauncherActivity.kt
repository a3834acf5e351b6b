/*
 * Startup screen that sets app defaults, plays a launch animation and then routes onward. Some
 * defaults are set before super.onCreate and the rest in initView. When the animation ends, or
 * when there is no animation view, go is scheduled one second later. go chooses GuideActivity or
 * MainActivity from the stored login preferences and then finishes this screen.
 */
package com.telnevio.smartv3.ui.launcher

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.bestmafen.androidbase.base.BaseActivity
import com.bestmafen.androidbase.extension.getIdentifierOr
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.ui.main.MainActivity
import com.telnevio.smartv3.util.GifUtils
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.view.GifImageView

class LauncherActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_launcher

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ProjectManager.defaultTheme()
        ProjectManager.defaultForciblySetTheme()
        // 设置天气检查频率
        ProjectManager.defaultSyncWeatherRealTimeInterval()
        //强制竖屏
        ProjectManager.defaultForciblySetPortrait()
        //股票颜色
        ProjectManager.defaultStockColorType()

        // Every default above is applied before the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }


    override fun initView() {
        MyPreference.user.put("CHECK_FIRMWARE_VERSION", true) // 每次启动时，检查一次固件更新
        // 设置自动同步
        ProjectManager.defaultAutoDataSync()
        // 设置默认域名
        ProjectManager.defaultBaseUrl()
        // 设置默认打开消息提醒
        ProjectManager.defaultOpenNotification()

        // 开始动画
        val launcherGif = findViewById<View>(R.id.launcher_gif) ?: run {
            // With no view there is nothing to wait on, so navigation is scheduled at once and
            // listener setup is skipped.
            delayGo(1000)
            return
        }
        if (launcherGif is GifImageView) {
            launcherGif.setOnPlayListener(object : GifImageView.OnPlayListener {
                override fun onPlayEnd() {
                    delayGo(1000)
                }
            })
        } else if (launcherGif is ImageView) {
            // A plain ImageView is played once through GifUtils, using the id from getIdentifierOr
            // with launcher_image passed as the alternative.
            GifUtils.play(this, getIdentifierOr("launcher", "raw", R.drawable.launcher_image), 1, launcherGif, object : GifUtils.PlayListener {
                override fun onPlayEnd() {
                    delayGo(1000)
                }
            })
        }
    }

    private fun delayGo(millis: Long) {
        Handler().postDelayed({ go() }, millis)
    }

    private fun go() {
        MyPreference.user.apply {
            // IS_SELECT_LOGIN counts as true when unset, so a fresh install goes through the
            // identity check.
            if (getBoolean("IS_SELECT_LOGIN", true)) {
                // If no user JSON is stored, fromJson gives null and an empty AppUser is used, so
                // an empty identity routes to GuideActivity.
                val appUser = Gson().fromJson(getString(AppUser::class.java.name), AppUser::class.java) ?: AppUser()
                startActivity(Intent(this@LauncherActivity, if (appUser.identity.isEmpty()) GuideActivity::class.java else MainActivity::class.java))
            } else {
                startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
            }
            finish()
        }
    }
}
