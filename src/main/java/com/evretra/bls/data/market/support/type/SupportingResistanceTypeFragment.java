/*
 * Builds a three-tab pager of support and resistance lists the first time the fragment is lazily
 * loaded. bindView finds the pager and the indicator, and onViewCreated links them. onLazyLoad
 * then fills the tab titles, the indicator navigator and one SupportingResistanceListFragment per
 * tab. Tapping a tab moves the pager to that index, and each page learns its index from the
 * "action_tag" argument.
 */
package com.evretra.bls.data.market.support.type;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.data.market.support.list.view.SupportingResistanceListFragment;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.adapter.CommonViewPagerAdapter;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Deprecated
public class SupportingResistanceTypeFragment extends BaseLazyFragment implements IBaseView {

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Child pages handed to the pager adapter; the list is rebuilt from scratch on each lazy load.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void bindView(Object model, View view) {
        viewPager = view.findViewById(R.id.vp);
        magicIndicator = view.findViewById(R.id.magic_indicator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_support_resistance_type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses the views assigned in bindView, so both must already be found when this
        // runs.
        initView();
    }

    private void initView() {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onLazyLoad() {
        // The order of the titles fixes each page's index, so title 0 pairs with the page whose
        // action_tag is 0.
        List<IndicatorTypeBean> mDataList = new ArrayList<>();

        mDataList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.macrodata_data_main_since_plate)));
        mDataList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.macrodata_data_main_crosses_plate)));
        mDataList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.macrodata_data_goods)));

        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);

        // A tab click only moves the pager; the pager moves the indicator in turn through the
        // binding made in initView.
        CommonNavigationAdapter commonNavigationAdapter = new CommonNavigationAdapter<>(index -> {
            viewPager.setCurrentItem(index);
        }, mDataList, ScreenUtil.getWidth(), 2);
        commonNavigationAdapter.setTextStyle(1);
        commonNavigator.setAdapter(commonNavigationAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Clearing first stops a repeated load from leaving stale pages ahead of the new three.
        fragmentList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            SupportingResistanceListFragment supportingResistanceListFragment = new SupportingResistanceListFragment();
            Bundle bundle = new Bundle();
            // The index is boxed to an Integer, so the list fragment has to read it back as that
            // type; with three titles the tags are 0, 1 and 2.
            bundle.putSerializable("action_tag", i);
            supportingResistanceListFragment.setArguments(bundle);

            fragmentList.add(supportingResistanceListFragment);
        }

        viewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragmentList));
        // Setting the limit to the tab count keeps all three pages alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(mDataList.size());
    }

    @Override
    public IBasePresenter attachPresenter() {
        // No presenter backs this fragment; its content comes only from the child pages.
        return null;
    }
}
