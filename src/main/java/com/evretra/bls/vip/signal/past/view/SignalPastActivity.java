/*
 * Shows a paged, pull-to-refresh list of one strategy's past signals and acts as the view for the
 * presenter it creates as a field. The strategy bean comes in the launching intent and is loaded
 * at creation. Refresh, retry, payment success and a login change all reload from page one, while
 * load-more asks for the next page. showData puts a successful result in as a first page or an
 * appended page, and a failure into an error tip, error state or message. Loading and refresh
 * indicators are stopped at the end of every call.
 */
package com.evretra.bls.vip.signal.past.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipActivitySignalPastBinding;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;
import com.evretra.bls.vip.signal.history.view.SignalHistoryRvDecoration;
import com.evretra.bls.vip.signal.main_subscribe.event.SubscribePaySuccessEvent;
import com.evretra.bls.vip.signal.past.interfaces.SignalPastMVP;
import com.evretra.bls.vip.signal.past.presenter.ImpSignalPatPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.google.android.gms.common.util.CollectionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the activity with the simple router under this key.
 */
@SimpleRouterClassRegister(key = "SIGNAL_PAST_ACTIVITY", type = 0)
public class SignalPastActivity extends BaseSwipeBackActivity implements SignalPastMVP.IView {

    private final ImpSignalPatPresenter iPresenter = new ImpSignalPatPresenter(this);
    private SignalPastAdapter adapter;
    private VipActivitySignalPastBinding binding;
    private HistorySingleBean historySingleBean;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_signal_past;
    }

    @Override
    protected void bindView(Object o, View view) {
        super.bindView(o, view);
        binding = VipActivitySignalPastBinding.bind(view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every load and the payment handler dereference this bean, so the launching intent must
        // carry it under this key.
        historySingleBean = (HistorySingleBean) getIntent().getSerializableExtra("HistorySingleBean");
        getData();
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(getString(R.string.vip_strategy_past_strategy))
                .showLine()
                .create();
        adapter = new SignalPastAdapter(iPresenter);
        // Load-more stays off until showData receives the first successful page.
        binding.recycler.setEnableLoadMore(false);
        binding.recycler.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // Calls the presenter directly with false, because the local getData always resets
                // to page one.
                iPresenter.getData(historySingleBean, false);
            }

            @Override
            public void onRefresh() {
                getData();
            }
        });
        binding.recycler.setDefaultFootHeader();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        // The decoration looks up each position's publish time in the adapter's current rows.
        binding.recycler.addItemDecoration(new SignalHistoryRvDecoration(this, position -> adapter.getDatas().get(position).getPublishTime()));
    }

    @Override
    public void showData(HttpStatusBean httpStatusBean, PageBean<HistorySingleBean> historyBeanPageBean, boolean isSubscribed) {
        if (httpStatusBean.isSuccess) {
            binding.recycler.setEnableLoadMore(true);
            // The page size is set before the rows are handed over. Subscribed users get full
            // pages of 20. An unsubscribed first page has four rows removed and a lock row added
            // by the presenter, so it expects 17 (20 − 4 + 1).
            if (httpStatusBean.page == 1) {
                ListDataConfig config = binding.recycler.getConfig();
                if (isSubscribed) {
                    config.setPageSize(20);
                } else {
                    config.setPageSize(17);
                }
                binding.recycler.setConfig(config);
                binding.recycler.setFirstData(historyBeanPageBean.getPageDatas());
            } else {
                // Later pages expect 20 rows whatever the subscription, replacing the 17 an
                // unsubscribed first page set.
                ListDataConfig config = binding.recycler.getConfig();
                config.setPageSize(20);
                binding.recycler.setConfig(config);
                binding.recycler.addMoreData(historyBeanPageBean.getPageDatas());
            }
        } else {
            // A non-null code comes from a server reply with a failing sub-code and is shown as an
            // inline tip.
            if (httpStatusBean.errorCode != null) {
                binding.recycler.showErrorTip(httpStatusBean.errorCode, false, httpStatusBean.msg);
            } else {
                // The condition reduces to "no adapter, or an adapter with no rows": only then is
                // the full error state shown, so rows already on screen stay and just the message
                // appears.
                if (binding.recycler.getAdapter() == null || CollectionUtils.isEmpty(binding.recycler.getAdapter().getDatas()) && binding.recycler.getAdapter() == null || CollectionUtils.isEmpty(binding.recycler.getAdapter().getDatas())) {
                    binding.recycler.showError();
                }
                p2vShowMessage(httpStatusBean.msg);
            }
        }
        // Runs on every outcome, so spinners stop whether the load succeeded or failed.
        p2vHideLoading();
        binding.recycler.finishRefresh();
        binding.recycler.finishLoadMore();
    }

    private void getData() {
        iPresenter.getData(historySingleBean, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(SubscribePaySuccessEvent event) {
        // Marks the bean subscribed before reloading; the presenter then overwrites the flag from
        // the first page's attach field.
        historySingleBean.setSubscribe(true);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(LoginChangeEvent event) {
        getData();
    }
}
