/*
 * Screen showing rig counts and WTI prices as a line chart, a headline for the first row, and a
 * paged table. One request fetches the whole list, which is cached in oilRigPriceBeans. The table
 * then shows it in slices of PAGE_SIZE cut from that cache without further requests.
 * Pull-to-refresh, the state layout's retry button and the initial load all re-run the full
 * request through the presenter, which calls p2vShowDataSuccess or p2vShowDataFail.
 */
package com.evretra.bls.vip.crudeoil.basics.oilrigprice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.OilBasicBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean.OilrigPriceBean;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.interfaces.OilrigPriceMVP;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.presenter.ImpOilrigPricePresenter;
import com.evretra.bls.vip.widget.chart.MultiLineChartPanel;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：原油基础服务--->钻井数量明细
 */
@SimpleRouterClassRegister(key = "OIL_PRICE_ACTIVITY", type = 0)
public class OilrigPriceActivity extends BaseSwipeBackActivity implements OilrigPriceMVP.IView {
    /**
     * Created during field initialization with this activity as its view and handed to the base
     * class through attachPresenter.
     */
    private final OilrigPriceMVP.IPresenter iPresenter = new ImpOilrigPricePresenter(this);

    private final static int PAGE_SIZE = 20;
    /**
     * The 1-based page of the table currently loaded; it is reset to 1 whenever the first page is
     * shown again.
     */
    private int index = 1;

    public OilBasicBean basicBeans;

    private LineChart lineChart;

    /**
     * Full result of the last non-null response; table pages are copies of slices of this list.
     */
    private final List<OilrigPriceBean> oilRigPriceBeans = new ArrayList<>();

    private TextView tvOilRig;
    private TextView tvOilPrice;

    private NestedScrollView nestedScrollView;
    private LinearLayout llTitle;

    public static void openSelf(Context context) {
        context.startActivity(new Intent(context, OilrigPriceActivity.class));
    }

