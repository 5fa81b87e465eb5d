/*
 * Shows the paged signal history of one strategy, with a header card for the strategy and a list
 * of signals. onCreate reads the strategy id and subscribe status from the intent and asks the
 * presenter for the first page. It then sets up the action bar, the pull-to-refresh layout and the
 * list view, with refresh and load more off until the first successful load. The presenter answers
 * through showData, which fills the header from the page's attach data and either replaces or
 * extends the list. The row header decoration reads publish times from the adapter's own data
 * list, so the adapter and the list view share one data set.
 */
package com.evretra.bls.vip.signal.history.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ShowTextUtils;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipActivitySignalHistoryBinding;
import com.evretra.bls.vip.signal.history.entity.AttachBean;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.bls.vip.signal.history.entity.PageBean;
import com.evretra.bls.vip.signal.history.interfaces.SignalHistoryMVP;
import com.evretra.bls.vip.signal.history.presenter.ImpSignalHistoryPresenter;
import com.evretra.bls.vip.utils.PloyCommonApiUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

@SimpleRouterClassRegister(key = "SIGNAL_HISTORY_ACTIVITY", type = 0)
public class SignalHistoryActivity extends BaseSwipeBackActivity implements SignalHistoryMVP.IView {
    /**
     * The presenter is built with this view when the activity is constructed, and attachPresenter
     * hands the same instance to the base class.
     */
    private final SignalHistoryMVP.IPresenter iPresenter = new ImpSignalHistoryPresenter(this);
    private VipActivitySignalHistoryBinding binding;
    private SignalHistoryAdapter adapter;

