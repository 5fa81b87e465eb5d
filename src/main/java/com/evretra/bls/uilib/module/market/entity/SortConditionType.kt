/*
 * IntDef codes naming the field a signal list is sorted by, such as price, market value or listing
 * time, applied to type usages.
 */
package com.evretra.bls.uilib.module.market.entity

import androidx.annotation.IntDef

/**
 * 信号排序条件
 *
 */
@Target(AnnotationTarget.TYPE)
@IntDef(
    SortConditionType.type_price,
    SortConditionType.type_market_value,
    SortConditionType.type_rise,
    SortConditionType.type_all_rise,
    SortConditionType.type_issue_price,
    SortConditionType.type_issue_count,
    SortConditionType.type_list_time,
    SortConditionType.type_issue_value,
    SortConditionType.type_expect_list_time
)
annotation class SortConditionType {

    /**
     * The codes are not contiguous (1, 9, 12, then 14 to 19), so they must be matched exactly
     * rather than used as indexes.
     */
    companion object {
        const val type_price = 1 // 价格
        const val type_market_value = 9 //"市值"
        const val type_rise = 12//年初至今涨跌
        const val type_all_rise = 14//涨跌幅
        const val type_issue_price = 15//发行价
        const val type_issue_count = 16//发行量
        const val type_list_time = 17//上市时间
        const val type_issue_value = 18//发行市值
        const val type_expect_list_time = 19////预计上市时间


    }
}
