/*
 * IntDef for heat map ordering, where 1 sorts by market value and 2 by turnover, used on
 * properties and parameters.
 */
package com.evretra.bls.uilib.module.market.entity

import androidx.annotation.IntDef

/**
 * 热图排序
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@IntDef(HeatMapSortType.MARKET_VALUE, HeatMapSortType.TURNOVER)
annotation class HeatMapSortType {

    companion object {
        const val MARKET_VALUE = 1 // 市值
        const val TURNOVER = 2  // 成交额
    }
}
