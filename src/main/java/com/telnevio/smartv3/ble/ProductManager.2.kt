package com.telnevio.smartv3.ble

/**
 * Device names are kept here as exact strings, with their case, spacing and suffixes such as
 * "_LE". Most are private and reach callers only through the lists below.
 */
object ProductManager {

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
     * The "-DE" variant is listed separately in SUPPORT_DEVICES as a literal, so changing this
     * value does not update it.
     */
    const val SMA_BP_PMC = "SMA_BP_6x_PMC"
    private const val UP_SLIM = "UP! S.Slim"
    /**
     * This differs from UP_SLIM only by a space. Both spellings are listed in SUPPORT_DEVICES so
     * each is matched.
     */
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
     * The trailing underscore makes this usable as a prefix. It appears both in
     * SUPPORT_DEVICE_NAME_PREFIXS and in SUPPORT_DEVICES, so a name reduced by
     * getDeviceNameIfHasSupportPrefix still matches the list.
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
     * In GOODIX_DEVICES this is appended to TX_WA3V1_ to form one full name. Editing either string
     * changes that entry.
     */
    const val ONGAN_W8050 = "كنغ ماستر"
    private const val ZEST_PRO = "ZEST PRO"
    /**
     * VIDIVE and VIDVIE are both kept, and both are listed in SUPPORT_DEVICES and
     * REALTE_SMA_DEVICES.
     */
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
    const val THREE = 3
    const val ZERO = 0
    private const val SMA_R4 = "SMA-R4"
    private const val ZBOANK_R4 = "Zboank-R4"


    const val WEIGHT = "weight"
    const val TEMPERATURE = "temperature"
    private const val SMART_WATCH = "Smart Watch"

    const val SMART_WATCH_FLAG = "SmartWatch"
    const val SLEEP = "sleep"

    private const val SF_LITE = "SF Lite"
    const val SMARTR_PHY  = "SmartR_Phy"
    private const val ZEUS_2_PRO = "ZEUS 2 PRO"

    private const val ZEST_FIT = "ZEST FIT"
    const val CK63 = "CK63"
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
     * for a null name or no match. setOf keeps insertion order. No prefix in that set starts
     * another, so at most one can match.
     */
    fun getSupportDeviceNamePrefix(name: String?): String? {
        return SUPPORT_DEVICE_NAME_PREFIXS.firstOrNull { name?.startsWith(it) == true }
    }

    /**
     * Collapses a prefixed name to its prefix. For example, "TX_WA3V1_ABC" becomes "TX_WA3V1_" and
     * "MERCURY_Q1000" becomes "MERCURY_". A name with no supported prefix is returned unchanged.
     */
    fun getDeviceNameIfHasSupportPrefix(name: String): String {
        return SUPPORT_DEVICE_NAME_PREFIXS
            .firstOrNull { name.startsWith(it) } ?: name
    }

    /** 不显示语言选择弹框的固件标志 */
    private val noShowLanguageSelectPopFirmwareFlag by lazy {
        arrayListOf(
            _INFINITY,
        )
    }

    /** 不显示语言选择的固件标志 */
    private val noShowLanguageSelectFirmwareFlag by lazy {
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
     * The list is built on first access. Some names appear as bare literals, such as "Z3", "Z8"
     * and "STORMEE". These also appear in GOODIX_DEVICES, NORDIC_DEVICES or JL_DEVICES with no
     * shared constant, so a rename must be made identically in each list.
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
     * These three names are also the first three entries of REALTE_SMA_DEVICES.
     */
    val REALTE_DEVICES by lazy {
        arrayListOf(
            SMA_R5,
            SMA_R4,
            ZBOANK_R4,
        )
    }

    /**
     * This holds the REALTE_DEVICES names plus both SW1603 spellings.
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
     * Membership here does not depend on SUPPORT_DEVICES. W9, "M6", "M7", ZEST_PRO, CK16, S0501,
     * S0502 and W01 appear only here among these lists.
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

    private val mStockMax = 5
    private val mSMSQuickReplyMax = 5
}
