/*
 * Builds pill-style tab titles by inflating a layout into each NewsNavigationTitleView, with no
 * indicator line. A click moves the MagicIndicator's selection straight to that tab and then tells
 * iSelect. The navigator's selection callbacks then swap the title's background drawable and text
 * colour between the select and normal styles. Swipe progress is ignored, so the look changes only
 * on selection and deselection.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;
import android.widget.TextView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class NewsNavigationAdapter extends CommonNavigationAdapter {
    private final MagicIndicator magicIndicator;

    public NewsNavigationAdapter(MagicIndicator magicIndicator, List indicatorBeans, ISelect iSelect) {
        super(iSelect, indicatorBeans);
        this.magicIndicator = magicIndicator;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        NewsNavigationTitleView newsNavigationTitleView = new NewsNavigationTitleView(context);
        newsNavigationTitleView.setContentView(R.layout.news_navigation_title_view_item);
        // The text view is looked up once and captured by the change listener below, which
        // restyles it directly.
        TextView title = newsNavigationTitleView.findViewById(R.id.tv_new_title);
        title.setText(((IIndicatorBean) indicatorBeans.get(index)).getName());
        newsNavigationTitleView.setOnClickListener(v -> {
            LogUtil.e("比AOQ","SAFASF："+index);
            FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);
            // A new helper bound to the indicator is made on each click; passing false switches
            // the selection without smooth scrolling, and this happens before iSelect is notified.
            helper.handlePageSelected(index, false);
            iSelect.onSelect(index);
        });
        newsNavigationTitleView.setOnPagerTitleChangeListener(new NewsNavigationTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            // This index parameter shadows the outer index, so the log shows the index the
            // navigator passes in.
            @Override
            public void onSelected(int index, int totalCount) {
                LogUtil.e("比AOQ","onSelected："+index);
                // Background and text colour change together, so the pill's fill and text switch
                // style in the same callback.
                title.setBackground(BLResUtils.getDrawable(R.drawable.news_bg_title_select));
                title.setTextColor(BLResUtils.getColor(R.color.font_16_1));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                LogUtil.e("比AOQ","onDeselected："+index);
                title.setBackground(BLResUtils.getDrawable(R.drawable.news_bg_title_normal));
                title.setTextColor(BLResUtils.getColor(R.color.font_10));
            }
        });
        return newsNavigationTitleView;
    }
}
