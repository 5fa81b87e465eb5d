/*
 * Fragment that shows a pair's pending orders as a horizontal bar chart with an order/position
 * filter and, after the first successful load, an embedded market chart. onCreate hands the
 * PendPostBean argument to the presenter. onViewCreated wraps the scroll view in a state layout
 * that starts in loading and sets up the chart panel. The lazy load reads the current selection
 * from the hosting PendAndPositionActivity and passes it to the presenter, which starts the first
 * fetch. Filter picks and visibility changes are forwarded to the presenter, which answers through
 * the p2v methods.
 */
package com.evretra.bls.data.market.pendandposition.pendingdetail.view;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evretra.bls.data.market.pendandposition.main.entity.PendCurrentSelect;
import com.evretra.bls.data.market.pendandposition.main.entity.PendPostBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendingShareBean;
import com.evretra.bls.data.market.pendandposition.main.view.PendAndPositionActivity;
import com.evretra.bls.data.market.pendandposition.pendingdetail.interfaces.PendingDetailMVP;
import com.evretra.bls.data.market.pendandposition.pendingdetail.presenter.ImpPendingDetailPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.chart.PendingChartPanel;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class PendingDetailFragment extends BaseLazyFragment implements PendingDetailMVP.IView,
        FilterArrowView.FilterCallback {

    HorizontalBarChart barChart;
    ConstraintLayout clContains;
    NestedScrollView scrollView;
    FilterArrowView filterArrowView;
    private StateLayout stateLayout;
    /**
     * Created at field initialisation with this fragment as its view, so it exists before onCreate
     * passes it the init data.
     */
    private final PendingDetailMVP.IPresenter iPresenter = new ImpPendingDetailPresenter(this);
    private PendingChartPanel chartPanel;

    @Override
    protected void bindView(Object view, final View rootView) {
        barChart = (HorizontalBarChart) rootView.findViewById(R.id.h_bar_chart);
        clContains = (ConstraintLayout) rootView.findViewById(R.id.cl_contains);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scroll_view);
        filterArrowView = (FilterArrowView) rootView.findViewById(R.id.filter_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_pending_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean under "action_tag" supplies the pair id, symbol and market type the presenter
        // uses for every request.
        PendPostBean pendPostBean = (PendPostBean) getArguments().getSerializable("action_tag");
        iPresenter.v2pSetInitData(pendPostBean);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Retry shows loading again and repeats the fetch through the presenter.
        stateLayout = new StateLayout.Builder(scrollView)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pGetData();
                }).create();
        stateLayout.showLoadingData();

        initBarChart();

        filterArrowView.setImage(BLResUtils.getDrawable(R.drawable.common_triangle_down_18_18));
    }


    @Override
    public void showEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vSetCalculateAndOrderText(List<ListDialogBean> orderList, int orderType) {
        // The filter is rebuilt on every select call, with a 25dp left offset converted to pixels.
        filterArrowView.setLeftOffset(ScreenUtil.dp2px(25.0F));
        filterArrowView.setFilter(orderList, orderType, "", this);
    }

    @Override
    protected void onLazyLoad() {
        // The first fetch starts here, not in onViewCreated, because v2pSetSelect ends by calling
        // getOrder.
        setSelect();
    }

    @Override
    public void p2vShowMarket(String marketType, String symbol, long time, int frequency) {
        // Adds a new child fragment on each call; the presenter calls this only once, on the first
        // successful load.
        getChildFragmentManager().beginTransaction()
                .add(R.id.v_market_chart, PageJumpUtil.getMarketMacroDataFragment(symbol, marketType, time, frequency))
                .commit();
    }


    private void initBarChart() {
        chartPanel = new PendingChartPanel(barChart, getContext());
        // Let the chart keep touch events while it is zoomed in
        barChart.setOnTouchListener((v, event) -> {
            // While zoomed in the parent may not intercept, so drags pan the chart; when fully
            // zoomed out the scroll view can take them.
            barChart.requestDisallowInterceptTouchEvent(!barChart.isFullyZoomedOut());
            return false;
        });
    }


    @Override
    public void p2vRefreshPendingOrder(PendingOrderBean bean, int orderType) {
        // Switches away from any loading, empty or error state before drawing the new data.
        stateLayout.showContent();
        chartPanel.setData(bean, orderType);
    }

    @Override
    public void p2vShowError(boolean netWork) {
        stateLayout.showNoNetwork(netWork);
    }

    /**
     * Returns null until the presenter has received its init data.
     */
    public PendingShareBean getPendingShareBean() {
        return iPresenter.v2pGetPendingShare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded after the framework call so the presenter can apply a type picked on another
        // page.
        iPresenter.v2pVisible(isVisibleToUser);
    }

    public void setSelect() {

        // Returns early when the fragment has no host activity.
        if (getActivity() == null) {
            return;
        }
        // The cast requires the host to be PendAndPositionActivity; a null current selection
        // leaves the page in its loading state.
        PendAndPositionActivity activity = (PendAndPositionActivity) getActivity();
        PendCurrentSelect currentData = activity.getCurrentData();
        if (currentData == null) {
            return;
        }

        iPresenter.v2pSetSelect(currentData.getOrderType());

    }

    @Override
    public void onSelect(int index) {
        // Converts the zero-based filter index to an order type, e.g. index 0 becomes 1 and index
        // 1 becomes 2.
        iPresenter.v2pOnFilter(index + 1);
    }
}
