/*
 * Holds question text and image, plus an optional mutable stock id.
 */
package com.evretra.bls.uilib.module.news.entity

data class PostQuestionInfo
    (
    val askContent: String,
    val askImage: String,
    //要关联的股票id
    var stockId: String? = null
)
