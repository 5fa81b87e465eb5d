/*
 * Wraps one chart-pattern signal for a symbol and period, turning its raw string ids into display
 * text, image URLs and millisecond timestamps. Every derived property is recomputed on each read.
 * Ids that do not parse as Int show "- -", and missing candle time lists fall back to
 * TimeUtils.getMills().
 */
package com.evretra.bls.market.detail.indicator.bean

import com.evretra.bls.market.R
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.galvenia.common.utils.BLResUtils

data class MorphologyBean(
    val type: String, // 形态指标id
    val symbol: String,
    val period: String, // 时间周期
    val signal: String, // 预测类型 1 = 看涨，其余为看跌
    val form: String, // 预测形态
    val data: MorphologyDataBean? // 对应形态的 K 线数据
) {
    /**
     * typeName, description and periodAbName each parse their id with toIntOrNull, so a value like
     * "abc" yields "- -" and skips the lookup.
     */
    val typeName: String // 返回 类型 名字
        get() = type.toIntOrNull()?.let { SignalType.getName(it) } ?: "- -"

    val description: String // 返回 类型 描述
        get() = type.toIntOrNull()?.let { SignalType.getDescription(it) } ?: "- -"

    val periodAbName: String // 周期 name
        get() = period.toIntOrNull()?.let { IndicatorPeriod.getAbName(it) } ?: "- -"

    // 周期 int
    fun periodAsInt(): Int = period.toIntOrNull() ?: 0

    /**
     * Only the exact string "1" is bullish; "0", "2" or empty all count as bearish, and
     * riseFallText applies the same test.
     */
    val isBullish: Boolean // 是否看涨
        get() = signal == "1"

    val riseFallText: String // 涨跌 text
        get() = BLResUtils.getString(if (signal == "1") R.string.vip_forex_forecast_up else R.string.vip_forex_forecast_down)

    /**
     * 获取 小红绿图片
     */
    val smallRGImgUrl: String
        get() = CurLocales.instance().API.curHost.ImgDownLoadHost +
                "/technical_form_img/rg_img_" +
                "$type" +
                "_" +
                (if (isBullish) "up" else "down") +
                (if (ThemeHelper.isDark()) "_dark" else "") +
                ".png"

    /**
     * 获取 小绿红图片
     */
    val smallGRImgUrl: String
        get() = CurLocales.instance().API.curHost.ImgDownLoadHost +
                "/technical_form_img/gr_img_" +
                "$type" +
                "_" +
                (if (isBullish) "up" else "down") +
                (if (ThemeHelper.isDark()) "_dark" else "") +
                ".png"

    /**
     * 获取发布时间 start-time
     */
    val releaseTime: Long
        get() = if (data?.kData?.startTime.isNullOrEmpty()) {
            // Only the last startTime entry is used, in seconds, so a list ending in 120 gives
            // 120000 ms.
            TimeUtils.getMills()
        } else data!!.kData!!.startTime.last() * 1000

    /**
     * 获取最新的时间 end-time
     */
    val lastTime: Long
        get() = if (data?.kData?.endTime.isNullOrEmpty()) {
            // endTime follows the same fallback and seconds-to-milliseconds rule as releaseTime.
            TimeUtils.getMills()
        } else data!!.kData!!.endTime.last() * 1000

}
