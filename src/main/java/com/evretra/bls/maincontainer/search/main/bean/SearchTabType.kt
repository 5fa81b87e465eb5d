/*
 * Defines the integer codes for the search tabs, and an annotation that limits annotated
 * parameters and fields to those codes, such as the tab type given to each search indicator bean.
 */
package com.evretra.bls.maincontainer.search.main.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationTarget

@IntDef(value = [SearchTabType.SEARCH_OVERALL,
    SearchTabType.SEARCH_MARKET,
    SearchTabType.SEARCH_NEWS,
    SearchTabType.SEARCH_ANALYST,
    SearchTabType.SEARCH_CALENDAR,
    SearchTabType.SEARCH_FLASH,
    SearchTabType.SEARCH_USER,
    SearchTabType.SEARCH_DATA,
    SearchTabType.SEARCH_COLUMN,
    SearchTabType.SEARCH_VIDEO])
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class SearchTabType {
    companion object{
        const val SEARCH_OVERALL = 0
        const val SEARCH_MARKET = 1
        const val SEARCH_NEWS = 2
        const val SEARCH_ANALYST = 3
        const val SEARCH_CALENDAR = 4
        const val SEARCH_FLASH = 5
        const val SEARCH_USER = 6
        const val SEARCH_DATA = 7
        /**
         * The codes do not follow declaration order (COLUMN is 9, VIDEO is 8), so match tabs by
         * constant, not by list position.
         */
        const val SEARCH_COLUMN = 9
        const val SEARCH_VIDEO = 8
    }
}
