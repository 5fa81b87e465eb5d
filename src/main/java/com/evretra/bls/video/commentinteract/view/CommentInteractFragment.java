/*
 * Fragment reachable through the router key "mine_comment_interact" that lists comment
 * interactions and acts as the view half of an MVP pair. The presenter is created with this
 * fragment and does all loading. Results come back as p2vShowData for the first page, p2vShowMore
 * for later pages, and p2vShowError and p2vLoadFinish for status. The first page is requested on
 * each resume until one has been shown. Pull-to-refresh and retry request it again, and load-more
 * asks for the next page.
 */
package com.evretra.bls.video.commentinteract.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.commentinteract.interfaces.CommentInteractMVP;
import com.evretra.bls.video.commentinteract.presenter.ImpCommentInteractPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "mine_comment_interact", type = 1)
public class CommentInteractFragment extends BaseFragment implements CommentInteractMVP.IView {

    BlsDataListView dataListView;
    /**
     * Built in the field initializer, before any view exists. attachPresenter hands this same
     * instance to the base class.
     */
    private final CommentInteractMVP.IPresenter iPresenter = new ImpCommentInteractPresenter(this);
    private CommentInteractAdapter adapter;
    /**
     * Set only once a first page has been shown, so a failed or still-pending first load is
     * requested again on the next onResume.
     */
    boolean hasLoadData = false;

    @Override
    protected void bindView(Object target, View rootView) {
        dataListView = rootView.findViewById(R.id.bls_list);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_comment_interact;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once data is shown, coming back to the screen does not reload it. Only refresh or retry
        // do.
        if (!hasLoadData) iPresenter.v2pGetFirstDataList();
    }

    private void initView() {
        // The layout manager and config are set before any adapter exists. The adapter is attached
        // later, in p2vShowData.
        dataListView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataListView.initConfig(getContext());
        dataListView.setListener(new OnListDataViewEventListener() {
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
    }

    @Override
    public void p2vShowError(boolean isNetError) {
        dataListView.showError(isNetError);
    }

    @Override
    public void p2vShowData(List<MessageCommentBean> dataBeanList) {
        // The adapter is created and attached only on the first page. Later refreshes replace its
        // data through setFirstData and reuse the same adapter.
        if (adapter == null) {
            adapter = new CommentInteractAdapter(iPresenter, getContext());
            dataListView.setAdapter(adapter);
        }
        dataListView.setFirstData(dataBeanList);
        hasLoadData = true;
    }

    @Override
    public void p2vShowMore(List<MessageCommentBean> dataBeanList) {
        dataListView.addMoreData(dataBeanList);
    }

    @Override
    public void p2vLoadFinish() {
        dataListView.finishLoad();
    }

    @Override
    public void onDestroy() {
        // The presenter is told the screen is closing before the base class tears the fragment
        // down.
        iPresenter.v2pCloseFragment();
        super.onDestroy();
    }
}
