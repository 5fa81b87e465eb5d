package com.evretra.bls.market.detail.main.v2.bean

/**
 * 统计数据里的一行文字：名称与已格式化的值
 */
class StatisticalDataTextItem(
    val title: String,
    val value: String
)
