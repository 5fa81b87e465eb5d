/*
 * Supplies a MagicIndicator CommonNavigator with one TextSubTabTitleView per entry in
 * productBeans, each labelled with that entry's name. A click on a title only reports its index
 * through onPageSelected. The selected and unselected look is applied when the navigator calls
 * onSelected and onDeselected on the view, and no indicator is drawn.
 */
package com.evretra.bls.uilib.indicatoradapter

import android.content.Context
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class TextSubTabNavigationAdapter(
    val productBeans: List<IIndicatorBean>,
    val onPageSelected: (Int) -> Unit
) : CommonNavigatorAdapter() {

    override fun getCount() = productBeans.size

    /**
     * The index runs from 0 to getCount() minus 1 and must be valid for productBeans.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return TextSubTabTitleView(context, productBeans[index].name).apply {
            setOnClickListener {
                onPageSelected(index)
            }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
