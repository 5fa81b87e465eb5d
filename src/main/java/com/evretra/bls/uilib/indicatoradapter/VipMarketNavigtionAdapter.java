/*
 * Provides MagicIndicator title views and a line indicator for a list of IIndicatorBean items.
 * Each tab is a BlsScaleTitleView that shows the bean's name, uses font_1 when selected and font_2
 * otherwise, and reports its index to ISelect when tapped. The indicator uses the same geometry as
 * the location adapter but is drawn in the system_1 color.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @zh 市场分析顶部导航栏适配器
 */
public class VipMarketNavigtionAdapter extends CommonNavigationAdapter<IIndicatorBean> {

    public VipMarketNavigtionAdapter(ISelect iSelect, List<? extends IIndicatorBean> indicatorBeans) {
        super(iSelect, indicatorBeans);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BlsScaleTitleView simplePaperTitleView = new BlsScaleTitleView(context);
        simplePaperTitleView.setText(indicatorBeans.get(index).getName());
        simplePaperTitleView.setOnClickListener(v -> iSelect.onSelect(index));
        simplePaperTitleView.setColorSelect(BLResUtils.getColor(R.color.font_1));
        simplePaperTitleView.setColorNormal(BLResUtils.getColor(R.color.font_2));
        simplePaperTitleView.setTextStyle(true);
        // One 14 dp value is reused for both horizontal sides so each tab is symmetric; only the
        // bottom gets the separate 12 dp, and the top has none.
        int padding = ScreenUtil.dp2px(14f);
        simplePaperTitleView.setPadding(padding, 0, padding, ScreenUtil.dp2px(12f));
        return simplePaperTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Because of MODE_EXACTLY the line is always 20 dp wide whatever the title width; it is 2
        // dp thick, has 2 dp rounded ends and is offset 8.5 dp.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(context.getResources().getColor(R.color.system_1));
        indicator.setYOffset(UIUtil.dip2px(context, 8.5f));
        return indicator;
    }
}
