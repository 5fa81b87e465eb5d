package com.evretra.bls.market.qa.bean

/**
 * 提问请求（postAddAsk）：问题文字，可带一张图片的地址
 */
data class AskReq(
    val askContent: String,
    val askImage: String? = null
)
