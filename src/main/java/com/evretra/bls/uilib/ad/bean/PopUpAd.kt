package com.evretra.bls.uilib.ad.bean

/**
 * 弹出类广告的规则: 展示秒数, 弹出条件 (rulers, popRulerType 为开关), 次数限制与时间间隔
 */
data class PopUpAd(
    val dispSec: Int = 0,
    val popRulerType: Int = 0,
    val rulers: List<RulersItem>? = null,
    val limit: Limit = Limit(),
    val gap: Gap = Gap(),
)

/**
 * 两次弹出的间隔: timeUnit 1 天, 2 小时, 3 分钟
 */
data class Gap(
    val timeUnit: Int = 0,
    val timeCount: Int = 0,
)
