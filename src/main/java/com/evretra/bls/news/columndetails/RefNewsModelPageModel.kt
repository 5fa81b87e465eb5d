/*
 * Wraps one page of PageData items with its page size and timestamp.
 */
package com.evretra.bls.news.columndetails

import java.io.Serializable

data class RefNewsModelPageModel(
    var pageDatas: List<PageData> = emptyList(),
    var pageSize: Int = 0,
    var timestamp: Long = 0
) : Serializable
