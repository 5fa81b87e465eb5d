/*
 * Source-only Android IntDef annotation that restricts an analysis-period Int to the five
 * constants below, so lint flags any other literal passed to an annotated parameter, field or
 * function return.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 *  分析周期
 */

@IntDef(
    BullAnalysisPeriod.FULL_TIME,
    BullAnalysisPeriod.NEARLY_A_MONTH,
    BullAnalysisPeriod.NEARLY_THREE_MONTHS,
    BullAnalysisPeriod.NEARLY_SIX_MONTHS,
    BullAnalysisPeriod.NEARLY_A_YEAR
)
//限定 其他数字类型不能传入
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
//注解仅保留在源码中，不写入.class文件
@Retention(AnnotationRetention.SOURCE)
annotation class BullAnalysisPeriod {
    /**
     * Values run from 0 to 4 with no gaps, and FULL_TIME is 0.
     */
    companion object {
        const val FULL_TIME = 0
        const val NEARLY_A_MONTH = 1
        const val NEARLY_THREE_MONTHS = 2
        const val NEARLY_SIX_MONTHS = 3
        const val NEARLY_A_YEAR = 4
    }
}
