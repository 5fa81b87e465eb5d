/*
 * Supplies a navigation adapter whose indicator is a fixed rounded line under the selected tab;
 * titles and selection handling come from the shared adapter base. The two two-argument
 * constructors take the same values in either order and forward them identically.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CollectNavigationAdapter extends CommonNavigationAdapter {

    public CollectNavigationAdapter(ISelect iSelect, List indicatorBeans, int gravity) {
        super(iSelect, indicatorBeans, gravity);
    }

    public CollectNavigationAdapter(ISelect iSelect, List indicatorBeans) {
        super(iSelect, indicatorBeans);
    }

    public CollectNavigationAdapter(List indicatorBeans, ISelect iSelect) {
        super(iSelect, indicatorBeans);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the 32dp width set below instead of following the title
        // width; a new indicator is built on every call.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 32));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(context.getResources().getColor(R.color.system_1));
        indicator.setYOffset(UIUtil.dip2px(context, 8.5));
        return indicator;
    }
}
