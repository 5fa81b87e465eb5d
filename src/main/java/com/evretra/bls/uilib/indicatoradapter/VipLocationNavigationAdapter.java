/*
 * Supplies the MagicIndicator parts for a tab bar built over a list of IIndicatorBean items. The
 * indicator is a rounded line in the yellow_d4 color. Each tab is a BlsNavigationTitleView that
 * shows the item's name and, when the item asks for it, a red point. Title padding follows the
 * inherited style field: style 1 splits the inherited parentWidth evenly among the tabs, and any
 * other style uses fixed gaps that are wider on the outer edges of the first and last tab. A tap
 * on a title reports its index to the ISelect passed in at construction.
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
 * @zh VIP导航栏适配器
 */
public class VipLocationNavigationAdapter extends CommonNavigationAdapter<IIndicatorBean> {

    public VipLocationNavigationAdapter(ISelect iSelect, List<? extends IIndicatorBean> indicatorBeans) {
        super(iSelect, indicatorBeans);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // MODE_EXACTLY gives the line a fixed 20 dp width instead of following the title width;
        // the line is 2 dp thick with 2 dp rounded corners and is offset by 8.5 dp.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(context.getResources().getColor(R.color.yellow_d4));
        indicator.setYOffset(UIUtil.dip2px(context, 8.5f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BlsNavigationTitleView simplePaperTitleView = new BlsNavigationTitleView(context);
        simplePaperTitleView.setAllBold(false);
        simplePaperTitleView.setTextSize(UIUtil.dip2px(context, 14f));
        simplePaperTitleView.setTextColor(BLResUtils.getColor(R.color.font_3));
        // The red point flag and the name both come from the bean at this index, so index must be
        // a valid position in indicatorBeans.
        simplePaperTitleView.setShowRedPoint(indicatorBeans.get(index).showPoint());
        simplePaperTitleView.setClipColor(context.getResources().getColor(R.color.yellow_d4));
        simplePaperTitleView.setText(indicatorBeans.get(index).getName());

        // style 1: titles share the parent width evenly
        if (style == 1) {
            // Each tab gets parentWidth divided by the tab count, minus its own text width, read
            // after the name was set above; the remainder is split into equal left and right
            // padding. For example, parentWidth 1080 with 4 tabs and a 150 px title gives 270 -
            // 150 = 120, so 60 px on each side; integer division drops odd remainders.
            int textWidth = parentWidth / indicatorBeans.size() - simplePaperTitleView.getTextWidth();
            simplePaperTitleView.setPadding(textWidth / 2, 0, textWidth / 2, 0);
        } else {
            // The first tab gets 20 dp on its left and the last tab gets 20 dp on its right, with
            // 12 dp on the inner edges; with a single tab the first branch wins, giving 20 dp left
            // and 12 dp right.
            if (index == 0) {
                simplePaperTitleView.setPadding(ScreenUtil.dp2px(20f), 0, ScreenUtil.dp2px(12f), 0);
            } else if (index == indicatorBeans.size() - 1) {
                simplePaperTitleView.setPadding(ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(20f), 0);
            } else {
                simplePaperTitleView.setPadding(ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(12f), 0);
            }
        }
        // The lambda captures index, so a tap always reports the position this view was built for.
        simplePaperTitleView.setOnClickListener(v -> {
            iSelect.onSelect(index);
        });
        return simplePaperTitleView;
    }

}
