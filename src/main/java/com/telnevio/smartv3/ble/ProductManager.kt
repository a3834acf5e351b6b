package com.telnevio.smartv3.ble

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.app.ProjectManager
import com.telnevio.smartv3.ui.device.dial.DialCustomize128Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize172_320Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize240Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize240_286Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize320Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize320_485Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize360_400Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize368_448Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize412Activity
import com.telnevio.smartv3.ui.device.dial.DialCustomize466Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize10Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize11Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize12Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize15Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize17Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize18Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize21Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize2Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize3Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize6Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize7Activity
import com.telnevio.smartv3.ui.device.dial.old.DialCustomize9Activity
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleCache
import com.valrevia.smable3.component.BleConnector

/**
 * This object has no mutable state. Private entries are
 * reachable only from inside ProductManager. Public const vals are inlined where they are used, so
 * changing one of them requires recompiling the callers.
 */
@Suppress("SpellCheckingInspection")
object ProductManager {

    /**
     * Public, and its value equals the firmware flag literal that mFirmwareRepairUrls compares.
     * That getter spells the text out rather than reading this constant, so changing the value
     * here does not change which device gets repair files.
     */
    const val KUMI_NEWHRIC = "KUMI_NewHRIC"
    /**
     * Despite its name, this holds a BLE name. The prototype checks below compare mPrototype with
     * the separate literal "REALTEK_GTM5", and mDeviceImage and mSupportLanguageSelect match this
     * device by the literal "AFWG0721", so the two strings are not interchangeable.
     */
    private const val REALTEK_GTM5 = "AFWG0721"
    private const val AFWG0720 = "AFWG0720"
    private const val FW47 = "FW47"
    private const val FW37 = "FW37"

    /**
     * Private BLE names. Those listed in SUPPORT_DEVICES and the chip lists below are read through
     * these constants, but most when blocks in this object repeat the same text as literals.
     * Editing a value here therefore does not carry into those blocks; search for the literal as
     * well.
     */
    private const val S1 = "S1"
    private const val R3 = "R3"
    private const val R6 = "R6"
    private const val R10 = "R10"
    private const val R11 = "R11"
    private const val R11S = "R11S"
    private const val Q3 = "Q3"
    private const val PT1 = "PT1"
    private const val F2 = "F2"
    private const val OT_R3 = "OT-R3"
    private const val OT_R4 = "OT-R4"
    private const val CT_S2 = "CT-S2"

    private const val AW12 = "AW12"
    private const val PW13 = "PW13"
    private const val PW16 = "PW16"

    private const val RC08 = "RC08"
    private const val DV05 = "DV05"
    private const val DV06 = "DV06"
    private const val R4_T = "R4-T"
    private const val R5 = "R5"
    private const val R5_T = "R5-T"
    private const val AM01S = "AM01S"
    private const val AM02S = "AM02S"
    private const val AM06 = "AM06"
    private const val AM01 = "AM01"
    private const val AM07 = "AM07"
    private const val AM08 = "AM08"
    private const val AM01J = "AM01J"
    private const val AM02J = "AM02J"
    private const val DCW_01 = "DCW-01"
    private const val NY58 = "NY58"
    private const val BFIT = "bfit"
    private const val FXS_2 = "FXS 2"
    private const val R9J = "R9J"
    private const val R7J = "R7J"
    private const val R15 = "R15"
    private const val R16 = "R16"
    private const val AMAZON_R3H = "Amazon"
    private const val R3H = "R3H"
    private const val FXS_2S = "FXS 2s"
    private const val FXR_2 = "FXR 2"
    private const val R4 = "R4"
    private const val CAPRI = "Capri"
    private const val F2_PRO = "F2 Pro"
    private const val PT2 = "PT2"
    private const val S1_PRO = "S1 Pro"
    private const val F12PRO = "F12Pro"
    private const val F18PRO = "F18Pro"
    private const val F13B = "F13B"
    private const val F13S = "F13S"
    private const val F13A = "F13A"
    private const val OT_RL = "OT-RL"
    private const val OT_F2 = "OT-F2"

    private const val M9015 = "M9015"
    private const val RS_9188 = "RS-9188"

    private const val NOISEFIT_BUZZ = "NoiseFit Buzz"
    private const val BEATXP_UNBOUND_NEO = "beatXP Unbound Neo"
    private const val BEATXP_VEGA_X = "beatXP Vega X"
    private const val L9_LE = "L9_LE"

    private const val R2_LE = "R2_LE"
    private const val F9 = "F9"
    private const val OMT_E_JOY_SE = "OMT E-Joy SE"
    private const val MS_GPS = "MS-GPSWATCH_LE"
    private const val MC_GPS = "MC-GPSWATCH_LE"
    private const val M_GPS = "M-GPS WATCH"
    private const val M_WATCH = "M WATCH"
    private const val GT9 = "GT9"
    private const val R8 = "R8"
    private const val B9 = "B9"
    private const val B9C = "B9C"
    private const val B8 = "B8"
    private const val IS10 = "IS10"
    private const val D_CHAIN = "D-Chain"
    private const val ERAONE = "EraOne"
    private const val G16 = "G16"
    private const val HOCO_GA10 = "HOCO GA10"
    private const val DIZO_WATCH_R2 = "DIZO Watch R2"

    private const val FT1 = "FT1"
    private const val FT1_1 = "FT1-1"
    private const val LANE = "LANE"
    private const val PB_Z5 = "PB Z5"
    private const val N61 = "N61"
    private const val QUID_PLUS = "QUID Plus"
    private const val QUO_PLUS = "QUO Plus"
    private const val F13 = "F13"
    private const val K99 = "K99"
    private const val GB1 = "GB1"
    private const val B2 = "B2"
    private const val HS4_LE = "HS4_LE"
    private const val HY_J05 = "HY-J05"
    private const val IS08 = "IS08"
    private const val I_WATCH_S2 = "i-Watch S2"
    private const val CJ08 = "CJ08"
    private const val M9016_PRO = "M9016 Pro"
    private const val RIRO_WATCH_W2 = "RIRO WATCH W2"
    private const val RIRO_WATCH_W1 = "RIRO WATCH W1"
    private const val ITECH_GLADIATOR_2 = "iTechGladiator2"

    /**
     * Only the exact three-character name "JR-" matches the "JR-" branches in mDeviceImage and
     * getConfirmBindImage. It is not in SUPPORT_DEVICE_NAME_PREFIXS, so longer names such as
     * "JR-FT1" need their own branches, and have them.
     */
    private const val JR_ = "JR-"
    private const val JR_FT1 = "JR-FT1"
    private const val JR_FT5 = "JR-FT5"
    private const val JR_FT6 = "JR-FT6"
    private const val JR_FC1 = "JR-FC1"
    private const val JR_FC2 = "JR-FC2"

    private const val ACEFIT = "AceFit"
    private const val IML = "IML"
    private const val F2R = "F2R"
    private const val HK8ULTRA = "HK8Ultra"
    private const val R7 = "R7"
    private const val B1 = "B1"
    private const val F10 = "F10"
    private const val F12 = "F12"

    private const val PA87 = "PA87"
    private const val PA89 = "PA89"

    private const val G4 = "G4"
    private const val HK27 = "HK27"
    private const val F2K = "F2K"
    private const val KUBE = "KUBE"
    private const val KUBE_PRO = "KUBE Pro"
    private const val F3 = "F3"
    private const val HW22P_LE = "HW22 Pro_LE"
    private const val F2C = "F2C"
    private const val F2D = "F2D"
    private const val F3B = "F3B"
    private const val F3R = "F3R"
    private const val ACTIVE_1 = "ACTIVE 1"
    private const val ACTIVE_LE = "Active_LE"
    private const val A7 = "A7"
    private const val MT05A_LE = "MT05A_LE"
    private const val MTS028 = "MTS028_LE"
    private const val P8_ULTRA = "P8 ULTRA"
    private const val HK__CSS = "HK--CSS"
    private const val F3_PRO = "F3 Pro"
    private const val R6_P = "R6 Pro"
    private const val RIZTO_R20 = "Rizto_R20"
    private const val GT5 = "GT5"
    private const val F7 = "F7"
    private const val F7C = "F7C"
    private const val HUFit3_LE = "HUFit3_LE"
    /**
     * The same text is written as a literal in SUPPORT_DEVICE_NAME_PREFIXS, where it acts as a
     * prefix, and as an exact-match key in the image and capability whens.
     */
    private const val MERCURY_ = "MERCURY_"

    private const val CORE_ULTRA = "Core Ultra"
    private const val GT03 = "GT03"
    private const val I_WATCH_SPORT = "i-Watch Sport"
    private const val IS07 = "IS07"

    private const val HX08 = "HX08"
    private const val JX696 = "JX696"
    private const val M4_LE = "M4_LE"
    private const val NWF6 = "NWF6"
    private const val KUMI_KU1PRO = "KUMI KU1PRO"

    private const val BSW013 = "BSW013"
    private const val F3D_LE = "F3D_LE"
    private const val MK09 = "MK09"
    private const val M9016_LE = "M9016_LE"
    private const val JETE_FR11 = "JETE-FR11"
    private const val JETE_FR12 = "JETE-FR12"
    private const val H56 = "H56"
    private const val KUMI_KU1 = "KUMI KU1"
    private const val GRC_CLASSIC = "GRC_CLASSIC"

    private const val HUFIT1 = "HUFit1"
    private const val HUFIT2 = "HUFit2"
    private const val HUFIT4 = "HUFit4"
    private const val HUFIT5 = "HUFit5"
    private const val HUFIT6 = "HUFit6"

    private const val K98 = "K98"
    private const val I_WATCH_CLASSIC = "i-Watch Classic"
    private const val M5_LE = "M5_LE"
    private const val M5S_LE = "M5S_LE"
    private const val M7_LE = "M7_LE"
    private const val GT_S1 = "GT-S1"
    private const val GT_M5 = "GT-M5"
    private const val F17 = "F17"

    private const val AIR4 = "Air4"
    private const val AIR3 = "Air3"

    private const val HI_WAVE = "HiWave"
    private const val HI_MATE = "HiMate"

    private const val FM_SP_ULTRA = "FM SP ULTRA"
    private const val FM_ONE_MAX = "FM ONE MAX"
    private const val FM_SP_U = "FM SP U"
    private const val FM_U = "FM U"
    private const val FM_PRO_S = "FM PRO S"
    private const val FM_U_PLUS = "FM U PLUS"
    private const val FM_SOUL = "FM SOUL"
    private const val FM_PRO_X = "FM PRO X"
    private const val FM_U_MAX = "FM U MAX"

    /**
     * Like MERCURY_, this text is a prefix in SUPPORT_DEVICE_NAME_PREFIXS, written there as a
     * literal. getConfirmBindImage has no exact branch for it, so every name that starts with it
     * gets the pairing image from the prefix fallback.
     */
    private const val PRIMIA_ = "PRIMIA_"

    private const val F1 = "F1"
    private const val F11 = "F11"

    private const val JX695 = "JX695"
    private const val JX621 = "JX621"
    private const val JX621D = "JX621D"

    private const val A8_ULTRA = "A8 ultra"
    private const val HK95 = "HK95"
    private const val DUBAI = "DUBAI"
    private const val LONDRA = "LONDRA"
    private const val MOTIVE_8_ULTRA = "Motive 8 Ultra"
    private const val MOTIVE_5PRO = "Motive 5pro"

    private const val KUMI_KU1S = "KUMI KU1S"

    private const val R3_PRO = "R3 Pro"

    private const val P270 = "P270"
    private const val GT02 = "GT02"
    private const val F6 = "F6"
    private const val NEO = "Neo"

    private const val F1R = "F1R"
    private const val F1RT = "F1RT"
    private const val RIZTO_R11 = "RIZTO R11"

    /**
     * FIVE and EIGHT are returned by getBackLightStartValue as plain start values.
     * isSupportBackLong8 compares that result with EIGHT, so EIGHT must stay distinct from every
     * other start code.
     */
    const val FIVE = 5
    const val EIGHT = 8

    private const val PW12 = "PW12"

    private const val MIXX_S1 = "Mixx S1"

    private const val ECK0_TECH = "ECK0-TECH"
    private const val F1N = "F1N"
    private const val G3 = "G3"
    private const val DV08 = "DV08"
    private const val LG19 = "LG19"
    private const val FC1 = "FC1"
    private const val FC2 = "FC2"
    private const val LG19T = "LG19T"

    private const val AIR8 = "Air8"
    private const val ITOUCH_SPORT_4 = "iTOUCH Sport 4"
    private const val JM_ITOUCH_AIR_4 = "JM iTOUCH Air 4"
    private const val ITOUCH_SPORT_4_SE = "iTOUCH Sport 4 SE"
    private const val ITOUCH_AIR_4 = "iTOUCH Air 4"
    private const val F23 = "F23"
    private const val IGNITE_PRO = "IGNITE PRO"
    private const val F3_PLUS = "F3 Plus"
    private const val F6_PRO = "F6 Pro"
    private const val F24 = "F24"
    private const val R9 = "R9"
    private const val R12 = "R12"

    private const val M9014 = "M9014"
    private const val RELOJ_M9014 = "Reloj M9014"

    /**
     * Both constants hold identical text, so code that matches either one matches exactly the same
     * BLE name.
     */
    private const val EXK_VIP = "Exk Vip"
    private const val GT_PLUS = "GT WATCH PLUS"
    private const val GT_WATCH_PLUS = "GT WATCH PLUS"

    private const val M3 = "M3"

    private const val MANCITY = "ManCity"
    private const val A8_ULTRA_PRO = "A8 Ultra Pro"
    private const val HX_H08 = "HX-H08"
    private const val GT_03 = "GT-03"
    private const val HW33 = "HW33"

    private const val HONGKONG = "HONG KONG"
    private const val EDIARY_WATCH_1 = "eDiary Watch 1"
    private const val F6J = "F6J"
    private const val A8 = "A8"
    private const val AW28 = "AW28"
    private const val ITIME_F3_PRO = "iTIME F3 pro"
    private const val REDLEMON_BT = "Redlemon BT"
    private const val P8_PRO_LE = "P8 Pro_LE"
    private const val KESSARIS = "Kessaris"
    private const val KESSARIS2 = "KESSARIS"
    private const val NEWYORK = "NEW YORK"
    private const val ROMA = "ROMA"
    private const val MILANO = "MILANO"
    private const val LINSAY_EX_10L = "LINSAY EX-10L"
    private const val G5_TALK = "G5 TALK"
    private const val LINSAY_EX_11L = "LINSAY EX-11L"
    private const val MOTIVO = "MOTIVO"
    private const val MICHELIN_LE = "Michelin_LE"
    private const val ALT_GOAT_PHONE = "alt GOAT_ Phone"
    private const val A80 = "A80"
    private const val A8_PLUS = "A8 Plus"
    private const val ADYFHK_IS8_ULTRA = "ADYFHK IS8 ultra"
    private const val AWEI_WATCH = "AWEI Watch"
    private const val EDYSON = "Edyson"
    private const val NWF5 = "NWF5"
    private const val P280 = "P280"
    private const val M5C_GPS = "M5C-GPS WATCH"
    private const val POLARTEC_POLS11 = "Polartec POLS11"
    private const val FITSHOT_ZEST = "FitShot Zest"
    private const val FITSHOT_EASE = "FitShot Ease"
    private const val FITSHOT_CURL = "FitShot Curl"
    private const val IK_WSBB9 = "IK-WSBB9"
    private const val PLUTO_SW250 = "PLUTO SW250"
    private const val ENFIT_PRO = "ENFIT PRO"
    private const val FIREBOLTT_094 = "FireBoltt 094"
    private const val F6_PLUS = "F6 Plus"
    private const val POLAR_SW300 = "POLAR SW300"
    private const val G_Stayer = "G-Stayer"
    private const val R1301 = "R1301"
    private const val FITME_SPECTRE = "Fitme Spectre"
    private const val GRC_MAXX = "GRC_MAXX"

    private const val IGNITE_S2 = "IGNITE-S2"
    private const val OUTDOOR_WATCH = "Outdoor Watch"
    private const val D_SMART = "d:smart"
    private const val CALL_WATCH = "Call Watch"
    private const val KU1_PRO = "KU1 Pro"
    private const val MONSTER_ET1 = "Monster ET1"

    private const val GRC_LIVE = "GRC_LIVE"
    private const val GRC_LIVE_G = "GRC_LIVE_G"
    private const val GRC_STYLE = "GRC_STYLE"
    private const val GRC_WAY = "GRC_WAY"
    private const val MC11 = "MC11"
    private const val MOTIVE_6C_PRO = "Motive 6C Pro"
    private const val HVT02 = "HVT02"
    private const val HK85 = "HK85"

    private const val PALL_S_ONE_PLUS = "PALL S ONE PLUS"
    private const val F3_LE = "F3_LE"
    private const val METANEBULAS = "MetaNebulas"
    private const val BSW015 = "BSW015"

    private const val AWSR10 = "AWSR10"
    private const val L1 = "L1"
    private const val L2 = "L2"
    private const val EDYSON3 = "Edyson3"
    private const val EDYSON_3 = "Edyson 3"

    private const val HK40 = "HK40"

    /**
     * Public firmware-flag values. Most of them also appear as literals compared with
     * mFirmwareFlag in mDeviceImage, isSupportNoDisturbTimeSettings and mSupportLanguageSelect,
     * and those getters do not read these constants.
     */
    const val R9_FLS_HR = "R9_FLS_HR"
    const val R4_DAEWOO = "R4_DAEWOO"
    const val R4_T_TCRD = "R4_T_TCRD"
    const val F2R_SMARTR = "F2R_SMARTR"
    const val F6_V3_IGNITE_S3 = "F6_V3_64M_Ignite_S3"

    /**
     * PARIGI_FLAG and the private PARIGI below hold the same text because it serves as both a
     * firmware flag and a BLE name. getMAlarmWithTag requires both to equal it at once, and
     * mDeviceImage and getConfirmBindImage match it as a name.
     */
    const val PARIGI_FLAG = "PARIGI"
    private const val PARIGI = "PARIGI"

    /**
     * These are the keys of the comma-separated string built by mSupportStatusFunction. That
     * getter writes the same text as literals, so a value changed here would no longer match its
     * output.
     */
    const val HEART_RATE = "heart_rate"
    const val BLOOD_PRESSURE = "blood_pressure"
    const val BLOOD_OXYGEN = "blood_oxygen"
    const val PRESSURE = "pressure"
    const val HRV = "hrv"
    const val BLOOD_GLUCOSE = "blood_glucose"

    /**
     * mExerciseCourseType returns only the values of NONE (0) and COACHING (1). No getter in this
     * object returns EXERCISE_COURSE_EASY.
     */
    const val EXERCISE_COURSE_NONE = 0
    const val EXERCISE_COURSE_COACHING = 1
    const val EXERCISE_COURSE_EASY = 2

    /**
     * Backlight start codes that getBackLightStartValue returns for devices whose backlight
     * choices differ from the plain list. Each is a distinct integer equal to none of ZERO, THREE,
     * FIVE or EIGHT, so callers can tell every case apart by value. Each one is paired with one
     * array in mSupportBackLightTimeArrays.
     */
    const val FIVE_10_15_20 = 101520
    const val FIVE_5_10_15_20 = 5101520
    const val FIVE_5_10_15_20_30 = 510152030
    const val FIVE_5_8_10_15 = 581015
    const val FIVE_0_5_10_15 = 51015

    /**
     * Firmware-flag values. The text of E_LAND is checked as a literal in mRequireReadNoDisturb
     * and getMAlarmWithTag, and the text of GEOZON_NEW is checked in mDeviceImage.
     */
    const val E_LAND = "E_LAND"
    const val GEOZON_NEW = "Geozon_new"

    private const val G26 = "G26"
    private const val R13 = "R13"

    private const val EXPLOR_LE = "Explor_LE"
    private const val EXPLORE_LE = "Explore_LE"
    private const val F5 = "F5"
    private const val AWS115 = "AWS115"
    private const val L8_LE = "L8_LE"
    private const val INFINITY = "infinity"

    private const val FIT_GO_R1 = "FIT GO R1"

    private const val GT01_LE = "GT01_LE"
    private const val GT04_LE = "GT04_LE"

    private const val MAREA_31 = "MAREA 31"
    private const val CGWATCH_CLASSIC = "CGWatch Classic"
    private const val CGWATCH_SPORT = "CGWatch Sport"
    private const val CONEKT_RACE_1I = "CONEKT Race 1i"
    private const val ALTSWAT1BLK = "ALTSWAT1BLK"
    private const val ARMODD_SIL3GPS = "ARMODD Sil3GPS"

