/*
 * Source-retained IntDef in which search type is 101 for signal search or 102 for competition
 * search.
 */
package com.evretra.bls.uilib.module.common.basesubsearch.entity

import androidx.annotation.IntDef

@IntDef(SearchType.SIGNAL_TYPE, SearchType.COMPETITION_TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class SearchType {

    companion object {
        const val SIGNAL_TYPE = 101    //信号搜索
        const val COMPETITION_TYPE = 102 //赛事搜索
    }
}
