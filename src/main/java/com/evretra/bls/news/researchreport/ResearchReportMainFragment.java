/*
 * Shows three research-report lists in a swipeable pager with a tab strip above it; the class is
 * marked deprecated. After the base view is created, initView fills the tab titles and the page
 * fragments in matching order, then initViewPager wires the pager, the tab navigator and the
 * binding between them. initViewPager uses the views that bindView looks up, so those lookups must
 * already have run.
 */
package com.evretra.bls.news.researchreport;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.adapter.CommonViewPagerAdapter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Deprecated
public class ResearchReportMainFragment extends BaseFragment {
    ViewPager mViewPager;

    MagicIndicator magicIndicator;

    /**
     * Both lists must stay the same length and order: tab i selects fragment i.
     */
    List<Fragment> mFragments = new ArrayList<>();
    List<IIndicatorBean> mIndicatorList = new ArrayList<>();

    @Override
    protected void bindView(Object presentBean, View rootView) {
        mViewPager = rootView.findViewById(R.id.vp);
        magicIndicator = rootView.findViewById(R.id.v_indicator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_research_report_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewPager();
    }

    private void initView() {
        // Cleared first so that rebuilding the view does not append a second set of tabs and
        // pages.
        mFragments.clear();
        mIndicatorList.clear();

        mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.common_forex)));
        mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_report_type_metal)));
        mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_report_type_oil)));

        // Report types 1, 2 and 3 pair with the forex, metal and oil titles at the same index.
        mFragments.add(PageJumpUtil.getReportListFragment(1));
        mFragments.add(PageJumpUtil.getReportListFragment(2));
        mFragments.add(PageJumpUtil.getReportListFragment(3));
    }

    private void initViewPager() {
        mViewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), mFragments));
        // With three pages a limit of 3 keeps every page alive while another is shown.
        mViewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        // Tapping a tab scrolls the pager to that index with animation; the screen width is given
        // to the tab adapter.
        LineNavigationAdapter lineNavigationAdapter = new LineNavigationAdapter((position) -> mViewPager.setCurrentItem(position, true), mIndicatorList, ScreenUtil.getWidth());
        lineNavigationAdapter.setAllBold(false);
        commonNavigator.setAdapter(lineNavigationAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public IBasePresenter attachPresenter() {
        // No presenter is used by this fragment.
        return null;
    }
}
