/*
 * Holds a price forecast as strings plus a timestamp, with float views of the max, min and average
 * values. Each converter parses on every call.
 */
package com.evretra.bls.market.detail.indicator.bean

class PricePredictionBean(
    var avgChangeRate: String, // 平均变化率
    var avgValue: String, // 平均值
    var description: String, // 描述
    var maxChangeRate: String, // 最大变化率
    var maxValue: String, // 最大值
    var minChangeRate: String, // 最小变化率
    var minValue: String, // 最小值
    var time: Long = 0 // 时间戳
) {
    fun maxAsFloat(): Float =
        try {
            maxValue.toFloat()
        } catch (exception: Exception) {
            // Any parse failure, such as "1,5" or a blank string, returns 0f, which looks the same
            // as a real zero.
            0f
        }

    fun minAsFloat(): Float =
        try {
            minValue.toFloat()
        } catch (exception: Exception) {
            0f
        }

    fun avgAsFloat(): Float =
        try {
            avgValue.toFloat()
        } catch (exception: Exception) {
            0f
        }

}
