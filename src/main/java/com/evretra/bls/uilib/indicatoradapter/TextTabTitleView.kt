/*
 * Builds the title view for one main tab: a centred GoogleTextView in a FrameLayout that switches
 * background drawable, text colour and boldness between an unselected and a selected style. The
 * selected flag turns repeated onSelected or onDeselected calls for the same state into no-ops.
 * onEnter and onLeave are empty, so there is no scroll-driven blending.
 */
package com.evretra.bls.uilib.indicatoradapter

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TextTabTitleView(
    context: Context,
    text: String
) : FrameLayout(context), IPagerTitleView {
    private val textView: GoogleTextView = GoogleTextView(context)
    /**
     * Starts false to match the unselected styling applied in init.
     */
    private var selected = false

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The 8dp end padding on the frame separates neighbouring tabs. The 12dp by 4dp text
        // padding below sits inside the background drawable.
        setPaddingRelative(0, 0, ScreenUtil.dp2px(8f), 0)
        textView.setTextSize(14f)
        textView.text = text
        // Colours are looked up through BLResUtils on every state change rather than being cached
        // in fields.
        textView.setTextColor(BLResUtils.getColor(R.color.main_c2))
        textView.setBold(false)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setBackgroundResource(R.drawable.text_tab_indicator_unselected)
        textView.setPaddingRelative(ScreenUtil.dp2px(12f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(4f))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        if (!selected) {
            selected = true
            textView.setBackgroundResource(R.drawable.text_tab_indicator_selected)
            // The selected text uses main_c1_1, and the same three properties are restored in
            // onDeselected.
            textView.setTextColor(BLResUtils.getColor(R.color.main_c1_1))
            textView.setBold(true)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {

        if (selected) {
            selected = false
            textView.setBackgroundResource(R.drawable.text_tab_indicator_unselected)
            textView.setTextColor(BLResUtils.getColor(R.color.main_c2))
            textView.setBold(false)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}
