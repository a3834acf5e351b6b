/*
 * Shows a start screen that offers sign-in through several third-party providers, sign-in by
 * email, or leaving without signing in. Provider results reach thirdPartyLogin in two ways:
 * through thirdPartyCallback for the providers given it, and through onThirdPartyLogin for
 * LoginResponse objects posted on the event bus. thirdPartyLogin sends the platform, open ID and
 * access token to the server. A user in the reply is stored as JSON in preferences, and the app
 * moves on and broadcasts "ALREADY_LOGIN". That broadcast also finishes this screen through
 * onEmailLoginDone.
 */
package com.telnevio.smartv3.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bestmafen.androidbase.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.androidnetworklib.model.Response
import com.telnevio.androidthirdpartylogin.ThirdPartyCallback
import com.telnevio.androidthirdpartylogin.ThirdPartyUtils
import com.telnevio.androidthirdpartylogin.facebook.Facebook
import com.telnevio.androidthirdpartylogin.google.Google
import com.telnevio.androidthirdpartylogin.model.LoginResponse
import com.telnevio.androidthirdpartylogin.qq.Qq
import com.telnevio.androidthirdpartylogin.sina.WeiBo
import com.telnevio.androidthirdpartylogin.wechat.WeChat
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.network.NetWorkUtils
import com.telnevio.smartv3.network.ThirdPartyLogin
import com.telnevio.smartv3.network.getThirdPartyBody
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.postEvent
import com.telnevio.smartv3.util.set
import org.simple.eventbus.Subscriber

class StartActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_start
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun initEvent(): Boolean {
        return true
    }

    /**
     * The scroll view serves as the anchor view for the loading popup shown while the server
     * request runs.
     */
    val rv: NestedScrollView by lazy { findViewById<NestedScrollView>(R.id.rv) }

    val weChatRl: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.weChatRl) }
    val QQRl: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.QQRl) }
    val weiBoRl: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.weiBoRl) }

    val faceBookRl: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.faceBookRl) }
    val twitterRl: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.twitterRl) }
    val googleRl: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.googleRl) }

    /**
     * Shared by the QQ, Weibo, Facebook and Google logins; a null response counts as a failed
     * sign-in, and a provider error string is shown to the user as it is.
     */
    private val thirdPartyCallback = object : ThirdPartyCallback {
        override fun onLoginCallback(response: LoginResponse?) {
            if (response != null) thirdPartyLogin(response)
            else ToastUtils.showLong(R.string.login_failed_please_try_again)
        }

        override fun onLoginError(error: String) {
            ToastUtils.showLong(error)
        }
    }

    /**
     * Facebook and Weibo are initialized here, before any button can call their login; the six
     * provider rows are passed to ProjectManager together.
     */
    override fun initView() {
        Facebook.init(application)
        WeiBo.init(application)
        ProjectManager.setThirdPartyLoginSupport(weChatRl, QQRl, weiBoRl, faceBookRl, twitterRl, googleRl)
    }

    fun weChat(view: View) {
        // No callback is passed here, so a WeChat result can reach thirdPartyLogin only through
        // the event-bus subscriber below.
        WeChat.login(this)
    }

    fun qq(view: View) {
        // QQ login is tried only when the QQ client is installed; otherwise the user is only told
        // that the client is missing.
        if (ThirdPartyUtils.isQQClientAvailable(mContext)) Qq.login(this, thirdPartyCallback)
        else ToastUtils.showLong(R.string.client_no_installed)
    }

    fun weiBo(view: View) {
        WeiBo.login(this, thirdPartyCallback)
    }

    fun faceBook(view: View) {
        Facebook.login(this, thirdPartyCallback)
    }

    fun twitter(view: View) {
        // Shows a plain "twitter" toast and starts no sign-in.
        ToastUtils.showLong("twitter")
    }

    fun google(view: View) {
        Google.login(this, thirdPartyCallback)
    }

    fun noLogin(view: View) {
        // Closes the screen without storing any user.
        ToastUtils.showLong("noLogin")
        finish()
    }

    fun emailLogin(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * The cast is unchecked because TypeToken.getParameterized returns a TypeToken with a wildcard
     * type argument.
     */
    @Suppress("UNCHECKED_CAST")
    private fun thirdPartyLogin(data: LoginResponse) {
        LogUtils.d(data)
        val thirdPartyBody = getThirdPartyBody(data.platform, data.openID, data.accessToken)
        // Inner callback that acts on the final outcome, kept separate from the wrapper handling
        // below.
        val callback = object : HttpCallback<AppUser>() {
            override fun handleResponse(result: AppUser?) {
                // The user is saved as JSON under the AppUser class name as key; a null result is
                // stored as the JSON text "null".
                MyPreference.user[AppUser::class.java.name] = Gson().toJson(result)
                ProjectManager.loginSuccessToNextActivity(this@StartActivity)
                // This activity subscribes to the same tag, so posting it also finishes this
                // screen.
                postEvent("ALREADY_LOGIN")
            }

            override fun handleError(error: String) {
                ToastUtils.showLong(R.string.login_failed_please_try_again)
            }
        }
        // Every path through responseCallback dismisses this popup, so it cannot stay on screen
        // after the request ends.
        val popup = NetWorkUtils.loadPopup(this, rv)
        val url = Api.BASE_URL + ThirdPartyLogin.URL
        // Closes the loading popup and hands the parsed result on to the callback
        val responseCallback = object : HttpCallback<Response<AppUser>>() {
            override fun handleResponse(result: Response<AppUser>?) {
                popup.dismiss()
                // A wrapper with no user in it is a refused sign-in, not a success.
                result?.data?.let { callback.handleResponse(it) } ?: callback.handleError(result?.message.toString())
            }

            override fun handleError(error: String) {
                // A network failure closes the popup too before the error is passed on.
                popup.dismiss()
                callback.handleError(error)
            }
        }
        // The request is tagged with its own URL and sent at high priority; the reply is parsed
        // into a Response wrapper holding an AppUser.
        AndroidNetworking.post(url)
            .addBodyParameter(thirdPartyBody)
            .setTag(url)
            .setPriority(Priority.HIGH)
            .build()
            .getAsParsed(
                TypeToken.getParameterized(Response::class.java, AppUser::class.java) as TypeToken<Response<AppUser>>,
                object : ParsedRequestListener<Response<AppUser>> {
                    override fun onResponse(response: Response<AppUser>) {
                        responseCallback.handleResponse(response)
                    }

                    override fun onError(anError: ANError?) {
                        LogUtils.d("errorCode:" + anError?.errorCode + ", errorBody:" + anError?.errorBody)
                        // Only the error code reaches the user-facing handler, and it becomes the
                        // text "null" if anError is null.
                        responseCallback.handleError(anError?.errorCode.toString())
                    }
                })
    }

    /**
     * Receives provider results posted on the event bus and sends them through the same server
     * sign-in.
     */
    @Subscriber(tag = "third_party_login_response")
    fun onThirdPartyLogin(data: LoginResponse) {
        thirdPartyLogin(data)
    }

    @Subscriber(tag = "ALREADY_LOGIN")
    fun onEmailLoginDone(data: Any) {
        // Finishes only once, even if the event arrives while the screen is already closing.
        if (!isFinishing) finish()
    }

    /**
     * Every result is passed to all four providers whatever its request code, so each provider's
     * handler must pick out its own request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Facebook.onActivityResult(requestCode, resultCode, data)
        Google.onActivityResult(requestCode, data)
        Qq.onActivityResult(requestCode, resultCode, data)
        WeiBo.onActivityResult(this, requestCode, resultCode, data)
    }
}
