/*
 * Hosts the column list screen, where the intent's "action_tag" extra picks authors (2) or topics
 * (any other value, default 1) for both the title and the requests. The activity drives paging by
 * writing the presenter's pageIndex before each v2pGetData call. It then renders results in
 * p2vShowData, where page 1 replaces the list and later pages append. Follow replies come back
 * through p2vUnfollowSuccess, which flips the stored bean and redraws only that row.
 */
package com.evretra.bls.news.column.columnlist.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP;
import com.evretra.bls.news.column.columnlist.presenter.ImpColumnListPresenter;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

@SimpleRouterClassRegister(
        key = "NEWS_COLUMN_LIST_ACTIVITY",
        type = 0
)
public class TopicListActivity extends BaseActivity implements ColumnListMVP.IView {

    private final ImpColumnListPresenter iPresenter = new ImpColumnListPresenter(this);
    private BlsDataListView mRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.uilib_common_list_activity;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listType must be set before initView, which uses it for the title, and before initData
        // issues the first request.
        iPresenter.listType = getIntent().getIntExtra("action_tag", 1);
        initView();
        initData();
    }

    private void initView() {
        mRecycle = findViewById(R.id.recycle);
        mRecycle.setDefaultFootHeader();
        ColumnListAdapter mAdapter = new ColumnListAdapter(iPresenter);

        //标题
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(iPresenter.listType == 2 ? BLStringUtils.getString(R.string.web_opinion_authorList) :
                        BLStringUtils.getString(R.string.web_opinion_allTopic))
                .create();

        //列表
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRecycle.setAdapter(mAdapter);
        mRecycle.setEnableLoadMore(true);
        mRecycle.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry repeats the request for the current pageIndex, so a failed load-more page
                // is asked for again.
                iPresenter.v2pGetData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so a failed page keeps the raised index, which
                // onRetry reuses.
                iPresenter.pageIndex++;
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.pageIndex = 1;
                // Re-enabled on refresh, since p2vShowData marks the end of data when the last
                // page arrives.
                mRecycle.setEnableLoadMore(true);
                iPresenter.v2pGetData();
            }
        });
    }

    private void initData() {
        iPresenter.v2pGetData();
    }

    @Override
    public void p2vShowData(HttpStatusBean httpStatusBean, List<ColumnBaseBean> list) {
        if (httpStatusBean.isSuccess) {
            // page is the index the model requested, so page 1 (first load, refresh, or retry at
            // page 1) replaces the list and page 2 onward appends.
            if (httpStatusBean.page > 1) {
                mRecycle.addMoreData(list);
            } else {
                mRecycle.setFirstData(list);
            }
            // noMoreData is a Boolean, checked for null before unboxing, which would otherwise
            // throw.
            if (httpStatusBean.noMoreData != null && httpStatusBean.noMoreData) {
                mRecycle.finishLoadMoreWithNoMoreData();
            }
        } else {
            mRecycle.showError(httpStatusBean.isServerError);
            p2vShowMessage(httpStatusBean.msg);
        }
    }

    @Override
    public void p2vPreLoad(boolean isAnalyst, CoverImage bgImage) {

    }

    @Override
    public void p2vUnfollowSuccess(int position) {
        // The server took the follow or unfollow of this row: it flips.
        if (position >= 0 && position < mRecycle.getAdapter().getDatas().size()) {
            ColumnBaseBean bean = (ColumnBaseBean) mRecycle.getAdapter().getDatas().get(position);
            // The bean is changed in place, so the adapter's next bind of this row draws the new
            // button state; the range check drops positions that a refresh left out of the list.
            bean.setSubscriptionStatus(bean.isSubScribe() ? 0 : 1);
            mRecycle.getAdapter().notifyItemChanged(position);
        }
    }
}
