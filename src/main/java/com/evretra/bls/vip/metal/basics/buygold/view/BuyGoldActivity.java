/*
 * Shows the bank purchase data that the caller passes in with the launching intent, first as a
 * line chart and then as a sliding table. onCreate builds the action bar and looks up the views,
 * then reads the data, then sets up pull-to-refresh. Reading the data sets the start and end
 * dates, hands both to the presenter, builds the chart once and rebuilds the table. A
 * pull-to-refresh runs the same read again from the same intent extra. refreshLayout, tvDateStart,
 * tvDateEnd, starTime and endTime are not declared here, so they come from BaseChartActivity.
 */
package com.evretra.bls.vip.metal.basics.buygold.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.BankPurchaseBean;
import com.evretra.bls.uilib.entity.BasicBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.SlideTableView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.basechart.view.BaseChartActivity;
import com.evretra.bls.vip.metal.basics.buygold.interfaces.BuyGoldMVP;
import com.evretra.bls.vip.metal.basics.buygold.presenter.ImpBuyGoldPresenter;
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 购买详情
 */
public class BuyGoldActivity extends BaseChartActivity implements BuyGoldMVP.IView {

    /**
     * Built while the field is initialised, before onCreate, so attachPresenter and getPresenter
     * return this same instance.
     */
    private final BuyGoldMVP.IPresenter iPresenter = new ImpBuyGoldPresenter(this);
    private LineChart lineChart;
    private MultiLineChartPanel multiLineChartPanel;

    private SlideTableView slideTableView;
    private BasicBean basicBeans;
    List<String> titles = new ArrayList<>();
    List<String> titles2 = new ArrayList<>();
    List<String> data = new ArrayList<>();
    List<String> data2 = new ArrayList<>();


    /**
     * The bean goes in as an extra under "action_tag", and initData reads it back with
     * getSerializableExtra, so BasicBean must be Serializable.
     */
    public static void openSelf(Context context, BasicBean basicBeans) {
        Intent intent = new Intent(context, BuyGoldActivity.class);
        intent.putExtra("action_tag", basicBeans);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_buy_gold_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData fills lineChart and slideTableView
        // through initChart and initTable.
        initTitle();
        initView();
        initData();
        initSmartLayout();
    }

    /**
     * Refresh re-runs the whole read from the intent, so the screen gets no new data, only a
     * redrawn table. Load-more is turned off, so its callback is wired but never fires.
     */
    private void initSmartLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                BuyGoldActivity.this.initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BuyGoldActivity.this.initData();
            }
        });
    }


    private void initView() {
        lineChart = findViewById(R.id.multi_line_chart_view);
        slideTableView = findViewById(R.id.slide_table_view);
    }

    private void initTitle() {
        ActionBar.Builder builder = new ActionBar.Builder(BuyGoldActivity.this, (FrameLayout) findViewById(R.id.fl_actionbar));
        builder.setTitle(BLResUtils.getString(R.string.vip_metal_hold_gold_buy_detail)).showLine().create();
    }

    /**
     * Start date is the publish time of the first purchase model, and end date is today formatted
     * as yyyy-MM-dd.
     */
    private void initData() {
        //驱动全局数据
        basicBeans = (BasicBean) getIntent().getSerializableExtra("action_tag");

        List<BankPurchaseBean.BankPurchaseModelsBean> bankPurchaseModels = null;
        if (basicBeans != null) {
            bankPurchaseModels = basicBeans.getBankPurchase().getBankPurchaseModels();
        }


        String date = null;
        if (bankPurchaseModels != null) {
            date = bankPurchaseModels.get(0).getPublishTime();
        }
        tvDateStart.setText(date);
        String date2Str = DateUtils.date2Str(DateUtils.getMills(), "yyyy-MM-dd");
        tvDateEnd.setText(date2Str);

        // Only ParseException is caught. When it occurs, starTime and endTime keep their previous
        // values, because endTime is only set after the parse succeeds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            starTime = Objects.requireNonNull(simpleDateFormat.parse(Objects.requireNonNull(date))).getTime();
            endTime = DateUtils.getMills();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The presenter receives the range as epoch milliseconds.
        iPresenter.v2pSetStartDate(starTime);
        iPresenter.v2pSetEndDate(endTime);

        // initChart builds the chart on the first call only, while initTable rebuilds the table on
        // every refresh.
        initChart();
        initTable(basicBeans);
    }


    /**
     * Ends the refresh spinner and clears all four lists so that a refresh does not append
     * duplicates. data collects one publish time per model. data2 collects the non-null purchase
     * volumes of all models, flattened. Example: two models with three purchases each, one volume
     * null, give 2 dates and 5 volumes.
     */
    private void initTable(BasicBean basicBeans) {
        refreshLayout.finishRefresh();
        titles.clear();
        titles2.clear();
        data.clear();
        data2.clear();
        List<BankPurchaseBean.BankPurchaseModelsBean> bankPurchaseModels = basicBeans.getBankPurchase().getBankPurchaseModels();
        List<BankPurchaseBean.BankPurchaseModelsBean.BankPurchasesBean> bankPurchases = new ArrayList<>();
        for (int i = 0; i < bankPurchaseModels.size(); i++) {
            data.add(bankPurchaseModels.get(i).getPublishTime());
            // After the loop, bankPurchases points at the last model's list, and the column titles
            // below are taken from it.
            bankPurchases = basicBeans.getBankPurchase().getBankPurchaseModels().get(i).getBankPurchases();
            if (bankPurchases != null) {
                for (int j = 0; j < bankPurchases.size(); j++) {
                    // A null volume is skipped rather than stored, so data2 can be shorter than
                    // the number of dates times the number of countries.
                    if (bankPurchases.get(j).getPurchasingVolume() != null) {
                        data2.add(bankPurchases.get(j).getPurchasingVolume());
                    }
                }
            }
        }

        int count = 0;
        // If there are no models, bankPurchases is still the empty list created above, so count is
        // 0 and no country titles are added.
        if (bankPurchases != null) {
            count = bankPurchases.size();
        }
        for (int i = 0; i < count; i++) {
            titles2.add(bankPurchases.get(i).getCountry());
        }

        // titles ends up holding a single null entry.
        titles.add(null);
        slideTableView.setData(titles, data, titles2, data2);
    }

    private void initChart() {
        // The guard makes the panel get created and fed only once per activity instance, so later
        // refreshes leave the chart as it is.
        if (multiLineChartPanel == null) {
            multiLineChartPanel = new MultiLineChartPanel(lineChart, this);
            multiLineChartPanel.setData(basicBeans.getBankPurchase());
        }
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }
}
