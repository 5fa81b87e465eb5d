/*
 * Hosts the video search results list and acts as the presenter's view. It binds the list widget,
 * sends refresh, retry and load-more gestures to the presenter, and renders pages, errors,
 * highlight terms and detail navigation when the presenter calls back. The search term arrives
 * through IBaseSearch.search and is forwarded to the presenter. The first real search is started
 * by onLazyLoad, which also marks the presenter initialised, so terms set before that are held
 * until then.
 */
package com.evretra.bls.video.videosearch.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videosearch.entity.VideoSearchBean;
import com.evretra.bls.video.videosearch.interfaces.VideoSearchMVP;
import com.evretra.bls.video.videosearch.presenter.ImpVideoSearchPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

/**
 * 页面：视频搜索主页
 */
@SimpleRouterClassRegister(key = "VIDEO_SEARCH_FRAGMENT_KEY", type = 1)
public class VideoSearchFragment extends BaseLazyFragment implements VideoSearchMVP.IView, IBaseSearch {
    BlsDataListView mDatalistView;
    private VideoSearchListAdapter mAdapter;
    /**
     * Built when the field is initialised, so search() can reach the presenter even before the
     * layout exists.
     */
    private final VideoSearchMVP.IPresenter iPresenter = new ImpVideoSearchPresenter(this);


    @Override
    protected void bindView(Object owner, View view) {
        // initView relies on this field, so the view must be bound before onViewCreated runs
        // initView.
        mDatalistView = view.findViewById(R.id.data_list_view);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_search;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void onLazyLoad() {
        // Sets the presenter's initialised flag and loads page 1 if a term is already stored.
        iPresenter.v2pSearch();
    }

    private void initView() {

        mAdapter = new VideoSearchListAdapter(iPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mDatalistView.setLayoutManager(linearLayoutManager);
        mDatalistView.setAdapter(mAdapter);
        ListDataConfig config = mDatalistView.getConfig();
        config.setHeader(new BlsRefreshHeader(getContext()));
        config.setFooter(new BlsRefreshFooter(p2vGetContext()));
        config.setShowBottomLimitSize(6);

        mDatalistView.setConfig(config);
        mDatalistView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and pull-to-refresh both reload from page 1.
                iPresenter.v2pGetFirst();
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last page that returned items.
                iPresenter.v2pGetNext();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirst();
            }
        });

        // 空数据状态类型
        mDatalistView.setEmpty(2);
    }

    @Override
    public void p2vUpdateFirstList(List<VideoSearchBean> listBeans) {
        // Receives the presenter's own first-page list object.
        mDatalistView.setFirstData(listBeans);
    }

    @Override
    public void p2vUpdateMoreList(List<VideoSearchBean> listBeans) {
        mDatalistView.addMoreData(listBeans);
    }

    @Override
    public void p2vUpdateNetFailure(boolean isFirst) {
        // isFirst is passed through unchanged from the model's error callback.
        mDatalistView.showError(isFirst);
    }

    @Override
    public void p2vShowMessageAndFinishLoad(String errorMessage) {
        // Used when rows are already shown: the message appears and the pending refresh or load
        // ends.
        p2vShowMessage(errorMessage);
        mDatalistView.finishLoad();
    }

    @Override
    public void p2vShowSeachContent(String searchContent, String[] ikAnalyzeSearchTerms) {
        // The adapter exists only after initView, so highlight data that arrives earlier is
        // dropped.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setSearchContent(searchContent);
        mAdapter.setIkAnalyzeSearchTerms(ikAnalyzeSearchTerms);
    }

    @Override
    public void p2vOnOpenDetail(VideoSearchBean bean) {
        // With no host activity, the fragment is detached and the tap is ignored.
        if (getActivity() == null) {
            return;
        }
        VideoDetailActivity.openSelf(getActivity(), bean.getVideoId());
    }

    @Override
    public void search(String content) {
        // The term is stored. It is searched right away only if onLazyLoad has already run.
        iPresenter.v2pSetInitData(content);
    }
}
