/*
 * Int codes for the filter version, common or major. The IntDef lets lint check annotated Int
 * types against them.
 */
package com.evretra.bls.market.filter.selectindicators.entity

import androidx.annotation.IntDef

/**
 * @Description: 筛选器版本
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
@IntDef(FilterVersionType.type_common, FilterVersionType.type_major)
annotation class FilterVersionType {
    companion object {
        const val type_common = 1
        const val type_major = 2
    }
}
