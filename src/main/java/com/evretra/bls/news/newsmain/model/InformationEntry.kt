/*
 * Holds one entry's sort, name and link, and derives from them a zero-based index and an absolute
 * page address.
 */
package com.evretra.bls.news.newsmain.model

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * 财经资讯的入口
 */
data class InformationEntry(
    val sort: Int?, val name: String, val link: String
) {

    /**
     * A sort of 3 gives 2, but a null sort gives 1.
     */
    val index: Int
        get() = sort?.minus(1) ?:1
    val url: String
        get() {
            return when {
                link.startsWith("http://") || link.startsWith("https://") -> link
                // A relative link is appended to the H5 host, and only non-English adds a language
                // segment before it.
                LanguageUtil.isEn() -> "${CurLocales.instance().API.curHost.H5Host}/$link"
                else -> "${CurLocales.instance().API.curHost.H5Host}/${LanguageUtil.getH5LanguageTag()}/$link"
            }
        }
}
