/*
 * Lazy-loading fragment that lists the user's collected videos. It finds the list widget, attaches
 * the adapter and a linear layout, and sends retry, refresh and load-more gestures to the
 * presenter. It implements the view callbacks the presenter uses to fill, extend, empty, show
 * errors on, or delete from the list, and to open a video's detail screen. Data is requested both
 * from the lazy-load hook and on every resume.
 */
package com.evretra.bls.video.collectvideolist.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.collectvideolist.entity.CollectVideoBean;
import com.evretra.bls.video.collectvideolist.interfaces.CollectVideoListMVP;
import com.evretra.bls.video.collectvideolist.presenter.ImpCollectVideoListPresenter;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

/**
 * 描述：课程收藏列表
 */
@SimpleRouterClassRegister(key = "collect_list_video", type = 1)
public class CollectVideoListFragment extends BaseLazyFragment implements CollectVideoListMVP.IView {

    /**
     * Set in bindView; initView reads it, so it must already be assigned when onViewCreated runs.
     */
    BlsDataListView videoList;

    /**
     * Created with this fragment as its view at construction. The same instance is returned from
     * attachPresenter and handed to the adapter, so row clicks and list events reach one
     * presenter.
     */
    private final CollectVideoListMVP.IPresenter iPresenter = new ImpCollectVideoListPresenter(this);
    private CollectVideoListAdapter adapter;

    @Override
    protected void bindView(Object savedInstanceState, View convertView) {

        videoList = convertView.findViewById(R.id.bls_video_list);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_frament_collect_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners are wired once the view hierarchy exists.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again, for example after returning from a
        // video's detail screen.
        initData();
    }

    private void initView() {
        adapter = new CollectVideoListAdapter(getContext(), iPresenter);
        videoList.setAdapter(adapter);

        LinearLayoutManager elasticLayoutManager = new LinearLayoutManager(getContext());
        videoList.setLayoutManager(elasticLayoutManager);
        videoList.initConfig(getContext());
        videoList.getConfig().setShowBottomLimitSize(6);
        videoList.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and pull-to-refresh both restart from the first page; only load-more asks
                // for the next page.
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

        videoList.setEmpty( 0);

    }

    @Override
    protected void onLazyLoad() {
        initData();
    }

    private void initData() {
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowFirstData(List<CollectVideoBean> list) {
        videoList.setFirstData(list);
    }

    @Override
    public void p2vShowAddData(List<CollectVideoBean> list) {
        videoList.addMoreData(list);
    }

    @Override
    public void p2vInitDataError(boolean isLoadAll, String msg) {
        // The message is not shown here; only the isLoadAll flag is passed to the widget.
        videoList.showError(isLoadAll);
    }

    @Override
    public void p2vShowEmpty() {
        videoList.showEmpty();
    }

    @Override
    public void p2vDeleteItem(int position) {
        // The adapter is notified of the removal, then the widget's footer is added again.
        adapter.removeItem(position);
        videoList.addFootView();
    }

    @Override
    public void p2vToVideoDetail(int id) {
        VideoDetailActivity.openSelf(getActivity(), id, 1);
    }

    @Override
    public void p2vShowGetDataError(String msg) {
        // Shows the error text and ends the widget's loading state so it can load again.
        p2vShowMessage(msg);
        videoList.finishLoad();
    }
}
