/*
 * Performs the summary screen's network requests through VideoApi and MineApi and reports each
 * outcome to the presenter given in the constructor. Every request follows one pattern: a response
 * counts as success only when its subcode equals the literal compared in onSuccess, any other
 * subcode reports the response message as a failure, and a network error reports its reason
 * string. The callbacks keep no state, so the presenter alone tracks like and collect status.
 */
package com.evretra.bls.video.videodetail.videosummary.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.video.videodetail.videosummary.entity.DealDataBean;
import com.evretra.bls.video.videodetail.videosummary.interfaces.VideoSummaryMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpVideoSummaryModel implements VideoSummaryMVP.IModel {
    /**
     * Fixed category value sent with every add-collect request; nothing in this class changes it.
     */
    private int collectType = 2;

    private final VideoSummaryMVP.IPresenter iPresenter;

    public ImpVideoSummaryModel(VideoSummaryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetDealData(int accountId, int uid) {
        VideoApi.getVideoDealData(accountId, uid, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The whole body is mapped onto DealDataBean; a null bean is ignored by the
                    // presenter's success handler.
                    DealDataBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), DealDataBean.class);
                    iPresenter.m2pDealDataSuccess(bean);
                } else {
                    iPresenter.m2pDealDataFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isLive, int netErrorCode, String reason) {
                iPresenter.m2pDealDataFailure(reason);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mPostLike(int videoId, boolean isLike) {
        // The operate flag is the inverse of the current state: isLike true sends 0, false sends
        // 1.
        VideoApi.postLike(getJson(videoId, isLike ? 0 : 1), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The success callback echoes the pre-click state passed in, not anything read
                    // from the response; the presenter negates it to get the new state.
                    iPresenter.m2pPostLikeSuccess(isLike);
                } else {
                    iPresenter.m2pPostLikeFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isLive, int netErrorCode, String reason) {
                iPresenter.m2pPostLikeFailure(reason);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mCancelCollect(String videoId) {
        // Cancelling sends the logged-in user id read at call time, whereas adding a collect
        // passes only the category and the video id.
        VideoApi.deleteVideoFavour(videoId, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pDeleteSuccess();
                } else {
                    iPresenter.m2pDeleteFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isLive, int netErrorCode, String reason) {
                iPresenter.m2pDeleteFailure(reason);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mAddCollect(String videoId) {
        MineApi.addCollect(collectType, videoId, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pAddSuccess();
                } else {
                    iPresenter.m2pAddFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isLive, int netErrorCode, String reason) {
                iPresenter.m2pAddFailure(reason);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Builds the like request body from the video id, the current user id, the operate flag and a
     * constant type; a JSONException is only printed, so whatever fields were already put are
     * still sent.
     */
    private String getJson(int videoId, int operate) {
        JSONObject object = new JSONObject();

        try {
            object.put("aboutId",videoId);
            object.put("userId", LoginUtil.getUserId());
            object.put("operate",operate);
            object.put("type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }
}
