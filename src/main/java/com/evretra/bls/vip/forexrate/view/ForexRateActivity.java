/*
 * Shows the spot or forward rate list, chosen by the int extra under "action_tag", with a currency
 * filter above it. onCreate sets the title and a loading state. It then builds the filter from the
 * cached category with id 1, adds an entry with an empty currency in front, and asks the presenter
 * to load position 0. The presenter answers through the p2v methods. onResume and onStop switch
 * push subscriptions on and off, and row refreshes coming from push threads are posted to the UI
 * thread.
 */
package com.evretra.bls.vip.forexrate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forexrate.interfaces.ForexRateMVP;
import com.evretra.bls.vip.forexrate.presenter.ImpForexRatePresenter;
import com.evretra.bls.vip.utils.VipSpUtils;
import com.evretra.bls.vip.view.ForexRateBean;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ForexRateActivity extends BaseSwipeBackActivity implements ForexRateMVP.IView,
        FilterArrowView.FilterCallback {
    /**
     * Created with this activity as its view; attachPresenter hands the same instance to the base
     * class.
     */
    private final ForexRateMVP.IPresenter iPresenter = new ImpForexRatePresenter(this);
    private ForexRateAdapter adapter;
    BlsDataListView dataListView;
    FilterArrowView filterArrowView;
    private List<CurrencyBean> currencyBeans = null;
    private int type;

    public static final int TYPE_CURRENT = 0;
    public static final int TYPE_FORWARD = 1;

    public static void openSelf(Context context, int type) {
        Intent intent = new Intent(context, ForexRateActivity.class);
        // The key must match what onCreate reads; a missing extra reads as 0, the spot screen.
        intent.putExtra("action_tag", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object obj, View v) {
        dataListView = v.findViewById(R.id.list_data);
        filterArrowView = v.findViewById(R.id.filter_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_forex_rate;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = BLResUtils.getString(R.string.vip_forex_spot_exchange_rate);
        type = getIntent().getIntExtra("action_tag", 0);
        // Any value other than TYPE_CURRENT, TYPE_FORWARD included, gets the forward title and
        // period 3 below.
        if (type != TYPE_CURRENT) {
            title = BLResUtils.getString(R.string.vip_forex_rate_forward);
        }
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .showLine()
                .setTitle(title)
                .create();
        initData();
    }

    private void initView() {
        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(false);
        dataListView.getConfig().setAutoEnableLoadMore(false);
        dataListView.setEnableLoadMore(false);
        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // Refresh and retry both reload with whatever currency and period the presenter
                // last received.
                iPresenter.v2pGetData();
            }

            @Override
            public void onRetry() {
                iPresenter.v2pGetData();
            }
        });
        List<ReferIdBean> beans = VipSpUtils.getCategory();
        // With no cached categories, or none with id 1, the list shows empty and no request is
        // made.
        if (beans.size() < 1) {
            dataListView.showEmpty();
            return;
        }
        for (ReferIdBean bean : beans) {
            if (bean.getId() == 1) {
                currencyBeans = bean.getList();
                break;
            }
        }
        if (currencyBeans == null) {
            dataListView.showEmpty();
            return;
        }
        // Inserting at index 0 keeps filter positions aligned with currencyBeans: position 0 is
        // the empty currency, position n is the category's entry n-1.
        currencyBeans.add(0, new CurrencyBean(BLResUtils.getString(R.string.common_all), ""));
        if (BLCollectionUtils.isEmpty(currencyBeans)) {
            return;
        }
        List<ListDialogBean> dialogBeans = new ArrayList<>();
        for (CurrencyBean currencyBean : currencyBeans) {
            ListDialogBean listDialogBean = new ListDialogBean(currencyBean.getSecondaryName());
            dialogBeans.add(listDialogBean);
        }
        // Starts the filter at position 0, matching the request sent just below.
        filterArrowView.setFilter(dialogBeans, 0, this);
        // The spot screen sends period 0 and the forward screen 3; the model reads the spot list
        // only for 0.
        if (type == TYPE_CURRENT) {
            iPresenter.v2pChangeParameter(0, currencyBeans.get(0).getCurrency());
        } else {
            iPresenter.v2pChangeParameter(3, currencyBeans.get(0).getCurrency());
        }
    }

    private void initData() {
        dataListView.showLoading();
        initView();
    }

    @Override
    public void onSelect(int position) {
        // Example: picking position 2 on the forward screen sends period 3 with
        // currencyBeans.get(2).getCurrency(), the category's second entry.
        dataListView.showLoading();
        if (type == TYPE_CURRENT) {
            iPresenter.v2pChangeParameter(0, currencyBeans.get(position).getCurrency());
        } else {
            iPresenter.v2pChangeParameter(3, currencyBeans.get(position).getCurrency());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onStop limits live quotes to the time the screen
        // can be seen.
        iPresenter.v2pSetVisible(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        iPresenter.v2pSetVisible(false);
    }

    @Override
    public void p2vShowEmpty() {
        dataListView.showEmpty();
    }

    @Override
    public void p2vShowData(List<ForexRateBean> beanList) {
        // The adapter, layout manager and divider are set up on the first data only; later results
        // just replace the rows through setFirstData.
        if (adapter == null) {
            adapter = new ForexRateAdapter();
            dataListView.setAdapter(adapter);
            dataListView.setLayoutManager(new LinearLayoutManager(ForexRateActivity.this));
            DividerItemDecoration decoration = new DividerItemDecoration(ForexRateActivity.this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(BLResUtils.getDrawable(R.drawable.vip_bg_gery));
            dataListView.addItemDecoration(decoration);
        }
        dataListView.setFirstData(beanList);
    }

    @Override
    public void p2vShowError(boolean showRetry, String msg) {
        dataListView.showError(showRetry);
    }

    @Override
    public void p2vRefreshItem(Integer integer) {
        // Called from an EventBus background thread, so the notify is posted to the UI thread,
        // passing 1 as the change payload.
        runOnUiThread(() -> adapter.notifyItemChanged(integer, 1));
    }
}
