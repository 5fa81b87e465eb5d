/*
 * MVP contract for a paged video list: the presenter asks the model for a page, the model reports
 * success or failure back, and the presenter drives the view.
 */
package com.evretra.bls.video.videolist.list.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.bls.video.videomain.interfaces.VideoCallbackIPresenter;

import java.util.List;

public interface VideoListMVP {
    interface IView extends IBaseView {
        /**
         * 获取列表类型
         */
        int p2vGetVideoType();

        void p2vShowFirstData(List<VideoBean> videoBeanList);

        void p2vShowAddData(List<VideoBean> videoBeanList);

        void p2vShowGetDataError(String msg);

        /**
         * isAdd tells the view whether the failed request was for an added page.
         */
        void p2vInitDataError(boolean isAdd);

    }

    interface IModel extends IBaseModel {

        /**
         * Requests one page of videos of the given type.
         */
        void p2mGetVideoData(int type, int currentPage, int pageSize);
    }

    interface IPresenter extends VideoCallbackIPresenter {

        void v2pGetFirstData();

        void v2pGetMoreData();

        void m2pGetDataFail(boolean isAdd, String msg);

        void m2pGetDataSuccess(List<VideoBean> videoBeanList);

    }
}
