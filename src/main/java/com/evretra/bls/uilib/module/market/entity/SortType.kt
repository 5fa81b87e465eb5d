/*
 * IntDef codes for sort order, applied to type usages.
 */
package com.evretra.bls.uilib.module.market.entity

import androidx.annotation.IntDef

/**
 * 排序类型
 */
@Target(AnnotationTarget.TYPE)
@IntDef(
    SortType.type_asc,
    SortType.type_dsc,
    SortType.type_null,
    SortType.type_normal
)
annotation class SortType {

	companion object {
		const val type_asc = 0 //升序
		const val type_dsc = 1 //降序
		const val type_null = 3 // 不同类型都不一样
		/**
		 * Values run from 0 to 3 but are declared out of numeric order, with 3 before 2.
		 */
		const val type_normal = 2 // 最初
		
	}
}
