/*
 * Holds user profile fields for the chart. shareExpireTime defaults to 0 when omitted.
 */
package com.evretra.bls.market.detail.chart_h5.chart

data class H5ChartUserInfo(
    val userHeadImage: String,
    val nickName: String,
    val fxUserInfo: FxUserInfo,
    val memberExpireTime: Long,
    val shareExpireTime: Long = 0,
) {
    data class FxUserInfo(
        val fxCode: Long
    )
}
