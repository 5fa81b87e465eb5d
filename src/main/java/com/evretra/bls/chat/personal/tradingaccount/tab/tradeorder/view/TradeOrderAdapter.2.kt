package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.view

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemTradeOrderBinding
import com.evretra.bls.uilib.entity.market.DirectionType
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.formatToDecimalPlaces
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toFormattedDecimal
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal
import java.util.TimeZone

/**
 * Refreshes the price-dependent parts of the card. bindData calls it first, so it must set every
 * view it touches on both paths, because rows are reused.
 */
fun ChatItemTradeOrderBinding.updateCanChangeInfo(
    localTimeZone: TimeZone,
    timeZone: TimeZone,
    bean: Ticket,
    tabType: Int,
    popType: Int,
    tradingPlatform: Int?
) {
    // Hidden by default. Only the non-cancelled pending branch shows it again, so a reused row
    // never keeps an old pending price.
    tvPendingPrice.visibility = View.GONE
    val isPendingOrder = bean.ticketType?.let { Operation.isPending(it, tradingPlatform) } ?: false
    if (isPendingOrder) {
        // On tab 1, a pending order with popType 0 or 2 shows the cancelled text in the default
        // colour instead of a pending price.
        if (tabType == 1 && (popType == 0 || popType == 2)) {
            tvOrderProfit.text = getString(R.string.fxchat_chat_avchat_miss_cancel_myself)
            tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
        } else {
            tvOrderProfit.text = getString(R.string.news_for_analyst_order_pending)
            tvOrderProfit.setTextColor(BLResUtils.getColor(R.color.main_c2))
            tvPendingPrice.visibility = View.VISIBLE
            // Falls back to closePrice, then 0.0, so BigDecimal always gets a number. Two decimals
            // are used when digits is null.
            val marketValue = bean.currentPrice ?: bean.closePrice ?: 0.0
            tvPendingPrice.text = NiuFormat.formatBigData(BigDecimal(marketValue), bean.digits ?: 2)
            tvPendingPrice.setTextColor(BLResUtils.getColor(R.color.main_c3))
        }

        tvClosePrice.visibility = View.GONE
        clRight.visibility = View.GONE
        clRightPending.visibility = View.VISIBLE

    } else {
        clRight.visibility = View.VISIBLE
        clRightPending.visibility = View.GONE
        tvOrderProfit.text = bean.profit.getFormattedAmount()
        tvOrderProfit.setTextColor(FBColorUtils.getUpDownColor(bean.profit,getColor(R.color.main_c1)))
        // Tab 0 is live, so it shows the current price. Other tabs show the closing price. A null
        // price shows the default placeholder.
        val closePriceMarket = if (tabType == 0) bean.currentPrice else bean.closePrice
        tvClosePrice.text = closePriceMarket?.let {
            NumberUtils.formatStrict(it, bean.digits)
        } ?: id2String(R.string.market_value_default)
        tvClosePrice.visibility = View.VISIBLE
    }
    tvValue1.text = bean.openTime
        ?.let {
            // openTime is parsed in the account time zone and shown in the local one. A null
            // openTime leaves the text null.
            BLDateFormat.formatTime(BLDateFormat.toTimestamp(it, timeZone), BLDateFormat.formatYMDHms, localTimeZone)
        }
    if (LanguageUtil.isZh()) {
        tvKey1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tvValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    } else {
        tvKey1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        tvValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
    }
    // Reset to 11sp on every bind, because the pending branch may shrink these to 8.5sp on a
    // reused row.
    tvKey9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    tvValue9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
    if (isPendingOrder) {
        tvKey1.text = getString(R.string.vip_strategy_hanging_order)
        tvKey2.text = getString(R.string.vip_strategy_stop_profit)
        tvKey3.text = getString(R.string.vip_strategy_stop_loss)
        tvValue2.text = bean.takeProfit?.let{NumberUtils.formatStrict(it, bean.digits)} ?: "- -"
        tvValue3.text = bean.stopLoss?.let{NumberUtils.formatStrict(it, bean.digits)} ?: "- -"
        tvKey7.text = getString(R.string.fx_niu_trader_order_id)
        tvKey8.text = getString(R.string.market_stock_price)
        tvKey9.text = getString(R.string.fx_chat_group_today_profit_as_of)
        tvValue7.text = "${bean.ticket}"
        // Tab 0 shows openPrice here, other tabs show closePrice.
        val openPrice = if (tabType == 0 ) bean.openPrice else bean.closePrice
        val stockPrice = openPrice?.formatToDecimalPlaces(bean.digits ?: 2) ?: id2String(R.string.market_value_default)
        tvValue8.text = stockPrice
        val expirationTime = bean.expiration
            ?.let {
                BLDateFormat.formatTime(BLDateFormat.toTimestamp(it, timeZone), BLDateFormat.formatYMDHms, localTimeZone)
            }
        // 过期时间为空或为1970年时显示默认值
        val displayTime = if(expirationTime == null || expirationTime.contains("1970")) id2String(R.string.market_value_default) else expirationTime
        tvValue9.text = displayTime
        // Non-Chinese labels are longer, so the expiry row shrinks to 8.5sp to fit.
        if (!LanguageUtil.isZh()) {
            tvKey9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
            tvValue9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.5f)
        }
    } else {
        tvKey1.text = getString(R.string.fx_niu_trader_order_open_position)
        tvKey2.text = getString(R.string.fx_niu_trader_order_stop_profit)
        tvValue2.text = bean.takeProfit?.let{NumberUtils.formatStrict(it, bean.digits)} ?: "- -"
        tvKey3.text = getString(R.string.fx_niu_trader_order_stop_loss)
        tvValue3.text = bean.stopLoss?.let{NumberUtils.formatStrict(it, bean.digits)}?:"- -"
        tvKey7.text = getString(R.string.market_stock_price)
        tvKey8.text = getString(R.string.news_tab_time)
        tvKey9.text = getString(R.string.vip_table_time)
        tvValue7.text = NumberUtils.formatStrict(bean.openPrice?:0.0,bean.digits)
        //过期时间
        val expiration = bean.expiration
        // Null or empty expiration shows "- -" in both cells. Otherwise the date goes in value 8
        // and the time in value 9.
        if (expiration.isNullOrEmpty()){
            tvValue8.text = "- -"
            tvValue9.text = "- -"
        }else{
            tvValue8.text = BLDateFormat.formatTime(BLDateFormat.toTimestamp(expiration,timeZone),BLDateFormat.formatYMD,localTimeZone)
            tvValue9.text = BLDateFormat.formatTime(BLDateFormat.toTimestamp(expiration,timeZone),BLDateFormat.formatHm,localTimeZone)
        }
    }
    if (tabType == 0) {
        // With no profitDigits a placeholder is shown and the block below is skipped.
        if (bean.profitDigits == null) {
            tvOrderPips.text = "${id2String(R.string.market_value_default)} ${AiSignalHelper.signalDataUnitLowercase()}"
            tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())

        }
        // Pips are hidden for pending orders even on the live tab.
        tvOrderPips.visibility = if (bean.ticketType?.let { Operation.isPending(it) } == true) View.GONE else View.VISIBLE
        bean.profitDigits?.let {
            var pointReslt = AiSignalHelper.pointValue(it)
            // Only positive values get a "+" prefix. Zero uses the default colour.
            if (it > 0.0) {
                tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getUpColor())
                pointReslt = "+$pointReslt"
            } else if (it < 0.0) {
                tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getDownColor())
            } else {
                tvOrderPips.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
            }
            tvOrderPips.text = "$pointReslt ${AiSignalHelper.signalDataUnitLowercase()}"
        }
    } else {
        // Cleared as well as hidden so other tabs never show stale pips.
        tvOrderPips.text = ""
        tvOrderPips.visibility = View.GONE
    }
    tvNote.text = bean.comment
}


