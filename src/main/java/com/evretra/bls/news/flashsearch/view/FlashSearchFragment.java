/*
 * Shows flash-news search results in a lazily loaded list fragment whose presenter is created with
 * the fragment itself as the view. The base class inflates the layout and calls bindView, then
 * onViewCreated builds the adapter and list configuration, and onLazyLoad starts the search. The
 * host passes the query through search(), which hands it to the presenter. The presenter pushes
 * results back through the p2v methods: the first page replaces the list, later pages are
 * appended, and failures show an error state. The adapter shares the same presenter, so row share
 * clicks reach it too.
 */
package com.evretra.bls.news.flashsearch.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.flashsearch.interfaces.FlashSearchMVP;
import com.evretra.bls.news.flashsearch.presenter.ImpFlashSearchPresenter;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

/**
 * 快讯搜索列表fragment
 */
@SimpleRouterClassRegister(key = "FLASH_SEARCH_FRAGMENT_KEY", type = 1)
public class FlashSearchFragment extends BaseLazyFragment implements FlashSearchMVP.IView , IBaseSearch {
    /**
     * Created when the field is initialised, so it exists before any lifecycle callback runs;
     * attachPresenter returns this same instance to the base class.
     */
    private final FlashSearchMVP.IPresenter iPresenter = new ImpFlashSearchPresenter(this);

    BlsDataListView mDataListView;
    private FlashSearchListAdapter mAdapter;

    @Override
    protected void bindView(Object target, View view) {
        // initView uses mDataListView without a null check, so this lookup must already have run
        // when onViewCreated is called.
        mDataListView = view.findViewById(R.id.data_list_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void onLazyLoad() {
        // The search starts only when the base class fires the lazy load, not when the view is
        // created.
        iPresenter.v2pSearch();
    }

    private void initView() {

        // The adapter gets the presenter so that rows can send share clicks straight to it.
        mAdapter = new FlashSearchListAdapter(iPresenter);
        //初始化列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataListView.setLayoutManager(linearLayoutManager);
        mDataListView.setAdapter(mAdapter);

        ListDataConfig dataConfig = mDataListView.getConfig();
        dataConfig.setHeader(new BlsRefreshHeader(getContext()));
        dataConfig.setFooter(new BlsRefreshFooter(p2vGetContext()));
        dataConfig.setShowBottomLimitSize(4);
        mDataListView.setConfig(dataConfig);
        // Retry and pull-to-refresh both reload the first page, and load-more asks for the next
        // one; results come back through p2vUpdateFirstList and p2vUpdateMoreList.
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
    public void p2vUpdateFirstList(@NonNull List<FlashBean> dataList) {
        // Replaces whatever the list held, unlike addMoreData below, which appends a further page.
        mDataListView.setFirstData(dataList);
    }

    @Override
    public void p2vUpdateMoreList(@NonNull List<FlashBean> dataList) {
        mDataListView.addMoreData(dataList);
    }

    @Override
    public void p2vRefreshData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshData(int position) {
        // Rebinds one row with payload 1 instead of redrawing the whole list.
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void p2vUpdateNetFailure(boolean hasData) {
        mDataListView.showError(hasData);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(@Nullable String message) {
        p2vShowMessage(message);
        mDataListView.finishLoad();
    }

    @Override
    public void p2vShowSearchContent(String searchContent, String[] ikAnalyzeSearchTerms) {
        // The adapter exists only after initView, so terms that arrive earlier are dropped rather
        // than throwing.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSearchContent(searchContent);
        mAdapter.setIkAnalyzeSearchTerms(ikAnalyzeSearchTerms);

    }

    @Override
    public void p2vOpenNewsShare(FlashBean bean) {
        // A detached fragment has no context, and without one the share screen cannot be opened.
        if (getContext() == null) {
            return;
        }
        FlashShareActivity.openSelf( getContext(),bean, false);
    }

    @Override
    public void search(String searchContent) {
        // Only stores the query in the presenter; the results arrive later through the p2v
        // callbacks.
        iPresenter.v2pSetInitData(searchContent);
    }
}
