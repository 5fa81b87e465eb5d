/*
 * Binds one trade ticket row of the strategy detail list in one of three forms chosen at bind
 * time: a deposit row, a pending order row, or a position row. The owner sets ticketStatus and
 * isDeposit before items bind, and both are read on each convert call. isDeposit is read again
 * when the row is tapped. Up and down colors are picked from the K-line color setting when a
 * holder is created. Because holders are recycled, convert resets text size, color, visibility and
 * constraints that another branch may have changed.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipRvItemTradeOrderBinding
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullTicketType
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.OrderStatus
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class TradeOrderBinder : BaseItemBinder<TicketBean, BaseViewHolder>() {

    /**
     * Both stay 0 until onCreateViewHolder fills them. A K-line setting of 0 makes font_6 the up
     * color and font_7 the down color, and any other value swaps them.
     */
    var mUpColor: Int = 0
    var mDownColor: Int = 0

    /**
     * Compared with OrderStatus.HISTORY to decide whether the close time and the cancelled label
     * may appear.
     */
    var ticketStatus: Int = OrderStatus.POSITION

    var isDeposit = false

    var isOrder = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        if (AppSetUtil.getKlineColor() == 0) {
            mUpColor = ContextCompat.getColor(context, R.color.font_6)
            mDownColor = ContextCompat.getColor(context, R.color.font_7)
        } else {
            mUpColor = ContextCompat.getColor(context, R.color.font_7)
            mDownColor = ContextCompat.getColor(context, R.color.font_6)
        }

        return BaseViewHolder(VipRvItemTradeOrderBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: TicketBean) {
        VipRvItemTradeOrderBinding.bind(holder.itemView).run {

            //期货 品种 Symbol
            tvSymbol.text = data.symbol
            //策略收益
            tvProfit.text = if (data.profit >= 0) "+" + data.formatAmount(data.profit) else data.formatAmount(data.profit)
            // Text size and color are reset on every bind because the cancelled-order branch below
            // sets them to 18sp and main_c3, and a recycled view would keep those values.
            tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            tvProfit.setTextColor(BLResUtils.getColor(R.color.color_1e222b))
            //市价（收盘价）

            tvMarketPrice.text = data.formatAmountFromDigit(data.closePrice)

            //交易时间，备注
            tvComment.text = data.formatDate(data.openTime) + "," + data.comment
            //平仓时间
            if (ticketStatus == OrderStatus.HISTORY && !isDeposit) {
                tvCloseTime.visibility = View.VISIBLE
                tvCloseTime.text = data.formatDate(data.closeTime)
            } else {
                tvCloseTime.visibility = View.GONE
            }
            if (isDeposit) {
                tvProfit.setTextColor(ContextCompat.getColor(context, R.color.color_1e222b))
                group.visibility = View.GONE
                group2Order.visibility = View.GONE
                tvOpenPrice.text = data.formatDate(data.closeTime)
                tvSymbol.text = BullTicketType.getDepositTitle(data.ticketType)

                //  需要调整位置
                ConstraintSet().also {
                    it.clone(root)
                    it.connect(tvProfit.id, ConstraintSet.TOP, tvSymbol.id, ConstraintSet.TOP);
                    it.connect(tvProfit.id, ConstraintSet.BOTTOM, tvOpenPrice.id, ConstraintSet.BOTTOM);
                    it.applyTo(root)
                }

            } else {

                //比如 sell 2.01 at 4305.123
                if (data.isOrder()) {
                    // A cancelled order in history shows the cancel label in place of a price. Any
                    // other order shows its close price as the headline value.
                    if (ticketStatus == OrderStatus.HISTORY && data.isOrderCancelled()) {
                        tvProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        tvProfit.setTextColor(BLResUtils.getColor(R.color.main_c3))
                        tvProfit.text = BLStringUtils.getString(R.string.common_cancel)
                    } else {
                        tvProfit.text = data.formatAmountFromDigit(data.closePrice)
                    }

                    //开仓价格
                    tvOpenPrice.text = "At " + data.formatAmountFromDigit(data.openPrice)

                    group2Order.visibility = View.INVISIBLE
                } else {
                    tvOpenPrice.text = data.formatAmountFromDigit(data.openPrice)
                    group2Order.visibility = View.VISIBLE
                    // Position profit takes the up color when it is zero or positive and the down
                    // color when negative. For example, a profit of 0 uses mUpColor.
                    tvProfit.setTextColor(if (data.profit >= 0) mUpColor else mDownColor)
                }
                group.visibility = View.VISIBLE

                //  profit 与 Symbol 顶部对齐
                ConstraintSet().also {
                    it.clone(root)
                    it.connect(tvProfit.id, ConstraintSet.TOP, tvSymbol.id, ConstraintSet.TOP)
                    it.clear(tvProfit.id, ConstraintSet.BOTTOM)
                    it.applyTo(root)
                }

                // Ticket types 0, 2 and 4 use font_7, and types 1, 3 and 5 use font_6. These are
                // fixed resources that ignore the K-line setting, and any other type uses font_3.
                val sellTextColor = when (data.ticketType) {
                    0 -> R.color.font_7
                    1 -> R.color.font_6
                    2 -> R.color.font_7
                    3 -> R.color.font_6
                    4 -> R.color.font_7
                    5 -> R.color.font_6
                    else -> R.color.font_3
                }
                //买卖方向
                tvTradeDirection.text = BullTicketType.getTypeText(data.ticketType)
                tvTradeDirection.setTextColor(BLResUtils.getColor(sellTextColor))
                //交易手数
                tvTradeHandNumber.text = GlobalUnitFormatUtils.getFormatValue(data.lots.toDouble(), 2)
            }

            tvStopProfitTitle.text = BLResUtils.getString(R.string.vip_strategy_stop_profit)
            tvStopLossTitle.text = BLResUtils.getString(R.string.vip_strategy_stop_loss)
            tvIdTitle.text = "ID"

            tvStopProfit.text = data.formatSpAndSlFromDigit(data.takeProfit)
            tvStopLoss.text = data.formatSpAndSlFromDigit(data.stopLoss)
            tvId.text = data.ticket.toString()

            tvStorageChargeTitle.text = BLResUtils.getString(R.string.vip_strategy_inventory_fee)
            tvTaxTitle.text = BLResUtils.getString(R.string.vip_strategy_texes)
            tvPoundageTitle.text = BLResUtils.getString(R.string.vip_strategy_handling_fee)

            // A null fee shows "- -" rather than a zero amount.
            tvStorageCharge.text = if (data.swap == null) "- -" else data.formatAmount(data.swap!!)
            tvTax.text = if (data.texes == null) "- -" else data.formatAmount(data.texes!!)
            tvPoundage.text = if (data.commission == null) "- -" else data.formatAmount(data.commission!!)

            // Expansion state lives on the data bean, so a recycled row reopens exactly as the
            // user left it.
            clExplain.visibility = if (data.expandable) View.VISIBLE else View.GONE
            clickArea.setOnClickListener {
                // isDeposit is read at tap time, so deposit rows never expand or collapse.
                if (!isDeposit) {
                    data.expandable = !data.expandable
                    clExplain.visibility = if (data.expandable) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
