/*
 * Defines the three contracts of the video summary screen: a view that renders data, a presenter
 * that reacts to clicks and to results, and a model that makes network calls. Calls go view to
 * presenter to model and back: the model reports each request outcome through the presenter's m2p
 * methods, and the presenter drives the view through its p2v methods.
 */
package com.evretra.bls.video.videodetail.videosummary.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.video.videodetail.videosummary.entity.DealDataBean;
import com.evretra.bls.video.videolist.main.entity.GuestBean;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;

public interface VideoSummaryMVP {

    interface IView extends IBaseView {
        /**
         * Supplies the video the presenter starts from; a null result makes the presenter show
         * nothing.
         */
        VideoDetailBean p2vGetArgumentsData();

        void p2vShowGuestInfo(GuestBean guestBean);

        void p2vShowIntroduce(VideoDetailBean detailBean);

        /**
         * Both receive the like count already adjusted by the presenter.
         */
        void p2vRefreshLikeTrue(long count);
        void p2vRefreshLikeFalse(long count);

        void p2vRefreshCollectTrue();
        void p2vRefreshCollectFalse();

        void p2vShowDealData(DealDataBean dealDataBean);

    }

    interface IPresenter extends IBasePresenter {
        void v2pInitData();
        void v2pClickLike();
        void v2pClickCollect();
        void v2pRefreshPage(VideoDetailBean detailBean);
        void v2pFinish();

        void m2pDealDataSuccess(DealDataBean bean);
        void m2pDealDataFailure(String message);

        void m2pPostLikeSuccess(boolean status);
        void m2pPostLikeFailure(String message);

        void m2pDeleteSuccess();
        void m2pDeleteFailure(String message);

        void m2pAddSuccess();
        void m2pAddFailure(String message);
    }

    interface IModel extends IBaseModel {

        void p2mGetDealData(int accountId, int uid);

        void p2mPostLike(int videoId, boolean status);

        void p2mCancelCollect(String videoId);

        void p2mAddCollect(String videoId);

    }

}
