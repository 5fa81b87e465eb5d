/*
 * Uploads a new avatar and saves a preview image, then reports each outcome back to the presenter.
 * Both operations are asynchronous: CommonApi.upLoadImage and ImageSaveUtils.saveImageFile take
 * callbacks, and those callbacks call the presenter's m2p success or failure methods. The
 * presenter is kept in its own field, as well as passed to the base model, so the callbacks can
 * reach the avatar-specific methods.
 */
package com.evretra.bls.mine.personaldetail.headpreview.model;

import android.content.Context;

import com.evretra.bls.mine.base.basemodifypersonal.model.ImpBaseModifyPersonalModel;
import com.evretra.bls.mine.personaldetail.headpreview.interfaces.HeadPreviewMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.luck.picture.transferee.ImageSaveUtils;

public class ImpHeadPreviewModel extends ImpBaseModifyPersonalModel implements HeadPreviewMVP.IModel {

    private final HeadPreviewMVP.IPresenter iPresenter;

    public ImpHeadPreviewModel(HeadPreviewMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mUploadUserHeader(String headUrl) {
        CommonApi.upLoadImage(headUrl, new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel model) {
                // Code 0 forwards the body message as success. Any other code sends the model's
                // message as a failure, so a rejected upload and a transport error both end in
                // m2pUploadUserHeaderFailure.
                if (model.getCode() == 0) {
                    iPresenter.m2pUploadUserHeaderSuccess(model.getBodyMessage());
                } else {
                    iPresenter.m2pUploadUserHeaderFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean netError, int cloudError, String msg) {
                // The netError flag and cloudError code are dropped; only the message reaches the
                // presenter.
                iPresenter.m2pUploadUserHeaderFailure(msg);
            }
        });
    }

    @Override
    public void p2vSaveImage(String link, Context context) {
        ImageSaveUtils.saveImageFile(link, new ImageSaveUtils.ImageSaveCallback() {

            @Override
            public void onSuccess(String path) {
                // The path of the saved file is passed as the url argument of m2pSaveSuccess.
                iPresenter.m2pSaveSuccess(path);
            }

            @Override
            public void onFail(String msg) {
                iPresenter.m2pSaveFailure(msg);
            }
        });
    }

}
