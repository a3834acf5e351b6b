/*
 * Forwards phone notifications to a bound BLE device by listening for posted notifications,
 * filtering them, and sending each survivor as a BleNotification through BleConnector.
 * onNotificationPosted drives everything: it checks the connection and per-app preferences, drops
 * known noise per app, pulls a title and content from the extras, applies SMS, call and rate-limit
 * rules, then sends. When isUseNewRule() is true, the instance maps keyed by package name hold the
 * last pushed text, push time and text lines so repeats and bursts can be dropped. The companion
 * object checks and toggles the listener permission and component state from outside the service.
 */
package com.telnevio.smartv3.ble

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.bestmafen.baseble.util.BleLog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.initializer.BleInitializer
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.hmsFormat
import com.telnevio.smartv3.util.replaceTextLinesChar
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleNotification
import com.valrevia.smable3.music.MusicControllerCompat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * The per-package maps and the last-push fields are plain instance state, so they start empty each
 * time the system creates a new service instance.
 */
class MyNotificationListenerService : NotificationListenerService() {
    /**
     * Static helpers that work from any Context, so callers can check or restore the listener
     * without a running service.
     */
    companion object {
        private const val LOG_HEADER = "MyNotificationListenerService"

        /**
         * True only when the system's list of enabled listener packages holds this app's own
         * package name, meaning the user has granted notification access.
         */
        fun isEnabled(context: Context): Boolean {
            return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.packageName)
        }

        /**
         * Reports whether the service process is alive, which can differ from isEnabled when
         * access is granted but the listener was never bound or was killed.
         */
        fun isRunning(): Boolean {
            return ServiceUtils.isServiceRunning(MyNotificationListenerService::class.java)
        }

        /**
         * Opens the system screen where the user grants notification access; nothing is granted by
         * this call.
         */
        fun toEnable(context: Context) {
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        }

