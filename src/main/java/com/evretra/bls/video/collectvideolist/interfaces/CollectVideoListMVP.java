/*
 * Declares the model, view and presenter contracts for the collected-video list. Method prefixes
 * give the direction of each call: v2p runs from view to presenter, p2m from presenter to model,
 * m2p from model back to presenter, and p2v from presenter to view.
 */
package com.evretra.bls.video.collectvideolist.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.video.collectvideolist.entity.CollectVideoBean;
import com.evretra.bls.video.videomain.interfaces.VideoCallbackIPresenter;

import java.util.List;

public interface CollectVideoListMVP {
    interface IModel extends IBaseModel {
        void p2mGetDetailList(int mPageIndex, int pageSize);

        void p2mCancelCollect(String id);
    }

    interface IView extends IBaseView {
        void p2vShowAddData(List<CollectVideoBean> pageDatas);

        void p2vShowFirstData(List<CollectVideoBean> collectVideoBeanList);

        void p2vShowEmpty();

        void p2vToVideoDetail(int videoId);

        void p2vDeleteItem(int clickItemId);

        /**
         * Used until the first load succeeds; p2vShowGetDataError takes failures after that.
         */
        void p2vInitDataError(boolean noNetwork, String msg);

        void p2vShowGetDataError(String msg);
    }

    interface IPresenter extends VideoCallbackIPresenter {

        void v2pGetFirstDataList();

        void v2pGetMoreDataList();

        void m2pGetDataSuccess(PageByIndexReturnBean<CollectVideoBean> collectVideoReturnBean);

        void m2pGetDataFailed(boolean noNetwork, String msg);

        void m2pDeleteSuccess();

        void m2pDeleteFailure(String msg);

        void v2pInitData();
    }
}
