/*
 * Presenter for the feedback screen, keeping the picked images in selectList and handing that same
 * list instance to the view for display, preview and album selection. Loading feedback types is
 * delegated to the model. Submitting validates the type and the length of the text, shows loading
 * and asks the model to upload selectList. The uploaded URL string reaches the view with commas as
 * separators, and v2pPostFeedback assembles the request from it and device details. Model
 * callbacks that touch the view after a post or type load first check isAttach.
 */
package com.evretra.bls.mine.minefeedback.presenter;

import android.os.Build;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minefeedback.entity.FeedbackProductType;
import com.evretra.bls.mine.minefeedback.entity.FeedbackTypeBean;
import com.evretra.bls.mine.minefeedback.entity.PostFeedbackReqBean;
import com.evretra.bls.mine.minefeedback.interfaces.MineFeedbackMVP;
import com.evretra.bls.mine.minefeedback.model.ImpMineFeedbackModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.NetWorkUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpMineFeedbackPresenter extends ImpBasePresenter implements MineFeedbackMVP.IPresenter {
    /**
     * Content length must lie between MIN_TEXT_SIZE and INPUT_LIMIT inclusive: 9 characters is
     * rejected as too short, 10 and 200 pass, 201 is too long.
     */
    private static final int INPUT_LIMIT = 200;
    /**
     * Built in a field initializer with this; the model only stores the reference, so iView being
     * unassigned at that point does not matter.
     */
    private final MineFeedbackMVP.IModel iModel = new ImpMineFeedbackModel(this);
    private final MineFeedbackMVP.IView iView;
    private final List<LocalMedia> selectList = new ArrayList<>();
    private static final int MIN_TEXT_SIZE = 10;

    public ImpMineFeedbackPresenter(MineFeedbackMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pPostFeedback(String urls, String content, String phone, FeedbackTypeBean bean) {
        PostFeedbackReqBean req = new PostFeedbackReqBean();
        req.setPlatformType(2);
        // Produces the model name and API level joined by a comma, for example a model "X" on API
        // 30 gives "X,30".
        req.setDeviceModel(EquipmentUtils.getSystemModel() + "," + Build.VERSION.SDK_INT);// 手机型号
        req.setNetworkType(NetWorkUtil.getNetworkTypeForLink(iView.p2vGetContext()));
        if (ProjectFlavorUtils.isFBCJ()) {
            req.setProductType(FeedbackProductType.FBCJ);
        } else {
            req.setProductType(FeedbackProductType.FASTBULL);
        }
        // The bean must not be null here; v2pOnClickFinish rejects a missing type before any
        // upload begins.
        req.setFeedbackType(bean.getId());
        req.setUserId(LoginUtil.getUserId());
        req.setContact(phone);
        req.setContent(content);
        req.setVersion(AppInfoUtils.getAppVersion(iView.p2vGetContext()));
        req.setImgUrls(urls);
        iModel.p2mPostFeedback(req);
    }

    @Override
    public void m2pPostFeedbackSuccess() {
        // Prevents a late network reply from touching a view that has already detached.
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vPostFeedbackSuccess();
    }

    @Override
    public void m2pPostFeedbackFail(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pUploadImageSuccess(String imageUrls) {
        // Turns the upload response's ";" separators into ","; for example "a;b" becomes "a,b",
        // and the empty string from an image-free upload stays empty. Loading is not hidden here,
        // because the post still follows.
        imageUrls = imageUrls.replace(";", ",");
        iView.p2vUploadImageSuccess(imageUrls);
    }


    @Override
    public void v2pInitData() {
        iModel.p2mGetTypes();
        iView.p2vShowData(selectList);
    }

    @Override
    public void v2pClickImage(int position) {
        if (BLCollectionUtils.isNotEmpty(selectList)) {
            iView.p2vOpenBigImage(position, selectList);
        }
    }

    @Override
    public void v2pOnClickAddImage() {
        iView.p2vStartAlbum(selectList);
    }

    @Override
    public void v2pGetImages(List<LocalMedia> selected) {
        // Refilling in place instead of reassigning keeps the list instance the view was given in
        // sync.
        selectList.clear();
        selectList.addAll(selected);
        iView.p2vShowData(selectList);
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickFinish(String content, String contact, FeedbackTypeBean type) {
        // The checks run in a fixed order (type, then too short, then too long) and only the first
        // failure is shown.
        if (type == null) {
            iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_feedback_at_least_one_type));
            return;
        }
        if (content.length() < MIN_TEXT_SIZE) {
            iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_feedback_msg_too_short));
            return;
        }
        if (content.length() > INPUT_LIMIT) {
            iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_feedback_msg_too_long));
            return;
        }
        // This loading indicator is hidden only by m2pPostFeedbackSuccess or m2pPostFeedbackFail;
        // upload failures are routed there as well.
        iView.p2vShowLoading();
        // 需要上传图片的话就是先上传图片
        iModel.p2mUploadImage(selectList);
    }

    @Override
    public void m2pGetFeedbackTypeError(boolean showErrorTosast, String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowError(showErrorTosast);
    }

    @Override
    public void m2pGetFeedbackTypeSuccess(List<FeedbackTypeBean> list) {
        if (!isAttach()) {
            return;
        }
        // An empty parsed list is shown as the same error state as a failed load, with the flag
        // set to true.
        if (list.size() == 0) {
            iView.p2vShowError(true);
            return;
        }
        iView.p2vShowType(list);
    }


}
