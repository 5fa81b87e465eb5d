/*
 * Adds the market_tab_selected background to the scaling text tab when it is selected and removes
 * it when it is deselected.
 */
package com.evretra.bls.market.home

import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.uilib.indicatoradapter.BlsScaleTitleView

class MarketTabTitleView(context: Context) : BlsScaleTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.market_tab_selected)
    }

    /**
     * The superclass is not called, so deselecting only resets the text colour to colorNormal and
     * clears the background.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(colorNormal)
        setBackgroundResource(0)
    }

    /**
     * Left empty, so no leave-progress handling runs.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}
