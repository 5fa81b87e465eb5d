package com.evretra.bls.uilib.entity

import java.io.Serializable

/**
 * 图片信息: 地址与宽高
 */
data class HeadImage(
    var high: Double = 0.0,
    var url: String = "",
    var width: Double = 0.0
) : Serializable
