/*
 * Builds one title view per IndicatorTypeBean for a pager tab bar, each with the same size,
 * colours and padding. A click on a title reports its index back through the ISelect callback. No
 * indicator line is drawn.
 */
package com.evretra.bls.news.analysis

import android.content.Context
import android.view.Gravity

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NavigationAdapter(
    indicatorBeans: List<IndicatorTypeBean>,
    iSelect: CommonNavigationAdapter.ISelect
) : CommonNavigationAdapter<IndicatorTypeBean>(iSelect, indicatorBeans) {
    private var textSize = 14
    /**
     * Both colours are resolved once, when the adapter is constructed.
     */
    private var normalColor = BLResUtils.getColor(R.color.color_5B616E)
    private var selectedColor = BLResUtils.getColor(R.color.color_1f2533)

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = AnalysisTabTitleView(context)
        titleView.textSize = textSize.toFloat()
        // The same value, 14, goes in both arguments, so the two sizes this call takes stay equal.
        titleView.setSelectTextSize(textSize, textSize)
        with(titleView) {
            setColorNormal(normalColor)
            setColorSelect(selectedColor)
            text = indicatorBeans[index].name
            gravity = Gravity.CENTER_VERTICAL
            // The lambda captures index, so each title reports its own position when clicked.
            setOnClickListener { iSelect.onSelect(index) }
            // Converts 12dp of start/end padding and 4dp of top/bottom padding to pixels; relative
            // padding follows the layout direction.
            setPaddingRelative(ScreenUtil.dp2px(12f), ScreenUtil.dp2px(4f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(4f))
        }
        return titleView
    }

    /**
     * Returning null means no indicator is drawn under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
