package com.evretra.bls.market.setting.helper.entity

/**
 * 指标说明的一行：type 1 为小标题，2 为正文
 */
class HelpBean(
    val type: Int,
    val value: String
)
