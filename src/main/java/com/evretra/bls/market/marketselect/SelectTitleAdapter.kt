/*
 * Restyles the company title row for the market select sheet by reusing TitleAdapter's inflated
 * binding, then changing its padding, text size and colour.
 */
package com.evretra.bls.market.marketselect

import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemCompanyTitleBinding
import com.evretra.bls.market.detail.main.tab.company.adapter.TitleAdapter
import com.evretra.bls.uilib.utils.dp

class SelectTitleAdapter(
    title: String
) : TitleAdapter(title) {


    /**
     * super.binding must run first, because these settings apply to the view it inflates.
     */
    override fun binding(parent: ViewGroup): MarketItemCompanyTitleBinding {
        val binding = super.binding(parent)
        binding.root.setPaddingRelative(20.dp, 20.dp, 0, 8.dp)
        binding.root.setTextSize(14f)
        binding.root.setTextResColor(R.color.main_c3)
        return binding
    }
}
