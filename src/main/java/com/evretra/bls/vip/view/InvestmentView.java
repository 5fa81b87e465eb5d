/*
 * Fetches investment data for a currency and period from VipApi and draws it as a horizontal
 * stacked bar chart, with a StateLayout covering error states. setData creates the StateLayout on
 * first use, with a retry that repeats the request, and then fetches. A success response is parsed
 * into InvestmentBean items, which are kept for getInvestmentBeanList and passed to the chart
 * panel's setData. The defaults are currency "CURRENCY" and period 15.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class InvestmentView extends ConstraintLayout {

    public static final String NAME_CURRENCY = "CURRENCY";

    public InvestmentView(Context context) {
        this(context, null);
    }

    public InvestmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private String currency = NAME_CURRENCY;
    private int period = 15;
    private StackedBarNegativeChartPanel stackedBarNegativeChartPanel;
    private StateLayout stateLayout;
    private List<InvestmentBean> investmentBeanList;

    /**
     * Returns null until a response with sub code "1000000" has been parsed; after that it returns
     * the list from the latest success.
     */
    public List<InvestmentBean> getInvestmentBeanList() {
        return investmentBeanList;
    }

    private void initView(Context context) {
        // Inflated unattached and then added as a child of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_view_investment, this, false);
        HorizontalBarChart chart = view.findViewById(R.id.bar_chart);
        if (stackedBarNegativeChartPanel == null) {
            stackedBarNegativeChartPanel = new StackedBarNegativeChartPanel(chart);
        }
        addView(view);
    }

    public void setData(String currency, int period) {
        this.currency = currency;
        this.period = period;
        setData();
    }

    public void setData() {
        // Built before the first request because both callbacks reach stateLayout, through
        // showContent or showError; later calls reuse it.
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
                // Only sub code "1000000" is success and leaves any error state shown before.
                // Other codes show the error state as a network error.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    stateLayout.showContent();
                    investmentBeanList = BLJsonUtils.fromJsonToList(model.getBodyMessage(), InvestmentBean.class);
                    if (stackedBarNegativeChartPanel != null) {
                        stackedBarNegativeChartPanel.setData(investmentBeanList);
                    }

                } else {
                    showError(true);
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                // The request layer's isNetError flag picks the error state shown.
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
