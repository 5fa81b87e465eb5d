/*
 * Time units for a custom change-rate condition, from 1 for seconds up to 4 for days, checked by
 * IntDef on properties and parameters.
 */
package com.evretra.bls.uilib.module.market.entity

import androidx.annotation.IntDef

/**
 * 自定义条件的单位
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@IntDef(
    ChangeRateLimitUnit.SECOND,
    ChangeRateLimitUnit.MINUTE,
    ChangeRateLimitUnit.HOUR,
    ChangeRateLimitUnit.DAY
)
annotation class ChangeRateLimitUnit {

    companion object {
        const val SECOND = 1 //秒
        const val MINUTE = 2 //分钟
        const val HOUR = 3 //小时
        const val DAY = 4 //天


    }
}
