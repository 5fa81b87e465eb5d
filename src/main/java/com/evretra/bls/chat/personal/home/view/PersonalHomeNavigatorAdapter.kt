/*
 * Supplies tab title views for a MagicIndicator navigator. It reuses CollectNavigationAdapter's
 * title view and only changes its padding.
 */
package com.evretra.bls.chat.personal.home.view

import android.content.Context

import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.commonlib.utils.ScreenUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 首页tab导航栏适配器
 */
class PersonalHomeNavigatorAdapter constructor(
    list: List<IndicatorTypeBean>,
    select: CommonNavigationAdapter.ISelect
) :
    CollectNavigationAdapter(select, list) {

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // The cast expects the parent to return a BlsNavigationTitleView; any other type would
        // throw ClassCastException.
        val titleView = super.getTitleView(context, index) as BlsNavigationTitleView
        // Sets 8 dp of padding on the left and right, converted to pixels, and removes any top and
        // bottom padding.
        titleView.setPadding(ScreenUtil.dp2px(8f), 0, ScreenUtil.dp2px(8f), 0);
        return titleView

    }


}