    protected SmartRefreshLayout refreshLayout;
    private BlsDataListView dataListView;
    private StateLayout stateLayout;
    private OilrigPriceFormAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_oil_rig_price;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initSmartLayout and initData because it assigns refreshLayout,
        // stateLayout and the text views that those steps and the result callbacks use.
        p2vShowLoading();
        initTitle();
        initView();
        initData();
        initSmartLayout();
    }

    private void initSmartLayout() {
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new BlsRefreshFooter(p2vGetContext()));
        refreshLayout.setEnableRefresh(true);
        // Load-more is switched off on this layout, so only pull-to-refresh fires the listener
        // below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both callbacks re-request the whole list instead of a page.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void initView() {
        lineChart = findViewById(R.id.multi_line_chart_view);
        refreshLayout = findViewById(R.id.srl_contain);
        dataListView = findViewById(R.id.recycle);
        tvOilRig = findViewById(R.id.tv_oil_rig);
        tvOilPrice = findViewById(R.id.tv_oil_price_value);

        dataListView.initConfig(p2vGetContext());
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        llTitle = findViewById(R.id.ll_title);
        // The list's own refresh is disabled, so pull-to-refresh is handled only by the
        // SmartRefreshLayout.
        dataListView.getConfig().setAutoEnableRefresh(false).setAutoShowBottom(true);
        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                onRefresh();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page and appends its slice from the cache. Past the end the
                // slice is empty.
                index++;
                List<OilrigPriceBean> list = loadMore(index);
                dataListView.addMoreData(list);
            }

            @Override
            public void onRefresh() {
                // Restarts at page 1 and replaces the table rows with the first slice.
                index = 1;
                List<OilrigPriceBean> list = loadMore(index);
                dataListView.setFirstData(list);
            }
        });

        // Show the sticky table header once the list has scrolled past its top
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > dataListView.getTop()) {
                llTitle.setVisibility(View.VISIBLE);
            } else {
                llTitle.setVisibility(View.GONE);
            }
        });

        // The state layout wraps refreshLayout. Its retry button re-requests the data.
        stateLayout = new StateLayout.Builder(refreshLayout).setOnRetryClick(v -> {
            initData();
        }).create();
    }

    // Returns the given 1-based page of the cached data
    private List<OilrigPriceBean> loadMore(int index) {
        // With PAGE_SIZE 20 and 45 cached rows, page 3 gives min 40 and max 60, clamped to 45, so
        // 5 rows are returned. Page 4 gives min 60 ≥ 45, so an empty list is returned.
        if (BLCollectionUtils.isEmpty(oilRigPriceBeans)) return new ArrayList<>();

        int min = (index - 1) * PAGE_SIZE;
        int max = index * PAGE_SIZE;

        // A page below 1, or an index large enough that index * PAGE_SIZE overflows int, gives a
        // negative bound and an empty page.
        if (min < 0 || max < 0) return new ArrayList<>();
        if (min >= oilRigPriceBeans.size()) return new ArrayList<>();
        if (max > oilRigPriceBeans.size()) max = oilRigPriceBeans.size();
        // The slice is copied so the page does not stay backed by the cache, which is cleared on
        // every successful response.
        List<OilrigPriceBean> list = new ArrayList<>(oilRigPriceBeans.subList(min, max));

        return list;
    }

    private void initTitle() {
        FrameLayout containLayout = findViewById(R.id.fl_actionbar);
        new ActionBar.Builder(this, containLayout)
                .setTitle(BLResUtils.getString(R.string.vip_crude_oil_crude_rig_count_detail))
                .showLine()
                .create();
    }

    private void initData() {
        iPresenter.v2pGetData();
    }

    private void initChart(List<OilrigPriceBean> oilRigPriceBeans) {
        // An empty list leaves the chart untouched; otherwise a new panel is built on each
        // successful response.
        if (BLCollectionUtils.isEmpty(oilRigPriceBeans)) return;
        MultiLineChartPanel multiLineChartPanel = new MultiLineChartPanel(lineChart, this);
        multiLineChartPanel.setData2(oilRigPriceBeans);
    }

    @Override
    public void p2vShowDataSuccess(List<OilrigPriceBean> list) {
        // A null list from an empty body returns here. The cache is left as it is.
        if (list == null) {
            refreshLayout.finishRefresh();
            p2vHideLoading();
            return;
        }
        // The cache is replaced before the emptiness check, so an empty result also clears the old
        // rows.
        oilRigPriceBeans.clear();
        oilRigPriceBeans.addAll(list);
        if (BLCollectionUtils.isEmpty(list)) {
            stateLayout.showEmptyData();
            refreshLayout.finishRefresh();
            p2vHideLoading();
            return;
        }
        // The headline comes from the first row. An empty string shows as "0.00"; other values,
        // including null, pass through unchanged.
        String oilRig = "".equals(list.get(0).getOilRig()) ? "0.00" : list.get(0).getOilRig();
        String wtiPrice = "".equals(list.get(0).getWtiCrude()) ? "0.00" : list.get(0).getWtiCrude();
        tvOilRig.setText(String.format("%s: %s", BLResUtils.getString(R.string.vip_table_American_oil_rig), oilRig));
        tvOilPrice.setText(wtiPrice);
        stateLayout.showContent();
        refreshLayout.finishRefresh();
        initChart(list);
        // The adapter and layout manager are set once, on the first non-empty result; later
        // refreshes reuse them.
        if (adapter == null) {
            adapter = new OilrigPriceFormAdapter();
            dataListView.setAdapter(adapter);
            dataListView.setLayoutManager(new LinearLayoutManager(this));
        }

        if (!BLCollectionUtils.isEmpty(list)) {
            // Each new response resets the table to page 1 and shows only its first PAGE_SIZE
            // rows; later pages come from onLoadMore.
            index = 1;
            List<OilrigPriceBean> value = loadMore(1);
            dataListView.setFirstData(value);
        }

        p2vHideLoading();
    }

    @Override
    public void p2vShowDataFail() {
        // Every failure, whether a network error or a server failure code, shows the same state.
        stateLayout.showNoNetwork(false);
        refreshLayout.finishRefresh();
        p2vHideLoading();
    }
}
