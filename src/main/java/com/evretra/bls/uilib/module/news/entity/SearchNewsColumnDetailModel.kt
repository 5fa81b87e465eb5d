/*
 * Serializable search parameters: a column id, page size and an optional timestamp.
 */
package com.evretra.bls.uilib.module.news.entity

import java.io.Serializable

data class SearchNewsColumnDetailModel(
    var columnId: String = "",
    var pageSize: Int = 0,
    var timestamp: Long?
) : Serializable
