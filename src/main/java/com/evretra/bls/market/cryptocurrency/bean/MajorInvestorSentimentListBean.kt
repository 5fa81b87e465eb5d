/*
 * Pairs a description text with the per-exchange sentiment entries, which may be null.
 */
package com.evretra.bls.market.cryptocurrency.bean

class MajorInvestorSentimentListBean(
    val explain: String,    // 描述
    val rateDatas: List<MajorInvestorSentimentBean>?
)
