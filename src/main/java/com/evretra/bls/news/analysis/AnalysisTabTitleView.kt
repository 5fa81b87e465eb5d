/*
 * Tab title that marks the selected tab with a background drawable and fake-bold text, and clears
 * both when the tab is deselected.
 */
package com.evretra.bls.news.analysis

import android.content.Context

import com.evretra.bls.news.R
import com.evretra.bls.uilib.indicatoradapter.BlsScaleTitleView
import com.evretra.bls.uilib.utils.TextViewUtils

class AnalysisTabTitleView(context: Context) : BlsScaleTitleView(context) {
    // Skips the base class's leave handling
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * Runs the base selection handling first, then adds the background and bold text on top of it.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.analysis_tab_selected)
        TextViewUtils.setTextFakeBold(this)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setBackgroundResource(0)
        TextViewUtils.cancelTextFakeBold(this)
    }
}
