/*
 * Shows column search results in a paged, refreshable list and drives the search presenter. A
 * keyword passed to search is stored and, once the list view exists, sent to the presenter with
 * the page reset to 1. If the keyword comes earlier, initView runs the search after building the
 * view. Refresh resets the page and load-more raises it, and each reply is either shown as a first
 * page or appended, depending on its page number.
 */
package com.evretra.bls.news.column.columnsearch.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnlist.view.ColumnListAdapter;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnsearch.interfaces.ColumnSearchMVP;
import com.evretra.bls.news.column.columnsearch.presenter.ImpColumnSearchPresenter;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "NEWS_COLUMN_SEARCH_FRAGMENT_KEY", type = 1)
public class ColumnSearchFragment extends BaseLazyFragment implements ColumnSearchMVP.IView, IBaseSearch {
    /**
     * The casts below that set pageNum rely on this field being an ImpColumnSearchPresenter.
     */
    private final ColumnSearchMVP.IPresenter iPresenter = new ImpColumnSearchPresenter(this);
    private ColumnListAdapter mAdapter;
    private BlsDataListView mRecycler;
    private String searchStr = "";

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uilib_common_list_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycler = view.findViewById(R.id.recycle);
        initView();
    }

    private void initView() {
        mRecycler.setDefaultFootHeader();
        mAdapter = new ColumnListAdapter(iPresenter, true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                initData();
            }

            @Override
            public void onLoadMore() {
                ((ImpColumnSearchPresenter) iPresenter).pageNum++;
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                ((ImpColumnSearchPresenter) iPresenter).pageNum = 1;
                initData();
            }
        });
        mRecycler.setEmpty(2);
        // Handles a search call that arrived before onViewCreated, while mRecycler was still null.
        if (!TextUtils.isEmpty(searchStr)) {
            doSearch();
        }
    }

    private void initData() {
        iPresenter.v2pGetData();
    }

    @Override
    public void p2vPreLoad(boolean isPreLoad, CoverImage coverImage) {

    }

    @Override
    public void p2vShowData(HttpStatusBean httpStatus, List<ColumnBaseBean> data) {
        if (httpStatus.isSuccess) {
            // Page 1 replaces the list, while later pages append and only they can mark the end of
            // the results. For example, a reply for page 2 of 2 appends its rows and then stops
            // further load-more.
            if (httpStatus.page == 1) {
                mRecycler.setFirstData(data);
            } else {
                mRecycler.addMoreData(data);
                // noMoreData is a Boolean that may be null, so it is tested before unboxing.
                if (httpStatus.noMoreData != null && httpStatus.noMoreData) {
                    mRecycler.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            p2vShowMessage(httpStatus.msg);
            // Any exception from showing the error state is caught and printed rather than thrown.
            try {
                mRecycler.showError(httpStatus.isServerError);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void p2vUnfollowSuccess(int position) {
        // The server took the follow or unfollow of this row: it flips.
        if (position >= 0 && position < mAdapter.getDatas().size()) {
            ColumnBaseBean bean = (ColumnBaseBean) mAdapter.getDatas().get(position);
            bean.setSubscriptionStatus(bean.isSubScribe() ? 0 : 1);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onLazyLoad() {
        initData();
    }

    @Override
    public void search(String s) {
        searchStr = s;
        if (mRecycler != null) {
            doSearch();
        }
    }

    /**
     * The key and page 1 must be on the presenter before v2pGetData builds the request from them.
     */
    private void doSearch() {
        mAdapter.setSearchContent(searchStr);
        iPresenter.m2pSetSearchKey(searchStr);
        ((ImpColumnSearchPresenter) iPresenter).pageNum = 1;
        iPresenter.v2pGetData();
    }
}
