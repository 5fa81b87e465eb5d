/*
 * Hosts a two-page ViewPager2 of fragments fetched from SimpleRouter, a tab indicator kept in step
 * with it, search and notice buttons, and an unread-notice dot. onViewCreated builds the state
 * layout, the tabs and the pager, then picks the start page from login and subscription status. It
 * then registers on EventBus and runs the ZmqHelper and VipZmqManager init off the main thread.
 * After that, EventBus events move the pager: tab-select requests, login changes, a
 * subscribe-status string and a sticky event that jumps to page 1. Search clicks go through a
 * lazily built AOP join point, which runs the annotated click handling before the underlying
 * search method.
 */
package com.evretra.bls.vip.vipmain.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.event.RefreshUnReadMsgEvent;
import com.evretra.bls.uilib.helper.NoticeHelper;
import com.evretra.bls.uilib.indicatoradapter.VipNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipPloyEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.vipmain.entity.SignalSelectTabEvent;
import com.evretra.bls.vip.vipmain.interfaces.VipMainMVP;
import com.evretra.bls.vip.vipmain.presenter.ImpVipMainPresenter;
import com.evretra.bls.vip.zmq.vip.VipZmqManager;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(type = 1, key = "vip_main_fragment_key")
public class VipMainFragment extends StatisticsBaseFragment implements VipMainMVP.IView {

    /**
     * The join point is built lazily. The field is volatile so the double-checked locking in
     * clickSearch sees a fully set object from any thread.
     */
    private volatile AndroidAopJoinPoint clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOPField;
    private final VipMainMVP.IPresenter iPresenter = new ImpVipMainPresenter(this);
    private StateLayout stateLayout;
    private ConstraintLayout root;
    private MagicIndicator magicIndicator;
    private SuperTextView tvNoticeRedDot;
    private ViewPager2 viewPager;
    /**
     * Set when initView runs; setSelectTab measures from it to hold tab changes until 1500 ms
     * after setup.
     */
    private long startTime;

    @Override
    protected void bindView(Object realContentView, View root) {
        this.root = root.findViewById(R.id.root);
        magicIndicator = root.findViewById(R.id.indicator_container);
        tvNoticeRedDot = root.findViewById(R.id.tvNoticeRedDot);
        viewPager = root.findViewById(R.id.vp_main);
        // Calls clickSearch rather than the underlying method so the join point and its fast-click
        // annotation apply.
        root.findViewById(R.id.iv_search).setOnClickListener(v -> clickSearch());
        root.findViewById(R.id.ivNotice).setOnClickListener(v -> PageJumpUtil.jumpNotificationActivity());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The guard matters because p2vShowFragment can also register, and EventBus throws on a
        // second registration. onDestroyView unregisters, so a recreated view registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The init runs on a background task, keeping it off the main thread.
        SimpleTask.runInBackground(() -> {
            ZmqHelper.getInstance().init();
            VipZmqManager.getInstance().init();
        });
    }

    private void initView() {
        // The retry button reloads through the presenter; initData is called only from here.
        stateLayout = new StateLayout.Builder(root).setOnRetryClick(view -> initData()).create();
        initIndicator();
        initViewPage();
        // This must follow initViewPage, because ViewPager2 ignores setCurrentItem until an
        // adapter with items is set.
        setInitPosition();
        startTime = System.currentTimeMillis();
        // The dot is shown or hidden once here, then refreshed by the RefreshUnReadMsgEvent and
        // LoginChangeEvent handlers.
        tvNoticeRedDot.setVisibility(NoticeHelper.getInstance().existUnReadNotice() ? View.VISIBLE : View.GONE);
    }
    /**
     * 到达折扣开通活动页面，经过跳转viewpage第二页，解决方案：延时解决。
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void toVipPloy(VipPloyEvent event){
        // Events already consumed by the home screen are ignored, and so are events for non-VIP
        // users.
        if (!event.isHomeConsume()){
            if (!LoginUtil.isVip()) {
                return;
            }
            // When the pager has pages, it jumps straight to page 1 with no animation; this relies
            // on the page order in getFragments.
            if (viewPager != null) {
                Viewpager2Adapter adapter = (Viewpager2Adapter) viewPager.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    viewPager.setCurrentItem(1, false);
                }
            } else {
                // The pager is not bound yet, so unless the fragment is detached the sticky event
                // is posted again after 100 ms. This repeats every 100 ms until the pager exists
                // or the fragment is detached.
                if (isDetached()) {
                    return;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(event);
                    }
                }, 100);
            }
        }
    }
    /**
     * Titles come from a string array, and tapping tab i selects page i, so the array order must
     * match getFragments. A later call replaces the navigator.
     */
    private void initIndicator() {
        String[] titles = BLResUtils.getStringArray(R.array.vip_main_tab);
        List<IndicatorTypeBean> list = new ArrayList<>();
        for (String title : titles) {
            list.add(new IndicatorTypeBean(title));
        }
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new VipNavigationAdapter(i -> viewPager.setCurrentItem(i), list));
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initViewPage() {
        viewPager.setAdapter(new Viewpager2Adapter(this, getFragments()));
        // A limit of 3 is more than the two pages, so both stay created once loaded.
        viewPager.setOffscreenPageLimit(3);
        // Each callback is forwarded unchanged, so the indicator follows swipes as well as taps.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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

    /**
     * Page 0 comes from the first key and page 1 from the second. setInitPosition and toVipPloy
     * depend on this order.
     */
    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(SimpleRouter.getInstance().getFragment("SIGNA_MAIN_FRAGMENT_SUBSCRIPTION"));
        list.add(SimpleRouter.getInstance().getFragment("SIGNAL_MAIN_FRAGMENT_SIGNAL"));
        return list;
    }


