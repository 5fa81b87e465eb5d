package com.evretra.bls.mine.minemessage.main.view;

import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab titles of the message and comment pages: one title per bean, a fixed-width line under the
 * selected one, a tap reports the index.
 */
public class NavigationAdapter extends CommonNavigationAdapter<IIndicatorBean> {

    public NavigationAdapter(ISelect iSelect, List<? extends IIndicatorBean> indicatorBeans) {
        super(iSelect, indicatorBeans);
        setIndicatorStyle(LinePagerIndicator.MODE_EXACTLY);
    }
}
