/*
 * Hosts a tabbed news screen: a MagicIndicator tab strip kept in step with a ViewPager2 whose
 * pages are fragments built from NewsMainIndicatorBean.createFlashIndicators(), plus a slide-up
 * market panel, a notice red dot and search and settings buttons. bindView finds the views first,
 * then onViewCreated wires the title, market panel and indicator and finally calls initData, which
 * notifies the presenter before building the pager and calling v2pInit. The presenter drives the
 * fragment back through the p2v methods, while EventBus subscribers here refresh the red dot, the
 * market open icon and the selected tab. The market panel holds a child fragment tagged TAB_MARKET
 * that is added on first open and afterwards only shown or hidden around a 200 ms slide. Search
 * clicks pass through the AopFastClickLimit aspect by way of a static join point and
 * OnClickSearchClosure.
 */
package com.evretra.bls.news.flashmain;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarhome.view.CalendarHomeFragment;
import com.evretra.bls.news.flashlist.view.FlashListFragment;
import com.evretra.bls.news.newmainhot.NewsMainIndicatorBean;
import com.evretra.bls.news.newstagset.view.NewsTagSetActivity;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.event.RefreshUnReadMsgEvent;
import com.evretra.bls.uilib.event.SimpleEvent;
import com.evretra.bls.uilib.guideview.NoviceGuideHelper;
import com.evretra.bls.uilib.helper.NoticeHelper;
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.common.event.TabChangeEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ProjectSPManager;
import com.evretra.bls.uilib.widget.SlideFrameLayout;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "FLASH_MAIN_FRAGMENT_KEY", type = 1)
public class FlashMainFragment extends StatisticsBaseFragment implements FlashMainMVP.IView {
    /**
     * Child fragment tag for the market panel; showMarketFragment adds under it and both fold and
     * open look it up.
     */
    private static final String TAB_MARKET = "TAB_MARKET";
    /**
     * Tag looked up to forward market open and close to a FlashListFragment; both callers skip the
     * call when the lookup returns null.
     */
    private static final String TAG_NEWS = "TAB_NEWS";
    /**
     * Filled by reflection on the first onClickSearch and reused afterwards, so getDeclaredMethod
     * runs only once.
     */
    private static Annotation onClickSearchAnnotation;
    /**
     * Built once in the static initializer; onClickSearch needs it set before the first click.
     */
    private static JoinPoint.StaticPart onClickSearchJoinPoint = null;

    View rootView;
    MagicIndicator indicator;
    private final FlashMainMVP.IPresenter iPresenter = new ImpFlashMainPresenter(this);
    /**
     * Tab descriptors; index i here matches pager page i and mFragmentList entry i, because
     * getFragmentList builds fragments in this order.
     */
    private List<NewsMainIndicatorBean> mIndicatorList;
    private List<Fragment> mFragmentList;
    ViewPager2 viewPager;
    ImageView ivSetting;
    ImageView ivSearch;
    SuperTextView tvNoticeRedDot;


    /**
     * Sliding panel that hosts the market child fragment; open and fold toggle its visibility
     * around the slide animation.
     */
    SlideFrameLayout vMarketContent;
    FrameLayout openMarketFrame;

    static {
        initJoinPoints();
    }

