/*
 * Builds the tab strip for market groups. It reuses the common navigation adapter's title views
 * with wider side padding and supplies a fixed-size rounded line indicator in the system_1 color.
 */
package com.evretra.bls.market.marketmain.main.view;

import android.content.Context;

import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MarketTabNavigationAdapter extends CommonNavigationAdapter<MarketStockBean> {
    public MarketTabNavigationAdapter(List<MarketStockBean> dataList, ISelect iSelect) {
        super(iSelect, dataList);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The cast assumes the base adapter creates BlsNavigationTitleView instances. Only the
        // left and right padding change, to 12dp; the existing top and bottom padding is kept.
        BlsNavigationTitleView view = (BlsNavigationTitleView) super.getTitleView(context, index);
        int padding = ScreenUtil.dp2px(12);
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        return view;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line exactly the 32dp set below instead of following the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 32));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(context.getResources().getColor(R.color.system_1));
        indicator.setYOffset(UIUtil.dip2px(context, 8.5));
        return indicator;
    }
}
