/*
 * Shows three chart pages in a ViewPager2 driven by a tab indicator, one page for each time range
 * in productBeans. onCreate hands the argument bean to the presenter and onViewCreated asks for it
 * back. v2pShowData then builds the pages, each from its own copy of the bean with a time index
 * equal to its position. The selected page index is written to the shared SpeculateHelper and read
 * back on resume, so the chosen range carries over between visits and instances.
 */
package com.evretra.bls.data.market.speculative.line.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.chart.view.SpeculativeChartFragment;
import com.evretra.bls.data.market.speculative.line.interfaces.SpeculativeLineMVP;
import com.evretra.bls.data.market.speculative.line.presenter.ImpSpeculativeLinePresenter;
import com.evretra.bls.data.utils.SpeculateHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SpeculativeLineFragment extends BaseFragment implements SpeculativeLineMVP.IView {
    ViewPager2 viewPager;
    MagicIndicator magicIndicator;
    private final SpeculativeLineMVP.IPresenter iPresenter = new ImpSpeculativeLinePresenter(this);
    /**
     * Order matters: a label's position is both the time set on its page and the index saved in
     * SpeculateHelper, so 0, 1 and 2 map to these three labels in this order.
     */
    List<IndicatorTypeBean> productBeans = Arrays.asList(
            new IndicatorTypeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m30)),
            new IndicatorTypeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h1)),
            new IndicatorTypeBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h4))
    );
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void bindView(Object o, View view) {
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.vp);
        initIndicator();
        // Swiping is off here; pages change through indicator taps, restored selection, or after
        // onHiddenChanged turns input back on.
        viewPager.setUserInputEnabled(false);
        ViewPagerHelper2.bind(magicIndicator, viewPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) return;
        SpeculativeTempBean bean = (SpeculativeTempBean) getArguments().getSerializable("action_tag");
        iPresenter.v2pSetInitData(bean);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_speculation_line;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iPresenter.v2pInitData();
    }

    @Override
    public void v2pShowData(SpeculativeTempBean bean, int currentTime) {
        ViewUtils.clearFragmentCache(getChildFragmentManager(), fragmentList);
        fragmentList.clear();
        for (int i = 0; i < productBeans.size(); i++) {
            SpeculativeChartFragment fragment = new SpeculativeChartFragment();
            // Each page gets its own bean from copy(), with the time set to its index: the first
            // page gets 0 and the third gets 2.
            SpeculativeTempBean temp = bean.copy();
            temp.setTime(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("action_tag", temp);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));
        // A limit equal to the page count keeps every page attached while another page is shown.
        viewPager.setOffscreenPageLimit(productBeans.size());
        //假设当前时间是0 则 默认是30 false不做切换动画
        if (currentTime != 0) {
            viewPager.setCurrentItem(currentTime, false);
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Saves the chosen index for the presenter's next v2pInitData and for onResume in
                // this or another line view.
                SpeculateHelper.getInstance().setSpeculateTime(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        // Skipped until v2pShowData has built the pages; after that it restores the stored index,
        // e.g. 2 if the third page was picked in another instance.
        if (!BLCollectionUtils.isEmpty(fragmentList))
            viewPager.setCurrentItem(SpeculateHelper.getInstance().getSpeculateTime(), false);
        super.onResume();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        // Tapping a label moves the pager to that index and updates the indicator; onPageSelected
        // then stores the index.
        commonNavigator.setAdapter(new TextSubTabNavigationAdapter(productBeans, index -> {
            viewPager.setCurrentItem(index);
            magicIndicator.onPageSelected(index);
            return null;
        }));
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This can run before bindView has set the pager; once it is set, swiping is off while
        // hidden and back on once shown.
        if (viewPager == null) return;
        viewPager.setUserInputEnabled(!hidden);
    }
}
