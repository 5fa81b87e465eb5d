/*
 * Shows return data in an InvestmentDetailView for a selection string passed in the launching
 * Intent, at a period picked from a drop-down in the action bar. onCreate builds the period list,
 * then the action bar, whose right label starts as the first period, then the views, and loads
 * with the default period 15. Picking a drop-down entry stores its index, maps it to a period
 * number in mPeriod and reloads. Pull-to-refresh reloads with the stored period. All loading goes
 * through initData, which rereads the Intent each time.
 */
package com.evretra.bls.vip.metal.investmentdetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.metal.investmentdetail.interfaces.InvestmentDetailMVP;
import com.evretra.bls.vip.metal.investmentdetail.presenter.ImpInvestmentDetailPresenter;
import com.evretra.bls.vip.view.InvestmentBean;
import com.evretra.bls.vip.view.InvestmentDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 汇市详情 展示Activity
 */
public class InvestmentDetailActivity extends BaseActivity implements InvestmentDetailMVP.IView {

    private final InvestmentDetailMVP.IPresenter iPresenter = new ImpInvestmentDetailPresenter(this);

    /**
     * Index of the current entry in listDialogBeans. It is passed to the dialog as the item marked
     * on opening, and clickItem keeps it in step with mPeriod.
     */
    private int selectIndex = 0;
    private SmartRefreshLayout refreshLayout;
    private ActionBar actionBar;
    private List<ListDialogBean> listDialogBeans;
    private InvestmentDetailView investmentView;

    /**
     * Starts at 15, matching index 0 (M15), so the first load agrees with the initial right-hand
     * label.
     */
    private int mPeriod = 15;//当前选中的周期

    public static void openSelf(Context context, List<InvestmentBean> investmentBeans, String select) {
        Intent intent = new Intent(context, InvestmentDetailActivity.class);
        // The cast needs the runtime list to be Serializable, such as an ArrayList; otherwise it
        // throws ClassCastException.
        intent.putExtra("action_tag", (Serializable) investmentBeans);
        intent.putExtra("action_data", select);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_investmemt_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleData has to run first because initTitle reads listDialogBeans.get(0) for the
        // label. initView must also come before initData, which uses refreshLayout and
        // investmentView.
        initTitleData();
        initTitle();
        initView();
        initData(mPeriod);
    }

    private void initData(int period) {
        refreshLayout.finishRefresh();
        // Reads back the select string given to openSelf; a String is Serializable, so the cast
        // holds.
        String select = (String) getIntent().getSerializableExtra("action_data");
        investmentView.setData(select, period);
    }

    private void initView() {
        investmentView = (InvestmentDetailView) findViewById(R.id.investment_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        initRefreshLayout();
    }


    private void initTitle() {
        actionBar = new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(BLResUtils.getString(R.string.vip_forex_rate_of_return))
                .setRightLayout(listDialogBeans.get(0).getName(), v -> {
                    showRightSelectDialog(selectIndex);
                })
                .showLine()
                .create();
    }

    private void initTitleData() {
        // The null check builds the seven entries only once, so repeated calls add no duplicates.
        // Their order defines the indices that clickItem maps to periods.
        if (listDialogBeans == null) {
            listDialogBeans = new ArrayList<>();
            listDialogBeans.add(new ListDialogBean("M15"));
            listDialogBeans.add(new ListDialogBean("M30"));
            listDialogBeans.add(new ListDialogBean("H1"));
            listDialogBeans.add(new ListDialogBean("H4"));
            listDialogBeans.add(new ListDialogBean("D1"));
            listDialogBeans.add(new ListDialogBean("W1"));
            listDialogBeans.add(new ListDialogBean("MN1"));
        }
    }

    /**
     * 显示右侧下拉选择框
     */
    private void showRightSelectDialog(int index) {
        // The arrow turns 180 degrees while the dialog is open, and dismiss turns it back to 0.
        actionBar.getIvTitleTypeRight().setRotation(180);
        new ListWithArrowDialog(this)
                .builder()
                .setDependView(actionBar.getIvTitleTypeRight())
                .setData(listDialogBeans, index, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        actionBar.getIvTitleTypeRight().setRotation(0);
                    }

                    @Override
                    public void clickItem(final int i, final ListDialogBean listDialogBean) {
                        // The index is stored before the branch below reads it, and the label is
                        // updated so the bar shows the new choice.
                        InvestmentDetailActivity.this.selectIndex = i;
                        actionBar.getTvTitleTypeRight().setText(listDialogBean.getName());

                        // Indices 0 to 3 give 15, 30, 60 and 240, indices 4 and 5 give 1000 and
                        // 2000, and any other index gives 3000. For example, choosing H4 (index 3)
                        // sets mPeriod to 240 and reloads.
                        if (selectIndex == 0) {
                            {
                                mPeriod = 15;
                                initData(mPeriod);
                            }
                        } else if (selectIndex == 1) {
                            mPeriod = 30;
                            initData(mPeriod);
                        } else if (selectIndex == 2) {
                            mPeriod = 60;
                            initData(mPeriod);
                        } else if (selectIndex == 3) {
                            mPeriod = 240;
                            initData(mPeriod);
                        } else if (selectIndex == 4) {
                            mPeriod = 1000;
                            initData(mPeriod);
                        } else if (selectIndex == 5) {
                            mPeriod = 2000;
                            initData(mPeriod);
                        } else {
                            mPeriod = 3000;
                            initData(mPeriod);
                        }
                    }
                }).show();
    }

    private void initRefreshLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(false);//是否启用加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both callbacks reload with the stored mPeriod, so a refresh keeps the period
                // last picked in the dialog.
                initData(mPeriod);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(mPeriod);
            }
        });
    }
}
