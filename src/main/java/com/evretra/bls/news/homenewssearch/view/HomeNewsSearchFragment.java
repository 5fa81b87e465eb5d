/*
 * Fragment that shows search results in a refreshable list and forwards search requests to its
 * presenter. The host passes a keyword through search(), which reads the analyst flag from the
 * arguments; the first lazy load runs the initial search, and refresh, retry and load-more map to
 * first or next page requests. Presenter callbacks feed the list view and adapter.
 */
package com.evretra.bls.news.homenewssearch.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.homenewssearch.interfaces.HomeNewsSearchMVP;
import com.evretra.bls.news.homenewssearch.presenter.ImpHomeNewsSearchPresenter;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(type = 1, key = "HOME_NEWS_SEARCH_FRAGMENT_KEY")
public class HomeNewsSearchFragment extends BaseLazyFragment implements HomeNewsSearchMVP.IView, IBaseSearch {
    BlsDataListView mDataListView;

    /**
     * Built at construction with this fragment as its view, so it exists before search() or
     * onLazyLoad can call it.
     */
    private final HomeNewsSearchMVP.IPresenter iPresenter = new ImpHomeNewsSearchPresenter(this);
    private HomeNewsSearchAdapter mAdapter;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_home_news_search;
    }

    @Override
    protected void bindView(Object o, View view) {
        mDataListView = view.findViewById(R.id.data_list_view);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initView needs mDataListView from bindView to be set, and it creates the adapter that
        // p2vShowSearchContent checks for null.
        initView();
    }

    private void initView() {
        mAdapter = new HomeNewsSearchAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataListView.setLayoutManager(layoutManager);
        mDataListView.setAdapter(mAdapter);
        ListDataConfig config = mDataListView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(6);
        mDataListView.setConfig(config);

        // Retry and refresh both restart the search at page 1 and load-more asks for the page
        // after the last one received; a missing keyword makes the first two send nothing.
        mDataListView.setListener(new OnListDataViewEventListener() {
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
    public void p2vUpdateFirstList(List<MarketNewsBean> list) {
        mDataListView.setFirstData(list);
    }

    @Override
    public void p2vUpdateMoreList(List<MarketNewsBean> list) {
        mDataListView.addMoreData(list);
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
    public void p2vUpdateNetFailure(boolean isNetFailure) {
        mDataListView.showError(isNetFailure);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String message) {
        p2vShowMessage(message);
        mDataListView.finishLoad();
    }

    @Override
    public void p2vShowSearchContent(String content, String[] searchWords) {
        // Before initView has built the adapter the terms are dropped.
        if (mAdapter == null)
            return;
        mAdapter.setSearchContent(content);
        mAdapter.setIkAnalyzeSearchTerms(searchWords);
    }

    @Override
    protected void onLazyLoad() {
        // The first lazy load marks the presenter as started and searches with whatever keyword
        // search() stored earlier.
        iPresenter.v2pSearch();
    }

    @Override
    public void search(String searchContent) {
        // The analyst mode comes from the boolean argument action_data, false when missing or when
        // there are no arguments; before the first lazy load the presenter only stores the values.
        if (getArguments() != null) {
            boolean analyst = getArguments().getBoolean("action_data", false);
            iPresenter.v2pSetInitData(analyst, searchContent);
        } else {
            iPresenter.v2pSetInitData(false, searchContent);
        }
    }
}
