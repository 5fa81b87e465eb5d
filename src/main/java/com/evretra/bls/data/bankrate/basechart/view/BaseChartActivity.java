/*
 * Abstract detail screen that shows a chart with a date range and a bar/line toggle, and leaves
 * data handling to a presenter supplied by the subclass through getPresenter. User actions
 * (refresh, retry, share, date taps, explanation) go to the presenter as v2p calls, and the
 * presenter reports back through the p2v methods, which update the views and state layouts.
 * onCreate's order matters: the presenter must exist before initSmartLayout and initView register
 * listeners that call it. The bar and line tabs share one fragment, which switches its own chart
 * type.
 */
package com.evretra.bls.data.bankrate.basechart.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.view.BaseDetailChartFragment;
import com.evretra.bls.data.bankrate.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.data.widget.BankRateDetailExplanationDialog;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.util.Calendar;

/**
 * 详情页
 */
public abstract class BaseChartActivity extends BaseSwipeBackActivity implements BaseChartMVP.IView {
    /**
     * Tab indices; they index tags and are passed to the chart fragment as "action_data".
     */
    public static final int TAB_CHART_BAR = 0;
    public static final int TAB_CHART_LINE = 1;

    // 页面标识：银行利率、经济数据
    public static final int PAGE_BANK = 0;
    /**
     * Page types; a subclass returns one from getPageType, and it reaches the fragment as
     * "action_tag".
     */
    public static final int PAGE_ECON = 1;


    /**
     * Both tabs use the same tag, so showFragment finds the one existing fragment for either tab
     * and calls setChart on it instead of adding a second fragment.
     */
    protected String[] tags = {"TAB_CHART", "TAB_CHART"};
    /**
     * -1 means no tab shown yet, so the first showFragment call never returns early.
     */
    protected int curTab = -1;

    /**
     * Fragment now visible in v_root; hidden when a different fragment is shown.
     */
    protected Fragment curFragment;

    /**
     * Wraps vContent; failure and empty states are shown here, while pageState wraps the refresh
     * layout and dialogStateLayout wraps the explanation dialog.
     */
    protected StateLayout rootStateLayout;
    protected StateLayout pageState;
    protected StateLayout dialogStateLayout;
    protected SmartRefreshLayout smartRefreshLayout;
    /**
     * Set first thing in onCreate after super; every click and retry handler calls it.
     */
    private BaseChartMVP.IPresenter iPresenter;
    protected ActionBar actionBar;

    // 页面布局控件
    protected TextView tvTimeValue;
    protected TextView tvActualValue;
    protected TextView tvPreviousValue;
    protected TextView tvConsensusValue;
    protected ImageView ivBar;
    protected ImageView ivLine;
    /**
     * Built in initView; its loading state is driven by p2vExplainSetStatus.
     */
    protected BankRateDetailExplanationDialog mDetailExplanationDialog;

    TextView tvDateStart;
    TextView tvDateEnd;
    FrameLayout vContent;
    NestedScrollView nestedScrollView;

    @Override
    protected void bindView(Object data, View contentView) {
        tvActualValue = contentView.findViewById(R.id.tv_actual_value);
        tvConsensusValue = contentView.findViewById(R.id.tv_consensus_value);
        tvTimeValue = contentView.findViewById(R.id.tv_time_value);
        tvPreviousValue = contentView.findViewById(R.id.tv_previous_value);
        smartRefreshLayout = contentView.findViewById(R.id.srl_contain);

        tvDateStart = contentView.findViewById(R.id.tv_date_start);
        tvDateEnd = contentView.findViewById(R.id.tv_date_end);
        ivBar = contentView.findViewById(R.id.iv_bar);
        ivLine = contentView.findViewById(R.id.iv_line);
        nestedScrollView = contentView.findViewById(R.id.nested_scroll_view);
        vContent = contentView.findViewById(R.id.v_root);
        tvDateStart.setOnClickListener(v -> onClickStartTime());
        tvDateEnd.setOnClickListener(v -> onClickEndTime());
        ivBar.setOnClickListener(v -> onClickBar());
        ivLine.setOnClickListener(v -> onClickLine());
    }

