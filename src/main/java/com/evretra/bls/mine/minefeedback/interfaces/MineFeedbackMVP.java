/*
 * Contract for the feedback screen, where the view, presenter and model only talk through these
 * interfaces. Calls prefixed v2p go from view to presenter, p2m from presenter to model, m2p from
 * model back to presenter, and p2v from presenter to view. Submitting feedback takes two steps:
 * the selected images are uploaded first, and the resulting URL string is then passed into
 * v2pPostFeedback along with the text fields.
 */
package com.evretra.bls.mine.minefeedback.interfaces;

import com.evretra.bls.mine.minefeedback.entity.FeedbackTypeBean;
import com.evretra.bls.mine.minefeedback.entity.PostFeedbackReqBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface MineFeedbackMVP {
    interface IModel extends IBaseModel {
        void p2mPostFeedback(PostFeedbackReqBean req);

        void p2mUploadImage(List<LocalMedia> medias);

        void p2mGetTypes();
    }

    interface IView extends IBaseView {
        void p2vUploadImageSuccess(String urls);

        void p2vOpenBigImage(int index, List<LocalMedia> medias);

        void p2vPostFeedbackSuccess();

        void p2vShowData(List<LocalMedia> localMedia);

        void p2vStartAlbum(List<LocalMedia> selectList);

        void p2vShowError(boolean showError);

        void p2vShowType(List<FeedbackTypeBean> list);
    }

    interface IPresenter extends IBasePresenter {
        void m2pPostFeedbackSuccess();

        void m2pPostFeedbackFail(String msg);

        void m2pUploadImageSuccess(String urls);

        void v2pInitData();

        void v2pClickImage(int index);

        void v2pOnClickAddImage();

        void v2pGetImages(List<LocalMedia> list);

        /**
         * Validates the input and starts the image upload, but does not post the feedback itself.
         */
        void v2pOnClickFinish(String content, String contact, FeedbackTypeBean bean);

        void v2pPostFeedback(String urls, String content, String contact, FeedbackTypeBean bean);

        /**
         * The flag is passed through to p2vShowError unchanged.
         */
        void m2pGetFeedbackTypeError(boolean showError, String msg);

        void m2pGetFeedbackTypeSuccess(List<FeedbackTypeBean> list);
    }
}
