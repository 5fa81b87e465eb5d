package com.evretra.bls.uilib.accountandorder

import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.ItemAccountOrderBinding
import com.evretra.bls.uilib.entity.market.DirectionType
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLTimeUtils

import java.math.BigDecimal

/**
 * Binds a closed-position row. It always shows the filled layout, never the pending one, and
 * colours profit by sign.
 */
fun ItemAccountOrderBinding.showCT4CloseItem(bean: Ticket) {
        //盈利
        val profit = bean.profit ?: 0.0
        // Both right-hand layouts are set explicitly because a bound row may still hold the other
        // state's visibility.
        clRight.visibility = View.VISIBLE
        clRightPending.visibility = View.GONE
        // A null profit counts as 0.0, giving "0.00" in the default colour. Only positive values
        // get an explicit "+" prefix.
        if (profit > 0.0) {
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().upColor)
            tvOrderProfit.text = "+" + NumberUtils.formatWithMillenniums2(profit, 2)
        } else if (profit == 0.0) {
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            tvOrderProfit.text = "0.00"
        } else {
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().downColor)
            tvOrderProfit.text = NumberUtils.formatWithMillenniums2(profit, 2)
        }
        tvClosePrice.visibility = View.VISIBLE
        // The current price wins over the close price, and 0.0 is the last fallback.
        tvClosePrice.text = NumberUtils.formatStrict(bean.currentPrice ?: bean.closePrice
        ?: 0.0, bean.digits)

        // English uses 11sp here, while updateCanChangeInfo groups it with Arabic at 10sp.
        if (LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isEn() || LanguageUtil.isMs()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        } else if (LanguageUtil.isAr()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else if (LanguageUtil.isRu()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
        } else {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        }

        // A parse or format failure is caught so the fields below still bind, and tvTime keeps
        // whatever text it had.
        try {
            tvTime.text = BLDateFormat.formatTime(
                BLDateFormat.stringToLong(
                    bean.openTime ?: "", BLDateFormat.getServerFormatYMDHms()
                ), BlsDateFormat.getFORMAT()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bean.takeProfit == null) {
            tvTakeProfitValue.text = "- -"
        } else {
            tvTakeProfitValue.text = NumberUtils.formatStrict(bean.takeProfit!!, bean.digits)
        }
        if (bean.stopLoss == null) {
            tvStopLossValue.text = "- -"
        } else {
            tvStopLossValue.text = NumberUtils.formatStrict(bean.stopLoss!!, bean.digits)
        }
        // Unlike updateCanChangeInfo, a null open price shows "- -" here rather than a formatted
        // zero.
        if (bean.openPrice == null) {
            tvPriceValue.text = "- -"
        } else {
            tvPriceValue.text = NumberUtils.formatStrict(bean.openPrice!!, bean.digits)
        }
        // An empty expiration becomes 0, and any non-positive millis show "- -" in both the date
        // and time fields.
        val timeMillis = if (TextUtils.isEmpty(bean.expiration)) 0L else BLTimeUtils.string2Millis(bean.expiration)
        if (timeMillis <= 0L) {
            tvDataValue.text = "- -"
            tvTimeValue.text = "- -"
        } else {
            tvDataValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_yyyy_MMM_dd())
            tvTimeValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_HHmm())
        }
    }

 /**
  * Binds the static fields of an order row, then delegates the price, profit and time fields to
  * updateCanChangeInfo.
  */
 fun ItemAccountOrderBinding.bindData(bean: Ticket, tradingPlatform: Int?, ticketStatus: Int?) {
        // A hyphenated symbol is shown with slashes, e.g. "EUR-USD" becomes "EUR/USD".
        tvOrderSymbol.text = bean.symbol?.replace("-", "/")

        //方向
        val orderTypeStr = if (bean.ticketType != null) Operation.operationString(
            bean.ticketType!!.toInt()
        ) else null
        if (TextUtils.isEmpty(orderTypeStr)) {
            tvOrderType.visibility = View.GONE
        } else {
            tvOrderType.visibility = View.VISIBLE
            tvOrderType.text = orderTypeStr
            // Type 0 uses the up colours and type 1 the down colours. Every other type falls back
            // to the default colours.
            if(bean.ticketType == 0){
                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().upSolidColor)
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().upColor)
            } else if(bean.ticketType == 1){

                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().downSolidColor)
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().downColor)
            }else{

                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().defaultSolidColor)
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            }
            // Lots are written only inside this branch, so a row without a type string keeps its
            // previous lots text.
            val lotsDigits = bean.lotByType.digit
            // Lot precision is clamped to 2..8 decimals: digit 0 gives 2, 5 stays 5, and 10 gives
            // 8.
            val pricePrecision = Math.max(2, Math.min(8, lotsDigits))
            tvOrderLots.text =
                NumberUtils.formatStrict(bean.lotByType, pricePrecision)
        }
        //挂单和持仓订单相关
        if (bean.ticketType != null && Operation.isPending(
                bean.ticketType!!.toInt(), tradingPlatform
            )
        ) {
            // Pending orders show "at <price>" and hide the open price and its arrow.
            tvAtOpenPrice.visibility = View.VISIBLE
            tvOpenPrice.visibility = View.GONE
            ivPriceArrow.visibility = View.GONE
            tvAtOpenPrice.text = "at " + NumberUtils.formatStrict(bean.openPrice ?: 0.0, bean.digits)
        } else {
            tvAtOpenPrice.visibility = View.GONE
            tvOpenPrice.visibility = View.VISIBLE
            ivPriceArrow.visibility = View.VISIBLE
            tvOpenPrice.text = NumberUtils.formatStrict(bean.openPrice ?: 0.0, bean.digits)
        }
        val directionStr =
            if (bean.direction != null) DirectionType.genDirectionTypeStr(bean.direction!!.toInt()) else null
        if (TextUtils.isEmpty(directionStr)) {
            tvDirectionTag.visibility = View.GONE
        } else {
            tvDirectionTag.visibility = View.VISIBLE
            tvDirectionTag.text = directionStr
        }

        //跟单信息
        if (bean.signalAccountNum != null && bean.signalAccountNum!! > 0L) {
            tvFollowTag.visibility = View.VISIBLE
            tvFollowInfoKey.visibility = View.VISIBLE
            tvFollowInfoValue.visibility = View.VISIBLE
            if (LanguageUtil.isAr()) {
                tvFollowInfoValue.text = "${bean.signalAccountNum}#(${bean.signalUsername})"
            } else {
                tvFollowInfoValue.text = "#${bean.signalAccountNum}(${bean.signalUsername})"
            }
        } else {
            tvFollowTag.visibility = View.GONE
            tvFollowInfoKey.visibility = View.GONE
            tvFollowInfoValue.visibility = View.GONE
        }

        //有交易中还是历史订单，持仓盈利情况不太一样
        updateCanChangeInfo(bean, tradingPlatform, ticketStatus)
        // Set on every bind so the expanded state follows the bean, not the previously bound row.
        clExpand.visibility = if (bean.isExpand) View.VISIBLE else View.GONE
        //单号
        tvTicketIdValue.text = bean.ticket.toString()
        //隔夜利息 保留2位小数
        tvSwapValue.text = GlobalUnitFormatUtils.resetNumberPN(
            NumberUtils.formatStrict(
                bean.swap ?: 0.0, 2
            )
        )
        //手续费
        tvChargeValue.text = GlobalUnitFormatUtils.resetNumberPN(
            NumberUtils.formatStrict(
                bean.commission ?: 0.0, 2
            )
        )
    }

    /**
     * 刷新可变动的信息
     */
 fun ItemAccountOrderBinding.updateCanChangeInfo(bean: Ticket, tradingPlatform: Int?, ticketStatus: Int?) {
        //挂单和持仓订单相关
        if (bean.ticketType != null && Operation.isPending(
                bean.ticketType!!.toInt(), tradingPlatform
            )
        ) {
            // For pending orders the profit slot shows the current price in the default colour.
            // Digits fall back to 2 when null.
            val currentPrice = bean.currentPrice ?: bean.closePrice ?: 0.0
            val bigCurPrice = BigDecimal(currentPrice)
            tvOrderProfit.text =
                NiuFormat.formatBigData(bigCurPrice, bean.digits?.toInt() ?: 2)
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().defaultColor)
            tvClosePrice.visibility = View.GONE
            clRight.visibility = View.GONE
            clRightPending.visibility = View.VISIBLE
        } else {
            clRight.visibility = View.VISIBLE
            clRightPending.visibility = View.GONE
            //盈利
            tvOrderProfit.text = bean.profit.getFormattedAmount()
            tvOrderProfit.setTextColor(FBColorUtils.getUpDownColor(bean.profit, getColor(R.color.main_c1)))
            tvClosePrice.visibility = View.VISIBLE
            // Status 1 shows only the close price. Any other status prefers the live current
            // price.
            if (ticketStatus == 1) {
                tvClosePrice.text = NumberUtils.formatStrict(bean.closePrice ?: 0.0, bean.digits)
            } else {
                tvClosePrice.text =
                    NumberUtils.formatStrict(bean.currentPrice ?: bean.closePrice ?: 0.0, bean.digits)
            }
        }
        if (LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isMs()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        } else if (LanguageUtil.isAr() || LanguageUtil.isEn()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        } else if (LanguageUtil.isRu()) {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
        } else {
            tvOpenTimeKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        }
        try {
            tvTime.text = BLDateFormat.formatTime(
                BLDateFormat.stringToLong(
                    bean.openTime ?: "", BLDateFormat.getServerFormatYMDHms()
                ), BlsDateFormat.getFORMAT()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (bean.takeProfit == null) {
            tvTakeProfitValue.text = "- -"
        } else {
            tvTakeProfitValue.text = NumberUtils.formatStrict(bean.takeProfit!!, bean.digits)
        }
        if (bean.stopLoss == null) {
            tvStopLossValue.text = "- -"
        } else {
            tvStopLossValue.text = NumberUtils.formatStrict(bean.stopLoss!!, bean.digits)
        }
        // A null open price is formatted as zero here.
        tvPriceValue.text = NumberUtils.formatStrict(bean.openPrice ?: 0.0, bean.digits)
        val timeMillis = if (TextUtils.isEmpty(bean.expiration)) 0L else BLTimeUtils.string2Millis(bean.expiration)
        if (timeMillis <= 0L) {
            tvDataValue.text = "- -"
            tvTimeValue.text = "- -"
        } else {
            tvDataValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_yyyy_MMM_dd())
            tvTimeValue.text = DateUtils.date2Str(timeMillis, BlsDateFormat.getFORMAT_HHmm())
        }
    }
