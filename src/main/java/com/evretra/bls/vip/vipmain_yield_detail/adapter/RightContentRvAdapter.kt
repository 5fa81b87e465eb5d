/*
 * Fills a RecyclerView with one VipYieldDetailBean per row. It shows direction, yield, buy and
 * sell price, and buy and sell time. Any numeric field that equals zero shows the
 * market_value_default string instead of a formatted value. update swaps the list reference and
 * redraws every row. Positions index straight into the list, so the rows line up with a separate
 * title list only if both are given in the same order.
 */
package com.evretra.bls.vip.vipmain_yield_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityYieldDetailRightBinding
import com.evretra.bls.vip.utils.PloyCommonApiUtils
import com.evretra.bls.vip.vipmain_yield_detail.entity.VipYieldDetailBean
import com.galvenia.common.utils.BLResUtils

/**
 * 收益率列表右侧列表，交易方向、收益率、买入价、卖出价、买入时间、卖出时间
 */
class RightContentRvAdapter(private var data: List<VipYieldDetailBean>) :
    RecyclerView.Adapter<RightContentRvAdapter.ViewHolder>() {
    class ViewHolder(val binding: VipActivityYieldDetailRightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: VipYieldDetailBean) {
            binding.tvTradeDirection.text = data.longShort
            // 收益率，为 0 时显示默认值
            binding.tvYield.text = if (data.yield == 0.0) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                "${if (data.yield > 0.00) "+" else ""}${PloyCommonApiUtils.getRateDrawDownText(data.yield, false)}%"
            }
            binding.tvBuy.text = if (data.buyPrice == 0.0) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                // Prices use Double.toString with no rounding. For example, 1.5 shows as "1.5" and
                // 0.00001 as "1.0E-5".
                data.buyPrice.toString()
            }
            binding.tvSell.text = if (data.sellPrice == 0.0) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                data.sellPrice.toString()
            }
            // A buyTime of 0 counts as missing and shows the placeholder. The presenter skips the
            // same zero values when it sets the calendar range.
            binding.tvBuyTime.text = if (data.buyTime.equals(0L)) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                DateUtils.date2Str(
                    data.buyTime,
                    BlsDateFormat.FORMAT_yyyy_MMM_dd_HH_mm
                )
            }
            // sellTime follows the same rule: 0 shows the placeholder, and any other value is
            // formatted as year, month, day, hour and minute.
            binding.tvSellTime.text = if (data.sellTime.equals(0L)) {
                BLResUtils.getString(R.string.market_value_default)
            } else {
                DateUtils.date2Str(
                    data.sellTime,
                    BlsDateFormat.FORMAT_yyyy_MMM_dd_HH_mm
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VipActivityYieldDetailRightBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every row is rebound on each call. The list is kept by reference and not copied.
     */
    fun update(data: List<VipYieldDetailBean>) {
        this.data = data
        notifyDataSetChanged()
    }
}
