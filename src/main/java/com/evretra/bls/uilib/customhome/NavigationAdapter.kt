/*
 * Supplies tab views to a MagicIndicator navigator. When isLong is true, each tab is an icon view;
 * otherwise it is a bold text view whose size and padding depend on whether the language is
 * English. Every tab's click forwards its index to iSelect. The theme methods change the selected
 * text color and then call notifyDataSetChanged. getIndicator returns null, so no indicator is
 * drawn.
 */
package com.evretra.bls.uilib.customhome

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

class NavigationAdapter(indicatorBeans: List<IndicatorTypeBean>, isLong: Boolean, iSelect: CommonNavigationAdapter.ISelect) : CommonNavigationAdapter<IndicatorTypeBean>(iSelect, indicatorBeans) {
    private val isEn = LanguageUtil.isEn()

    /**
     * English uses 14, other languages 15. The same value is passed as text size and both select
     * sizes, so text does not scale between states.
     */
    private var textSize = if (isEn) {
        14
    } else {
        15
    }
    /**
     * Horizontal padding in dp: 10 for English, 12 otherwise.
     */
    private var padding = if (isEn) {
        10f
    } else {
        12f
    }
    /**
     * Read only by text tabs; icon tabs use fixed colors.
     */
    private var selectedColor = BLResUtils.getColor(R.color.main_c1_1)

    private var mIsLong = isLong

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Icon mode ignores name, textSize, padding and selectedColor.
        if (mIsLong) {
            return MarketTabIconView(context).apply {
                setIcon(indicatorBeans[index].icon, BLResUtils.getColor(R.color.main_c1))

                setOnClickListener {
                    iSelect.onSelect(index)
                }
            }
        } else {
            return MarketTabTitleView(context).apply {
                // The qualifier is needed because inside apply the receiver's own textSize members
                // would shadow the adapter's field.
                setTextSize(this@NavigationAdapter.textSize.toFloat())
                setSelectTextSize(this@NavigationAdapter.textSize, this@NavigationAdapter.textSize)
                setColorNormal(BLResUtils.getColor(R.color.main_c1))

                setColorSelect(selectedColor)
                text = indicatorBeans[index].name
                setGravity(Gravity.CENTER_VERTICAL)
                setOnClickListener {
                    iSelect.onSelect(index)
                }
                // Vertical padding is fixed at 5.5dp regardless of language.
                setPaddingRelative(ScreenUtil.dp2px(padding), ScreenUtil.dp2px(5.5f), ScreenUtil.dp2px(padding), ScreenUtil.dp2px(5.5f))

                TextViewUtils.setTextFakeBold(this)
            }
        }
    }

    fun applyBlackTheme() {
        selectedColor = BLResUtils.getColor(R.color.white)

        notifyDataSetChanged()
    }

    fun applyWhiteTheme() {
        selectedColor = BLResUtils.getColor(R.color.color_1f2533)

        notifyDataSetChanged()
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null leaves the navigator without an indicator.
        return null
    }
}
