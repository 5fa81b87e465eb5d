/*
 * Mutable row for one oscillator entry, with defaults for every nullable field.
 */
package com.evretra.bls.market.detail.indicator.bean

data class OscillatorInfoBean(
    var name: String? = "", // 名字
    var price: String? = "", // 价格
    var operate: Int? = 0 // 操作
)
