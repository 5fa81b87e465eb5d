/*
 * Tab title view that fakes bold text while its tab is selected. The bold is removed when the tab
 * is deselected or once more than half of it has been left during a scroll.
 */
package com.evretra.bls.vip.fx_fb

import android.content.Context

import com.evretra.bls.uilib.indicatoradapter.BlsScaleTitleView
import com.evretra.bls.uilib.utils.TextViewUtils

class SignalTabTitleView(context: Context):BlsScaleTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        TextViewUtils.setTextFakeBold(this)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        TextViewUtils.cancelTextFakeBold(this)
    }

    /**
     * The bold is dropped once leavePercent passes 0.5. For example, 0.6 clears it and 0.4 leaves
     * it as it was.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if(leavePercent > 0.5) {
            TextViewUtils.cancelTextFakeBold(this)
        }
    }

}
