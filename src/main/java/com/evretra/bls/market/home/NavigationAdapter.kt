/*
 * Builds the tab views for a navigator over the indicator beans. When isLong is true it makes icon
 * tabs with MarketTabIconView, and otherwise it makes text tabs with MarketTabTitleView. Each tab
 * reports a tap by calling iSelect.onSelect with its own index. The selected text colour is kept
 * in selectedColor, and the two theme methods swap that colour and then notify the navigator.
 */
package com.evretra.bls.market.home

import android.content.Context
import android.view.Gravity
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NavigationAdapter(indicatorBeans: List<IndicatorTypeBean>,isLong:Boolean, iSelect: CommonNavigationAdapter.ISelect) :
    CommonNavigationAdapter<IndicatorTypeBean>(iSelect, indicatorBeans) {

    private val isEn = LanguageUtil.isEn()

    /**
     * English uses text size 14 with 10dp side padding, and other languages use 15 with 12dp.
     */
    private var textSize = if (isEn) {
        14
    } else {
        15
    }

    private var padding = if (isEn) {
        10F
    } else {
        12F
    }

    private var selectedColor = BLResUtils.getColor(R.color.main_c1_1)
    private var mIsLong = isLong
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        if (mIsLong) {
            return MarketTabIconView(context).apply {
                setIcon(indicatorBeans[index].icon, BLResUtils.getColor(R.color.main_c1))
                setOnClickListener {
                    iSelect.onSelect(index)
                }
            }
        }
        return MarketTabTitleView(context).apply {
            // Inside apply, a bare textSize would mean the view's own property, so the adapter's
            // value is reached through the labelled this. The same value is passed for both
            // arguments of setSelectTextSize.
            textSize = this@NavigationAdapter.textSize.toFloat()
            setSelectTextSize(this@NavigationAdapter.textSize, this@NavigationAdapter.textSize)
            setColorNormal(BLResUtils.getColor(R.color.main_c1))
            setColorSelect(selectedColor)
            text = indicatorBeans[index].name
            gravity = Gravity.CENTER_VERTICAL

            setOnClickListener {
                iSelect.onSelect(index)
            }
            setPaddingRelative(
                ScreenUtil.dp2px(padding),
                ScreenUtil.dp2px(5.5f),
                ScreenUtil.dp2px(padding),
                ScreenUtil.dp2px(5.5f)
            )
            TextViewUtils.setTextFakeBold(this)
        }
    }

    /**
     * Returning null gives the navigator no indicator line, so the tab's own selected background
     * marks the current tab.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    /**
     * Only text tabs read selectedColor, so a theme change leaves icon tab colours unchanged.
     * Title views created after notifyDataSetChanged use the new colour.
     */
    fun applyBlackTheme() {
        selectedColor = BLResUtils.getColor(R.color.white)
        notifyDataSetChanged()
    }

    fun applyWhiteTheme() {
        selectedColor = BLResUtils.getColor(R.color.color_1f2533)
        notifyDataSetChanged()
    }

}
