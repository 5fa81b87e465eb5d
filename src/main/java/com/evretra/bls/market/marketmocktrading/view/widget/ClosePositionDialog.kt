package com.evretra.bls.market.marketmocktrading.view.widget

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import com.evretra.bls.market.databinding.MarketItemAccountOrderBinding
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLTimeUtils

/**
 * Binds a Ticket into the order row: net profit, prices, open time, take profit, stop loss and
 * expiration.
 */
fun MarketItemAccountOrderBinding.showCT4CloseItem(bean: Ticket) {
    //计算盈利值等于  盈利值 + 税费 + 交易佣金 + 过夜利息
    val value = bean.profit + bean.texes + bean.commission + bean.swap
    clRight.visibility = View.VISIBLE
    clRightPending.visibility = View.GONE
    // Positive values get a leading "+" and the up colour. Negative values keep their own minus
    // sign. Exactly 0 shows "0.00" in the default colour.
    if (value > 0) {
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().upColor)
        tvOrderProfit.text =
            "+" + NumberUtils.formatWithMillenniums2(value, 2)
    } else if (value == 0.0) {
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().defaultColor)
        tvOrderProfit.text = "0.00"
    } else {
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().downColor)
        tvOrderProfit.text = NumberUtils.formatWithMillenniums2(value, 2)
    }
    tvClosePrice.visibility = View.VISIBLE
    // currentPrice takes precedence, and closePrice is used only when it is null.
    tvClosePrice.text = NumberUtils.formatStrict(
        bean.currentPrice ?: bean.closePrice,
        bean.digits
    )

    // Text sizes are 11sp for zh, vi, en and ms, 10sp for ar, 8.5sp for ru, and 9sp for any other
    // language.
    if (LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isEn() || LanguageUtil.isMs()) {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 11f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 11f)
    } else if (LanguageUtil.isAr()) {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 10f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 10f)
    } else if (LanguageUtil.isRu()) {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 8.5f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 8.5f);
    } else {
        tvOpenTimeKey.setTextSize(COMPLEX_UNIT_SP, 9f)
        tvTime.setTextSize(COMPLEX_UNIT_SP, 9f);
    }
    // openTime must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the exception is only printed
    // and tvTime is left unchanged.
    try {
        tvTime.text = BLDateFormat.formatTime(
            BlsDateFormat.stringToLong(
                bean.openTime,
                "yyyy-MM-dd HH:mm:ss"
            ), BlsDateFormat.FORMAT
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    //为0时默认显示 - -
    if (bean.takeProfit == 0.0) {
        tvTakeProfitValue.text = "- -"
    } else {
        tvTakeProfitValue.text = NumberUtils.formatStrict(
            bean.takeProfit,
            bean.digits
        )
    }
    // As with take profit, a value of 0 means no stop loss is set, and "- -" is shown.
    if (bean.stopLoss == 0.0) {
        tvStopLossValue.text = "- -"
    } else {
        tvStopLossValue.text = NumberUtils.formatStrict(
            bean.stopLoss,
            bean.digits
        )
    }
    tvPriceValue.text = NumberUtils.formatStrict(
        bean.openPrice,
        bean.digits
    )
    // Any non-positive millisecond value counts as no expiration, so both the date and the time
    // show "- -".
    val expiration = BLTimeUtils.string2Millis(bean.expiration)
    if (expiration <= 0L) {
        tvDataValue.text = "- -"
        tvTimeValue.text = "- -"
    } else {
        tvDataValue.text = DateUtils.date2Str(
            expiration,
            BlsDateFormat.FORMAT_yyyy_MMM_dd
        )
        tvTimeValue.text = DateUtils.date2Str(
            expiration,
            BlsDateFormat.FORMAT_HHmm
        )
    }
}