    /**
     * 显示说明
     */
    @BLFastClickLimit
    public void clickMsgImage() {
        // The dialog opens before the fetch, so the status changes reported by the presenter land
        // on a visible dialog.
        mDetailExplanationDialog.show();
        iPresenter.v2pGetExplain();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order is required: the listeners set up next capture iPresenter, and initData needs the
        // activity's intent handed to it.
        iPresenter = getPresenter();
        initSmartLayout();
        initView();
        initData();

    }

    private void initSmartLayout() {
        smartRefreshLayout.setRefreshHeader(new BlsRefreshHeader(this));
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        // The refresh spinner stops only when the presenter calls p2vQueryFailure,
        // p2vQueryEmptyData or p2vShowMessage, each of which calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> iPresenter.v2pRefreshPage());

        // Retry here goes through getData, which shows loading on pageState before querying.
        pageState = new StateLayout.Builder(smartRefreshLayout)
                .setOnRetryClick(view -> getData())
                .create();
    }

    /**
     * 显示加载状态并查询数据
     */
    protected void getData() {
        pageState.showLoadingData();
        iPresenter.v2pQueryData();
    }


    /**
     * 初始化数据
     */
    public void initData() {
        iPresenter.v2pInitData(getIntent());
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Retry on the root layout shows loading on the root itself rather than on pageState, then
        // queries again.
        rootStateLayout = new StateLayout.Builder(vContent)
                .setOnRetryClick(view -> {
                    rootStateLayout.showLoadingData();
                    iPresenter.v2pQueryData();
                })
                .create();
        // Empty title; the share icon asks the presenter, which answers through
        // p2vShowShareDialog.
        actionBar = new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle("")
                .showLine()
                .setRightImg1(R.drawable.uilib_ic_top_small_share, view -> iPresenter.v2pOnClickShare())
                .create();
        mDetailExplanationDialog = new BankRateDetailExplanationDialog(this).builder();
        // Retry inside the dialog fetches the explanation again without reopening it.
        dialogStateLayout = new StateLayout.Builder(mDetailExplanationDialog.getRootView())
                .setOnRetryClick(view -> iPresenter.v2pGetExplain())
                .create();
    }

    /**
     * 展示分享dialog
     */
    @BLFastClickLimit
    @Override
    public void p2vShowShareDialog(ShareBean shareBean) {
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }


    // 选择时间跨度相关方法

    public void onClickStartTime() {
        iPresenter.v2pOnClickStartTime();
    }

    public void onClickEndTime() {
        iPresenter.v2pOnClickEndTime();
    }


    // 选择时间相关

