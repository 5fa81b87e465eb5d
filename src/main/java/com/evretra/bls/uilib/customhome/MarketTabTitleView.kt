/*
 * Text tab that shows the selected background drawable on selection and clears it on deselection.
 */
package com.evretra.bls.uilib.customhome

import android.content.Context
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.indicatoradapter.BlsScaleTitleView

class MarketTabTitleView(context: Context) : BlsScaleTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)

        setBackgroundResource(R.drawable.market_tab_selected)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // Skips super and sets colorNormal directly. Resource 0 clears the selected background.
        setTextColor(colorNormal)
        setBackgroundResource(0)
    }

    /**
     * An empty override suppresses the base class's leave handling.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
