/*
 * Shows the bank-rate list and acts as the view in BankrateMVP. It creates its presenter at
 * construction and sets up the list widget once its view exists. It asks for data only when the
 * lazy-loading base calls onLazyLoad, and pull-to-refresh and retry send the same request again.
 * Each presenter callback maps onto one BlsDataListView state, and a tapped row opens
 * BankRateDetailActivity with the bank's id and name.
 */
package com.evretra.bls.data.bankrate.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.data.bankrate.bankratedetail.main.view.BankRateDetailActivity;
import com.evretra.bls.data.bankrate.main.interfaces.BankrateMVP;
import com.evretra.bls.data.bankrate.main.presenter.ImpBankRatePresenter;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.util.List;
import java.util.Objects;

public class BankRateFragment extends BaseLazyFragment implements BankrateMVP.IView {


    private Context context;
    private final BankrateMVP.IPresenter iPresenter;
    BlsDataListView dataListView;

    {
        // The presenter is created in an instance initializer, so the final field is set whatever
        // constructor runs.
        iPresenter = new ImpBankRatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_bank_rate;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object object, View rootView) {
        // Finds the list widget that initView and every p2v method use.
        dataListView = (BlsDataListView) rootView.findViewById(R.id.blv_macro_bank_rate_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        initView();
    }


    private void initData() {
        iPresenter.v2pGetFirstDataList();
    }

    private void initView() {
        // The adapter gets the presenter directly, so row taps reach v2pOnClickItem without
        // passing through this fragment.
        final MacroBankRateListAdapter adapter = new MacroBankRateListAdapter(iPresenter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataListView.setLayoutManager(manager);
        dataListView.setAdapter(adapter);
        //设置刷新相关的配置
        ListDataConfig listDataConfig = dataListView.getConfig();
        listDataConfig.setHeader(new BlsRefreshHeader(getContext()));
        listDataConfig.setFooter(new BlsRefreshFooter(context));
        // Auto-bottom and load-more are switched off, since the whole list comes in one request
        // and onLoadMore does nothing.
        listDataConfig.setAutoShowBottom(false);
        listDataConfig.setAutoEnableLoadMore(false);
        dataListView.setConfig(listDataConfig);
        //设置刷新事件
        dataListView.setListener(new OnListDataViewEventListener() {

            @Override
            public void onRefresh() {
                // A refresh reloads the whole list, and on success the presenter replaces its
                // cached copy.
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onRetry() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {
                //没有加载更多
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // The first request is made here rather than in onViewCreated, so data loads only when the
        // lazy base triggers it.
        initData();
    }

    @Override
    public void p2vShowDatas(List<BankRateDataBean> dataList) {
        dataListView.setFirstData(dataList);
    }

    @Override
    public void p2vToDetail(BankRateDataBean bean) {
        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // click arrives.
        BankRateDetailActivity.openSelf(Objects.requireNonNull(getActivity()), bean.getBankId(), bean.getBankName());
    }

    @Override
    public void p2vShowNoNet(boolean isNetError) {
        // Passes on unchanged the flag that the model received in onError.
        dataListView.showError(isNetError);
    }

    @Override
    public void p2vLoadFinish() {
        dataListView.finishLoad();
    }

    @Override
    public void p2vShowEmpty() {
        dataListView.showEmpty();
    }
}
