/*
 * Shows one market instrument's detail page in portrait. It combines a chart area from the base
 * activity, a three-tab strip that swaps the chart for news or calendar fragments, value, pattern,
 * indicator and time panels, a bottom bar for watchlist, reminder and share actions, and
 * pull-to-refresh. bindView caches the views, initChartView builds the panels and hands the
 * instrument bean to the presenter, and the presenter then drives the screen through the p2v
 * methods. Six methods pass through the AopFastClickLimit aspect, which gets a closure plus the
 * method's annotation and may proceed to the matching _aroundBody method. onResume schedules a
 * delayed data refresh and onPause cancels it.
 */
package com.evretra.bls.market.detail.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.databinding.MarketActivityDetailBinding;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.land.view.MarketDetailLandActivity;
import com.evretra.bls.market.detail.main.interfaces.IActivity2TimePanel;
import com.evretra.bls.market.detail.main.interfaces.ITimeClassifyPanel2Activity;
import com.evretra.bls.market.detail.main.interfaces.MarketDetailMVP;
import com.evretra.bls.market.detail.main.presenter.ImpBaseMarketDetailPresenter;
import com.evretra.bls.market.detail.main.presenter.ImpMarketDetailPresenter;
import com.evretra.bls.market.detail.main.tab.information.news.NewsListFragment;
import com.evretra.bls.market.detail.panel.MarketMainTargetPanel;
import com.evretra.bls.market.detail.panel.MarketNewsPanel;
import com.evretra.bls.market.detail.panel.MarketOtherTargetPanel;
import com.evretra.bls.market.detail.panel.MarketPatternPanel;
import com.evretra.bls.market.detail.panel.MarketSharePanel;
import com.evretra.bls.market.detail.panel.MarketTimeClassifyPanel;
import com.evretra.bls.market.detail.panel.MarketValuePanel;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.event.ExStatusChangeEvent;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.market.markettarget.view.MarketTargetActivity;
import com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.widget.MarketDetailVipDialog;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@SimpleRouterClassRegister(key = "MARKET_DETAIL_ACTIVITY", type = 0)
public class MarketDetailActivity extends BaseMarketDetailActivity implements MarketDetailMVP.IView {

    /**
     * Cache for the BLFastClickLimit annotation of each advised method, indexed the same way as
     * the ajc$tjp fields. Each starts null and is filled by a reflective lookup the first time its
     * method is called.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    private static Annotation ajc$anno$3;
    private static Annotation ajc$anno$4;
    private static Annotation ajc$anno$5;
    /**
     * Static descriptions of the six advised methods, set once by ajc$preClinit from the static
     * initializer. On every call, Factory.makeJP combines one of them with the receiver and
     * arguments.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;

    private TextView tvAlarm, tvSelect, tvTitle, tvTitle2;
    private ActionBar actionBar;
    private View titleView, vBottom;
    private SmartRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private View appBarScrollView;
    private View appBarFloatView;

    /**
     * Display density and font scale read in bindView. onActivityResult writes them back into the
     * resources' DisplayMetrics after every returning result, so the bind-time values are in
     * effect again.
     */
    private float density, scaledDensity;
    private View vRoot;
    private GoogleTextView tvReversion;
    private View mLlSelect, mLlAlarm, mLlShare;
    private ImageView ivAlarm, ivSelect;
    private FrameLayout flContainer;
    /**
     * Set in bindView(View). initIndicatorAndPage and switchFragment reach the tab indicator,
     * chart group and tab container through it, so they depend on bindView having run first.
     */
    MarketActivityDetailBinding binding;


    private GoogleTextView tvVipTips;
    private FrameLayout flVipTips;
    /**
     * Slide animations for the bottom bar. They are loaded in initView and played when the app bar
     * collapses or expands.
     */
    private Animation in, out;
    private FragmentManager fragmentManager;
    /**
     * Both fragments stay in the same container for the page's lifetime. switchFragment only hides
     * and shows them, so neither is recreated on tab changes.
     */
    private Fragment newsFragment, calendarFragment;
    private RecyclerView rvNews;
    /**
     * Created during field initialisation and returned by attachPresenter. Other methods cast it
     * to ImpMarketDetailPresenter and ImpBaseMarketDetailPresenter, so any replacement must be
     * castable to both types or those casts throw ClassCastException.
     */
    private MarketDetailMVP.IPresenter iPresenter = new ImpMarketDetailPresenter(this);
    private IActivity2TimePanel iActivity2TimePanel;
    private MarketPatternPanel patternPanel;
    private MarketMainTargetPanel mainTargetPanel;
    private MarketOtherTargetPanel otherTargetPanel;
    private MarketSharePanel sharePanel;
    private MarketValuePanel valuePanel;
    /**
     * Built on first use inside showVipDialog_aroundBody6 and reused afterwards. p2vResetVipStatus
     * dismisses it when it is open and the user is VIP.
     */
    MarketDetailVipDialog vipDialog;

