package com.telnevio.smartv3.ble

/**
 * This class holds only constants in its companion and has no instance state. Private entries are
 * reachable only from inside ProductManager. Public const vals are inlined where they are used, so
 * changing one of them requires recompiling the callers.
 */
class ProductManager {

    companion object {
        const val KUMI_NEWHRIC = "KUMI_NewHRIC"
        /**
         * The value is "AFWG0721", next to AFWG0720 below. The two strings differ only in the last
         * digit.
         */
        private const val REALTEK_GTM5 = "AFWG0721"
        private const val AFWG0720 = "AFWG0720"
        private const val FW47 = "FW47"
        private const val FW37 = "FW37"

        private const val S1 = "S1"
        /**
         * "R3" is the leading text of "R3H" and "R3 Pro" and also occurs inside "OT-R3". A
         * startsWith or contains test on this value would accept those names too, while equality
         * would not.
         */
        private const val R3 = "R3"
        private const val R6 = "R6"
        private const val R10 = "R10"
        private const val R11 = "R11"
        private const val R11S = "R11S"
        private const val Q3 = "Q3"
        private const val PT1 = "PT1"
        /**
         * "F2" begins "F2 Pro", "F2R", "F2K", "F2C" and "F2D". Any prefix check must test the
         * longer names first to tell them apart.
         */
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
        /**
         * This is lowercase, like MAGNUS and INFINITY. A case-sensitive comparison will not match
         * the same word in capitals.
         */
        private const val BFIT = "bfit"
        private const val FXS_2 = "FXS 2"
        private const val R9J = "R9J"
        private const val R7J = "R7J"
        private const val R15 = "R15"
        private const val R16 = "R16"
        /**
         * The value is "Amazon", not "R3H". Only the text is compared.
         */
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
         * "JR-" is the leading text of every JR-... name below. A prefix test on this value
         * accepts all of them, while an equality test accepts only the bare "JR-".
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
        /**
         * The value contains two hyphens ("HK--CSS"), unlike the double underscore in the name.
         */
        private const val HK__CSS = "HK--CSS"
        private const val F3_PRO = "F3 Pro"
        private const val R6_P = "R6 Pro"
        private const val RIZTO_R20 = "Rizto_R20"
        private const val GT5 = "GT5"
        private const val F7 = "F7"
        private const val F7C = "F7C"
        private const val HUFit3_LE = "HUFit3_LE"
        /**
         * The trailing underscore is part of the value, so "MERCURY" without it neither equals
         * this nor starts with it.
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
        /**
         * "KUMI KU1" is the leading text of "KUMI KU1PRO" and "KUMI KU1S", so the same prefix
         * caution applies.
         */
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
         * As with MERCURY_, the trailing underscore is part of the compared text.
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
         * These are public Int constants placed among the name strings. They share no values with
         * any of the string keys.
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

        /**
         * "Reloj M9014" contains this value, so a contains test on "M9014" also accepts it.
         */
        private const val M9014 = "M9014"
        private const val RELOJ_M9014 = "Reloj M9014"

        private const val EXK_VIP = "Exk Vip"
        /**
         * This holds exactly the same text as GT_WATCH_PLUS below, so a comparison against either
         * constant matches the same names.
         */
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
        /**
         * This differs from KESSARIS only in letter case. String equality in Kotlin is
         * case-sensitive unless ignoreCase is passed, so both spellings are kept as separate
         * values.
         */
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
        /**
         * "Edyson3" and "Edyson 3" differ only by the space. Both must be listed if exact matching
         * should accept either.
         */
        private const val EDYSON3 = "Edyson3"
        private const val EDYSON_3 = "Edyson 3"

        private const val HK40 = "HK40"

        const val R9_FLS_HR = "R9_FLS_HR"
        const val R4_DAEWOO = "R4_DAEWOO"
        const val R4_T_TCRD = "R4_T_TCRD"
        const val F2R_SMARTR = "F2R_SMARTR"
        /**
         * The value has "Ignite_S3" with an underscore, whereas IGNITE_S3 is "Ignite S3" with a
         * space. One is not a substring of the other.
         */
        const val F6_V3_IGNITE_S3 = "F6_V3_64M_Ignite_S3"

        /**
         * The public PARIGI_FLAG and the private PARIGI below hold the same text. Code outside
         * ProductManager can only use PARIGI_FLAG.
         */
        const val PARIGI_FLAG = "PARIGI"
        private const val PARIGI = "PARIGI"

        /**
         * These public lowercase keys name measurement types. They are plain strings, so spelling
         * and case must match wherever they are compared.
         */
        const val HEART_RATE = "heart_rate"
        const val BLOOD_PRESSURE = "blood_pressure"
        const val BLOOD_OXYGEN = "blood_oxygen"
        const val PRESSURE = "pressure"
        const val HRV = "hrv"
        const val BLOOD_GLUCOSE = "blood_glucose"

        /**
         * Exercise course modes are distinct Ints 0 to 2, with 0 meaning none. A new mode needs an
         * unused value so existing comparisons stay unambiguous.
         */
        const val EXERCISE_COURSE_NONE = 0
        const val EXERCISE_COURSE_COACHING = 1
        const val EXERCISE_COURSE_EASY = 2

        /**
         * Each code is the listed steps written one after another as decimal digits. For example,
         * 10, 15 and 20 give 101520. The values are compared whole as Int keys, not split back
         * into steps.
         */
        const val FIVE_10_15_20 = 101520
        const val FIVE_5_10_15_20 = 5101520
        /**
         * 510152030 still fits in an Int, whose maximum is 2147483647. Adding one more two-digit
         * step, for example 510152030 followed by 45, would give 51015203045, which does not fit.
         */
        const val FIVE_5_10_15_20_30 = 510152030
        const val FIVE_5_8_10_15 = 581015
        /**
         * The leading 0 step disappears once the digits become an Int. "051015" is stored as
         * 51015, which is the same number 5, 10 and 15 alone would give.
         */
        const val FIVE_0_5_10_15 = 51015

        const val E_LAND = "E_LAND"
        const val GEOZON_NEW = "Geozon_new"

        private const val G26 = "G26"
        private const val R13 = "R13"

        /**
         * "Explor_LE" and "Explore_LE" differ by one letter and are kept as separate values.
         */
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
        /**
         * This spelling lacks the "I" in GIZFIT_910_PRO. Both strings are kept because exact
         * comparison treats them as distinct.
         */
        private const val GIZFT_910_PRO = "GIZFT 910 PRO"
        /**
         * "A8 Ultra" differs from A8_ULTRA ("A8 ultra") only in case. Exact comparison treats them
         * as different names.
         */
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
    }

}