    @Override
    public void p2vOpenStartTimeDialog(long startTime) {

        NewsSelectDateDialog dialog = new NewsSelectDateDialog(this).Builder();
        // The dialog starts at startTime; checkValid lets the presenter reject a date, and the
        // chosen date is passed on in milliseconds.
        dialog.setSelect(startTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar date) {
                        iPresenter.v2pSetStartDate(date.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pStartTimeValid(calendar.getTimeInMillis());
                    }
                })
                .show();
    }

    @Override
    public void p2vOpenEndTimeDialog(long endTime) {
        NewsSelectDateDialog dialog = new NewsSelectDateDialog(this).Builder();
        dialog.setSelect(endTime)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar date) {
                        iPresenter.v2pSetEndDate(date.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pEndTimeValid(calendar.getTimeInMillis());
                    }
                })
                .show();
    }

    @Override
    public void p2vShowEndDate(String date) {
        setDate(tvDateEnd, date);
    }

    @Override
    public void p2vShowStartDate(String date) {
        setDate(tvDateStart, date);
    }


    // 图样式切换相关

    public void onClickBar() {
        // Icons are swapped after the switch so the selected one shows the active image.
        showFragment(TAB_CHART_BAR);
        ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel);
        ivLine.setImageResource(R.drawable.news_ic_chart_line);
    }

    public void onClickLine() {
        showFragment(TAB_CHART_LINE);
        ivBar.setImageResource(R.drawable.news_ic_chart_bar);
        ivLine.setImageResource(R.drawable.news_ic_chart_line_sel);
    }

    /**
     * chartTab must be 0 or 1, since tags has two entries. Trace: first onClickBar has curTab -1
     * and no fragment, so one is created with action_data 0 and curTab becomes 0. Then onClickLine
     * looks up the same tag, finds curFragment, takes the else branch, calls setChart(1) and sets
     * curTab to 1.
     */
    private void showFragment(int chartTab) {
        if (chartTab == curTab) {
            return;
        }
        String tag = tags[chartTab];
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        // True when no fragment is current or the found fragment is not the current one.
        if (curFragment != fragment || curFragment == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (curFragment != null) {
                transaction.hide(curFragment);
            }
            if (fragment == null) {
                // Created with the requested tab as its initial chart, so no setChart call is
                // needed.
                fragment = createFragment(chartTab);
                transaction.add(R.id.v_root, fragment, tag).commit();
            } else {
                // A fragment that exists but is not current may hold an older chart type, so it is
                // synced before being shown.
                if (fragment instanceof BaseDetailChartFragment) {
                    ((BaseDetailChartFragment) fragment).setChart(chartTab);
                }
                transaction.show(fragment).commit();
            }
            curFragment = fragment;
            curTab = chartTab;
        } else {
            // Given the early return above, chartTab always differs from curTab here.
            if (chartTab != curTab && curFragment instanceof BaseDetailChartFragment) {
                ((BaseDetailChartFragment) curFragment).setChart(chartTab);
            }
            curTab = chartTab;
        }
    }

    private BaseFragment createFragment(int chartTab) {
        switch (chartTab) {
            case TAB_CHART_BAR:
            case TAB_CHART_LINE:
                BaseDetailChartFragment baseDetailChartFragment = new BaseDetailChartFragment();
                Bundle bundle = new Bundle();
                // The fragment reads the page type and initial chart type from these argument
                // keys.
                bundle.putInt("action_tag", getPageType());
                bundle.putInt("action_data", chartTab);
                baseDetailChartFragment.setArguments(bundle);
                return baseDetailChartFragment;
            default:
                // Unreachable from showFragment, since tags limits chartTab to 0 or 1.
                return null;
        }
    }

    private void setDate(TextView textView, String date) {
        textView.setText(date);
    }

    protected abstract BaseChartMVP.IPresenter getPresenter();

    protected abstract int getPageType();

    @Override
    public void p2vQueryFailure(boolean hasNetwork) {
        smartRefreshLayout.finishRefresh();
        rootStateLayout.showNoNetwork(hasNetwork);
    }

    @Override
    public void p2vQueryEmptyData() {
        smartRefreshLayout.finishRefresh();
        // pageState leaves loading so that only the root layout's empty state stays visible.
        pageState.showContent();
        rootStateLayout.showEmptyData();
    }

    @Override
    public void p2vExplainSetStatus(int status) {
        if (mDetailExplanationDialog != null) {
            switch (status) {
                case 0:
                    dialogStateLayout.showLoadingData();
                    break;
                case 1:
                    dialogStateLayout.showContent();
                    break;
                case 2:
                    dialogStateLayout.showNoNetwork(false);
                    break;
                case 3:
                    dialogStateLayout.showNoNetwork(true);
                    break;
            }
        }
    }


    @Override
    public void p2vShowMessage(String msg) {
        super.p2vShowMessage(msg);
        // Ends the refresh spinner after the base class shows the message.
        smartRefreshLayout.finishRefresh();
    }
}