    private void initData() {
        iPresenter.v2pGetData();
    }

    /**
     * Left empty, so a loading request from the presenter changes nothing on screen.
     */
    @Override
    public void p2vShowLoading() {
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowFragment(List<ReferIdBean> categoryBeans) {

        // Rebuilds the indicator from the same fixed string array, replacing the navigator, and
        // makes sure this fragment is registered on EventBus.
        initIndicator();

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void p2vShowContent() {
        stateLayout.showContent();
    }

    @Override
    public void p2vShowError(boolean isNetwork) {
        stateLayout.showNoNetwork(isNetwork);
    }


    /**
     * Reached through the invoke class that clickSearch registers on the join point. That
     * registration names this method by string, so the name and signature must stay as they are.
     */
    @AopKeep
    public final void clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOP() {
        PageJumpUtil.startSearch(3);
    }

    /**
     * Routes the click through the AOP join point so that the fast-click limit applies.
     */
    @AopKeep
    @BLFastClickLimit
    public void clickSearch() {
        try {
            // With double-checked locking the join point is built once per fragment. The inner
            // check stops two threads that both saw null from each building one.
            if (clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOPField == null) {
                synchronized (this) {
                    if (clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOPField == null) {
                        // The strings name this class, the public method and the underlying method
                        // that the invoke class calls.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_vipmain_view_VipMainFragment$Invoke2981db8b7439e5cbe25bec4e244fc724",
                                VipMainFragment.class, "clickSearch",
                                "clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOP", false, this);
                        // These settings describe a method that takes no arguments and returns
                        // void.
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new VipMainFragment$Invoke2981db8b7439e5cbe25bec4e244fc724(), false);
                        clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOPField = point;
                    }
                }
            }
            // Runs the join point with no target arguments; it can end in the invoke class calling
            // the underlying search method.
            clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the inferred T is unchecked, so a checked exception leaves as though unchecked.
     * The method always throws and never returns its declared RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(RefreshUnReadMsgEvent event) {
        tvNoticeRedDot.setVisibility(NoticeHelper.getInstance().existUnReadNotice() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectTab(SignalSelectTabEvent event) {
        // Switching waits until at least 1500 ms after initView. For example, after 400 ms the
        // delay is 1100; after 2000 ms it is clamped to 0.
        long duration = System.currentTimeMillis() - startTime;
        long delayMillis = 1500 - duration;
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        viewPager.postDelayed(() -> {
            // Skips the switch if the pager is already on that page; ViewPager2 clamps indexes
            // outside 0..1.
            if (viewPager!= null&&viewPager.getCurrentItem() != event.selectIndex) {
                viewPager.setCurrentItem(event.selectIndex);
            }
        }, delayMillis);
    }

    public void setInitPosition() {
        if (LoginUtil.isLogin()) {
            // Logged-in users with subscribe status 0, and guests, start on page 1. Any other
            // status starts on page 0.
            if (LoginUtil.getCurUser().getStrategySubscribeStatus() ==  0){
                viewPager.setCurrentItem(1);
            }else {
                viewPager.setCurrentItem(0);
            }
        }else {
            viewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        // The dot shows only while logged in with unread notices, and the start page is picked
        // again for the new login state.
        tvNoticeRedDot.setVisibility(event.isLogin() && NoticeHelper.getInstance().existUnReadNotice() ? View.VISIBLE : View.GONE);
        setInitPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDefaultSelectIndex(String event){
        // Any String posted on EventBus reaches this handler, but only this exact value moves the
        // pager.
        if (StringUtil.isEquals(event, "USER_STRATEGY_SUBSCRIBE_STATUS")) {
            setInitPosition();
        }
    }
}
