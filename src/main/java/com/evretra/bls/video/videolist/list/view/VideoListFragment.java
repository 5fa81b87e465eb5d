/*
 * Shows one type's videos in a BlsDataListView and serves as the view for the list presenter. The
 * first request is deferred to onLazyLoad, which shows a loading state. Refresh and retry restart
 * from page 1, and reaching the end asks for the next page. Presenter callbacks replace the list,
 * append to it or show an error, and the video type comes from the "action_tag" argument.
 */
package com.evretra.bls.video.videolist.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videolist.list.interfaces.VideoListMVP;
import com.evretra.bls.video.videolist.list.presenter.ImpVideoListPresenter;
import com.evretra.bls.video.videomain.entity.VideoBean;

import java.util.List;

public class VideoListFragment extends BaseLazyFragment implements VideoListMVP.IView {


    /**
     * Created with the fragment itself, so the presenter can call back into these p2v methods.
     */
    private final VideoListMVP.IPresenter iPresenter = new ImpVideoListPresenter(this);
    BlsDataListView dataListView;

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_video_list;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object object, View view) {
        dataListView = view.findViewById(R.id.bls_list_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        dataListView.setLayoutManager(manager);
        VideoListAdapter adapter = new VideoListAdapter(getContext(), iPresenter);
        dataListView.setAdapter(adapter);
        dataListView.initConfig(getContext());

        dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMoreData();
            }

            @Override
            public void onRetry() {
                // Retry and refresh both restart at page 1, which replaces the list on success.
                iPresenter.v2pGetFirstData();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        dataListView.showLoading();
        iPresenter.v2pGetFirstData();

    }

    @Override
    public void p2vShowFirstData(List<VideoBean> data) {
        // Used only for page 1, replacing whatever the list showed before.
        dataListView.setFirstData(data);
    }

    @Override
    public void p2vShowAddData(List<VideoBean> data) {
        dataListView.addMoreData(data);
    }

    @Override
    public void p2vInitDataError(boolean treyAgain) {
        // Used only before any successful load, so the list shows an error state with or without a
        // retry option.
        dataListView.showError(treyAgain);
    }

    @Override
    public void p2vShowGetDataError(String error) {

        // Used for failures after the first success: the loaded list is kept and the error arrives
        // as a message.
        dataListView.finishLoad();
        p2vShowMessage(error);
    }

    @Override
    public int p2vGetVideoType() {

        // Returns -1 when the argument is absent; the presenter then requests type -1 and reads
        // this again on the next first load, because -1 is its not-yet-read marker.
        return getArguments().getInt("action_tag", -1);

    }
}