    private const val OPTIMA = "OPTIMA"
    private const val ALTSWAT2BLK = "ALTSWAT2BLK"
    private const val AUKEY_SW_1 = "AUKEY SW-1"
    private const val IGNITE_S3 = "Ignite S3"
    private const val POWER_G1 = "POWER G1"
    private const val REDLEMON_BT_LE = "Redlemon BT_LE"
    private const val CURREN_S1 = "CURREN S1"
    private const val CURREN_R2S = "CURREN R2S"
    private const val CURREN_R3_PRO = "CURREN R3 PRO"
    private const val GIZFIT_910_PRO = "GIZFIT 910 PRO"
    private const val GIZFT_910_PRO = "GIZFT 910 PRO"
    private const val A8_ULTRA_ = "A8 Ultra"
    private const val KRONOS_X4 = "Kronos X4"
    private const val KRONOS_X1 = "Kronos X1"
    private const val KRONOS_X2 = "Kronos X2"
    private const val PROWATCH_M18 = "ProWatch-M18"
    private const val PROWATCH_B18 = "ProWatch-B18"
    private const val KUMI_K17 = "KUMI K17"
    private const val GX_2 = "GX-2"
    private const val KRONOS_OPTIMUM = "KRONOS OPTIMUM"
    private const val KRONOS_ULTIMATE = "KRONOS ULTIMATE"
    private const val KRONOS_EVOLUTION = "KRONOS EVOLUTION"
    private const val M9019G = "M9019G"
    private const val M9030 = "M9030"
    private const val AWSF6 = "AWSF6"
    private const val IK_W55 = "IK-W55"
    private const val F3C = "F3C"
    private const val AM05 = "AM05"
    private const val R10_PRO = "R10 Pro"
    private const val AFTWS = "AFTWS-0521_LE"
    private const val JETE_AM1 = "JETE-AM1"
    private const val JETE_AM2 = "JETE-AM2"
    private const val AMPM_215 = "AMPM-215"
    private const val AMPM_216 = "AMPM-216"
    private const val AMPM_217 = "AMPM-217"
    private const val AMPM_218 = "AMPM-218"
    private const val CB_ATLAS = "CB-ATLAS"
    private const val CB_ORBIT = "CB-ORBIT"
    private const val ITIME = "ITIME"
    private const val MAGNUS = "magnus"

    private const val OLIKE_OW_W4 = "OLIKE OW-W4"
    private const val OLIKE_OW_W2 = "OLIKE OW-W2"

    private const val AEROSMART_F = "Aerosmart F"
    private const val AEROSMART_R = "Aerosmart R"
    private const val AT803T = "AT803T"
    private const val AT806 = "AT806"
    private const val GARETT_V10 = "GARETT_V10"
    private const val GARETT_V12 = "GARETT_V12"

    private const val SENTURON = "Senturon"
    private const val V1 = "V1"
    private const val V2 = "V2"
    private const val V8 = "V8_LE"
    private const val YH04 = "YH04"
    private const val ZH02 = "ZH02"
    private const val Y1 = "Y1"
    private const val Y2 = "Y2"
    private const val Y3 = "Y3"
    private const val T95_PRO = "T95 Pro"
    private const val W9 = "W9"
    private const val W01 = "W-01"
    private const val GOODCHOIS_6 = "GOODCHOIS 6"
    private const val TEMPUS_SW703 = "TEMPUS SW70.3"
    private const val TIME = "TIME"
    private const val TK78G = "TK78G"
    private const val YH03 = "YH03"
    private const val YH08 = "YH08"
    private const val YH12 = "YH12"
    private const val YH15 = "YH15"
    private const val X7 = "X7"
    private const val V61 = "V61"
    private const val Y96 = "Y96"
    private const val AKINU_J = "Akinu J"
    private const val SX24_PRO_LE = "SX24 Pro_LE"
    private const val X29 = "X29"
    private const val SW300 = "SW300"
    private const val SW250 = "SW250"
    private const val T97 = "T97"
    private const val YF120 = "YF120"
    private const val SW_700 = "SW-700"
    private const val _86 = "86"
    private const val _INFINITY = "Infinity"
    private const val SMART_TIME = "smart time"
    private const val SECTOR = "SECTOR S-01"
    private const val SECTOR_S_03_PRO = "SECTOR S-03 PRO"
    private const val UP_SMART_ACTIVE = "UP! Smart Active"
    private const val UP_SMART_CONNECT_LE = "UP! Smart Connect_LE"
    private const val SW37_LE = "SW37_LE"
    private const val SMA_Q3 = "SMA-Q3"
    private const val T18_K = "T18_K"
    private const val WATCH_A1 = "Watch A1"
    private const val THE_OUTDOOR_WATCH = "The Outdoor Watch"
    private const val S80_PRO = "S80 PRO"
    /**
     * Public because the same text is also a firmware flag. mSupportGirlCare compares
     * mFirmwareFlag with it as a literal, while SUPPORT_DEVICES lists it as a BLE name.
     */
    const val SMA_BP_PMC = "SMA_BP_6x_PMC"
    private const val UP_SLIM = "UP! S.Slim"
    private const val UP__SLIM = "UP! S. Slim"
    private const val TOUCHMATE_500 = "TOUCHMATE_500"
    private const val TT08 = "TT08"

    private const val SYNJONES = "Synjones"
    private const val T30_K = "T30_K"
    private const val URBAN_2X = "Urban 2X"
    private const val SW_2_PRO = "SW-2 PRO"
    private const val SW_2_ULTRA = "SW-2 Ultra"
    private const val URBAN3_PRO = "Urban3 pro"
    private const val URBAN_3_PRO = "Urban 3 pro"
    private const val X_AGE_BUZZ = "X-AGE BUZZ"
    private const val SMA_R5 = "SMA-R5"
    private const val SOUYIE_L1 = "SOUYIE L1"
    private const val SHAAIMU_EVOLVE = "Shaaimu Evolve"
    private const val S82_LE = "S82_LE"
    private const val SMA_F1RT = "SMA-F1RT"
    private const val G23036Y246 = "G23036Y246"
    private const val SMA_F2 = "SMA-F2"
    private const val SBT_1 = "SBT-1"
    private const val SB_305 = "SB-305"
    private const val SD_2 = "SD-2"
    private const val T80_LE = "T80_LE"
    private const val T88_LE = "T88_LE"
    private const val T8P_LE = "T88 Pro_LE"
    private const val URBAN_8X = "Urban 8X"
    private const val T68 = "T68"

    private const val URBAN_4X = "Urban 4X"
    private const val URBAN_6X = "Urban 6X"
    private const val ST_R11 = "ST R11"

    /**
     * TX_WA3V1_, TX_WA9V1_ and TX_WA10V1_ are prefixes too, each also written as a literal in
     * SUPPORT_DEVICE_NAME_PREFIXS.
     */
    private const val TX_WA3V1_ = "TX_WA3V1_"

    private const val TX_WA9V1_ = "TX_WA9V1_"

    private const val TX_WA10V1_ = "TX_WA10V1_"

    private const val CB06 = "CB06"
    private const val CB09 = "CB09"

    private const val TCRD_TGW1 = "TCRD_TGW1_LE"

    private const val TRXF_001 = "TRXF-001"

    private const val THORTON_GENI = "THORTON #Geni"
    private const val TRXF_002 = "TRXF-002"

    private const val ULTRA_K8 = "ultra k8"
    private const val TCRD_TBW1 = "TCRD_TBW1"
    private const val TYME_ELITE = "TYME ELITE"
    private const val TYME_JEWL = "TYME JEWL"
    private const val UBON_SW_81 = "UBON SW 81"
    private const val X_AGE_CLICK = "X-AGE CLICK"
    private const val SW_SPORT = "SW SPORT"
    private const val SW203 = "SW203"
    private const val TGP78 = "TGP78"
    private const val TICK_R1A = "TICK-R1A"
    private const val D10P = "D10P"
    private const val MERCURY_2 = "MERCURY_2"
    private const val S2_LE = "S2_LE"
    private const val N_GO = "N-GO"
    private const val W_ROUND = "W-Round"
    private const val SPUNK_PRO = "SPUNK PRO"
    private const val SPUNK = "SPUNK"
    private const val T9 = "T9"
    private const val ZEWA = "Zewa AT3"
    private const val ZEWA_SW1 = "Zewa SW1"
    private const val SMAWATCH = "smawatch"
    /**
     * In this object it appears only appended to TX_WA3V1_ in GOODIX_DEVICES. That list therefore
     * holds the joined text as one entry, and a name equal to TX_WA3V1_ alone does not match it.
     */
    const val ONGAN_W8050 = "كنغ ماستر"
    private const val ZEST_PRO = "ZEST PRO"
    private const val VIDIVE_SW1603 = "VIDIVE-SW1603"
    private const val VIDVIE_SW1603 = "VIDVIE-SW1603"
    private const val TICK_WSWE = "TICK-WSWE"
    private const val TICK_WSWD = "TICK-WSWD"
    const val DSC3 = "DSC3"
    private const val SPECTRE_AMO = "SPECTRE AMO"
    private const val SPORTY_1 = "SPORTY 1"
    const val MOONSTAR_M2 = "MOONSTAR M2"
    const val MERCURY_Q1000 = "MERCURY_Q1000"
    const val MERCURY_SPLIT = "MERCURY_S"
    const val JMWATCH = "JMWATCH"
    private const val SW07C = "SW07C"
    /**
     * THREE and ZERO are further start values from getBackLightStartValue: THREE for the SMA-F13
     * and F13J prototypes and ZERO for SMA-10G. ZERO shares its value with EXERCISE_COURSE_NONE
     * and KEY_NONE but is a separate constant.
     */
    const val THREE = 3
    const val ZERO = 0
    private const val SMA_R4 = "SMA-R4"
    private const val ZBOANK_R4 = "Zboank-R4"


    const val WEIGHT = "weight"
    const val TEMPERATURE = "temperature"
    private const val SMART_WATCH = "Smart Watch"

    /**
     * Public flag text. getMAlarmWithTag compares mFirmwareFlag with the same text as a literal,
     * whole-string only, so longer flags that merely begin with it do not match there.
     */
    const val SMART_WATCH_FLAG = "SmartWatch"
    const val SLEEP = "sleep"

    private const val SF_LITE = "SF Lite"
    /**
     * This is the same text as the firmware flag that mSupportGirlCare requires for the F1 name on
     * the SMA-F1RT prototype.
     */
    const val SMARTR_PHY  = "SmartR_Phy"
    private const val ZEUS_2_PRO = "ZEUS 2 PRO"

    private const val ZEST_FIT = "ZEST FIT"
    const val CK63 = "CK63"
    /**
     * CK16, S0501 and S0502 are read through these constants in GOODIX_DEVICES.
     */
    const val CK16 = "CK16"
    const val S0501 = "S0501"
    const val S0502 = "S0502"
    private const val SEEKEN_GRAVITY_N = "SEEKEN GRAVITY N"
    private const val SEEKEN_GRAVITY = "Seeken Gravity"

    private const val APOLLO = "Apollo"

    private const val ROADLOUD = "roadloud"
    private const val SEEKEN_GRAVITY_2 = "SEEKEN GRAVITY 2"

    private const val SPACEFIT_ = "SPACEFIT_"
    private const val G1_PRO = "G1 PRO"

    private const val CK65 = "CK65"

    private const val SPARK_WATCH_V1 = "Spark Watch V1"

    private const val ASPECT = "Aspect"

    private const val T78 = "T78"

    private const val BT400053 = "BT400053"

    private const val SENS5 = "SENS5"


    /**
     * Returns the first entry of SUPPORT_DEVICE_NAME_PREFIXS that the name starts with, or null
     * for a null name or no match; for example, "TX_WA9V1_1234" gives "TX_WA9V1_". The set keeps
     * insertion order and no entry is a prefix of another, so at most one entry can match today.
     * If an overlapping prefix were added, the order would decide which one is returned.
     */
    fun getSupportDeviceNamePrefix(name: String?): String? {
        return SUPPORT_DEVICE_NAME_PREFIXS.firstOrNull { name?.startsWith(it) == true }
    }

    /**
     * Uses the same match as getSupportDeviceNamePrefix, but for a non-null name, and returns the
     * matched prefix in place of the name or the name unchanged. For example, "TX_WA9V1_1234"
     * becomes "TX_WA9V1_", which is the key that exact-match whens such as mDeviceImage use, while
     * "R8" comes back as "R8".
     */
    fun getDeviceNameIfHasSupportPrefix(name: String): String {
        return SUPPORT_DEVICE_NAME_PREFIXS
            .firstOrNull { name.startsWith(it) } ?: name
    }

    /** 不显示语言选择弹框的固件标志 */
    private val noShowLanguageSelectPopFirmwareFlag by lazy {
        // Firmware flags for which isShowLanguageSetPop returns false. The list is built once on
        // first access and compared with mFirmwareFlag by exact equality, so the lower-case
        // INFINITY constant's text would not match.
        arrayListOf(
            _INFINITY,
        )
    }

    /** 不显示语言选择的固件标志 */
    private val noShowLanguageSelectFirmwareFlag by lazy {
        // Firmware flags that turn off mSupportLanguageSelect, but only through that getter's
        // platform branch. A device whose prototype is in the getter's own list still gets
        // language selection whatever its flag.
        arrayListOf(
            ROADLOUD,
        )
    }

    /**
     * 支持手表的设备名前缀
     * */
    val SUPPORT_DEVICE_NAME_PREFIXS = setOf(
        TX_WA3V1_,
        "MERCURY_",
        TX_WA9V1_,
        "PRIMIA_",
        TX_WA10V1_
        ,SPACEFIT_
    )

    /**
     * Exact BLE names, built once on first use. As a List, contains() scans every entry. Entries
     * such as TX_WA3V1_ and SPACEFIT_ are prefixes, so a full advertised name with a suffix
     * matches only after getDeviceNameIfHasSupportPrefix has reduced it. Some entries are literals
     * with no constant above.
     */
    val SUPPORT_DEVICES by lazy {
        listOf(
            SENTURON,
            V1,
            V2,
            V8,
            YH04,
            ZH02,
            "TBR41",
            "TBR42",
            "TBR45",
            "TBR46",
            Y1,
            Y2,
            Y3,
            X7,
            "W14",
            V61,
            Y96,
            AKINU_J,
            "W6 Core",
            SX24_PRO_LE,
            X29,
            SW300,
            "Y16",
            T97,
            YF120,
            "W26",
            SW_700,
            _INFINITY,
            SMART_TIME,
            SECTOR,
            UP_SMART_ACTIVE,
            SW37_LE,
            SMA_Q3,
            T18_K,
            WATCH_A1,
            THE_OUTDOOR_WATCH,
            S80_PRO,
            SMA_BP_PMC,
            UP_SLIM,
            UP__SLIM,
            TOUCHMATE_500,
            TT08,
            SYNJONES,
            T30_K,
            URBAN_2X,
            SW_2_PRO,
            SW_2_ULTRA,
            "Y15",
            URBAN3_PRO,
            X_AGE_BUZZ,
            SMA_R5,
            SOUYIE_L1,
            SHAAIMU_EVOLVE,
            "SMA_BP_6x_PMC-DE",
            S82_LE,
            SMA_F1RT,
            G23036Y246,
            SMA_F2,
            SBT_1,
            SD_2,
            T88_LE,
            URBAN_8X,
            T68,
            GOODCHOIS_6,
            URBAN_4X,
            URBAN_6X,
            ST_R11,
            TX_WA3V1_,
            TX_WA9V1_,
            TX_WA10V1_,
            CB06,
            CB09,
            TCRD_TGW1,
            TRXF_001,
            THORTON_GENI,
            TRXF_002,
            "ToTWatch-B09",
            ULTRA_K8,
            TCRD_TBW1,
            TYME_ELITE,
            TYME_JEWL,
            X_AGE_CLICK,
            SW_SPORT,
            SW203,
            TGP78,
            TICK_R1A,
            "Z3",
            D10P,
            "Z8",
            MERCURY_2,
            S2_LE,
            "SA-001",
            N_GO,
            "V5",
            W_ROUND,
            SPUNK_PRO,
            SPUNK,
            T9,
            ZEWA,
            ZEWA_SW1,
            SMAWATCH,
            VIDIVE_SW1603,
            VIDVIE_SW1603,
            TICK_WSWE,
            TICK_WSWD,
            DSC3,
            SPECTRE_AMO,
            SPORTY_1,
            "TRXF-001-B",
            "TRXF-002-B",
            "TRXF-003",
            MOONSTAR_M2,
            MERCURY_Q1000,
            "TYME WATCH 11",
            MERCURY_SPLIT,
            "TRXF-004",
            "TRXF-005",
            "STORMEE",
            JMWATCH,
            SW07C,
            "X-AGE MAX",
            "S4_LE",
            SPACEFIT_,
            G1_PRO,
            "X5",
            "W11",
            "TCRD_TGW1_ERA",
            CK65,
            SPARK_WATCH_V1,
            ASPECT,
            T78,
            BT400053,
            SENS5,
        )
    }

    /**
     * Every entry here is also in REALTE_SMA_DEVICES, which adds two more names; keep both lists
     * in step when adding such a device.
     */
    val REALTE_DEVICES by lazy {
        arrayListOf(
            SMA_R5,
            SMA_R4,
            ZBOANK_R4,
        )
    }

    /**
     * The three names of REALTE_DEVICES plus two spellings of the SW1603 name. Both spellings are
     * kept as separate entries because matching is exact.
     */
    val REALTE_SMA_DEVICES by lazy {
        arrayListOf(
            SMA_R5,
            SMA_R4,
            ZBOANK_R4,
            VIDIVE_SW1603,
            VIDVIE_SW1603,
        )
    }

    /**
     * Exact names, built once on first use. Several of them, such as Y2, Y3 and X29, are also in
     * SUPPORT_DEVICES, so one device can appear in both lists.
     */
    val GOODIX_DEVICES by lazy {
        arrayListOf(
            SMA_Q3,
            SD_2,
            Y2,
            Y3,
            "Z3",
            X29,
            T97,
            W9,
            "M6",
            "M7",
            ZEST_PRO,
            X_AGE_CLICK,
            TX_WA3V1_ + ONGAN_W8050,
            X_AGE_BUZZ,
            TYME_ELITE,
            SOUYIE_L1,
            Y96,
            CK16,
            S0501,
            S0502,
            W01,
        )
    }

    /**
     * A single-name list; like JL_DEVICES below, its entry also appears in SUPPORT_DEVICES.
     */
    val NORDIC_DEVICES by lazy {
        arrayListOf(
            "Z8",
        )
    }

    val JL_DEVICES by lazy {
        arrayListOf(
            "STORMEE",
        )
    }

    /**
     * Both caps are 5 and reach callers only through getMStockMax and getMSMSQuickReplyMax.
     */
    private val mStockMax = 5
    private val mSMSQuickReplyMax = 5

