/*
 * Shows one followed-column list, either topics or authors, and acts as the view end of the follow
 * presenter. The list type travels in the fragment arguments, is read in bindView and is passed to
 * the presenter. Each onResume, retry or pull-to-refresh refetches the whole list, and the result
 * arrives in p2vShowData. p2vUnfollowSuccess removes a row by position, posts a FollowStatusEvent
 * for it and shows the empty state once no rows are left.
 */
package com.evretra.bls.news.column.columnfollow.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.column.columnfollow.interfaces.ColumnFollowMVP;
import com.evretra.bls.news.column.columnfollow.presenter.ImpColumnFollowPresenter;
import com.evretra.bls.news.column.columnist.FollowStatusEvent;
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.CoverImage;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

@SimpleRouterClassRegister(key = "NEWS_FRAGMENT_FOLLOW_LIST",type = 1)
public class ColumnFollowListFragment extends BaseLazyFragment implements ColumnFollowMVP.IView {

    private final ColumnFollowMVP.IPresenter iPresenter;
    private ColumnFollowListAdapter adapter;
    private int listType;
    private BlsDataListView mRecycler;

    /**
     * The no-argument constructor is the one the system uses to recreate the fragment; the type
     * comes back from the arguments in bindView, before the first v2pGetData.
     */
    public ColumnFollowListFragment() {
        iPresenter = new ImpColumnFollowPresenter(this);
    }

    /**
     * Chains to the no-argument constructor so the presenter exists, then stores the type under
     * "listType" in the arguments, where it survives recreation.
     */
    public ColumnFollowListFragment(int type) {
        this();
        Bundle args = new Bundle();
        args.putInt("listType", type);
        setArguments(args);
    }

    @Override
    protected void bindView(Object bundle, View rootView) {
        mRecycler = rootView.findViewById(R.id.recycle);
        // Without arguments, listType stays 0 and the presenter's type is not set here.
        if (getArguments() != null) {
            listType = getArguments().getInt("listType");
            iPresenter.m2pSetColumnType(listType);
        }
    }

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
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list when the user comes back, for example after
        // opening a column.
        initData();

    }

    private void initData() {
        iPresenter.v2pGetData();

    }

    private void initView() {
        mRecycler.setDefaultFootHeader();
        adapter = new ColumnFollowListAdapter(iPresenter);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter);
        mRecycler.initConfig(getContext());
        // Load-more is off and onLoadMore is empty: the list arrives in one request, so refresh
        // and retry both reload it from the start.
        mRecycler.getConfig().setAutoEnableLoadMore(false);
        mRecycler.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // listType must already be set by bindView; 1 gets the topic empty state, which opens the
        // column list, and any other value, 0 included, gets the author one, which opens the
        // columnist page.
        if (listType == 1) {
            mRecycler.setEmpty(R.drawable.uilib_ic_state_empty, BLResUtils.getString(R.string.column_no_attention_topic_yet), BLResUtils.getString(R.string.column_to_pay_attention));
            mRecycler.setEmptyTogoListener(() -> PageJumpUtil.startColumnList(1));
        } else {
            mRecycler.setEmpty(R.drawable.uilib_ic_state_empty, BLResUtils.getString(R.string.column_no_attention_author_yet), BLResUtils.getString(R.string.column_to_pay_attention));
            mRecycler.setEmptyTogoListener(() -> PageJumpUtil.startColumnist());
        }
    }


    @Override
    public void p2vPreLoad(boolean isPreload, CoverImage coverImage) {

    }

    @Override
    public void p2vShowData(HttpStatusBean bean, List<ColumnBaseBean> list) {
        if (bean.isSuccess) {
            mRecycler.setFirstData(list);
        } else {
            // On failure, the error state, the empty state and the message are all shown.
            mRecycler.showError(bean.isServerError);
            mRecycler.showEmpty();
            p2vShowMessage(bean.msg);
        }
    }

    @Override
    public void p2vUnfollowSuccess(int position) {
        // A position outside the current rows, for example 3 in a list of 3, is ignored instead of
        // throwing on get.
        if (position >= 0 && position < mRecycler.getAdapter().getItemCount()) {
            ColumnBaseBean bean = (ColumnBaseBean) mRecycler.getAdapter().getDatas().get(position);
            // The event carries the flipped status, the same mapping as the adapter's request:
            // subscribed gives 0 and unsubscribed gives 1.
            EventBusUtil.post(new FollowStatusEvent(bean.getId(), bean.isSubScribe() ? 0 : 1));
            mRecycler.getAdapter().notifyItemRemoved(position);
            mRecycler.getAdapter().getDatas().remove(position);
            // The full rebind after removal refreshes the position each remaining row captured for
            // its follow button; removing row 1 of 3 makes the old row 2 report position 1.
            mRecycler.getAdapter().notifyDataSetChanged();
            if (mRecycler.getAdapter().getDatas().size() == 0) {
                mRecycler.showEmpty();
            }
        }
    }

    @Override
    protected void onLazyLoad() {

    }
}
