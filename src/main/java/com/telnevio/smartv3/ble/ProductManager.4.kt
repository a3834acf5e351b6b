package com.telnevio.smartv3.ble

import androidx.annotation.DrawableRes
import com.telnevio.smartv3.R

object ProductManager {
    // Maps a device name to the resource id of its pairing confirmation image.
    @DrawableRes
    fun getConfirmBindImage(name: String?): Int {
        // This default is used only by "Smart Watch", "LINSAY EX-10L" and "LINSAY EX-11L". It is a
        // different image from pic_pair_confirm, which the prefix lookup returns when nothing
        // matches. Changing this value moves just those three names, and unmatched names are not
        // affected.
        val pairImage = R.drawable.pic_pair_confirm_2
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
}