    // Maps the connected device's BLE name to its product image resource.
    val mDeviceImage: Int
        get() = when (BleCache.mBleName) {
            "IK-W55" -> R.drawable.f7
            "HiMate" -> R.drawable.r3h
            "HiWave" -> R.drawable.sma_r4
            "RS-9188" -> R.drawable.s03
            "GARETT_V10" -> R.drawable.r9
            "GARETT_V12" -> R.drawable.am05
            "PALL S ONE PLUS" -> R.drawable.f12pro
            "JR-FC1" -> R.drawable.fc1
            "JR-FC2" -> R.drawable.fc2_2
            "JR-FT1" -> R.drawable.f1rt
            "JR-FT5" -> R.drawable.ft5
            "JR-FT6" -> R.drawable.f12pro_2
            "JX621D" -> R.drawable.jx621d
            "RIRO WATCH W1" -> R.drawable.f13b_15
            "RIRO WATCH W2" -> R.drawable.r16
            "Active_LE" -> R.drawable.m5
            "MetaNebulas" -> R.drawable.am01j_2
            "UP! Smart Active" -> R.drawable.r7
            "TCRD_TGW1_LE" -> R.drawable.m7
            "LONDRA" -> R.drawable.sma_r5
            "M5S_LE" -> R.drawable.m5
            "M9019G" -> R.drawable.afwg0720_2
            "KUMI K17" -> R.drawable.r8
            "KUMI KU1" -> R.drawable.f3
            "MILANO" -> R.drawable.f1rt
            "Ignite S3" -> R.drawable.f6
            "MOTIVO" -> R.drawable.f7
            "beatXP Unbound Neo" -> R.drawable.am01j_5
            "S80 PRO" -> R.drawable.a8_7
            "eDiary Watch 1" -> R.drawable.f7
            "Explor_LE" -> R.drawable.m5
            "OPTIMA" -> R.drawable.b5c
            "FM PRO S" -> R.drawable.f7
            "FM PRO X" -> R.drawable.f12pro
            "FM U MAX" -> R.drawable.f13b_8
            "AUKEY SW-1" -> R.drawable.f7c_5
            "PARIGI" -> R.drawable.r3h
            "X-AGE BUZZ" -> R.drawable.f13b_2
            "TEMPUS SW70.3" -> R.drawable.afwg0720
            "R3 Pro" -> R.drawable.r3_pro
            "R6 Pro" -> if (BleCache.mFirmwareFlag == "R8_r6_pro_EBOHR") R.drawable.sma_r6_1 else R.drawable.sma_r6
            "Motive 5pro" -> R.drawable.f13b_2
            "S1 Pro" -> R.drawable.afwg0720
            "S82_LE" -> R.drawable.l9
            "smart time" -> R.drawable.f13b_2
            "SB-305" -> R.drawable.sma_r5_3
            "SMA-F2" -> R.drawable.sma_f2
            "SMA-Q3", "Q3" -> R.drawable.sma_q3
            "SMA-R4" -> R.drawable.sma_r4
            "SMA-R5" -> if (BleCache.mFirmwareFlag == "R5_Ben") R.drawable.sma_r5_2 else R.drawable.sma_r5
            "ST R11" -> R.drawable.r11
            "SW-700" -> R.drawable.r11_4
            "T80_LE" -> R.drawable.l9
            "T88_LE" -> R.drawable.t88
            "Spark Watch V1" -> R.drawable.r9_7
            "iTechGladiator2" -> R.drawable.ep01
            "ManCity" -> R.drawable.r9_6
            "ENFIT PRO" -> R.drawable.t9_2
            "TX_WA3V1_" -> R.drawable.sma_f2
            "TX_WA9V1_" -> R.drawable.v1
            "Core Ultra" -> R.drawable.f13b_17
            "GRC_LIVE_G" -> R.drawable.b9
            "ultra k8" -> R.drawable.f13b_2
            "SF Lite" -> R.drawable.sma_f2
            "TICK-WSWD" -> R.drawable.r11
            "TICK-WSWE" -> R.drawable.f6_2
            "KRONOS OPTIMUM" -> R.drawable.f13b_18
            "TRXF-001" -> R.drawable.a8
            "TRXF-002" -> R.drawable.r9_3
            "TICK-R1A" -> R.drawable.r9_4
            "SPUNK PRO" -> R.drawable.am05_7
            "Mixx S1" -> R.drawable.sma_f2
            "alt GOAT_ Phone" -> R.drawable.am01j_6
            "OMT E-Joy SE" -> R.drawable.f7
            "THORTON #Geni" -> R.drawable.f13b_2
            "OLIKE OW-W2" -> R.drawable.f7
            "OLIKE OW-W4" -> R.drawable.f7_2
            "SPECTRE AMO" -> R.drawable.r9_2
            "JETE-FR11" -> R.drawable.f13b_20
            "JETE-FR12" -> R.drawable.f13b_21
            "G-Stayer" -> if (BleCache.mFirmwareFlag == "Geozon_new") R.drawable.sma_w_f2 else R.drawable.sma_f2
            "Urban3 pro" -> {
                // One name, two images: only the exact firmware flag in this test picks f7_7, and
                // any other flag gives f7_6.
                if (BleCache.mFirmwareFlag == "Urban3_pro_KSIX") R.drawable.f7_7 else R.drawable.f7_6
            }
            "CURREN R3 PRO" -> R.drawable.r3_pro_4
            "ZEUS 2 PRO" -> R.drawable.r16_3
            "IGNITE-S2" -> R.drawable.f3r
            "Urban 2X" -> R.drawable.v1
            "Urban 4X" -> R.drawable.w9
            "Urban 6X" -> R.drawable.v2_2
            "Urban 8X" -> R.drawable.afwg0720
            "AWEI Watch" -> R.drawable.lc201
            "UBON SW 81" -> R.drawable.f6
            "Monster ET1" -> R.drawable.r9
            "magnus" -> R.drawable.f7c_4
            "T95 Pro" -> R.drawable.f13b_2
            "FIT GO R1" -> R.drawable.r10_2
            "SPORTY 1" -> R.drawable.r10_2
            "Aerosmart F" -> R.drawable.f6_5
            "Aerosmart R" -> R.drawable.r11
            "Redlemon BT_LE" -> R.drawable.r2
            "Motive 8 Ultra" -> R.drawable.f13b_2
            "ACTIVE 1" -> R.drawable.r7_active_1
            "Reloj M9014" -> R.drawable.sma_r4
            "CGWatch Sport" -> R.drawable.f13b_2
            "CURREN S1" -> R.drawable.f7c_2
            "F3 Plus" -> R.drawable.f13b_2
            "A8 Plus" -> R.drawable.f13b_2
            "F6 Plus" -> R.drawable.f13b_2
            "AMPM-215" -> R.drawable.b9_2
            "AMPM-216" -> R.drawable.sma_r6_2
            "AMPM-217" -> R.drawable.f6_7
            "AMPM-218" -> if (BleCache.mPrototype == "R3Pro") R.drawable.r3_pro_2 else R.drawable.r3h
            "FitShot Curl" -> R.drawable.r3_pro_3
            "FitShot Ease" -> R.drawable.f6
            "FitShot Zest" -> R.drawable.f6
            "CURREN R2S" -> R.drawable.r11_5
            "JETE-AM1" -> R.drawable.am01j_7
            "JETE-AM2" -> R.drawable.am05_8
            "smawatch" -> R.drawable.am05
            "A8 Ultra Pro" -> R.drawable.a8_9
            "CGWatch Classic" -> R.drawable.r9
            "SECTOR S-01" -> R.drawable.sector
            "GRC_STYLE" -> R.drawable.f17
            "The Outdoor Watch" -> R.drawable.r10
            "PLUTO SW250" -> R.drawable.f7_3
            "Smart Watch" -> if (BleCache.mPrototype == "F6") R.drawable.lc201 else R.drawable.lc302
            "MT05A_LE" -> R.drawable.m4
            "QUID Plus" -> R.drawable.r3_pro_3
            "Edyson3" -> R.drawable.f13a
            "DIZO Watch R2" -> R.drawable.am05_5
            "TOUCHMATE_500" -> R.drawable.f13b_2
            "QUO Plus" -> R.drawable.f7c
            "SW-2 PRO" -> R.drawable.r16_10
            "FM U PLUS" -> R.drawable.f17
            "ADYFHK IS8 ultra" -> R.drawable.f13b_2
            "ECK0-TECH" -> R.drawable.fa86
            "M9016 Pro" -> R.drawable.hvt01
            "FM SP U" -> R.drawable.am01j_4
            "FM SOUL" -> R.drawable.fc1
            "SECTOR S-03 PRO" -> R.drawable.s03
            "86" -> R.drawable.fa86
            "A7" -> R.drawable.a8
            "A8" -> R.drawable.a8
            "B1" -> R.drawable.f1rt
            "B2" -> R.drawable.sma_f2
            "B8" -> R.drawable.b5c
            "B9" -> R.drawable.b9
            "F1" -> R.drawable.f1rt
            "F2" -> if (BleCache.mFirmwareFlag == "F2R_SMARTR") R.drawable.sma_f2r else R.drawable.sma_f2
            "F3" -> if (BleCache.mPrototype == "T78") R.drawable.f6 else R.drawable.f3
            "F5" -> R.drawable.f7
            "F6" -> R.drawable.f6
            "F7" -> R.drawable.f7
            "F9" -> if (BleCache.mFirmwareFlag == "F9_64M_7789V3_P270") R.drawable.f9 else R.drawable.t9
            "G3" -> if (BleCache.mPrototype == "F6") R.drawable.g3 else R.drawable.s03
            "G4" -> R.drawable.r10
            "L1" -> R.drawable.r7_l1
            "L2" -> R.drawable.l2
            "M3" -> R.drawable.m3
            "R3" -> R.drawable.r3h
            "R4" -> R.drawable.sma_r4
            "R5" -> R.drawable.sma_r5
            "R6" -> R.drawable.sma_r6
            "R7" -> R.drawable.r7
            "R8" -> R.drawable.r8
            "R9" -> if (BleCache.mFirmwareFlag == "R9_LFC") R.drawable.r9_5 else R.drawable.r9
            "T9" -> R.drawable.f6
            "V1" -> R.drawable.v1
            "V2" -> R.drawable.v2
            "W9" -> R.drawable.w9
            "X7" -> R.drawable.a8_6
            "Y1" -> R.drawable.y1
            "Y2" -> R.drawable.y1
            "Y3" -> R.drawable.y3
            "A80" -> R.drawable.f13b_2
            "B9C" -> R.drawable.b9
            "F10" -> R.drawable.s03
            "F11" -> R.drawable.f11
            "F12" -> if (BleCache.mFirmwareFlag == "SmartWatch_F12") R.drawable.f13b_5 else R.drawable.f12
            "F13" -> R.drawable.f13
            "F17" -> R.drawable.f17
            "F1N" -> R.drawable.f1rt
            "F1R" -> R.drawable.f1rt
            "F23" -> R.drawable.a8_9
            "F24" -> R.drawable.f13b_2
            "F2C" -> R.drawable.sma_f2
            "F2D" -> R.drawable.sma_f2
            "F2K" -> R.drawable.f2k
            "F2R" -> R.drawable.sma_f2
            "F3B" -> R.drawable.f3
            "F3C" -> R.drawable.f3
            "F3R" -> R.drawable.f3r
            "F6J" -> R.drawable.f6
            "F7C" -> if (BleCache.mFirmwareFlag == "F7C_DK_SmartQWatch") R.drawable.lc201 else R.drawable.f7c
            "FC1" -> R.drawable.fc1
            "FC2" -> R.drawable.fc2
            "G16" -> R.drawable.g16
            "G26" -> R.drawable.r7
            "FT1" -> R.drawable.r8
            "GT5" -> R.drawable.r9
            "H56" -> R.drawable.h56
            "GT9" -> R.drawable.r16_7
            "IML" -> R.drawable.sma_f2
            "JR-" -> R.drawable.f1rt
            "K98" -> R.drawable.f13b_2
            "K99" -> R.drawable.f13b_11
            "N61" -> R.drawable.f1rt
            "Neo" -> R.drawable.sma_f2
            "PT1" -> R.drawable.sma_r4
            "PT2" -> R.drawable.r3h
            "R10" -> R.drawable.r10
            "R11" -> if (BleCache.mPrototype == "R11") R.drawable.r11 else R.drawable.r7
            "R12" -> R.drawable.r11
            "R13" -> R.drawable.k18
            "R15" -> R.drawable.r7
            "R16" -> R.drawable.r16
            "R3H" -> R.drawable.r3h
            "R7J" -> R.drawable.r7
            "R9J" -> R.drawable.r9
            "T68" -> R.drawable.k18_2
            "T78" -> R.drawable.f6
            "V61" -> R.drawable.k18
            "X29" -> R.drawable.nd08
            "Y96" -> R.drawable.f13b_19
            "AM01" -> R.drawable.v2
            "AM05" -> R.drawable.am05
            "AM06" -> R.drawable.am05_4
            "AM07" -> R.drawable.am05
            "AM08" -> R.drawable.am08
            "AW12" -> R.drawable.k18
            "AW28" -> R.drawable.k18_4
            "Air8" -> R.drawable.a8_3
            "CJ08" -> R.drawable.s03
            "DV05" -> R.drawable.r16_2
            "DV06" -> R.drawable.r16_4
            "DV08" -> R.drawable.r16_6
            "F13A" -> R.drawable.f13a
            "F13B" -> R.drawable.f13b_2
            "F13S" -> R.drawable.f13
            "F1RT" -> R.drawable.f1rt
            "FM U" -> R.drawable.f13b
            "FW47" -> R.drawable.fw47
            "GT02" -> R.drawable.f1rt
            "GT03" -> R.drawable.gt_03
            "GX-2" -> R.drawable.r7
            "HK27" -> R.drawable.am01j
            "HK40" -> R.drawable.a8_8
            "HK85" -> R.drawable.am05
            "HK95" -> R.drawable.am08
            "HW33" -> R.drawable.hw33
            "HX08" -> R.drawable.r16_8
            "IS07" -> R.drawable.k18_5
            "IS08" -> R.drawable.f13b_3
            "IS10" -> R.drawable.f13b_7
            "KUBE" -> R.drawable.f6_4
            "LANE" -> R.drawable.f1rt_lane
            "LG19" -> R.drawable.lg19t
            "MC11" -> R.drawable.y1
            "MK09" -> R.drawable.sma_r5
            "NWF5" -> R.drawable.f5
            "NWF6" -> R.drawable.f6
            "NY58" -> R.drawable.ny58
            "P270" -> R.drawable.f6_8
            "P280" -> R.drawable.r11_6
            "PA87" -> R.drawable.f7
            "PA89" -> R.drawable.r7
            "PW12" -> R.drawable.f7
            "PW13" -> R.drawable.r9
            "PW16" -> R.drawable.r11
            "R11S" -> R.drawable.r11
            "R4-T" -> R.drawable.sma_r4
            "R5-T" -> R.drawable.sma_r4
            "RC08" -> R.drawable.rc08
            "ROMA" -> R.drawable.t9
            "SD-2" -> R.drawable.nd08
            "TIME" -> R.drawable.r7_m_watch
            "TT08" -> R.drawable.f13b_4
            "W-01" -> R.drawable.sma_w_f2
            "YH03" -> R.drawable.f6
            "YH04" -> R.drawable.f6
            "YH08" -> R.drawable.a8_5
            "YH12" -> R.drawable.a8_4
            "YH15" -> R.drawable.k18_3
            "ZH02" -> R.drawable.sma_r5
            "bfit" -> R.drawable.sma_f2
            "CONEKT Race 1i" -> R.drawable.v1
            "UP! S.Slim" -> R.drawable.up_smart_watch
            "AM01J" -> R.drawable.am01j
            "AM01S" -> R.drawable.am01j
            "AM02J" -> R.drawable.am02j
            "AM02S" -> R.drawable.v2
            "AT806" -> R.drawable.b9
            "AWSF6" -> R.drawable.f6_3
            "CT-S2" -> R.drawable.s2
            "Capri" -> R.drawable.b9
            "DUBAI" -> R.drawable.r7
            "F3_LE" -> R.drawable.f3
            "FT1-1" -> R.drawable.r8
            "FXR 2" -> R.drawable.r10
            "FXS 2" -> R.drawable.t9_3
            "GT-03" -> R.drawable.gt_03
            "GT-M5" -> R.drawable.afwg0720
            "GT-S1" -> R.drawable.r16_7
            "HVT02" -> R.drawable.f6
            "ITIME" -> R.drawable.sma_f2
            "JX621" -> R.drawable.f13b_12
            "JX695" -> R.drawable.f13b_13
            "JX696" -> R.drawable.f13b_14
            "L8_LE" -> R.drawable.l9
            "L9_LE" -> R.drawable.l9
            "LG19T" -> R.drawable.lg19t
            "M4_LE" -> R.drawable.m4
            "M5_LE" -> R.drawable.m5
            "M7_LE" -> R.drawable.m7
            "M9014" -> R.drawable.r4_watch
            "M9015" -> R.drawable.r8
            "M9030" -> R.drawable.r9_1
            "OT-F2" -> R.drawable.f2_ot
            "OT-R3" -> R.drawable.r3_ot
            "OT-R4" -> R.drawable.r4_ot
            "OT-RL" -> R.drawable.r5_ot
            "PB Z5" -> R.drawable.r11
            "R1301" -> R.drawable.k18_6
            "R2_LE" -> R.drawable.r2
            "S2_LE" -> R.drawable.f3
            "SBT-1" -> R.drawable.f7c_3
            "SENS5" -> R.drawable.f13a
            "T18_K" -> R.drawable.t18
            "SPUNK" -> R.drawable.r16_9
            "T30_K" -> R.drawable.am05
            "SW07C" -> R.drawable.f13
            "SW203" -> R.drawable.r3h
            "SW250" -> R.drawable.f7_3
            "SW300" -> R.drawable.r11_2
            "TGP78" -> R.drawable.g16
            "TK78G" -> R.drawable.hw33
            "YF120" -> R.drawable.f12pro
            "ProWatch-B18" -> R.drawable.f13a
            "ProWatch-M18" -> R.drawable.am01j_3
            "G5 TALK" -> R.drawable.f6_9
            "SMA-F1RT" -> R.drawable.f1rt
            "infinity" -> R.drawable.f3_pro
            "Infinity" -> R.drawable.f13b_2
            "MERCURY_" -> R.drawable.sma_f2
            "X-AGE CLICK" -> R.drawable.f7
            "KU1 Pro" -> R.drawable.f6
            "d:smart" -> if (BleCache.mPrototype == "SMA-R7") R.drawable.r7j_dsmart else R.drawable.sma_r4
            "KRONOS ULTIMATE" -> R.drawable.am01j
            "KUMI KU1PRO" -> R.drawable.f3r
            "Exk Vip" -> R.drawable.f3_lh
            "VIDVIE-SW1603" -> R.drawable.lc201
            "ALTSWAT1BLK" -> R.drawable.f2_pro
            "ALTSWAT2BLK" -> R.drawable.f11
            "beatXP Vega X" -> R.drawable.am05
            "IGNITE PRO" -> R.drawable.f7
            "PRIMIA_" -> R.drawable.r9
            "TX_WA10V1_" -> R.drawable.v2
            "Kessaris" -> R.drawable.sma_f2
            "HK8Ultra" -> R.drawable.f13b_6
            "Rizto_R20" -> R.drawable.am05_6
            "Seeken Gravity" -> R.drawable.r10_3
            "Outdoor Watch" -> R.drawable.r10
            "KRONOS EVOLUTION" -> R.drawable.r16_11
            "HOCO GA10" -> R.drawable.f13
            "CB-ATLAS" -> R.drawable.s03_2
            "ARMODD Sil3GPS" -> R.drawable.b9_3
            "Watch A1" -> R.drawable.f3
            "CB-ORBIT" -> R.drawable.r7
            "TYME JEWL" -> R.drawable.r8
            "M WATCH" -> R.drawable.r7_m_watch
            "AFTWS-0521_LE" -> R.drawable.f3
            "MTS028_LE" -> R.drawable.mts028
            "FM SP ULTRA" -> R.drawable.am05_3
            "UP! Smart Connect_LE" -> R.drawable.r2
            "A8 Ultra" -> R.drawable.f13b_15
            "A8 ultra" -> R.drawable.f13b_15
            "NoiseFit Buzz" -> R.drawable.r10_n
            "Zewa AT3" -> R.drawable.b5c
            "Zewa SW1" -> R.drawable.f7
            "VIDIVE-SW1603" -> R.drawable.lc201
            "GRC_LIVE" -> R.drawable.b9
            "GRC_MAXX" -> R.drawable.am02j
            "P8 Pro_LE" -> R.drawable.p8
            "GRC_WAY" -> R.drawable.s03
            "GIZFT 910 PRO" -> R.drawable.f6
            "FM ONE MAX" -> R.drawable.r16_5
            "MAREA 31" -> R.drawable.g3_2
            "GT01_LE" -> R.drawable.r2_2
            "GT04_LE" -> R.drawable.m5_2
            "Fitme Spectre" -> R.drawable.r10
            "TCRD_TBW1" -> if (BleCache.mFirmwareFlag == "R4_T_TCRD") R.drawable.r4_tcrd else R.drawable.sma_r4
            "GRC_CLASSIC" -> R.drawable.am01j
            "KESSARIS" -> R.drawable.f2_pro
            "P8 ULTRA" -> R.drawable.f13b_2
            "i-Watch Classic" -> R.drawable.r9
            "R10 Pro" -> R.drawable.r10_pro
            "RIZTO R11" -> R.drawable.r11_7
            "Urban 3 pro" -> R.drawable.f7_4
            "W-Round" -> R.drawable.r16_8
            "SOUYIE L1" -> R.drawable.f13b_2
            "Senturon" ->
                 R.drawable.sma_f2
            "HW22 Pro_LE" -> R.drawable.f3
            "KUMI KU1S" -> R.drawable.sma_f2
            "UP! S. Slim" -> R.drawable.up_smart_watch
            "ZEST FIT" -> R.drawable.r7
            "ZEST PRO" -> R.drawable.t9_2
            "M9016_LE" -> R.drawable.hvt01
            "HONG KONG" -> R.drawable.b5c
            "iTIME F3 pro" -> R.drawable.f7_5
            "Shaaimu Evolve" -> R.drawable.a8_5
            "D-Chain" -> R.drawable.f1rt
            "GT WATCH PLUS" -> R.drawable.sma_f2
            "Polartec POLS11" -> R.drawable.r11_3
            "POWER G1" -> R.drawable.power_g1
            "HK--CSS" -> R.drawable.f7
            "Kronos X1" -> R.drawable.f7
            "Kronos X2" -> R.drawable.v1_x2
            "Kronos X4" -> R.drawable.f13b_2
            "i-Watch S2" -> R.drawable.f13b_10
            "SW-2 Ultra" -> R.drawable.am05
            "i-Watch Sport" -> R.drawable.f13b_2
            "LINSAY EX-10L" -> R.drawable.v5
            "LINSAY EX-11L" -> R.drawable.v3
            "SPACEFIT_" -> R.drawable.sma_f2
            "Redlemon BT" -> when (BleCache.mPrototype) {
                "SMA-F2", "SMA-F2R" -> R.drawable.sma_f2
                "F2R" -> R.drawable.f2r
                else -> R.drawable.sma_r5
            }
            "TYME ELITE" -> R.drawable.tyme_elite
            "AFWG0720" -> R.drawable.afwg0720
            "AFWG0721" -> R.drawable.afwg0720
            "FireBoltt 094" -> R.drawable.am05_2
            "IK-WSBB9" -> R.drawable.b9
            "Synjones" -> R.drawable.b5c
            "AWS115" -> R.drawable.b5c
            "AWSR10" -> R.drawable.r10
            "KUBE Pro" -> R.drawable.s03_3
            "AceFit" -> R.drawable.f7_2
            "Amazon" -> R.drawable.r3h
            "BSW013" -> R.drawable.r9
            "BSW015" -> R.drawable.f6
            "DCW-01" -> R.drawable.f12pro
            "F12Pro" -> R.drawable.f12pro
            "F18Pro" -> R.drawable.f18pro
            "F2 Pro" -> R.drawable.f2_pro
            "SX24 Pro_LE" -> R.drawable.f3
            "F3 Pro" -> R.drawable.f3_pro
            "F3D_LE" -> R.drawable.f3
            "F6 Pro" -> R.drawable.f13b_2
            "Edyson" -> R.drawable.f13b
            "POLAR SW300" -> R.drawable.r11_2
            "GIZFIT 910 PRO" -> R.drawable.f6
            "T88 Pro_LE" -> R.drawable.t88
            "EraOne" -> R.drawable.r10
            "FXS 2s" -> R.drawable.t9_4
            "Call Watch" -> R.drawable.f6
            "Edyson 3" -> R.drawable.f13a
            "NEW YORK" -> R.drawable.f6
            "HS4_LE" -> R.drawable.f3
            "HUFit1" -> R.drawable.sma_f2
            "HUFit2" -> R.drawable.r7
            "HUFit4" -> R.drawable.f7
            "HUFit5" -> R.drawable.f13b_2
            "HUFit6" -> R.drawable.r11
            "HX-H08" -> R.drawable.r8
            "SEEKEN GRAVITY 2" -> R.drawable.am02_2
            "SEEKEN GRAVITY N" -> R.drawable.f13b_9
            "HY-J05" -> R.drawable.a8_2
            "Zboank-R4" -> R.drawable.sma_r4

            // GPS watches whose image depends on the prototype
            "MS-GPSWATCH_LE", "SW37_LE" -> if (BleCache.mPrototype == "M4S") R.drawable.m4 else R.drawable.m7
            "M-GPS WATCH", "MC-GPSWATCH_LE", "Explore_LE", "FW37", "V8_LE",
            "Michelin_LE", "M5C-GPS WATCH", "HUFit3_LE" -> {
                // These names share one image chosen by prototype. "M6C" gives m6, "M4C" gives m4,
                // and every other prototype, such as "M7C" or an unbound one, gives m7.
                when (BleCache.mPrototype) {
                    "M6C" -> R.drawable.m6
                    "M4C" -> R.drawable.m4
                    else -> R.drawable.m7
                }
            }
            "SW SPORT", "AT803T" -> if (BleCache.mPrototype == "F2Pro") R.drawable.f2_pro else R.drawable.sma_f2

            else -> R.drawable.sma_q3
        }

