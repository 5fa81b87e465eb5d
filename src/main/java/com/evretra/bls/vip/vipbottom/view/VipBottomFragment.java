/*
 * Shows a two-page ViewPager of fragments from PageJumpUtil, both built for one currency, under a
 * two-tab MagicIndicator. onViewCreated builds the pager first and then the indicator. The pager's
 * listener forwards scroll and selection to the indicator, and tapping a tab sets the pager's
 * current item, so the two stay in step. The presenter is created with this fragment as its view
 * and is handed to the base class through attachPresenter.
 */
package com.evretra.bls.vip.vipbottom.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.adapter.CommonViewPagerAdapter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.VipMarketNavigtionAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipbottom.interfaces.VipBottomMVP;
import com.evretra.bls.vip.vipbottom.presenter.ImpVipBottomPresenter;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Description:底部所有
 */
@Deprecated
public class VipBottomFragment extends BaseFragment implements VipBottomMVP.IView , View.OnTouchListener {

    /**
     * Created at field initialisation, with this fragment as its view, before any lifecycle
     * callback runs.
     */
    private final VipBottomMVP.IPresenter iPresenter = new ImpVipBottomPresenter(this);
    /**
     * 指示器
     */
    MagicIndicator magicIndicator;
    /**
     * pagers
     */
    ViewPager viewPager;

    @Override
    protected void bindView(Object realContentView, View root) {
        magicIndicator = root.findViewById(R.id.indicator);
        viewPager = root.findViewById(R.id.viewpager);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_vip_bottom;
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps use the views found in bindView.
        initViewPage();
        initIndicator();
    }

    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        String currency;
        // With no arguments bundle the currency is USD. If the bundle has no "action_tag",
        // Bundle.getString returns null and null is passed on to both pages.
        if (getArguments() != null) {
            currency = getArguments().getString("action_tag");
        } else {
            currency = "USD";
        }
        // Page order here fixes the tab index: page 0 is added first and page 1 second.
        fragments.add(PageJumpUtil.getVipMarketNewsFragment(currency));
        fragments.add(PageJumpUtil.getVipMarketCalendarFragment(currency));
        // A limit of 2 keeps pages alive on both sides of the current one, so with only two pages
        // both stay created.
        viewPager.setOffscreenPageLimit(2);
        // Using the child fragment manager ties the pages' lifecycle to this fragment.
        viewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // Each callback is forwarded unchanged, so the indicator's highlight follows swipes as
        // well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initIndicator() {

        // Titles must stay in the same order as the pages in initViewPage, because tab i selects
        // page i.
        String[] titles = {BLResUtils.getString(R.string.vip_forex_market_bottom),
                BLResUtils.getString(R.string.vip_forex_calendar_bottom)};

        List<IndicatorTypeBean> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new IndicatorTypeBean(title));
        }
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        // Tapping tab i calls setCurrentItem(i), and the page listener then echoes that selection
        // back to the indicator.
        commonNavigator.setAdapter(new VipMarketNavigtionAdapter(i -> viewPager.setCurrentItem(i), list));
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Returning true consumes every touch passed to this listener, so it is not handled further.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
