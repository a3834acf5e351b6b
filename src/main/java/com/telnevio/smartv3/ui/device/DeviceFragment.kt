/*
 * Shows the watch's settings screen as a RecyclerView list and runs the pairing flow that starts
 * from it. onInitBaseLayoutAfter picks rows by the flags of ProductManager, ProjectManager and
 * BleCache. Each row is created lazily and gets a nested click object that holds the fragment. A
 * click either opens a screen or shows a cached popup whose choice is sent through BleConnector,
 * after which the row's update() is called. Pairing runs in order: showPairTypePop, then a QR scan
 * or AddDeviceActivity, then mBleHandleCallback, then bindDone and onCodePairChange, and last the
 * prompt chain twoPopup, threePopup and fourPopup. The @Subscriber methods let other screens
 * trigger refreshes and firmware checks by event tag.
 */
package com.telnevio.smartv3.ui.device

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.angcyo.dsladapter.DslAdapterItem
import com.bestmafen.androidbase.base.BaseActivity
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.bestmafen.androidbase.extension.request2
import com.bestmafen.androidbase.extension.toActionForResult
import com.bestmafen.androidbase.recycler.BaseDSLRecyclerFragment
import com.bestmafen.baseble.util.BleLog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.telnevio.androidnetworklib.method.HttpCallback
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.biz.DeviceInfoCallback
import com.telnevio.smartv3.biz.DeviceInfoChecker
import com.telnevio.smartv3.ble.BleDeviceManager
import com.telnevio.smartv3.ble.MyNotificationListenerService
import com.telnevio.smartv3.ble.ProductManager
import com.telnevio.smartv3.ble.doBle
import com.telnevio.smartv3.model.ExtraPackVersions
import com.telnevio.smartv3.model.ExtraPackageData
import com.telnevio.smartv3.model.FirmwareVersion
import com.telnevio.smartv3.network.RequestCommonMethod
import com.telnevio.smartv3.pop.IntValuePickerPopup
import com.telnevio.smartv3.pop.MessagePopup
import com.telnevio.smartv3.pop.PairConfirmPopup
import com.telnevio.smartv3.pop.ProgressPopup
import com.telnevio.smartv3.pop.SelectPairPopup
import com.telnevio.smartv3.pop.SingleChoicePopup
import com.telnevio.smartv3.ui.device.guide.AppGuideActivity
import com.telnevio.smartv3.ui.device.item.AGPSUpgradeItem
import com.telnevio.smartv3.ui.device.item.AlarmClockItem
import com.telnevio.smartv3.ui.device.item.AntiLostItem
import com.telnevio.smartv3.ui.device.item.BacklightItem
import com.telnevio.smartv3.ui.device.item.BaseDeviceItem
import com.telnevio.smartv3.ui.device.item.BloodOxyGenItem
import com.telnevio.smartv3.ui.device.item.DateFormatItem
import com.telnevio.smartv3.ui.device.item.DialItem
import com.telnevio.smartv3.ui.device.item.DrinkWaterItem
import com.telnevio.smartv3.ui.device.item.FindWatchItem
import com.telnevio.smartv3.ui.device.item.FirmwareItem
import com.telnevio.smartv3.ui.device.item.GameSettingsItem
import com.telnevio.smartv3.ui.device.item.GestureWakeItem
import com.telnevio.smartv3.ui.device.item.HealthCareItem
import com.telnevio.smartv3.ui.device.item.HrMonitoringItem
import com.telnevio.smartv3.ui.device.item.IncomingCallItem
import com.telnevio.smartv3.ui.device.item.InfoItem
import com.telnevio.smartv3.ui.device.item.LanguageItem
import com.telnevio.smartv3.ui.device.item.MacQrcodeItem
import com.telnevio.smartv3.ui.device.item.MeasureUnitItem
import com.telnevio.smartv3.ui.device.item.MedicationAlarmItem
import com.telnevio.smartv3.ui.device.item.MessagePushItem
import com.telnevio.smartv3.ui.device.item.MusicControlItem
import com.telnevio.smartv3.ui.device.item.MyCardCodeItem
import com.telnevio.smartv3.ui.device.item.NoDisturbItem
import com.telnevio.smartv3.ui.device.item.NucleicAcidCodeItem
import com.telnevio.smartv3.ui.device.item.PowerSaveModeItem
import com.telnevio.smartv3.ui.device.item.ReceiptCodeItem
import com.telnevio.smartv3.ui.device.item.RecordingItem
import com.telnevio.smartv3.ui.device.item.RemoteCameraItem
import com.telnevio.smartv3.ui.device.item.SMSQuickReplyItem
import com.telnevio.smartv3.ui.device.item.ScheduleItem
import com.telnevio.smartv3.ui.device.item.SedentarinessItem
import com.telnevio.smartv3.ui.device.item.ShockItem
import com.telnevio.smartv3.ui.device.item.ShockSettingsItem
import com.telnevio.smartv3.ui.device.item.SplitLine4DPItem
import com.telnevio.smartv3.ui.device.item.StandbySetItem
import com.telnevio.smartv3.ui.device.item.StockMarketItem
import com.telnevio.smartv3.ui.device.item.SyncContactItem
import com.telnevio.smartv3.ui.device.item.TempMonitoringItem
import com.telnevio.smartv3.ui.device.item.TimeFormatItem
import com.telnevio.smartv3.ui.device.item.UnpairItem
import com.telnevio.smartv3.ui.device.item.WashItem
import com.telnevio.smartv3.ui.device.item.WatchPasswordItem
import com.telnevio.smartv3.ui.device.item.WearWayItem
import com.telnevio.smartv3.ui.device.item.WorldClockItem
import com.telnevio.smartv3.util.MyPreference
import com.telnevio.smartv3.util.permission.PermissionHelper
import com.telnevio.smartv3.util.postEvent
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleDeviceInfo

import java.util.Timer
import kotlin.concurrent.schedule

import me.devilsen.czxing.Scanner
import me.devilsen.czxing.code.BarcodeFormat
import me.devilsen.czxing.code.BarcodeReader
import me.devilsen.czxing.util.BarCodeUtil
import me.devilsen.czxing.util.BitmapUtil
import me.devilsen.czxing.view.ScanActivityDelegate

import org.simple.eventbus.Subscriber

/**
 * Open, so a subclass can replace getItems, rootView, mUnbindPopup and whenUnbind. The row list
 * and the popup fields below are shared by every nested click class, which reaches them through
 * the fragment it holds.
 */
open class DeviceFragment : BaseDSLRecyclerFragment() {
    private var lastClickTime: Long = 0
    /**
     * Set whenever AddDeviceActivity is launched with CODE_PAIR. Android delivers onActivityResult
     * before onResume, so a successful pairing clears the flag first and onResume skips its
     * refresh. A cancelled search leaves the flag true, and onResume then refreshes the rows.
     */
    var isBindDevice = false
    /**
     * True from toAddDevice's QR branch until the pairing finishes, fails, disconnects or is
     * cancelled. mBleHandleCallback ignores every event while it is false, so a pairing made
     * through AddDeviceActivity never reaches bindDone from here.
     */
    var isScanQrcode = false
    private var showList: List<DslAdapterItem>? = null
    /**
     * Resolved from mView on first access, so it must not be read before the layout is inflated.
     * Every popup in this fragment is shown aligned to this view.
     */
    open val rootView by lazy { mView.findViewById<View>(R.id.root_view) }

    override fun initEvent(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_rv
    }

    override fun recyclerViewId(): Int {
        return R.id.rv
    }

    override fun refreshLayoutId(): Int {
        return 0
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paired with removeHandleCallback in onDestroy. The callback reads fragment fields and
        // dismisses popups, so it must not stay registered after the fragment is gone.
        BleConnector.addHandleCallback(mBleHandleCallback)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        LogUtils.d("test onMultiWindowModeChanged $isInMultiWindowMode")
    }

    override fun initView() {
        super.initView()
        // Rows are refreshed in place through initView and update. With no item animator, those
        // refreshes redraw without the default change animation.
        recyclerView.itemAnimator = null
        // IS_START_SEARCH is a one-shot request to open the device search when this screen first
        // builds its view.
        if (MyPreference.objectEditor.getBoolean("IS_START_SEARCH", false)) {
            // The flag is cleared before the bound check, so the request is consumed exactly once
            // even when a device is already bound.
            MyPreference.objectEditor.put("IS_START_SEARCH", false)
            //当前已经连接设备时不执行
            if (!BleConnector.isBound()) {
                isBindDevice = true
                // CODE_PAIR routes the result to the CODE_PAIR branch of onActivityResult.
                startActivityForResult(Intent(activity!!, AddDeviceActivity::class.java), CODE_PAIR)
            }
        }
        showList = getItems()
    }

