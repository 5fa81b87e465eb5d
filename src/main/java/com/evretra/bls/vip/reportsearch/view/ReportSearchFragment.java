/*
 * Hosts the report search list as a lazily loaded fragment that a host screen reaches through the
 * router key and drives through IBaseSearch.search. It creates its presenter at construction and
 * builds the adapter and list view in initView. It forwards pull-to-refresh, retry and load-more
 * to the presenter, which calls back the p2v methods to fill the list or show a failure. The first
 * request happens in onLazyLoad; a keyword passed to search before then is only stored, and one
 * passed afterwards starts a fresh search.
 */
package com.evretra.bls.vip.reportsearch.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchMVP;
import com.evretra.bls.vip.reportsearch.presenter.ImpReportSearchPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "REPORT_SEARCH_FRAGMENT_KEY", type = 1)
public class ReportSearchFragment extends BaseLazyFragment implements ReportSearchMVP.IView, IBaseSearch {

    /**
     * Created with this fragment as its view, so the presenter exists before any lifecycle
     * callback; attachPresenter hands it to the base fragment.
     */
    private final ReportSearchMVP.IPresenter iPresenter = new ImpReportSearchPresenter(this);
    private ReportSearchAdapter mAdapter;

    BlsDataListView mDataListView;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        mDataListView = (BlsDataListView) view.findViewById(R.id.data_list_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_report_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mAdapter = new ReportSearchAdapter(iPresenter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataListView.setLayoutManager(linearLayoutManager);
        mDataListView.setAdapter(mAdapter);

        // The list's config is fetched, given a refresh header and a load-more footer, and set
        // back on the list.
        ListDataConfig config = mDataListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(4);
        mDataListView.setConfig(config);

        mDataListView.setListener(new OnListDataViewEventListener() {
            // Retry and pull-to-refresh both reload page one, which the presenter skips while the
            // keyword is empty; load-more asks for the page after the last non-empty one.
            @Override
            public void onRetry() {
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
        mDataListView.setEmpty(2);
    }

    @Override
    public void p2vUpdateFirstList(List<ReportBean> list) {
        mDataListView.setFirstData(list);
    }

    @Override
    public void p2vUpdateMoreList(List<ReportBean> list) {
        mDataListView.addMoreData(list);
    }

    @Override
    public void p2vUpdateNetFailure(boolean isNetError) {
        mDataListView.showError(isNetError);
    }

    @Override
    public void p2vRefreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshData(int position) {
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String message) {
        // Used when rows are already shown, so a failed load only shows the message and ends the
        // list's loading state.
        p2vShowMessage(message);
        mDataListView.finishLoad();
    }

    @Override
    public void p2vShowSeachContent(String searchContent, String[] keys) {
        // The adapter exists only after initView, so keywords reported before the view is created
        // are dropped here.
        if (mAdapter == null) return;
        mAdapter.setSearchContent(searchContent);
        mAdapter.setIkAnalyzeSearchTerms(keys);
    }

    @Override
    protected void onLazyLoad() {
        // Marks the presenter initialized and fetches page one for whatever keyword search has
        // stored so far.
        iPresenter.v2pSearch();
    }

    @Override
    public void search(String content) {
        iPresenter.v2pSetInitData(content);
    }

}
