/*
 * Shows one PendingDetailFragment page per currency pair, with a tab indicator tied to a
 * ViewPager2, a state layout for loading, content and error, and action bar buttons for share and
 * refresh. onCreate starts a fetch through the presenter. p2vShowSwap then rebuilds the tabs and
 * pages and restores the page for a pair id taken from the launch intent or from
 * PendAndPositionHelper. onStop asks the presenter to save the current pair, and EventBus events
 * replace the selection that getCurrentData returns.
 */
package com.evretra.bls.data.market.pendandposition.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.market.pendandposition.main.entity.CurrencySwapBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendCurrentSelect;
import com.evretra.bls.data.market.pendandposition.main.entity.PendPostBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendingShareBean;
import com.evretra.bls.data.market.pendandposition.main.interfaces.PendAndPositionMVP;
import com.evretra.bls.data.market.pendandposition.main.presenter.ImpPendAndPositionPresenter;
import com.evretra.bls.data.market.pendandposition.pendingdetail.view.PendingDetailFragment;
import com.evretra.bls.data.utils.PendAndPositionHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "PEND_AND_POSITION_ACTIVITY", type = 0)
public class PendAndPositionActivity extends BaseSwipeBackActivity implements PendAndPositionMVP.IView {
    private final PendAndPositionMVP.IPresenter iPresenter = new ImpPendAndPositionPresenter(this);
    MagicIndicator magicIndicator;
    ViewPager2 viewPager;
    protected ActionBar actionBar;
    private StateLayout stateLayout;
    ConstraintLayout clContain;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Selected order type that pages can read through getCurrentData. It is set by getData or by
     * the event subscriber, or lazily from the presenter default.
     */
    private PendCurrentSelect currentSelect;
    /**
     * Keeps repeated refreshes from stacking more page-change callbacks on the same ViewPager2.
     */
    private boolean pageListenerSet;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, PendAndPositionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object save, View rootView) {
        viewPager = (ViewPager2) rootView.findViewById(R.id.vp);
        magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator);
        clContain = (ConstraintLayout) rootView.findViewById(R.id.cl_contains);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_pend_and_position;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retry runs the whole fetch again, starting with the loading state.
        stateLayout = new StateLayout.Builder(clContain)
                .setOnRetryClick(view -> initData())
                .create();

        actionBar = new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(getString(R.string.uilib_share_pending))
                .setRightImg1(R.drawable.uilib_ic_top_small_share, view -> {
                    // Goes through the presenter so the fast-click limit applies before any share
                    // dialog opens.
                    iPresenter.v2pClickShare();
                })
                .setRightImg2(R.drawable.macro_ic_bar_refresh, view -> {
                    initData();
                })

                .create();

        initData();

        //绑定，左右切换的要监听
        ViewPagerHelper2.bind(magicIndicator, viewPager);

        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Saving on every stop lets the next launch restore the same pair and order type through
        // PendAndPositionHelper.
        iPresenter.v2pSaveCache();
        super.onStop();
    }

    private void initData() {
        stateLayout.showLoadingData();
        iPresenter.v2pInitSwap();
    }

    @Override
    public void p2vShowSwap(List<CurrencySwapBean> list, List<IndicatorTypeBean> assetsTypeBeans) {
        // Each successful fetch builds a new navigator, so the tab labels follow the latest list.
        // Tapping a tab moves the pager to the same index.
        stateLayout.showContent();
        //init指示器
        final CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CollectNavigationAdapter(integer -> viewPager.setCurrentItem(integer), assetsTypeBeans));
        magicIndicator.setNavigator(commonNavigator);

        //新增fragment前先清空旧的fragment缓存
        ViewUtils.clearFragmentCache(getSupportFragmentManager(), fragmentList);

        // After the cache clear, the list is emptied and refilled with one new fragment per pair.
        // Each fragment carries its pair id, market type and symbol under action_tag.
        fragmentList.clear();
        for (CurrencySwapBean pairBean : list) {
            PendingDetailFragment fragment = new PendingDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("action_tag", new PendPostBean(pairBean.getPairId(), pairBean.getMarketType(), pairBean.getSymbol()));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // 是否处理滑动事件
        setSwipeBackEnable(fragmentList.size() == 0);

        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));
        setPageListener();

        // The action_tag extra is a map whose orderType and pairId values are numeric strings, and
        // any missing key falls back to the stored helper value. Example: a map holding only
        // pairId "7" uses the stored order type with pair 7.
        if (getIntent().getSerializableExtra("action_tag") != null) {
            Map info = (Map) getIntent().getSerializableExtra("action_tag");
            int type = PendAndPositionHelper.getInstance().getPendAndPositionOrderType();
            if (info.containsKey("orderType"))
                type = Integer.parseInt((String) info.get("orderType"));
            int pairId = PendAndPositionHelper.getInstance().getPendAndPositionPairId();
            if (info.containsKey("pairId"))
                pairId = Integer.parseInt((String) info.get("pairId"));
            getData(type, pairId);
        } else {
            int type = PendAndPositionHelper.getInstance().getPendAndPositionOrderType();
            int pairId = PendAndPositionHelper.getInstance().getPendAndPositionPairId();
            getData(type, pairId);
        }
    }

    private void setPageListener() {
        if (pageListenerSet) return;
        pageListenerSet = true;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back follows the page position, enabled only on the first pair.
                setSwipeBackEnable(position == 0);
                if (fragmentList == null) return;
                // Positions past the end of the list are ignored. Otherwise the selected page is
                // told it is now selected.
                if ((fragmentList.size() - 1) < position) return;
                if (fragmentList.get(position) == null) return;
                ((PendingDetailFragment) fragmentList.get(position)).setSelect();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getData(int orderType, int pairId) {
        // currentSelect is set before the presenter moves the pager to the matching pair.
        currentSelect = new PendCurrentSelect(orderType);
        iPresenter.v2pSetInitData(orderType, pairId);
    }

    @Override
    public void p2vShowError(boolean isNetWorkError) {
        stateLayout.showNoNetwork(isNetWorkError);
    }

    @Override
    public void p2vShowShareDialog(ShareBean bean) {
        AndroidShareUtils.Share(bean.getType(), bean);
    }

    @Override
    public PendingShareBean p2vGetPendingShareBean() {
        // Returns null when the current index has no fragment, for example before any fetch has
        // succeeded, and the presenter then skips sharing or saving.
        int currentItem = viewPager.getCurrentItem();
        // no page loaded yet
        if (currentItem < 0 || currentItem >= fragmentList.size()) return null;
        // The cast holds because p2vShowSwap fills the list only with PendingDetailFragment
        // instances.
        return ((PendingDetailFragment) fragmentList.get(currentItem)).getPendingShareBean();
    }

    @Override
    public void p2vSetPageIndex(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    public PendCurrentSelect getCurrentData() {
        // Falls back to the presenter default, order type 1, when neither getData nor an event has
        // set a selection.
        if (currentSelect == null)
            currentSelect = iPresenter.v2pGetDefaultCurrency();
        return currentSelect;
    }

    //主线程接收，主线程处理

    /**
     * 市场过滤事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketMacroChangeEvent(PendCurrentSelect currentSelect) {
        // A posted PendCurrentSelect only replaces the stored selection. It does not reload data
        // or move the pager.
        this.currentSelect = currentSelect;
    }


    @Override
    protected void onDestroy() {
        //解注册
        if (EventBus.getDefault().isRegistered(this)) {
            // Mirrors the guarded registration in onCreate, so the bus keeps no reference to the
            // destroyed activity.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
