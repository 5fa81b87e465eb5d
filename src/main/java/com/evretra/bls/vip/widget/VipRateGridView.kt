/*
 * Shows a strategy's win-rate statistics as a grid of title and value cells. setWinRate turns a
 * WinRate into nine VipRateGridBean entries in a fixed order and hands them to a
 * BaseBinderAdapter. VipRateGridBinder, the only binder registered, fills each inflated cell and
 * renders the rows flagged as percentages. The GridLayoutManager and adapter are attached once in
 * init, and later spanCount changes are pushed into that same manager.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipViewWinItemBinding
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class VipRateGridView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(mContext, attrs, defStyleAttr) {

    /**
     * Holds the current cells; setList in setWinRate replaces the whole list on each call.
     */
    private val binderAdapter = BaseBinderAdapter()
    private val binder = VipRateGridBinder()

    /**
     * Number of columns per row; with the default of 3, the nine cells fill three rows. The
     * initializer sets the backing field without running the setter, so gridLayoutManager,
     * declared below, is built from this value. The setter runs only on later assignments, when it
     * updates the manager and redraws every cell.
     */
    var spanCount = 3
        set(value) {
            field = value
            gridLayoutManager.spanCount = value
            binderAdapter.notifyDataSetChanged()
        }

    private val gridLayoutManager = GridLayoutManager(mContext, spanCount)

    init {
        // Registers the binder for VipRateGridBean so the adapter can create and bind those items.
        binderAdapter.addItemBinder(VipRateGridBean::class.java, binder)
        layoutManager = gridLayoutManager
        adapter = binderAdapter
    }

    /**
     * Leaves the current cells in place when winRate is null. Any null field shows the
     * market_value_default placeholder instead of a value. The money fields maxProfit, maxLoss,
     * averageProfit and averageLoss are multiplied by usdRate, then shown as
     * GlobalUnitFormatUtils.getFormatStr text followed by its getUnit suffix. Counts and rates are
     * shown with toString.
     */
    fun setWinRate(winRate: WinRate?, usdRate: Double) {
        if (winRate == null) {
            return
        }
        val list = mutableListOf<VipRateGridBean>()
        list.add(
            VipRateGridBean(
                winRate.totalNumber?.toString() ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_number_trades)
            )
        )
        list.add(
            VipRateGridBean(
                winRate.maxProfit?.times(usdRate)?.let {
                    GlobalUnitFormatUtils.getFormatStr(it.toString()) + GlobalUnitFormatUtils.getUnit(it.toString())
                } ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_profit_max_rate)
            )
        )
        list.add(
            VipRateGridBean(
                winRate.maxLoss?.times(usdRate)?.let {
                    GlobalUnitFormatUtils.getFormatStr(it.toString()) + GlobalUnitFormatUtils.getUnit(it.toString())
                } ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_loss_max_rate)
            )
        )
        list.add(
            VipRateGridBean(
                winRate.profitNumber?.toString() ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_profit_number)
            )
        )
        // Rates are stored unformatted and flagged showAsPercent, so the binder scales them only
        // when it displays them.
        list.add(
            VipRateGridBean(
                winRate.profitRate?.toString() ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_profit_rate), showAsPercent = true
            )
        )
        list.add(
            VipRateGridBean(
                winRate.averageProfit?.times(usdRate)?.let {
                    GlobalUnitFormatUtils.getFormatStr(it.toString()) + GlobalUnitFormatUtils.getUnit(it.toString())
                } ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_profit_avg_number)
            )
        )
        list.add(
            VipRateGridBean(
                winRate.lossNumber?.toString() ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_loss_number)
            )
        )
        list.add(
            VipRateGridBean(
                winRate.lossRate?.toString() ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_loss_rate), showAsPercent = true
            )
        )
        list.add(
            VipRateGridBean(
                winRate.averageLoss?.times(usdRate)?.let {
                    GlobalUnitFormatUtils.getFormatStr(it.toString()) + GlobalUnitFormatUtils.getUnit(it.toString())
                } ?: BLResUtils.getString(R.string.market_value_default),
                BLStringUtils.getString(R.string.vip_strategy_loss_avg_number)
            )
        )

        binderAdapter.setList(list)
    }

    inner class VipRateGridBinder : BaseItemBinder<VipRateGridBean, BaseViewHolder>() {
        override fun convert(holder: BaseViewHolder, data: VipRateGridBean) {
            // Binds the item view on every call, because the holder is built from the root view
            // alone.
            val binding = VipViewWinItemBinding.bind(holder.itemView)
            binding.tvTitle.text = data.title
            // A value that does not parse as a number, including the placeholder text, is shown
            // as it is.
            val rate = data.value.toDoubleOrNull()
            // Example: a stored value of "0.25" becomes 25.0, which goes through
            // StringUtil.tailing with 2 and then gets a percent sign appended.
            if (data.showAsPercent && rate != null) {
                binding.tvValue.text =
                    StringUtil.tailing((rate * 100.0).toString(), 2) + "%"
            } else {
                binding.tvValue.text = data.value
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(VipViewWinItemBinding.inflate(LayoutInflater.from(mContext), parent, false).root)
        }
    }

    /**
     * One grid cell. value is the text or raw number to show, title is its label, and
     * showAsPercent asks the binder to render a value that parses as a number as a percentage.
     */
    data class VipRateGridBean(val value: String, val title: String, val showAsPercent: Boolean = false)
}
