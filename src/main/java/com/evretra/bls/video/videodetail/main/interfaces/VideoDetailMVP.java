/*
 * Contract for the video-detail screen, grouped by caller: the presenter calls the IView methods,
 * the view calls the v2p methods, the model reports results through the m2p methods, and the
 * presenter drives the IModel requests. A detail load is split into two requests, detail and mute
 * status, each with its own success and failure callback, so the presenter can wait for both.
 * Failure callbacks carry a network flag alongside the message.
 */
package com.evretra.bls.video.videodetail.main.interfaces;

import android.content.Intent;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.videodetail.main.entity.CommentEvent;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;

public interface VideoDetailMVP {

    interface IView extends IBaseView {

        void p2vRefresh(VideoDetailBean detailBean);

        void p2vRefreshTrial(VideoDetailBean detailBean);

        void p2vFinish();

        void p2vShowVideoDetailEmpty(String message);

        /**
         * ImpVideoDetailPresenter passes 0 for a normal open and 1 when the screen was opened from
         * a comment message.
         */
        void p2vShowVideoDetail(VideoDetailBean detailBean, int replayFlag);

        void p2vOpenReplayList(CommentEvent pos);
        void p2vCloseReplayList();

        void p2vPause();
        void p2vSetBlackActionBar();

        void p2vSetHideActionBar();

        void p2vOpenReplayListInteract(MessageCommentBean messageCommentBean);

        /**
         * Called by the presenter for both detail and mute-status failures, with the flag and
         * message passed through unchanged.
         */
        void p2vShowGetVideoDetailFail(boolean network, String message);
    }

    interface IPresenter extends IBasePresenter {

        void v2pGetVideoDetail(Intent intent);

        void v2pClickBack();
        void v2pClickShare();

        void m2pVideoSoldOut(String message);

        void m2pGetDetailSuccess(VideoDetailBean bean);

        void m2pGetDetailFailure(boolean network, String message);

        void m2pGetShutStatusSuccess(int shutUpStatus);//获取禁言状态

        void m2pGetShutStatusFailure(boolean network, String message);
    }

    interface IModel extends IBaseModel {

        /**
         * The implementation forwards the second argument to the detail request as is.
         */
        void p2mGetVideoDetail(int videoId, int favour);

        void p2mGetShut(int userId);

    }
}
