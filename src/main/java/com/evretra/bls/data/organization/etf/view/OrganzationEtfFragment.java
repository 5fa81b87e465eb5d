/*
 * Shows the ETF table in a fragment. It forwards the serialized OrganzationDataBean argument, or
 * data later passed to changeData, to its presenter, and renders the rows the presenter pushes
 * back. Each first-page update rebuilds the adapter and list configuration for the given mechanism
 * id, and wires the list's refresh, retry and load-more events back to the presenter's page
 * requests. mDatalistView must be bound before any presenter callback arrives, since the p2v
 * methods use it without a null check.
 */
package com.evretra.bls.data.organization.etf.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.cme.view.PositionReportTableContentAdapter;
import com.evretra.bls.data.organization.etf.interfaces.OrganzationEtfMVP;
import com.evretra.bls.data.organization.etf.presenter.ImpOrganzationEtfPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.util.List;

public class OrganzationEtfFragment extends BaseFragment implements OrganzationEtfMVP.IView {
    /**
     * Built when the fragment is constructed, so it exists before any view or argument.
     */
    private final OrganzationEtfMVP.IPresenter iPresenter = new ImpOrganzationEtfPresenter(this);

    BlsDataListView mDatalistView;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        mDatalistView = view.findViewById(R.id.data_list_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_organization_etf;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments nothing is requested until changeData is called.
        if (getArguments() != null) {
            OrganzationDataBean dataBean = (OrganzationDataBean) getArguments().getSerializable("action_tag");
            iPresenter.v2pSetInitData(dataBean);
            iPresenter.v2pInitData();
        }
    }

    private void initView(int mechanismId) {
        // A new adapter and listener are created on every first-page update, so each refresh or
        // data change starts the table afresh.
        PositionReportTableContentAdapter adapter = new PositionReportTableContentAdapter(mechanismId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        mDatalistView.setLayoutManager(layoutManager);
        mDatalistView.setAdapter(adapter);

        ListDataConfig config = mDatalistView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(9);
        config.setAutoEnableRefresh(false);

        mDatalistView.setConfig(config);

        mDatalistView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and refresh both reload page 1. Load-more asks for the page after the
                // presenter's current one.
                iPresenter.v2pGetFirst();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetNext();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirst();
            }
        });
    }

    public void changeData(OrganzationDataBean dataBean) {
        // The null check guards only the loading state; the request is sent even before the view
        // is bound.
        if (mDatalistView != null) {
            mDatalistView.showLoading();
        }
        iPresenter.v2pSetInitData(dataBean);
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vUpdateFirstList(int mechanismId, List<List<String>> data) {
        initView(mechanismId);
        mDatalistView.setFirstData(data);
    }

    @Override
    public void p2vUpdateMoreList(List<List<String>> data) {
        mDatalistView.addMoreData(data);
    }

    @Override
    public void p2vUpdateNetFailure(boolean isNetError) {
        mDatalistView.showError(isNetError);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String message) {
        // Called when rows are already shown, so the existing list stays and only the pending load
        // is ended.
        p2vShowMessage(message);
        mDatalistView.finishLoad();
    }
}