    // Maps a device name to the resource id of its pairing confirmation image.
    @DrawableRes
    fun getConfirmBindImage(name: String?): Int {
        // This image is used for three names only. It is a different drawable from the
        // pic_pair_confirm fallback at the end, so a name without its own branch never gets this
        // one.
        val pairImage = R.drawable.pic_pair_confirm_2
        // Matches the whole name first; a null name or any name without a branch goes to the else
        // block, which retries by prefix. For example, "TX_WA9V1_1234" has no branch of its own,
        // so getSupportDeviceNamePrefix returns "TX_WA9V1_" and the result is v1_pair. "R8" has
        // neither a branch nor a prefix, so it gets pic_pair_confirm. Unlike mDeviceImage, this
        // takes the name as an argument instead of reading BleCache.
        return when (name) {
            "IK-W55" -> R.drawable.f6_pair
            "HiMate" -> R.drawable.r3h_pair
            "GARETT_V10" -> R.drawable.r9_pair
            "GARETT_V12" -> R.drawable.r9_pair
            "PALL S ONE PLUS" -> R.drawable.f12pro_pair
            "JR-FC1" -> R.drawable.fc_pair
            "JR-FC2" -> R.drawable.fc_pair
            "JR-FT1" -> R.drawable.sma_f2_pair
            "JR-FT5" -> R.drawable.f6_pair
            "JR-FT6" -> R.drawable.f12pro_pair
            "JX621D" -> R.drawable.a8_pair
            "RIRO WATCH W1" -> R.drawable.f13b_pair
            "Active_LE" -> R.drawable.m7_pair
            "MetaNebulas" -> R.drawable.v2_pair
            "TCRD_TGW1_LE" -> R.drawable.m7_pair
            "M5S_LE" -> R.drawable.m7_pair
            "KUMI KU1" -> R.drawable.f3_pair
            "MILANO" -> R.drawable.sma_f2_pair
            "Ignite S3" -> R.drawable.f6_pair
            "MOTIVO" -> R.drawable.f6_pair
            "beatXP Unbound Neo" -> R.drawable.r9_pair
            "S80 PRO" -> R.drawable.a8_pair
            "eDiary Watch 1" -> R.drawable.f6_pair_2
            "Explor_LE" -> R.drawable.m7_pair
            "OPTIMA" -> R.drawable.b5c_long_pair
            "FM PRO S" -> R.drawable.f6_pair_2
            "FM PRO X" -> R.drawable.f12pro_pair
            "FM U MAX" -> R.drawable.f13b_pair
            "AUKEY SW-1" -> R.drawable.f6_pair
            "PARIGI" -> R.drawable.r3h_pair
            "X-AGE BUZZ" -> R.drawable.f13b_pair
            "R6 Pro" -> R.drawable.r6_pair
            "Motive 5pro" -> R.drawable.a8_pair
            "S82_LE" -> R.drawable.m4_pair
            "smart time" -> R.drawable.f13b_pair
            "SMA-F2" -> R.drawable.sma_f2_pair
            "SMA-Q3" -> R.drawable.sma_q3_pair
            "T80_LE" -> R.drawable.m4_pair
            "T88_LE" -> R.drawable.f3_pair
            "Spark Watch V1" -> R.drawable.r9_pair
            "ManCity" -> R.drawable.r9_pair
            "ENFIT PRO" -> R.drawable.f6_pair
            "Core Ultra" -> R.drawable.a8_pair
            "GRC_LIVE_G" -> R.drawable.b9_pair
            "ultra k8" -> R.drawable.f13b_pair
            "SF Lite" -> R.drawable.sma_f2_pair
            "TICK-WSWE" -> R.drawable.f6_pair
            "KRONOS OPTIMUM" -> R.drawable.a8_pair
            "TRXF-001" -> R.drawable.a8_pair
            "TRXF-002" -> R.drawable.r9_pair
            "TICK-R1A" -> R.drawable.r9_pair
            "MS-GPSWATCH_LE" -> R.drawable.m7_pair
            "SPUNK PRO" -> R.drawable.r9_pair
            "Mixx S1" -> R.drawable.sma_f2_pair
            "JM iTOUCH Air 4" -> R.drawable.s4_pair
            "alt GOAT_ Phone" -> R.drawable.v2_pair
            "OMT E-Joy SE" -> R.drawable.f6_pair_2
            "THORTON #Geni" -> R.drawable.a8_pair
            "OLIKE OW-W2" -> R.drawable.f6_pair
            "OLIKE OW-W4" -> R.drawable.f6_pair
            "SPECTRE AMO" -> R.drawable.r9_pair
            "JETE-FR11" -> R.drawable.a8_pair
            "JETE-FR12" -> R.drawable.a8_pair
            "G-Stayer" -> R.drawable.sma_f2_pair
            "Urban3 pro" -> R.drawable.f6_pair
            "M-GPS WATCH" -> R.drawable.m7_pair
            "IGNITE-S2" -> R.drawable.f3_pair
            "Urban 2X" -> R.drawable.v1_pair
            "Urban 6X" -> R.drawable.v2_pair
            "MC-GPSWATCH_LE" -> R.drawable.m7_pair
            "AWEI Watch" -> R.drawable.f6_pair
            "SW37_LE" -> R.drawable.m7_pair
            "Monster ET1" -> R.drawable.r9_pair
            "magnus" -> R.drawable.f6_pair
            "T95 Pro" -> R.drawable.a8_pair
            "Aerosmart F" -> R.drawable.f6_pair
            "Redlemon BT_LE" -> R.drawable.m4_pair
            "Motive 8 Ultra" -> R.drawable.a8_pair
            "CGWatch Sport" -> R.drawable.a8_pair
            "CURREN S1" -> R.drawable.f6_pair
            "F3 Plus" -> R.drawable.a8_pair
            "A8 Plus" -> R.drawable.f13b_pair
            "F6 Plus" -> R.drawable.a8_pair
            "AMPM-215" -> R.drawable.b9_pair
            "AMPM-217" -> R.drawable.f6_pair
            "AMPM-218" -> R.drawable.r3h_pair
            "FitShot Ease" -> R.drawable.f6_pair
            "FitShot Zest" -> R.drawable.f6_pair
            "JETE-AM1" -> R.drawable.v2_pair
            "JETE-AM2" -> R.drawable.r9_pair
            "smawatch" -> R.drawable.r9_pair
            "A8 Ultra Pro" -> R.drawable.a8_pair
            "CGWatch Classic" -> R.drawable.r9_pair
            "SW SPORT" -> R.drawable.sma_f2_pair
            "GRC_STYLE" -> R.drawable.f17_pair
            "iTOUCH Air 4" -> R.drawable.s4_pair
            "PLUTO SW250" -> R.drawable.f6_pair
            "Smart Watch" -> pairImage
            "MT05A_LE" -> R.drawable.m4_pair
            "Edyson3" -> R.drawable.f6_pair
            "DIZO Watch R2" -> R.drawable.r9_pair
            "TOUCHMATE_500" -> R.drawable.a8_pair
            "QUO Plus" -> R.drawable.f6_pair
            "FM U PLUS" -> R.drawable.f17_pair
            "ADYFHK IS8 ultra" -> R.drawable.a8_pair
            "M9016 Pro" -> R.drawable.f6_pair
            "FM SP U" -> R.drawable.v2_pair
            "FM SOUL" -> R.drawable.fc_pair
            "SECTOR S-03 PRO" -> R.drawable.f6_pair
            "A7" -> R.drawable.f13b_pair
            "A8" -> R.drawable.a8_pair
            "B1" -> R.drawable.sma_f2_pair
            "B2" -> R.drawable.sma_f2_pair
            "B8" -> R.drawable.b5c_pair
            "B9" -> R.drawable.b9_pair
            "F1" -> R.drawable.sma_f2_pair
            "F2" -> R.drawable.sma_f2_pair
            "F3" -> R.drawable.f3_pair
            "F5" -> R.drawable.f6_pair
            "F6" -> R.drawable.f6_pair
            "F7" -> R.drawable.f6_pair
            "F9" -> R.drawable.f6_pair
            "G3" -> R.drawable.f6_pair
            "L2" -> R.drawable.f6_pair
            "M3" -> R.drawable.power_g1_pair
            "Q3" -> R.drawable.sma_q3_pair
            "R3" -> R.drawable.r3h_pair
            "R6" -> R.drawable.r6_pair
            "R9" -> R.drawable.r9_pair
            "S1" -> R.drawable.f3_pair
            "T9" -> R.drawable.f6_pair
            "V1" -> R.drawable.v1_pair
            "V2" -> R.drawable.v2_pair
            "X7" -> R.drawable.a8_pair
            "A80" -> R.drawable.a8_pair
            "B9C" -> R.drawable.b9_pair
            "F10" -> R.drawable.f6_pair
            "F11" -> R.drawable.f3_pair
            "F12" -> R.drawable.v2_pair
            "F13" -> R.drawable.sma_f2_pair
            "F17" -> R.drawable.f17_pair
            "F1N" -> R.drawable.sma_f2_pair
            "F23" -> R.drawable.a8_pair
            "F1R" -> R.drawable.sma_f2_pair
            "F24" -> R.drawable.a8_pair
            "F2C" -> R.drawable.sma_f2_pair
            "F2D" -> R.drawable.sma_f2_pair
            "F2K" -> R.drawable.sma_f2_pair
            "F2R" -> R.drawable.sma_f2_pair
            "F3B" -> R.drawable.f3_pair
            "F3C" -> R.drawable.f3_pair
            "F3R" -> R.drawable.f3_pair
            "F6J" -> R.drawable.f6_pair
            "F7C" -> R.drawable.f6_pair
            "FC1" -> R.drawable.fc_pair
            "FC2" -> R.drawable.fc_pair
            "G16" -> R.drawable.sma_f2_pair
            "GT5" -> R.drawable.r9_pair
            "H56" -> R.drawable.sma_f2_pair
            "IML" -> R.drawable.sma_f2_pair
            "JR-" -> R.drawable.sma_f2_pair
            "K98" -> R.drawable.a8_pair
            "K99" -> R.drawable.f13b_pair
            "N61" -> R.drawable.sma_f2_pair
            "Neo" -> R.drawable.sma_f2_pair
            "PT2" -> R.drawable.r3h_pair
            "R3H" -> R.drawable.r3h_pair
            "R9J" -> R.drawable.r9_pair
            "T68" -> R.drawable.pic_pair_confirm_3
            "T78" -> R.drawable.f6_pair
            "X29" -> R.drawable.nd08_pair
            "Y96" -> R.drawable.f13b_pair
            "AM01" -> R.drawable.v2_pair
            "AM05" -> R.drawable.r9_pair
            "AM06" -> R.drawable.r9_pair
            "AM07" -> R.drawable.r9_pair
            "AM08" -> R.drawable.am08_pair
            "Air3" -> R.drawable.s4_pair
            "Air4" -> R.drawable.s4_pair
            "Air8" -> R.drawable.a8_pair
            "F13A" -> R.drawable.f6_pair
            "F13B" -> R.drawable.f13b_pair
            "F13S" -> R.drawable.sma_f2_pair
            "F1RT" -> R.drawable.sma_f2_pair
            "FM U" -> R.drawable.a8_pair
            "FW37" -> R.drawable.m7_pair
            "GT02" -> R.drawable.sma_f2_pair
            "HK27" -> R.drawable.v2_pair
            "HK40" -> R.drawable.a8_pair
            "HK85" -> R.drawable.r9_pair
            "HK95" -> R.drawable.am08_pair
            "HW33" -> R.drawable.sma_f2_pair
            "IS08" -> R.drawable.a8_pair
            "IS10" -> R.drawable.a8_pair
            "KUBE" -> R.drawable.f6_pair
            "LANE" -> R.drawable.sma_f2_pair
            "LG19" -> R.drawable.lg19t_pair
            "NWF5" -> R.drawable.f6_pair
            "NWF6" -> R.drawable.f6_pair
            "NY58" -> R.drawable.sma_f2_pair
            "P270" -> R.drawable.f6_pair
            "PA87" -> R.drawable.f6_pair
            "PW12" -> R.drawable.f6_pair
            "PW13" -> R.drawable.r9_pair
            "RC08" -> R.drawable.f6_pair
            "ROMA" -> R.drawable.f6_pair
            "SD-2" -> R.drawable.nd08_pair
            "TT08" -> R.drawable.a8_pair
            "W-01" -> R.drawable.sma_f2_pair
            "YH03" -> R.drawable.f6_pair
            "YH04" -> R.drawable.f6_pair
            "YH08" -> R.drawable.a8_pair
            "YH12" -> R.drawable.a8_pair
            "YH15" -> R.drawable.pic_pair_confirm_3
            "bfit" -> R.drawable.sma_f2_pair
            "CONEKT Race 1i" -> R.drawable.v1_pair
            "AM01J" -> R.drawable.v2_pair
            "AM01S" -> R.drawable.v2_pair
            "AM02J" -> R.drawable.v2_pair
            "AM02S" -> R.drawable.v2_pair
            "AT806" -> R.drawable.b9_pair
            "AWSF6" -> R.drawable.f6_pair
            "CT-S2" -> R.drawable.sma_f2_pair_2
            "Capri" -> R.drawable.b9_pair
            "F3_LE" -> R.drawable.f3_pair
            "HVT02" -> R.drawable.f6_pair
            "ITIME" -> R.drawable.sma_f2_pair
            "JX621" -> R.drawable.a8_pair
            "JX695" -> R.drawable.a8_pair
            "JX696" -> R.drawable.f12pro_pair
            "L8_LE" -> R.drawable.m4_pair
            "L9_LE" -> R.drawable.m4_pair
            "LG19T" -> R.drawable.lg19t_pair
            "M4_LE" -> R.drawable.m4_pair
            "M5_LE" -> R.drawable.m7_pair
            "M7_LE" -> R.drawable.m7_pair
            "M9030" -> R.drawable.r9_pair
            "OT-F2" -> R.drawable.sma_f2_pair
            "OT-R3" -> R.drawable.r3h_pair
            "R2_LE" -> R.drawable.m4_pair
            "S2_LE" -> R.drawable.f3_pair
            "SBT-1" -> R.drawable.f6_pair
            "SENS5" -> R.drawable.f6_pair
            "T18_K" -> R.drawable.fc_pair
            "T30_K" -> R.drawable.r9_pair
            "SW07C" -> R.drawable.sma_f2_pair
            "SW203" -> R.drawable.r3h_pair
            "SW250" -> R.drawable.f6_pair
            "TGP78" -> R.drawable.sma_f2_pair
            "TK78G" -> R.drawable.sma_f2_pair
            "V8_LE" -> R.drawable.m7_pair
            "YF120" -> R.drawable.f12pro_pair
            "ProWatch-B18" -> R.drawable.f6_pair
            "ProWatch-M18" -> R.drawable.v2_pair
            "G5 TALK" -> R.drawable.f6_pair
            "SMA-F1RT" -> R.drawable.sma_f2_pair
            "infinity" -> R.drawable.f6_pair
            "Infinity" -> R.drawable.a8_pair_2
            "X-AGE CLICK" -> R.drawable.f6_pair_2
            "KU1 Pro" -> R.drawable.f6_pair
            "KRONOS ULTIMATE" -> R.drawable.v2_pair
            "KUMI KU1PRO" -> R.drawable.f3_pair
            "VIDVIE-SW1603" -> R.drawable.f6_pair
            "ALTSWAT1BLK" -> R.drawable.f3_pair
            "ALTSWAT2BLK" -> R.drawable.f3_pair
            "beatXP Vega X" -> R.drawable.r9_pair
            "IGNITE PRO" -> R.drawable.f6_pair
            "TX_WA10V1_" -> R.drawable.v2_pair
            "Kessaris" -> R.drawable.sma_f2_pair
            "HK8Ultra" -> R.drawable.f13b_pair
            "Rizto_R20" -> R.drawable.r9_pair
            "Michelin_LE" -> R.drawable.m7_pair
            "HOCO GA10" -> R.drawable.sma_f2_pair
            "CB-ATLAS" -> R.drawable.f6_pair
            "ARMODD Sil3GPS" -> R.drawable.b9_pair
            "Watch A1" -> R.drawable.f3_pair
            "AFTWS-0521_LE" -> R.drawable.f3_pair
            "MTS028_LE" -> R.drawable.mts028_pair
            "FM SP ULTRA" -> R.drawable.r9_pair
            "UP! Smart Connect_LE" -> R.drawable.m4_pair
            "A8 Ultra" -> R.drawable.a8_pair
            "A8 ultra" -> R.drawable.a8_pair
            "Zewa AT3" -> R.drawable.b5c_pair
            "Zewa SW1" -> R.drawable.f6_pair
            "VIDIVE-SW1603" -> R.drawable.f6_pair
            "M5C-GPS WATCH" -> R.drawable.m7_pair
            "GRC_LIVE" -> R.drawable.b9_pair
            "P8 Pro_LE" -> R.drawable.f3_pair
            "GRC_WAY" -> R.drawable.f6_pair
            "GIZFT 910 PRO" -> R.drawable.f6_pair
            "MAREA 31" -> R.drawable.f6_pair
            "GT01_LE" -> R.drawable.m4_pair
            "GT04_LE" -> R.drawable.m7_pair
            "iTOUCH Sport 4" -> R.drawable.pic_pair_confirm
            "GRC_CLASSIC" -> R.drawable.v2_pair
            "KESSARIS" -> R.drawable.f3_pair
            "P8 ULTRA" -> R.drawable.a8_pair
            "i-Watch Classic" -> R.drawable.r9_pair
            "Urban 3 pro" -> R.drawable.f6_pair
            "SOUYIE L1" -> R.drawable.a8_pair
            "Senturon" -> R.drawable.sma_f2_pair
            "HW22 Pro_LE" -> R.drawable.f3_pair
            "KUMI KU1S" -> R.drawable.sma_f2_pair
            "M9016_LE" -> R.drawable.f3_pair
            "HONG KONG" -> R.drawable.b5c_pair
            "iTIME F3 pro" -> R.drawable.f6_pair
            "Shaaimu Evolve" -> R.drawable.a8_pair
            "D-Chain" -> R.drawable.sma_f2_pair
            "GT WATCH PLUS" -> R.drawable.sma_f2_pair
            "POWER G1" -> R.drawable.power_g1_pair
            "HK--CSS" -> R.drawable.f6_pair
            "Kronos X1" -> R.drawable.f6_pair
            "Kronos X2" -> R.drawable.v1_pair
            "Kronos X4" -> R.drawable.f13b_pair
            "i-Watch S2" -> R.drawable.a8_pair
            "SW-2 Ultra" -> R.drawable.r9_pair
            "i-Watch Sport" -> R.drawable.f13b_pair
            "LINSAY EX-10L" -> pairImage
            "LINSAY EX-11L" -> pairImage
            "FireBoltt 094" -> R.drawable.r9_pair
            "IK-WSBB9" -> R.drawable.b9_pair
            "Synjones" -> R.drawable.b5c_long_pair
            "AT803T" -> R.drawable.sma_f2_pair
            "AWS115" -> R.drawable.b5c_pair
            "KUBE Pro" -> R.drawable.f6_pair
            "AceFit" -> R.drawable.f6_pair
            "Amazon" -> R.drawable.r3h_pair
            "BSW013" -> R.drawable.r9_pair
            "BSW015" -> R.drawable.f6_pair
            "DCW-01" -> R.drawable.f12pro_pair
            "iTOUCH Sport 4 SE" -> R.drawable.pic_pair_confirm
            "F12Pro" -> R.drawable.f12pro_pair
            "F18Pro" -> R.drawable.f12pro_pair
            "F2 Pro" -> R.drawable.f3_pair
            "SX24 Pro_LE" -> R.drawable.f3_pair
            "F3 Pro" -> R.drawable.f6_pair
            "F3D_LE" -> R.drawable.f3_pair
            "F6 Pro" -> R.drawable.f13b_pair
            "Edyson" -> R.drawable.f13b_pair
            "GIZFIT 910 PRO" -> R.drawable.f6_pair
            "T88 Pro_LE" -> R.drawable.f3_pair
            "Edyson 3" -> R.drawable.f6_pair
            "NEW YORK" -> R.drawable.f6_pair
            "HS4_LE" -> R.drawable.f3_pair
            "HUFit1" -> R.drawable.sma_f2_pair
            "HUFit4" -> R.drawable.f6_pair_2
            "HUFit5" -> R.drawable.f13b_pair
            "SEEKEN GRAVITY N" -> R.drawable.a8_pair
            "HY-J05" -> R.drawable.a8_pair
            else -> {
                // No exact match: fall back to the supported device name prefix.
                when (getSupportDeviceNamePrefix(name)) {
                    "TX_WA3V1_" -> R.drawable.sma_f2_pair
                    "TX_WA9V1_" -> R.drawable.v1_pair
                    "MERCURY_" -> R.drawable.sma_f2_pair
                    "PRIMIA_" -> R.drawable.r9_pair
                    "SPACEFIT_" -> R.drawable.sma_f2_pair
                    else -> R.drawable.pic_pair_confirm
                }
            }
        }
    }

