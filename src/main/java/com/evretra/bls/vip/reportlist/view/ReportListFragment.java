/*
 * Hosts the report list in a lazily loaded fragment and serves as the presenter's view. The first
 * lazy load shows the loading state and requests page 1, and the list view's retry, refresh and
 * load-more events are routed to the presenter. The adapter and layout manager are created when
 * data first arrives. Every message also closes any running refresh or load-more.
 */
package com.evretra.bls.vip.reportlist.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.reportlist.interfaces.ReportListMVP;
import com.evretra.bls.vip.reportlist.presenter.ImpReportListPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "REPORT_LIST_FRAGMENT", type = 1)
public class ReportListFragment extends BaseLazyFragment implements ReportListMVP.IView {
    BlsDataListView dataListView;

    /**
     * Built with this fragment as its view and handed to the base fragment through
     * attachPresenter.
     */
    private final ReportListMVP.IPresenter iPresenter = new ImpReportListPresenter(this);
    private ReportListAdapter adapter;

    @Override
    protected void bindView(Object o, View inflate) {
        dataListView = inflate.findViewById(R.id.recycle);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_report_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initData() {
        dataListView.showLoading();
        iPresenter.v2pGetData();
    }

    private void initView() {
        // Clearing the adapter makes p2vShowData build a new one and attach it to the list view
        // found for this view.
        adapter = null;
        dataListView.initConfig(p2vGetContext());
        dataListView.getConfig().setAutoShowBottom(true);

        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                initData();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMore();
            }

            @Override
            public void onRefresh() {
                // Refresh skips the loading state that retry shows; both request page 1.
                iPresenter.v2pGetData();
            }
        });
    }

    @Override
    public Bundle p2vGetArgument() {
        // The presenter reads action_tag from these arguments; if they are null, it shows the
        // empty view instead.
        return getArguments();
    }

    @Override
    public void p2vShowEmpty() {
        dataListView.showEmpty();
    }

    @Override
    public void p2vShowError(boolean isNetError) {
        dataListView.showError(isNetError);
    }

    @Override
    public void p2vShowData(List<ReportBean> data, boolean isRefresh) {
        if (adapter == null) {
            adapter = new ReportListAdapter();
            dataListView.setAdapter(adapter);
            dataListView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // isRefresh is true only for page 1, which replaces the list; later pages are appended.
        if (isRefresh) {
            dataListView.setFirstData(data);
        } else {
            dataListView.addMoreData(data);
        }
    }

    @Override
    public void p2vShowMessage(String message) {
        // The presenter also calls this on failure, so both refresh and load-more indicators are
        // stopped, whichever one was running.
        super.p2vShowMessage(message);
        dataListView.finishRefresh();
        dataListView.finishLoadMore();
    }

    @Override
    protected void onLazyLoad() {
        initData();

    }
}
