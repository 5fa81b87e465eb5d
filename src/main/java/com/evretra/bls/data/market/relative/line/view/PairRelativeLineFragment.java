/*
 * Hosts a tab strip and a ViewPager2 with one chart page per time period for the chosen pair type.
 * The type arrives in onCreate through the arguments under "action_tag". onViewCreated binds the
 * indicator to the pager and asks the presenter for data, which comes back through v2pShowData and
 * rebuilds both tabs and pages. setType saves the current index, swaps the type and rebuilds
 * everything. The index the presenter saves is the one recorded from tab clicks.
 */
package com.evretra.bls.data.market.relative.line.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.entity.PairRelativeChartChangeEvent;
import com.evretra.bls.data.entity.PairRelativeTempBean;
import com.evretra.bls.data.entity.PairRelativeTimeBean;
import com.evretra.bls.data.entity.PairRelativeTypeBean;
import com.evretra.bls.data.market.relative.chart.view.PairRelativeChartFragment;
import com.evretra.bls.data.market.relative.line.interfaces.PairRelativeLineMVP;
import com.evretra.bls.data.market.relative.line.presenter.ImpPairRelativeLinePresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class PairRelativeLineFragment extends BaseFragment implements PairRelativeLineMVP.IView {
    MagicIndicator magicIndicator;
    ViewPager2 viewPager;

    private final PairRelativeLineMVP.IPresenter iPresenter = new ImpPairRelativeLinePresenter(this);
    private List<Fragment> fragmentList = new ArrayList<>();

    View vChart;

    @Override
    protected void bindView(Object view, View holderView) {
        magicIndicator = holderView.findViewById(R.id.magic_indicator);
        viewPager = holderView.findViewById(R.id.vp);
        vChart = holderView.findViewById(R.id.v_chart);

        // Uses the same view as vChart; a click broadcasts a chart change event instead of
        // changing any state here.
        holderView.findViewById(R.id.v_chart).setOnClickListener(v -> onClickChart());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_pair_relative_line;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The type reaches the presenter before the view exists, so it is ready when
            // onViewCreated requests data.
            iPresenter.v2pSetInitData((PairRelativeTypeBean) getArguments().getSerializable("action_tag"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before v2pInitData, so the indicator is already wired when the pager
        // receives its adapter and first selection.
        ViewPagerHelper2.bind(magicIndicator, viewPager);
        iPresenter.v2pInitData();
    }


    //<editor-fold desc="首次展示数据">
    @Override
    public void v2pShowData(List<PairRelativeTimeBean> timeList, PairRelativeTypeBean type, int selectIndex) {
        initIndicator(timeList);

        // The old pages go to clearFragmentCache before the list is emptied, because the list must
        // still hold them at that moment.
        ViewUtils.clearFragmentCache(getChildFragmentManager(), fragmentList);
        fragmentList.clear();
        for (int i = 0; i < timeList.size(); i++) {
            PairRelativeChartFragment fragment = new PairRelativeChartFragment();
            Bundle bundle = new Bundle();
            // Each page receives the type plus its period's time value under the same "action_tag"
            // key; for example, index 2 receives 60.
            bundle.putSerializable("action_tag", new PairRelativeTempBean(type, timeList.get(i).getTime()));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));

        // Page 0 is already current after setting the adapter, so only a positive index needs a
        // jump.
        if (selectIndex > 0) viewPager.setCurrentItem(selectIndex);

        // Keeps every page alive offscreen, which is seven pages with the presenter's list.
        viewPager.setOffscreenPageLimit(timeList.size());

    }
    //</editor-fold>

    //<editor-fold desc="顶部导航信息">
    private int selectIndex;

    /**
     * Creates a new navigator on each call, so a repeated v2pShowData replaces the tab strip
     * entirely; a tab click records its index and moves the pager there.
     */
    private void initIndicator(List<PairRelativeTimeBean> timeList) {
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        CommonNavigationAdapter<PairRelativeTimeBean> adapter = new CommonNavigationAdapter<>(index -> {
            this.selectIndex = index;
            viewPager.setCurrentItem(index);
        }, timeList);

        adapter.setIndicatorStyle(2);
        adapter.setTextStyle(1);

        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
    }
    //</editor-fold>

    //<editor-fold desc="左侧类型选择">
    public void setType(PairRelativeTypeBean type) {
        // Saves the index under the current type first, then replaces the type and reloads the
        // periods and pages.
        iPresenter.v2pSaveCache();
        iPresenter.v2pSetInitData(type);
        iPresenter.v2pInitData();
    }
    //</editor-fold>

    public void onClickChart() {
        // Posts the event with false to the default EventBus; subscribers decide what happens
        // next.
        EventBus.getDefault().post(new PairRelativeChartChangeEvent(false));
    }

    @Override
    public int p2vGetIndex() {
        // Holds the index last chosen by clicking a tab; it starts at 0.
        return selectIndex;
    }

    public int getTime() {
        // Returns the pager's current page index, not a time value from the list.
        return viewPager.getCurrentItem();
    }
}
