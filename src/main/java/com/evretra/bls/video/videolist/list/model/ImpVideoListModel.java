/*
 * Fetches one page of videos of a given type through VideoApi and reports the outcome to the
 * presenter passed in at construction. A reply counts as success only when its sub-code equals the
 * literal checked below and its body parses. In that case the "pageDatas" field becomes a
 * VideoBean list handed to m2pGetDataSuccess; every other path ends in m2pGetDataFail.
 */
package com.evretra.bls.video.videolist.list.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.video.videolist.list.interfaces.VideoListMVP;
import com.evretra.bls.video.videomain.entity.VideoBean;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpVideoListModel implements VideoListMVP.IModel {

    private final VideoListMVP.IPresenter iPresenter;

    public ImpVideoListModel(VideoListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetVideoData(int type,int page, int pageSize) {
        VideoApi.getVideoByType(type,page,pageSize,new CallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel returnModel) {

                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    try {
                        JSONObject jsonObject = new JSONObject(returnModel.getBodyMessage());
                        // getString throws JSONException when "pageDatas" is missing, which leads
                        // to the same retryable failure as an unexpected sub-code.
                        String videos = jsonObject.getString("pageDatas");

                        List<VideoBean> videoLists = BLJsonUtils.fromJsonToList(videos, VideoBean.class);
                        iPresenter.m2pGetDataSuccess(videoLists);
                    } catch (JSONException e) {
                        iPresenter.m2pGetDataFail(true, returnModel.getMessage());
                        e.printStackTrace();
                    }

                } else {
                    // Any other sub-code is reported as retryable, carrying the server's message.
                    iPresenter.m2pGetDataFail(true, returnModel.getMessage());
                }

            }

            @Override
            public void onError(boolean canTry, int code, String msg) {
                // Transport errors pass the callback's own retry flag through instead of forcing
                // true.
                iPresenter.m2pGetDataFail(canTry, msg);
            }
        });
    }
}
