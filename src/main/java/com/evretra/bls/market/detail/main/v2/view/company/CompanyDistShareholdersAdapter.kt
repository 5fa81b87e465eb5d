/*
 * Binds split and merger records into list rows. Each row shows a formatted sentence built from
 * the from/to ratio and a split or merger label, plus the execution time as a year-month-day date.
 * The label and date are worked out per item in onBind; nothing is shared between rows.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewCompanyDistShareholdersItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.galvenia.common.utils.BLResUtils

class CompanyDistShareholdersAdapter :
    BindingAdapter<CompanyDistShareholderBean, MarketViewCompanyDistShareholdersItemBinding>() {
    override fun binding(parent: ViewGroup): MarketViewCompanyDistShareholdersItemBinding {
        return MarketViewCompanyDistShareholdersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketViewCompanyDistShareholdersItemBinding>,
        position: Int,
        item: CompanyDistShareholderBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        val spliteString =
            BLResUtils.getString(R.string.market_company_stock_splite)
        // A from value larger than the to value counts as a merger, e.g. 10 to 1. A null side
        // compares as 0.0, so two null sides give a split.
        val isMore = (item.splitFrom ?: 0.0) > (item.splitTo ?: 0.0)
        val infoSpliteString =
            if (isMore) BLResUtils.getString(R.string.market_company_stock_merger) else spliteString
        // The raw nullable ratios, not the 0.0 defaults used for the comparison, are passed as
        // format arguments.
        holder.binding.tvItemInfo.text = BLResUtils.getString(
            R.string.market_company_stock_split_and_merger_info, item.splitFrom, infoSpliteString,
            item.splitTo,
        )
        // Only executionTime drives the date; a null time shows the dash placeholder.
        holder.binding.tvItemDate.text =
            item.executionTime?.let { BLDateFormat.formatTime(it, BLDateFormat.getFormatYMD()) }
                ?: "- -"
    }
}
