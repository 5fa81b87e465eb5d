/*
 * Coordinates the video-detail screen: it reads the video id, favour flag and an optional replay
 * comment from the launching Intent, asks the model for detail and, when logged in, for mute
 * status, and shows the detail only after both have succeeded. EventBus events for login, VIP and
 * reply-list changes re-request data or refresh the view. EventBus registration follows attachView
 * and detachView, and each model callback first checks isAttach, so results that arrive after
 * detach are dropped.
 */
package com.evretra.bls.video.videodetail.main.presenter;

import android.content.Intent;

import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.videodetail.main.entity.OpenReplayListEvent;
import com.evretra.bls.video.videodetail.main.interfaces.VideoDetailMVP;
import com.evretra.bls.video.videodetail.main.model.ImpVideoDetailModel;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpVideoDetailPresenter extends ImpBasePresenter implements VideoDetailMVP.IPresenter {
    private final VideoDetailMVP.IModel iModel;
    private final VideoDetailMVP.IView iView;
    /**
     * -1 marks that no video is set, matching the Intent default below.
     */
    private int videoId = -1;
    /**
     * These two flags gate showVideoDetail; each is set true on its own success and reset to false
     * on failure.
     */
    private boolean getShutSuccess = false;
    private boolean getDetailSuccess = false;
    /**
     * True after a login change: failures are then silent, and success refreshes the view in place
     * instead of doing a full show.
     */
    private boolean isLogToEnter = false;
    private VideoDetailBean detailBean;
    private MessageCommentBean messageCommentBean;

    /**
     * Read from "action_flag" (default 0) and sent as the second argument of every detail request.
     */
    private int favour=0;

    public ImpVideoDetailPresenter(VideoDetailMVP.IView iView) {
        super(iView);
        this.iModel = new ImpVideoDetailModel(this);
        this.iView = iView;
    }


    @Override
    public void v2pGetVideoDetail(Intent intent) {
        // A missing "action_tag" yields -1, so nothing is requested and the earlier state stays.
        int id = intent.getIntExtra("action_tag", -1);
        if (id == -1) {
            return;
        }
        this.videoId = id;
        // A launch from an Intent is not a login reload, so results take the full show and failure
        // paths.
        this.isLogToEnter = false;
        this.favour = intent.getIntExtra("action_flag", 0);
        getDetailAndShut();

        // This is read after the requests are issued; showVideoDetail uses it only if it is set
        // before both results arrive.
        Serializable data = intent.getSerializableExtra("replay");
        if (data == null) {
            return;
        }
        messageCommentBean = (MessageCommentBean) data;
    }

    /**
     * Logged out, no mute request is made, so the flag is preset to true and a detail success
     * alone is enough to show.
     */
    private void getDetailAndShut() {
        if (LoginUtil.isLogin()) {
            getShutSuccess = false;
            iModel.p2mGetShut(LoginUtil.getUserId());
        } else {
            getShutSuccess = true;
        }
        iModel.p2mGetVideoDetail(videoId,favour);

    }


    @Override
    public void m2pVideoSoldOut(String message) {
        if (!isAttach()) {
            return;
        }
        // The view gets the local empty-detail string, and the flag is cleared so a later mute
        // success cannot show stale detail.
        iView.p2vShowVideoDetailEmpty(BLResUtils.getString(R.string.video_detail_empty));
        getDetailSuccess = false;
    }

    @Override
    public void m2pGetDetailSuccess(VideoDetailBean detailBean) {
        if (!isAttach()) {
            return;
        }
        if (detailBean == null) {
            return;
        }
        this.getDetailSuccess = true;
        // The bean is kept for the later share, VIP and refresh paths.
        this.detailBean = detailBean;
        showVideoDetail();
    }

    @Override
    public void m2pGetDetailFailure(boolean network, String message) {
        if (!isAttach()) {
            return;
        }
        getDetailSuccess = false;
        // During a login reload a failure leaves the current view untouched.
        if (isLogToEnter) {
            return;
        }
        iView.p2vShowGetVideoDetailFail(network, message);
    }

    private void showVideoDetail() {
        // Example, logged in: detail arrives first with getShutSuccess still false, so nothing
        // shows; the mute success then sets it true, calls this again and the detail shows.
        if (getShutSuccess && getDetailSuccess) {
            if (isLogToEnter) {
                // The trial refresh runs before the general refresh, both with the same bean.
                iView.p2vRefreshTrial(detailBean);
                iView.p2vRefresh(detailBean);
            } else {
                if (messageCommentBean == null) {
                    iView.p2vShowVideoDetail(detailBean, 0);
                } else {
                    // opened from a comment message: show detail, then open its replies
                    iView.p2vShowVideoDetail(detailBean, 1);
                    // The replies open 500 ms after the detail is shown, on the main thread.
                    SimpleTask.postDelayed2MainUIThread(() -> iView.p2vOpenReplayListInteract(messageCommentBean), 500);
                }
            }
        }
    }


    @BLFastClickLimit
    @Override
    public void v2pClickBack() {
        iView.p2vFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent loginChangeEvent) {
        if (!isAttach()) {
            return;
        }
        // Set before re-requesting so the new results take the refresh and silent-failure paths.
        isLogToEnter = true;
        getDetailAndShut();
        if (!loginChangeEvent.isLogin()) {
            // On logout the player is also paused.
            iView.p2vPause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(VipStatusChange vipStatusChange) {
        if (!isAttach()) {
            return;
        }
        if (detailBean == null) {
            return;
        }
        // The cached bean is changed in place, so later refreshes see the new member flag.
        detailBean.setMember(vipStatusChange.isVip());
        // Delayed 500 ms on the main thread, like the reply-list opening.
        SimpleTask.postDelayed2MainUIThread(() -> iView.p2vRefreshTrial(detailBean), 500);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replayListChange(OpenReplayListEvent event) {
        if(!isAttach()){
            return;
        }
        // Open means close: a true flag closes the list, and a false flag opens it for the event's
        // comment.
        if(event.isOpen()){
            iView.p2vCloseReplayList();
        }else{
            iView.p2vOpenReplayList(event.getCommentBean());
        }
    }


    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistered before the base detach, so no event is delivered once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.detachView();
    }


    @Override
    public void m2pGetShutStatusSuccess(int shutUpStatus) {
        if (!isAttach()) {
            return;
        }
        // The returned status value is not used here; only the success flag matters for the show
        // gate.
        getShutSuccess = true;
        showVideoDetail();
    }

    @Override
    public void m2pGetShutStatusFailure(boolean network, String message) {
        if (!isAttach()) {
            return;
        }
        getShutSuccess = false;
        if (isLogToEnter) {
            return;
        }
        // Shares the detail-failure view, so the user sees one failure screen for either request.
        iView.p2vShowGetVideoDetailFail(network, message);
    }

    @Override
    public void v2pClickShare() {
        if (!isAttach()) {
            return;
        }
        // Share does nothing until a detail has loaded.
        if (detailBean == null) {
            return;
        }
        // The share content is built from the cached bean's id, name, introduction and image.
        ShareBean shareBean = ShareHelper.createVideoShare(detailBean.getVideoId(), detailBean.getName(), detailBean.getIntroduction(), detailBean.getImage());
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }


}
