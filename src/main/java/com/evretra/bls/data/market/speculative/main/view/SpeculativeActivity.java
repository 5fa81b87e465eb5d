/*
 * Shows speculative market data as swipeable pages, one SpeculativeDetailFragment per entry,
 * driven by ImpSpeculativePresenter through the SpeculativeMVP view callbacks. onCreate reads
 * optional textType and id values from the action_tag extra, hands them to the presenter, then
 * asks it to load. Results arrive through the p2v methods, which switch the StateLayout between
 * loading, error, empty and content. p2vShowData rebuilds the indicator, pages and pager callback,
 * and schedules a reload after ten minutes on mHandler, which onDestroy cancels. The refresh
 * button passes through a fast-click aspect before it reloads and spins its icon.
 */
package com.evretra.bls.data.market.speculative.main.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.detail.view.SpeculativeDetailFragment;
import com.evretra.bls.data.market.speculative.main.interfaces.SpeculativeMVP;
import com.evretra.bls.data.market.speculative.main.presenter.ImpSpeculativePresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(key = "SPECULATIVE_ACTIVITY", type = 0)
public class SpeculativeActivity extends BaseSwipeBackActivity implements SpeculativeMVP.IView {
    /**
     * Cached BLFastClickLimit annotation of onClickRefresh, looked up by reflection on the first
     * click and reused afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Describes the execution of onClickRefresh; set once during class initialization by
     * ajc$preClinit and used by Factory.makeJP on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final SpeculativeMVP.IPresenter iPresenter = new ImpSpeculativePresenter(this);
    /**
     * One shared instance is posted and removed on mHandler, so removeCallbacks matches it only by
     * this reference.
     */
    private final Runnable reloadRunnable = iPresenter::v2pInitData;
    /**
     * Kept so that each p2vShowData can unregister the previous callback before registering a new
     * one; otherwise callbacks would accumulate on the pager.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    View vRoot;
    TextView tvTitleType;
    ImageView ivTitleType;
    ImageView ivChart;
    LinearLayout llTitleType;
    View vChart;
    ViewPager2 viewPager;
    MagicIndicator magicIndicator;

    private ActionBar actionBar;
    private StateLayout stateLayout;
    /**
     * Pages in pager order; index i matches index i of the dataList and listData given to
     * p2vShowData, which p2vChangeBarData relies on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SpeculativeActivity.java", SpeculativeActivity.class);
        // Signature of the join point: execution of a private (modifier 2) void onClickRefresh
        // with no parameters.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onClickRefresh",
                        "com.evretra.bls.data.market.speculative.main.view.SpeculativeActivity", "", "", "", "void"), 154);
    }

    @Override
    protected void bindView(Object o, View view) {
        vChart = view.findViewById(R.id.v_chart);
        ivChart = (ImageView) view.findViewById(R.id.iv_chart);
        viewPager = (ViewPager2) view.findViewById(R.id.vp);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        vRoot = view.findViewById(R.id.v_root);
        // Clicks on the chart area go to onClickChart, which only forwards to the presenter.
        view.findViewById(R.id.v_chart).setOnClickListener(v -> onClickChart());
    }

    /**
     * Starts the screen without an action_tag extra, so onCreate passes -1, -1 to the presenter.
     */
    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, SpeculativeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_speculation;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        // Retry shows the loading view again and repeats the initial load.
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                })
                .create();
        stateLayout.showLoadingData();
        // When present, action_tag is expected to be a string map whose textType and id keys are
        // both optional; a missing key leaves -1. For example, {textType=2, id=15} gives
        // v2pSetInitData(2, 15), and a non-numeric value makes parseInt or parseLong throw
        // NumberFormatException.
        Serializable serializable = getIntent().getSerializableExtra("action_tag");
        if (serializable != null) {
            Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("action_tag");
            int plateType = -1;
            long plateId = -1;
            if (map.containsKey("textType")) {
                plateType = Integer.parseInt(map.get("textType"));
            }

            if (map.containsKey("id")) {
                plateId = Long.parseLong(map.get("id"));
            }
            iPresenter.v2pSetInitData(plateType, plateId);
        } else {
            iPresenter.v2pSetInitData(-1, -1);
        }
        // The load is requested only after the initial plate values have been set.
        iPresenter.v2pInitData();
        ViewPagerHelper2.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onStop() {
        // Asks the presenter to save its cache each time the screen stops, before the base class
        // handles onStop.
        iPresenter.v2pSaveCache();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending ten-minute reload so it cannot fire after the activity is destroyed.
        mHandler.removeCallbacks(reloadRunnable);
        super.onDestroy();
    }

    private void initActionBar() {
        View centerView = View.inflate(this, R.layout.uilib_actionbar_title_style2, null);
        TextView tvTitle = centerView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.macrodata_speculative_title);
        tvTitleType = centerView.findViewById(R.id.tv_title_type);
        tvTitleType.setText(R.string.market_value_default);
        ivTitleType = centerView.findViewById(R.id.iv_title_type);
        llTitleType = centerView.findViewById(R.id.v_title_type);
        // Tapping the type title lets the presenter respond, for example with p2vShowSelectDialog.
        llTitleType.setOnClickListener(view -> iPresenter.v2pOnClickType());
        actionBar = new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setCenterCustomView(centerView)
                .setRightImg1(R.drawable.uilib_ic_top_small_share, view -> iPresenter.v2pOnClickShare(viewPager.getCurrentItem()))
                .setRightImg2(R.drawable.macro_ic_bar_refresh, view -> onClickRefresh())
                .create();
        // Share stays hidden until p2vShowData shows content.
        actionBar.getIvRight1().setVisibility(View.GONE);
    }

    // Woven entry point: the call goes through the fast-click aspect before the body runs.
    @BLFastClickLimit
    private void onClickRefresh() {
        // Builds a join point and a closure holding {this, point}, then hands both to
        // AopFastClickLimit with the method's annotation; the aspect decides whether to proceed,
        // and proceeding runs onClickRefresh_aroundBody0 through the closure's run.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new SpeculativeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = SpeculativeActivity.class.getDeclaredMethod("onClickRefresh")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            // rethrow$ passes any throwable on unchanged, so checked exceptions need no throws
            // clause here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Refresh body: reloads the data and turns the refresh icon one full turn, from 0 to 360
     * degrees over 500 ms at constant speed.
     */
    static final void onClickRefresh_aroundBody0(SpeculativeActivity activity, JoinPoint point) {
        activity.iPresenter.v2pInitData();
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.actionBar.getIvRight2(), "rotation", 0f, 360f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void p2vShowErr(boolean isClick) {
        stateLayout.showNoNetwork(isClick);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowSelectDialog(List<ListDialogBean> list, int selectPosition) {
        // The arrow stays flipped while the dialog is open and is reset on dismiss; picking an
        // item sends its name to the presenter.
        ivTitleType.setRotation(180);
        new ListWithArrowDialog(this).builder()
                .setDependViewWithOffset(tvTitleType, 0, ScreenUtil.dp2px(30))
                .setData(list, selectPosition, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        iPresenter.v2pOnSelectType(bean.getName());
                    }
                }).show();
    }

    @Override
    public void p2vShowData(boolean isLine, int plateType, String titleType, List<SpeculativeDataBean> dataList, List<List<SpeculativeDataBean>> listData, int index, String plateLineName, String plateBarName) {
        tvTitleType.setText(titleType);
        stateLayout.showContent();
        actionBar.getIvRight1().setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        CollectNavigationAdapter navigationAdapter = new CollectNavigationAdapter(position -> viewPager.setCurrentItem(position), dataList);
        commonNavigator.setAdapter(navigationAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Removes the old pages from the fragment manager before the list is rebuilt, so stale
        // fragments are not left behind.
        ViewUtils.clearFragmentCache(getSupportFragmentManager(), fragmentList);
        fragmentList.clear();
        // One page per dataList entry; listData needs at least as many entries, or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < dataList.size(); i++) {
            SpeculativeDetailFragment detailFragment = new SpeculativeDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("action_tag", new SpeculativeTempBean(dataList.get(i).getId(), plateType, listData.get(i), isLine, plateLineName, plateBarName));
            detailFragment.setArguments(bundle);
            fragmentList.add(detailFragment);
        }
        // Swipe-back is enabled here only when there are no pages; after that, onPageSelected
        // enables it only on the first page.
        setSwipeBackEnable(fragmentList.isEmpty());
        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));
        viewPager.setCurrentItem(index);
        // Keeps every page alive: 5 entries give a limit of 5, and an empty list gives 1, because
        // ViewPager2 rejects 0.
        viewPager.setOffscreenPageLimit(Math.max(1, dataList.size()));
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSwipeBackEnable(position == 0);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Line mode also makes the presenter select the plate type through p2vShowSelectLine.
        if (isLine) {
            p2vShowSelectLine();
        } else {
            p2vShowSelectBar();
        }
        // Reload the data again after ten minutes.
        mHandler.removeCallbacks(reloadRunnable);
        // 10 * 60 * 1000 = 600000 ms; removing the task first keeps a single pending reload even
        // when data is shown repeatedly.
        mHandler.postDelayed(reloadRunnable, 10 * 60 * 1000);
    }

    @Override
    public void p2vChangeBarData(int plateType, List<SpeculativeDataBean> dataList, List<List<SpeculativeDataBean>> listData, String plateLineName, String plateBarName) {
        // Updates the existing pages in place; dataList and listData must hold at least
        // fragmentList.size() entries, in page order.
        p2vHideLoading();
        for (int i = 0; i < fragmentList.size(); i++) {
            ((SpeculativeDetailFragment) fragmentList.get(i)).changeBarData(new SpeculativeTempBean(dataList.get(i).getId(), plateType, listData.get(i), false, plateLineName, plateBarName));
        }
    }

    @Override
    public void p2vShowShareDialog(ShareBean bean) {
        AndroidShareUtils.Share(bean.getType(), true, findViewById(R.id.v_root), bean);
    }

    public void onClickChart() {
        iPresenter.v2pOnClickChart();
    }

    @Override
    public void p2vShowSelectLine() {
        // Line mode locks the type title, hides its arrow, forces the plate type and switches
        // every page to tab 1; p2vShowSelectBar undoes this and uses tab 0.
        llTitleType.setClickable(false);
        ivTitleType.setVisibility(View.GONE);
        iPresenter.v2pOnSelectType(BLResUtils.getString(R.string.macrodata_speculative_plate));
        ivChart.setImageResource(R.drawable.macro_ic_line_black);
        for (int i = 0; i < fragmentList.size(); i++) {
            ((SpeculativeDetailFragment) fragmentList.get(i)).changeTab(1);
        }
    }

    @Override
    public int p2vGetCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void p2vShowSelectBar() {
        llTitleType.setClickable(true);
        ivTitleType.setVisibility(View.VISIBLE);
        ivChart.setImageResource(R.drawable.macro_ic_bar_black);
        for (int i = 0; i < fragmentList.size(); i++) {
            ((SpeculativeDetailFragment) fragmentList.get(i)).changeTab(0);
        }
    }

    /**
     * Throws the given throwable as-is, relying on generic type erasure to skip checked-exception
     * checks; the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