    // Computed properties that derive the supported-status list and the schedule
    // and no-disturb settings from the current data keys, prototype and BLE name.
    val mSupportStatusFunction: String
        get() {
            // The keys are read once, so every check below sees the same collection.
            val mDataKeys = BleCache.mDataKeys
            // No data keys yet: report the default heart rate and sleep pair, plus weight when the
            // project shows it.
            return if (mDataKeys.isEmpty()) {
                if (ProjectManager.isShowWeightStatus()) {
                    "heart_rate,sleep,weight"
                } else {
                    "heart_rate,sleep"
                }
            } else {
                // Entries are added in this fixed order whatever order the keys have. For keys
                // holding heart rate, sleep and temperature, with weight shown, the result is
                // "heart_rate,sleep,temperature,weight". If keys are present but none match and
                // weight is off, the result is an empty string, not the default pair.
                mutableListOf<String>().apply {
                    if (mDataKeys.contains(BleKey.HEART_RATE.mKey)) {
                        add("heart_rate")
                    }
                    if (mDataKeys.contains(BleKey.HRV.mKey)) {
                        add("hrv")
                    }
                    if (mDataKeys.contains(BleKey.BLOOD_PRESSURE.mKey)) {
                        add("blood_pressure")
                    }
                    if (mDataKeys.contains(BleKey.BLOOD_OXYGEN.mKey)) {
                        add("blood_oxygen")
                    }
                    if (mDataKeys.contains(BleKey.SLEEP.mKey)) {
                        add("sleep")
                    }
                    if (mDataKeys.contains(BleKey.TEMPERATURE.mKey)) {
                        add("temperature")
                    }
                    if (mDataKeys.contains(BleKey.PRESSURE.mKey)) {
                        add("pressure")
                    }
                    if (mDataKeys.contains(BleKey.BLOOD_GLUCOSE.mKey)) {
                        add("blood_glucose")
                    }
                    // Weight depends only on the project setting, never on the device keys.
                    if (ProjectManager.isShowWeightStatus()) {
                        add("weight")
                    }
                }.joinToString(",")
            }
        }

    // 0 for the listed prototypes (some only for certain BLE names), 5 otherwise.
    val mScheduleMax: Int
        get() = when (BleCache.mPrototype) {
            "REALTEK_GTM5",
            "JX621D",
            "Sport4",
            "R6_PRO_DK",
            "SMA-F1N",
            "A8_Ultra_Pro",
            "A7",
            "A8",
            "M3",
            "M4",
            "M6",
            "M7",
            "R2",
            "S4",
            "F17",
            "FC1",
            "FC2",
            "FT5",
            "GB1",
            "K18",
            "K30",
            "M4C",
            "M4S",
            "M5C",
            "M6C",
            "M7C",
            "R16",
            "R9J",
            "AM05",
            "AM08",
            "F13B",
            "HW01",
            "AM02J",
            "SMA-GTM5",
            "SMA-ND08",
            "SMA-B5CRT",
            "Match_S1",
            "F12Pro" -> 0

            "SMA-R5" -> if (BleCache.mBleName == "R6" ||
                BleCache.mBleName == "R6 Pro" ||
                BleCache.mBleName == "KUMI K17" ||
                BleCache.mBleName == "M9015" ||
                BleCache.mBleName == "FT1" ||
                BleCache.mBleName == "R8" ||
                BleCache.mBleName == "ZH02" ||
                BleCache.mBleName == "FT1-1" ||
                BleCache.mBleName == "HX-H08" ||
                BleCache.mBleName == "OT-RL" ||
                BleCache.mBleName == "TYME JEWL" ||
                BleCache.mBleName == "SB-305" ||
                BleCache.mBleName == "AMPM-216") 0 else 5

            "SMA-F3C" -> if (BleCache.mBleName == "F3B" ||
                BleCache.mBleName == "Watch A1") 0 else 5

            "F3" -> if (BleCache.mBleName == "F3D_LE" ||
                BleCache.mBleName == "L9_LE" ||
                BleCache.mBleName == "L8_LE" ||
                BleCache.mBleName == "T80_LE" ||
                BleCache.mBleName == "P8 Pro_LE" ||
                BleCache.mBleName == "AFTWS-0521_LE" ||
                BleCache.mBleName == "M9016_LE" ||
                BleCache.mBleName == "SX24 Pro_LE") 0 else 5

            "F7" -> if (BleCache.mBleName == "eDiary Watch 1") 0 else 5

            "R9" -> if (BleCache.mBleName == "Monster ET1") 0 else 5

            "M7S" -> if (BleCache.mBleName == "MS-GPSWATCH_LE") 0 else 5

            "T78" -> if (BleCache.mBleName == "AceFit" ||
                BleCache.mBleName == "F7") 0 else 5

            "AM01J" -> if (BleCache.mBleName == "ProWatch-M18") 5 else 0

            "SMA-F1RT" -> if (BleCache.mBleName == "D-Chain") 0 else 5

            "SMA-SW01" -> if (BleCache.mBleName == "OPTIMA") 0 else 5

            else -> 5
        }

    /**
     * True for every prototype in the first list and false for any prototype not named, including
     * an empty one. The "SMA-F2R" branch is inverted: it is true for every name except the nine
     * listed, the same nine that getMRequireReadAlarm and mSupportWeatherForecast exclude for that
     * prototype. On "SMA-R4", the name "R4" is true only with the "E_LAND" firmware flag, while
     * "OT-R4" is true with any flag.
     */
    val mRequireReadNoDisturb: Boolean
        get() = when (BleCache.mPrototype) {
            "REALTEK_GTM5",
            "JX621D",
            "R10Pro",
            "Explorer",
            "SMA-R5",
            "SMA-R7",
            "SMA-V1",
            "Sport4",
            "SMA-F13",
            "SMA-F3R",
            "SMA_S03",
            "A8_Ultra_Pro",
            "A7",
            "A8",
            "F5",
            "F6",
            "R9",
            "S4",
            "V2",
            "V3",
            "V5",
            "W9",
            "Y1",
            "Y2",
            "Y3",
            "F11",
            "F12",
            "F17",
            "FC1",
            "FC2",
            "FT5",
            "K18",
            "K30",
            "R11",
            "R16",
            "R3H",
            "R3Q",
            "R9J",
            "T78",
            "AM01",
            "AM05",
            "AM08",
            "F13A",
            "F13B",
            "F13J",
            "HW01",
            "R11S",
            "AM01J",
            "AM02J",
            "F3-LH",
            "F2Pro",
            "R3Pro",
            "SMA-ND08",
            "SMA-ND09",
            "SMA-SW01",
            "SMA-B5CRT",
            "SMA-LG19T",
            "Match_S1",
            "SMA_FA_86",
            "SMA_MC_11",
            "F12Pro" -> true

            "SMA-F1" -> BleCache.mBleName == "F1" ||
                BleCache.mBleName == "V1"

            "SMA-R4" -> BleCache.mBleName == "GT03" ||
                (BleCache.mBleName == "R4" && BleCache.mFirmwareFlag == "E_LAND") ||
                BleCache.mBleName == "OT-R4"

            "SMA-F2R" -> !(BleCache.mBleName == "OT-F2" ||
                BleCache.mBleName == "MERCURY_" ||
                BleCache.mBleName == "GT WATCH PLUS" ||
                BleCache.mBleName == "Redlemon BT" ||
                BleCache.mBleName == "B2" ||
                BleCache.mBleName == "Senturon" ||
                BleCache.mBleName == "KUMI KU1S" ||
                BleCache.mBleName == "SPACEFIT_" ||
                BleCache.mBleName == "SW SPORT")

            "R10" -> BleCache.mFirmwareFlag != "noisefit_r10j_8080a"

            "F7" -> if (BleCache.mBleName == "eDiary Watch 1") false else true
            else -> false
        }

    // Checks that decide which features a connected product supports: no-disturb time settings,
    // read-alarm behaviour, alarm limits and alarm tags.
    fun isSupportNoDisturbTimeSettings(): Boolean {
        // Decides by BLE name alone, not by prototype. Names not listed defer to the device's own
        // report through isSupportNoDisturbSet, so listing a name here overrides that report in
        // either direction.
        return when (BleCache.mBleName) {
            "ENFIT PRO",
            "AWEI Watch",
            "A8 Plus",
            -> true


            "Smart Watch" -> BleCache.mFirmwareFlag == "SmartWatch_LC201_64M" || BleCache.mFirmwareFlag == "SmartWatch_lc302" || BleCache.mFirmwareFlag == "SmartWatch_LC201_64M_NOCALL"

            "L1" -> {
                true
            }

            "L2" -> {
                true
            }

            "R4" -> {
                // Like the "Smart Watch" branch above, this has no fallback. An "R4" with any
                // other firmware flag returns false even if the device reports no-disturb support,
                // because this branch never reaches isSupportNoDisturbSet.
                BleCache.mFirmwareFlag == "R4_DAEWOO"
            }
            "AM02S",
            "OT-F2",
            "OT-R3",
            "OT-R4",
            "OT-RL",
            "VIDVIE-SW1603",
            "VIDIVE-SW1603",
            "TCRD_TBW1",
            "RIZTO R11",
            -> {
                // Always true for these names, whatever the device reports.
                true
            }

            else -> {
                // For every unlisted name, the answer comes from the device's own support flag,
                // where only 1 means supported.
                isSupportNoDisturbSet()
            }
        }
    }

