/*
 * Lists the evaluation period choices as integer codes 0 to 4. Code 0 covers the whole history,
 * and each higher code covers a longer recent window. An IntDef annotation named Type supports
 * lint checks.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef

/**
 * 评估周期类型
 */
object EvaluationPeriod {
    /**
     * 全部
     */
    const val ALL = 0

    /**
     * 近一个月
     */
    const val NEARLY_ONE_MONTH = 1

    /**
     * 近三个月
     */
    const val NEARLY_THREE_MONTHS = 2

    /**
     * 近六个月
     */
    const val NEARLY_SIX_MONTHS = 3

    /**
     * 近一年
     */
    const val ALMOST_ONE_YEAR = 4

    /**
     * 周期类型Int
     */
    @IntDef(
        flag = true,
        value = [
            ALL,
            NEARLY_ONE_MONTH,
            NEARLY_THREE_MONTHS,
            NEARLY_SIX_MONTHS,
            ALMOST_ONE_YEAR
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
