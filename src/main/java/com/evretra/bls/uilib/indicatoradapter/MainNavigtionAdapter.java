/*
 * Builds tab titles as BlsScaleTitleView instances with no indicator line, all in the bold
 * typeface. The selected tab stands out by colour (font_1 against font_3) and by fake bold, and
 * clicking a title reports its index through iSelect.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainNavigtionAdapter extends CommonNavigationAdapter {
    private int mGravity;

    public MainNavigtionAdapter(ISelect iSelect, List indicatorBeans, int gravity) {
        super(iSelect, indicatorBeans);
        // The gravity is kept here instead of being passed to the base adapter, and it is applied
        // only in getTitleView.
        mGravity = gravity;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BlsScaleTitleView titleView = new BlsScaleTitleView(context);
        // Bottom is already the title view's default, so only other gravities need setting.
        if (mGravity != Gravity.BOTTOM) titleView.setTabGravity(mGravity);
        titleView.setColorNormal(BLResUtils.getColor(R.color.font_3));
        titleView.setColorSelect(BLResUtils.getColor(R.color.font_1));
        // Each element must be an IIndicatorBean, or the cast from the raw list fails.
        titleView.setText(((IIndicatorBean) indicatorBeans.get(index)).getName());
        titleView.setOnClickListener(v -> iSelect.onSelect(index));
        titleView.setSelectTextSize(16, 24);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        int paddingHor = ScreenUtil.dp2px(12.0F);
        // Twelve dp of padding on both sides and at the bottom, with none on top, lifts the
        // bottom-aligned text off the lower edge.
        titleView.setPadding(paddingHor, 0, paddingHor, ScreenUtil.dp2px(12.0F));
        return titleView;
    }
}