/**
 * 更新订单卡片信息
 *
 * @param tabType 页面展示tab的类型 0-实时看，1-历史看，2-资金流水
 */
fun ChatItemTradeOrderBinding.bindData(
    localTimeZone: TimeZone,
    timeZone: TimeZone,
    bean: Ticket,
    tabType: Int,
    popType: Int,
    tradingPlatform: Int?
) {
    // Must run first. The tabType 2 branch below hides views this call may have made visible, such
    // as tvClosePrice.
    updateCanChangeInfo(localTimeZone, timeZone, bean, tabType, popType, tradingPlatform)

    // Fund-flow rows return early, so none of the order fields below are set for them.
    if (tabType == 2) {
        tvOrderSymbol.text = getGoldItemTitle(bean)

        tvOrderLots.visibility = View.GONE
        tvOrderType.visibility = View.GONE
        tvDirectionTag.visibility = View.GONE
        tvFollowTag.visibility = View.GONE

        tvOpenPrice.text = bean.openTime
            ?.let {
                BLDateFormat.formatTime(BLDateFormat.toTimestamp(it, timeZone), BLDateFormat.formatYMDHms, localTimeZone)
            }

        tvOpenPrice.visibility = View.VISIBLE
        tvAtOpenPrice.visibility = View.GONE
        ivPriceArrow.visibility = View.GONE
        tvClosePrice.visibility = View.GONE
        tvHistoryTime.visibility = View.GONE
        clExpand.visibility = View.GONE
        return
    }
    val historyEndTime = bean.closeTime
    // 历史订单平仓时间
    if (tabType == 1 && !historyEndTime.isNullOrEmpty()) {
        tvHistoryTime.visibility = View.VISIBLE
        tvHistoryTime.text = BLDateFormat.formatTime(BLDateFormat.toTimestamp(historyEndTime, timeZone), BLDateFormat.formatYMDHms, localTimeZone)

    } else {
        tvHistoryTime.visibility = View.GONE
    }
    //交易品种替换
    tvOrderSymbol.text = bean.symbol?.replace("-", "/")?.let { it.ifEmpty { "- -" } }
    val operation = bean.ticketType
    val opType = operation?.let { Operation.operationString(it) }
    if (TextUtils.isEmpty(opType)) {
        tvOrderType.visibility = View.GONE
        tvOrderLots.visibility = View.GONE
    } else {
        tvOrderType.visibility = View.VISIBLE
        // 获取默认下单方式的文字和颜色
        tvOrderType.text = opType
        // Code 0 uses the up colours, code 1 the down colours, and any other code neutral grey.
        when (operation) {
            0 -> {
                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getUpSolidColor())
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().getUpColor())
            }

            1 -> {
                tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getDownSolidColor())
                tvOrderType.setTextColor(UpDownColorHelper.getInstance().getDownColor())
            }

            else -> {
                tvOrderType.setSolidColor(getColor(R.color.gray_options_4))
                tvOrderType.setTextColor(getColor(R.color.main_c2))
            }
        }

        tvOrderLots.visibility = View.VISIBLE
        val lot: Double = bean.lotByType
        val lotTxt = lot.toFormattedDecimal(0)
        tvOrderLots.text = lotTxt
    }

    // 订单开单价,pending单显示at ，其他显示为开单价格
    val isOpenOrder = operation?.let { Operation.isPending(it, tradingPlatform) == true } ?: false

    if (isOpenOrder) {
        tvAtOpenPrice.visibility = View.VISIBLE
        tvOpenPrice.visibility = View.GONE
        ivPriceArrow.visibility = View.GONE
        tvAtOpenPrice.text = "at ${NumberUtils.formatStrict(bean.openPrice?:0.0,bean.digits)}"
    } else {
        tvAtOpenPrice.visibility = View.GONE
        tvOpenPrice.visibility = View.VISIBLE
        ivPriceArrow.visibility = View.VISIBLE
        tvOpenPrice.text = NumberUtils.formatStrict(bean.openPrice?:0.0,bean.digits)
    }

    val tag = bean.direction?.let { DirectionType.genDirectionTypeStr(it) }

    if (tag.isNullOrEmpty()) {
        tvDirectionTag.visibility = View.GONE
    } else {
        tvDirectionTag.visibility = View.VISIBLE
        tvDirectionTag.text = tag
    }

    // The follow tag and info appear only for a positive signal account number.
    if (bean.signalAccountNum != null && bean.signalAccountNum!! > 0) {
        tvFollowTag.visibility = View.VISIBLE
        tvFollowInfoKey.visibility = View.VISIBLE
        tvFollowInfoValue.visibility = View.VISIBLE
        // In Arabic the "#" follows the number, giving "123#(name)" instead of "#123(name)". The
        // name part is omitted when empty.
        if (LanguageUtil.isAr()) {
            val idStr = if (bean.signalAccountNum == null) "" else "${bean.signalAccountNum}#"
            val nameStr = if (bean.signalUsername.isNullOrEmpty()) "" else "(${bean.signalUsername})"
            tvFollowInfoValue.text = idStr + nameStr
        } else {
            val idStr = if (bean.signalAccountNum == null) "" else "#${bean.signalAccountNum}"
            val nameStr = if (bean.signalUsername.isNullOrEmpty()) "" else "(${bean.signalUsername})"
            tvFollowInfoValue.text = idStr + nameStr
        }
    } else {
        tvFollowTag.visibility = View.GONE
        tvFollowInfoKey.visibility = View.GONE
        tvFollowInfoValue.visibility = View.GONE
    }

    clExpand.visibility = if (bean.isExpand) View.VISIBLE else View.GONE
    tvKey4.text = getString(R.string.fx_niu_trader_order_id)
    tvValue4.text = "${bean.ticket}"

    tvKey5.text = getString(R.string.fx_niu_trader_order_inventory)
    // Swap and commission always show two decimals, and null counts as 0.
    tvValue5.text = GlobalUnitFormatUtils.resetNumberPN(NumberUtils.formatStrict(bean.swap?:0.0,2))

    tvKey6.text = getString(R.string.fx_niu_trader_order_service_charge)
    tvValue6.text = GlobalUnitFormatUtils.resetNumberPN(NumberUtils.formatStrict(bean.commission?:0.0,2))

    val remark = bean.comment

    // Label and note are hidden together when the comment is null or empty.
    tvNoteKey.visibility = if (!remark.isNullOrEmpty()) View.VISIBLE else View.GONE
    tvNote.visibility = if (!remark.isNullOrEmpty()) View.VISIBLE else View.GONE
    tvNote.text = bean.comment
}

/**
 * 获取GOLD订单标题
 */
fun getGoldItemTitle(bean: Ticket): String {
    // A null profit counts as 0, so it takes the non-negative title. Type 7 pairs the sign with
    // the opposite-named string from type 6.
    return when (bean.ticketType) {
        6 -> {
            if ((bean.profit ?: 0.0) >= 0) getString(R.string.fx_niu_trader_order_deposit)
            else getString(R.string.fx_niu_trader_order_withdrawals)
        }

        7 -> {
            if ((bean.profit ?: 0.0) >= 0) getString(R.string.fx_niu_trader_order_credits_withdrawals)
            else getString(R.string.fx_niu_trader_order_credits_deposit)
        }

        else -> {
            // Other types use their operation name, or "- -" when there is none.
            val typeTitle = bean.ticketType?.let { Operation.operationString(it) }
            if (!typeTitle.isNullOrEmpty()) typeTitle
            else "- -"
        }
    }
}
