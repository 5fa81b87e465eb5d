/*
 * Creates tab titles for a list of IIndicatorBean items and supplies no indicator. Each title is a
 * BlsScaleTitleView sized 18, colored color_8A8F99 normally and main_c1 when selected, padded 7 dp
 * at the sides and 4 dp at the bottom, and made fake bold through TextViewUtils. Tapping a title
 * reports its index to ISelect.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @zh VIP导航栏适配器
 */
public class VipNavigationAdapter extends CommonNavigationAdapter<IIndicatorBean> {

    public VipNavigationAdapter(ISelect iSelect, List<? extends IIndicatorBean> indicatorBeans) {
        super(iSelect, indicatorBeans);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BlsScaleTitleView simplePaperTitleView = new BlsScaleTitleView(context);
        simplePaperTitleView.setTextSize(18);
        simplePaperTitleView.setSelectTextSize(18, 18);
        simplePaperTitleView.setColorNormal(BLResUtils.getColor(R.color.color_8A8F99));
        simplePaperTitleView.setColorSelect(BLResUtils.getColor(R.color.main_c1));
        simplePaperTitleView.setText(indicatorBeans.get(index).getName());
        simplePaperTitleView.setOnClickListener(v -> iSelect.onSelect(index));
        simplePaperTitleView.setPadding(ScreenUtil.dp2px(7f), 0, ScreenUtil.dp2px(7f), ScreenUtil.dp2px(4f));

        TextViewUtils.setTextFakeBold(simplePaperTitleView);
        return simplePaperTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the navigator without an indicator, so selection shows only
        // through the title views themselves.
        return null;
    }
}
