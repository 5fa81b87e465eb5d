/*
 * Issues the two network requests behind the detail screen and turns each response into one
 * presenter callback. A detail response is split three ways by its subcode: "1000000" is parsed
 * into a VideoDetailBean, "1009D02" is reported as sold out, and any other subcode is a failure.
 * The mute-status response is parsed with org.json, saved locally, and then reported. Transport
 * errors go straight to the matching failure callback, and onCompleted does nothing, so the
 * presenter learns of each request only through success or error.
 */
package com.evretra.bls.video.videodetail.main.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.video.videodetail.main.interfaces.VideoDetailMVP;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpVideoDetailModel implements VideoDetailMVP.IModel {
    private final VideoDetailMVP.IPresenter iPresenter;

    public ImpVideoDetailModel(VideoDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mGetVideoDetail(int videoId, int videoState) {
        // The first argument is fixed at 0, and the user id comes from the current login state.
        VideoApi.getVideoDetail(0, LoginUtil.getUserId(), videoId, videoState, new CallBack() {
            @Override
            public void onSuccess(ReturnModel o) {
                // Only this subcode counts as success, and only then is the body deserialized into
                // the bean.
                if (TextUtils.equals(o.getSubCode(), "1000000")) {
                    VideoDetailBean detailBean = BLJsonUtils.fromJson(o.getBodyMessage(), VideoDetailBean.class);
                    // If deserialization yields null, the presenter's null check makes it ignore
                    // the result.
                    iPresenter.m2pGetDetailSuccess(detailBean);
                } else if (TextUtils.equals(o.getSubCode(), "1009D02")) {
                    //空视频
                    iPresenter.m2pVideoSoldOut(o.getMessage());
                } else {
                    // Any other subcode is reported with the network flag set to true and the
                    // server's message.
                    iPresenter.m2pGetDetailFailure(true, o.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                // The int code from the error callback is dropped; only the flag and the message
                // reach the presenter.
                iPresenter.m2pGetDetailFailure(b, s);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    @Override
    public void p2mGetShut(int userId) {
        MineApi.getShutStatus(userId, new CallBack() {
            @Override
            public void onSuccess(ReturnModel o) {
                if (TextUtils.equals(o.getSubCode(), "1000000")) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.getBodyMessage());
                        // getInt throws JSONException if "shutUp" is missing or not an int.
                        int shutUp = jsonObject.getInt("shutUp");
                        // The status is saved locally before the presenter is told, so it is
                        // already stored when the presenter reacts.
                        PersonaInfoUtil.saveShutUp(shutUp);
                        iPresenter.m2pGetShutStatusSuccess(shutUp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // As with detail, a non-success subcode is reported with the network flag set
                    // to true.
                    iPresenter.m2pGetShutStatusFailure(true, o.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pGetShutStatusFailure(b, s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
