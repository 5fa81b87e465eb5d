/*
 * Shows volatility data for the symbol passed in the fragment arguments, with a filter that
 * switches between three periods. bindView binds the views, wraps the content area in a
 * StateLayout whose retry reruns initData, and then starts the first load. The presenter answers
 * through the p2v callbacks, which move the StateLayout between loading, no-network, empty and
 * content. When data arrives, initView builds the filter entries and resets the period labels
 * before the list goes to the volatility view. A filter selection turns its position into a period
 * value in type, then relabels the three titles and passes that value to the view.
 */
package com.evretra.bls.vip.volatilitydetail.view;

import android.view.View;
import android.widget.TextView;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;
import com.evretra.bls.vip.view.FroexVolatilityView;
import com.evretra.bls.vip.volatilitydetail.interfaces.VolatilityDetailMVP;
import com.evretra.bls.vip.volatilitydetail.presenter.ImpVolatilityDetailPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

@SimpleRouterClassRegister(key = "MARKET_VOLATILITY_DETAIL_FRAGMENT", type = 1)
public class ForexVolatilityDetailFragment extends StatisticsBaseLazyFragment implements VolatilityDetailMVP.IView, FilterArrowView.FilterCallback {
    /**
     * Built with this fragment as its view during construction and handed to the base class
     * through attachPresenter, so the p2v callbacks below are how results come back.
     */
    private final VolatilityDetailMVP.IPresenter iPresenter = new ImpVolatilityDetailPresenter(this);
    /**
     * Period value for the labels and the view: 3 or 6 for months, 1 for a year; starting at 3
     * matches filter position 0.
     */
    private int type = 3;
    FroexVolatilityView froexVolatilityView;
    FilterArrowView filterArrowView;
    TextView tvYin;
    TextView tvActual;
    TextView tvRisk;

    /**
     * Created in bindView before the first initData call, which uses it straight away.
     */
    private StateLayout stateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_forex_volatility_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object saveInstanceState, View rootView) {
        froexVolatilityView = rootView.findViewById(R.id.vol_view);
        froexVolatilityView.setCanScroll(true);
        filterArrowView = rootView.findViewById(R.id.filter_view);
         tvYin = rootView.findViewById(R.id.tv_yin_han);
         tvActual = rootView.findViewById(R.id.tv_shi_ji);
         tvRisk = rootView.findViewById(R.id.tv_fen_xian);

        // Retry calls initData again, which shows the loading state and asks the presenter for
        // data a second time.
        stateLayout = new StateLayout.Builder(rootView.findViewById(R.id.content))
                .setOnRetryClick(view -> initData())
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .create();
        initData();
    }

    /**
     * The fragment must be created with an arguments bundle; if getArguments() returns null, the
     * call below throws a NullPointerException.
     */
    private void initData() {
        stateLayout.showLoadingData();
        iPresenter.v2pGetData(getArguments().getString("symbol"));
    }

    /**
     * Filter positions 0, 1 and 2 hold 3 months, 6 months and 1 year, the same order onSelect maps
     * back to period values. Index 0 is preselected and the titles are set to 3 months to match
     * it.
     */
    private void initView() {
        froexVolatilityView.setNeedTitle(false);
        List<ListDialogBean> list = new ArrayList<>();
        list.add(new ListDialogBean(String.format("%s%s", 3, BLResUtils.getString(R.string.vip_forex_unit_month))));
        list.add(new ListDialogBean(String.format("%s%s", 6, BLResUtils.getString(R.string.vip_forex_unit_month))));
        list.add(new ListDialogBean(String.format("%s%s", 1, BLResUtils.getString(R.string.vip_forex_unit_year))));
        filterArrowView.setFilter(list, 0, this);
        setTitleData(3);
    }

    /**
     * Each label's format string gets the count and the unit string; for example, type 6 formats
     * each with 6 and the month unit. A value other than 1, 3 or 6 leaves the labels unchanged.
     */
    private void setTitleData(int type) {
        switch (type) {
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
    public void p2vShowError(boolean isShow) {
        stateLayout.showNoNetwork(isShow);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowData(List<VolatilityBean> list) {
        // The content is shown first, then initView rebuilds the filter and titles on every
        // successful load, and only then does the list reach the view.
        stateLayout.showContent();
        initView();
        froexVolatilityView.setData(list,"");
    }

    @Override
    public void onSelect(int pos) {
        switch (pos) {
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
}
