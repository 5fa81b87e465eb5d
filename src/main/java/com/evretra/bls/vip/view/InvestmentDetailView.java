/*
 * Loads investment data for a currency and period from VipApi and shows it as a horizontal stacked
 * bar chart, with a StateLayout for error states. setData builds the StateLayout once, with a
 * retry that re-runs the same request, and then fetches. The success callback parses the body into
 * InvestmentBean items, passes them to the chart panel's setDetailData and logs them. currency and
 * period default to "CURRENCY" and 15 until setData(String, int) replaces them.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.widget.chart.StackedBarNegativeChartPanel;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.utils.LogUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class InvestmentDetailView extends ConstraintLayout {

    public static final String NAME_OLL = "OIL";
    public static final String NAME_PM = "PM";
    public static final String NAME_CURRENCY = "CURRENCY";

    public InvestmentDetailView(Context context) {
        this(context, null);
    }

    public InvestmentDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private String currency = NAME_CURRENCY;
    private int period = 15;
    private StackedBarNegativeChartPanel stackedBarNegativeChartPanel;
    private StateLayout stateLayout;
    private List<InvestmentBean> investmentBeanList;

    private void initView(Context context) {
        // Inflated without attaching and then added, so the layout becomes a child of this
        // ConstraintLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_view_investment_detail, this, false);
        final HorizontalBarChart chart = view.findViewById(R.id.bar_chart);
        if (stackedBarNegativeChartPanel == null) {
            stackedBarNegativeChartPanel = new StackedBarNegativeChartPanel(chart);
        }
        chart.setOnTouchListener((v, event) -> {
            // While the chart is zoomed in, parents are asked not to intercept touches, so drags
            // pan the chart; returning false still lets the chart handle the event itself.
            chart.requestDisallowInterceptTouchEvent(!chart.isFullyZoomedOut());
            return false;
        });
        addView(view);
    }

    /**
     * set data
     */
    public void setData(String currency, int period) {
        this.currency = currency;
        this.period = period;
        setData();
    }

    /**
     * set data
     */
    public void setData() {
        // The success branch and showError both use stateLayout, so it must exist before the first
        // request; it is created once and reused on later calls.
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(view -> getServerData()).create();
        }
        getServerData();
    }

    private void getServerData() {
        VipApi.getInvestment(currency, period, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only sub code "1000000" is success and leaves any error state shown before. Any
                // other code shows the error state with networkError true.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    stateLayout.showContent();
                    investmentBeanList = BLJsonUtils.fromJsonToList(model.getBodyMessage(), InvestmentBean.class);
                    if (stackedBarNegativeChartPanel != null) {
                        stackedBarNegativeChartPanel.setDetailData(investmentBeanList);
                    }
                    LogUtil.json(investmentBeanList);
                } else {
                    showError(true);
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                // The request layer's isNetError flag chooses which error state StateLayout shows.
                showError(isNetError);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void showError(boolean networkError) {
        stateLayout.showNoNetwork(networkError);
    }
}
