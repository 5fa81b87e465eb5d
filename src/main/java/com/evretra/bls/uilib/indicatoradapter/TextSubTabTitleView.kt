/*
 * Builds the title view for one sub tab: a centred GoogleTextView inside a FrameLayout that
 * switches its background drawable, text colour and boldness between an unselected and a selected
 * style. The navigator drives it through onSelected and onDeselected. The selected flag turns
 * repeated calls for the same state into no-ops. onEnter and onLeave are empty, so the switch is
 * instant and does not blend with scroll progress.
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

class TextSubTabTitleView(
    context: Context,
    text: String
) : FrameLayout(context), IPagerTitleView {
    private val textView: GoogleTextView = GoogleTextView(context)
    /**
     * Starts false to match the unselected styling set in init; onSelected and onDeselected act
     * only when this flag differs from the requested state.
     */
    private var selected = false
    /**
     * Both colours are resolved once when the view is built, then reused by init and by both
     * selection callbacks.
     */
    private var normalColor: Int = BLResUtils.getColor(R.color.main_c2)
    private var selectedColor: Int = BLResUtils.getColor(R.color.main_c1)

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The 8dp end padding on the frame spaces neighbouring tabs, while the 9dp by 4dp padding
        // set below sits inside the text's own background drawable.
        setPaddingRelative(0, 0, ScreenUtil.dp2px(8f), 0)
        textView.setTextSize(14f)
        textView.text = text
        textView.setTextColor(normalColor)
        textView.setBold(false)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setBackgroundResource(R.drawable.text_sub_tab_indicator_unselected)
        textView.setPaddingRelative(ScreenUtil.dp2px(9f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(9f), ScreenUtil.dp2px(4f))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        if (!selected) {
            selected = true
            // Background, colour and weight change together here and are reverted together in
            // onDeselected, so the two states stay symmetric.
            textView.setBackgroundResource(R.drawable.text_sub_tab_indicator_selected)
            textView.setTextColor(selectedColor)
            textView.setBold(true)
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        if (selected) {
            selected = false
            textView.setBackgroundResource(R.drawable.text_sub_tab_indicator_unselected)
            textView.setTextColor(normalColor)
            textView.setBold(false)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
}
