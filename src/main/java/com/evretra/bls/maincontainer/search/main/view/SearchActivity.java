/*
 * Hosts a search screen: a focused input field above a tabbed pager of result fragments, with a
 * history fragment shown in a container over the pager. Typing shows and refreshes the history.
 * The keyboard's search action either searches the trimmed text or, when that text is empty, takes
 * the keyword-ad path through the fast-click aspect. A search sends the keyword to every page
 * fragment that implements IBaseSearch and to the history fragment. The presenter switches tabs
 * through the p2vChange methods, whose indices must follow the tab order that showData or
 * showDataOther builds, as chosen by isOther.
 */
package com.evretra.bls.maincontainer.search.main.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.search.history.view.HistoryFragment;
import com.evretra.bls.maincontainer.search.main.interfaces.SearchMVP;
import com.evretra.bls.maincontainer.search.main.presenter.ImpSearchPresenter;
import com.evretra.bls.maincontainer.search.subsearch.view.SubSearchFragment;
import com.evretra.bls.maincontainer.search.subsearch.view.SubSearchOtherFragment;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.core.AdPageHelper;
import com.evretra.bls.uilib.ad.core.AdStatusUploader;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.EditTextUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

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

@SimpleRouterClassRegister(key = "MAIN_SEARCH_ACTIVITY_KEY", type = 0)
public class SearchActivity extends BaseSwipeBackActivity implements SearchMVP.IView, IBaseSearch {

    //gotoAdSearch 的防重复点击切面所用的注解缓存与连接点
    private static Annotation gotoAdSearchAnnotation;
    /**
     * Built once by the static initializer and reused by every gotoAdSearch call, which needs it
     * to be non-null.
     */
    private static JoinPoint.StaticPart gotoAdSearchStaticPart = null;

    ClearEditTextView etSearch;
    TextView tvCancel;
    ViewPager2 mViewPager;
    FrameLayout vContent;
    private HistoryFragment historyFragment;
    /**
     * The presenter is created with this activity as its view, so its tab events arrive at the
     * p2vChange methods below.
     */
    private final IBasePresenter iPresenter = new ImpSearchPresenter(this);
    MagicIndicator magicIndicator;
    //广告
    AdView adView;
    /**
     * Keyword ad read in initSearchAd. It stays null when no ad is found, which sends
     * gotoAdSearchBody to its empty-search message.
     */
    AdInfo searchHintAd = null;