    /**
     * A prototype-keyed table, like mRequireReadNoDisturb. Prototypes not named, including an
     * empty one, return false.
     */
    fun getMRequireReadAlarm(): Boolean {
        return when (BleCache.mPrototype) {
            "REALTEK_GTM5", "JX621D", "R10Pro", "Explorer" -> {
                true
            }

            "SMA-F1" -> {
                // Only these two names qualify on this prototype; other SMA-F1 devices return
                // false.
                BleCache.mBleName == "F1" || BleCache.mBleName == "V1"
            }

            "SMA-R4" -> {
                // Includes the bare "R4" name with any firmware flag, unlike
                // mRequireReadNoDisturb, which needs the "E_LAND" flag for it.
                BleCache.mBleName == "OT-R4" || BleCache.mBleName == "R4" || BleCache.mBleName == "d:smart"
            }

            "SMA-R5" -> {
                // The first name checked equals the prototype's own text, so a device advertising
                // "SMA-R5" as its name qualifies.
                BleCache.mBleName == "SMA-R5" || BleCache.mBleName == "R6" || BleCache.mBleName == "LONDRA"
            }

            "SMA-F2R" -> {
                // True for every name except these nine. The comparisons are exact, so a name that
                // only starts with one of them, such as a longer MERCURY_ name, stays included.
                BleCache.mBleName != "OT-F2" && BleCache.mBleName != "MERCURY_" && BleCache.mBleName != "GT WATCH PLUS" &&
                        BleCache.mBleName != "Redlemon BT" && BleCache.mBleName != "B2" && BleCache.mBleName != "Senturon" &&
                        BleCache.mBleName != "KUMI KU1S" && BleCache.mBleName != "SPACEFIT_" && BleCache.mBleName != "SW SPORT"
            }

            "F3" -> {
                // Inverted for F3: every name except these three needs the alarm read.
                BleCache.mBleName != "F3_LE" && BleCache.mBleName != "F3D_LE" && BleCache.mBleName != "M9016_LE"
            }
            "SMA-V1", "Sport4", "SMA-10G", "SMA-F13",

            "SMA_S03", "A8_Ultra_Pro", "A7", "A8", "B9",
            "F5", "F6", "F7",
            "M3", "M4", "M6", "M7",
            "R9", "S2", "S4", "V2", "V3", "V5",
            "W9", "Y1", "Y2", "Y3",
            "F11", "F12", "F17", "F2K", "FC1", "FC2",
            "FT5", "K18", "K30", "M4C", "M4S",
            "M5C", "M6C", "M7C", "R10", "R11",
            "R16", "R3H", "R3Q", "R9J", "T78",
            "AM01", "AM05", "AM08", "F13A", "F13B", "F13J",
            "NY58", "HW01", "R11S", "AM01J", "AM02J",
            "F3-LH", "F2Pro", "R3Pro", "SMA-ND08", "SMA-ND09",

            "SMA-SW01", "SMA-B5CRT", "Match_S1", "SMA_FA_86", "SMA_MC_11",
            "F12Pro"
            -> {
                // Every prototype in the list above returns true, with no name or flag condition.
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Returns 5 whatever the prototype, even when none is set. isSupportAlarm tests this value
     * against zero, so a branch returning 0 would hide alarms for that prototype.
     */
    fun getMAlarmMax():Int{
        return when(BleCache.mPrototype){
            else -> 5
        }
    }

    /**
     * Returns 9 for every prototype.
     */
    fun getMMedicationAlarmMax():Int{
        return when(BleCache.mPrototype){
            else -> 9
        }
    }

    /**
     * 世界闹钟
     */
    fun getMWorldClockMax():Int{
        // Returns 5 for every prototype, including an empty one.
        return when(BleCache.mPrototype){
            else -> 5
        }
    }

    /**
     * Listed prototypes always tag alarms; "R3Q" depends on name and firmware flag together, and
     * every other prototype returns false. For example, prototype "R3Q" with name "R3" and flag
     * "SmartWatch" gives true, but the same name with any other flag gives false, while "SW203" is
     * true with any flag.
     */
    fun getMAlarmWithTag():Boolean{
        return when(BleCache.mPrototype){
            "JX621D", "A8_Ultra_Pro", "A7", "A8", "B9",
            "V2", "F11", "F12", "F17", "FC1",
            "FC2", "FT5", "K18", "K30", "R16",
            "AM01", "AM05", "AM08", "F13A", "F13B", "HW01",
            "AM01J", "AM02J",
            "SMA-B5CRT", "F12Pro",
            -> true

            "R3Q" -> {
                (BleCache.mFirmwareFlag == "E_LAND" && BleCache.mBleName == "OT-R3") ||
                        (BleCache.mFirmwareFlag == "SmartWatch" && BleCache.mBleName == "R3") ||
                        (BleCache.mFirmwareFlag == "PARIGI" && BleCache.mBleName == "PARIGI") ||
                        BleCache.mBleName == "SW203" ||
                        BleCache.mBleName == "AMPM-218"
            }

            else -> { false }
        }
    }

    /**
     * True for the listed prototypes. On the shared prototypes below only certain names qualify,
     * and on F7 every name except two. Each name branch builds a fresh list on every call and
     * tests exact membership.
     */
    val mSupportPeriodicHeartRateMonitoring: Boolean get() {
        return when (BleCache.mPrototype) {
            "JX621D",
            "Explorer",
            "SMA-F1",
            "SMA-F2",
            "SMA-V1",
            "R6_PRO_DK",
            "SMA-F13",
            "SMA-F1N",
            "SMA-F2D",
            "SMA-F2R",
            "SMA-F3C",
            "SMA-F3R",
            "A8_Ultra_Pro",
            "A7",
            "A8",
            "B9",
            "F1",
            "F3",
            "F5",
            "M3",
            "M4",
            "M6",
            "M7",
            "R2",
            "R9",
            "S2",
            "V2",
            "V3",
            "V5",
            "W9",
            "Y1",
            "Y2",
            "F12",
            "F17",
            "F2K",
            "F2R",
            "FC1",
            "FC2",
            "FT5",
            "K18",
            "K30",
            "M4C",
            "M4S",
            "M5C",
            "M6C",
            "M7C",
            "M7S",
            "R11",
            "R16",
            "R3H",
            "R3Q",
            "T78",
            "AM01",
            "AM05",
            "AM08",
            "F13A",
            "F13B",
            "F13J",
            "HW01",
            "NY58",
            "R11S",
            "AM01J",
            "AM02J",
            "F3-LH",
            "F2Pro",
            "SMA-F1RT",
            "SMA-GTM5",
            "SMA-B5CRT",
            "Match_S1",
            "SMA_FA_86",
            "SMA_MC_11",
            "F12Pro",
                -> true

            "SMA-R4" -> {
                // Only these four names qualify on SMA-R4; any other SMA-R4 device returns false.
                BleCache.mBleName in listOf(
                    "Zboank-R4", "R5-T",
                    "R4-T", "TCRD_TBW1"
                )
            }

            "SMA-R5" -> {
                // These are the same thirteen names that make mScheduleMax 0 on SMA-R5; other
                // SMA-R5 devices return false.
                BleCache.mBleName in listOf(
                    "R6", "R6 Pro",
                    "KUMI K17", "M9015",
                    "FT1", "R8",
                    "ZH02", "FT1-1",
                    "HX-H08", "OT-RL",
                    "TYME JEWL", "SB-305",
                    "AMPM-216"
                )
            }

            "SMA-R7" -> {
                // Three names on SMA-R7; the same three also sync contacts in
                // getMSupportSyncContact.
                BleCache.mBleName in listOf(
                    "MK09",
                    "TIME",
                    "M WATCH",
                )
            }

            "F6" -> {
                // F6 qualifies by name only, so a new F6 device needs its name added here to get
                // periodic heart rate monitoring.
                BleCache.mBleName in listOf(
                    "T9", "ROMA",
                    "UBON SW 81", "Smart Watch",
                    "F9", "Call Watch",
                    "ZEST PRO", "FXS 2",
                    "GIZFIT 910 PRO", "VIDIVE-SW1603",
                    "GIZFT 910 PRO", "VIDVIE-SW1603",
                    "KUBE", "YH03",
                    "ENFIT PRO", "YH04",
                    "P270", "AWEI Watch",
                )
            }

            "F7" -> {
                // Inverted: every F7 name except these two returns true.
                BleCache.mBleName !in listOf(
                    "HK--CSS",
                    "eDiary Watch 1",
                )
            }

            else -> false
        }
    }

    /**
     * Default state of the heart-rate monitoring switch. It is off only for the A8 prototype
     * carrying the IS08 or IS10 name, and on for everything else, including an unbound device.
     */
    fun getDefHeartRateMonitoringSwitch(): Boolean {
        return when {
            BleCache.mPrototype == "A8"
                    && (BleCache.mBleName == "IS08"
                    || BleCache.mBleName == "IS10"
                    ) -> false

            else -> true
        }
    }

    /**
     * Requires the device's temperature data key first, so a device without that key gets false
     * whatever its name. With the key, three names are excluded, "F7C" qualifies unless its
     * firmware flag is "F7C_notemperature", and every other name is true.
     */
    fun getMSupportPeriodicTemperatureMonitoring(): Boolean {
        return when {
            BleCache.mDataKeys.contains(BleKey.TEMPERATURE.mKey) -> {
                // Matched by exact BLE name, so a device whose name only resembles these keeps
                // temperature monitoring.
                when (BleCache.mBleName) {
                    "IK-W55",
                    "OLIKE OW-W2",
                    "OLIKE OW-W4" -> false

                    "F7C" -> BleCache.mFirmwareFlag != "F7C_notemperature"
                    else -> true
                }
            }

            else -> false
        }
    }

    /**
     * Read by isTimeAlarmIntegration. Most name rules here exclude names with !=, but SMA-F3C and
     * SMA-F1RT list the names allowed, so other devices on those two prototypes return false. On
     * "S4", "Air3" is always excluded, but "Air4" only when its firmware flag is "Air_SmartWatch".
     */
    val mSupportGirlCare: Boolean
        get() {
            when (BleCache.mPrototype) {
                "JX621D",
                "R10Pro",
                "Explorer",
                "SMA-R4",
                "SMA-V1",
                "Sport4",
                "R6_PRO_DK",
                "SMA-F13",
                "SMA-F2D",
                "SMA-F2R",
                "SMA-F3R",
                "A8_Ultra_Pro",
                "A7",
                "A8",
                "F1",
                "F5",
                "R9",
                "V2", "V3", "V5",
                "Y1", "Y2", "Y3",
                "F11", "F12", "F17", "F2R",
                "FC1", "FC2",
                "FT5",
                "K18",
                "K30",
                "R10",
                "R16",
                "R3H",
                "R3Q",
                "R9J",
                "AM01", "AM05", "AM08",
                "F13A", "F13B", "F13J",
                "HW01",
                "R11S",
                "AM01J",
                "AM02J",
                "F3-LH",
                "F2Pro",
                "SMA-ND09",
                "SMA-LG19T",
                "F12Pro"
                    -> return true
                "SMA-F1" -> return BleCache.mBleName != "F1R" && BleCache.mBleName != "LANE"
                "SMA-F2" -> return BleCache.mBleName != "W-01" && BleCache.mBleName != "TX_WA3V1_"
                "SMA-R5" -> return BleCache.mBleName != "AMPM-216"
                "SMA-R7" -> return BleCache.mBleName != "SECTOR S-01" && BleCache.mBleName != "GX-2"
                "SMA-F3C" -> return BleCache.mBleName == "F3C" || BleCache.mBleName == "KUMI KU1"
                "SMA_S03" -> return BleCache.mBleName != "SECTOR S-03 PRO"
                "B9" -> return BleCache.mBleName != "AMPM-215"
                "F6" -> return BleCache.mBleName != "AMPM-217"
                "F7" -> return BleCache.mBleName != "eDiary Watch 1"
                "S4" -> return !(BleCache.mBleName == "Air3" || (BleCache.mBleName == "Air4" && BleCache.mFirmwareFlag == "Air_SmartWatch"))
                "R11" -> return BleCache.mBleName != "SW-700"
                "T78" -> return BleCache.mBleName != "AceFit" && BleCache.mBleName != "F7"
                "R3Pro" -> return BleCache.mBleName != "AMPM-218"
                "SMA-F1RT" -> return BleCache.mBleName == "B1" || (BleCache.mFirmwareFlag == "SMA_BP_6x_PMC" && BleCache.mBleName == "F1R") ||
                        (BleCache.mFirmwareFlag == "SmartR_Phy" && BleCache.mBleName == "F1") || BleCache.mBleName == "MILANO" || BleCache.mBleName == "V1" || BleCache.mBleName == "GT02"
            }
            // Any prototype not matched above, including an empty one, has no girl care.
            return false
        }

    /**
     * OTA is allowed for every prototype except F3 and R2, including an empty prototype.
     */
    val mSupportOTA: Boolean
        get() {
            when (BleCache.mPrototype) {
                "F3", "R2"
                -> return false
            }
            return true
        }


    /**
     * Unlisted or empty prototypes fall through to true. On SMA-R5, nine names are excluded. FT1,
     * ZH02, FT1-1 and HX-H08 are not among them, although mScheduleMax and the heart-rate list
     * group them with those nine, so they keep realtime weather.
     */
    val mSupportWeatherRealtime: Boolean
        get() {
            when (BleCache.mPrototype) {
                "SMA-GTM5" -> return false
                "SMA-R5" ->
                    return BleCache.mBleName != "R6" &&
                            BleCache.mBleName != "R6 Pro" &&
                            BleCache.mBleName != "KUMI K17" &&
                            BleCache.mBleName != "M9015" &&
                            BleCache.mBleName != "R8" &&
                            BleCache.mBleName != "OT-RL" &&
                            BleCache.mBleName != "TYME JEWL" &&
                            BleCache.mBleName != "SB-305" &&
                            BleCache.mBleName != "AMPM-216"
                "F7" -> return BleCache.mBleName != "eDiary Watch 1"
                "R6_PRO_DK" -> return false
                "GB1" -> return false
            }
            return true
        }

    /**
     * Unlisted prototypes default to true, like the realtime getter. On SMA-F2R the excluded names
     * are the nine of getMRequireReadAlarm; on SMA-V1 four names lose the forecast, and on F3 six
     * "_LE" names do. For example, SMA-F2R with name "B2" gives false, and with "F2R" gives true.
     */
    val mSupportWeatherForecast: Boolean
        get() {
            when (BleCache.mPrototype) {
                "SMA-F2" -> return false
                "SMA-GTM5" -> return false
                "R3H" -> return false
                "R3Q" -> return false
                "SMA-F2R" -> return BleCache.mBleName != "OT-F2" &&
                        BleCache.mBleName != "MERCURY_" &&
                        BleCache.mBleName != "GT WATCH PLUS" &&
                        BleCache.mBleName != "Redlemon BT" &&
                        BleCache.mBleName != "B2" &&
                        BleCache.mBleName != "Senturon" &&
                        BleCache.mBleName != "KUMI KU1S" &&
                        BleCache.mBleName != "SPACEFIT_" &&
                        BleCache.mBleName != "SW SPORT"
                "SMA-F2D" -> return false
                "SMA-V1" ->
                    return BleCache.mBleName != "TX_WA9V1_" &&
                            BleCache.mBleName != "Kronos X2" &&
                            BleCache.mBleName != "CONEKT Race 1i" &&
                            BleCache.mBleName != "Urban 2X"

                "SMA-R5" ->
                    return BleCache.mBleName != "R6" &&
                            BleCache.mBleName != "R6 Pro" &&
                            BleCache.mBleName != "KUMI K17" &&
                            BleCache.mBleName != "M9015" &&
                            BleCache.mBleName != "R8" &&
                            BleCache.mBleName != "OT-RL" &&
                            BleCache.mBleName != "TYME JEWL" &&
                            BleCache.mBleName != "SB-305" &&
                            BleCache.mBleName != "AMPM-216"
                "F3" ->
                    return BleCache.mBleName != "MTS028_LE" &&
                            BleCache.mBleName != "T88_LE" &&
                            BleCache.mBleName != "T88 Pro_LE" &&
                            BleCache.mBleName != "HW22 Pro_LE" &&
                            BleCache.mBleName != "HS4_LE" &&
                            BleCache.mBleName != "S2_LE"
                "R6_PRO_DK" -> return false
                "GB1" -> return false
            }
            return true
        }

    /**
     * True if either kind of weather is available. R3H has no forecast, but its realtime value
     * defaults to true, so weather shows. SMA-GTM5, R6_PRO_DK and GB1 return false from both
     * getters, so weather is hidden for them.
     */
    val mSupportWeather: Boolean
        get() = mSupportWeatherRealtime || mSupportWeatherForecast
    /**
     * Reads mFirmwareRepairUrls on each access, so that list is built again every time this is
     * checked.
     */
    val mRequireFirmwareRepair: Boolean
        get() = BleCache.mPlatform == "Nordic" || BleCache.mPrototype == "R3Q" ||
                mFirmwareRepairUrls.isNotEmpty() || BleCache.mPlatform == "JL"
    /**
     * Non-empty only for one BLE name paired with one firmware flag. The same name with any other
     * flag gets an empty list, and then mRequireFirmwareRepair depends only on platform and
     * prototype.
     */
    val mFirmwareRepairUrls: List<String>
        get() = when (BleCache.mBleName) {
            "KUMI KU1S" -> if (BleCache.mFirmwareFlag == "KUMI_NewHRIC") listOf(
                "https://firmware.example/firmwareVersion/f2_NewHRIC_MP_repair_0.0.0.7.bin",
                "https://firmware.example/firmwareVersion/f2_NewHRIC_MP_repair_0.0.0.8.bin"
            ) else emptyList()
            else -> emptyList()
        }
    /**
     * Two groups joined by &&: first the platform test (with its flag exclusion) or any listed
     * prototype, then every name exclusion. So a device with prototype "F6" but the name "NY58" is
     * false, because the name exclusions apply after the platform or prototype has matched.
     */
    val mSupportLanguageSelect: Boolean
        get() = ((BleCache.mPlatform == "Realtek" &&
                !noShowLanguageSelectFirmwareFlag.contains(BleCache.mFirmwareFlag)) ||
                BleCache.mPrototype == "R10"
                || BleCache.mPrototype == "REALTEK_GTM5"
                || BleCache.mPrototype == "F6"
                || BleCache.mPrototype == "F7"
                || BleCache.mPrototype == "SMA-ND08"
                || BleCache.mPrototype == "SMA-ND09"
                || BleCache.mPrototype == "F3-LH"
                || BleCache.mPrototype == "Y3"
                || BleCache.mPrototype == "R10Pro"
                || BleCache.mPrototype == "R11"
                || BleCache.mPrototype == "R11S"
                || BleCache.mPrototype == "SMA_S03")
                &&
                // Devices excluded from language selection by BLE name
                !(BleCache.mBleName == "F6" && BleCache.mFirmwareFlag == "F6_V3_64M_Ignite_S3")
                && BleCache.mBleName != "NY58"
                && BleCache.mBleName != "RC08"
                && BleCache.mBleName != "AFWG0721"
                && BleCache.mBleName != "BSW015"

    // Device-capability checks keyed on the connected device's prototype, BLE name,
    // firmware flag and platform, as held by BleCache.
    val mSupportMusic: Boolean
        get() {
            // && binds tighter than ||, so the SMA-GTM5 and SMA-R5 terms carry their own name
            // conditions and every other term is a bare prototype test. SMA-R5 with "R6" is false,
            // while SMA-R5 with "R8" or "ZH02" is true, because this exclusion list leaves those
            // two out, unlike mScheduleMax's.
            if (BleCache.mPrototype == "SMA-LG19T" ||
                BleCache.mPrototype == "SMA-V1" ||
                BleCache.mPrototype == "REALTEK_GTM5" ||
                BleCache.mPrototype == "F6" ||
                BleCache.mPrototype == "JX621D" ||
                BleCache.mPrototype == "HW01" ||
                BleCache.mPrototype == "K18" ||
                BleCache.mPrototype == "K30" ||
                BleCache.mPrototype == "S4" ||
                BleCache.mPrototype == "R16" ||
                BleCache.mPrototype == "A7" ||
                BleCache.mPrototype == "A8" ||
                BleCache.mPrototype == "M5C" ||
                BleCache.mPrototype == "M6" ||
                BleCache.mPrototype == "M6C" ||
                BleCache.mPrototype == "B9" ||
                BleCache.mPrototype == "FC1" ||
                BleCache.mPrototype == "FC2" ||
                BleCache.mPrototype == "AM01" ||
                BleCache.mPrototype == "AM01J" ||
                BleCache.mPrototype == "AM02J" ||
                BleCache.mPrototype == "AM05" ||
                BleCache.mPrototype == "AM08" ||
                BleCache.mPrototype == "R2" ||
                BleCache.mPrototype == "Y1" ||
                BleCache.mPrototype == "R10" ||
                BleCache.mPrototype == "M7C" ||
                BleCache.mPrototype == "M4" ||
                BleCache.mPrototype == "W9" ||
                BleCache.mPrototype == "M4C" ||
                BleCache.mPrototype == "V5" ||
                BleCache.mPrototype == "FT5" ||
                BleCache.mPrototype == "V3" ||
                BleCache.mPrototype == "V2" ||
                BleCache.mPrototype == "SMA_S03" ||
                BleCache.mPrototype == "R9" ||
                BleCache.mPrototype == "F3" ||
                BleCache.mPrototype == "R3Q" ||
                BleCache.mPrototype == "Sport4" ||
                BleCache.mPrototype == "R3H" ||
                BleCache.mPrototype == "SMA-GTM5" && BleCache.mBleName != "S1 Pro" ||
                BleCache.mPrototype == "A8_Ultra_Pro" ||
                BleCache.mPrototype == "SMA-10G" ||
                BleCache.mPrototype == "T78" ||
                BleCache.mPrototype == "Y2" ||
                BleCache.mPrototype == "Y3" ||
                BleCache.mPrototype == "R10Pro" ||
                BleCache.mPrototype == "Explorer" ||
                BleCache.mPrototype == "SMA-F1" ||
                BleCache.mPrototype == "SMA-F2" ||
                BleCache.mPrototype == "SMA-R4" ||
                BleCache.mPrototype == "SMA-R7" ||
                BleCache.mPrototype == "SMA-F13" ||
                BleCache.mPrototype == "SMA-F1N" ||
                BleCache.mPrototype == "SMA-F2D" ||
                BleCache.mPrototype == "SMA-F2R" ||
                BleCache.mPrototype == "SMA-F3C" ||
                BleCache.mPrototype == "SMA-F3R" ||
                BleCache.mPrototype == "F1" ||
                BleCache.mPrototype == "F5" ||
                BleCache.mPrototype == "F7" ||
                BleCache.mPrototype == "M3" ||
                BleCache.mPrototype == "M7" ||
                BleCache.mPrototype == "F11" ||
                BleCache.mPrototype == "F12" ||
                BleCache.mPrototype == "F17" ||
                BleCache.mPrototype == "F2R" ||
                BleCache.mPrototype == "M4S" ||
                BleCache.mPrototype == "M7S" ||
                BleCache.mPrototype == "R11" ||
                BleCache.mPrototype == "R9J" ||
                BleCache.mPrototype == "F13A" ||
                BleCache.mPrototype == "F13B" ||
                BleCache.mPrototype == "F13J" ||
                BleCache.mPrototype == "R11S" ||
                BleCache.mPrototype == "F3-LH" ||
                BleCache.mPrototype == "F2Pro" ||
                BleCache.mPrototype == "R3Pro" ||
                BleCache.mPrototype == "SMA-F1RT" ||
                BleCache.mPrototype == "SMA-ND08" ||
                BleCache.mPrototype == "SMA-ND09" ||
                BleCache.mPrototype == "SMA_FA_86" ||
                BleCache.mPrototype == "SMA_MC_11" ||
                BleCache.mPrototype == "F12Pro" ||
                BleCache.mPrototype == "SMA-R5" && !(BleCache.mBleName == "R6" || BleCache.mBleName == "R6 Pro" || BleCache.mBleName == "KUMI K17" ||
                        BleCache.mBleName == "M9015" || BleCache.mBleName == "FT1" || BleCache.mBleName == "FT1-1" || BleCache.mBleName == "HX-H08"
                        || BleCache.mBleName == "OT-RL" || BleCache.mBleName == "TYME JEWL" || BleCache.mBleName == "SB-305"
                        || BleCache.mBleName == "AMPM-216")
            ) {
                return true
            }

            return false
        }

    val mSupportSleepQuality: Boolean
        get() {
            // Same precedence as mSupportMusic: the F3 term admits only eight names, the M7 term
            // excludes six, and every other term is a bare prototype test. For example, M7 with
            // "V8_LE" is false and with "M7_LE" is true, while F3 with "S2_LE" is false.
            if (BleCache.mPrototype == "SMA-R5" ||
                BleCache.mPrototype == "REALTEK_GTM5" ||
                BleCache.mPrototype == "SMA-LG19T" ||
                BleCache.mPrototype == "R9" ||
                BleCache.mPrototype == "M4" ||
                BleCache.mPrototype == "M4C" ||
                BleCache.mPrototype == "R2" ||
                BleCache.mPrototype == "M5C" ||
                BleCache.mPrototype == "M6C" ||
                BleCache.mPrototype == "M7C" ||
                BleCache.mPrototype == "M3" ||
                BleCache.mPrototype == "F3" && (
                        BleCache.mBleName == "F3D_LE"
                                || BleCache.mBleName == "MTS028_LE"
                                || BleCache.mBleName == "P8 Pro_LE"
                                || BleCache.mBleName == "AFTWS-0521_LE"
                                || BleCache.mBleName == "T88_LE"
                                || BleCache.mBleName == "T88 Pro_LE"
                                || BleCache.mBleName == "M9016_LE"
                                || BleCache.mBleName == "SX24 Pro_LE") ||
                BleCache.mPrototype == "F5" ||
                BleCache.mPrototype == "F6" ||
                BleCache.mPrototype == "F7" ||
                BleCache.mPrototype == "SMA-B5CRT" ||
                BleCache.mPrototype == "T78" ||
                BleCache.mPrototype == "M7" && !(BleCache.mBleName == "MC-GPSWATCH_LE" ||
                        BleCache.mBleName == "TCRD_TGW1_LE" ||
                        BleCache.mBleName == "V8_LE" ||
                        BleCache.mBleName == "Michelin_LE" ||
                        BleCache.mBleName == "Explore_LE" ||
                        BleCache.mBleName == "HUFit3_LE") ||
                BleCache.mPrototype == "SMA_S03" ||
                BleCache.mPrototype == "SMA-F1" ||
                BleCache.mPrototype == "SMA-F2" ||
                BleCache.mPrototype == "SMA-F1RT" ||
                BleCache.mPrototype == "SMA-R4" ||
                BleCache.mPrototype == "SMA-R7" ||
                BleCache.mPrototype == "SMA-V1" ||
                BleCache.mPrototype == "SMA-F13" ||
                BleCache.mPrototype == "SMA-F1N" ||
                BleCache.mPrototype == "SMA-F2D" ||
                BleCache.mPrototype == "SMA-F2R" ||
                BleCache.mPrototype == "SMA-F3C" ||
                BleCache.mPrototype == "SMA-F3R" ||
                BleCache.mPrototype == "SMA-GTM5" ||
                BleCache.mPrototype == "SMA-ND08" ||
                BleCache.mPrototype == "SMA-ND09" ||
                BleCache.mPrototype == "R3H" ||
                BleCache.mPrototype == "R3Q"
            ) {
                return true
            }

            return false
        }

    /**
     * Returns EXERCISE_COURSE_COACHING's value for SMA-10G and EXERCISE_COURSE_NONE's for every
     * other prototype, written as bare numbers.
     */
    val mExerciseCourseType: Int
        get() {
            if (BleCache.mPrototype == "SMA-10G") return 1

            return 0
        }

    /**
     * Returns 12 whatever the device.
     */
    val mCoachingMax: Int
        get() {
            BleCache.mPrototype
            return 12
        }

    /**
     * Returns 6 whatever the device.
     */
    val mCoachingSegmentMax: Int
        get() {
            BleCache.mPrototype
            return 6
        }

    /**
     * Returns an array resource id and mirrors getBackLightStartValue branch for branch. F13A with
     * three names pairs the seven array with FIVE_5_10_15_20; T78 with two names pairs six with
     * FIVE_5_8_10_15; SMA-F13 and F13J pair four with THREE. F6 "G5 TALK" pairs eight with
     * FIVE_10_15_20, AM05 "HK85" pairs ten with FIVE_5_10_15_20_30, S2 with two flags pairs five
     * with FIVE_0_5_10_15, and SMA-10G pairs backlight_time with ZERO. Change both getters
     * together.
     */
    val mSupportBackLightTimeArrays: Int
        get() {
            return when (BleCache.mPrototype) {
                "SMA-10G" -> R.array.backlight_time
                "F13A" -> {
                    // Three names, including both spellings with and without the space, get the
                    // seven array; getBackLightStartValue checks the same three.
                    if (BleCache.mBleName == "Edyson 3" || BleCache.mBleName == "Edyson3" || BleCache.mBleName == "SENS5")
                        R.array.backlight_time_seven
                    else
                        R.array.backlight_time_secondary
                }
                "T78" -> {
                    // Here "F7" is a BLE name on the T78 prototype, not the F7 prototype.
                    if (BleCache.mBleName == "AceFit" || BleCache.mBleName == "F7")
                        R.array.backlight_time_six
                    else
                        R.array.backlight_time_secondary
                }
                "SMA-F13" -> R.array.backlight_time_four
                "F13J" -> R.array.backlight_time_four
                "F6" -> {
                    if (BleCache.mBleName == "G5 TALK")
                        R.array.backlight_time_eight
                    else
                        R.array.backlight_time_secondary
                }
                "AM05" -> {
                    if (BleCache.mBleName == "HK85")
                        R.array.backlight_time_ten
                    else
                        R.array.backlight_time_secondary
                }
                "S2" -> {
                    // S2 picks its list by firmware flag, not by name.
                    if (BleCache.mFirmwareFlag == "S2_Girl" || BleCache.mFirmwareFlag == "S2_V2") R.array.backlight_time_five
                    else R.array.backlight_time_secondary
                }
                else -> if (BleCache.mPlatform == "MTK") R.array.backlight_time_three else R.array.backlight_time_secondary
            }
        }

    /**
     * Text for the zero backlight choice: S2 calls it "never" and every other prototype calls it
     * "off". Both strings are read from the app's resources on each access.
     */
    val getZeroText: String
        get() {
            return if (BleCache.mPrototype == "S2") {
                return Utils.getApp().getString(R.string.backlight_never)
            } else {
                return Utils.getApp().getString(R.string.off)
            }

        }

    /**
     * Start value of the backlight list, matched with the array from mSupportBackLightTimeArrays.
     * The fallback gives EIGHT on the one platform that also gets backlight_time_three, and FIVE
     * elsewhere; isSupportBackLong8 tests for EIGHT.
     */
    val getBackLightStartValue: Int
        get() {
            when (BleCache.mPrototype) {
                "F13A" -> {
                    if (BleCache.mBleName == "Edyson 3" || BleCache.mBleName == "Edyson3" || BleCache.mBleName == "SENS5")
                        return FIVE_5_10_15_20
                    else
                        return FIVE
                }
                "T78" -> {
                    if (BleCache.mBleName == "AceFit" || BleCache.mBleName == "F7")
                        return FIVE_5_8_10_15
                    else
                        return FIVE
                }
                "SMA-F13" -> {
                    // SMA-F13 and F13J both start at THREE and both use backlight_time_four.
                    return THREE
                }
                "F13J" -> {
                    return THREE
                }
                "F6" -> {
                    if (BleCache.mBleName == "G5 TALK")
                        return FIVE_10_15_20
                    else
                        return FIVE
                }
                "AM05" -> {
                    if (BleCache.mBleName == "HK85")
                        return FIVE_5_10_15_20_30
                    else
                        return FIVE
                }
                "S2" -> {
                    if (BleCache.mFirmwareFlag == "S2_Girl" || BleCache.mFirmwareFlag == "S2_V2") return FIVE_0_5_10_15
                    else return FIVE
                }
                "SMA-10G" -> {
                    // SMA-10G starts at ZERO, paired with the plain backlight_time array.
                    return ZERO
                }
                else -> return if (BleCache.mPlatform == "MTK") EIGHT else FIVE
            }
        }

    /**
     * Returns 5 on that same platform and 0 elsewhere; it tests only the platform, never the
     * prototype or name.
     */
    val getBackLightStatusChange: Int get() {
        return if (BleCache.mPlatform == "MTK") {
            5
        } else {
            0
        }
    }

    /**
     * 背光默认时间
     */
    fun getBackLightDefaultTime(): Int {
        // Returns 3 on that platform regardless of name. Elsewhere "G5 TALK" and "HK85" get 15 and
        // 10, in line with their own backlight lists, and every other device gets 5.
        return if (BleCache.mPlatform == "MTK") {
            3
        } else {
            when (BleCache.mBleName) {
                "G5 TALK" -> 15
                "HK85" -> 10
                else -> 5
            }
        }
    }

    /**
     * 是否显示数字功率
     * 默认显示
     */
    fun isShowPowerNum(): Boolean {
        // Six names never show the number, whatever the device reports. For the rest, it shows
        // only when the device's hide value is exactly 0, so any other value, such as 1 or 2,
        // hides it.
        if (BleCache.mBleName == "AFWG0720") return false
        if (BleCache.mBleName == "FW47") return false
        if (BleCache.mBleName == "S1 Pro") return false
        if (BleCache.mBleName == "GT-M5") return false
        if (BleCache.mBleName == "TEMPUS SW70.3") return false
        if (BleCache.mBleName == "Urban 8X") return false
        return BleCache.mHideDigitalPower == 0
    }

    /**
     * 是否显示防丢开关
     */
    fun isShowAntiLost(): Boolean {
        // Like the other flag readers that follow, this is true only for a stored value of exactly
        // 1; 0 or any other value means not shown or not supported.
        return BleCache.mShowAntiLostSwitch == 1
    }

    /**
     * 支持日期格式设置
     */
    fun isSupportDateFormat(): Boolean {
        return BleCache.mSupportDateFormatSet == 1
    }

    /**
     * 查找手表
     */
    fun isShowFindWatchItem(): Boolean {
        return BleCache.mSupportFindWatch == 1
    }

    /**
     * 经典蓝牙连接
     */
    fun isSupportChangeClassicBluetoothState(): Boolean {
        return BleCache.mSupportChangeClassicBluetoothState == 1
    }

    /**
     * APP运动
     */
    fun isSupportAppSport(): Boolean {
        return BleCache.mSupportAppSport == 1
    }

    /**
     * 温度单位切换
     */
    fun isSupportTemperatureUnit(): Boolean {
        return BleCache.mSupportTemperatureUnitSet == 1
    }

    /**
     * 喝水提醒开关
     */
    fun isSupportDrinkWaterSet(): Boolean {
        return BleCache.mSupportDrinkWaterSet == 1
    }

    /**
     * 洗手
     */
    fun isSupportWashSet(): Boolean {
        return BleCache.mSupportWashSet == 1
    }

    /**
     * 游戏设置
     */
    fun isSupportGameSet(): Boolean {
        // Needs both the "CT-S2" name and the "S2_V2" flag; the same name with any other flag has
        // no game settings.
        return BleCache.mBleName == "CT-S2" && BleCache.mFirmwareFlag == "S2_V2"
    }

    /**
     * 实时天气功能
     */
    fun getMSupportRequestRealtimeWeather(): Boolean {
        return BleCache.mSupportRequestRealtimeWeather == 1
    }

    /**
     * 血氧提醒
     */
    fun isSupportBloodOxyGenSet(): Boolean {
        return BleCache.mSupportBloodOxyGenSet == 1
    }

    /**
     * 支持HID
     */
    fun isSupportHID(): Boolean {
        return BleCache.mSupportHID == 1
    }

    /**
     * 支持ibeacon设置
     */
    fun isSupportIBeaconSet(): Boolean {
        return BleCache.mSupportIBeaconSet == 1
    }

    /**
     * 支持表盘ID
     */
    fun isSupportWatchFaceId(): Boolean {
        return BleCache.mSupportWatchFaceId == 1
    }

    /**
     * 是否支持JL运输模式
     */
    fun isSupportJLTransport(): Boolean{
        return BleCache.mSupportJLTransport == 1
    }

    fun isShowLanguageSetPop(): Boolean {
        // False only when the current firmware flag is on the no-show list.
        return !noShowLanguageSelectPopFirmwareFlag.contains(BleCache.mFirmwareFlag)
    }
    /**
     * 支持MacQrcode
     */
    fun isSupportMacQrcode(): Boolean {
        // Only this one name, matched exactly.
        return BleCache.mBleName == "HK--CSS"
    }

    /**
     * True for the name "LANE" on any prototype, and for any listed prototype whatever its name.
     * mFontRepairFileName and mFontRepairType give "LANE" its own file and type 0, while every
     * other device gets the default file and type 1.
     */
    fun getMSupportFontRepair(): Boolean{
        return BleCache.mBleName == "LANE" || BleCache.mPrototype == "R10" || BleCache.mPrototype == "REALTEK_GTM5"
                || BleCache.mPrototype == "SMA-ND08" || BleCache.mPrototype == "R9"
                || BleCache.mPrototype == "F7" || BleCache.mPrototype == "F6" || BleCache.mPrototype == "SMA-ND09"
                || BleCache.mPrototype == "Y1" || BleCache.mPrototype == "F3-LH" || BleCache.mPrototype == "V2"
                || BleCache.mPrototype == "T78"|| BleCache.mPrototype == "R3Pro"|| BleCache.mPrototype == "R10Pro"
                || BleCache.mPrototype == "Y2"|| BleCache.mPrototype == "F2Pro"|| BleCache.mPrototype == "B9"
                || BleCache.mPrototype == "F13J"|| BleCache.mPrototype == "R11"|| BleCache.mPrototype == "V5"
                || BleCache.mPrototype == "V3"|| BleCache.mPrototype == "Match_S1"|| BleCache.mPrototype == "SMA_FA_86"
                || BleCache.mPrototype == "SMA_S03"|| BleCache.mPrototype == "Y3"|| BleCache.mPrototype == "W9"|| BleCache.mPrototype == "R11S"|| BleCache.mPrototype == "Explorer"
                || BleCache.mPrototype == "F12"|| BleCache.mPrototype == "F2K" || BleCache.mPrototype == "F11"
                || BleCache.mPrototype == "F13A"|| BleCache.mPrototype == "F13B" || BleCache.mPrototype == "R9J"
                || BleCache.mPrototype == "AM01"|| BleCache.mPrototype == "A7" || BleCache.mPrototype == "A8"
                || BleCache.mPrototype == "AM01J" || BleCache.mPrototype == "F17" || BleCache.mPrototype == "S4"
                || BleCache.mPrototype == "AM02J" || BleCache.mPrototype == "S2" || BleCache.mPrototype == "HW01"
                || BleCache.mPrototype == "F12Pro" || BleCache.mPrototype == "K18" || BleCache.mPrototype == "AM05"
                || BleCache.mPrototype == "K30" || BleCache.mPrototype == "FC1" || BleCache.mPrototype == "FC2"
                || BleCache.mPrototype == "FT5" || BleCache.mPrototype == "R16" || BleCache.mPrototype == "A8_Ultra_Pro"
                || BleCache.mPrototype == "Sport4" || BleCache.mPrototype == "JX621D" || BleCache.mPrototype == "AM08"
    }

    /**
     * && binds tighter than ||, so three terms carry conditions. F6 qualifies unless the name is
     * "YH04" or the flag is "SmartWatch_LC201_64M_NOCALL"; one name qualifies only on SMA-R7; and
     * "Smart Watch" qualifies unless it has that same flag. An F6 device named "YH04" is false,
     * since no other term names it, and "Smart Watch" on F6 with that flag fails both the F6 term
     * and its own.
     */
    fun getMSupportSyncContact(): Boolean{
        return BleCache.mBleName == "F3R" || BleCache.mBleName == "KUMI KU1PRO" || BleCache.mBleName == "IGNITE-S2" || BleCache.mBleName == "R7" ||
                BleCache.mBleName == "G26" || BleCache.mBleName == "CB-ORBIT" || BleCache.mBleName == "MK09" ||BleCache.mBleName == "TIME" || BleCache.mBleName == "M WATCH"
                || BleCache.mBleName == "R10" || BleCache.mBleName == "SECTOR S-01" || BleCache.mBleName == "L1"  || BleCache.mPrototype == "F6" && BleCache.mBleName != "YH04" && BleCache.mFirmwareFlag != "SmartWatch_LC201_64M_NOCALL"
                || BleCache.mBleName == "DUBAI" || BleCache.mBleName == "R9" || BleCache.mBleName == "PRIMIA_" || BleCache.mBleName == "F13S" || BleCache.mPrototype=="T78" || BleCache.mBleName == "LG19T"
                || BleCache.mBleName == "ACTIVE 1" || BleCache.mBleName == "HUFit2" || BleCache.mBleName == "PA89" || BleCache.mBleName == "R7J" || BleCache.mBleName == "Fitme Spectre"
                || BleCache.mBleName == "FIT GO R1" || BleCache.mBleName == "SPORTY 1" || BleCache.mBleName == "NoiseFit Buzz" || BleCache.mBleName == "AWSR10" || BleCache.mBleName == "Y1"
                || BleCache.mBleName == "Exk Vip" || BleCache.mPrototype == "V2" || BleCache.mBleName == "Y3" || BleCache.mBleName == "R10 Pro"|| BleCache.mBleName == "BSW013"
                || BleCache.mBleName == "SW37_LE" || BleCache.mPrototype == "R11" || BleCache.mPrototype == "R11S" || BleCache.mPrototype == "V5"|| BleCache.mPrototype == "V3"
                || BleCache.mBleName == "d:smart" && BleCache.mPrototype == "SMA-R7"|| BleCache.mBleName == "R15"|| BleCache.mBleName == "UP! Smart Active" || BleCache.mBleName == "MS-GPSWATCH_LE" ||BleCache.mBleName == "SECTOR S-03 PRO" ||BleCache.mBleName == "KUBE Pro"
                ||BleCache.mBleName == "M7_LE" ||BleCache.mBleName == "Smart Watch" && BleCache.mFirmwareFlag != "SmartWatch_LC201_64M_NOCALL" ||BleCache.mBleName == "ZEST FIT"||BleCache.mBleName == "Seeken Gravity" ||BleCache.mBleName == "EraOne"
                ||BleCache.mBleName == "PW13" ||BleCache.mBleName == "FXR 2" ||BleCache.mPrototype == "F12"|| BleCache.mBleName == "M9030" || BleCache.mPrototype == "R9J" || BleCache.mBleName == "SPECTRE AMO"
                ||BleCache.mBleName == "CB-ATLAS" ||BleCache.mBleName == "TRXF-002" ||BleCache.mPrototype == "F13A" ||BleCache.mBleName == "GX-2" || BleCache.mPrototype == "F13B" || BleCache.mBleName == "G3"
                ||BleCache.mPrototype == "AM01" ||BleCache.mBleName == "TICK-R1A" ||BleCache.mPrototype == "A7" || BleCache.mPrototype == "A8" || BleCache.mPrototype == "AM01J" || BleCache.mPrototype == "AM02J" || BleCache.mPrototype == "F17"
                || BleCache.mBleName == "Spark Watch V1" || BleCache.mBleName == "GT5" || BleCache.mPrototype == "HW01" || BleCache.mPrototype == "F12Pro" || BleCache.mPrototype == "K18" || BleCache.mPrototype == "AM05"
                || BleCache.mPrototype == "K30" || BleCache.mPrototype == "FC1" || BleCache.mPrototype == "FC2" || BleCache.mBleName == "ManCity" || BleCache.mPrototype == "FT5"
                || BleCache.mPrototype == "R16" || BleCache.mBleName == "The Outdoor Watch" || BleCache.mBleName == "Outdoor Watch" || BleCache.mBleName == "i-Watch Classic" || BleCache.mBleName == "CGWatch Classic"
                || BleCache.mBleName == "GARETT_V10" || BleCache.mPrototype == "A8_Ultra_Pro" || BleCache.mBleName == "G4" || BleCache.mPrototype == "AM08" || BleCache.mBleName == "JX621D"
    }

    fun getMSupportSyncRecording(): Boolean {
        // Only the exact name "OPTIMA".
        return BleCache.mBleName == "OPTIMA"
    }
    fun getMSupportShowAllDataByCycling(): Boolean{
        // F3, R2, Y3, R3H and R3Q always return true; R10 and T78 only with one name each. Every
        // other prototype, including an empty one, returns false.
        when (BleCache.mPrototype) {
            "F3", "R2", "Y3","R3H", "R3Q" -> {
                return true
            }
            "R10" -> {
                return BleCache.mBleName=="Smart Watch"
            }
            "T78" ->{
                return BleCache.mBleName=="AceFit"
            }
            else -> {
                return false
            }
        }
    }
    /**
     * 腕部心率切换
     */
    fun isHrMonitoringStatue(enabled: Int): Boolean {
        // The meaning of the value is reversed on the platform tested first: there 0 means
        // monitoring is on, so enabled = 0 returns true. On any other platform, every non-zero
        // value returns true and 0 returns false.
        if (BleCache.mPlatform == "Goodix") {
            return enabled == 0
        }
        return enabled != 0
    }

    val mSupportCameraItem: Boolean get() {
        // Six names hide the camera entry; every other name, including an empty one, shows it.
        if(BleCache.mBleName == "S1"){
            return false
        }
        if(BleCache.mBleName == "F2K") return false //do not show this page in the f2k
        if(BleCache.mBleName == "F3B"){
            return false
        }
        if(BleCache.mBleName == "NY58"){
            return false
        }
        if(BleCache.mBleName =="CT-S2"){
            return false
        }
        if(BleCache.mBleName=="Watch A1"){
            return false
        }
        return true
    }

    /**
     * Do you support dials
     */
    val mSupportDialItem: Boolean
        get() {
            // "R6 Pro" supports dials only with the firmware flag that also picks the sma_r6_1
            // image in mDeviceImage; every other name supports them.
            return if (BleCache.mBleName == "R6 Pro") {
                BleCache.mFirmwareFlag == "R8_r6_pro_EBOHR"
            } else {
                true
            }
        }

    /**
     * Whether to show the FAQ entry
     */
    val mShowFaq: Boolean
        get() = when (BleCache.mBleName) {
            "OT-F2", "OT-R3" -> false
            else -> true
        }

    /**
     * Watch face type, with type 10 mapped to 19 on F13 and to 20 on F13S
     */
    val mUseFixWatchFaceType: Int
        get() = when (BleCache.mBleName) {
            "F13" -> {
                // Only type 10 is remapped: to 19 here and to 20 for F13S. toCustomizeDialActivity
                // and getMCustomizeDialLayoutResId treat 10, 19 and 20 alike, but they read
                // BleCache.mWatchFaceType directly rather than this getter. Every other name
                // returns the stored type unchanged.
                if (BleCache.mWatchFaceType == 10) {
                    19
                } else {
                    BleCache.mWatchFaceType
                }
            }
            "F13S" -> {
                if (BleCache.mWatchFaceType == 10) {
                    20
                } else {
                    BleCache.mWatchFaceType
                }
            }
            else -> BleCache.mWatchFaceType
        }

    /**
     * Whether SMS and call notifications are supported
     */
    val mSupportSMSAndCallNotification: Boolean
        get() = if (isSupportClassicBluetooth()) {
            // With a usable classic Bluetooth address, the answer depends on platform: two
            // platforms always, a third only for two names, and any other platform never.
            when (BleCache.mPlatform) {
                "Realtek" -> true
                "JL" -> true
                "MTK" -> BleCache.mBleName == "Michelin_LE" || BleCache.mBleName == "V8_LE"
                else -> false
            }
        } else {
            // Without a classic address, only S2, F2K and NY58 lack SMS and call notifications.
            // The same three prototypes are excluded by mSupportMessagePush, isShowShockItem,
            // mSupportSedentariness and hasCommonSettings.
            when (BleCache.mPrototype) {
                "S2" -> false
                "F2K" -> false
                "NY58" -> false
                else -> true
            }
        }

    /**
     * Do you support message push settings
     */
    val mSupportMessagePush: Boolean
        get() = when (BleCache.mPrototype) {
            "F2K" -> false
            "S2" -> false
            "NY58" -> false
            else -> true
        }

    /**
     * Same three exclusions as mSupportMessagePush. An empty prototype falls to true here, so
     * isHasSettingShockLevel adds its own check that a prototype is set.
     */
    val isShowShockItem
        get() = when (BleCache.mPrototype) {
            "F2K" -> false
            "S2" -> false
            "NY58" -> false
            else -> true
        }

    /**
     * Also true for an empty prototype; unlike the settings rules at the end, it has no
     * bound-device check.
     */
    val mSupportSedentariness: Boolean
        get() = when (BleCache.mPrototype) {
            "F2K" -> false
            "S2" -> false
            "NY58" -> false
            else -> true
        }

    /**
     * Anti-lost status
     */
    val mAntiLostStatus: Int
        get() {
            // Returns 0 for every name.
            return when (BleCache.mBleName) {
                else -> 0
            }
        }

    /**
     * Default raise-to-wake state
     */
    val mGestureWakeEnable: Int
        get() {
            // Two names default raise-to-wake to 0; all other names default to 1.
            return when (BleCache.mBleName) {
                "T88 Pro_LE" -> 0
                "HW22 Pro_LE" -> 0
                else -> 1
            }
        }

    /**
     * The default hint content when the notification pops up
     */
    val getClassicNotePopupDefaultContent: Int
        get() {
            // Returns one string resource for every prototype.
            return when (BleCache.mPrototype) {
                else -> R.string.classic_note_content_middle
            }
        }

    /**
     * The file name used by the product when Repair font
     */
    val mFontRepairFileName: String
        get() {
            // Paired with mFontRepairType: "LANE" gets its own file and type 0.
            return when (BleCache.mBleName) {
                "LANE" -> "korean_lane.bin"
                else -> "arialuni_U24.bin"
            }
        }

    /**
     * The font repair type used by the product
     */
    val mFontRepairType: Int
        get() {
            return when (BleCache.mBleName) {
                "LANE" -> 0
                else -> 1
            }
        }

    /**
     * Does the device support fetch language version data
     */
    val mSupportReadUiAndLanguageVersion: Boolean
        get() {
            // The first two platforms always return true, the third only for four prototypes, and
            // any other platform, including an unset one, returns false.
            return when (BleCache.mPlatform) {
                "Realtek" -> true
                "JL" -> true
                "Nordic" -> BleCache.mPrototype == "SMA-ND09"
                        || BleCache.mPrototype == "SMA-ND08"
                        || BleCache.mPrototype == "SMA_FA_86"
                        || BleCache.mPrototype == "SMA_MC_11"
                else -> false
            }
        }

    val mSupportUIRepair: Boolean
        get() {
            // Only NY58 lacks UI repair; an empty prototype counts as supported.
            return BleCache.mPrototype != "NY58"
        }

    /**
     * The UI repair style adopted by the product
     */
    val mRepairUiType: Int
        get() {
            // Style 1 applies to the listed prototypes on the first platform and to every device
            // on the two other named platforms. Unlisted prototypes on the first platform get 0,
            // and any other platform gets 2. For example, SMA-R5 on the first platform gives 0.
            return when (BleCache.mPlatform) {
                "Realtek" -> when (BleCache.mPrototype) {
                    "F7", "F6", "R10", "R10Pro", "R11", "R11S", "R9", "NY58", "Match_S1", "Sport4", "Explorer",
                    "F5", "F12", "F11", "R3Pro", "T78", "B9", "V5", "F3-LH", "F13J", "V3", "F13A", "F1", "F2R", "V2", "S2", "AM01",
                    "Y3", "W9", "S4", "R6_PRO_DK", "SMA_S03", "F2K", "F2Pro", "Y1", "Y2", "REALTEK_GTM5" -> 1
                    else -> 0
                }
                "JL" -> 1
                "Nordic" -> 1
                else -> 2
            }
        }

    /**
     * Do you support language settings
     */
    val mSupportUpdateLanguage: Boolean
        get() {
            // False only for eight prototypes on the first platform; the same prototypes on any
            // other platform, and every other device, return true.
            return when (BleCache.mPlatform) {
                "Realtek" -> when (BleCache.mPrototype) {
                    "R11", "R10", "R11S", "R9", "R10Pro", "F7", "F6", "F5" -> false
                    else -> true
                }
                else -> true
            }
        }

    /**
     * The upgrade type of different products when Realtek upgrades
     */
    val mRealtekUpgradeType: Boolean
        get() {
            // Reads only the prototype, not the platform, so a listed prototype returns true
            // whatever platform BleCache reports.
            return when (BleCache.mPrototype) {
                "R10", "R9", "R11", "R10Pro", "R11S", "F3-LH", "Explorer", "Sport4", "T78", "V2", "V3", "V5", "Y3", "Y1", "F1", "W9", "S2",
                "R6_PRO_DK", "SMA_S03", "S4", "F5", "F6", "F7", "B9", "F13J", "AM01", "F13A", "F12", "F11", "F2R", "Match_S1", "F2K", "F2Pro", "REALTEK_GTM5","R3Pro","Y2","NY58" -> true
                else -> false
            }
        }

    /**
     * Returns a path key chosen by prototype and name. For example, SMA-R5 with "R8" gives
     * "half_screen". AM01J and AM02J give "2d" for their one listed name, or whenever
     * isSupport2DAcceleration is true, and every unmatched case gives "default".
     */
    val mDialPath
        get() = when (BleCache.mPrototype) {
            "SMA-R5" -> when (BleCache.mBleName) {
                "AMPM-216" -> "AMPM"
                "SB-305", "R6", "R8" -> "half_screen"
                else -> "default"
            }
            "AM01J" -> if (BleCache.mBleName == "KRONOS ULTIMATE" || isSupport2DAcceleration()) "2d" else "default"
            "AM02J" -> if (BleCache.mBleName == "SEEKEN GRAVITY 2" || isSupport2DAcceleration()) "2d" else "default"
            "AM05" -> if (BleCache.mBleName == "FireBoltt 094") "FireBoltt" else "default"
            "K18" -> if (BleCache.mBleName == "AW28") "notched_screen" else "default"
            "SMA-F13" -> if (BleCache.mBleName == "F13S") "F13S" else "default"
            else -> "default"
        }

    /**
     * Whether the device needs incoming call updates
     */
    val mUpdateInComingCall
        get() = when (BleCache.mBleName) {
            "F13S" -> true
            "R9" -> true
            "MERCURY_" -> true
            "Urban 2X" -> true
            "R10 Pro" -> true
            "PRIMIA_" -> true
            "Kronos X2" -> true
            "SPACEFIT_" -> true
            "CONEKT Race 1i" -> true
            "PW13" -> true
            "TRXF-002" -> true
            "M9030" -> true
            "SPECTRE AMO" -> true
            "BSW013" -> true
            "TICK-R1A" -> true
            "Spark Watch V1" -> true
            "Monster ET1" -> true
            "TX_WA9V1_" -> true
            else -> false
        }

    /**
     * Does the device support custom dials
     */
    val mSupportCustomizeDial
        get() = run {
            // Types 2, 3, 6 and 7 match here; every other type goes to the inner when.
            when (BleCache.mWatchFaceType) {
                2, 3, 6, 7 -> return@run true
                else -> when (BleCache.mWatchFaceType) {
                    // These types are supported on any prototype.
                    9, 10, 11, 12, 13 -> return@run true
                    15, 16, 17, 18, 19, 20, 21 -> return@run true
                    // Type 99 depends on prototype. This list is the same set of prototypes that
                    // toCustomizeDialActivity sends to a dial screen, so that function's toast
                    // branch is reached only when it is called for a prototype this getter
                    // rejects.
                    99 -> when (BleCache.mPrototype) {
                        "W9", "V2", "S2", "B9", "AM05", "F1", "HW01", "F13A", "A7", "F2K", "R16", "K18", "FT5", "F12",
                        "F13B", "AM01","AM01J","AM02J","A8","NY58","JX621D","F2R","F17","FC1","FC2","F12Pro","A8_Ultra_Pro" -> true
                        else -> false
                    }
                    else -> false
                }
            }
        }

    /**
     * Picks the editor screen from BleCache.mWatchFaceType. Types without their own branch, such
     * as 2 and 13, open DialCustomize2Activity, and types 10, 16, 19 and 20 share
     * DialCustomize10Activity.
     */
    fun toCustomizeDialActivity(activity: Activity) {
        when (BleCache.mWatchFaceType) {
            3 -> activity.startActivity(Intent(activity, DialCustomize3Activity::class.java))
            6 -> activity.startActivity(Intent(activity, DialCustomize6Activity::class.java))
            7 -> activity.startActivity(Intent(activity, DialCustomize7Activity::class.java))
            9 -> activity.startActivity(Intent(activity, DialCustomize9Activity::class.java))
            10, 16, 19, 20 -> activity.startActivity(Intent(activity, DialCustomize10Activity::class.java))
            11 -> activity.startActivity(Intent(activity, DialCustomize11Activity::class.java))
            12 -> activity.startActivity(Intent(activity, DialCustomize12Activity::class.java))
            15 -> activity.startActivity(Intent(activity, DialCustomize15Activity::class.java))
            17 -> activity.startActivity(Intent(activity, DialCustomize17Activity::class.java))
            18 -> activity.startActivity(Intent(activity, DialCustomize18Activity::class.java))
            21 -> activity.startActivity(Intent(activity, DialCustomize21Activity::class.java))
            // For type 99 the screen depends on prototype, grouped by screen. FC2 and HW01 reuse
            // DialCustomize15Activity, and FC1 reuses DialCustomize18Activity.
            99 -> {
                when (BleCache.mPrototype) {
                    "JX621D", "A7", "A8", "FT5", "F13A", "F13B" -> {
                        activity.startActivity(Intent(activity, DialCustomize240_286Activity::class.java))
                    }
                    "A8_Ultra_Pro", "F12Pro" -> {
                        activity.startActivity(Intent(activity, DialCustomize320_485Activity::class.java))
                    }
                    "B9" -> {
                        activity.startActivity(Intent(activity, DialCustomize172_320Activity::class.java))
                    }
                    "F1", "W9", "F2R", "NY58" -> {
                        activity.startActivity(Intent(activity, DialCustomize240Activity::class.java))
                    }
                    "S2", "F2K" -> {
                        activity.startActivity(Intent(activity, DialCustomize128Activity::class.java))
                    }
                    "V2", "F17" -> {
                        activity.startActivity(Intent(activity, DialCustomize360_400Activity::class.java))
                    }
                    "F12", "AM01", "AM01J", "AM02J" -> {
                        activity.startActivity(Intent(activity, DialCustomize368_448Activity::class.java))
                    }
                    "FC2", "HW01" -> {
                        activity.startActivity(Intent(activity, DialCustomize15Activity::class.java))
                    }
                    "FC1" -> {
                        activity.startActivity(Intent(activity, DialCustomize18Activity::class.java))
                    }
                    "K18" -> {
                        activity.startActivity(Intent(activity, DialCustomize320Activity::class.java))
                    }
                    "R16" -> {
                        activity.startActivity(Intent(activity, DialCustomize412Activity::class.java))
                    }
                    "AM05" -> {
                        activity.startActivity(Intent(activity, DialCustomize466Activity::class.java))
                    }
                    else -> ToastUtils.showLong(R.string.stay_tuned)
                }
            }
            else -> activity.startActivity(Intent(activity, DialCustomize2Activity::class.java))
        }
    }

    /**
     * Starts from pop_dial_bg_2, which is kept by every type, and every type-99 prototype, that
     * has no branch below. For example, type 99 on K18, R16, AM05, HW01, FC1 or FC2 returns
     * pop_dial_bg_2, as do types 7, 9, 11, 15, 17 and 18.
     */
    fun getMCustomizeDialLayoutResId(): Int {
        var layout = R.layout.pop_dial_bg_2
        when (BleCache.mWatchFaceType) {
            3 -> {
                layout = R.layout.pop_dial_bg_3
            }
            6 -> {
                layout = R.layout.pop_dial_bg_6
            }
            10, 16 -> {
                layout = R.layout.pop_dial_bg_10
            }
            12 -> {
                layout = R.layout.pop_dial_bg_3
            }
            99 -> {
                when (BleCache.mPrototype) {
                    "JX621D" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "A8_Ultra_Pro" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "A7" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "A8" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "B9" -> {
                        layout = R.layout.pop_dial_bg_172
                    }
                    "F1" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "S2" -> {
                        layout = R.layout.pop_dial_bg_128
                    }
                    "V2" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "W9" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "F12" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F17" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F2K" -> {
                        layout = R.layout.pop_dial_bg_128
                    }
                    "F2R" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "FT5" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "AM01" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F13A" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F13B" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "NY58" -> {
                        layout = R.layout.pop_dial_bg_3
                    }
                    "AM01J" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "AM02J" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                    "F12Pro" -> {
                        layout = R.layout.pop_dial_bg_10
                    }
                }
            }
            // Uses the same layout as types 10 and 16.
            19, 20, 21 -> {
                layout = R.layout.pop_dial_bg_10
            }
        }
        return layout
    }

    /**
     * 是否有通知数量限制
     */
    val isNotificationPushLimit: Boolean get() {
        // Only one exact name lifts the limit; every other name keeps it.
        var result = true
        if (BleCache.mBleName == "AceFit") {
            result = false
        }
        return result
    }

    /**
     * 是否支持经典蓝牙
     */
    fun isSupportClassicBluetooth(): Boolean {
        // Needs a non-empty classic address that is neither all F nor all zero digits. If this
        // fails, mSupportSMSAndCallNotification also switches to its prototype-based branch.
        return BleCache.mClassicAddress.isNotEmpty() && BleCache.mClassicAddress != "FF:FF:FF:FF:FF:FF"
                && BleCache.mClassicAddress != "00:00:00:00:00:00"
    }

    /**
     * 根据运动模式获取名称
     */
    fun getWorkoutName(workoutMode: Int): String {
        var name = ""
        try {
            // Looks up, at run time, a string resource named "workout" followed by the mode
            // number, so mode 7 reads the resource named workout7. getIdentifier returns 0 when no
            // such resource exists.
            val resId = Utils.getApp().resources.getIdentifier(
                "workout$workoutMode",
                "string",
                Utils.getApp().packageName
            )
            // A mode with no matching resource falls back to the text of workout9.
            name = if (resId == 0) {
                Utils.getApp().getString(R.string.workout9)
            } else {
                Utils.getApp().getString(resId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception during lookup also falls back to the text of workout9, so an unknown
            // mode and a failed lookup read the same.
            name = Utils.getApp().getString(R.string.workout9)
        }
        return name
    }

    fun isSupportStock(): Boolean {
        return BleCache.mSupportStock == 1
    }

    fun isSupportSMSQuickReply(): Boolean {
        // PermissionUtils.getPermissions() lists the permissions the app declares in its manifest.
        // This therefore checks that SEND_SMS is declared, not that the user granted it, together
        // with the device flag being 1.
        return PermissionUtils.getPermissions().contains(Manifest.permission.SEND_SMS)
                && BleCache.mSupportSMSQuickReply == 1
    }

    /**
     * Also serves as the fallback of isSupportNoDisturbTimeSettings for names it does not list.
     */
    fun isSupportNoDisturbSet(): Boolean {
        return BleCache.mSupportNoDisturbSet == 1
    }

    fun isSupportSetWatchPassword(): Boolean {
        return BleCache.mSupportSetWatchPassword == 1
    }

    fun isSupportRealTimeMeasurement(): Boolean {
        return BleCache.mSupportRealTimeMeasurement == 1
    }

    fun isSupportPowerSaveMode(): Boolean {
        return BleCache.mSupportPowerSaveMode == 1
    }

    fun isSupportLoveTap(): Boolean {
        return BleCache.mSupportLoveTap == 1
    }

    fun isSupportNewsfeed(): Boolean {
        return BleCache.mSupportNewsfeed == 1
    }

    fun isSupportMedicationReminder(): Boolean {
        return BleCache.mSupportMedicationReminder == 1
    }

    fun isSupportQrcode(): Boolean {
        return BleCache.mSupportQrcode == 1
    }

    fun isSupportWeather2(): Boolean {
        return BleCache.mSupportWeather2 == 1
    }

    fun isSupportStandbySet(): Boolean {
        return BleCache.mSupportStandbySet == 1
    }

    /**
     * Read by mDialPath to choose the "2d" path on AM01J and AM02J.
     */
    fun isSupport2DAcceleration(): Boolean {
        return BleCache.mSupport2DAcceleration == 1
    }

    fun isSupportMedicationAlarm(): Boolean {
        return BleCache.mSupportMedicationAlarm == 1
    }

    fun isSupportAlipay(): Boolean {
        return BleCache.mSupportAlipay == 1
    }

    fun isSupportWorldClock(): Boolean {
        return BleCache.mSupportWorldClock == 1
    }

    /**
     * 显示设备蓝牙名
     */
    fun getDisplayBleName(): String {
        // A firmware flag of "SENS5" shows that text instead of the BLE name; other devices show
        // the name unchanged.
        return if (BleCache.mFirmwareFlag == "SENS5") "SENS5" else BleCache.mBleName
    }

    fun getHealthCareTitle(): String {
        // Uses the same flag check as getDisplayBleName. For that flag the title is fixed English
        // text; other devices get the localized resource.
        return if (BleCache.mFirmwareFlag == "SENS5") {
            "Woman Health Tracker"
        } else {
            Utils.getApp().getString(R.string.health_care)
        }
    }

    /**
     * 联系人允许绑定总数
     */
    fun getMContactMax(): Int {
        // Two names allow 100 contacts; all others allow 20.
        return when (BleCache.mBleName) {
            "LINSAY EX-10L", "LINSAY EX-11L" -> 100
            else -> 20
        }
    }

    fun getMStockMax(): Int {
        return mStockMax
    }

    /**
     * 是否省电模式
     */
    fun isPowerSavePowerMode(): Boolean {
        // Reads the cached power-save value through BleCache.getInt rather than a support flag;
        // only 1 counts as on.
        return BleCache.getInt(BleKey.POWER_SAVE_MODE) == 1
    }

    /**
     * 尝试启用日志
     */
    fun tryEnableStreamLog() {
        // Only the HW01 prototype turns stream logging on, and this function never turns it back
        // off.
        if (BleCache.mPrototype == "HW01") {
            BleConnector.setDisableStreamLog(false)
        }
    }

    /**
     * 预设的快速回复短信最大数量
     */
    fun getMSMSQuickReplyMax(): Int {
        return mSMSQuickReplyMax
    }

    /**
     * 自动绑定
     */
    fun isSupportAutoBind(name: String? = BleCache.mBleName): Boolean {
        // The default argument reads BleCache.mBleName at each call, so a name passed in is
        // checked instead of the bound device's. Only the four listed names auto-bind.
        return when (name) {
            "HK27",
            "HK40",
            "HK85",
            "HK8Ultra" -> true
            else -> false
        }
    }

    val isUseBacklightWheel: Boolean get() {
        // True on one platform unless the name is "HK85", which also has its own backlight list
        // and default time.
        return BleCache.mPlatform == "JL" && BleCache.mBleName != "HK85"
    }

    fun getMNetworkAge(): Int {
        // Returns 60 for every device.
        return 60
    }

    /**
     * 是否支持海拔
     */
    fun isSupportAltitude(workoutMode: Int, hasGps: Boolean = isSupportGps(workoutMode)): Boolean {
        // hasGps defaults to isSupportGps for the same mode, and callers can pass their own GPS
        // state instead. For example, mode 19 with the default gives true here, but
        // isSupportDistance(19) is false, since 19 is not in that table.
        return when (workoutMode) {
            10, 13, 19, 86, 89, 100, 101 -> hasGps
            96, 97, 98 -> hasGps
            else -> {
                false
            }
        }
    }

    /**
     * 是否支持距离
     */
    fun isSupportDistance(workoutMode: Int, hasGps: Boolean = isSupportGps(workoutMode)): Boolean {
        // Some modes report distance without GPS: 8 gives true here although isSupportGps(8) is
        // false. Modes 10, 63 and the 86 to 101 group follow hasGps. Modes 24, 28, 30, 32 and 36
        // return false, the same as any unlisted mode.
        return when (workoutMode) {
            7, 8, 9, 12, 13 -> true
            10 -> hasGps
            24, 28, 30, 32, 36 -> false
            50, 51 -> true
            53, 61 -> true
            63 -> hasGps
            86, 89 -> hasGps
            96, 97, 98 -> hasGps
            100, 101 -> hasGps
            else -> {
                false
            }
        }
    }

    /**
     * 是否支持GPS
     */
    fun isSupportGps(workoutMode: Int): Boolean {
        // The default GPS answer used by isSupportAltitude and isSupportDistance; unlisted modes,
        // including negative ones, return false.
        return when (workoutMode) {
            7, 9, 10, 12, 13 -> true
            19 -> true
            50 -> true
            63 -> true
            86, 89 -> true
            100, 101 -> true
            96, 97, 98 -> true
            else -> {
                false
            }
        }
    }

    fun isSupportNotificationBar(): Boolean {
        // Returns false for every device.
        return false
    }

    val isSupportNotificationNewRule: Boolean get() {
        // Returns false for every device.
        return false
    }

    /**
     * 是否支持step
     */
    fun isSupportStep(workoutMode: Int): Boolean {
        // Unlisted modes, such as 10 and 50, return false even though isSupportGps gives true for
        // them.
        return when (workoutMode) {
            7, 8, 9, 12, 13, 66, 67, 105, 106 -> true
            16, 17, 18, 19, 20 -> true
            25, 26, 27 -> true
            33, 34, 35 -> true
            37, 38, 39, 40, 41, 42, 43, 51, 53, 56, 61, 64, 88, 91, 102, 115 -> true
            45, 46, 47, 48, 49 -> true
            74, 75, 76, 77, 78, 79 -> true
            else -> false
        }
    }

    // Rules the device settings list (DeviceFragment) reads. Unbound, the prototype is empty and
    // every row that needs a watch is off.

    /** A bound product other than the three basic prototypes without most settings (as mSupportMessagePush). */
    private val hasCommonSettings: Boolean
        get() = BleCache.mPrototype.isNotEmpty() && BleCache.mPrototype !in listOf("F2K", "S2", "NY58")

    /** 闹钟: every bound product keeps up to getMAlarmMax() alarms. */
    fun isSupportAlarm(): Boolean = BleCache.mPrototype.isNotEmpty() && getMAlarmMax() > 0

    /** Time format (12/24 hour) on the watch. */
    fun isSupportTimeformatSetup(): Boolean = hasCommonSettings

    /** 单位: metric or imperial units on the watch screen. */
    fun isSupportMetricScreen(): Boolean = hasCommonSettings

    /** 佩戴方式: left or right wrist. */
    fun isSupportWearingMode(): Boolean = hasCommonSettings

    /** The wear side is asked by the app guide, so the list leaves it out. */
    fun isAppGuideWearWay(): Boolean = ProjectManager.isSupportAppGuide()

    /** 倒腕亮屏: raise to wake (its default is mGestureWakeEnable). */
    fun isSupportScreenBright(): Boolean = hasCommonSettings

    /** 震动强度: the vibration strength screen, for the products with the shock item. */
    fun isHasSettingShockLevel(): Boolean = BleCache.mPrototype.isNotEmpty() && isShowShockItem

    /** The shock list offers "slgime" in place of flat and convex: no product yet. */
    fun isSupportConvex(): Boolean = false

    /** 亮屏时长: every bound product has a backlight duration. */
    fun isSupportBackLong(): Boolean = BleCache.mPrototype.isNotEmpty()

    /** The shortest backlight is 8 s: the products whose list starts at 8 (see getBackLightStartValue). */
    fun isSupportBackLong8(): Boolean = getBackLightStartValue == EIGHT

    /** Backlight set as time and level together (two rows). */
    fun isSupportBackLongAll(): Boolean = BleCache.mPrototype == "HW01"

    /** Backlight times of 5, 15, 25 and 35 s: no product yet. */
    fun isSupport20sAdapter2(): Boolean = false

    /** Screen brightness in percent (shown as five steps of 25). */
    fun isSupportBrightness(): Boolean = BleCache.mPlatform == "Nordic"

    /** Screen brightness in five levels, 0 to 4. */
    fun isSupport5LevelBrightness(): Boolean = BleCache.mPlatform == "Goodix"

    /** Periodic heart rate or temperature monitoring, each with its row. */
    fun isSupportPersonalityMonitoring(): Boolean =
        mSupportPeriodicHeartRateMonitoring || getMSupportPeriodicTemperatureMonitoring()

    /**
     * The values returned by getButtonType; isHasPhysicalButton tests against KEY_NONE.
     */
    const val KEY_NONE = 0
    const val KEY_NORMAL = 1
    const val KEY_SOS = 2

    /** The watch's physical button: none unbound, an SOS button on SMA-B5CRT, else a plain one. */
    fun getButtonType(): Int = when (BleCache.mPrototype) {
        "" -> KEY_NONE
        "SMA-B5CRT" -> KEY_SOS
        else -> KEY_NORMAL
    }

    /**
     * True for any bound prototype, since only the empty prototype maps to KEY_NONE.
     */
    fun isHasPhysicalButton(): Boolean = getButtonType() != KEY_NONE

    /** Women's modes (menstruation, pregnancy) chosen on the watch: the products with pregnancy. */
    fun isSupportWomenMode(): Boolean = BleCache.isSupportPreint()

    /** Women's care screens also set the rest alarm. */
    fun isSportPregRestAlarm(): Boolean = BleCache.isSupportPreint()

    /** The timed alarms hold the girl-care reminders too. */
    fun isTimeAlarmIntegration(): Boolean = mSupportGirlCare

    /** Kite-style timed alarms: no product yet. */
    fun isTimeAlarmKite(): Boolean = false

    /** The Guiyang receipt code: no product yet. */
    fun isSupportGyCityCode(): Boolean = false

    /** Upgraded by sending a whole new file, on its own screen. */
    val mSupportUpdateWithNewFile: Boolean
        get() = BleCache.mPlatform == "Nordic"

    /** The watch checks its own firmware, so the app asks no server first. */
    val isHasUIinDevice: Boolean
        get() = BleCache.mPlatform == "MTK"
}
