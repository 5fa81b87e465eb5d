package com.evretra.bls.market.marketmain.watchlist.view

import android.text.TextUtils
import android.view.View
import com.evretra.bls.market.databinding.MarketItemAccountOrderBinding
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLTimeUtils

/**
 * Fills the fields that change while an order is open: profit or price, stop levels, open time and
 * expiry. bindData calls it after setting the fixed fields.
 */
fun MarketItemAccountOrderBinding.updateCanChangeInfo(
        bean: Ticket,
        tradingPlatform: Int?
){
    var profit=0.0
    // Non-CT4 profit is net of taxes, commission and swap, e.g. 10 + (-1) + (-2) + 0.5 = 7.5. CT4
    // shows the profit field alone.
    profit=if(!Operation.isCT4Order(tradingPlatform)){
        bean.profit+bean.texes+bean.commission+bean.swap
    }else{
        bean.profit
    }
    // Pending orders have no profit yet, so this text view shows a price in the neutral color and
    // the close-price view is hidden.
    if(Operation.isPending(bean.ticketType,tradingPlatform)){
        // 挂单显示价格，CT4 订单优先取实时价格
        tvOrderProfit.text = when {
            Operation.isCT4Order(tradingPlatform) && bean.currentPrice!=null-> NumberUtils.formatWithMillenniums2(bean.currentPrice!!,bean.digits)
            else->  NumberUtils.formatWithMillenniums2(bean.closePrice,bean.digits)
        }
        tvOrderProfit.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
        tvClosePrice.visibility = View.GONE
        clRight.visibility = View.GONE
        clRightPending.visibility = View.VISIBLE
    }else{
        clRight.visibility = View.VISIBLE
        clRightPending.visibility = View.GONE
        tvOrderProfit.apply {
                // Only a positive value gets a leading "+". Exactly 0.0 is shown as "0.00" in the
                // neutral color.
                if (profit > 0) {
                    setTextColor(UpDownColorHelper.getInstance().getUpColor())
                    "+${NumberUtils.formatWithMillenniums2(profit,2)}"
                } else if(profit == 0.0){
                    setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
                    "0.00"
                } else{
                    setTextColor(UpDownColorHelper.getInstance().getDownColor())
                    NumberUtils.formatWithMillenniums2(profit,2)
                }.run {
                this@apply.text = this
            }
        }

        tvClosePrice.apply {
            visibility = View.VISIBLE
            text = when{
                Operation.isCT4Order(tradingPlatform) &&bean.currentPrice!=null-> NumberUtils.formatStrict(bean.currentPrice!!,bean.digits) // CT4 订单优先取实时价格
                else->{
                    NumberUtils.formatStrict(bean.closePrice,bean.digits)
                }
            }
        }
    }

        // 按语言调整开仓时间字号
        if(LanguageUtil.isZh() || LanguageUtil.isVi() || LanguageUtil.isEn() || LanguageUtil.isMs()){
            tvOpenTimeKey.textSize = 11F
            tvTime.textSize = 11F
        }else if(LanguageUtil.isAr()){
            tvOpenTimeKey.textSize = 10F
            tvTime.textSize = 10F
        }else if(LanguageUtil.isRu()){
            tvOpenTimeKey.textSize = 8.5F
            tvTime.textSize = 8.5F
        }else{
            tvOpenTimeKey.textSize = 9F
            tvTime.textSize = 9F
        }
        // If openTime fails to parse, the error is only logged and tvTime keeps whatever text it
        // already had.
        try {
            BLDateFormat.formatTime(
                    BlsDateFormat.stringToLong(bean.openTime,"yyyy-MM-dd HH:mm:ss"),
                    BlsDateFormat.FORMAT
            ).let {
                tvTime.text=it
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        // A stop level of 0.0 means none is set, so a dash placeholder is shown instead of a
        // price.
        if(bean.takeProfit == 0.0){
            tvTakeProfitValue.text = "- -"
        }else{
            tvTakeProfitValue.text = NumberUtils.formatStrict(bean.takeProfit,bean.digits)
        }
        if(bean.stopLoss==0.0){
            tvStopLossValue.text = "- -"
        }else{
            tvStopLossValue.text = NumberUtils.formatStrict(bean.stopLoss,bean.digits)
        }
        tvPriceValue.text = NumberUtils.formatStrict(bean.openPrice,bean.digits)
        // An empty expiration maps to 0, and any non-positive result shows placeholders for both
        // date and time.
        val expireDate = if (TextUtils.isEmpty(bean.expiration)) 0L else BLTimeUtils.string2Millis(
                bean.expiration
        )
        if (expireDate> 0) {
            tvDataValue.text = DateUtils.date2Str(
                    expireDate,
                    BlsDateFormat.FORMAT_yyyy_MMM_dd
            )
            tvTimeValue.text = DateUtils.date2Str(
                    expireDate,
                    BlsDateFormat.FORMAT_HHmm
            )

        }else{
            tvDataValue.text = "- -"
            tvTimeValue.text = "- -"
        }
}

fun MarketItemAccountOrderBinding.bindData(bean: Ticket, tradingPlatform: Int?){
        tvOrderSymbol.text = bean.symbol
        Operation.operationString(bean.ticketType).let {
            if(TextUtils.isEmpty(it)){
                tvOrderType.visibility = View.GONE
            }else{
                tvOrderType.visibility = View.VISIBLE
                tvOrderType.text = it
                // Type 0 uses the up colors and type 1 the down colors. Any other type uses the
                // neutral colors.
                when(bean.ticketType){
                    0 -> {
                        tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getUpSolidColor())
                        tvOrderType.setTextColor(UpDownColorHelper.getInstance().getUpColor())
                    }
                    1  -> {
                        tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getDownSolidColor())
                        tvOrderType.setTextColor(UpDownColorHelper.getInstance().getDownColor())
                    }
                    else -> {
                        tvOrderType.setSolidColor(UpDownColorHelper.getInstance().getDefaultSolidColor())
                        tvOrderType.setTextColor(UpDownColorHelper.getInstance().getDefaultColor())
                    }
                }
                tvOrderLots.text = NumberUtils.formatStrict(bean.lotByType,2)
            }
        }

        // A pending order shows "at <price>" in place of the open price and arrow.
        if(Operation.isPending(bean.ticketType,tradingPlatform)){
            tvAtOpenPrice.visibility = View.VISIBLE
            tvOpenPrice.visibility = View.GONE
            ivPriceArrow.visibility = View.GONE
            tvAtOpenPrice.text = "at ${NumberUtils.formatStrict(bean.openPrice,bean.digits)}"
        }else{
            tvAtOpenPrice.visibility = View.GONE
            tvOpenPrice.visibility = View.VISIBLE
            ivPriceArrow.visibility = View.VISIBLE
            tvOpenPrice.text = NumberUtils.formatStrict(bean.openPrice,bean.digits)
        }

        // A follow tag appears only for a positive signal account number. A null or non-positive
        // number hides all three views.
        bean.signalAccountNum?.let {
            if(it>0) {
                tvFollowTag.visibility = View.VISIBLE
                tvFollowInfoKey.visibility = View.VISIBLE
                tvFollowInfoValue.visibility = View.VISIBLE
                // In Arabic the "#" goes after the account number.
                if(LanguageUtil.isAr()){
                    tvFollowInfoValue.text = "${bean.signalAccountNum}#(${bean.signalUsername})"
                }else{
                    tvFollowInfoValue.text = "#${bean.signalAccountNum}(${bean.signalUsername})"
                }
            }else{
                tvFollowTag.visibility = View.GONE
                tvFollowInfoKey.visibility = View.GONE
                tvFollowInfoValue.visibility = View.GONE
            }
        }?:run {
            tvFollowTag.visibility = View.GONE
            tvFollowInfoKey.visibility = View.GONE
            tvFollowInfoValue.visibility = View.GONE
        }

        updateCanChangeInfo(bean,tradingPlatform)

        // 展开数据处理
        clExpand.apply {
            // Expanded state is read from the bean so a reused row matches its item.
            visibility = if(bean.isExpand) View.VISIBLE else View.GONE
        }
        tvTicketIdValue.text = "${bean.ticket}"
        tvSwapValue.text = NumberUtils.formatStrict(bean.swap,2)
        tvChargeValue.text = NumberUtils.formatStrict(bean.commission,2)
}