    /**
     * Page fragments in tab order. A list index is the ViewPager2 position that the p2vChange
     * methods select, and startSearch walks this list to pass on keywords.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private boolean isOther = false;//tag 为 101 或 102 时使用另一套标签顺序

    static {
        // Must run before any gotoAdSearch call, because that call builds its join point from
        // gotoAdSearchStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SearchActivity.java", SearchActivity.class);
        // Describes gotoAdSearch as a method-execution join point with no parameters and a void
        // return. The aspect sees this signature through every join point made from it.
        gotoAdSearchStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "gotoAdSearch",
                        "com.evretra.bls.maincontainer.search.main.view.SearchActivity", "", "", "", "void"), 209);
    }

    @Override
    protected void bindView(Object rootView, View viewBase) {
        vContent = viewBase.findViewById(R.id.v_content);
        mViewPager = viewBase.findViewById(R.id.vp);
        etSearch = viewBase.findViewById(R.id.searchEt);
        tvCancel = viewBase.findViewById(R.id.tv_cancel);
        adView = viewBase.findViewById(R.id.view_ad);
        magicIndicator = viewBase.findViewById(R.id.v_indicator);

        viewBase.findViewById(R.id.tv_cancel).setOnClickListener(v -> onClickCancel());
        // Runs after etSearch is bound, because it may set that field's hint.
        initSearchAd();
    }

    //初始化广告位广告
    private void initSearchAd() {
        searchHintAd = AdManager.getAdById("500001");
        // The hint changes only when the ad carries a non-empty keyword; otherwise the layout's
        // own hint stays.
        if (searchHintAd != null && searchHintAd.getKeywordAd() != null && !TextUtils.isEmpty(searchHintAd.getKeywordAd().getKeyword())) {
            etSearch.setHint(searchHintAd.getKeywordAd().getKeyword());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maincontainer_activity_search;
    }


    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup is posted to the main thread with a 50 ms delay, so initView, the tab pages and
        // the history fragment are all created after onCreate has returned.
        SimpleTask.postDelayed2MainUIThread(() -> {
            // After recreation the fragment manager may already hold a HistoryFragment in
            // v_content, and reusing it avoids stacking a second copy. Otherwise a new one is
            // built from the action_data extra.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.v_content);
            historyFragment = restored instanceof HistoryFragment ? (HistoryFragment) restored
                    : HistoryFragment.create(getIntent().getStringExtra("action_data"));
            initView();
            int tag = getIntent().getIntExtra("action_tag", 0);
            // An action_tag of 101 or 102 selects the alternate tab order and sets isOther, so the
            // p2vChange methods use the matching indices. Any other value, including the default 0
            // when the extra is missing, uses showData.
            if (tag == 101 || tag == 102) {
                isOther = true;
                showDataOther();
            } else {
                showData();
            }
            // Only a newly created fragment is added; a restored one is already attached.
            if (historyFragment != restored) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.v_content, historyFragment)
                        .show(historyFragment)
                        .commit();
            }
        }, 50);
    }

    public void onClickCancel() {
        onBackPressed();
    }


    private void initView() {
        tvCancel.setVisibility(View.VISIBLE);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.addTextChangedListener(getWatcher());
        etSearch.setOnEditorActionListener(getOnEditorListener());
        initVpListener();
        etSearch.requestFocus();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // ImmersionBar is set to pan the window for the keyboard and to request it visible;
        // showSoftInput then forces it open.
        ImmersionBar.with(this).keyboardEnable(true,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE).init();
        showSoftInput(etSearch, 50);
    }

    @Override
    public void showSoftInput(View v, long delayMillis) {
        v.requestFocus();
        // The keyboard is toggled only after the delay, once focus has been requested. The input
        // manager is fetched lazily on first use.
        mHandler.postDelayed(() -> {
            if (null == mInputMethodManager) {
                mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }, delayMillis);
    }

    private void hideMethod() {
        // Making the field unfocusable keeps it from taking focus back and reopening the keyboard
        // after a search.
        etSearch.setFocusable(false);
        EditTextUtils.hideMethod(this, etSearch);
    }

    @NonNull
    private TextWatcher getWatcher() {
        return new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, including clearing the field or a setText from search(), shows
                // the history container again and refreshes it.
                showHistory();
            }
        };
    }

    @NonNull
    private TextView.OnEditorActionListener getOnEditorListener() {
        return (textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Every branch returns false, which leaves the editor's default action handling in
                // place.
                if (etSearch.getText() == null) {
                    return false;
                }
                String etStr = etSearch.getText().toString().trim();
                // Whitespace-only input such as "  " trims to empty and goes to the keyword ad
                // instead of a search.
                if (TextUtils.isEmpty(etStr)) {
                    gotoAdSearch();
                } else {
                    startSearch(etStr);
                }
            }
            return false;
        };
    }

    //搜索广告位的实际逻辑，由切面放行后执行
    static void gotoAdSearchBody(SearchActivity activity, JoinPoint joinPoint) {
        // An ad counts only if it has a non-empty keyword. With a jump param or URL the ad page
        // opens; otherwise the keyword is searched as if typed. In both cases the ad's id is
        // reported as entered.
        if (activity.searchHintAd != null && activity.searchHintAd.getKeywordAd() != null && !TextUtils.isEmpty(activity.searchHintAd.getKeywordAd().getKeyword())) {
            if (!activity.searchHintAd.getJumpParam().isEmpty() || !activity.searchHintAd.getJumpUrl().isEmpty()) {
                AdPageHelper.INSTANCE.enterAdPage(activity.searchHintAd);
            } else {
                activity.startSearch(activity.searchHintAd.getKeywordAd().getKeyword());
            }
            AdStatusUploader.INSTANCE.adEnter(activity.searchHintAd.getId());
        } else {
            // Without a usable ad, the keyboard is hidden only if the field holds focus, and then
            // the empty-search message is shown.
            if (activity.etSearch.hasFocus()) {
                EditTextUtils.hideMethod(activity, activity.etSearch);
            }
            activity.p2vShowMessage(BLResUtils.getString(R.string.maincontainer_search_no_empty));
        }
    }

    //搜索广告位，经 BLFastClickLimit 切面限制快速重复点击
    @BLFastClickLimit
    void gotoAdSearch() {
        try {
            // The body does not run here. The join point, a closure holding this activity and the
            // join point, and the annotation go to the aspect's around advice, which decides
            // whether to proceed into gotoAdSearchBody through GotoAdSearchClosure.run.
            JoinPoint joinPoint = Factory.makeJP(gotoAdSearchStaticPart, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoAdSearchClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoAdSearchAnnotation;
            // The annotation is looked up by reflection on the first call and cached in the static
            // field for later calls.
            if (annotation == null) {
                annotation = SearchActivity.class.getDeclaredMethod("gotoAdSearch")
                        .getAnnotation(BLFastClickLimit.class);
                gotoAdSearchAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // rethrow lets a checked exception from the aspect leave unchanged without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    private void showHistory() {
        vContent.setVisibility(View.VISIBLE);
        // Needs historyFragment, which the delayed setup in onCreate assigns.
        historyFragment.refreshData();
    }

    private void startSearch(String etStr) {
        hideMethod();
        // Hiding the history container brings the result pager into view.
        vContent.setVisibility(View.GONE);
        for (Fragment fragment : fragments) {
            // Pages that don't implement IBaseSearch are skipped. The keyword reaches every page
            // at once, not only the visible one.
            if (fragment instanceof IBaseSearch) {
                ((IBaseSearch) fragment).search(etStr);
            }
        }
        // The history fragment gets the keyword separately from the page loop.
        historyFragment.search(etStr);
        // Loads ad 322101 into adView, tied to this activity's lifecycle scope.
        AdManager.setAdById("322101", adView, LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public void search(String hackKeyWord) {
        // setText fires the watcher, which shows the history. startSearch below then hides it
        // again, so this order of calls matters.
        etSearch.setText(hackKeyWord);
        try {
            // Puts the cursor after the last character. Any exception is printed and the search
            // still runs.
            etSearch.setSelection(hackKeyWord.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startSearch(hackKeyWord);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the keyboard hidden while the activity is stopped; showSoftInput asks for it to be
        // visible again when it is called.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Titles and fragments are appended in lockstep, so tab i shows fragments.get(i). The default
     * order is overall, market, home news, analyst, calendar, flash, user, data, video and column,
     * at positions 0 to 9.
     */
    public void showData() {
        List<IndicatorTypeBean> data = new ArrayList<>();

        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_overall)));
        fragments.add(new SubSearchFragment());

        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_market)));
        fragments.add(PageJumpUtil.getFragment("MARKET_SEARCH_FRAGMENT_KEY"));
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_home_news)));
        fragments.add(PageJumpUtil.getSearchHomeNewsFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_kind_of_analyst)));
        fragments.add(PageJumpUtil.getSearchAnalystNewsFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.share_calendar_news_title)));
        fragments.add(PageJumpUtil.getFragment("CALENDAR_SEARCH_FRAGMENT_KEY"));
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_flash)));
        fragments.add(PageJumpUtil.getFragment("FLASH_SEARCH_FRAGMENT_KEY"));
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.fb_search_niu_user)));
        fragments.add(PageJumpUtil.getSearchUserFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_data)));
        fragments.add(PageJumpUtil.getFragment("DATA_SEARCH_FRAGMENT_KEY"));

        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_video)));
        fragments.add(PageJumpUtil.getFragment("VIDEO_SEARCH_FRAGMENT_KEY"));

        data.add(new IndicatorTypeBean(BLStringUtils.getString(R.string.web_opinion_name)));
        fragments.add(PageJumpUtil.getFragment("NEWS_COLUMN_SEARCH_FRAGMENT_KEY"));
        initIndicator(data);
        mViewPager.setAdapter(new Viewpager2Adapter(this, fragments));
        // An offscreen limit equal to the page count keeps all ten pages created and retained.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
    }

    /**
     * Alternate order used when isOther is set. SubSearchOtherFragment comes first and user moves
     * from 6 to 1, so market through flash each shift up by one (market 1→2, flash 5→6). Data,
     * video and column stay at 7, 8 and 9.
     */
    public void showDataOther() {
        List<IndicatorTypeBean> data = new ArrayList<>();

        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_overall)));
        fragments.add(new SubSearchOtherFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.fb_search_niu_user)));
        fragments.add(PageJumpUtil.getSearchUserFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_market)));
        fragments.add(PageJumpUtil.getFragment("MARKET_SEARCH_FRAGMENT_KEY"));
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_home_news)));
        fragments.add(PageJumpUtil.getSearchHomeNewsFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_kind_of_analyst)));
        fragments.add(PageJumpUtil.getSearchAnalystNewsFragment());
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.share_calendar_news_title)));
        fragments.add(PageJumpUtil.getFragment("CALENDAR_SEARCH_FRAGMENT_KEY"));
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_flash)));
        fragments.add(PageJumpUtil.getFragment("FLASH_SEARCH_FRAGMENT_KEY"));
        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_data)));
        fragments.add(PageJumpUtil.getFragment("DATA_SEARCH_FRAGMENT_KEY"));

        data.add(new IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_video)));
        fragments.add(PageJumpUtil.getFragment("VIDEO_SEARCH_FRAGMENT_KEY"));

        data.add(new IndicatorTypeBean(BLStringUtils.getString(R.string.web_opinion_name)));
        fragments.add(PageJumpUtil.getFragment("NEWS_COLUMN_SEARCH_FRAGMENT_KEY"));
        initIndicator(data);
        mViewPager.setAdapter(new Viewpager2Adapter(this, fragments));
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
    }

    private void initVpListener() {
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Swipe-back is enabled only while the first page displayed is position 0.
                setSwipeBackEnable(position == 0);
                // The indicator follows the pager only through these forwarded callbacks.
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


    private void initIndicator(List<IndicatorTypeBean> data) {
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        // Tapping a title switches pages without animation and sets the indicator to that position
        // with zero offset.
        LineNavigationAdapter navigationAdapter = new LineNavigationAdapter(position -> {
            mViewPager.setCurrentItem(position, false);
            magicIndicator.onPageScrolled(position, 0, 0);
        }, data, ScreenUtil.dp2px(260)) {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                IPagerTitleView iPagerTitleView = super.getTitleView(context, index);
                // Title views get 12 dp of left and right padding; their top and bottom padding
                // are kept.
                if (iPagerTitleView instanceof View) {
                    View view = (View) iPagerTitleView;
                    int padding = UIUtil.dip2px(context, 12);
                    view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
                }
                return iPagerTitleView;
            }
        };
        commonNavigator.setAdapter(navigationAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    public void p2vChangeUser() {
        // User is tab 1 in showDataOther and tab 6 in showData. Reordering either list means
        // updating these values.
        if (isOther) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(6);
        }

    }

    @Override
    public void p2vChangeNews() {
        // Flash is tab 6 in the alternate order and tab 5 in the default one.
        if (isOther) {
            mViewPager.setCurrentItem(6);
        } else {
            mViewPager.setCurrentItem(5);
        }
    }

    @Override
    public void p2vChangeMarket() {
        // Market is tab 2 in the alternate order and tab 1 in the default one.
        if (isOther) {
            mViewPager.setCurrentItem(2);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void p2vChangeHomeNews() {
        // Home news is tab 3 in the alternate order and tab 2 in the default one.
        if (isOther) {
            mViewPager.setCurrentItem(3);
        } else {
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    public void p2vChangeAnalyst() {
        // Analyst is tab 4 in the alternate order and tab 3 in the default one.
        if (isOther) {
            mViewPager.setCurrentItem(4);
        } else {
            mViewPager.setCurrentItem(3);
        }
    }

    @Override
    public void p2vChangeCalendar() {
        // Calendar is tab 5 in the alternate order and tab 4 in the default one.
        if (isOther) {
            mViewPager.setCurrentItem(5);
        } else {
            mViewPager.setCurrentItem(4);
        }
    }

    @Override
    public void p2vChangeColumn() {
        // Column is the last tab, 9, in both orders, so the branches match.
        if (isOther) {
            mViewPager.setCurrentItem(9);
        } else {
            mViewPager.setCurrentItem(9);
        }
    }

    @Override
    public void p2vChangeData() {
        // Data is tab 7 in both orders.
        if (isOther) {
            mViewPager.setCurrentItem(7);
        } else {
            mViewPager.setCurrentItem(7);
        }
    }

    @Override
    public void p2vChangeVideo() {
        // Video is tab 8 in both orders.
        if (isOther) {
            mViewPager.setCurrentItem(8);
        } else {
            mViewPager.setCurrentItem(8);
        }
    }

    //不声明受检异常地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, be thrown without being
        // declared. The method never returns, and its RuntimeException return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
