/*
 * Hosts the list inside a BlsDataListView and serves as the view for the presenter created in its
 * constructor. onCreate hands the presenter the SupportTempBean argument. The lazy load and the
 * retry action request data, and setTab lets the enclosing screen switch the pivot method.
 * Presenter callbacks map onto the list view's loading, error, empty and data states.
 */
package com.evretra.bls.data.market.support.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.SupportListBean;
import com.evretra.bls.data.entity.SupportTempBean;
import com.evretra.bls.data.market.support.list.interfaces.SupportingResistanceListMVP;
import com.evretra.bls.data.market.support.list.presenter.ImpSupportingResistanceListPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.util.List;

public class SupportingResistanceListFragment extends BaseLazyFragment implements SupportingResistanceListMVP.IView {
    private final SupportingResistanceListMVP.IPresenter iPresenter;
    BlsDataListView mDatalistView;

    private SupportingResistanceListAdapter mAdapter;

    public SupportingResistanceListFragment() {
        // Built in the constructor so the presenter exists before onCreate passes it the
        // arguments.
        iPresenter = new ImpSupportingResistanceListPresenter(this);
    }

    @Override
    protected void bindView(Object bindedData, View contentView) {
        mDatalistView = contentView.findViewById(R.id.data_list_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_support_resistance_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a SupportTempBean under "action_tag"; it is handed over here so
        // v2pInitData and v2pSetTab have the time and tab they read.
        iPresenter.v2pSetInitData((SupportTempBean) getArguments().getSerializable("action_tag"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mAdapter = new SupportingResistanceListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mDatalistView.setLayoutManager(layoutManager);
        mDatalistView.setAdapter(mAdapter);

        ListDataConfig config = mDatalistView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        // Automatic refresh and load-more are switched off; data reloads only through retry, lazy
        // load or a tab change.
        config.setAutoEnableRefresh(false);
        config.setAutoEnableLoadMore(false);
        config.setAutoShowBottom(false);
        mDatalistView.setConfig(config);

        mDatalistView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry repeats the initial fetch with the stored time.
                iPresenter.v2pInitData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }

        });


    }

    @Override
    protected void onLazyLoad() {
        iPresenter.v2pInitData();
    }


    @Override
    public void p2vShowError(boolean netError) {
        mDatalistView.showError(netError);
    }

    @Override
    public void p2vShowEmpty() {
        mDatalistView.showEmpty();
    }


    @Override
    public void p2vShowData(int maxLenth, List<SupportListBean> datas) {
        // The length goes to the adapter before setFirstData, so rows bound from the new data see
        // it.
        mAdapter.setMaxLenth(maxLenth);
        mDatalistView.setFirstData(datas);
    }

    /**
     * The argument is the tab index: 0 to 3 pick Standard, Fibonacci, DeMark and Camarilla, and
     * any other value picks Woodie.
     */
    public void setTab(int forex) {
        iPresenter.v2pSetTab(forex);
    }

    @Override
    public void p2vShowLoading() {
        mDatalistView.showLoading();
    }
}
