/*
 * Wraps one announcement record with nullable fields and gives display values: a placeholder
 * title, a zero timestamp, a calendar flag and an icon picked by the type code.
 */
package com.evretra.bls.market.detail.main.v2.bean

import androidx.annotation.DrawableRes
import com.evretra.bls.market.R

class AnnouncementF10Bean(
    val dataType: Int?,
    val id: String?,
    val langId: Int?,
    val path: String?,
    val pubTime: Long?,
    val title: String?,
) {
    var isCalendar = false

    val isShowCalendar: Boolean
        get() {
            // True for every type code except 1, including a missing one; for example, type 2
            // shows the calendar and type 1 hides it.
            return null == dataType || dataType != 1
        }
    val showTitle: String
        get() {
            return title ?: "- -"
        }
    val showTimestamp: Long
        get() {
            return pubTime ?: 0
        }
    val showIcon: Int
        @DrawableRes
        get() {
            return when (dataType) {
                1 ->   R.drawable.market_ic_announcement_news
                2 -> R.drawable.market_ic_announcement_report
                3 ->R.drawable.market_ic_announcement_s
                4 -> R.drawable.market_ic_announcement_d
                else -> R.drawable.market_ic_announcement_notice
            }
        }


}
