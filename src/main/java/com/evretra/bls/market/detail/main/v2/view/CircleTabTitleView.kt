/*
 * A tab title for the MagicIndicator pager: a FrameLayout holding one centred GoogleTextView with
 * a pill-shaped background. onSelected and onDeselected swap the background, text colour and bold
 * weight. The selected flag guards both methods, so repeated calls in the same state do nothing.
 * onEnter and onLeave are empty, so the style changes only on selection and does not follow scroll
 * progress.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import com.evretra.bls.market.R
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CircleTabTitleView(context: Context, text: String) : FrameLayout(context),
    IPagerTitleView {

    /**
     * Records which style is currently applied, so that repeated select or deselect calls skip
     * redundant resource and colour updates.
     */
    private var selected = false
    private val textView = GoogleTextView(context)

    private var normalColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.color_5B616E)
    private var selectedColor = BLResUtils.getColor(R.color.main_c1_1)

    init {
        addView(
            textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        // The 8dp end padding outside the pill sets the gap between neighbouring tabs.
        setPaddingRelative(0, 0, ScreenUtil.dp2px(8f), 0)
        textView.setTextSize(14f)
        textView.setText(text)
        textView.setGravity(Gravity.CENTER_VERTICAL)

        textView.setTextColor(normalColor)
        textView.setBold(false)
        textView.setBackgroundResource(R.drawable.market_tab_indicator_bg)

        // This padding of 12dp across and 4dp down sits inside the pill background, so it sets the
        // pill's size around the text.
        textView.setPaddingRelative(
            ScreenUtil.dp2px(12f),
            ScreenUtil.dp2px(4f),
            ScreenUtil.dp2px(12f),
            ScreenUtil.dp2px(4f)
        )
    }

    override fun onSelected(index: Int, totalCount: Int) {
        if (!selected) {
            selected = true

            textView.setBackgroundResource(R.drawable.market_tab_selected)
            textView.setTextColor(selectedColor)
            textView.setBold(true)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (selected) {
            selected = false
            textView.setBackgroundResource(R.drawable.market_tab_indicator_bg)
            textView.setTextColor(normalColor)
            textView.setBold(false)
        }
    }


    /**
     * Left empty so the title does not change colour or size while the pager scrolls.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {


    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }
}
