/*
 * Shows one symbol's macro data as an hourly chart, with a value panel and an update note.
 * onCreate reads the symbol, market type, update time and frequency from the arguments.
 * onViewCreated fills in placeholders, builds the chart panel and a state layout over the chart,
 * shows loading and asks the presenter for data. The presenter answers with content, empty or
 * error states. Value changes arrive through showCurValue, which refreshes the text and, after a
 * 500 ms pause, has the presenter broadcast the chosen time.
 */
package com.evretra.bls.market.marketmacrodata.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.marketcalendar.view.CalendarKChartPanel;
import com.evretra.bls.market.marketmacrodata.interfaces.MarketMacroDataMVP;
import com.evretra.bls.market.marketmacrodata.presenter.ImpMarketMacroDataPresenter;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.scichart.charting.visuals.SciChartSurface;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 功能：宏观数据
 */
@SimpleRouterClassRegister(key = "MARKET_MACRO_DATA_KEY", type = 1)
public class MarketMacroDataFragment extends BaseFragment implements MarketMacroDataMVP.IView {

    private final MarketMacroDataMVP.IPresenter iPresenter;

    /**
     * Callback that makes the presenter broadcast the current chart date. It is kept in a field so
     * that removeCallbacks finds the same instance that was posted.
     */
    private Runnable mRunnable;

    private CalendarKChartPanel modelPanel;
    private StateLayout stateLayout;

    TextView tvRefreshTime;
    TextView tvTime;
    TextView tvValue;
    SciChartSurface surface;
    TextView tvFrequency;
    String frequency;
    String refreshTime;

    public MarketMacroDataFragment() {
        iPresenter = new ImpMarketMacroDataPresenter(this);
        mRunnable = iPresenter::v2pChangeDate;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_macrodata;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onViewCreated, where v2pInitData reads the precision through
        // MarketHelper.
        MarketHelper.getInstance().init();
        if (getArguments() == null) {
            return;
        }
        // Expected order is symbol, market type, update time, frequency. The update time is also
        // passed to the presenter as createTime.
        ArrayList<String> dataList = getArguments().getStringArrayList("action_tag");
        // With fewer than four entries refreshTime stays null, which showValue treats as no
        // update time.
        if (dataList == null || dataList.size() < 4) {
            return;
        }
        refreshTime = dataList.get(2);
        frequency = dataList.get(3);
        iPresenter.v2pSetInitData(dataList.get(0), dataList.get(1), dataList.get(2));
    }

    @Override
    protected void bindView(@Nullable Object savedInstanceState, View rootView) {
        tvRefreshTime = rootView.findViewById(R.id.tv_refresh_time);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvValue = rootView.findViewById(R.id.tv_value);
        surface = rootView.findViewById(R.id.sci_chart_surface);
        tvFrequency = rootView.findViewById(R.id.tv_frequency);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placeholder text fills all four value slots, with no chart date, until a value is
        // reported.
        showValue(null, BLResUtils.getString(R.string.market_value_default),
                BLResUtils.getString(R.string.market_value_default),
                BLResUtils.getString(R.string.market_value_default),
                BLResUtils.getString(R.string.market_value_default));
        modelPanel = new CalendarKChartPanel(this, surface);

        // The state layout wraps the chart surface. Retry shows loading again and resends the
        // stored request instead of rebuilding it.
        stateLayout = new StateLayout.Builder(surface)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setStyle(1)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pRefreshData();
                })
                .create();
        stateLayout.showLoadingData();

        // This runs after the state layout exists, because every result path from the presenter
        // calls into stateLayout.
        iPresenter.v2pInitData();

    }

    private void showValue(Date curDate, String open, String close, String amount, String value) {

        // A null update time counts as 0 and prints the dash placeholder. Any other value must be
        // a numeric string for parseLong.
        long refreshTime = this.refreshTime == null ? 0 : Long.parseLong(this.refreshTime);
        if (refreshTime == 0) {
            tvRefreshTime.setText(getString(R.string.vip_strategy_update_time, "- -"));
        } else {
            // a 10-digit timestamp is in seconds
            if (this.refreshTime.length() == 10) {
                refreshTime = refreshTime * 1000;
            }
            tvRefreshTime.setText(getString(R.string.vip_strategy_update_time, BLDateFormat.INSTANCE.formatTime(refreshTime, BLDateFormat.getFormatYMDHm())));
        }

        String tvTimeStr = getString(R.string.macrodata_economic_snapshot_time) + getString(R.string.common_colon);
        tvTimeStr = curDate == null ? tvTimeStr + getString(R.string.market_value_default) : tvTimeStr + BLDateFormat.INSTANCE.formatTime(curDate.getTime(), BLDateFormat.getFormatYMDHm());
        tvTime.setText(tvTimeStr);
        tvValue.setText(String.format(getString(R.string.market_macrodata_value), open, close, amount, value));

        // The note text depends on the user's up/down colour setting. A blank line and the update
        // frequency from the arguments follow it.
        String instructions = MarketUiHelper.getInstance().isRedUpGreenDown() ? getString(R.string.macrodata_pendingOrder_redUp_instructions) : getString(R.string.macrodata_pendingOrder_greenUp_instructions);
        instructions += "\n\n";
        instructions += getString(R.string.macrodata_updateFrequency, frequency);

        tvFrequency.setText(instructions);
    }

    @Override
    public void p2vShowNetError(boolean isNetError) {
        stateLayout.showNoNetwork(isNetError);
    }


    @Override
    public void p2vResetData(MarketKDataBean marketKDataBean, int precision) {
        stateLayout.showContent();
        // 24 rows per page, matching the 24 bars the presenter requests.
        modelPanel.setPageNum(24);
        modelPanel.resetData(marketKDataBean, precision);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void showCurValue(boolean isRefresh, Date curDate, String open, String close, String amount, String value) {
        // Value changes can arrive after the fragment is detached, and nothing is then updated.
        if (getActivity() == null) {
            return;
        }
        showValue(curDate, open, close, amount, value);
        // Only refreshing changes notify the presenter. Each one cancels the pending broadcast and
        // schedules a new one, so a quick run of changes sends a single event 500 ms after the
        // last one.
        if (isRefresh) {
            iPresenter.v2pSetCurDate(curDate);
            ((BaseActivity) getActivity()).mHandler.removeCallbacks(mRunnable);
            ((BaseActivity) getActivity()).mHandler.postDelayed(mRunnable, 500L);
        }
    }

    @Override
    public boolean isShowValueOnChart() {
        return true;
    }

    @Override
    public void loadPre(Date curDate, int index) {

    }

    @Override
    public void loadNext(Date curDate, int index) {

    }

}
