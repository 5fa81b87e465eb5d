/*
 * Builds the news home screen: a toolbar, a tab strip (MagicIndicator with a CommonNavigator) kept
 * in step with a ViewPager2 of news pages, a market panel that slides up over the content, ads and
 * a notice bar. bindView looks up the views, then onViewCreated wires the market slide, builds the
 * navigator, tab adapter and pager adapter, and only then asks the presenter to load, because its
 * p2v callbacks insert or remove tabs in vpAdapter.indicators. Every change to that list is
 * followed by notifying both the navigation adapter and the pager adapter, and then by recomputing
 * whether the strip is shown. EventBus handlers on the main thread re-theme the screen, switch
 * tabs, rebuild the tabs on a config change and put off the market guide while the main drawer is
 * open.
 */
package com.evretra.bls.news.newsmain.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnmain.view.ColumnMainFragment;
import com.evretra.bls.news.databinding.NewsFragmentMainBinding;
import com.evretra.bls.news.flashlist.view.FlashListFragment;
import com.evretra.bls.news.homenewslist.view.HomeNewsListFragment;
import com.evretra.bls.news.newmainhot.EntryListHelper;
import com.evretra.bls.news.newmainhot.EntryModel;
import com.evretra.bls.news.newmainhot.NewsMainIndicatorBean;
import com.evretra.bls.news.newsmain.interfaces.NewsMainMVP;
import com.evretra.bls.news.newsmain.model.InformationEntry;
import com.evretra.bls.news.newsmain.presenter.ImpNewsMainPresenter;
import com.evretra.bls.news.newstagset.view.NewsTagSetActivity;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.widget.AdFloatView;
import com.evretra.bls.uilib.ad.widget.AdModel;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.event.RefreshStatusEvent;
import com.evretra.bls.uilib.event.SimpleEvent;
import com.evretra.bls.uilib.event.TabConfigChangeEvent;
import com.evretra.bls.uilib.guideview.CanShowGuideEvent;
import com.evretra.bls.uilib.guideview.NoviceGuideHelper;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView;
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter;
import com.evretra.bls.uilib.module.common.event.MainDrawerOpenEvent;
import com.evretra.bls.uilib.module.common.event.TabChangeEvent;
import com.evretra.bls.uilib.module.news.NewsCacheDao;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ProjectSPManager;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.bls.uilib.widget.SlideFrameLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router key lets this fragment be looked up by NEWS_MAIN_FRAGMENT_KEY; as NewsMainMVP.IView
 * it receives the presenter's p2v callbacks.
 */
@SimpleRouterClassRegister(key = "NEWS_MAIN_FRAGMENT_KEY", type = 1)
public class NewsMainFragment extends StatisticsBaseFragment implements NewsMainMVP.IView {

    /**
     * Child-fragment tag looked up to reach the FlashListFragment when the market panel opens or
     * folds.
     */
    private static final String TAG_NEWS = "TAB_NEWS";
    /**
     * Tag of the market child fragment placed in fl_market, so showMarketFragment adds it once and
     * afterwards only shows it.
     */
    private static final String TAB_MARKET = "TAB_MARKET";
    LineNavigationAdapter navigationAdapter;
    MagicIndicator indicator;
    ViewPager2 viewPager;
    /**
     * 1 while tab 10's dark look is active, otherwise 0; setTabTitleStyle reads it, so changeTheme
     * sets it before restyling the titles.
     */
    int theme;
    View rootView;
    /**
     * Created together with the fragment and handed to the base class through attachPresenter.
     */
    private final NewsMainMVP.IPresenter iPresenter = new ImpNewsMainPresenter(this);
    private NewsFragmentMainBinding binding;
    /**
     * Read once when the fragment is constructed; tabConfigChangeEvent only reacts to config
     * changes for this id.
     */
    private final int tabId = TabConfigManager.getNewsConfig().getId();
    private NewsViewpagerAdapter vpAdapter;
    CommonNavigator commonNavigator;
    View line;
    private ImageView leftMask, rightMask;
    private ImageView logo;
    private Group group;
    public static boolean existBanner;
    SlideFrameLayout vMarketContent;
    FrameLayout openMarketFrame;
    AdFloatView vAdFloat;
    /**
     * Last drawer state from MainDrawerOpenEvent; while true the market guide is held back.
     */
    private boolean open = false;
    /**
     * Set when a guide request arrived while the drawer was open, so the guide is shown once the
     * drawer closes.
     */
    private boolean ifNeedShow = false;