    /**
     * Sent with every getData call; getStringExtra gives null when the intent carries no
     * "strategyId".
     */
    private String strategyId;
    /**
     * Defaults to 0 when the extra is missing, and showSubscribeStatus hides the badge for 0.
     */
    private int subscribeStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_signal_history;
    }


    @Override
    protected void bindView(Object nActivity, View convertView) {
        super.bindView(nActivity, convertView);
        // onCreate uses binding right after super.onCreate, so it expects this to have run by
        // then.
        binding = VipActivitySignalHistoryBinding.bind(convertView);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept hidden until a load succeeds.
        binding.netErrorGroup.setVisibility(View.GONE);
        strategyId = getIntent().getStringExtra("strategyId");
        subscribeStatus = getIntent().getIntExtra("subscribeStatus", 0);
        adapter = new SignalHistoryAdapter();

        // true is passed for the first load, pull-to-refresh and retry; only load more passes
        // false.
        iPresenter.getData(strategyId, true);
        // The first action bar has no time zone text; setTimezone rebuilds it once data arrives.
        new ActionBar.Builder(this, findViewById(R.id.fl_actionbar), LanguageUtil.isTh())
                .setTitle(BLStringUtils.getString(R.string.subscribe_strategy_history_signal))
                .showLine()
                .create();

        BlsRefreshHeader blsRefreshHeader = new BlsRefreshHeader(this);
        blsRefreshHeader.setNeedShowComplete(true);
        binding.srlRoot.setRefreshHeader(blsRefreshHeader);
        // Both gestures stay off until showData gets a successful response and turns them on.
        binding.srlRoot.setEnableRefresh(false);
        binding.srlRoot.setEnableLoadMore(false);
        binding.srlRoot.setOnRefreshListener(refreshLayout -> iPresenter.getData(strategyId, true));

        ListDataConfig config = binding.recycler.getConfig();
        // The list view's own refresh is off, so pull-to-refresh goes only through srlRoot's
        // listener.
        config.setAutoEnableRefresh(false);
        binding.recycler.setConfig(config);
        binding.recycler.setEnableLoadMore(false);
        binding.recycler.setListener(new OnListDataViewEventListener() {
            // Left empty because srlRoot's refresh listener already reloads the first page.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRetry() {
                iPresenter.getData(strategyId, true);
            }

            @Override
            public void onLoadMore() {
                iPresenter.getData(strategyId, false);
            }
        });
        // Each header label comes from the row's publish time. This assumes the position is in
        // range.
        binding.recycler.addItemDecoration(new SignalHistoryRvDecoration(this, position -> adapter
                .getDatas()
                .get(position)
                .getPublishTime()));
        binding.recycler.setDefaultFootHeader();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);

    }


    @Override
    public void showData(HttpStatusBean httpStatusBean, PageBean<HistorySingleBean> pageBean) {
        // On success refresh and load more are enabled for the rest of the screen's life.
        if (httpStatusBean.isSuccess) {
            binding.srlRoot.setEnableRefresh(true);
            binding.recycler.setEnableLoadMore(true);
            binding.netErrorGroup.setVisibility(View.VISIBLE);
            if (pageBean != null && pageBean.getAttach() != null) {
                // The attach field is parsed into an AttachBean, and the header card is filled
                // from it.
                AttachBean attachBean = BLJsonUtils.fromJson(pageBean.getAttach(), AttachBean.class);

                ShowTextUtils.setStrategyType(binding.tvPloyType, attachBean.getType());
                binding.tvTitle.setText(attachBean.getStrategyName());
                binding.tvRiskGrade.setRiskType(attachBean.getLevelType());
                binding.tvRiskGrade.setRiskType(attachBean.getLevelType());
                // Yield is shown as a percent with two decimals, and its text color comes from
                // UpDownColorHelper using the same value.
                binding.rateYield.setText(NumberUtils.formatPercent2(attachBean.getYield()
                        .doubleValue(), 2, true));
                binding.rateYield.setTextColor(UpDownColorHelper.getInstance()
                        .getValueColor(attachBean.getYield()
                                .floatValue()));
                binding.rateDrawDown.setText(NumberUtils.formatPercent(attachBean.getDrawdown()
                        .doubleValue(), 2));

                // The badge uses the status passed in the intent, not anything in the response.
                showSubscribeStatus(binding.tvSubscribeStatus, subscribeStatus);

                // Tapping the header opens the strategy detail, using the type and id from the
                // same attach data.
                binding.titleGroupArea.setOnClickListener(v -> PloyCommonApiUtils.jumpPloyDetail(attachBean.getType()
                        .intValue(), attachBean.getStrategyId()));
                // The time zone label appears only when there is at least one item, and it is
                // read from the first one.
                if (pageBean.getPageDatas().size() > 0) {
                    String s = pageBean.getPageDatas().get(0).getTimeZone();
                    setTimezone(s);
                }
            }


            // Page 1 replaces the list and any other page is appended; for example a refresh that
            // returns page 1 drops old rows, and a response for page 2 adds to them.
            if (httpStatusBean.page == 1) {
                binding.recycler.setFirstData(pageBean.getPageDatas());
            } else {
                binding.recycler.addMoreData(pageBean.getPageDatas());
            }

        } else {
            // With no error code, the error view is shown only when the list is still empty, so
            // rows already loaded stay visible; the message is shown either way. With an error
            // code, the list view shows its error tip.
            if (httpStatusBean.errorCode == null) {
                if (CollectionUtils.isEmpty(adapter.getDatas())) {
                    binding.netErrorGroup.setVisibility(View.GONE);
                    binding.recycler.showError();
                }
                p2vShowMessage(httpStatusBean.msg);
            } else {
                binding.recycler.showErrorTip(httpStatusBean.errorCode, false, httpStatusBean.msg);
            }
        }
        // Runs after both success and failure so the loading view, the refresh header and the
        // load-more footer all stop.
        p2vHideLoading();
        binding.srlRoot.finishRefresh();
        binding.recycler.finishLoadMore();
    }

    /**
     * Clears the action bar container before building a new bar, so the old bar is not left beside
     * the one with the time zone on the right.
     */
    private void setTimezone(String time) {
        FrameLayout frameLayout = findViewById(R.id.fl_actionbar);
        frameLayout.removeAllViews();
        new ActionBar.Builder(this, frameLayout, LanguageUtil.isTh())
                .setTitle(BLStringUtils.getString(R.string.subscribe_strategy_history_signal))
                .setRightTxt1(time, null).showLine().create();
    }

    /**
     * Status 1 shows an expired badge, 2 to 5 show a subscribed badge, and any other value, such
     * as the default 0, hides the view.
     */
    private void showSubscribeStatus(TextView subscribeView, int subscribeStatus) {
        switch (subscribeStatus) {
            case 1:
                subscribeView.setText(com.evretra.bls.uilib.R.string.vip_strategy_signals_expired);
                subscribeView.setTextColor(BLResUtils.getColor(R.color.font_3));
                subscribeView.setBackgroundResource(R.drawable.vip_bg_shape_expired);
                subscribeView.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                subscribeView.setText(com.evretra.bls.uilib.R.string.vip_strategy_signals_subscribed);
                subscribeView.setTextColor(BLResUtils.getColor(R.color.font_7));
                subscribeView.setBackgroundResource(R.drawable.vip_bg_shape_subscribing);
                subscribeView.setVisibility(View.VISIBLE);
                break;
            default:
                subscribeView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the list error state and a toast with the message.
     */
    @Override
    public void p2vGetHistoryFail(String message) {
        binding.recycler.showError();
        ToastUtil.show(message);
    }

}
