/*
 * Connects the flash-share presenter to the network. It fetches a news item's detail by id and
 * uploads a local image. Each asynchronous CallBack result becomes a success or failure call on
 * the presenter passed to the constructor. The two requests use different success tests: a
 * sub-code for the detail and the numeric code for the upload.
 */
package com.evretra.bls.news.flashshare.model;

import android.text.TextUtils;

import com.evretra.bls.news.flashshare.interfaces.FlashShareMVP;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpFlashShareModel implements FlashShareMVP.IModel {

    private final FlashShareMVP.IPresenter iPresenter;

    public ImpFlashShareModel(FlashShareMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mGetDetail(String id) {
        NewsApi.getNewsModelByNewsId(id, new CallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the sub-code 1000000 counts as success. Any other sub-code sends the server
                // message as a failure with isNoNetWork false, so the view shows its service-error
                // state instead of the no-network one.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    FlashBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), FlashBean.class);
                    iPresenter.m2pGetDetailSuccess(bean);
                } else {
                    iPresenter.m2pGetDetailFailure(returnModel.getMessage(), false);
                }
            }

            @Override
            public void onError(boolean isNoNetWork, int code, String errMsg) {
                iPresenter.m2pGetDetailFailure(errMsg, isNoNetWork);
            }
        });
    }

    @Override
    public void p2mUploadImg(String path) {
        CommonApi.upLoadImage(path, new CallBack() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                // For the upload, success means code 0, and the body message is passed on as the
                // URL of the uploaded image.
                if (returnModel.getCode() == 0) {
                    iPresenter.m2pUploadImgSuccess(returnModel.getBodyMessage());
                } else {
                    iPresenter.m2pUploadImgFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNoNetWork, int code, String errMsg) {
                iPresenter.m2pUploadImgFailure(errMsg);
            }
        });
    }
}