        /**
         * DONT_KILL_APP keeps the app process alive while the component state changes.
         */
        fun enable(context: Context) {
            val cn = ComponentName(context, MyNotificationListenerService::class.java)
            context.packageManager.setComponentEnabledSetting(
                cn,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        fun disable(context: Context) {
            val cn = ComponentName(context, MyNotificationListenerService::class.java)
            context.packageManager.setComponentEnabledSetting(
                cn,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        /**
         * Disabling and then enabling the component makes the system drop and bind the listener
         * again. The order matters: enable alone does nothing if the component is already enabled.
         */
        fun reEnable(context: Context) {
            LogUtils.v("$LOG_HEADER reEnable")
            disable(context)
            enable(context)
        }

        /**
         * Rebinds only when access is granted but the service is not running. Rebinding without
         * access would not help, and a running service needs no rebind.
         */
        fun checkAndReEnable(context: Context) {
            if (isEnabled(context) && !isRunning()) reEnable(context)
        }

        /**
         * Exact, case-sensitive match against each entry; an empty filter array gives false.
         */
        fun filterPackage(packageName: String, filter: Array<String>): Boolean {
            for (str in filter) {
                if (str == packageName) return true
            }
            return false
        }
    }

    /**
     * Post time of the last Gmail notification accepted under the old rule. Later Gmail
     * notifications must be strictly newer to pass.
     */
    private var mLastGMailTime: Long = 0
    /**
     * Stays null if launching the controller failed in onCreate, so onDestroy then skips exit().
     */
    private var mMusicControlCompat: MusicControllerCompat? = null

    /**
     * Old-rule push limit state: only the single most recent package and its time are kept, not
     * one entry per app.
     */
    private var lastPushPnTime: Long = 0
    private var lastPushPn = ""
    /**
     * Title and content of the last dialer notification, compared later to drop a repeated MIUI
     * missed-call notification.
     */
    private var lastDialerTitle = ""
    private var lastDialerContent = ""

    /**
     * New-rule memory keyed by package: mLastPush holds title plus whitespace-free content of the
     * last sent push, mLastPushTime its send time, and mLastTextlines the joined text lines last
     * seen.
     */
    private val mLastPush = mutableMapOf<String, String>()
    private val mLastPushTime = mutableMapOf<String, Long>()
    private val mLastTextlines = mutableMapOf<String, String>()

    override fun onCreate() {
        super.onCreate()
        LogUtils.v("$LOG_HEADER onCreate")
        // A launch failure is only logged, so notification forwarding still works without music
        // control.
        try {
            val cc = MusicControllerCompat.newInstance()
            cc.launch(this)
            mMusicControlCompat = cc
        } catch (e: Exception) {
            BleLog.v("$LOG_HEADER MusicController launch error:${e.message}")
        }
    }

    override fun onDestroy() {
        LogUtils.v("$LOG_HEADER onDestroy")
        mMusicControlCompat?.exit()
        super.onDestroy()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }

    override fun onListenerDisconnected() {
        LogUtils.v("$LOG_HEADER onListenerDisconnected")
        // Asks the system to reconnect this listener as soon as it is disconnected.
        requestRebind(ComponentName(this, javaClass))
    }

    /**
     * True when this package pushed less than 600 ms ago. Example: last push at 10 000 ms and now
     * 10 450 ms gives 450 < 600, so it is filtered. A package with no stored time is never
     * filtered.
     */
    private fun isFilter(packageName: String): Boolean {
        val lastTime = mLastPushTime[packageName]
        LogUtils.d("Last push time: $lastTime")
        return lastTime?.run { System.currentTimeMillis() - this < 600 } ?: false
    }

    /**
     * Compares against the title plus whitespace-free content stored when the package's last push
     * was sent.
     */
    private fun isFilterRepeat(packageName: String, content: String): Boolean {
        //Facebook and Snapchat pushes are never treated as repeats
        if (packageName == "com.facebook.katana") return false
        if (packageName == "com.snapchat.android") return false
        return mLastPush[packageName] == content
    }

    /**
     * Splits text-line content into a real sender title and message for a few layouts. Gmail uses
     * the text before the first non-breaking space or double space as the title. WhatsApp, and any
     * app whose title is just its app name, go through parseContent.
     */
    private fun parseTextline(
        title: String,
        content: String,
        packageName: String,
        appName: String
    ): Pair<String, String> {
        var finalTitle = title
        var finalContent = content
        when (packageName) {
            "com.google.android.gm" -> {
                //title and content were corrected for the gmail push scene
                if (content.contains("\u00A0")) {
                    finalTitle = content.split("\u00A0")[0]
                    // The substring keeps the separator at its start. The trim() at the end
                    // removes it, for example "Alice  Hello there" gives ("Alice", "Hello there").
                    finalContent = content.substring(content.indexOf("\u00A0"))
                } else if (content.contains("  ")) {
                    finalTitle = content.split("  ")[0]
                    finalContent = content.substring(content.indexOf("  "))
                }
            }

            "com.whatsapp" -> {
                return parseContent(finalTitle, finalContent)
            }

            else -> {
                if (finalTitle == appName) {
                    //title equals appname, get real title from content
                    return parseContent(finalTitle, finalContent)
                }
            }
        }
        return Pair(finalTitle.trim(), finalContent.trim())
    }

    /**
     * Splits on the first colon. "Bob: hi" gives ("Bob", "hi"). A sender part holding " @ " is
     * swapped: "Bob @ Group: hi" gives title "Group" and content "Bob: hi". Content without a
     * colon returns the inputs trimmed.
     */
    private fun parseContent(title: String, content: String): Pair<String, String> {
        var finalTitle = title
        var finalContent = content
        if (content.contains(":")) {
            finalTitle = content.split(":")[0]
            val tempContent = content.substring(content.indexOf(":"))
            if (finalTitle.contains(" @ ")) {
                finalContent = finalTitle.split(" @ ")[0] + tempContent
                // Only the first two " @ " pieces are used, so any further pieces of the sender
                // part are dropped.
                finalTitle = finalTitle.split(" @ ")[1]
            } else {
                finalContent = tempContent.substring(1)
            }
        }
        return Pair(finalTitle.trim(), finalContent.trim())
    }

    /**
     * Selects between the two pipelines. The new rule reads text lines and filters by time and
     * repeats per package. The old rule has Gmail time checks and the single 500 ms limit.
     */
    private fun isUseNewRule(): Boolean {
        return ProductManager.isSupportNotificationNewRule
    }

    /**
     * Joins the lines with no separator; null or empty input gives "". The result is only compared
     * for equality, not shown.
     */
    private fun getFullTextlines(textlines: Array<out CharSequence>?): String {
        val fullTextlines = StringBuffer()
        textlines?.forEach {
            fullTextlines.append(it)
        }
        return fullTextlines.toString()
    }

    /**
     * Returns null when there are no extras, no EXTRA_TEXT_LINES or an empty array. WhatsApp and
     * Twitter take the last line and every other package the first.
     */
    private fun getTextline(notification: Notification, packageName: String): String? {
        var result: String? = null
        notification.extras?.apply {
            getCharSequenceArray(Notification.EXTRA_TEXT_LINES)?.apply {
                if (isNotEmpty()) {
                    if (packageName == "com.whatsapp" || packageName == "com.twitter.android") {
                        result = last().replaceTextLinesChar()
                    } else {
                        result = first().replaceTextLinesChar()
                    }
                }
            }
        }
        LogUtils.d("getTextlines -> $result")
        return result
    }

    /**
     * Every return below silently drops the notification. Checks run from cheap package rules to
     * content rules, and only a notification that passes all of them reaches a send at the end.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)

        try {
            val appName = AppUtils.getAppName(sbn.packageName)
            LogUtils.v("$LOG_HEADER onNotificationPosted ->" + isUseNewRule() + " " + packageName + ", " + sbn.packageName + ", " + appName)
            // Nothing is processed or recorded while no device is bound, so the repeat and time
            // state is not updated either.
            if (!BleConnector.isBound()) return

            val packageName = sbn.packageName ?: return
            if (packageName.contains("shadowsocks")) return

            // Packages in the project's default list need their own per-app switch even while
            // mirroring the phone.
            if (ProjectManager.defaultNotificationList.contains(packageName)) {
                //for project default notification set
                if (!MyPreference.device.getBoolean("notification_${packageName}")) return
            } else {
                //when mirroring the phone every notification is pushed, otherwise only enabled apps
                if (!MyPreference.device.getBoolean("notification_mirror_phone", false) && !MyPreference.device.getBoolean("notification_${packageName}")) return
            }

            val postTime = sbn.postTime
            val whenTime = sbn.notification.`when`
            BleLog.v("$LOG_HEADER onNotificationPosted -> postTime:${hmsFormat().format(postTime)} when:${hmsFormat().format(whenTime)} sbn: $sbn, notification.extras: ${sbn.notification.extras.apply { "$this\ntitle: ${getCharSequence(Notification.EXTRA_TITLE)}\nbigText: ${getCharSequence(Notification.EXTRA_BIG_TEXT, "")}\ntext: ${getCharSequence(Notification.EXTRA_TEXT, "")}\nsubText: ${getCharSequence(Notification.EXTRA_SUB_TEXT, "")}" }}")

            // Old rule only. On Android O and later, Gmail notifications with id 0 are dropped.
            // Any other Gmail notification must have a post time strictly greater than the last
            // accepted one.
            if (!isUseNewRule() && packageName == "com.google.android.gm") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sbn.id == 0) {
                    return
                } else if (postTime <= mLastGMailTime) {
                    //ignore notifications not newer than the last one
                    return
                }
                mLastGMailTime = postTime
            }

            // On Android O and later, only Outlook notifications with id 1 are forwarded.
            if (packageName == "com.microsoft.office.outlook") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sbn.id != 1) {
                    return
                }
            }

            // Yahoo Mail passes only when its tag exists and contains "summary"; a null tag drops
            // it.
            if (packageName == "com.yahoo.mobile.client.android.mail") {
                sbn.apply {
                    tag?.apply {
                        if (!contains("summary")) return
                    } ?: return
                }
            }

            // WhatsApp notifications without a tag are only pushed for voip calls
            if (packageName == "com.whatsapp") {
                if (TextUtils.isEmpty(sbn.tag)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        return
                    }

                    val channelId = sbn.notification.channelId
                    if (!channelId.contains("voip_notification"))
                        return
                }
            }

            // Messenger notifications whose category contains "service" are dropped. If reading
            // the category throws, for example on a null category, the error is swallowed and the
            // notification continues.
            if (packageName == "com.facebook.orca") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        val type = sbn.notification.category
                        if (type.lowercase(Locale.getDefault()).contains("service")) {
                            return
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // While mirroring the phone, which lets every app through, this system package is
            // still excluded.
            val isMirrorPhone =
                MyPreference.device.getBoolean("notification_mirror_phone", false)
            //mirror
            if (isMirrorPhone && packageName == "com.huawei.systemmanager") return

            sbn.notification.extras.apply {
                var title: CharSequence? = getCharSequence(Notification.EXTRA_TITLE)

                // Native mail with no title is dropped here, before a null title is turned into an
                // empty string below.
                if (packageName == "com.android.email" && title == null) return

                title = title ?: ""//if title is null, but has other content, it can also show
                var content: CharSequence = ""
                var isMultiLine = false
                // Under the new rule, a non-empty text line becomes the content, and isMultiLine
                // marks that parseTextline and the text-line repeat check must run later.
                if (isUseNewRule()) {
                    content = getTextline(sbn.notification, packageName) ?: ""
                    if (content.isNotEmpty()) isMultiLine = true
                }
                // Fallback when no text line was used: email apps try big text, then text, then
                // sub text; all other apps read EXTRA_TEXT only.
                if (content.isEmpty()) {
                    if (BleNotification.isEmail(packageName)) {
                        content = getCharSequence(Notification.EXTRA_BIG_TEXT, "")
                        if (content.isEmpty()) {
                            content = getCharSequence(Notification.EXTRA_TEXT, "")
                        }
                        if (content.isEmpty()) {
                            content = getCharSequence(Notification.EXTRA_SUB_TEXT, "")
                        }
                    } else {
                        content = getCharSequence(Notification.EXTRA_TEXT, "")
                    }
                }
                // Drops notifications with nothing to show, a literal "null" title with no
                // content, or the listed Chinese-language running-status titles.
                if (title.isEmpty() && content.isEmpty()) return
                if (title.toString().equals("null", true) && content.isEmpty()) return
                if (title.contains("正在运行") && (title.contains("短信") || title.contains("酷狗音乐"))) return

                // QQ 正在后台运行
                if (content.contains("QQ正在后台运行")) return

                // Viber
                if (packageName == "com.viber.voip") {
                    // Drops Viber ongoing-call notifications, matched by localized "Call in
                    // progress" phrases.
                    if (content.contains("Выполняется вызов") ||
                        content.contains("Call in progress") ||
                        content.contains("正在通话中") ||
                        content.contains("Probíhá hovor") ||
                        content.contains("A hívás folyamatban") ||
                        content.contains("Prebieha hovor") ||
                        content.contains("Laufendes Gespräch") ||
                        content.contains("Oproep gaande") ||
                        content.contains("Puhelu käynnissä") ||
                        content.contains("Samtal pågår") ||
                        content.contains("Opkald i gang") ||
                        content.contains("Appel en cours") ||
                        content.contains("Samtale pågår") ||
                        content.contains("Arama sürüyor") ||
                        content.contains("通話中") ||
                        content.contains("Chamada em curso") ||
                        content.contains("Llamada en curso") ||
                        content.contains("Chiamata in corso") ||
                        content.contains("통화 진행 중") ||
                        content.contains("Persediaan sedang dijalankan")
                    ) {
                        return
                    }
                }

                // Wechat
                if (packageName == "com.tencent.mm") {
                    // Drops WeChat ongoing voice-call notifications, matched by localized "Tap to
                    // continue as voice call in progress" phrases.
                    if (content.contains("語音通話中，輕觸以繼續") ||
                        content.contains("语音通话中, 轻击以继续") ||
                        content.contains("Tap to continue as voice call in progress") ||
                        content.contains("Ketuk untuk lanjut selama panggilan suara berlangsung") ||
                        content.contains("Ketik untuk teruskan sebagai panggilan suara dalam perkembangan") ||
                        content.contains("Toque para continuar mientras la llamada de voz está en curso") ||
                        content.contains("진행 중인 음성 통화를 계속하려면 누르십시오") ||
                        content.contains("Tocca per continuare quando è in corso una chiamata voce") ||
                        content.contains("音声呼び出し中にタップして続行") ||
                        content.contains("Toque para continuar enquanto a chamada de voz está em progresso") ||
                        content.contains("Нажмите, чтобы продолжить, пока идет голосовой вызов") ||
                        content.contains("\u0e41\u0e15\u0e30\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e17\u0e33\u0e15\u0e48\u0e2d\u0e44\u0e1b \u0e02\u0e13\u0e30\u0e17\u0e35\u0e48\u0e42\u0e17\u0e23\u0e2a\u0e32\u0e22\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e22\u0e31\u0e07\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e2d\u0e22\u0e39\u0e48") ||
                        content.contains("Nhấp để tiếp tục vì cuộc gọi thoại đang diễn ra") ||
                        content.contains("المس للمتابعة حيث إن المكالمة الصوتية جارية") ||
                        content.contains("Sesli arama sürdüğünden devam etmek için dokunun") ||
                        content.contains("Tippen, um während einem Sprachanruf fortzufahren") ||
                        content.contains("Touchez pour continuer pendant l'appel vocal") ||
                        content.contains("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u1005\u1025\u1039 \u1021\u101e\u1036\u1031\u1001\u105a\u1006\u102d\u102f\u1019\u1088\u1000\u1032\u1037\u101e\u102d\u102f\u1094\u1006\u1000\u1039\u101c\u102f\u1015\u1039\u101b\u1014\u1039\u108f\u103d\u102d\u1015\u1039\u1015\u102b") ||
                        content.contains("\u0ec1\u0e95\u0eb0\u200b\u0ec0\u0e9e\u0eb7\u0ec8\u0ead\u200b\u0eaa\u0eb7\u0e9a\u200b\u0e95\u0ecd\u0ec8\u0ec0\u0e9b\u0eb1\u0e99\u200b\u0e81\u0eb2\u0e99\u200b\u0ec2\u0e97\u200b\u0e94\u0ec9\u0ea7\u0e8d\u200b\u0eaa\u0ebd\u0e87\u200b\u0e9e\u0ea7\u0ea1\u200b\u0e94\u0eb3\u200b\u0ec0\u0e99\u0eb5\u0e99\u200b\u0ea2\u0eb9\u0ec8")
                    ) {
                        return
                    }
                }

                // Gmail
                if (packageName == "com.google.android.gm") {
                    if (content.contains("メールの同期中")) {
                        return
                    }
                }

                // Native Mail
                if (packageName == "com.android.email") {
                    // Drops native mail "sending email" progress notifications in the listed
                    // languages.
                    if (title.contains("正在发送邮件...") ||
                        title.contains("Sending email…") ||
                        title.contains("メールを送信中...")
                    ) {
                        return
                    }
                }

                // WhatsApp
                if (packageName == "com.whatsapp") {
                    // Drops WhatsApp progress notifications for sending video, files or audio, in
                    // the listed languages.
                    if (content.contains("正在将视频发送给") ||
                        content.contains("正在发送文件给") ||
                        content.contains("正在发送音频文件给") ||
                        content.contains("Sending video to") ||
                        content.contains("Sending file to") ||
                        content.contains("Sending audio to") ||
                        content.contains("正在傳送音訊檔給") ||
                        content.contains("正在傳送文件給") ||
                        content.contains("正在傳送影片給") ||
                        content.contains("にファイルを送信中") ||
                        content.contains("ビデオを送信中") ||
                        content.contains("に音声を送信中") ||
                        content.contains("Envoi du fichier à") ||
                        content.contains("Envoi du fichier audio à") ||
                        content.contains("Envoi de la vidéo à")
                    ) {
                        return
                    }
                }

                // Drops notifications from this player channel on Android O and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sbn.notification.channelId == "com.miui.player:remote-notification") {
                    return
                }

                // Limit pushes from the same app to one per 500 ms
                if (!isUseNewRule()) {
                    // Only the most recent package is tracked. A at 0 ms and A at 300 ms drops the
                    // second. B at 400 ms passes and resets the state, so A at 450 ms passes
                    // again.
                    if (ProductManager.isNotificationPushLimit) {
                        if (lastPushPn == sbn.packageName && lastPushPnTime != 0L && System.currentTimeMillis() - lastPushPnTime <= 500) {
                            return
                        }
                        lastPushPn = sbn.packageName
                        lastPushPnTime = System.currentTimeMillis()
                    }
                }

                // When this preference is on, only Google Duo is handled and every other
                // notification ends at the final return. A Duo notification is sent as an
                // incoming-call alert only if "notification_call" is also on.
                if (MyPreference.device.getBoolean("IS_CALL_NOTIFICATION_RECEIVE", false)) {
                    //only Google Duo calls are forwarded here
                    if (packageName == "com.google.android.apps.tachyon") {
                        if (MyPreference.device.getBoolean("notification_call")) {
                            BleNotification(
                                1,
                                Date().time,
                                mTitle = title.toString(),
                                mContent = Utils.getApp().getString(R.string.incoming_call)
                            ).apply {
                                LogUtils.v("onNotificationPosted handleIncomingCall -> Send Notification = $this")
                                BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, this)
                                // Keeps a copy that carries the package name, which the
                                // constructor call above did not set.
                                BleInitializer.notification = copy(mPackage = packageName)
                            }
                        }
                        return
                    }
                    return
                }

                //just assign notification value
                if (packageName == "com.google.android.apps.tachyon") {
                    //google duo
                    //channelId: missed_calls or call_notifications
                    if (sbn.notification.channelId.contains("call_notifications")) {
                        //for incoming call
                        if (BleInitializer.notification == null) {
                            BleInitializer.notification = BleNotification(
                                127,
                                Date().time,
                                packageName,
                                title.toString(),
                                content.toString()
                            )
                        }
                        return
                    } else if (sbn.notification.channelId.contains("missed_calls")) {
                        //for missed call
                        return
                    }
                }
                LogUtils.d("$LOG_HEADER onNotificationPosted ->packageName = $packageName , isSendMissedCall = ${BleInitializer.isSendMissedCall} , isSmsNotificationReceive = ${BleInitializer.isSmsNotificationReceive} , title = $title , content = $content")
                // Empty content ends processing for every app except Telegram, which may be sent
                // with a title only.
                if (content.isEmpty()) {
                    if (packageName != "org.telegram.messenger") {
                        return
                    }
                }
                // System and MIUI service packages are never forwarded.
                when (packageName) {
                    "android" -> return
                    "com.xiaomi.simactivate.service" -> return
                    "com.android.systemui" -> return
                    "com.miui.smsextra" -> return
                }
                // SMS apps are dropped within 10 000 ms of smsNotificationReceiveTime while
                // isSmsNotificationReceive is true. A dropped one leaves the flag set. The first
                // one to pass clears the flag and restamps the time. Example: flag set at 0 ms
                // drops a message at 4 000 ms but passes one at 12 000 ms.
                var sinceLastSms = System.currentTimeMillis() - BleInitializer.smsNotificationReceiveTime
                when (packageName) {
                    //for messages
                    "com.android.mms.service",
                    "com.google.android.apps.messaging",
                    "com.android.mms",
                    "com.samsung.android.messaging",
                    "com.oneplus.mms" -> {
                        if (BleInitializer.isSmsNotificationReceive) {
                            if (sinceLastSms < 10000) {
                                return
                            }
                        }
                        BleInitializer.isSmsNotificationReceive = false
                        BleInitializer.smsNotificationReceiveTime = System.currentTimeMillis()
                    }
                }
                when (packageName) {
                    //for calls
                    "com.samsung.android.incallui",
                    "com.android.incallui",
                    "com.google.android.dialer",
                    "com.android.server.telecom",
                    "com.samsung.android.dialer",
                    "com.oneplus.dialer" -> {
                        // When a missed call is flagged as already sent, this dialer notification
                        // is only recorded for later comparison and dropped, and the flag is
                        // cleared so the next one can pass.
                        if (BleInitializer.isSendMissedCall) {
                            lastDialerTitle = title.toString()
                            lastDialerContent = content.toString()
                            BleInitializer.isSendMissedCall = false
                            return
                        } else {
                            // On Android O and later, a MIUI missed-call channel notification
                            // whose title and content match the last recorded dialer notification
                            // is treated as a repeat.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sbn.notification.channelId.contains("MiuiTelecomMissedCalls") && title.toString() == lastDialerTitle && content.toString() == lastDialerContent) {
                                //skip a repeated MIUI missed call notification
                                return
                            }
                        }
                        // Recorded before sending so the next MIUI missed-call notification can be
                        // compared against this one.
                        lastDialerTitle = title.toString()
                        lastDialerContent = content.toString()
                    }
                }
                // Uses the system post time, unlike the Duo alerts built earlier, which use the
                // current time.
                val notification = BleNotification(
                    127,
                    postTime,
                    packageName,
                    title.toString(),
                    content.toString()
                )
                if (isUseNewRule()) {
                    // The 600 ms window is measured from the last send, or from the last repeated
                    // text-line set, for this package.
                    if (isFilter(packageName)) {  //filter frequent push
                        LogUtils.d("$LOG_HEADER onNotificationPosted -> in interval time")
                        return
                    }
                    if (isMultiLine) {
                        val fullTextlines = getFullTextlines(getCharSequenceArray(Notification.EXTRA_TEXT_LINES))
                        // An unchanged set of text lines is a redisplay. Its time is refreshed, so
                        // bursts of identical updates keep extending the 600 ms window and stay
                        // dropped.
                        if (mLastTextlines[packageName] == fullTextlines) {
                            LogUtils.d("$LOG_HEADER onNotificationPosted -> repeat textline")
                            mLastPushTime[packageName] = System.currentTimeMillis()
                            return
                        } else {
                            mLastTextlines[packageName] = fullTextlines
                        }
                        // parseTextline may move a sender out of the content into the title, so
                        // the repeat key below is built from the parsed pair.
                        val (finalTitle, finalContent) = parseTextline(
                            notification.mTitle, notification.mContent, packageName, appName
                        )
                        notification.mTitle = finalTitle
                        notification.mContent = finalContent
                        LogUtils.d("$LOG_HEADER onNotificationPosted -> new content " + Pair(finalTitle, finalContent))
                    }
                    //同一个包名如果显示title\n content与上一条相同，则不推送
                    val currentContent =
                        notification.mTitle + "[\\s]".toPattern().matcher(notification.mContent)?.replaceAll("")
                    // The key is the title plus content with all whitespace removed, so "Bob" with
                    // "hi there" and "Bob" with "hi  there" both give "Bobhithere" and count as
                    // the same.
                    if (isFilterRepeat(packageName, currentContent)) {
                        LogUtils.d("$LOG_HEADER onNotificationPosted -> isRepeated")
                        return
                    }
                }
                LogUtils.d("$LOG_HEADER onNotificationPosted -> $isMultiLine Send Notification = $notification")

                // The new rule records the repeat key and send time only after sending, so
                // anything dropped earlier never changes the comparison state. The old rule keeps
                // no such state.
                if (isUseNewRule()) {
                    BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, notification)
                    mLastPush[packageName] = "${notification.mTitle}${
                    Pattern.compile("[\\s]").matcher(notification.mContent).replaceAll("")
                    }"
                    mLastPushTime[packageName] = System.currentTimeMillis()
                } else {
                    BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, notification)
                }
            }
        } catch (e: Exception) {
            // Any exception while reading extras or sending drops this notification without
            // stopping the listener.
            e.printStackTrace()
        }

    }

}
