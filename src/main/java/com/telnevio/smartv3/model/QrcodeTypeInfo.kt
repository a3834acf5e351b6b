package com.telnevio.smartv3.model

import java.io.Serializable

/** A kind of QR code the watch can show (nucleic acid code, card, receipt code), with its title. */
data class QrcodeTypeInfo(
    val mType: Int,
    val mSubType: Int,
    val mIndex: Int,
    val mTitle: String
) : Serializable