    override fun onInitBaseLayoutAfter() {
        super.onInitBaseLayoutAfter()
        renderAdapter {
            // View.post defers the rebuild to the UI thread's queue, after the current layout
            // work. The item list therefore changes only between layout passes.
            dslViewHolder.post {
                // The list is cleared first so a repeated call rebuilds it and does not append a
                // second copy. The order of addLastItem calls below is the order on screen.
                dslAdapter.clearItems()

                // Exactly one of the info row and the watch-face row heads the list. The row is
                // updated before it is added, so it shows current values from the first frame.
                if (ProjectManager.isSupportInfo()) {
                    infoItem.update()
                    addLastItem(infoItem)
                } else {
                    dialItem.update()
                    addLastItem(dialItem)
                }
                addLastItem(messagePushItem)
                // Each SplitLine4DPItem is a new separator instance. The feature rows, by
                // contrast, are the same lazy instances on every rebuild.
                addLastItem(SplitLine4DPItem())

                if (ProductManager.mSupportSMSAndCallNotification) {
                    addLastItem(incomingCallItem)
                }
                if (ProductManager.isShowAntiLost()) {
                    addLastItem(antiLostItem)
                }

                if (ProductManager.isSupportNoDisturbTimeSettings()) {
                    addLastItem(noDisturbItem)
                }
                // Either flag shows the alarm row. AlarmClockItemClick then tests the flags again
                // to choose between the new and the old alarm screen.
                if (ProjectManager.isSupportAlarm() || ProductManager.isSupportAlarm()) {
                    addLastItem(alarmClockItem)
                }
                if (ProductManager.isSupportMedicationAlarm()) {
                    addLastItem(medicationAlarmItem)
                }
                if (ProductManager.mSupportSedentariness) {
                    addLastItem(sedentarinessItem)
                }

                if (ProductManager.isSupportDrinkWaterSet()) {
                    addLastItem(drinkWaterItem)
                }

                // The physical-button row needs both a physical button and a button type of at
                // least ProductManager.KEY_SOS. For example, a button type below KEY_SOS hides the
                // row even when a button exists.
                if (ProductManager.isHasPhysicalButton() && ProductManager.getButtonType() >= ProductManager.KEY_SOS) {
                    addLastItem(bloodOxyGenItem)
                }

                if (ProductManager.isSupportWashSet()) {
                    addLastItem(washItem)
                }

                if (ProductManager.isSupportMetricScreen()) {
                    addLastItem(measureUnitItem)
                }

                if (ProductManager.isSupportDateFormat()) {
                    addLastItem(dateFormatItem)
                }

                if (ProductManager.isSupportTimeformatSetup()) {
                    addLastItem(timeFormatItem)
                }

                addLastItem(SplitLine4DPItem())

                // 震动强度设置
                if (ProductManager.isHasSettingShockLevel()) {
                    addLastItem(shockSettingsItem)
                }

                if (ProductManager.isSupportBackLong()) {
                    addLastItem(backLightItem)
                }

                //  倒腕亮屏
                if (ProductManager.isSupportScreenBright()) {
                    addLastItem(gestureWakeItem)
                }

                // The wear-way row is hidden when the app guide sets the wear way, even if the
                // watch supports wearing modes.
                if (ProductManager.isSupportWearingMode() && !ProductManager.isAppGuideWearWay()) {
                    addLastItem(wearWayItem)
                }

                // Heart-rate and temperature monitoring rows are added together. Both are hidden
                // when the health calendar inside the device is supported.
                if (ProductManager.isSupportPersonalityMonitoring() && !ProjectManager.isSupportHealthCalendarInDevice()) {
                    addLastItem(hrMonitoringItem)
                    addLastItem(tempMonitoringItem)
                }

                //  音乐控制
                if (ProductManager.mSupportMusic) {
                    addLastItem(musicControlItem)
                }

                //  游戏菜单
                if (ProjectManager.isSupportGamesMenu()) {
                    addLastItem(gameSettingsItem)
                }
                if (ProductManager.isShowFindWatchItem()) {
                    addLastItem(findWatchItem)
                }

                //  message quick response
                if (ProductManager.isSupportSMSQuickReply()) {
                    addLastItem(smsQuickReplyItem)
                }

                // The recording row is added in both branches. Only the schedule row depends on
                // multiple watch-face support.
                if (ProjectManager.isSupportMultipleWatchFace()) {
                    addLastItem(scheduleItem)
                    addLastItem(recordingItem)
                } else {
                    addLastItem(recordingItem)
                }

                //  女性关怀
                if (ProductManager.mSupportGirlCare || ProductManager.getMAlarmWithTag()) {
                    addLastItem(girlCareItem)
                }

                //  遥控拍照
                if (ProductManager.mSupportCameraItem) {
                    addLastItem(remoteCameraItem)
                }

                //  语言选择
                if (ProductManager.mSupportUpdateLanguage || ProductManager.mSupportLanguageSelect) {
                    addLastItem(languageItem)
                }

                if (ProductManager.isSupportRealTimeMeasurement()) {
                    addLastItem(aGPSUpgradeItem)
                }

                // 固件升级
                addLastItem(firmwareItem)

                if (ProductManager.getMSupportSyncContact()) {
                    addLastItem(syncContactItem)
                }

                if (ProductManager.isSupportMacQrcode()) {
                    addLastItem(macQrcodeItem)
                }

                if (ProductManager.isSupportStock()) {
                    addLastItem(stockMarketItem)
                }

                if (ProductManager.isSupportWorldClock()) {
                    addLastItem(worldClockItem)
                }

                if (ProductManager.isSupportSetWatchPassword()) {
                    addLastItem(watchPasswordItem)
                }

                if (ProductManager.isSupportPowerSaveMode()) {
                    addLastItem(powerSaveModeItem)
                }

                if (ProjectManager.isSupportAppGuide() && ProductManager.isSupportStandbySet()) {
                    addLastItem(standbySetItem)
                }

                addLastItem(SplitLine4DPItem())

                if (ProductManager.isSupportQrcode()) {
                    addLastItem(nucleicAcidCodeItem)
                }

                // The flag for this row comes from BleCache, not from ProductManager like most of
                // the others.
                if (BleCache.isGuangZhouCityCode) {
                    addLastItem(myCardCodeItem)
                }

                if (ProductManager.isSupportGyCityCode()) {
                    addLastItem(receiptCodeItem)
                }
                // The unpair row is always added, and it is always last.
                addLastItem(unpairItem)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lastClickTime = 0
        // This refreshes the rows only after a device search that did not end with RESULT_OK. A
        // successful search already refreshed through onCodePairChange.
        if (isBindDevice) {
            isBindDevice = false
            updatePairState()
        }
    }

    override fun onPause() {
        super.onPause()
        lastClickTime = 0
    }

    override fun onDestroy() {
        BleConnector.removeHandleCallback(mBleHandleCallback)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. CODE_LOCATION_SERVER has no branch, so returning
        // from the location settings does not resume pairing; the user has to start it again.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                CODE_PAIR -> {
                    // The flag is cleared here, before onResume runs, so the same return does not
                    // refresh twice. onCodePairChange below calls updatePairState itself.
                    isBindDevice = false
                    //配对成功
                    onCodePairChange(Any())
                }
                CODE_GUIDE, CODE_USE_GUIDE -> {
                    // After the app guide closes with RESULT_OK, this waits 200 ms. It then
                    // refreshes the rows without re-posting bind_stage_change and starts the
                    // firmware → language → classic-connect prompt chain.
                    Handler().postDelayed({
                        updatePairState(false)
                        twoPopup(true)
                    }, 200)

                }
                // Re-entering showPairTypePop resumes its checks at the point where Bluetooth was
                // off. The location and GPS checks are run again as well.
                CODE_ENABLE_BLUETOOTH -> {
                    // 蓝牙打开成功
                    showPairTypePop()
                }
            }
        }
    }

    @Subscriber(tag = "code_pair_change")
    fun onCodePairChange(data: Any) {
        // 配对成功
        LogUtils.d("onCodePairChange isScanQrcode=$isScanQrcode")
        // Cleared here because bindDone also ends up in this method. Clearing it stops
        // mBleHandleCallback from acting on later connection events.
        isScanQrcode = false
        // The reminder popup is built once and then reused. It cannot be cancelled and has no
        // negative button, so its only exit is confirm, which starts the prompt chain with
        // twoPopup(true).
        if (mBindDeviceRemindPopup == null) {
            val popup = MessagePopup(mActivity)
            popup.mTitle = R.string.use_reminder
            popup.mContent = R.string.android_bind_remind
            popup.mCancelable = false
            popup.setNeg(null)
            popup.setPos(R.string.confirm) {
                twoPopup(true)
                true
            }
            mBindDeviceRemindPopup = popup
        }

        // With the app guide, the chain starts later from the CODE_GUIDE result in
        // onActivityResult. Without it, the reminder appears after 2 s.
        if (ProjectManager.isSupportAppGuide()) {
            startActivityForResult(Intent(activity!!, AppGuideActivity::class.java), CODE_GUIDE)
        } else {
            Handler().postDelayed({
                try {
                    if (rootView != null) {
                        mBindDeviceRemindPopup?.showAlignBottom(rootView)
                    }
                } catch (e: Exception) {
                    // If showing the reminder throws, the firmware and language prompts are
                    // skipped and only the final fourPopup step runs.
                    fourPopup()
                    e.printStackTrace()
                }

            }, 2000)
        }
        // Uploads the device info after every pairing. Both the response and any error are
        // ignored.
        RequestCommonMethod.updateDeviceInfo(object : HttpCallback<String>() {
            override fun handleResponse(result: String?) {}
            override fun handleError(error: String) {}
        })
        DeviceInfoChecker.getWatchFaceInfo()
        // Called with the default true, so bind_stage_change is posted to other subscribers.
        updatePairState()
    }

    @Subscriber(tag = "bind_stage_change")
    fun updatePairState(data: Boolean = true) {
        LogUtils.d("updatePairState $data")
        // Only a true argument re-posts the tag. The guide path in onActivityResult passes false,
        // so it refreshes only this list.
        if (data) postEvent("bind_stage_change")

        // Each BaseDslItem re-reads its state and redraws. Rows of other types are left unchanged.
        for (dslItem in dslAdapter.dataItems) {
            if (dslItem is BaseDslItem) {
                dslItem.initView()
            }
        }
        // Dropping the cached list popup makes the next backlight click rebuild it with the
        // current product's items and handlers. mBacklightWheelPopup is not reset here.
        mBacklightPopup = null
    }

    private fun twoPopup(isNext: Boolean) {
        // The first branch applies only when a device name is cached, OTA is supported, and the
        // platform is not the one that toFirmwareUpdate sends to FirmwareUpgradeMActivity.
        if (BleCache.mBleName.isNotEmpty() && ProductManager.mSupportOTA && BleCache.mPlatform != "MTK") {
            DeviceInfoChecker.checkFirmwareVersion(object : DeviceInfoCallback<FirmwareVersion> {
                override fun onSuccess(result: FirmwareVersion?) {
                    // In this branch a null result counts as "no update". With isNext true, the
                    // chain goes straight on to the language prompt.
                    if (result != null) {
                        MessagePopup(mActivity).apply {
                            mTitle = R.string.new_version_remind
                            mCancelable = false
                            // A flag of 1 removes the "later" button. Since the popup is also not
                            // cancelable, confirm is the only way out, and the chain does not
                            // continue.
                            if (result.flag == 1) {
                                setNeg(null)
                            } else {
                                setNeg(R.string.upgrade_later) {
                                    if (isNext) {
                                        threePopup(false)
                                    }
                                    true
                                }
                            }
                            setPos(R.string.confirm) {
                                // An empty fileUrl means there is nothing to download, so confirm
                                // only shows the "latest version" toast instead of opening an
                                // upgrade screen.
                                if (TextUtils.isEmpty(result.fileUrl)) {
                                    ToastUtils.showLong(R.string.already_the_latest_version)
                                } else {
                                    toFirmwareUpdate()
                                }
                                true
                            }
                        }.showAlignBottom(rootView)
                    } else if (isNext) {
                        threePopup(false)
                    }
                }

                override fun onFailure(error: String) {
                    if (isNext) {
                        threePopup(false)
                    }
                }
            })
        } else {
            DeviceInfoChecker.checkFirmwareVersion(object : DeviceInfoCallback<FirmwareVersion> {
                override fun onSuccess(result: FirmwareVersion?) {
                    // In this branch every success shows the prompt, and confirm goes straight to
                    // toFirmwareUpdate. Only "later" and a failure continue the chain.
                    MessagePopup(mActivity).apply {
                        mTitle = R.string.new_version_remind
                        mCancelable = false
                        setNeg(R.string.upgrade_later) {
                            if (isNext) {
                                threePopup(false)
                            }
                            true
                        }
                        setPos(R.string.confirm) {
                            toFirmwareUpdate()
                            true
                        }
                    }.showAlignBottom(rootView)
                }

                override fun onFailure(error: String) {
                    if (isNext) {
                        threePopup(false)
                    }
                }
            })
        }
    }

    /**
     * The second step of the chain. Only a cancel, an empty list or a failure moves on to
     * fourPopup; choosing settings opens LanguageActivity and ends the chain.
     */
    private fun threePopup(isNext: Boolean) {
        // 判断是否含有系统多语言列表，如果有则弹窗提醒用户去到语言设置界面进行本地多语言设置
        if (ProductManager.mSupportLanguageSelect && ProductManager.isShowLanguageSetPop()) {
            DeviceInfoChecker.getLanguageList(object : DeviceInfoCallback<Array<ExtraPackageData>> {
                override fun onSuccess(result: Array<ExtraPackageData>?) {
                    // A null or empty language list means there is nothing to set, so the prompt
                    // is skipped.
                    if (result == null || result.isEmpty()) {
                        fourPopup()
                    } else {
                        MessagePopup(mActivity).apply {
                            mTitle = R.string.watch_language_set
                            mContent = R.string.language_set_remind
                            setNeg(R.string.cancel) {
                                fourPopup()
                                true
                            }
                            setPos(R.string.settings) {
                                this@DeviceFragment.startActivity(Intent(this@DeviceFragment.activity, LanguageActivity::class.java))
                                true
                            }
                            showAlignBottom(rootView)
                        }
                    }
                }

                override fun onFailure(error: String) {
                    fourPopup()
                }
            })
        } else {
            fourPopup()
        }
    }

    /**
     * The last step of the chain. Three seconds after it is called, it posts CLASSIC_CONNECT_FLAG
     * for its subscribers.
     */
    private fun fourPopup() {
        Handler().postDelayed({ postEvent("CLASSIC_CONNECT_FLAG") }, 3000)
    }

    private fun toFirmwareUpdate() {
        // The choice depends first on BleCache.mPlatform and then on the product. Two named
        // platform values each have their own branch; every other value goes to else, whose screen
        // depends on mSupportReadUiAndLanguageVersion.
        when (BleCache.mPlatform) {
            "Goodix" -> {
                // For this one prototype on that platform, extra-pack versions are checked through
                // the activity instead of opening the upgrade screen.
                if (BleCache.mPrototype == "R3Q") {
                    doBle {
                        DeviceInfoChecker.checkExtraPackVersion(mActivity as BaseActivity)
                    }
                } else {
                    doBle {
                        startActivity(Intent(activity, FirmwareUpgradeGActivity::class.java))
                    }
                }
            }
            "MTK" -> {
                doBle {
                    startActivity(Intent(activity, FirmwareUpgradeMActivity::class.java))
                }
            }
            else -> {
                // Devices that report UI and language versions go through the extra-pack check.
                // The rest open FirmwareUpgradeNActivity.
                if (ProductManager.mSupportReadUiAndLanguageVersion) {
                    DeviceInfoChecker.checkExtraPackVersion(mActivity as BaseActivity)
                } else {
                    doBle {
                        startActivity(Intent(activity, FirmwareUpgradeNActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Each item is created once per fragment and reused across renders. Click handlers call
     * update() on these same instances.
     */
    // Unbound, the row starts pairing (this package's InfoItemClick); bound, it opens the device info.
    val infoItem by lazy {
        InfoItem().apply {
            this.itemClick = {
                if (BleConnector.isBound()) InfoItemClick(this@DeviceFragment)(it)
                else com.telnevio.smartv3.ui.device.InfoItemClick(this@DeviceFragment)(it)
            }
        }
    }
    /**
     * Shown only when ProjectManager.isSupportInfo() is false; it takes the place of the info row.
     */
    val dialItem by lazy { DialItem().apply { this.itemClick = DialItemClick(this@DeviceFragment) } }

    /**
     * 消息推送
     */
    val messagePushItem by lazy { MessagePushItem().apply { this.itemClick = MessagePushItemClick(this@DeviceFragment) } }

    /**
     * 防丢器
     */
    val antiLostItem: BaseDeviceItem by lazy { AntiLostItem().apply { this.itemClick = AntiLostItemClick(this@DeviceFragment) } }

    /**
     * 来电提醒
     */
    val incomingCallItem: BaseDeviceItem by lazy { IncomingCallItem().apply { this.itemClick = IncomingCallItemClick(this@DeviceFragment) } }

    /**
     * 时间格式
     */
    val timeFormatItem: BaseDeviceItem by lazy { TimeFormatItem().apply { this.itemClick = TimeFormatItemClick(this@DeviceFragment) } }

    /**
     * 日期格式
     */
    val dateFormatItem: BaseDeviceItem by lazy { DateFormatItem().apply { this.itemClick = DateFormatItemClick(this@DeviceFragment) } }

    /**
     * 佩戴方式
     */
    val wearWayItem: BaseDeviceItem by lazy { WearWayItem().apply { this.itemClick = WearWayItemClick(this@DeviceFragment) } }

    /**
     * 勿扰模式
     */
    val noDisturbItem by lazy { NoDisturbItem().apply { this.itemClick = NoDisturbItemClick(this@DeviceFragment) } }

    /**
     * 闹钟
     */
    val alarmClockItem by lazy { AlarmClockItem().apply { this.itemClick = AlarmClockItemClick(this@DeviceFragment) } }
    /**
     * Added to the list only under ProductManager.isSupportMedicationAlarm().
     */
    val medicationAlarmItem by lazy { MedicationAlarmItem().apply { this.itemClick = MedicationAlarmItemClick(this@DeviceFragment) } }

    /**
     * 久坐
     */
    val sedentarinessItem by lazy { SedentarinessItem().apply { this.itemClick = SedentarinessItemClick(this@DeviceFragment) } }

    /**
     * 寻找手表
     */
    val findWatchItem: FindWatchItem by lazy(CreateFindWatchItem)

    /**
     * 喝水提醒
     */
    val drinkWaterItem by lazy { DrinkWaterItem().apply { this.itemClick = DrinkWaterItemClick(this@DeviceFragment) } }

    /**
     * 血氧
     */
    val bloodOxyGenItem by lazy { BloodOxyGenItem().apply { this.itemClick = BloodOxyGenItemClick(this@DeviceFragment) } }

    /**
     * 刷牙提醒
     */
    val washItem by lazy { WashItem().apply { this.itemClick = WashItemClick(this@DeviceFragment) } }

    /**
     * 游戏菜单项
     */
    val gameSettingsItem by lazy { GameSettingsItem().apply { this.itemClick = GameSettingsItemClick(this@DeviceFragment) } }

    /**
     * 单位
     */
    val measureUnitItem by lazy { MeasureUnitItem().apply { this.itemClick = MeasureUnitItemClick(this@DeviceFragment) } }

    /**
     * 手机震动
     */
    val shockItem: BaseDeviceItem by lazy { ShockItem().apply { this.itemClick = ShockItemClick(this@DeviceFragment) } }

    /**
     * 震动强度设置
     */
    val shockSettingsItem by lazy { ShockSettingsItem().apply { this.itemClick = ShockSettingsItemClick(this@DeviceFragment) } }

    /**
     * 亮屏时长
     */
    // Brightness and two-row products use the popups of BackLightItemClick; the others the wheel
    // or the product's list of times of BacklightItemClick.
    val backLightItem: BaseDeviceItem by lazy {
        BacklightItem().apply {
            this.itemClick = {
                if (ProductManager.isSupportBackLongAll() || ProductManager.isSupportBrightness() || ProductManager.isSupport5LevelBrightness()) {
                    BackLightItemClick(this@DeviceFragment)(it)
                } else {
                    BacklightItemClick(this@DeviceFragment)(it)
                }
            }
        }
    }

    /**
     * 倒腕亮屏
     */
    val gestureWakeItem: BaseDeviceItem by lazy { GestureWakeItem().apply { this.itemClick = GestureWakeItemClick(this@DeviceFragment) } }

    /**
     * 自动心率监测
     */
    val hrMonitoringItem: BaseDeviceItem by lazy { HrMonitoringItem().apply { this.itemClick = HrMonitoringItemClick(this@DeviceFragment) } }

    /**
     * 自动温度监测
     */
    val tempMonitoringItem: BaseDeviceItem by lazy { TempMonitoringItem().apply { this.itemClick = TempMonitoringItemClick(this@DeviceFragment) } }
    /**
     * The women's care row uses a HealthCareItem. Its click object chooses among several screens
     * by project, product and BleCache state.
     */
    val girlCareItem: BaseDeviceItem by lazy { HealthCareItem().apply { this.itemClick = GirlCareItemClick(this@DeviceFragment) } }

    /**
     * 遥控拍照
     */
    val remoteCameraItem by lazy { RemoteCameraItem().apply { this.itemClick = RemoteCameraItemClick(this@DeviceFragment) } }

    /**
     * 语言设置
     */
    val languageItem by lazy { LanguageItem().apply { this.itemClick = LanguageItemClick(this@DeviceFragment) } }

    /**
     * 固件升级
     */
    val firmwareItem by lazy { FirmwareItem().apply { this.itemClick = FirmwareItemClick(this@DeviceFragment) } }

    /**
     * Added under ProductManager.isSupportRealTimeMeasurement(), not under a GPS flag.
     */
    val aGPSUpgradeItem by lazy { AGPSUpgradeItem().apply { this.itemClick = AGPSUpgradeItemClick(this@DeviceFragment) } }

    /**
     * 联系人同步
     */
    val syncContactItem by lazy { SyncContactItem().apply { this.itemClick = SyncContactClick(this@DeviceFragment) } }

    /**
     * MAC二维码
     */
    val macQrcodeItem: BaseDeviceItem by lazy { MacQrcodeItem().apply { this.itemClick = MacQrcodeItemClick(this@DeviceFragment) } }

    /**
     * Shown only when the app guide and standby setting are both supported.
     */
    val standbySetItem: BaseDeviceItem by lazy { StandbySetItem().apply { this.itemClick = StandbySetItemClick(this@DeviceFragment) } }

    val watchPasswordItem by lazy { WatchPasswordItem().apply { this.itemClick = WatchPasswordItemClick(this@DeviceFragment) } }

    /**
     * 核酸码
     */
    val nucleicAcidCodeItem: BaseDeviceItem by lazy { NucleicAcidCodeItem().apply { this.itemClick = NucleicAcidCodeClick(this@DeviceFragment) } }

    /**
     * 我的卡
     */
    val myCardCodeItem: BaseDeviceItem by lazy { MyCardCodeItem().apply { this.itemClick = MyCardCodeItemClick(this@DeviceFragment) } }

    /**
     * 收款码
     */
    val receiptCodeItem: BaseDeviceItem by lazy { ReceiptCodeItem().apply { this.itemClick = ReceiptCodeItemClick(this@DeviceFragment) } }

    /**
     * 解除绑定
     */
    val unpairItem by lazy { UnpairItem().apply { this.mOnUnbindListener = UnpairItemClick(this@DeviceFragment) } }

    /**
     * 音乐控制
     */
    val musicControlItem: BaseDeviceItem by lazy { MusicControlItem().apply { this.itemClick = MusicControlItemClick(this@DeviceFragment) } }

    /**
     * 股票
     */
    val stockMarketItem by lazy { StockMarketItem().apply { this.itemClick = StockMarketClick(this@DeviceFragment) } }

    /**
     * 世界时钟
     */
    val worldClockItem by lazy { WorldClockItem().apply { this.itemClick = WorldClockItemClick(this@DeviceFragment) } }

    /**
     * 短信快速回复
     */
    val smsQuickReplyItem by lazy { SMSQuickReplyItem().apply { this.itemClick = SmsQuickReplyClick(this@DeviceFragment) } }

    /**
     * 低电量模式
     */
    val powerSaveModeItem: BaseDeviceItem by lazy { PowerSaveModeItem().apply { this.itemClick = PowerSaveModeItemClick(this@DeviceFragment) } }

    /**
     * 日程
     */
    val scheduleItem by lazy { ScheduleItem().apply { this.itemClick = ScheduleItemClick(this@DeviceFragment) } }
    /**
     * 录音
     */
    val recordingItem by lazy { RecordingItem().apply { this.itemClick = RecordingItemClick(this@DeviceFragment) } }

    /**
     * Drives the QR pairing after connectDevice. Each handler does nothing unless isScanQrcode is
     * true.
     */
    private val mBleHandleCallback = object : BleHandleCallback {

        override fun onSessionStateChange(connected: Boolean) {
            //配对过程中连接中断
            if (isScanQrcode && !connected) {
                isScanQrcode = false
                mConfirmPopup?.dismiss()
            }
        }

        override fun onIdentityCreate(success: Boolean, deviceInfo: BleDeviceInfo?) {
            // A successful identity step is followed by the identity commands. A failed one ends
            // the QR pairing and closes the connection.
            if (isScanQrcode) {
                if (success) {
                    BleDeviceManager.sendIdentityCommands()
                } else {
                    isScanQrcode = false
                    mConfirmPopup?.dismiss()
                    BleConnector.closeConnection(true)
                }
            }
        }

        override fun onReadFirmwareVersion(version: String) {
            // 配对完成后，读取到固件版本号的方法
            if (isScanQrcode) {
                isScanQrcode = false
                mConfirmPopup?.dismiss()
                MyPreference.user.put("CHECK_FIRMWARE_VERSION", false)
                // 支持传统蓝牙时，连接传统蓝牙
                if (ProductManager.isSupportClassicBluetooth()) {
                    if (!ProjectManager.isSupportAppGuide()) {
                        //App向导不需要在此处内部连接
                        BleConnector.connectClassic()
                    }
                } else if (ProductManager.isSupportHID()) {
                    // HID 连接
                    BleConnector.connectHID()
                }
                bindDone()
            }
        }
    }

    /**
     * Registered only while the AGPS progress popup is showing; setProgressBackCallBack adds it on
     * show and removes it on dismiss.
     */
    private val aGpsProgressCallback = object : BleHandleCallback {
        override fun onStreamProgress(success: Boolean, type: Int, total: Int, current: Int) {
            if (success && total > 0) {
                // Integer percent. For example, current 30 of total 120 gives 30 * 100 / 120 = 25.
                // A total of 0 is skipped, which also avoids dividing by zero.
                mAGpsPopup?.mProgress = current * 100 / total
            }
            // The popup closes on any failure and when current reaches total. For example, 120 of
            // 120 dismisses it, and the dismiss unregisters this callback.
            if (!success || total == current) {
                if (mAGpsPopup != null && mAGpsPopup!!.isShowing()) {
                    mAGpsPopup!!.dismiss()
                }
            }
        }
    }
    var upgradeCount = 0
    private fun testFirmware() {
        upgradeCount++
        val firmwareVersion = FirmwareVersion()
        firmwareVersion.fileSize = 1024
        if (upgradeCount % 2 == 0) {
            firmwareVersion.fileName = "f13b_V020_ota_release_2208311808"
            firmwareVersion.version = "0.2.0"
            firmwareVersion.fileUrl = "https://firmware-test.example/firmwareVersion/f13b_V017_ota_release_2208111847.ufw"
        } else {
            firmwareVersion.fileName = "f13b_V022_ota_release_2209141743"
            firmwareVersion.version = "0.2.2"
            firmwareVersion.fileUrl = "https://firmware-test.example/firmwareVersion/f13b_V022_ota_release_2209141743.ufw"
        }
        MyPreference.developer.put(FirmwareVersion::class.java.name, Gson().toJson(firmwareVersion))

        val extraPackVersions = ExtraPackVersions()
        MyPreference.developer.put(ExtraPackVersions::class.java.name, Gson().toJson(extraPackVersions))

        activity?.apply {
            startActivity(Intent(this, FirmwareUpgradeJSmaActivity::class.java))
        }
    }

    /**
     * The popup is built on first use and reused. Settings opens the app's system details page,
     * where permissions can be granted by hand.
     */
    internal fun noPermissionRemind() {
        if (mPermissionPopup == null) {
            mPermissionPopup = MessagePopup(mActivity).apply {
                mTitle = R.string.permission_set_remind
                setNeg(R.string.cancel)
                setPos(R.string.settings) {
                    PermissionUtils.launchAppDetailsSettings()
                    true
                }
            }
        }
        mPermissionPopup?.showAlignBottom(rootView)
    }

    /**
     * Returns the given popup unchanged when it exists. Otherwise it builds one whose show and
     * dismiss hooks add and remove aGpsProgressCallback, so progress events reach the popup only
     * while it is visible.
     */
    private fun setProgressBackCallBack(popup: ProgressPopup?): ProgressPopup {
        var progressPopup = popup
        if (progressPopup == null) {
            progressPopup = ProgressPopup(mActivity)
            progressPopup.mOnShow = {
                BleConnector.addHandleCallback(aGpsProgressCallback)
            }
            progressPopup.mOnDismiss = {
                BleConnector.removeHandleCallback(aGpsProgressCallback)
            }
        }
        return progressPopup
    }

    /**
     * Any success goes on to toFirmwareUpdate; the result itself is not read. A failure is
     * reported to the user as already being on the latest version.
     */
    private fun checkVersionByClickFirmware() {
        DeviceInfoChecker.checkFirmwareVersion(object : DeviceInfoCallback<FirmwareVersion> {
            override fun onSuccess(result: FirmwareVersion?) {
                toFirmwareUpdate()
            }

            override fun onFailure(error: String) {
                ToastUtils.showLong(R.string.already_the_latest_version)
            }
        })
    }

    /**
     * Each popup field is built on first use and kept for the fragment's life. Only
     * mBacklightPopup is reset, by updatePairState. Items and titles are therefore fixed when a
     * popup is first built.
     */
    private var mIncomingCallPopup: SingleChoicePopup? = null
    private var mBindDeviceRemindPopup: MessagePopup? = null
    /**
     * Internal, so the nested click classes and other classes in the module can build and reset
     * them.
     */
    internal var mBacklightPopup: SingleChoicePopup? = null
    internal var mBacklightWheelPopup: IntValuePickerPopup? = null
    private var mPermissionPopup: MessagePopup? = null
    private var mMacQrcodePopup: SingleChoicePopup? = null
    private var mShockPopup: SingleChoicePopup? = null
    private var mAGpsPopup: ProgressPopup? = null
    private var mAntiLostSetPopup: SingleChoicePopup? = null
    /**
     * Open, so a subclass can supply its own unbind popup.
     */
    open var mUnbindPopup: MessagePopup? = null
    private var mHIDPopup: MessagePopup? = null
    private var mTimeFormatPopup: SingleChoicePopup? = null
    private var mDateFormatPopup: SingleChoicePopup? = null
    private var mWearWayPopup: SingleChoicePopup? = null
    private var mNoDisturbPopup: SingleChoicePopup? = null
    private var mStandbySetPopup: SingleChoicePopup? = null
    private var mPowerSaveModeSetPopup: SingleChoicePopup? = null
    private var mSelectPairPopup: SelectPairPopup? = null
    private var mConfirmPopup: PairConfirmPopup? = null

    /**
     * Lists every possible row in screen order, with no capability filtering. The list is not the
     * one onInitBaseLayoutAfter shows.
     */
    open fun getItems(): List<DslAdapterItem> {
        return mutableListOf(
                infoItem,
                dialItem,
                messagePushItem,
                SplitLine4DPItem(),
                incomingCallItem,
                antiLostItem,
                noDisturbItem,
                alarmClockItem,
                medicationAlarmItem,
                sedentarinessItem,
                drinkWaterItem,
                bloodOxyGenItem,
                washItem,
                measureUnitItem,
                dateFormatItem,
                timeFormatItem,
                SplitLine4DPItem(),
                shockItem,
                shockSettingsItem,
                backLightItem,
                gestureWakeItem,
                wearWayItem,
                hrMonitoringItem,
                tempMonitoringItem,
                musicControlItem,
                gameSettingsItem,
                findWatchItem,
                smsQuickReplyItem,
                SplitLine4DPItem(),
                scheduleItem,
                recordingItem,
                girlCareItem,
                remoteCameraItem,
                languageItem,
                firmwareItem,
                aGPSUpgradeItem,
                syncContactItem,
                macQrcodeItem,
                stockMarketItem,
                worldClockItem,
                watchPasswordItem,
                powerSaveModeItem,
                standbySetItem,
                SplitLine4DPItem(),
                nucleicAcidCodeItem,
                myCardCodeItem,
                receiptCodeItem,
                unpairItem
        )
    }

    /**
     * Returns whether notification-listener access is on. When it is not, the popup is shown, and
     * callers return without opening their screen. Confirm dismisses the popup and opens the
     * system notification-listener settings.
     */
    internal fun checkNotificationPermission(): Boolean {
        val enabled = MyNotificationListenerService.isEnabled(mActivity)
        if (!enabled) {
            if (mNotificationPopup == null) {
                mNotificationPopup = MessagePopup(mActivity).apply {
                    mTitleText = getString(
                            R.string.allow_notification_access,
                            getString(R.string.app_name)
                    )
                    setNeg(null)
                    setPos(R.string.confirm) {
                        dismiss()
                        ActivityUtils.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                        true
                    }
                }
            }
            mNotificationPopup?.showAlignBottom(rootView)
        }
        return enabled
    }

    private var mNotificationPopup: MessagePopup? = null

    /**
     * Open, so a subclass can react to unbinding. By default it posts the unbind tag with true.
     */
    open fun whenUnbind() {
        postEvent("unbind", true)
    }

    /**
     * Runs the firmware prompt with isNext false, so no language prompt or classic-connect step
     * follows. It also refreshes the watch-face info.
     */
    @Subscriber(tag = "UPDATE_CHECK")
    fun checkFirmware(data: Any) {
        twoPopup(false)
        DeviceInfoChecker.getWatchFaceInfo()
    }

    /**
     * The repair offered when unbinding after a failed upgrade: the upgrade screen of the platform
     * opens again.
     */
    @Subscriber(tag = "firmware_repair")
    fun onFirmwareRepair(data: Any) {
        toFirmwareUpdate()
    }

    /**
     * Does nothing while the popup is already showing, so a second call does not stack it. The
     * popup is built once and is not cancelable; confirm opens the system Bluetooth settings.
     */
    private fun showHIDPopup() {
        if (mHIDPopup != null && mHIDPopup!!.isShowing()) {
        } else {
            if (mHIDPopup == null) {
                mHIDPopup = MessagePopup(mActivity).apply {
                    mTitle = R.string.hid_remind
                    mCancelable = false
                    setNeg(R.string.cancel)
                    setPos(R.string.confirm, HidPopupConfirmAction)

                }
            }
            mHIDPopup?.showAlignBottom(rootView)
        }
    }

    /**
     * Pairing needs these checks in order: location permission, Bluetooth permissions on Android
     * 12 and up, Bluetooth switched on, and the GPS provider enabled. A failed check returns
     * early. A granted permission re-enters this method, and Bluetooth comes back through
     * onActivityResult.
     */
    internal fun showPairTypePop() {
        if (!PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            PermissionHelper.applyLocationPermission(mActivity) { shouldFinish ->
                if (shouldFinish) {
                    showPairTypePop()
                }
            }
            return
        }
        // From Android 12 (API 31, S) on, Bluetooth scanning and connecting need their own runtime
        // permissions, separate from location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.isBluetoothPermission(mActivity)) {
                PermissionHelper.applyBluetoothPermission(mActivity) { shouldFinish ->
                    if (shouldFinish) {
                        showPairTypePop()
                    }
                }
                return
            }
        }
        // While the adapter is off, the system enable dialog is requested with
        // CODE_ENABLE_BLUETOOTH. Its OK result calls this method again.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            try {
                toActionForResult(BluetoothAdapter.ACTION_REQUEST_ENABLE, CODE_ENABLE_BLUETOOTH)
            } catch (e: Exception) {
                ToastUtils.showLong("Please turn on bluetooth")
                BleLog.e("requestEnableBluetooth -> " + e.message)
            }
            return
        }

        val locationManager = mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // When the GPS provider is off, this opens the location settings and stops. No branch
        // handles that result, so the user has to start pairing again.
        if (!gpsEnabled) {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), CODE_LOCATION_SERVER)
            return
        }
        // The pairing-type popup is built once. The QR option needs storage and camera
        // permissions; the search option opens AddDeviceActivity and sets isBindDevice so onResume
        // can refresh.
        if (mSelectPairPopup == null) {
            mSelectPairPopup = SelectPairPopup(mActivity).apply {
                mOnSelectFromQrcode = {
                    PermissionUtils.permission(PermissionConstants.STORAGE, PermissionConstants.CAMERA)
                            .request2 { granted ->
                                if (granted) {
                                    scanQrcode()
                                } else {
                                    noPermissionRemind()
                                }
                            }
                }
                mOnSelectFromSearch = {
                    mSelectPairPopup?.dismiss()
                    isBindDevice = true
                    startActivityForResult(Intent(activity!!, AddDeviceActivity::class.java), CODE_PAIR)
                }
            }
        }
        mSelectPairPopup?.showAlignBottom(rootView)
    }

    /**
     * 扫码绑定入口
     */
    private fun scanQrcode() {
        // Three colors for the scan line, read in this order.
        val list = listOf(resources.getColor(R.color.scan_side), resources.getColor(R.color.scan_partial), resources.getColor(R.color.scan_middle))
        Scanner.with(mActivity)
                .setBorderColor(resources.getColor(R.color.light))
                .setBorderSize(BarCodeUtil.dp2px(mActivity, 240f))
                .setCornerColor(resources.getColor(R.color.light))
                .setScanLineColors(list)
                .setScanMode(0)
                .setBarcodeFormat(BarcodeFormat.QR_CODE)
                .setTitle("") //设置标题
                .showAlbum(true)
                .setScanNoticeText("")
                .setFlashLightOnText("")
                .setFlashLightOffText("")
                .setFlashLightOnDrawable(R.drawable.ic_highlight_blue_open_24dp) //设置开启闪光灯图标
                .setFlashLightOffDrawable(R.drawable.ic_highlight_white_close_24dp).enableOpenCVDetect(false)
                .setOnClickAlbumDelegate(object : ScanActivityDelegate.OnClickAlbumDelegate {
                    override fun onClickAlbum(activity: Activity) {
                        // The picker is started from the scanner's own activity. Its result for
                        // CODE_SELECT_IMAGE comes back through onSelectData, not through this
                        // fragment's onActivityResult.
                        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CODE_SELECT_IMAGE)
                    }

                    override fun onSelectData(requestCode: Int, data: Intent) {
                        when (requestCode) {
                            CODE_SELECT_IMAGE -> {
                                try {
                                    //获取选择照片的数据视图
                                    val selectedImage = data.data ?: return
                                    //从数据视图中获取已选择图片的路径
                                    val pathColumns = arrayOf(MediaStore.Images.Media.DATA)
                                    // The file path is read from the MediaStore DATA column. A
                                    // null cursor or a null picked Uri returns without a toast.
                                    val c: Cursor = mActivity.contentResolver.query(selectedImage, pathColumns, null, null, null)
                                            ?: return
                                    // use closes the cursor after the path is read, even if
                                    // reading throws.
                                    val picturePath: String = c.use {
                                        c.moveToFirst()
                                        val pathIndex: Int = c.getColumnIndex(pathColumns[0])
                                        c.getString(pathIndex)
                                    }

                                    //识别图片中的条形码
                                    val bitmap: Bitmap = BitmapUtil.getDecodeAbleBitmap(picturePath)
                                    // A null result means no barcode was found in the picked
                                    // image, and the failure toast is shown.
                                    val result = BarcodeReader.getInstance().read(bitmap)
                                    if (result == null) {
                                        LogUtils.d("Scan -> no result")
                                        ToastUtils.showLong(R.string.qrcode_failed)
                                    } else {
                                        LogUtils.d("Scan -> result:" + result.text)
                                        doScanResult(result.text)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Any error while querying, decoding or reading is reported
                                    // with the same failure toast.
                                    ToastUtils.showLong(R.string.qrcode_failed)
                                }
                            }
                        }
                    }
                })
                .setOnScanResultDelegate { activity, result, _ -> // 对应的ui操作需要切换到主线程
                    ThreadUtils.runOnUiThread {
                        LogUtils.d("Scan -> result:$result")
                        // The scanner activity is finished before the result is handled, so any
                        // pairing popup appears over this fragment.
                        activity.finish()
                        doScanResult(result)
                    }
                }
                .start()
    }

    private fun doScanResult(result: String) {
        try {
            val uri = Uri.parse(result)
            val name = uri.getQueryParameter("name")
            // The lowercase mac parameter is tried first. The uppercase MAC is read only when the
            // lowercase one is empty.
            var address = uri.getQueryParameter("mac")
            if (TextUtils.isEmpty(address)) {
                address = uri.getQueryParameter("MAC")
            }
            LogUtils.d("doScanResult -> $name , $address")
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(address)) {
                Toast.makeText(mActivity, R.string.qrcode_failed, Toast.LENGTH_LONG).show()
            } else {
                toAddDevice(name, address!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(mActivity, R.string.qrcode_failed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Finishes QR pairing. It shows the bind reminder or starts the guide through
     * onCodePairChange. After 200 ms, on Timer threads rather than the UI thread, it runs
     * BindDoneTask and, for app-sport products, sends the sport-unit command.
     */
    private fun bindDone() {
        LogUtils.d("bindDone")
        onCodePairChange(Any())
        Timer().schedule(BindDoneTask(), 200)
        if (ProductManager.isSupportAppSport()) {
            Timer().schedule(200) {
                BleConnector.sendInt8(BleKey.SPORT_UNIT, BleKeyFlag.SET, 99)
            }
        }
    }

    /**
     * With neither name nor address, it falls back to the search screen. Otherwise it marks QR
     * pairing so that mBleHandleCallback follows the connection.
     */
    internal fun toAddDevice(name: String?, address: String) {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(address)) {
            isScanQrcode = false
            isBindDevice = true
            startActivityForResult(Intent(activity!!, AddDeviceActivity::class.java), CODE_PAIR)
        } else {
            isScanQrcode = true
            connectDevice(name, address)
        }
    }

    /**
     * 二维码连接蓝牙设备
     *
     * @param name    设备名称
     * @param address 设备地址
     */
    private fun connectDevice(name: String?, address: String) {
        LogUtils.d("connectDevice -> $name , $address")

        // Auto-bind products hand the address to AutoBindActivity under mArg0, with null mArg2 and
        // mArg3. That activity does the pairing, and this fragment shows no confirm popup.
        if (ProductManager.isSupportAutoBind(name)) {
            val bundle = Bundle()
            bundle.putString("mArg0", address)
            bundle.putParcelable("mArg2", null)
            bundle.putSerializable("mArg3", null)
            val intent = Intent(activity, AutoBindActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            // The connection is started first, and then the confirm popup is shown.
            // mBleHandleCallback dismisses the popup once the firmware version is read or the
            // pairing fails.
            BleConnector.setAddress(address)
                .connect(true)

            // The popup is kept in mConfirmPopup so the BLE callbacks can dismiss it. Cancel
            // clears isScanQrcode, sends the cancel command, and closes the connection 200 ms
            // later on a Timer thread.
            val popup = PairConfirmPopup(mActivity)
            popup.apply {
                this.mOnCancelListener = {
                    isScanQrcode = false
                    this.dismiss()
                    // 告诉固件取消绑定
                    BleConnector.sendInt8(BleKey.IDENTITY, BleKeyFlag.UPDATE, 0x10)
                    Timer().schedule(200) {
                        BleConnector.closeConnection(true)
                    }
                }

                // The confirm image is chosen by the device name from the QR code, which may be
                // null.
                this.iv.setImageResource(ProductManager.getConfirmBindImage(name))
            }
            mConfirmPopup = popup
            popup.showAlignBottom(rootView)
        }

    }


    /**
     * 消息推送
     */
    private class MessagePushItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        /**
         * Opens MessageActivity only when notification-listener access is on. Otherwise
         * checkNotificationPermission has already shown its prompt.
         */
        override fun invoke(v: View) {
            if (!deviceFragment.checkNotificationPermission()) {
                return
            }
            deviceFragment.startActivity(Intent(deviceFragment.activity, MessageActivity::class.java))
        }
    }

    /**
     * 来电提醒
     */
    private class IncomingCallItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // Products that update incoming-call settings open the full settings screen, except
            // when ProjectManager.isST_AI() is true. All others get a popup.
            if (ProductManager.mUpdateInComingCall && !ProjectManager.isST_AI()) {
                deviceFragment.startActivity(Intent(deviceFragment.activity, IncomingCallSettingActivity::class.java))
                return
            }

            if (deviceFragment.mIncomingCallPopup == null) {
                deviceFragment.mIncomingCallPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mTitle = R.string.incoming_call_reminder
                    mItems = if (ProductManager.isSupportSMSQuickReply()) {
                        listOf(
                                R.string.off,
                                R.string.version1,
                                R.string.version2
                        )
                    } else {
                        listOf(
                                R.string.off,
                                R.string.on
                        )
                    }
                    // The preselected value is read only when the popup is first built. Later
                    // clicks show the choice that was current at that time.
                    mValue = IncomingCallSettingActivity.getState()
                    // Off and on go through IncomingCallChoice, which asks for the phone and contacts
                    // permissions first; the quick response versions are kept as the state.
                    mOnItemClick = if (ProductManager.isSupportSMSQuickReply()) {
                        {
                            IncomingCallSettingActivity.setState(it)
                            deviceFragment.incomingCallItem.update()
                            true
                        }
                    } else {
                        IncomingCallChoice(deviceFragment, this)
                    }
                }
            }
            deviceFragment.mIncomingCallPopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    /**
     * 防丢提醒
     */
    private class AntiLostItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, AntiLostSetActivity::class.java))
        }
    }

    /**
     * 时间格式
     */
    private class TimeFormatItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            if (deviceFragment.mTimeFormatPopup == null) {
                deviceFragment.mTimeFormatPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mTitle = R.string.time_format
                    mItems = listOf(R.string.hour_12, R.string.hour_24)
                    // The 12-hour choice (index 0) sends 0x00, and the 24-hour choice sends 0xFF,
                    // with the SWITCH flag.
                    mOnItemClick = {
                        BleConnector.sendInt8(BleKey.TIME, BleKeyFlag.SWITCH, if (it == 0) 0x00 else 0xFF)
                        deviceFragment.timeFormatItem.update()
                        true
                    }

                }
            }
            deviceFragment.mTimeFormatPopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    /**
     * 日期格式
     */
    private class DateFormatItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            if (deviceFragment.mDateFormatPopup == null) {
                deviceFragment.mDateFormatPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mTitle = R.string.date_format
                    mItems = listOf(
                            R.string.format_ddmmyyyy,
                            R.string.format_mmddyyyy,
                            R.string.format_yyyymmdd,
                            R.string.format_yyyyddmm
                    )
                    // Sends the chosen index 0 to 3 unchanged. For example, yyyy/mm/dd is index 2
                    // and sends 2.
                    mOnItemClick = {
                        BleConnector.sendInt8(BleKey.DATE_FORMAT, BleKeyFlag.UPDATE, it)
                        deviceFragment.dateFormatItem.update()
                        true
                    }

                }
            }
            deviceFragment.mDateFormatPopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    /**
     * 佩戴方式
     */
    private class WearWayItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            if (deviceFragment.mWearWayPopup == null) {
                deviceFragment.mWearWayPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mTitle = R.string.wear_way
                    mItems = listOf(
                            R.string.wrist_left,
                            R.string.wrist_right
                    )
                    // The order is inverted: left wrist (index 0) sends 2, and right wrist (index
                    // 1) sends 1.
                    mOnItemClick = {
                        var value = 1
                        if (it == 0) {
                            value = 2
                        }
                        BleConnector.sendInt8(BleKey.WORN_WAY, BleKeyFlag.SET, value)
                        deviceFragment.wearWayItem.update()
                        true
                    }

                }
            }
            deviceFragment.mWearWayPopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    private class NoDisturbItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            if (deviceFragment.mNoDisturbPopup == null) {
                deviceFragment.mNoDisturbPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mItems = listOf(R.string.off, R.string.on)
                    // Choosing on does not switch anything here. It opens NoDisturbSetActivity,
                    // passing whether all-day mode is supported. Choosing off sends 0 with SWITCH
                    // and updates the row.
                    mOnItemClick = {
                        if (it > 0) {
                            deviceFragment.startActivity(Intent(deviceFragment.activity, NoDisturbSetActivity::class.java).putExtra("IS_All_DAY", ProjectManager.isSupportAllDayNoDisturb()))
                        } else {
                            BleConnector.send(BleKey.NO_DISTURB, BleKeyFlag.SWITCH, 0)
                            deviceFragment.noDisturbItem.update()
                        }
                        true
                    }
                }
            }
            deviceFragment.mNoDisturbPopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    /**
     * 闹钟
     */
    private class AlarmClockItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // The tagged or project alarm opens the new screen, and the plain product alarm opens
            // the old one. If neither flag is set, the click does nothing.
            if (ProductManager.getMAlarmWithTag() || ProjectManager.isSupportAlarm()) {
                deviceFragment.startActivity(Intent(deviceFragment.activity, AlarmClockSetActivity::class.java))
            } else if (ProductManager.isSupportAlarm()) {
                deviceFragment.startActivity(Intent(deviceFragment.activity, AlarmClockSetOldActivity::class.java))

            }
        }
    }

    private class MedicationAlarmItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, MedicationAlarmActivity::class.java))
        }
    }

    private class SedentarinessItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, SedentarinessSetActivity::class.java))
        }
    }

    private class DrinkWaterItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, DrinkingSetActivity::class.java))
        }

    }

    private class BloodOxyGenItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, PhysicalButtonSetActivity::class.java))
        }

    }

    private class WashItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, WashSetActivity::class.java))
        }

    }

    private class InfoItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, DeviceInfoActivity::class.java))
        }

    }

    /**
     * 游戏菜单设置
     */
    private class GameSettingsItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, GameSettingsActivity::class.java))
        }

    }

    private class DialItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, WatchFaceSetActivity::class.java))
        }

    }

    private class MeasureUnitItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, UnitSetActivity::class.java))
        }

    }

    /**
     * 手机震动和静音功能
     */
    private class ShockItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            if (deviceFragment.mShockPopup == null) {
                deviceFragment.mShockPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    // With convex support there are 4 choices, otherwise 5. The list is fixed when
                    // the popup is first built.
                    mItems =
                        if (ProductManager.isSupportConvex()) listOf(R.string.mobilePhoneShock, R.string.callLingSilence, R.string.off, R.string.slgime)
                        else listOf(R.string.mobilePhoneShock, R.string.callLingSilence, R.string.off, R.string.flat, R.string.convex)

                    // Sends index plus one. For example, the third choice, "off" (index 2), sends
                    // 3, so the values run from 1 to 4 or from 1 to 5.
                    mOnItemClick = {
                        BleConnector.sendInt8(BleKey.SHOCK, BleKeyFlag.SET, it + 1)
                        deviceFragment.shockItem.update()
                        true
                    }

                }
            }
            deviceFragment.mShockPopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    /**
     * 震动强度设置
     */
    private class ShockSettingsItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, ShockSettingsActivity::class.java))
        }

    }

    /**
     * 亮屏时长设置
     */
    private class BackLightItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // 显示二级菜单的
            if (deviceFragment.mBacklightWheelPopup == null && ProductManager.isSupportBackLongAll()) {
                // The wheel popup is built only for isSupportBackLongAll. Once it exists, it is
                // shown on every click in place of the list popup, even though the list popup is
                // still built below.
                deviceFragment.mBacklightWheelPopup = IntValuePickerPopup(deviceFragment.mActivity).apply {
                    mItems = listOf(5, 10, 15)
                    // i1 picks the time, and i2 is sent as the backlight level. For example, i1 0
                    // with i2 1 sends time 8; i1 2 with i2 0 sends level 0 and time 15.
                    mOnItemClick = { i1, i2 ->
                        val time = if (i1 == 0 && i2 == 1) {
                            8
                        } else {
                            mItems[i1]
                        }
                        BleConnector.sendInt8(BleKey.BACK_LIGHT_LEVEL, BleKeyFlag.SWITCH, i2)
                        BleConnector.sendInt8(BleKey.BACK_LIGHT_TIME, BleKeyFlag.SET, time)
                    }
                }
            }

            if (deviceFragment.mBacklightPopup == null) {
                deviceFragment.mBacklightPopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mItems = listOf(R.string.five_seconds, R.string.ten_seconds, R.string.fifteen_seconds, R.string.twenty_seconds)
                    // Index times five seconds. For example, index 2 gives (2 + 1) * 5 = 15, and
                    // index 0 gives 8 when isSupportBackLong8 is set.
                    mOnItemClick = {
                        var time = if (it == 0 && ProductManager.isSupportBackLong8()) {
                            8
                        } else {
                            (it + 1) * 5
                        }
                        val isSupport20s = ProductManager.isSupport20sAdapter2()
                        if (isSupport20s) {
                            // This overrides the result above, including the 8 s case, with odd
                            // multiples of five: index 0 → 5, 1 → 15, 2 → 25, 3 → 35.
                            time = (2 * it + 1) * 5
                        }
                        LogUtils.d("onItemClick = $it : $time")
                        BleConnector.sendInt8(BleKey.BACK_LIGHT_TIME, BleKeyFlag.SET, time)
                        deviceFragment.backLightItem.update()
                        true
                    }

                }

                // Brightness products reuse the same popup. Both the five level labels and the
                // click handler are replaced, and the chosen index is sent as the brightness.
                if (ProductManager.isSupportBrightness() || ProductManager.isSupport5LevelBrightness()) {
                    //多层级亮度设置
                    deviceFragment.mBacklightPopup!!.mItems = listOf(
                            R.string.level1,
                            R.string.level2,
                            R.string.level3,
                            R.string.level4,
                            R.string.level5
                    )
                    deviceFragment.mBacklightPopup!!.mOnItemClick = {
                        BleConnector.sendInt8(BleKey.BRIGHTNESS, BleKeyFlag.SET, it)
                        deviceFragment.backLightItem.update()
                        true
                    }

                }
            }

            if (deviceFragment.mBacklightWheelPopup != null) {
                deviceFragment.mBacklightWheelPopup?.show(deviceFragment.rootView)
            } else {
                // Preselects from the cached backlight time. Any value other than 5, 10, 15 or 20
                // leaves the previous selection.
                when (BleCache.backLightTime) {
                    5 -> deviceFragment.mBacklightPopup!!.mValue = 0
                    10 -> deviceFragment.mBacklightPopup!!.mValue = 1
                    15 -> deviceFragment.mBacklightPopup!!.mValue = 2
                    20 -> deviceFragment.mBacklightPopup!!.mValue = 3
                }

                // For brightness products the brightness selection replaces the time selection.
                // Five-level products use the cached value as the index directly.
                if (ProductManager.isSupport5LevelBrightness()) {
                    deviceFragment.mBacklightPopup!!.mValue = BleCache.brightness
                } else if (ProductManager.isSupportBrightness()) {
                    if (BleCache.brightness == 100) {
                        deviceFragment.mBacklightPopup!!.mValue = 3
                    } else {
                        // A percentage becomes an index by dividing by 25. For example, 50 gives
                        // 2, while 100 is mapped to 3 by the branch above.
                        deviceFragment.mBacklightPopup!!.mValue = BleCache.brightness / 25
                    }
                }

                deviceFragment.mBacklightPopup?.showAlignBottom(deviceFragment.rootView)
            }
        }

    }

    private class GestureWakeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, GestureWakeSetActivity::class.java))
        }

    }

    private class PowerSaveModeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, PowerSaveModeActivity::class.java))
        }

    }

    private class SMSQuickReplyItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, SMSQuickReplyActivity::class.java))
        }

    }

    private class WorldClockItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, WorldClockActivity::class.java))
        }

    }

    /**
     * Internal, unlike the other click classes. When ProjectManager.isStFw is false and stock is
     * supported it opens the display screen; otherwise it opens the settings screen.
     */
    internal class StockMarketItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            if (!ProjectManager.isStFw && ProductManager.isSupportStock()) {
                deviceFragment.startActivity(Intent(deviceFragment.activity, StockMarketShowActivity::class.java))
            } else {
                deviceFragment.startActivity(Intent(deviceFragment.activity, StockMarketActivity::class.java))
            }

        }

    }

    private class MusicControlItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, MusicControlActivity::class.java))
        }

    }

    private class HrMonitoringItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, HearRevocersSetActivity::class.java))
        }

    }

    private class TempMonitoringItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, BodyTemperatureSetActivity::class.java))
        }

    }

    /**
     * 手环摇一摇拍照
     */
    private class RemoteCameraItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, RemoteCameraSetActivity::class.java))
        }

    }

    private class LanguageItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, LanguageActivity::class.java))
        }

    }

    private class AGPSUpgradeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // The GPS file command is sent before the progress popup appears. The popup's show
            // hook then registers aGpsProgressCallback, which closes it on completion or failure.
            BleConnector.send(BleKey.GPS_FILE, BleKeyFlag.SET, 0)
            deviceFragment.mAGpsPopup = deviceFragment.setProgressBackCallBack(deviceFragment.mAGpsPopup)
            deviceFragment.mAGpsPopup?.show(deviceFragment.rootView)
        }

    }

    /**
     * 联系人同步
     */
    private class SyncContactItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

        /**
         * Like the message push row, this needs notification-listener access before the contact
         * import screen opens.
         */
        override fun invoke(v: View) {
            if (!deviceFragment.checkNotificationPermission()) {
                return
            }
            deviceFragment.startActivity(Intent(deviceFragment.activity, ImportContactActivity::class.java))
        }

    }

    private class MacQrcodeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

        override fun invoke(v: View) {
            if (deviceFragment.mMacQrcodePopup == null) {
                deviceFragment.mMacQrcodePopup = SingleChoicePopup(deviceFragment.mActivity).apply {
                    mItems = listOf(R.string.SHOW_MAC_QRCODE, R.string.hide)
                    // Show (index 0) sends 1, and hide sends 0.
                    mOnItemClick = {
                        val value = if (it == 0) {
                            1
                        } else {
                            0
                        }
                        BleConnector.sendInt8(BleKey.DEVICE_MAC_ADDRESS, BleKeyFlag.SET, value)
                        deviceFragment.macQrcodeItem.update()
                        true
                    }
                }
            }


            // Unlike the incoming-call popup, this one sets its selection from BleCache on every
            // click.
            deviceFragment.mMacQrcodePopup!!.mValue = BleCache.showMacQrcode
            deviceFragment.mMacQrcodePopup?.showAlignBottom(deviceFragment.rootView)
        }

    }

    private class StandbySetItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, StandbySetActivity::class.java))
        }

    }

    private class WatchPasswordItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, WatchPasswordActivity::class.java))
        }

    }

    private class NucleicAcidCodeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, NucleicAcidCodeActivity::class.java))
        }

    }

    private class MyCardCodeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, MyCardCodeActivity::class.java))
        }

    }

    private class ReceiptCodeItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, ReceiptCodeActivity::class.java))
        }

    }

    private class FirmwareItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            // Products that upgrade with a new file always open UpgradeActivity. Otherwise, when
            // the phone is online and the device has no UI of its own, the version is checked
            // first; in every other case the platform's upgrade screen opens directly.
            if (ProductManager.mSupportUpdateWithNewFile) {
                deviceFragment.startActivity(Intent(deviceFragment.activity, UpgradeActivity::class.java))
            } else {
                if (NetworkUtils.isConnected() && !ProductManager.isHasUIinDevice) {
                    deviceFragment.checkVersionByClickFirmware()
                } else {
                    deviceFragment.toFirmwareUpdate()
                }
            }

        }

    }

    private class ScheduleItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, ScheduleActivity::class.java))
        }

    }

    private class RecordingItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            deviceFragment.startActivity(Intent(deviceFragment.activity, RecordingActivity::class.java))
        }

    }

    /**
     * 女性关怀
     */
    private class GirlCareItemClick(private val deviceFragment: DeviceFragment) : (View) -> Unit {

        override fun invoke(v: View) {
            // With time-alarm support, women-mode products choose by BleCache.mFemalesState: 2
            // opens WomenCareActivity, 1 opens PregnancyWomenActivity, and any other value opens
            // WomensHealthActivity. Products without women mode open TimeAlarmActivity.
            if (ProjectManager.isGirlCareSupportTimeAlarm()) {
                if (ProductManager.isSupportWomenMode()) {
                    if (BleCache.mFemalesState == 2) {
                        deviceFragment.startActivity(Intent(deviceFragment.activity, WomenCareActivity::class.java).putExtra("IS_REST_ALARM", ProductManager.isSportPregRestAlarm()))
                    } else if (BleCache.mFemalesState == 1) {
                        deviceFragment.startActivity(Intent(deviceFragment.activity, PregnancyWomenActivity::class.java))
                    } else {
                        deviceFragment.startActivity(Intent(deviceFragment.activity, WomensHealthActivity::class.java).putExtra("IS_REST_ALARM", ProductManager.isSportPregRestAlarm()))
                    }
                } else {
                    deviceFragment.startActivity(Intent(deviceFragment.activity, TimeAlarmActivity::class.java).putExtra("TIME_ALARM_GIRL", ProductManager.isTimeAlarmIntegration()).putExtra("TIME_ALARM_KNITE", ProductManager.isTimeAlarmKite()))

                }
            } else {
                val myPreference = MyPreference.user
                val psd = myPreference.getString(MyPreference.SP_PSD, "")
                // Before the pregnancy screen opens the first time, an empty stored password sends
                // the user to CreatePSDActivity to create one.
                if (BleCache.isGirl() && BleCache.isSupportPreint()) {
                    if (TextUtils.isEmpty(psd)) {
                        //密码为空第一次进入
                        deviceFragment.startActivity(Intent(deviceFragment.activity, CreatePSDActivity::class.java))
                    } else {
                        deviceFragment.startActivity(Intent(deviceFragment.activity, PregnancyWomenActivity::class.java))
                    }
                } else {
                    deviceFragment.startActivity(Intent(deviceFragment.activity, WomensHealthActivity::class.java))
                }
            }
        }

    }

    /**
     * Forwards to whenUnbind, so a subclass's override runs.
     */
    private class UnpairUnbindAction(private val deviceFragment: DeviceFragment) : () -> Unit {
        override fun invoke() {
            deviceFragment.whenUnbind()
        }

    }

    /**
     * A single stateless object, so the HID popup does not hold the fragment. It opens the system
     * Bluetooth settings.
     */
    private object HidPopupConfirmAction : () -> Boolean {
        override fun invoke(): Boolean {
            ActivityUtils.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            return true
        }

    }

    companion object {
        /**
         * Request codes for startActivityForResult, each a distinct value from 1 to 6.
         * CODE_SELECT_IMAGE is used by the scanner's activity, not by this fragment's
         * onActivityResult.
         */
        const val CODE_PAIR = 1
        const val CODE_GUIDE = 2
        const val CODE_USE_GUIDE = 3
        const val CODE_SELECT_IMAGE = 4
        const val CODE_ENABLE_BLUETOOTH = 5
        const val CODE_LOCATION_SERVER = 6
    }
}
