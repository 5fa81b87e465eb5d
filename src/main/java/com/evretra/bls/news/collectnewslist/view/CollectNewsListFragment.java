/*
 * Hosts the collected-news list, connecting a BlsDataListView to CollectNewsListAdapter and to a
 * presenter created with this fragment as its view. onResume and onLazyLoad ask the presenter for
 * initial data, and retry and refresh ask for the first page while load-more asks for the next
 * one. The presenter answers through the p2v methods, which set or append rows, show error or
 * empty states, or remove an item. initView uses newsList, so bindView must have set it before
 * onViewCreated runs.
 */
package com.evretra.bls.news.collectnewslist.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.collectnewslist.entity.NewsCollectBean;
import com.evretra.bls.news.collectnewslist.interfaces.CollectNewsListMVP;
import com.evretra.bls.news.collectnewslist.presenter.ImpCollectNewsListPresenter;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

/**
 * 收藏的快讯/资讯fragment
 */
@SimpleRouterClassRegister(key = "collect_list_news", type = 1)
public class CollectNewsListFragment extends BaseLazyFragment implements CollectNewsListMVP.IView {
    BlsDataListView newsList;

    /**
     * 适配器
     */
    private CollectNewsListAdapter adapter;

    /**
     * 控制器
     */
    private final CollectNewsListMVP.IPresenter iPresenter;

    {
        // Building the presenter in the instance initializer means it exists, already holding this
        // view, before attachPresenter returns it.
        iPresenter = new ImpCollectNewsListPresenter(this);
    }

    @Override
    protected void bindView(Object savedInstanceState, View rootView) {
        newsList = rootView.findViewById(R.id.blv_news_list);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_collect_news;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for initial data again, separately from the onLazyLoad request.
        initData();
    }

    private void initData() {
        iPresenter.v2pInitData();
    }

    private void initView() {
        adapter = new CollectNewsListAdapter(iPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        newsList.setLayoutManager(layoutManager);
        newsList.setAdapter(adapter);
        newsList.initConfig(getContext());
        // Retry and pull-to-refresh both reload the first page, and only load-more asks the
        // presenter for the next page.
        newsList.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMoreDataList();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }
        });
        newsList.setEmpty(0);
    }

    @Override
    protected void onLazyLoad() {
        initData();
    }

    @Override
    public void p2vShowFirstData(List<NewsCollectBean> firstData) {
        newsList.setFirstData(firstData);
    }

    @Override
    public void p2vShowAddData(List<NewsCollectBean> moreData) {
        newsList.addMoreData(moreData);
    }

    @Override
    public void p2vInitDataError(boolean hasNetWork) {
        newsList.showError(hasNetWork);
    }

    @Override
    public void p2vShowEmpty() {
        newsList.showEmpty();
    }

    @Override
    public void p2vDeleteItem(int index) {
        // The adapter only sends removal notices, so the footer is added again after the list
        // changes.
        adapter.removeItem(index);
        newsList.addFootView();
    }

    @Override
    public void p2vToNewsShare(MarketNewsBean newsBean) {
        PageJumpUtil.startNewsShare(newsBean);
    }

    @Override
    public void p2vShowGetDataError(String message) {
        // The message is shown first, then finishLoad ends the list's current loading state after
        // the failed request.
        p2vShowMessage(message);
        newsList.finishLoad();
    }
}
