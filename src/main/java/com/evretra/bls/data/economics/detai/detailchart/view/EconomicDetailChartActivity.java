/*
 * Shows the detail screen for one economic indicator: a header with published, previous and
 * forecast values, a bar/line chart and a history table swapped as fragments, a related-data list
 * and a VIP banner. A presenter drives it by calling the p2v methods with data, and view clicks go
 * back to it through v2p calls. Views are bound in bindView before onCreate hides placeholder
 * widgets, calls getData and checks VIP status. Tab switching shares state through curTab and
 * curFragment. The VIP-apply click and sharing pass through a fast-click aspect, and their real
 * bodies run only when the aspect proceeds.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.view.BaseDetailChartFragment;
import com.evretra.bls.data.bankrate.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.data.bankrate.basechart.view.BaseChartActivity;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.data.economics.detai.detailchart.interfaces.DetailChartMVP;
import com.evretra.bls.data.economics.detai.detailchart.presenter.ImpDetailChartPresenter;
import com.evretra.bls.data.economics.detai.history.view.EcomicHistoryDataFragment;
import com.evretra.bls.data.entity.EconomicAboutDataBean;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(key = "ECONOMIC_CHART_DETAIL_ACTIVITY", type = 0)
public class EconomicDetailChartActivity extends BaseChartActivity implements DetailChartMVP.IView {


    /**
     * Starts the screen with the indicator bean stored under the "action_tag" extra.
     */
    public static void openSelf(Context context, EconomicDataBean bean) {
        Intent intent = new Intent(context, EconomicDetailChartActivity.class).putExtra("action_tag", bean);
        context.startActivity(intent);
    }

    /**
     * Created together with this view, so attachPresenter and getPresenter return the same
     * presenter to the base classes.
     */
    private final DetailChartMVP.IPresenter iPresenter = new ImpDetailChartPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_economics_detail_chart;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    ImageView msgImage;
    BlsDataListView recycleLinkData;

    TextView tvUnitActualValue, tvUnitPreviousValue;//单位
    RelativeLayout rlCollect;
    TextView tvCollect;//自选| 取消关注
    ImageView ivHistory;
    TextView tvTitle, tvConsensus, tvConsensusValue, tvDescription;//（title,预测 ,预测值,描述文字）
    TextView tvTag;

    /**
     * Index into tags and the tab number showFragment takes for the history table; tabs 0 and 1
     * are the bar and line charts.
     */
    private static final int TAB_CHART_HISTORY = 2;

    @Override
    protected void bindView(Object data, View view) {
        super.bindView(data, view);
        msgImage = view.findViewById(R.id.iv_calendar_msg);
        recycleLinkData = view.findViewById(R.id.recycle_linkData);
        tvUnitActualValue = view.findViewById(R.id.tv_unit_actual_value);
        tvUnitPreviousValue = view.findViewById(R.id.tv_unit_previous_value);
        rlCollect = view.findViewById(R.id.rl_collect);
        tvCollect = view.findViewById(R.id.tv_collect);
        ivHistory = view.findViewById(R.id.iv_history);
        view.findViewById(R.id.iv_calendar_msg).setOnClickListener(v -> clickMsgImage());
        view.findViewById(R.id.rl_collect).setOnClickListener(v -> onClickCollect());
        view.findViewById(R.id.iv_history).setOnClickListener(v -> onClickHistory());
        tvTitle = view.findViewById(R.id.tv_title);
        tvConsensus = view.findViewById(R.id.tv_consensus);
        tvConsensusValue = view.findViewById(R.id.tv_consensus_value);
        tvDescription = view.findViewById(R.id.tv_description);
        tvTag = view.findViewById(R.id.tv_previous_tag);
        // Puts the related-data list in its list state before any data arrives; refreshTable later
        // switches it between the empty and list states.
        recycleLinkData.showList();
    }


    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }


    /* 自选 */

    public void onClickCollect() {
        // Only reports the tap. The presenter decides the new state and answers with p2vShowAdd or
        // p2vShowDelete.
        iPresenter.v2pClickCollect();
    }

    @Override
    public void p2vShowDelete() {
        rlCollect.setBackground(BLResUtils.getDrawable(R.drawable.macro_bg_economics_button_delete));
        setDrawable(R.drawable.uilib_ic_minus);
        tvCollect.setText(getResources().getString(R.string.market_remove_stock));
    }

    @Override
    public void p2vShowAdd() {
        setDrawable(R.drawable.uilib_ic_add_white);
        rlCollect.setBackground(BLResUtils.getDrawable(R.drawable.macro_bg_economics_button_add_select));
        tvCollect.setText(getResources().getString(R.string.market_add_mystock));
    }

    @Override
    public void p2vShowTitle(EconomicDataBean bean) {
        if (bean == null)
            return;
        if (!StringUtil.isEmpty(bean.getMetricsName()))
            tvTitle.setText(bean.getMetricsName());
        onClickBar();
    }


    /**
     * Puts the icon on the start side of the collect label, which is the left in left-to-right
     * layouts and the right in right-to-left ones.
     */
    private void setDrawable(int id) {
        Drawable drawable = BLResUtils.getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * Fragment tags indexed by tab. Bar (0) and line (1) share "TAB_CHART", so both chart tabs are
     * one BaseDetailChartFragment whose chart type is changed with setChart; history (2) has its
     * own fragment.
     */
    protected String[] tags = new String[]{"TAB_CHART", "TAB_CHART", "TAB_HISTORY"};

    @Override
    public void p2vQuerySuccess(List<EconomicsChartBean> data, double yVisibleRangeMin) {
        refreshFragmentData(data, yVisibleRangeMin);
    }

    @Override
    public void p2vShowData(EconomicsChartBean bean, String describe, String title) {
        smartRefreshLayout.finishRefresh();
        pageState.showContent();
        rlCollect.setVisibility(View.VISIBLE);
        String defaultV = getString(R.string.macrodata_default_value);
        msgImage.setVisibility(View.GONE);
        //预测
        tvConsensusValue.setText(BankChartUtils.checkEmpty(bean.getNext()) ? defaultV : bean.getNext());

        //单位
        tvUnitActualValue.setText(bean.getUnit());
        tvUnitPreviousValue.setText(bean.getUnit());
        //公布值
        tvActualValue.setText(BankChartUtils.checkEmpty(bean.getCurrent()) ? defaultV : bean.getCurrent());
        //前值
        tvPreviousValue.setText(BankChartUtils.checkEmpty(bean.getLast()) ? defaultV : bean.getLast());
        tvTitle.setText(describe);
        tvDescription.setVisibility(View.VISIBLE);
        tvDescription.setText(title);

        // Runs only for right-to-left layouts with a percent unit. Constraints are cloned from the
        // header include layout, and each unit label is anchored to the start of its caption with
        // the value placed after it. Padding is cleared and the previous tag hidden, and the set
        // is then applied to cl_contain.
        if (ScreenUtil.isRtl() && "%".equals(bean.getUnit())) {
            ConstraintSet set = new ConstraintSet();
            set.clone(this, R.layout.uilib_include_economics_chart_top);

            set.connect(tvUnitActualValue.getId(), ConstraintSet.START, R.id.tv_actual, ConstraintSet.START);
            set.connect(tvActualValue.getId(), ConstraintSet.START, tvUnitActualValue.getId(), ConstraintSet.END);
            tvActualValue.setPaddingRelative(0,0,0,0);

            set.connect(R.id.tv_unit_previous_value, ConstraintSet.START, R.id.tv_previous, ConstraintSet.START);
            set.connect(R.id.tv_previous_value, ConstraintSet.START, R.id.tv_unit_previous_value, ConstraintSet.END);
            set.connect(R.id.tv_previous_tag, ConstraintSet.START, R.id.tv_previous_value, ConstraintSet.END);
            tvPreviousValue.setPaddingRelative(0,0,0,0);

            set.applyTo((ConstraintLayout) findViewById(R.id.cl_contain));

            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the VIP stub is first inflated; after that it is the banner that is shown or
     * hidden.
     */
    private ConstraintLayout clVip;

    @Override
    public void p2vCheckVipStatus() {
        checkVipStatus();
    }

    /**
     * For VIP users the banner is hidden if it exists. For other users it is shown, and vs_vip is
     * inflated the first time. clVip is set right after inflating, so later calls take the other
     * branches. A second lookup of vs_vip would find nothing, because ViewStub.inflate removes the
     * stub from its parent.
     */
    private void checkVipStatus() {
        if (LoginUtil.isVip()) {
            if (clVip != null) {
                clVip.setVisibility(View.GONE);
            }
        } else {
            if (clVip != null) {
                clVip.setVisibility(View.VISIBLE);
            } else {
                ViewStub viewStub = findViewById(R.id.vs_vip);
                viewStub.inflate();
                findViewById(R.id.tv_apply_vip).setOnClickListener(v -> onClickApplyVip());
                clVip = findViewById(R.id.cl_vip);
                // Places the banner below the previous-value caption, with 10dp side margins and a
                // 12dp top gap.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clVip.getLayoutParams();
                layoutParams.topToBottom = R.id.tv_previous;
                layoutParams.leftMargin = ScreenUtil.dp2px(10f);
                layoutParams.rightMargin = ScreenUtil.dp2px(10f);
                layoutParams.topMargin = ScreenUtil.dp2px(12f);
                clVip.setLayoutParams(layoutParams);
                //购买vip布局居顶然后 因此下移
                View areaView = findViewById(R.id.v_top_band);
                ConstraintLayout.LayoutParams areaLayoutParams = (ConstraintLayout.LayoutParams) areaView.getLayoutParams();
                // Anchors v_top_band under the banner, so the content below moves down instead of
                // overlapping it.
                areaLayoutParams.topToBottom = clVip.getId();
                layoutParams.topMargin = ScreenUtil.dp2px(12f);
                areaView.setLayoutParams(areaLayoutParams);
            }
        }
    }

    @BLFastClickLimit
    public void onClickApplyVip() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new EconomicDetailChartActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            // Looked up by reflection on the first click and cached in a static field for later
            // clicks.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = EconomicDetailChartActivity.class.getDeclaredMethod("onClickApplyVip").getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable from the aspect or the body unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTag.setVisibility(View.GONE);
        rlCollect.setVisibility(View.INVISIBLE);
        tvConsensus.setVisibility(View.GONE);
        tvConsensusValue.setVisibility(View.GONE);
        actionBar.setTitle(BLResUtils.getString(R.string.macrodata_economic_detail));
        getData();
        p2vCheckVipStatus();
    }

    @Override
    public void p2vQueryEmptyData() {
        super.p2vQueryEmptyData();
    }

    /**
     * Shows the root content and passes the new data to each fragment already added. The shared
     * chart fragment gets the data and the y range, and the history fragment refreshes its table.
     * Fragments not yet created are skipped; the history fragment gets the presenter's beans when
     * createFragment builds it.
     */
    private void refreshFragmentData(List<EconomicsChartBean> data, double yVisibleRangeMin) {
        rootStateLayout.showContent();
        FragmentManager manager = getSupportFragmentManager();
        //tags[0] 与 tags[1] 是同一个 tag，故 i = 1
        for (int i = 1; i < tags.length; i++) {
            Fragment fragment = manager.findFragmentByTag(tags[i]);
            if (fragment != null) {
                if (fragment instanceof BaseDetailChartFragment)
                    ((BaseDetailChartFragment) fragment).setData(data, yVisibleRangeMin);
                if (fragment instanceof EcomicHistoryDataFragment)
                    ((EcomicHistoryDataFragment) fragment).refreshTable(data);
            }
        }
    }


    @Override
    public void p2vShowPageError(boolean isOffline) {
        pageState.showNoNetwork(isOffline);
    }

    @Override
    public void p2vOpenEndTimeDialog(long curSelect, long minTime, int max) {
        new NewsSelectDateDialog(this).Builder()
                .setSelect(curSelect)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        // Moves the picked day to 23:59:59 so that the end date includes that
                        // whole day: picking a date stores that date at 23:59:59 local time
                        // instead of at its start.
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pEndTimeValid(calendar.getTimeInMillis());
                    }
                }).show();
    }

    @Override
    public void p2vOpenEndTimeDialog(long curSelect) {
        new NewsSelectDateDialog(this).Builder()
                .setSelect(curSelect)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pEndTimeValid(calendar.getTimeInMillis());
                    }
                }).show();
    }

    /**
     * Created on the first refreshTable call and reused for later updates.
     */
    private DetailLinkdataAdapter adapter;

    /*明细*/
    @Override
    public void m2pGetAboutResult(boolean loadFirst, List<EconomicAboutDataBean> data, boolean getDataSuccess, String errorMsg) {
        refreshTable(data);
    }

    /**
     * Makes the list visible and sets up the adapter and layout manager once. It then shows the
     * empty state for an empty list, or gives the list to the adapter and redraws every row.
     */
    private void refreshTable(List<EconomicAboutDataBean> data) {
        if (recycleLinkData.getVisibility() == View.GONE)
            recycleLinkData.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new DetailLinkdataAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // With reverse layout, the first element of data is laid out at the far end of the
            // list, so rows appear in the reverse of data's order.
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            recycleLinkData.setLayoutManager(layoutManager);
            recycleLinkData.setAdapter(adapter);
        }
        if (CollectionUtils.isEmpty(data))
            recycleLinkData.showEmpty();
        else {
            recycleLinkData.showList();
            adapter.setDatas(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void p2vOpenStartTimeDialog(long curSelect, long minTime, int max) {
        new NewsSelectDateDialog(this).Builder()
                .setSelect(curSelect)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        return iPresenter.v2pStartTimeValid(calendar.getTimeInMillis());
                    }
                }).show();
    }


    @Override
    public void onClickBar() {
        showFragment(0);
        ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel);
        ivLine.setImageResource(R.drawable.news_ic_chart_line);
        ivHistory.setImageResource(R.drawable.macrodata_economic_ic_history_uncheck);
    }

    @Override
    public void onClickLine() {
        showFragment(1);
        ivBar.setImageResource(R.drawable.news_ic_chart_bar);
        ivLine.setImageResource(R.drawable.news_ic_chart_line_sel);
        ivHistory.setImageResource(R.drawable.macrodata_economic_ic_history_uncheck);
    }

    public void onClickHistory() {
        showFragment(TAB_CHART_HISTORY);
        ivBar.setImageResource(R.drawable.news_ic_chart_bar);
        ivLine.setImageResource(R.drawable.news_ic_chart_line);
        ivHistory.setImageResource(R.drawable.macrodata_economic_ic_history);
    }


    @Override
    protected int getPageType() {
        return 1;
    }

    /**
     * Does nothing when nextTab is already current. Otherwise, in one transaction, it hides the
     * current fragment and either adds a new one under the tab's tag or shows the existing one,
     * then records the new fragment and tab. Example: going from bar (0) to line (1), tags[1]
     * finds the chart fragment created for tab 0, so setChart(1) switches it to the line chart and
     * that same fragment is hidden and shown again.
     */
    protected void showFragment(int nextTab) {
        if (nextTab == curTab) {
            return;
        }
        String tag = tags[nextTab];
        //从FragmentManager获取
        FragmentManager manager = getSupportFragmentManager();
        Fragment mNextFragment = manager.findFragmentByTag(tag);
        //开启事务
        FragmentTransaction ft = manager.beginTransaction();
        if (curFragment != null) {
            ft.hide(curFragment);
        }
        if (mNextFragment == null) {
            // nextTab must be 0, 1 or 2, because createFragment returns null for any other value.
            mNextFragment = createFragment(nextTab);
            ft.add(R.id.v_root, mNextFragment, tag).commit();
        } else {
            if (mNextFragment instanceof BaseDetailChartFragment) {
                ((BaseDetailChartFragment) mNextFragment).setChart(nextTab);
            }
            ft.show(mNextFragment).commit();
        }
        curFragment = mNextFragment;
        curTab = nextTab;
    }

    /**
     * Tabs 0 and 1 build a chart fragment with the page type under "action_tag" and the tab number
     * under "action_data". Tab 2 builds the history table from the presenter's current beans,
     * which requires iPresenter to be an ImpDetailChartPresenter.
     */
    protected BaseFragment createFragment(int tab) {
        Bundle args;
        BaseDetailChartFragment mDetailFragment = new BaseDetailChartFragment();
        switch (tab) {
            case 0:
                args = new Bundle();
                args.putInt("action_tag", getPageType());
                args.putInt("action_data", 0);
                mDetailFragment.setArguments(args);
                return mDetailFragment;
            case 1:
                args = new Bundle();
                args.putInt("action_tag", getPageType());
                args.putInt("action_data", 1);
                mDetailFragment.setArguments(args);
                return mDetailFragment;
            case 2:
                return new EcomicHistoryDataFragment(((ImpDetailChartPresenter) iPresenter).beans);
            default:
                return null;
        }
    }

    @Override
    @BLFastClickLimit
    public void p2vShowShareDialog(ShareBean shareBean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, shareBean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] args = {this, shareBean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new EconomicDetailChartActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = EconomicDetailChartActivity.class.getDeclaredMethod("p2vShowShareDialog", ShareBean.class).getAnnotation(BLFastClickLimit.class);
                ajc$anno$1 = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Annotation caches, each filled on the first call of its guarded method.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    /**
     * Static join-point descriptions, built once in ajc$preClinit and used to create the join
     * point on each guarded call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        //下面是声明切面:注意报包名，与类名
        ajc$preClinit();
    }

    /**
     * Describes onClickApplyVip and p2vShowShareDialog to the aspect runtime by name, declaring
     * type, parameter types and names, and return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EconomicDetailChartActivity.java", EconomicDetailChartActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickApplyVip", "com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity", "", "", "", "void"), 182);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "p2vShowShareDialog", "com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity", "com.evretra.bls.uilib.widget.share.ShareBean", "shareBean", "", "void"), 470);
    }

    /**
     * Body of onClickApplyVip, run when the aspect proceeds; it calls PageJumpUtil.applyToLogin.
     */
    static final void onClickApplyVip_aroundBody0(EconomicDetailChartActivity path, JoinPoint joinPoint) {
        PageJumpUtil.applyToLogin();
    }

    /**
     * Body of p2vShowShareDialog; path is the activity. It shares the shareImgContainer view using
     * the bean's type and the bean itself.
     */
    static final void p2vShowShareDialog_aroundBody2(EconomicDetailChartActivity path, ShareBean shareBean, JoinPoint joinPoint) {
        AndroidShareUtils.Share(shareBean.getType(), true, path.findViewById(R.id.shareImgContainer), shareBean);
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable passes type
        // checks and is still thrown as is. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
