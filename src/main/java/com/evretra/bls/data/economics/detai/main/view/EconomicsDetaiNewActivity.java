/*
 * Screen that shows economics details as swipeable tabs. openSelf packs type, id and title into
 * the intent, and onCreate passes them to the presenter and starts loading. The presenter then
 * calls back into the p2v methods. Those set the title bar, switch the state layout between
 * loading, empty, error and content, or build the tab strip and pager, which are linked so each
 * one follows the other.
 */
package com.evretra.bls.data.economics.detai.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.economics.detai.main.interfaces.EconomicsDetaiMVP;
import com.evretra.bls.data.economics.detai.main.presenter.ImpEconomicsDetaiPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Registers the screen with the router under this key so it can be opened by name.
 */
@SimpleRouterClassRegister(key = "ECONOMICS_DETAIL_NEW_ACTIVITY", type = 0)
public class EconomicsDetaiNewActivity extends BaseSwipeBackActivity implements EconomicsDetaiMVP.IView {

    /**
     * Created when the field is initialised. The presenter keeps this activity as its view.
     */
    private final EconomicsDetaiMVP.IPresenter iPresenter = new ImpEconomicsDetaiPresenter(this);
    private StateLayout stateLayout;
    ViewPager2 viewPager;
    MagicIndicator indicator;

    /**
     * The three values are stored as strings in the order v2pSetInitData reads them: type, id,
     * title.
     */
    public static void openSelf(Context context, int type, int autoId, String title) {
        List<String> initData = new ArrayList<>();
        initData.add(String.valueOf(type));
        initData.add(String.valueOf(autoId));
        initData.add(title);
        context.startActivity(new Intent(context, EconomicsDetaiNewActivity.class).putExtra("action_tag", (Serializable) initData));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_economics_detail_new;
    }

    @Override
    protected void bindView( Object savedInstanceState, View contentView) {
        viewPager = contentView.findViewById(R.id.view_page);
        indicator = contentView.findViewById(R.id.v_indicator);
    }


    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * initView must come before initData, because initData may use stateLayout right away to show
     * the empty state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected void initData() {
        Intent intent = getIntent();
        // Without this extra, no request is made and the empty state is shown.
        if (intent != null && intent.getSerializableExtra("action_tag") != null) {
            List<String> initData = (List<String>) intent.getSerializableExtra("action_tag");
            iPresenter.v2pSetInitData(initData);
            iPresenter.v2pInitData();
            return;
        }

        stateLayout.showEmptyData();
    }

    private void initView() {
        stateLayout = new StateLayout.Builder(findViewById(R.id.ll_contain))
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(view -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                })
                .create();
        stateLayout.showLoadingData();
    }

    /**
     * Only the title is shown. The label passed as the second argument is not used here.
     */
    @Override
    public void p2vShowTitle(String columnName, String countryName) {
        new ActionBar
                .Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(columnName)
                .create();
    }

    @Override
    public void p2vShowError(boolean showNetworkError) {
        stateLayout.showNoNetwork(showNetworkError);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowData(List<IndicatorTypeBean> typeBeanList, List<Fragment> fragmentList) {
        // The navigator and pager adapter are built from scratch on each call, from two lists
        // whose items match by index.
        stateLayout.showContent();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Tapping a tab scrolls the pager to that page with an animation.
        commonNavigator.setAdapter(new CollectNavigationAdapter(position -> viewPager.setCurrentItem(position, true), typeBeanList));
        indicator.setNavigator(commonNavigator);
        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));
        // Forwards the pager's scroll and selection events to the indicator, so the tab highlight
        // follows swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
