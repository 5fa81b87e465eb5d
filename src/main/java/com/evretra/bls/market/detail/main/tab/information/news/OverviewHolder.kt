/*
 * Shows a financial calendar model in a news list header row: the overview view gets the whole
 * model, and the analyst section appears only if there is a rating.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import androidx.core.view.isVisible

import com.evretra.bls.market.databinding.MarketItemNewsTopOverviewBinding
import com.evretra.bls.market.detailf10.bean.FinancialCalendarModel
import com.evretra.bls.uilib.adapter.BindingAdapter

class OverviewHolder(binding: MarketItemNewsTopOverviewBinding) :
    BindingAdapter.BindingViewHolder<MarketItemNewsTopOverviewBinding>(binding) {
    /**
     * Set by the holder's owner; while it is null, analyst more-clicks do nothing.
     */
    var moreListener: (() -> Unit)? = null

    init {
        binding.analyst.setMoreClickClickListener {
            moreListener?.invoke()
        }
    }

    fun onBind(data: FinancialCalendarModel) {
        binding.overview.getDataSuccess(data)
        // Set on every bind, so a rating section shown for earlier data is hidden when the new
        // data has none.
        binding.analyst.isVisible = data.rating != null
        if (data.rating != null) {
            binding.analyst.setData(data.rating)
        }
    }
}
