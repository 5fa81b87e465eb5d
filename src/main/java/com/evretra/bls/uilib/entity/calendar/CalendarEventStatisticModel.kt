package com.evretra.bls.uilib.entity.calendar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description : 日历统计bean
 */
@Parcelize
data class CalendarEventStatisticModel  constructor(
        /**
         * 事件id
         */
         var baseId: String?,
        /**
         * 相差点数
         */
         var point: Int?,
        /**
         * 行情状态
         */
         var quotesStatus: Int?,
        /**
         * 发布时间
         */
         var releasedDate: Long?,

        /**事件个体 代码**/
         var symbol: String?): Parcelable