    private MarketNewsPanel newsPanel;
    /**
     * startRefreshVol schedules only when both flags are true. isResume follows onResume and
     * onPause, while needRefresh turns true in p2vShowData and is never cleared in this class.
     */
    private boolean isResume;
    private boolean needRefresh;
    /**
     * A single shared Runnable, so removeCallbacks can cancel a pending post by identity. Running
     * it asks the presenter for fresh data once.
     */
    private final Runnable refreshUiRunner = () -> iPresenter.v2pRefreshData();

    static {
        // Must run before any advised method executes, because every wrapper reads the ajc$tjp
        // fields set here.
        ajc$preClinit();
    }

    //AspectJ 切点的静态连接点信息
    private static void ajc$preClinit() {
        // Each makeSJP describes one method-execution join point. The first makeMethodSig argument
        // is the modifier set as in java.lang.reflect.Modifier ("1" public, "2" private, "4"
        // protected), followed by name, declaring type, parameter types, parameter names,
        // exceptions and return type.
        Factory factory = new Factory("MarketDetailActivity.java", MarketDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickMySelect",
                "com.evretra.bls.market.detail.main.view.MarketDetailActivity", "", "", "", "void"), 394);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickAlarm", "com.evretra.bls.market.detail.main.view.MarketDetailActivity",
                "", "", "", "void"), 399);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickShare", "com.evretra.bls.market.detail.main.view.MarketDetailActivity",
                "", "", "", "void"), 404);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showVipDialog",
                "com.evretra.bls.market.detail.main.view.MarketDetailActivity", "", "", "", "void"), 428);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "clickChart", "com.evretra.bls.market.detail.main.view.MarketDetailActivity",
                "", "", "", "void"), 520);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenTargetSetting",
                "com.evretra.bls.market.detail.main.view.MarketDetailActivity", "boolean", "exStatus", "", "void"), 762);
    }

    /**
     * Passes the whole bean as a Serializable under "action_tag". CLEAR_TOP together with
     * SINGLE_TOP makes Android reuse an instance of this activity already in the task, clearing
     * anything above it, instead of stacking a new one.
     */
    public static void startActivity(Activity activity, MarketStockBaseBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", bean);
        activity.startActivity(new Intent(activity, MarketDetailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(bundle));
    }

    /**
     * Uses the same "action_tag" key but stores a plain id string. getMarketDetailBean then looks
     * the bean up in the MarketHelper cache, or builds a minimal one on a miss.
     */
    public static void startActivity(Activity activity, String stockId) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", stockId);
        activity.startActivity(new Intent(activity, MarketDetailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(bundle));
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_detail;
    }

    /**
     * super runs first, then the private bindView(View) fills binding and the view fields that
     * initIndicatorAndPage and initTitle use. The density values are captured here so
     * onActivityResult can restore them. The ad view is filled for a fixed slot id and tied to
     * this activity's lifecycle scope.
     */
    @Override
    protected void bindView(Object data, View view) {
        super.bindView(data, view);
        bindView(view);
        initIndicatorAndPage();

        initTitle();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        AdView adView = findViewById(R.id.view_ad);
        AdManager.setAdById("320401", adView, LifecycleOwnerKt.getLifecycleScope(this));

    }

    /**
     * Tab indexes are fixed by insertion order: 0 chart, 1 news flash, 2 calendar, and
     * switchFragment relies on that order. Both fragments get the instrument's stock id, and the
     * calendar one also gets the current Calendar under "action_tag". They are added once with
     * news shown and calendar hidden, the same state switchFragment(1) produces.
     */
    private void initIndicatorAndPage() {

        List<IndicatorTypeBean> tabs = new ArrayList<>();
        tabs.add(new IndicatorTypeBean(BLResUtils.getString(R.string.forex_signal_chart)));
        tabs.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_flash)));
        tabs.add(new IndicatorTypeBean(BLResUtils.getString(R.string.share_calendar_news_title)));
        fragmentManager = getSupportFragmentManager();

        newsFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STOCK_ID", getMarketDetailBean().getStockId());
        newsFragment.setArguments(bundle);
        // The calendar fragment comes from a route key lookup and is used directly, so a null
        // result throws NullPointerException at setArguments.
        calendarFragment = PageJumpUtil.getFragment("MARKET_DETAIL_CALENDAR_FRAGMENT");
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("action_tag", Calendar.getInstance());
        bundle1.putString("stockId", getMarketDetailBean().getStockId());
        calendarFragment.setArguments(bundle1);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(binding.otherTabContainer.getId(), newsFragment);
        transaction.add(binding.otherTabContainer.getId(), calendarFragment);
        transaction.show(newsFragment);
        transaction.hide(calendarFragment);
        transaction.commit();

        CommonNavigator navigator = new CommonNavigator(p2vGetContext());
        navigator.setSkimOver(true);
        // On a tap the indicator is given the selection and a zero scroll offset directly, which
        // moves its underline to the tapped tab; the visible content is switched afterwards.
        LineNavigationAdapter adapter = new LineNavigationAdapter(index -> {
            binding.tabIndicator.onPageSelected(index);
            binding.tabIndicator.onPageScrolled(index, 0, 0);
            switchFragment(index);
        }, tabs);
        navigator.setAdapter(adapter);
        binding.tabIndicator.setNavigator(navigator);
    }

    /**
     * Adds the indicator fragment, found by route key, to fl_container with the instrument's
     * symbol and stock id. It is called once from initChartView, after initData.
     */
    private void initBottomView() {
        flContainer = findViewById(R.id.fl_container);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = PageJumpUtil.getFragment("MARKET_INDICATOR_FRAGMENT");
        Bundle bundle = new Bundle();
        bundle.putString("symbol", getMarketDetailBean().getSymbol());
        bundle.putString("stockId", getMarketDetailBean().getStockId());
        fragment.setArguments(bundle);
        transaction.add(flContainer.getId(), fragment);
        transaction.commit();
    }

    /**
     * Index 0 shows the chart group and removes the tab container from layout; when hidden, the
     * chart group uses INVISIBLE rather than GONE, so it keeps its space. Indexes 1 and 2 swap the
     * visible fragment in one committed transaction. Any other index, say 3, shows the container
     * and commits an empty transaction, leaving whichever fragment was last shown.
     */
    private void switchFragment(int index) {
        if (index == 0) {
            binding.chartGroup.setVisibility(View.VISIBLE);
            binding.otherTabContainer.setVisibility(View.GONE);
        } else {
            binding.chartGroup.setVisibility(View.INVISIBLE);
            binding.otherTabContainer.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (index == 1) {
                transaction.hide(calendarFragment);
                transaction.show(newsFragment);

            }
            if (index == 2) {
                transaction.hide(newsFragment);
                transaction.show(calendarFragment);
            }
            transaction.commit();
        }
    }

    /**
     * The base setup runs before initView, which reads chartPanel for the enlarge button and the
     * sub-indicator panel. initData then hands the bean to the presenter, and initBottomView adds
     * the indicator fragment last.
     */
    @Override
    protected void initChartView() {
        super.initChartView();
        initView();
        initData();
        initBottomView();

    }

    /**
     * Both animations have fillAfter off, so the bottom bar's final state comes from the
     * visibility set around startAnimation, not from the last animation frame. initPanelView needs
     * vRoot and chartPanel. tvReversion is looked up last, and p2vShowCurData checks it for null.
     */
    public void initView() {
        in = AnimationUtils.loadAnimation(this, R.anim.actionsheet_in);
        out = AnimationUtils.loadAnimation(this, R.anim.actionsheet_out);
        in.setFillAfter(false);
        out.setFillAfter(false);
        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        in.setInterpolator(interpolator);
        out.setInterpolator(interpolator);
        initRefreshLayout();
        findViewById(R.id.v_help).setOnClickListener(v -> {
            iPresenter.v2pOnClickHelp();
        });

        initPanelView();
        initEnlarge();
        tvReversion = findViewById(R.id.tv_reversion);
    }

    /**
     * Ends the pull-to-refresh spinner once the base class has applied the new K data.
     */
    @Override
    public void p2vRefreshData(MarketKDataBean kDataBean) {
        super.p2vRefreshData(kDataBean);
        refreshLayout.finishRefresh();
    }

    /**
     * Pull-down asks the presenter to reload, and load-more stays off. The offset listener hides
     * the bottom bar when the scrollable part of the app bar is fully collapsed and shows it
     * otherwise.
     */
    private void initRefreshLayout() {
        BlsRefreshHeader refreshHeader = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                iPresenter.v2pRefreshData();
            }
        });
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (appBarScrollView == null) {
                return;
            }
            // verticalOffset is 0 when fully expanded and goes negative while collapsing. With a
            // 600 px scroll view, -600 sums to 0 and hides the bar, while -599 shows it. The
            // visibility checks stop each animation from restarting on every offset callback.
            if (verticalOffset + appBarScrollView.getHeight() == 0) {
                //收起状态
                if (vBottom.getVisibility() == View.VISIBLE) {
                    vBottom.startAnimation(out);
                    vBottom.setVisibility(View.GONE);
                }
            } else {
                //展开状态
                if (vBottom.getVisibility() == View.GONE) {
                    vBottom.setVisibility(View.VISIBLE);
                    vBottom.startAnimation(in);
                }
            }
        });
    }

    /**
     * While the chart is long-pressed, the app bar may not intercept touches and pull-to-refresh
     * is off, so drags stay with the chart. A false argument restores both.
     */
    @Override
    protected void changeLongPress(boolean longPress) {
        appBarLayout.requestDisallowInterceptTouchEvent(longPress);
        refreshLayout.setEnableRefresh(!longPress);
    }

    //点击经快速点击限制切面转发
    @BLFastClickLimit
    private void clickMySelect() {
        // Builds a join point for this call and packs the activity and join point into
        // AjcClosure1. The resulting ProceedingJoinPoint and the method's BLFastClickLimit
        // annotation go to the AopFastClickLimit aspect, which may proceed to
        // clickMySelect_aroundBody0. The annotation is read by reflection on the first call and
        // then taken from ajc$anno$0. Any Throwable, checked or not, leaves through rethrow$
        // unchanged.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new MarketDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = MarketDetailActivity.class.getDeclaredMethod("clickMySelect")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Real body of clickMySelect, reached through AjcClosure1; it hands the tap to the presenter.
     */
    static final void clickMySelect_aroundBody0(MarketDetailActivity activity, JoinPoint point) {
        activity.iPresenter.v2pOnClickMyStock();
    }

    @BLFastClickLimit
    private void clickAlarm() {
        // Same wrapper as clickMySelect, using ajc$tjp_1, AjcClosure3 and the ajc$anno$1 cache.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new MarketDetailActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = MarketDetailActivity.class.getDeclaredMethod("clickAlarm")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$1 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body run by AjcClosure3; it forwards the alarm tap to the presenter.
     */
    static final void clickAlarm_aroundBody2(MarketDetailActivity activity, JoinPoint point) {
        activity.iPresenter.v2pOnClickAlarm();
    }

    @BLFastClickLimit
    private void clickShare() {
        // Same wrapper as clickMySelect, using ajc$tjp_2, AjcClosure5 and the ajc$anno$2 cache.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new MarketDetailActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = MarketDetailActivity.class.getDeclaredMethod("clickShare")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$2 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body run by AjcClosure5; it forwards the share tap to the presenter.
     */
    static final void clickShare_aroundBody4(MarketDetailActivity activity, JoinPoint point) {
        activity.iPresenter.v2pOnClickShare();
    }

    @Override
    public void p2vOpenAlarm(MarketStockBaseBean baseBean) {
        // Opens the reminder screen for the presenter's current bean, passing the value panel's
        // current colour.
        MarketNewRemindActivity.openSelfFromDetail(this, iPresenter.v2pGetDataBean(), valuePanel.getCurColor(), 1);
    }


    private void initTitle() {
        // actionBar must exist before p2vResetVipStatus runs, because that method reads the action
        // bar's right icon.
        titleView = View.inflate(this, R.layout.market_include_detail_title, null);
        tvTitle = titleView.findViewById(R.id.tv_title);
        tvTitle2 = titleView.findViewById(R.id.tv_title2);
        actionBar = new ActionBar.Builder(MarketDetailActivity.this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setCenterCustomView(titleView)
                .showLine()
                .create();
        p2vResetVipStatus(LoginUtil.isVip());
    }

    @BLFastClickLimit
    private void showVipDialog() {
        // Same wrapper as clickMySelect, using ajc$tjp_3, AjcClosure7 and the ajc$anno$3 cache.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new MarketDetailActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$3;
            if (annotation == null) {
                annotation = MarketDetailActivity.class.getDeclaredMethod("showVipDialog")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$3 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void showVipDialog_aroundBody6(MarketDetailActivity activity, JoinPoint point) {
        // Builds the dialog on the first call and reuses it on later calls.
        if (activity.vipDialog == null) {
            activity.vipDialog = new MarketDetailVipDialog(activity).builder();
        }
        activity.vipDialog.show();
    }

    @Override
    public void p2vResetVipStatus(boolean isVip) {
        // The right action bar icon is hidden for VIP users and shown otherwise. A dialog that is
        // open when VIP status arrives is closed; a dialog never built is left alone.
        actionBar.getIvRight1().setVisibility(isVip ? View.GONE : View.VISIBLE);
        if (isVip && vipDialog != null && vipDialog.isShow()) {
            vipDialog.dismiss();
        }
    }


    @Override
    public void p2vMarketStatusChangeEvent(int marketStatus) {
        // runOnUiThread lets this method be called from any thread while the panel itself is
        // touched only on the main thread.
        runOnUiThread(() -> {
            valuePanel.changeMarketStatus(marketStatus);
        });
    }


    private void initEnlarge() {
        // The chart panel supplies the enlarge button, and its taps go through the throttled
        // clickChart.
        chartPanel.v2panelAddEnLargeView().setOnClickListener(v -> clickChart());
    }

    //页面编号
    @Override
    protected int getPageNum() {
        return 45;
    }

    @Override
    @BLFastClickLimit
    protected void clickChart() {
        // Same wrapper as clickMySelect, using ajc$tjp_4, AjcClosure9 and the ajc$anno$4 cache.
        // Because it overrides the base class's clickChart, callers holding the base type also
        // reach this throttled version.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new MarketDetailActivity$AjcClosure9(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$4;
            if (annotation == null) {
                annotation = MarketDetailActivity.class.getDeclaredMethod("clickChart")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$4 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void clickChart_aroundBody8(MarketDetailActivity activity, JoinPoint point) {
        // Body run by AjcClosure9; it forwards the chart tap to the presenter.
        activity.iPresenter.v2pOnClickChart();
    }


    //是否允许手势、滑动返回
    @Override
    public boolean isInitSwipeBack() {
        return false;
    }

    //是否可编辑
    @Override
    public boolean isEditable() {
        return false;
    }


    /**
     * Before leaving for the landscape page, stops the presenter's event bus subscription;
     * onResume registers it again on return. The passed bean is modified: its ex-status is stored
     * as 1 or 0. The presenter's calScale is passed along as a double.
     */
    @Override
    public void p2vOpenLand(MarketStockBaseBean marketDetailBean) {
        ((ImpMarketDetailPresenter) iPresenter).unRegisterEventBus();
        marketDetailBean.setExStatus(((ImpBaseMarketDetailPresenter) iPresenter).isExStatus() ? 1 : 0);
        MarketDetailLandActivity.startActivity(this, marketDetailBean, ((ImpBaseMarketDetailPresenter) iPresenter).getCalScale().doubleValue());
    }

    @Override
    public void p2vShowNewsLoadFinish() {
        refreshLayout.setEnableLoadMore(false);
        newsPanel.showNewsLoadFinish();
    }

    @Override
    public void p2vChangeMarketColor() {
        // Until initPanelView has created valuePanel, the whole update is skipped, including the
        // base class's part.
        if (valuePanel != null) {
            super.p2vChangeMarketColor();
            valuePanel.changeMarketColor();
        }

    }

    @Override
    public void p2vChangeTarget(MarketTargetChangeEvent changeEvent) {
        // Reads the saved target record rather than data carried by the event. The main target is
        // reset only when the event says the shown one was removed. Each id in getHideOtherTarget
        // is removed from the chart one at a time, and none for an empty list.
        TargetSettingBean bean = MarketSpUtil.getMarketRecord();
        if (changeEvent.isHasRemoveShowMain()) {
            setMainTarget(bean.getShowMainTarget());
        }
        mainTargetPanel.resetShow(bean.getShowMainTarget(), bean.getMainTargetSet());
        for (int i = 0; i < changeEvent.getHideOtherTarget().size(); i++) {
            removeTarget(changeEvent.getHideOtherTarget().get(i));
        }
        otherTargetPanel.resetShow(bean.getShowOtherTargetSet(), bean.getOtherTargetSet());
    }


    @Override
    public void p2vOpenShare(MarketStockBaseBean baseBean, MarketStockValueBean curData) {
        // The share panel is built on the first share from the title and app bar views, then
        // reused.
        if (sharePanel == null) {
            sharePanel = new MarketSharePanel(titleView, appBarScrollView, appBarFloatView);
        }
        sharePanel.share(baseBean, curData);
    }


    @Override
    public void p2vSetTargetSetting(int pattern, TargetSettingBean targetSettingBean) {
        // After the base class runs, both target panels are initialised, and the chart receives
        // the sub-indicator sets before the main target. The pattern is then shown on its panel
        // and applied to the chart.
        super.p2vSetTargetSetting(pattern, targetSettingBean);
        mainTargetPanel.initTarget(targetSettingBean.getMainTargetSet(), targetSettingBean.getShowMainTarget());
        otherTargetPanel.initTarget(targetSettingBean.getOtherTargetSet(), targetSettingBean.getShowOtherTargetSet());
        setOtherTarget(targetSettingBean.getOtherTargetSet(), targetSettingBean.getShowOtherTargetSet());
        setMainTarget(targetSettingBean.getShowMainTarget());
        patternPanel.showPattern(pattern);
        setSciKPattern(pattern);
    }

    private void showTitle(MarketStockBaseBean dataBean) {
        String name = dataBean.stockShowName();
        // English names longer than 20 characters are drawn at 14 sp. A 25-character name shrinks;
        // a 20-character name keeps the layout's size.
        if (LanguageUtil.isEn() && name.length() > 20) {
            tvTitle.setTextSize(14);
        }
        tvTitle.setText(dataBean.stockShowName());
        tvTitle2.setText(dataBean.symbolShowName());
    }

    @Override
    public void p2vShowCurData(MarketStockValueBean curData) {
        // A null value skips the whole update, including the reversion label and the event post.
        if (curData == null) return;
        //设置复权
        if (tvReversion != null) {
            // The reversion label shows only when the presenter's ex-status is on. Saved mode 0, 1
            // or 2 picks forex_fq_not, forex_fq_pre or forex_fq_post; any other value leaves the
            // text as it was. With ex-status off, the label is cleared.
            if (((ImpBaseMarketDetailPresenter) iPresenter).isExStatus()) {
                int mainHistory = MarketSpUtil.getCurrentReversion();
                switch (mainHistory) {
                    case 0:
                        tvReversion.setText(R.string.forex_fq_not);
                        break;
                    case 1:
                        tvReversion.setText(R.string.forex_fq_pre);
                        break;
                    case 2:
                        tvReversion.setText(R.string.forex_fq_post);
                        break;
                }
            } else {
                tvReversion.setText("");
            }
        }
        // Outside Chinese, the label gets a 25 dp top margin and 12 dp left padding. This is
        // reapplied on every call with the same values.
        if (!LanguageUtil.isZh()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvReversion.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtil.dp2px(25), 0, 0);
            tvReversion.setPadding(ScreenUtil.dp2px(12), 0, 0, 0);
            tvReversion.setLayoutParams(layoutParams);
        }

        // Prices are shown with the presenter bean's precision. The current ex-status is then
        // posted on the default EventBus on every update, whether it changed or not.
        valuePanel.showCurData(iPresenter.v2pGetDataBean().getPrecision(), curData);
        EventBus.getDefault().post(new ExStatusChangeEvent(((ImpBaseMarketDetailPresenter) iPresenter).isExStatus()));
    }


    @Override
    @BLFastClickLimit
    public void p2vOpenTargetSetting(boolean exStatus) {
        // Same wrapper as the click methods, but with an argument. exStatus is boxed with
        // Conversions into both the join point and the AjcClosure11 state, and the reflective
        // lookup names boolean.class to find this method. The annotation is cached in ajc$anno$5.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, Conversions.booleanObject(exStatus));
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, Conversions.booleanObject(exStatus), point};
            ProceedingJoinPoint proceedingPoint = new MarketDetailActivity$AjcClosure11(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$5;
            if (annotation == null) {
                annotation = MarketDetailActivity.class.getDeclaredMethod("p2vOpenTargetSetting", boolean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$5 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void p2vOpenTargetSetting_aroundBody10(MarketDetailActivity activity, boolean exStatus, JoinPoint point) {
        // Body run by AjcClosure11; it opens the target settings screen with the ex-status flag.
        MarketTargetActivity.openSelf(activity, exStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1 refreshes alarms. requestCode 2 with result data reloads K data from the
        // current time with the saved history type, then resyncs the panels and chart from the
        // saved record and main pattern. Both branches run whatever the resultCode is.
        if (requestCode == 1) {
            iPresenter.v2pRefreshAlarm();
        } else if (requestCode == 2 && data != null) {
            TargetSettingBean bean = MarketSpUtil.getMarketRecord();
            iPresenter.v2pLoadKData(false, DateUtils.getMills(), MarketSpUtil.getHistoryType());
            otherTargetPanel.resetShow(bean.getShowOtherTargetSet(), bean.getOtherTargetSet());
            setOtherTarget(bean.getOtherTargetSet(), bean.getShowOtherTargetSet());
            mainTargetPanel.resetShow(bean.getShowMainTarget(), bean.getMainTargetSet());
            setMainTarget(bean.getShowMainTarget());
            patternPanel.showPattern(MarketSpUtil.getMainPattern());
            setSciKPattern(MarketSpUtil.getMainPattern());
        }
        // Runs for every result, whatever the request code, writing the bind-time density values
        // back into the shared DisplayMetrics.
        getResources().getDisplayMetrics().density = density;
        getResources().getDisplayMetrics().scaledDensity = scaledDensity;
    }

    @Override
    protected void showMainTarget() {
        super.showMainTarget();
        // Keeps the main target panel in step after the base class shows the main target.
        mainTargetPanel.showMainTarget();
    }

    @Override
    public void setOtherTarget(List<Integer> otherTargetSet, List<Integer> showOtherTargetSet) {
        // Adds every sub-indicator in the set, passing which ones are shown, then lays the targets
        // out with a 100 dp argument converted to pixels.
        chartPanel.v2panelGetOtherSciUtil().addAllSciTargets(otherTargetSet, showOtherTargetSet);
        initTarget(ScreenUtil.dp2px(100));
    }

    @Override
    public void p2vShowTab(MarketHistoryTypeDefine typeDefine) {
        // Forwards to the time classify panel built in initPanelView.
        iActivity2TimePanel.a2panelShowTab(typeDefine);
    }

    @Override
    public void p2vShowMyStock(boolean select) {
        if (select) {
            ivSelect.setImageResource(R.drawable.market_ic_remove_my);
            tvSelect.setText(R.string.market_remove_stock);
        } else {
            ivSelect.setImageResource(R.drawable.market_ic_add_my);
            tvSelect.setText(R.string.market_add_mystock);
        }
    }

    /**
     * A bean passed whole under "action_tag" is used as is. Otherwise the bean is resolved from
     * the MarketHelper cache by the "action_tag" string. On a miss, a
     * new bean is built from the id, with "action_data" as the market type and "action_flag" as
     * the symbol, so each miss returns a fresh object.
     */
    public MarketStockBaseBean getMarketDetailBean() {
        Object extra = getIntent().getSerializableExtra("action_tag");
        if (extra instanceof MarketStockBaseBean) {
            return (MarketStockBaseBean) extra;
        }
        // With no string extra either, stockId is null. That null goes to the cache lookup and, on
        // a miss, into the new bean.
        String stockId = getIntent().getStringExtra("action_tag");
        MarketStockBaseBean dataBean = MarketHelper.getInstance().getDataBean(stockId);
        if (dataBean == null) {
            dataBean = new MarketStockBaseBean();
            dataBean.setStockId(stockId);
            dataBean.setMarketType(getIntent().getStringExtra("action_data"));
            dataBean.setSymbol(getIntent().getStringExtra("action_flag"));
        }
        return dataBean;
    }

    @Override
    protected boolean isLand() {
        // Marks the page as portrait; the same flag goes to the pattern and sub-indicator panels.
        return false;
    }

    /**
     * getMarketDetailBean is evaluated anew here, so on a cache miss the presenter receives its
     * own fresh bean, separate from those built in initIndicatorAndPage and initBottomView.
     */
    protected void initData() {
        //初始化K线页数据
        iPresenter.v2pSetMarketDetailBean(getMarketDetailBean());
        iPresenter.v2pInitData();
        iPresenter.v2pRefreshAccumulatedVolume();
    }

    /**
     * Each panel is built on vRoot and given a callback that forwards into this activity's chart
     * methods. The pattern panel always reports the status bar as visible. The time panel reads
     * the base class's typeDefine and switches with showTabByTime. This needs vRoot from bindView
     * and chartPanel for the sub-indicator panel.
     */
    private void initPanelView() {
        valuePanel = new MarketValuePanel(vRoot);
        patternPanel = new MarketPatternPanel(this, vRoot, isLand(), new MarketPatternPanel.IPatternPanel2Activity() {
            @Override
            public void setSciKPattern(int pattern) {
                MarketDetailActivity.this.setSciKPattern(pattern);
            }

            @Override
            public int getSciKPattern() {
                return MarketDetailActivity.this.getPattern();
            }

            @Override
            public boolean isStatusBarVisible() {
                return true;
            }
        });
        mainTargetPanel = new MarketMainTargetPanel(this, false, vRoot, new MarketMainTargetPanel.IMainTargetPanel2Activity() {
            @Override
            public void setMainTarget(int targetId) {
                MarketDetailActivity.this.setMainTarget(targetId);
            }

            @Override
            public int getMainTarget() {
                return MarketDetailActivity.this.getMainTarget();
            }
        });
        otherTargetPanel = new MarketOtherTargetPanel(this, vRoot, chartPanel.v2panelGetOtherSciUtil(), isLand(), new MarketOtherTargetPanel.IOtherTargetPanel2Activity() {
            @Override
            public void removeTarget(int targetId) {
                MarketDetailActivity.this.removeTarget(targetId);
            }

            @Override
            public void addTarget(int targetId) {
                MarketDetailActivity.this.addTarget(targetId);
            }
        });
        iActivity2TimePanel = new MarketTimeClassifyPanel(this, vRoot, new ITimeClassifyPanel2Activity() {
            @Override
            public MarketHistoryTypeDefine panel2vGetType() {
                return typeDefine;
            }

            @Override
            public void panel2vShowTabByTime(MarketHistoryTypeDefine historyType) {
                showTabByTime(historyType);
            }
        });
    }

    private void startRefreshVol(int time) {
        // Does nothing until data has been shown, and nothing while paused. Removing before
        // posting keeps at most one refresh pending, and nothing here repeats it after it runs. A
        // first onResume that comes before p2vShowData schedules nothing.
        if (!needRefresh || !isResume) return;
        mHandler.removeCallbacks(refreshUiRunner);
        mHandler.postDelayed(refreshUiRunner, time);
    }

    @Override
    public void p2vShowData(MarketStockBaseBean dataBean) {
        // Shows the title and the cached current value, sets the chart's decimal count, and marks
        // the page ready for the resume refresh.
        showTitle(dataBean);
        p2vShowCurData(MarketHelper.getInstance().getValueBean(dataBean.getStockId()));
        chartPanel.v2panelSetPointNum(dataBean.getPrecision());
        needRefresh = true;
        if (flVipTips == null) return;
        // A MarketStockValueBean with source 1 gets the VIP tip banner with a fixed text and a
        // disabled click; any other bean hides the banner. Without a banner in the layout, the
        // method has already returned after setting needRefresh.
        if (dataBean instanceof MarketStockValueBean && ((MarketStockValueBean) dataBean).getSource() == 1) {
            flVipTips.setVisibility(View.VISIBLE);
            tvVipTips.setText(R.string.vip_used_data_display);
            flVipTips.setEnabled(false);
        } else {
            flVipTips.setVisibility(View.GONE);
        }
    }


    /**
     * The presenter's event bus is registered before super.onResume, pairing with the unregister
     * in p2vOpenLand. The first refresh is requested 500 ms after resuming.
     */
    @Override
    protected void onResume() {
        ((ImpMarketDetailPresenter) iPresenter).registerEventBus();
        super.onResume();
        isResume = true;
        startRefreshVol(500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        // Drops any pending refresh so none runs while paused.
        mHandler.removeCallbacks(refreshUiRunner);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, clears the shared MarketHelper K data cache.
        MarketHelper.getInstance().clearKDataCache();
    }


    @Override
    public void p2vShowEmptyAlarm() {
        // Shows the plain reminder state. p2vShowAlarmNum switches to the highlighted colour and
        // icon and formats the count into the text.
        tvAlarm.setTextColor(ActivityCompat.getColor(this, R.color.font_3));
        ivAlarm.setImageResource(R.drawable.market_ic_remind);
        tvAlarm.setText(getString(R.string.market_remind));
    }

    @Override
    public void p2vShowAlarmNum(int num) {
        tvAlarm.setTextColor(ActivityCompat.getColor(this, R.color.font_5));
        ivAlarm.setImageResource(R.drawable.market_ic_remind_sel);
        tvAlarm.setText(BlsFormat.format(getString(R.string.market_remind_num), num));
    }

    private void bindView(View view) {
        // binding and the view fields come from the same inflated view. The three bottom actions
        // go to their throttled wrappers. The VIP tip click is wired only when the user is not VIP
        // at bind time, so a later status change neither adds nor removes it.
        binding = MarketActivityDetailBinding.bind(view);
        tvAlarm = view.findViewById(R.id.tv_alarm);
        ivAlarm = view.findViewById(R.id.iv_alarm);
        tvSelect = view.findViewById(R.id.tv_select);
        ivSelect = view.findViewById(R.id.iv_select);
        vBottom = view.findViewById(R.id.cl_bottom);
        appBarLayout = view.findViewById(R.id.appbar);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        appBarScrollView = view.findViewById(R.id.appbar_scroll);
        appBarFloatView = view.findViewById(R.id.appbar_float);
        vRoot = view.findViewById(R.id.v_root);
        mLlSelect = view.findViewById(R.id.ll_select);
        mLlAlarm = view.findViewById(R.id.ll_alarm);
        mLlShare = view.findViewById(R.id.ll_share);
        mLlSelect.setOnClickListener(v -> clickMySelect());
        mLlAlarm.setOnClickListener(v -> clickAlarm());
        mLlShare.setOnClickListener(v -> clickShare());
        tvVipTips = view.findViewById(R.id.tv_vip_tips);
        flVipTips = view.findViewById(R.id.fl_vip_tips);
        if (!LoginUtil.isVip() && tvVipTips != null) {
            flVipTips.setOnClickListener(v -> clickVipTips());
        }
        // ll_expert is looked up on the activity rather than on the passed view.
        findViewById(R.id.ll_expert).setOnClickListener(v-> PageJumpUtil.startAskTheExpertActivity());
    }


    public void clickVipTips() {
        // Logged-out users go to login, logged-in non-VIP users go to the VIP page, and VIP users
        // get no action.
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(2);
        } else if (!LoginUtil.isVip()) {
            PageJumpUtil.startApplyVip();
        }
    }

    @Override
    public void showVipTips() {
        // The dialog is set non-cancelable and is not closed by outside touches. The close
        // button's handler does nothing of its own, and the positive button opens the VIP page.
        new BlsAlertDialog(this, 1).builder()
                .setMsg(BLStringUtils.getString(R.string.market_my_stock_dialog_vip_tips))
                .setNegativeButton(BLStringUtils.getString(R.string.uilib_close), v -> {
                })
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setPositiveButton(BLStringUtils.getString(R.string.market_activate_vip), v -> PageJumpUtil.startApplyVip())
                .show();
    }

    //不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the unchecked cast is erased.
        // The original Throwable is therefore thrown unchanged without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