    AdView vAd;

    // Join point woven around onClickSearch, created lazily on first click.
    private volatile AndroidAopJoinPoint onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOPField;

    @Override
    public IBasePresenter attachPresenter() {
        // Returns the same instance on every call, so the base class and this view share one
        // presenter.
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_main;
    }


    @Override
    protected void bindView(Object _savedInstanceState, View rootView) {
        // Kept because onSetMarketViewTitle looks up its icons through rootView, and it is first
        // called a few lines below.
        this.rootView = rootView;
        binding = NewsFragmentMainBinding.bind(rootView);
        binding.toolbar.initAndAdapter(getViewLifecycleOwner());

        line = rootView.findViewById(R.id.line);

        group = rootView.findViewById(R.id.indicator_group);
        vMarketContent = rootView.findViewById(R.id.v_market_content);
        openMarketFrame = rootView.findViewById(R.id.openMarketFrame);
        indicator = rootView.findViewById(R.id.indicator_container);
        viewPager = rootView.findViewById(R.id.view_page);


        // Sets the open-market icon from the stored flag now, without waiting for a posted event.
        onSetMarketViewTitle(new SimpleEvent(SimpleEvent.TYPE_MARKET_VIEW_TITLE));
        rootView.findViewById(R.id.openMarketFrame).setOnClickListener(view -> onClickOpenMarket());
        rootView.findViewById(R.id.iv_fold).setOnClickListener(view -> onClickFoldMarket());
        leftMask = rootView.findViewById(R.id.iv_left_mask);
        rightMask = rootView.findViewById(R.id.iv_right_mask);
        logo = rootView.findViewById(R.id.logo);
        vAdFloat = rootView.findViewById(R.id.view_ad_float);

        vAd = rootView.findViewById(R.id.view_ad);
        // Expired cached news is cleared every time the view is bound.
        NewsCacheDao.clearExpireData();
        // Without arguments the toolbar keeps its layout visibility; with arguments a missing
        // showHead counts as true, and only false hides it.
        if (getArguments() != null) {
            boolean showHead = getArguments().getBoolean("showHead", true);
            binding.toolbar.setVisibility(showHead ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initTabAndViewpager creates vpAdapter and navigationAdapter, which
        // initData's presenter callbacks such as p2vOnLoadHot then change.
        super.onViewCreated(view, savedInstanceState);
        initMarket();
        initTabAndViewpager();
        initData();

        binding.vNotice.init(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), "1000003");

        List<Integer> mainTabIds = TabConfigManager.getMainTabIds();
        // needAdapter gets true when there are three or fewer main tabs, for example 3 gives true
        // and 4 gives false.
        binding.nsh.needAdapter(mainTabIds.size() <= 3);
    }

    private void initTab() {
        // The starting tab list; both the title adapter and the pager adapter are built from it.
        List<NewsMainIndicatorBean> MyNewsIndicators = NewsMainIndicatorBean.createNewsIndicators();
        // A tab tap jumps to the page without smooth scrolling and snaps the indicator line to
        // that index with zero offset.
        navigationAdapter = new LineNavigationAdapter(index -> {
            viewPager.setCurrentItem(index, false);
            indicator.onPageScrolled(index, 0f, 0);
        }, MyNewsIndicators, ScreenUtil.dp2px(260f)) {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title gets 12dp of padding on the left and right, keeping its top and
                // bottom padding, and gets the current theme's colours, so titles created after a
                // theme change still match.
                IPagerTitleView titleView = super.getTitleView(context, index);
                if (titleView instanceof View) {
                    int padding = UIUtil.dip2px(context, 12);
                    ((View) titleView).setPadding(padding, ((View) titleView).getPaddingTop(),
                            padding, ((View) titleView).getPaddingBottom());
                }
                if (titleView instanceof BlsNavigationTitleView) {
                    NewsMainFragment.this.setTabTitleStyle((BlsNavigationTitleView) titleView);
                }
                return titleView;
            }
        };
        // commonNavigator must already exist; initTabAndViewpager creates it, and
        // tabConfigChangeEvent calls initTab again with the same navigator.
        commonNavigator.setAdapter(navigationAdapter);
        int indicatorSize = MyNewsIndicators.size();
        changeIndicatorVisibility(indicatorSize);
        // Keeps every starting page alive off screen; Math.max keeps the value at least 1 when the
        // list is empty, because ViewPager2 rejects 0.
        viewPager.setOffscreenPageLimit(Math.max(indicatorSize, 1));
        vpAdapter = new NewsViewpagerAdapter(this, MyNewsIndicators);
        viewPager.setAdapter(vpAdapter);
    }