    // Static join point used to route onClickSearch through the fast-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("FlashMainFragment.java", FlashMainFragment.class);
        onClickSearchJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onClickSearch", "com.evretra.bls.news.flashmain.FlashMainFragment", "", "",
                        "", "void"), 248);
    }

    @Override
    protected void bindView(Object extraData, View view) {
        // Kept because onSetMarketViewTitle and initViewPage look up more views from it later.
        this.rootView = view;
        ivSetting = view.findViewById(R.id.iv_setting);
        ivSearch = view.findViewById(R.id.iv_search);
        tvNoticeRedDot = view.findViewById(R.id.tvNoticeRedDot);

        vMarketContent = view.findViewById(R.id.v_market_content);
        openMarketFrame = view.findViewById(R.id.openMarketFrame);
        indicator = view.findViewById(R.id.indicator_container);
        viewPager = view.findViewById(R.id.view_page);
        // Calls the event handler directly so the open icon matches the stored flag before any
        // event arrives; this needs rootView, which is set above.
        onSetMarketViewTitle(new SimpleEvent(SimpleEvent.TYPE_MARKET_VIEW_TITLE));
        view.findViewById(R.id.openMarketFrame).setOnClickListener(v ->
                onClickOpenMarket());
        view.findViewById(R.id.iv_fold).setOnClickListener(v ->
                onClickFoldMarket());
        view.findViewById(R.id.ivNotice).setOnClickListener(v ->
                PageJumpUtil.jumpNotificationActivity());
        tvNoticeRedDot.setOnClickListener(v -> PageJumpUtil.jumpNotificationActivity());

        // Initial red dot state; onSelectChangeEvent and loginChange keep it in sync afterwards.
        tvNoticeRedDot.setVisibility(NoticeHelper.getInstance().existUnReadNotice() ? View.VISIBLE : View.GONE);
    }

    @Override
    public IBasePresenter attachPresenter() {
        // The presenter is created at field initialisation with this view, so it already exists
        // when the base class asks for it.
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initTitle and initMarket use views found in bindView; mIndicatorList must be set before
        // the navigator adapter and getFragmentList read it.
        initTitle();
        initMarket();
        mIndicatorList = NewsMainIndicatorBean.createFlashIndicators();
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        // Tapping a title moves the pager, and the pager callback then moves the indicator, so
        // both stay in step.
        commonNavigator.setAdapter(new LineNavigationAdapter(index -> {
            viewPager.setCurrentItem(index);
        }, mIndicatorList, ScreenUtil.dp2px(260.0F)) {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                IPagerTitleView iPagerTitleView = super.getTitleView(context, index);
                if (iPagerTitleView instanceof View) {
                    View view = (View) iPagerTitleView;
                    // Widens each title's left and right padding to 12 dp and keeps the top and
                    // bottom padding the adapter gave it.
                    int padding = UIUtil.dip2px(context, 12D);
                    view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
                }
                return iPagerTitleView;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Runs last because the pager callbacks forward to the indicator, which must already have
        // its navigator.
        initData();
    }

    private void initData() {
        // Marks the presenter's UI as loaded (hasLoadUi 1), which it requires before handling tag
        // change and tab shift events.
        iPresenter.v2pOnCreateView();
        initViewPage();
    }

    /**
     * 初始化viewpager等相关
     */
    private void initViewPage() {
        mFragmentList = getFragmentList();
        // With a single tab, the indicator group and settings button are hidden and the one
        // fragment receives "action_tag" true; setArguments replaces any bundle the fragment
        // already had.
        if (mFragmentList.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("action_tag", true);
            mFragmentList.get(0).setArguments(bundle);
            rootView.findViewById(R.id.indicator_group).setVisibility(View.GONE);
            ivSetting.setVisibility(View.GONE);
        }

        Viewpager2Adapter viewpager2Adapter = new Viewpager2Adapter(this, mFragmentList);
        viewPager.setAdapter(viewpager2Adapter);

        // Keeps every page alive off screen, e.g. 3 tabs gives a limit of 3, so switching never
        // recreates a tab; the list must not be empty, since ViewPager2 accepts only a positive
        // limit here.
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);

                // Tab id 3 shows the filter icon on the settings button when there is more than
                // one tab; any tab other than id 4 hides the button, and on id 4 it is left as it
                // was.
                if (mIndicatorList.get(position).tabId == 3
                        && mFragmentList.size() != 1) {
                    p2vShowNewsSelect();
                } else if (mIndicatorList.get(position).tabId != 4) {
                    p2vHideSelect();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });

        // Called after the pager exists, so a guide whose CanShowGuideEvent already arrived is
        // shown only once the views are ready.
        iPresenter.v2pInit();
    }

    /**
     * Builds one fragment per indicator, in indicator order, so page positions line up with
     * mIndicatorList.
     */
    private List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mIndicatorList.size(); i++) {
            list.add(mIndicatorList.get(i).createFragment());
        }
        return list;
    }


    @Override
    public void p2vShowNews() {
        // Selects the first page with the default animation.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void p2vShiftTab(int tab) {
        // The argument is a pager index, not a tabId; the jump is made without animation.
        viewPager.setCurrentItem(tab, false);
    }

    @Override
    public void v2pOpenNewsTag() {
        NewsTagSetActivity.openSelf(requireActivity(), true);
    }

    /**
     * 市场面板
     */
    private void initMarket() {
        // Folds the panel when the listener reports true; false is ignored.
        vMarketContent.setOnSlideListener(isExpose -> {
            if (isExpose) {
                onClickFoldMarket();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        iPresenter.v2pOnResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports visibility to NewsHelper as the inverse of hidden.
        NewsHelper.getInstance().setNewMainShow(!hidden);
    }

    private void initTitle() {
        // Shown by default; initViewPage hides it again when there is only one tab.
        ivSetting.setVisibility(View.VISIBLE);
        ivSearch.setOnClickListener(v -> onClickSearch());
        ivSetting.setOnClickListener(v -> onClickSelect());
    }

    /**
     * should be invoked when click right button
     */
    private void onClickSelect() {
        // Routes the settings click by the type of the current page's fragment; pages of any other
        // type do nothing.
        int curIndex = viewPager.getCurrentItem();
        final Fragment curFragment = mFragmentList.get(curIndex);
        if (curFragment instanceof FlashListFragment) {
            p2vClickNewsFilter();
        } else if (curFragment instanceof CalendarHomeFragment) {
            p2vClickCalendarFilter();
        }
    }

    @BLFastClickLimit
    private void onClickSearch() {
        // Builds a join point for this call, wraps this fragment and the join point in
        // OnClickSearchClosure, and passes it with the method's BLFastClickLimit annotation to the
        // aspect's around advice; when the advice proceeds, onClickSearchAroundBody opens search.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickSearchJoinPoint, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new OnClickSearchClosure(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickSearchAnnotation;
            if (annotation == null) {
                // Looked up once by reflection and cached in the static field for later clicks.
                annotation = FlashMainFragment.class.getDeclaredMethod("onClickSearch")
                        .getAnnotation(BLFastClickLimit.class);
                onClickSearchAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Holds the actual click action, reached through OnClickSearchClosure.run; it starts search
     * with argument 0.
     */
    static final void onClickSearchAroundBody(FlashMainFragment fragment, JoinPoint joinPoint) {
        PageJumpUtil.startSearch(0);
    }


    @Override
    public void p2vShowSelect() {
        // Shows the settings button with the calendar options icon, while p2vShowNewsSelect uses
        // the filter icon on the same button.
        ivSetting.setVisibility(View.VISIBLE);
        ivSetting.setImageResource(R.drawable.news_ic_calendar_more_option);
    }

    @Override
    public void p2vHideSelect() {
        ivSetting.setVisibility(View.GONE);
    }

    public void showFlashListGuide() {
        NoviceGuideHelper.showGuideNewsSet(ivSetting, getActivity(),
                false, 40, mActivity.isShowFreeFormState());
    }

    public void p2vShowNewsSelect() {
        ivSetting.setVisibility(View.VISIBLE);
        ivSetting.setImageResource(R.drawable.news_ic_filter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChangeEvent(RefreshUnReadMsgEvent event) {
        // Recomputes the red dot from NoticeHelper on each unread message refresh.
        tvNoticeRedDot.setVisibility(NoticeHelper.getInstance().existUnReadNotice() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        // When logged out the dot is hidden, even if unread notices exist.
        tvNoticeRedDot.setVisibility(event.isLogin() && NoticeHelper.getInstance().existUnReadNotice()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void p2vShowNewsGuide() {
        // Shows the guide now if resumed; otherwise a one-shot observer waits for the next
        // ON_RESUME and removes itself before showing it, so it fires once.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            NoviceGuideHelper.showMarketSet(openMarketFrame, getActivity());
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        getLifecycle().removeObserver(this);
                        NoviceGuideHelper.showMarketSet(openMarketFrame, getActivity());
                    }
                }
            });
        }
    }

    @Override
    public void p2vClickNewsFilter() {
        // Forwards to the first FlashListFragment in the pager and stops there; with none, nothing
        // happens.
        for (Fragment item : mFragmentList) {
            if (item instanceof FlashListFragment) {
                ((FlashListFragment) item).clickFlashFilter();
                return;
            }
        }
    }

    @Override
    public void p2vClickCalendarFilter() {
        // Same lookup as p2vClickNewsFilter, but for the first CalendarHomeFragment.
        for (Fragment item : mFragmentList) {
            if (item instanceof CalendarHomeFragment) {
                ((CalendarHomeFragment) item).clickCalendarFilter();
                return;
            }
        }
    }

    private void showMarketFragment() {
        // On the first call the market fragment is added into fl_market under TAB_MARKET; on later
        // calls the existing one is only shown, so its state survives fold and open.
        FragmentManager fm = getChildFragmentManager();
        Fragment marketFragment = fm.findFragmentByTag(TAB_MARKET);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (marketFragment == null) {
            BaseFragment baseFragment = PageJumpUtil.getMarketRecommendFragment();
            fragmentTransaction.add(R.id.fl_market, baseFragment, TAB_MARKET).commit();
        } else {
            fragmentTransaction.show(marketFragment).commit();
        }
    }

    public void onClickFoldMarket() {
        Fragment listFragment = getChildFragmentManager().findFragmentByTag(TAG_NEWS);
        if (listFragment != null) ((FlashListFragment) listFragment).closeMarket();
        // Moves the panel from its own position down by its full height (Y from 0 to 1 of self).
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(200);
        vMarketContent.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel and the market fragment are hidden only when the slide ends, so they
                // stay visible while it runs.
                vMarketContent.setVisibility(View.GONE);
                FragmentManager fm = getChildFragmentManager();
                Fragment marketFragment = fm.findFragmentByTag(TAB_MARKET);
                if (marketFragment != null) {
                    fm.beginTransaction().hide(marketFragment).commit();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    public void onClickOpenMarket() {
        Fragment listFragment = getChildFragmentManager().findFragmentByTag(TAG_NEWS);
        if (listFragment != null) ((FlashListFragment) listFragment).openMarket();

        // The fragment is shown and the panel made visible before the animation so the slide has
        // content; it rises from one full height below into place.
        showMarketFragment();
        vMarketContent.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(200);
        vMarketContent.startAnimation(animationSet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMarketViewTitle(SimpleEvent s) {
        // Ignores every other SimpleEvent type; the stored flag picks which of the two open icons
        // is visible, true showing iv_open_first_in and false iv_open.
        if (s.type.equals(SimpleEvent.TYPE_MARKET_VIEW_TITLE)) {
            boolean isShow = ProjectSPManager.Common.getValue(ProjectSPManager.Common.getSlideFrameFirstKey());
            if (isShow) {
                rootView.findViewById(R.id.iv_open_first_in).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.iv_open).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.iv_open_first_in).setVisibility(View.GONE);
                rootView.findViewById(R.id.iv_open).setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(TabChangeEvent event) {
        // Handles only parent tab 3, and ignores the event while the pager has no adapter or just
        // one page.
        if (event.getParentTabId() == 3) {
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getItemCount() <= 1) {
                return;
            }
            // An unknown sub tab id falls back to page 0; the indicator is nudged with zero offset
            // so it lines up after the jump.
            int index = findTabIndex(event.getSubTabId());
            viewPager.setCurrentItem(index, false);
            indicator.onPageScrolled(index, 0f, 0);
        }
    }

    /**
     * Returns the first position whose tabId matches, else 0; e.g. tabIds [1, 2, 3] with tabId 3
     * gives 2, and tabId 9 gives 0.
     */
    private int findTabIndex(int tabId) {
        for (int i = 0; i < mIndicatorList.size(); i++) {
            if (mIndicatorList.get(i).getTabId() == tabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 更新tab 到 指定 的pos
     */
    public void refreshTab(int type, boolean isSameFragment) {
        // May be called before the view is built; in that case it returns without doing anything.
        if (viewPager == null) {
            return;
        }
        // Captured before any change, so the refresh check below sees the page that was showing
        // before this call.
        int currentItem = viewPager.getCurrentItem();
        //查找要点击的tab，如果不是最终状态，就点击选中
        if (type == 1 && currentItem != type) {
            //查找日历的index，然后点击
            for (int i = 0; i < mFragmentList.size(); i++) {
                // Type 1 selects the first CalendarHomeFragment page, unless the current index is
                // already 1.
                Fragment fragment = mFragmentList.get(i);
                if (fragment instanceof CalendarHomeFragment) {
                    viewPager.setCurrentItem(i);
                    indicator.onPageSelected(i);
                    break;
                }
            }
        } else if (type != 1) {
            // Any other type selects page 0; if isSameFragment is set and page 0, a
            // FlashListFragment, was already showing, it refreshes, e.g. type 0 with currentItem 0
            // refreshes, while currentItem 2 only switches.
            viewPager.setCurrentItem(0);
            indicator.onPageSelected(0);
            //如果是同一个fragment就触发刷新。
            if (isSameFragment) {
                Fragment currentFragment = mFragmentList.get(0);
                if (currentItem == 0 && currentFragment instanceof FlashListFragment) {
                    ((FlashListFragment) currentFragment).onClickRefresh();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
