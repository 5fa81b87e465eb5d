/*
 * Builds one tab title for the pager indicator: a frame holding a single centered text view that
 * switches between a selected look (selected background, darker color, bold) and an unselected
 * look when the navigator calls onSelected or onDeselected. The swipe progress callbacks do
 * nothing, so the look changes in whole steps and never blends between tabs.
 */
package com.evretra.bls.market.technicalForm

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class BNavigationTitleView(context: Context, text: String) : FrameLayout(context), IPagerTitleView {
    private val textView: GoogleTextView = GoogleTextView(context)
    /**
     * Both colors are read from resources once, when the view is built; onSelected and
     * onDeselected only reuse them.
     */
    private var normalColor = BLResUtils.getColor(R.color.color_5B616E)
    private var selectedColor = BLResUtils.getColor(R.color.color_1f2533)
    override fun onSelected(index: Int, totalCount: Int) {
        textView.setBackgroundResource(com.evretra.bls.market.R.drawable.bg_market_indricor_period_selected)
        textView.setTextColor(selectedColor)
        textView.setBold(true)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setBackgroundResource(com.evretra.bls.market.R.drawable.bg_market_indricor_period_unselected)
        textView.setTextColor(normalColor)
        textView.setBold(false)
    }

    /**
     * Left empty, so nothing changes while a page is only partly scrolled into view.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The 8dp end padding on the frame spaces neighbouring tabs apart; the text view's own
        // 12dp/4dp padding sets the size of the background shape drawn behind the text.
        setPaddingRelative(0, 0, ScreenUtil.dp2px(8f), 0)
        textView.textSize = 14f
        textView.text = text
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPaddingRelative(ScreenUtil.dp2px(12f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(4f))
    }
}
