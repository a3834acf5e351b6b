/*
 * Describes a sport card grid and fills it for the OW card. A span count of 3 with three cells
 * puts them all in one row. Values are formatted by string templates, so 1234 steps become "1234",
 * and the distance text is whatever distanceToFloat returns for the user's unit.
 */
package com.telnevio.smartv3.model

import android.content.Context
import com.telnevio.smartv3.R
import com.telnevio.smartv3.util.distanceToFloat
import com.telnevio.smartv3.util.getDistanceUnit
import com.valrevia.smable3.entity.BleActivity

/** A sport card's grid: spanCount cells a row, each a value with its unit. */
class SportRecordItemCommonData(val spanCount: Int, val contentList: List<Content>) {
    /**
     * Both parts are ready-made strings.
     */
    data class Content(val value: String, val unit: String)
}

/** The OW sport card: steps, distance in the user's unit and calories, in one row. */
fun parseSportRecordItemCommonDataByOW(context: Context, userProfile: AppUser, sportRecordData: BleActivity) =
    SportRecordItemCommonData(
        3, listOf(
            SportRecordItemCommonData.Content("${sportRecordData.mStep}", context.getString(R.string.card_steps)),
            SportRecordItemCommonData.Content(
                "${distanceToFloat(sportRecordData.mDistance, userProfile.unit)}", getDistanceUnit(userProfile.unit)
            ),
            SportRecordItemCommonData.Content("${sportRecordData.mCalorie}", context.getString(R.string.card_unit_kcal))
        )
    )
