/*
 * Defines the two distribution modes the view can report. The presenter draws the position-ratio
 * pie for TYPE_POSITION and the open-count pie for any other value.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class VarietyDistributionType{
    companion object{
        /**
         * 仓位比例分布
         */
        const val TYPE_POSITION = 0
        /**
         * 开仓次数分布
         */
        const val TYPE_COUNT = 1

    }

}
