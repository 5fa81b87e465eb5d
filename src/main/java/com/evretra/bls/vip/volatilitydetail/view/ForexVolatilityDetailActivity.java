/*
 * Shows one screen of forex currency volatility with a three-entry period filter over the chart.
 * openSelf stores a tag in the intent; onCreate sets up the action bar and a state layout, then
 * initData shows loading and asks the presenter for that tag. The presenter answers through the
 * p2v methods, which switch the state layout; a successful load also builds the filter and the
 * titles and passes the list to the chart. Choosing a filter entry maps the position to a period
 * in type, rewrites the three titles and asks the chart to change type, without a new request.
 */
package com.evretra.bls.vip.volatilitydetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;
import com.evretra.bls.vip.view.FroexVolatilityView;
import com.evretra.bls.vip.volatilitydetail.interfaces.VolatilityDetailMVP;
import com.evretra.bls.vip.volatilitydetail.presenter.ImpVolatilityDetailPresenter;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ForexVolatilityDetailActivity extends BaseSwipeBackActivity implements VolatilityDetailMVP.IView, FilterArrowView.FilterCallback {
    private final VolatilityDetailMVP.IPresenter iPresenter;
    /**
     * Holds the selected period: 3 or 6 means months and 1 means a year; it starts at 3 to match
     * the first filter entry.
     */
    private int type = 3;
    private StateLayout stateLayout;
    FroexVolatilityView froexVolatilityView;
    FilterArrowView filterArrowView;
    TextView tvYin, tvActual, tvRisk;

    public static void openSelf(Context mContext, int tag) {
        Intent mIntent = new Intent(mContext, ForexVolatilityDetailActivity.class);
        // initData reads this extra back under the same key.
        mIntent.putExtra("action_tag", tag);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void bindView(Object savedInstanceState, View contentView) {
        froexVolatilityView = contentView.findViewById(R.id.vol_view);
        froexVolatilityView.setCanScroll(true);
        filterArrowView = contentView.findViewById(R.id.filter_view);
        tvYin = contentView.findViewById(R.id.tv_yin_han);
        tvActual = contentView.findViewById(R.id.tv_shi_ji);
        tvRisk = contentView.findViewById(R.id.tv_fen_xian);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_forex_volatility_detail;
    }

    public ForexVolatilityDetailActivity() {
        // The presenter is created here, with this activity as its view, so attachPresenter always
        // returns the same instance.
        iPresenter = new ImpVolatilityDetailPresenter(this);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar.Builder actionBar = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar));
        actionBar.setTitle(BLResUtils.getString(R.string.vip_forex_currency_volatility)).showLine().create();
        // A retry click runs initData again, which shows loading and sends the same request.
        stateLayout = new StateLayout.Builder(findViewById(R.id.content)).setOnRetryClick(view -> initData())
                .setLoadingLayout(R.layout.uilib_layout_state_loading).create();
        initData();
    }

    private void initData() {
        stateLayout.showLoadingData();
        // If the activity was started without the extra, the tag falls back to 4.
        iPresenter.v2pGetData(getIntent().getIntExtra("action_tag", 4));
    }

    private void initView() {
        // Runs on every successful load, so the filter is set back to its first entry and the
        // titles to the 3-month text each time.
        froexVolatilityView.setNeedTitle(false);
        List<ListDialogBean> list = new ArrayList<>();
        // The entries follow the order onSelect expects: position 0 is 3 months, position 1 is 6
        // months and position 2 is 1 year.
        list.add(new ListDialogBean(String.format("%s%s", 3, BLResUtils.getString(R.string.vip_forex_unit_month))));
        list.add(new ListDialogBean(String.format("%s%s", 6, BLResUtils.getString(R.string.vip_forex_unit_month))));
        list.add(new ListDialogBean(String.format("%s%s", 1, BLResUtils.getString(R.string.vip_forex_unit_year))));
        filterArrowView.setFilter(list, 0, this);
        setTitleData(3);
    }

    private void setTitleData(int tag) {
        // Any tag other than 1, 3 or 6 leaves the three titles unchanged.
        switch (tag) {
            case 1:
                tvYin.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_hide_format), 1, BLResUtils.getString(R.string.vip_forex_unit_year)));
                tvActual.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_actual_format), 1, BLResUtils.getString(R.string.vip_forex_unit_year)));
                tvRisk.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_risk_format), 1, BLResUtils.getString(R.string.vip_forex_unit_year)));
                break;
            case 3:
                tvYin.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_hide_format), 3, BLResUtils.getString(R.string.vip_forex_unit_month)));
                tvActual.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_actual_format), 3, BLResUtils.getString(R.string.vip_forex_unit_month)));
                tvRisk.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_risk_format), 3, BLResUtils.getString(R.string.vip_forex_unit_month)));
                break;
            case 6:
                tvYin.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_hide_format), 6, BLResUtils.getString(R.string.vip_forex_unit_month)));
                tvActual.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_actual_format), 6, BLResUtils.getString(R.string.vip_forex_unit_month)));
                tvRisk.setText(String.format(BLResUtils.getString(R.string.vip_forex_volatility_risk_format), 6, BLResUtils.getString(R.string.vip_forex_unit_month)));
                break;
        }
    }

    @Override
    public void onSelect(int position) {
        // For example, position 2 sets type to 1, so the titles read one year and the chart
        // changes to type 1. A position outside 0 to 2 keeps the previous type but still refreshes
        // both.
        switch (position) {
            case 0:
                type = 3;
                break;
            case 1:
                type = 6;
                break;
            case 2:
                type = 1;
                break;
        }
        setTitleData(type);
        froexVolatilityView.changeType(type);
    }


    @Override
    public void p2vShowError(boolean network) {
        // The network flag from the model is passed on to the state layout.
        stateLayout.showNoNetwork(network);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowData(List<VolatilityBean> list) {
        stateLayout.showContent();
        // initView runs only after content is shown, so the filter and titles are built only once
        // data has arrived.
        initView();
        froexVolatilityView.setData(list, "");
    }
}
