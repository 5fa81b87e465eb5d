/*
 * Builds a fixed 32dp by 3dp rounded line indicator and keeps a reference to it, so its colour can
 * be changed later through updateColors. The constructors only reorder their arguments and forward
 * them to the base adapter.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LineNavigationAdapter extends CommonNavigationAdapter {
    private LinePagerIndicator indicator;

    public LineNavigationAdapter(ISelect iSelect, List indicatorBeans, int gravity) {
        super(iSelect, indicatorBeans, gravity);
    }


    public LineNavigationAdapter(List indicatorBeans, ISelect iSelect) {
        super(iSelect, indicatorBeans);
    }

    public LineNavigationAdapter(ISelect iSelect, List indicatorBeans) {
        super(iSelect, indicatorBeans);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Each call replaces the stored reference, so updateColors affects only the most recently
        // built indicator.
        indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 32));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(ContextCompat.getColor(context, R.color.system_1));
        indicator.setYOffset(UIUtil.dip2px(context, 8.5));
        return indicator;
    }


    public void updateColors(int color) {
        // Before getIndicator has run there is nothing to recolour, so the call is ignored.
        if (indicator == null) return;
        indicator.setColors(color);
    }
}