    /**
     * Hides the strip only when exactly one tab exists: 1 gives GONE, while 0 or 2 give VISIBLE;
     * nothing happens if the group view was not found.
     */
    private void changeIndicatorVisibility(int indicatorSize) {
        if (group == null) {
            return;
        }
        if (indicatorSize == 1) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
        }
    }

    private void initTabAndViewpager() {
        commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        initTab();

        // The navigator is attached after its adapter has been set in initTab.
        indicator.setNavigator(commonNavigator);
        initViewPage();
    }

    private void initData() {
        iPresenter.v2pInit();
    }

    private void initViewPage() {
        // Forwards pager selection, scroll-state and scroll-offset events to the indicator so the
        // strip follows swipes; a page selection also re-themes the screen by that page's tabId.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
                changeTheme(vpAdapter.indicators.get(position).tabId);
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
    }

    @Override
    public void p2vShowNews() {
        // Moves to the first page without animation; the page callback then updates the indicator
        // and the theme.
        viewPager.setCurrentItem(0, false);
    }

    @Override
    public void p2vShiftTab(int position) {
        viewPager.setCurrentItem(position, false);
        // Also snaps the indicator, since it is told of the new position directly rather than only
        // through the page callback.
        indicator.onPageScrolled(position, 0f, 0);
    }

    @Override
    public void p2vOnLoadHot() {
        // Hot entries with sort above 0 are appended as tab type 92; the others are put at the
        // front as type 91. Since each front insert pushes the earlier ones right, entries A(sort
        // 0), B(sort 2), C(sort -1) added to [N] give [A,N], then [A,N,B], then [C,A,N,B].
        if (!CollectionUtils.isEmpty(EntryListHelper.getInstance().getEntryHotModelList())) {
            List<EntryModel> EntryHotModelList = EntryListHelper.getInstance().getEntryHotModelList();
            NewsMainIndicatorBean bean;
            for (EntryModel entryModel : EntryHotModelList) {
                if (entryModel.getSort() > 0) {
                    bean = new NewsMainIndicatorBean(entryModel.getName(), 92, entryModel);
                    vpAdapter.indicators.add(bean);
                    navigationAdapter.notifyDataSetChanged();
                    vpAdapter.notifyItemInserted(vpAdapter.indicators.size() - 1);
                } else {
                    bean = new NewsMainIndicatorBean(entryModel.getName(), 91, entryModel);
                    vpAdapter.indicators.add(0, bean);
                    navigationAdapter.notifyDataSetChanged();
                    vpAdapter.notifyItemInserted(0);
                }
            }
            // Strip visibility is recomputed once after all inserts; an empty or null hot list
            // leaves the tabs untouched.
            changeIndicatorVisibility(vpAdapter.indicators.size());
        }
    }

    @Override
    public void v2pInformationTopEntry(InformationEntry informationEntry) {
        // Looks for the existing type-93 top-entry tab; -1 means there is none.
        int index = vpAdapter.findTabIndex(93);
        if (informationEntry == null) {
            // A null entry removes the type-93 tab if present, and both adapters are fully
            // refreshed because positions after it shift.
            if (index != -1) {
                vpAdapter.indicators.remove(index);
                navigationAdapter.notifyDataSetChanged();
                vpAdapter.notifyDataSetChanged();
                changeIndicatorVisibility(vpAdapter.indicators.size());
            }
        } else {
            // A type-93 tab is added only when none exists, so repeated fetches from onPause or
            // onTabSelected do not add it twice.
            if (index == -1) {
                addElectionFragment(informationEntry.getName(), informationEntry.getUrl(), informationEntry.getIndex());
            }
        }
    }

    public void addElectionFragment(String name, String link, int index) {
        // Negative positions become 0, and positions at or past the end append: with 4 tabs, index
        // 7 inserts at 4 and index -2 at 0.
        index = Math.max(index, 0);
        EntryModel entryModel = new EntryModel();
        // Only the link is set on the model; the name goes on the indicator bean.
        entryModel.setLink(link);
        if (index < vpAdapter.indicators.size()) {
            vpAdapter.indicators.add(index, new NewsMainIndicatorBean(name, 93, entryModel));
            navigationAdapter.notifyDataSetChanged();
            vpAdapter.notifyItemInserted(index);//插入
        } else {
            vpAdapter.indicators.add(new NewsMainIndicatorBean(name, 93, entryModel));
            navigationAdapter.notifyDataSetChanged();
            vpAdapter.notifyItemInserted(vpAdapter.indicators.size() - 1);
        }
        changeIndicatorVisibility(vpAdapter.indicators.size());
    }

    @Override
    public void v2pOpenNewsTag() {
        NewsTagSetActivity.openSelf(requireActivity(), true);
    }

    private void initMarket() {
        // Only a slide that reports a fold runs the fold logic; other slides are ignored.
        vMarketContent.setOnSlideListener(fold -> {
            if (fold) {
                onClickFoldMarket();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the presenter is told first, then three ad slots are registered, one
        // with no view and two bound to the float and banner views, using this fragment's
        // lifecycle scope.
        iPresenter.v2pOnResume();
        List<AdModel> adModels = new ArrayList<>();
        adModels.add(new AdModel("300301", null));
        adModels.add(new AdModel("300302", binding.viewAdFloat));
        adModels.add(new AdModel("311301", binding.viewAd));
        AdManager.setAds(adModels, mActivity, LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks for the top entry again when the fragment pauses; the result comes back through
        // v2pInformationTopEntry.
        iPresenter.getInformationTopEntry();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records whether the news home is visible, the opposite of hidden.
        NewsHelper.getInstance().setNewMainShow(!hidden);
    }

    /**
     * tabId 10 selects the dark theme (theme 1); every other id selects the light one, which takes the
     * page ground and main text colour of the app's day or night theme.
     */
    void changeTheme(int tabId) {
        // Tab 10 switches the tab colours, strip ground and edge masks to the dark set; the
        // adapter casts only happen when the navigator still holds a LineNavigationAdapter.
        if (tabId == 10) {
            if (commonNavigator.getAdapter() instanceof LineNavigationAdapter) {
                ((LineNavigationAdapter) commonNavigator.getAdapter()).updateColors(ContextCompat.getColor(mActivity, com.evretra.bls.uilib.R.color.yellow_d4));
            }
            binding.indicatorContainer.setBackgroundColor(BLResUtils.getColor(R.color.black_2a));
            leftMask.setBackgroundResource(R.drawable.uilib_shape_tab_mask_left_black_bg);
            rightMask.setBackgroundResource(R.drawable.uilib_shape_tab_mask_right_black_bg);
        } else {
            if (commonNavigator.getAdapter() instanceof LineNavigationAdapter) {
                ((LineNavigationAdapter) commonNavigator.getAdapter()).updateColors(ContextCompat.getColor(mActivity, com.evretra.bls.uilib.R.color.system_1));
            }
            binding.indicatorContainer.setBackgroundColor(BLResUtils.getColor(R.color.main_c5));
            leftMask.setBackgroundResource(R.drawable.uilib_shape_tab_mask_left_bg);
            rightMask.setBackgroundResource(R.drawable.uilib_shape_tab_mask_right_bg);
        }
        // theme is set here, before the toolbar and title restyle below, because setTabTitleStyle
        // reads it.
        theme = (tabId == 10) ? 1 : 0;
        if (theme == 1) {
            binding.toolbar.setBackgroundColor(BLResUtils.getColor(R.color.black_2a));
            binding.toolbar.getBinding().ivSearch.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.yellow_d4)));
            binding.toolbar.getBinding().ivNotice.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.yellow_d4)));
            line.setVisibility(View.GONE);
            logo.setImageDrawable(BLResUtils.getDrawable(R.drawable.common_img_splash_yellow));

        } else {
            binding.toolbar.setBackgroundColor(BLResUtils.getColor(R.color.main_c5));
            binding.toolbar.getBinding().ivSearch.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1)));
            binding.toolbar.getBinding().ivNotice.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1)));
            line.setVisibility(View.VISIBLE);
            logo.setImageDrawable(BLResUtils.getDrawable(R.drawable.common_img_app));
        }

        // Tabs 8 and 13 hide the divider even in the light theme, overriding the VISIBLE set just
        // above.
        if (tabId == 8 || tabId == 13) {
            line.setVisibility(View.GONE);
        }

        // Restyles every existing title, then re-applies its selected or deselected state so the
        // new colours show at once; the current page counts as selected.
        for (int i = 0; i < vpAdapter.indicators.size(); i++) {
            BlsNavigationTitleView blsNavigationTitleView = (BlsNavigationTitleView) commonNavigator.getPagerTitleView(i);
            setTabTitleStyle(blsNavigationTitleView);
            if (i == viewPager.getCurrentItem()) {
                blsNavigationTitleView.onSelected(i, vpAdapter.indicators.size());
            } else {
                blsNavigationTitleView.onDeselected(i, vpAdapter.indicators.size());
            }
        }
    }

    void setTabTitleStyle(BlsNavigationTitleView view) {
        // Selected titles use yellow_d4 in the dark theme and font_1 otherwise; unselected ones
        // use vipUnselectedTabColor or font_3.
        view.setSelectedColor(BLResUtils.getColor(theme == 1 ? R.color.yellow_d4 : R.color.font_1));
        view.setUnselectedColor(BLResUtils.getColor(theme == 1 ? R.color.vipUnselectedTabColor : R.color.font_3));
    }

    @AopKeep
    public final void onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOP() {
        PageJumpUtil.startSearch(0);
    }

    @BLFastClickLimit
    @AopKeep
    private void onClickSearch() {
        // The join point is built once with double-checked locking on this; the field is volatile
        // so a thread that skips the lock still sees a fully set-up join point.
        try {
            if (onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOPField == null) {
                        // Describes a method with no arguments and a void return, and uses the
                        // InvokeMethod adapter to call the real body.
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint("com_evretra_bls_news_newsmain_view_NewsMainFragment$Invokebaf14c497488953795ab8247e3a3ac31",
                                NewsMainFragment.class, "onClickSearch",
                                "onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[0]);
                        joinPoint.setParamNames(new String[0]);
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new NewsMainFragment$Invokebaf14c497488953795ab8247e3a3ac31(), false);
                        onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOPField = joinPoint;
                    }
                }
            }
            // Every click runs the join point with no arguments.
            onClickSearch$$a33e4eee1520e45010f630c60833fe25$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, passes through rethrow and reaches the caller
            // unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public void v2pGetBannerSuccess(BannerReturnBean bean) {

    }

    @Override
    public void v2pGetBannerFail() {
    }

    @Override
    public void p2vShowNewsGuide() {
        // The market guide is shown anchored to the open-market button.
        NoviceGuideHelper.showMarketSet(openMarketFrame, getActivity());
    }

    private void showMarketFragment() {
        // Adds the market fragment into fl_market only the first time; after that the tagged
        // instance is just shown again.
        FragmentManager fm = getChildFragmentManager();
        Fragment f = fm.findFragmentByTag(TAB_MARKET);
        FragmentTransaction transaction = fm.beginTransaction();
        if (f == null) {
            BaseFragment marketFragment = PageJumpUtil.getMarketRecommendFragment();
            transaction.add(R.id.fl_market, marketFragment, TAB_MARKET).commit();
        } else {
            transaction.show(f).commit();
        }
    }

    /**
     * Tells the flash-list child, when present under TAG_NEWS, that the market is closing, then
     * slides the content down by its own height over 200 ms.
     */
    public void onClickFoldMarket() {
        Fragment newsFragment = getChildFragmentManager().findFragmentByTag(TAG_NEWS);
        if (newsFragment != null) {
            ((FlashListFragment) newsFragment).closeMarket();
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(200);
        vMarketContent.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The open button comes back as soon as the slide starts.
                openMarketFrame.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the slide ends the content is removed from layout and the market fragment
                // hidden, so it stays hidden until it is shown again.
                vMarketContent.setVisibility(View.GONE);
                Fragment f = getChildFragmentManager().findFragmentByTag(TAB_MARKET);
                if (f != null) {
                    getChildFragmentManager().beginTransaction().hide(f).commit();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void onClickOpenMarket() {
        // Inverse of folding: notify the flash list, make sure the market fragment is showing,
        // hide the open button, then slide the content up from one full height below.
        Fragment newsFragment = getChildFragmentManager().findFragmentByTag(TAG_NEWS);
        if (newsFragment != null) {
            ((FlashListFragment) newsFragment).openMarket();
        }
        showMarketFragment();
        openMarketFrame.setVisibility(View.GONE);
        vMarketContent.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(200);
        vMarketContent.startAnimation(animationSet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMarketViewTitle(SimpleEvent event) {
        // Only the market-title event is handled; when the slide-frame-first flag is set the
        // first-time icon is shown instead of the regular one.
        if (event.type.equals(SimpleEvent.TYPE_MARKET_VIEW_TITLE)) {
            if (ProjectSPManager.Common.getValue(ProjectSPManager.Common.getSlideFrameFirstKey())) {
                rootView.findViewById(R.id.iv_open_first_in).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.iv_open).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.iv_open_first_in).setVisibility(View.GONE);
                rootView.findViewById(R.id.iv_open).setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshStatus(RefreshStatusEvent event) {
        // Re-applies the theme for the page that is currently showing.
        changeTheme(vpAdapter.indicators.get(viewPager.getCurrentItem()).tabId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabChangeEvent(TabChangeEvent event) {
        // Only switches for parent tab 1; a sub-tab id with no match falls back to position 0, so
        // with tabs [91,1,92] sub-tab 92 selects 2 and sub-tab 5 selects 0.
        if (event.getParentTabId() != 1) {
            return;
        }
        int position = 0;
        for (int i = 0; i < vpAdapter.indicators.size(); i++) {
            if (event.getSubTabId() == vpAdapter.indicators.get(i).getTabId()) {
                position = i;
                break;
            }
        }
        p2vShiftTab(position);
    }

    public void onTabSelected() {
        // Asks for the top entry again each time this screen's tab is selected.
        iPresenter.getInformationTopEntry();
    }

    public void refreshTab() {
        // Before bindView there is no pager, so nothing is done; otherwise only a list or column
        // page at the current position is refreshed.
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = vpAdapter.getFragment(getChildFragmentManager(), currentItem);
            if (fragment != null) {
                if (fragment instanceof HomeNewsListFragment) {
                    ((HomeNewsListFragment) fragment).onClickRefresh();
                }
                if (fragment instanceof ColumnMainFragment) {
                    ((ColumnMainFragment) fragment).onClickRefresh();
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCanShowGuideEvent(CanShowGuideEvent event) {
        // Sticky, so a request posted before this fragment registered is still delivered; while
        // the drawer is open the guide is put off.
        if (!open) {
            NoviceGuideHelper.showMarketSet(openMarketFrame, getActivity());
        } else {
            ifNeedShow = true;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void drawerOpenEvent(MainDrawerOpenEvent event) {
        // Also sticky; when the drawer closes and a guide was put off, the flag is cleared first
        // and the guide is shown once.
        open = event.isOpen();
        if (!open && ifNeedShow) {
            ifNeedShow = false;
            NoviceGuideHelper.showMarketSet(openMarketFrame, getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBanner(String event) {
        // Only this exact string triggers a banner fetch; other String events are ignored.
        if (StringUtil.isEquals(event, "REFRESH_NEWS_HOME_BANNER")) {
            iPresenter.v2pGetBanner();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabConfigChangeEvent(TabConfigChangeEvent event) {
        // Only a config change for this fragment's own tab id rebuilds it: the pager's child
        // fragments are removed, allowing state loss, then initTab makes new adapters from a fresh
        // tab list.
        if (event.getTabId() == tabId) {
            if (vpAdapter != null) {
                List<Fragment> list = vpAdapter.getFragments(getChildFragmentManager());
                if (list.size() > 0) {
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    for (Fragment fragment : list) {
                        fragmentTransaction.remove(fragment);
                    }
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
            initTab();
            navigationAdapter.notifyDataSetChanged();
            // Posted so the reset to page 0 runs after the new adapter has been laid out.
            binding.viewPage.post(() -> binding.viewPage.setCurrentItem(0, false));
            iPresenter.v2pGetBanner();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }
}
