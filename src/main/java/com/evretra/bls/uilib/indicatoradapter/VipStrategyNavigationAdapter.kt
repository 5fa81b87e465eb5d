/*
 * Builds strategy tabs for a MagicIndicator navigator from IndicatorTypeBean entries held by
 * CommonNavigationAdapter. Each title is a BlsScaleTitleView with fixed colours and size, padding
 * taken from overridable hooks, and a click routed to the inherited iSelect with its index. A
 * fixed-width rounded LinePagerIndicator is drawn only when the three-argument constructor is
 * given showIndicator true.
 */
package com.evretra.bls.uilib.indicatoradapter

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 策略标题栏
 */
open class VipStrategyNavigationAdapter : CommonNavigationAdapter<IndicatorTypeBean> {
    /**
     * Passed to setTextSize and as both arguments of setSelectTextSize.
     */
    private var textSize: Int = 16
    /**
     * Only the second constructor can set this. While it is false, getIndicator returns null and
     * no line is drawn.
     */
    private var showIndicator: Boolean = false

    constructor(indicatorBeans: List<IndicatorTypeBean>, iSelect: CommonNavigationAdapter.ISelect) : super(iSelect, indicatorBeans)

    constructor(indicatorBeans: List<IndicatorTypeBean>, showIndicator: Boolean, iSelect: CommonNavigationAdapter.ISelect) : this(indicatorBeans, iSelect) {
        this.showIndicator = showIndicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = BlsScaleTitleView(context)
        titleView.setTextSize(textSize.toFloat())
        titleView.setSelectTextSize(textSize, textSize)
        titleView.setColorNormal(BLResUtils.getColor(R.color.color_8A8F99))
        titleView.setColorSelect(BLResUtils.getColor(R.color.main_c1))
        // Each bean is cast to IIndicatorBean to read its display name.
        titleView.text = (indicatorBeans[index] as IIndicatorBean).name
        titleView.gravity = Gravity.CENTER_VERTICAL
        titleView.setOnClickListener {
            iSelect.onSelect(index)
        }
        // Padding comes from the open hooks below, so subclasses change spacing by overriding
        // them. The defaults are 20dp start, 4dp end and no vertical padding.
        titleView.setPaddingRelative(paddingLeft(), paddingTop(), paddingRight(), paddingBottom())
        TextViewUtils.setTextFakeBold(titleView)
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        if (showIndicator) {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY keeps the line at the fixed 32dp width set below instead of following
            // the title width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            indicator.lineWidth = UIUtil.dip2px(context, 32.0).toFloat()
            indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
            indicator.setColors(ContextCompat.getColor(context, R.color.system_1))
            indicator.yOffset = UIUtil.dip2px(context, 8.5).toFloat()
            return indicator
        }
        return null
    }

    open fun paddingLeft() = ScreenUtil.dp2px(20f)

    open fun paddingRight() = ScreenUtil.dp2px(4f)

    open fun paddingBottom() = 0

    open fun paddingTop() = 0
}
