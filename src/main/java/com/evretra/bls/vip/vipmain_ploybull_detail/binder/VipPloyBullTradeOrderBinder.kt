/*
 * Builds the order header once per view holder and refreshes its figures on each bind. A tab tap
 * resets the filter to its first entry and passes the chosen order type index to the owner. A tap
 * on the filter label moves to the next filter and passes its text. filterIndex is shared by all
 * views this binder makes and survives rebinds, while the filter list is read from
 * params.isDeposit on every use. The timezone and order count views are filled by setters the
 * owner installs.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyBullDetailTradeOrderBinding
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipBaseItemBinder
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullAccountInfoBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

/**
 * 交易订单 header: the account's figures, the order types (index 1 history, 2 holding, 4 deposit,
 * as the owner reads them) and the order filter of the current type. The owner's params bean
 * decides which type and filter show as selected.
 */
class VipPloyBullTradeOrderBinder(
    private val params: OrderTypeBean,
    private val onOrderTypeChangeListener: (Int) -> Unit = {},
    private val onOrderFilterChangeListener: (String) -> Unit = {}
) : VipBaseItemBinder<BullAccountInfoBean, BaseViewHolder>() {

    // Maps tab position to order type index: tab 0 sends 1, tab 1 sends 2 and tab 2 sends 4.
    private val orderTypeIndexes = listOf(1, 2, 4)
    // Both setters do nothing until the owner installs its own.
    private var tvTimezoneSetter: (TextView) -> Unit = {}
    private var tvOrderTypeSetter: (TextView) -> Unit = {}
    private var filterIndex = 0

    /** Runs on each bind with the timezone view, so the owner's latest text shows. */
    fun setTvTimezone(setter: (TextView) -> Unit) {
        tvTimezoneSetter = setter
    }

    /** Runs on each bind with the order count view. */
    fun setTvOrderType(setter: (TextView) -> Unit) {
        tvOrderTypeSetter = setter
    }

    // Rebuilt on each call from params, so it follows the owner's deposit flag. Both lists hold
    // three entries, and the first is all orders in each.
    private fun filters(): List<String> = if (params.isDeposit) listOf(
        BLStringUtils.getString(R.string.vip_strategy_all_orders),
        BLStringUtils.getString(R.string.vip_strategy_inout),
        BLStringUtils.getString(R.string.vip_strategy_credit_position)
    ) else listOf(
        BLStringUtils.getString(R.string.vip_strategy_all_orders),
        BLStringUtils.getString(R.string.vip_strategy_hanging_order),
        BLStringUtils.getString(R.string.vip_strategy_market_price)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = VipActivityPloyBullDetailTradeOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tabChart.setData(
            listOf(
                BLStringUtils.getString(R.string.vip_strategy_order_close),
                BLStringUtils.getString(R.string.vip_strategy_order_positioning),
                BLStringUtils.getString(R.string.vip_strategy_inout)
            )
        )
        // The label is set before the owner is told, so it reads the filter list from params as
        // they stand before the owner's handler runs. onConvertView sets the label again on the
        // next bind.
        binding.tabChart.onTabSelectListener = { pos ->
            filterIndex = 0
            binding.tvOrderMsg.text = filters()[filterIndex]
            onOrderTypeChangeListener.invoke(orderTypeIndexes[pos])
        }
        // Each tap moves to the next filter of the current type.
        binding.tvOrderMsg.setOnClickListener {
            // With three filters the index runs 0, 1, 2 and then wraps back to 0.
            filterIndex = (filterIndex + 1) % filters().size
            binding.tvOrderMsg.text = filters()[filterIndex]
            // The owner gets the filter text, not its index.
            onOrderFilterChangeListener.invoke(filters()[filterIndex])
        }
        return BaseViewHolder(binding.root)
    }

    override fun onConvertView(holder: BaseViewHolder, data: BullAccountInfoBean) {
        val binding = VipActivityPloyBullDetailTradeOrderBinding.bind(holder.itemView)
        with(binding) {
            tvOverviewTitle.text = BLStringUtils.getString(R.string.vip_strategy_trading_orders)
            tvBalance.text = "${BLStringUtils.getString(R.string.fx_niu_account_balance)}：${amount(data.balance)}"
            tvEquity.text = "${BLStringUtils.getString(R.string.mine_trade_account_deposit_current_networth)}：${amount(data.equity)}"
            tvAllDeposit.text = "${BLStringUtils.getString(R.string.fx_niu_trader_order_deposit)}：${amount(data.deposit)}"
            tvAllWithdrawal.text = "${BLStringUtils.getString(R.string.vip_strategy_withdrawal)}：${amount(data.withdrawal)}"
            tvUnit.text = "${BLStringUtils.getString(R.string.vip_strategy_account_profit)}：${amount(data.accountProfit)}  " +
                    "${BLStringUtils.getString(R.string.vip_strategy_total_lot)}：${amount(data.lots?.toDouble())}"
            // Restores the filter label from filterIndex, so a recycled or rebound view shows the
            // current filter.
            tvOrderMsg.text = filters()[filterIndex]
            tvTimezoneSetter.invoke(tvTimezone)
            tvOrderTypeSetter.invoke(tvOrderType)
        }
    }

    // A null figure shows as --. Any other value goes to GlobalUnitFormatUtils.getFormatValue with
    // 2.
    private fun amount(value: Double?): String = if (value == null) "--" else GlobalUnitFormatUtils.getFormatValue(value, 2)
}
