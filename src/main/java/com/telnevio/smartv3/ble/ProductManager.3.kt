package com.telnevio.smartv3.ble

import com.telnevio.smartv3.R
import com.valrevia.smable3.component.BleCache

// Maps the connected device's BLE name to its product image resource.
object ProductManager {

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
                // Only the firmware flag "Urban3_pro_KSIX" selects f7_7, and every other flag
                // gives f7_6. "Urban 3 pro", written with a space, is a separate label further
                // down that always gives f7_4 with no firmware check. Renaming either string
                // changes which path a device takes.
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
                // These eight names share one lookup by prototype. "M6C" gives m6, "M4C" gives m4,
                // and anything else, including an unset prototype, gives m7. The "MS-GPSWATCH_LE"
                // / "SW37_LE" branch above tests for "M4S", not "M4C", so the same prototype
                // string can give different images depending on the device name. Moving a name
                // between the two lists changes its result.
                when (BleCache.mPrototype) {
                    "M6C" -> R.drawable.m6
                    "M4C" -> R.drawable.m4
                    else -> R.drawable.m7
                }
            }
            "SW SPORT", "AT803T" -> if (BleCache.mPrototype == "F2Pro") R.drawable.f2_pro else R.drawable.sma_f2

            else -> R.drawable.sma_q3
        }
}
