/*
 * Declares the contract between the comment editor's view, presenter and model. The view calls the
 * presenter's v2p methods, and the model reports back through the m2p methods. The presenter then
 * forwards each outcome to the view's p2v callbacks. Attached images go through a separate upload
 * step whose result feeds the send request.
 */
package com.evretra.bls.chat.personal.home.view.editcomment.interfaces

import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendCommentParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserCommentBean
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserReplyBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP

interface EditCommentMVP {

    interface View : BaseInputMVP.IView {
        /**
         * 发表评论成功
         */
        fun p2vSendCommentSuccess(userCommentBean: UserCommentBean?)

        /**
         * 发表回复评论成功
         */
        fun p2vSendReplyCommentSuccess(userReplyBean: UserReplyBean)

        /**
         * Shared failure callback for image uploads, comments and replies. The message can be
         * empty when the server's sub-code reports failure.
         */
        fun p2vPostCommentFail(message: String?)
    }

    interface Model : IBaseModel {

        fun p2mSendComment(sendCommentParam: SendCommentParam)

        fun p2mSendReplyComment(sendReplyParam: SendReplyParam)

        /**
         * 上传图片
         */
        fun p2mUploadImages(images: List<String>)

    }

    interface Presenter : BaseInputMVP.IPresenter {
        /**
         * 发表评论
         * @param content String
         */
        fun v2pSendComment(content: String, localImages: List<String>)

        /**
         * 发表回复评论
         * @param content String
         */
        fun v2pSendReplyComment(content: String, localImages: List<String>)

        fun m2pSendCommentSuccess(userCommentBean: UserCommentBean)

        fun m2pSendReplyCommentSuccess(userReplyBean: UserReplyBean)

        /**
         * 上传图片成功
         * @param urls List<String>
         */
        fun m2pUploadImagesSuccess(urls: List<String>)

        /**
         * Called by the model when the upload fails and when either send request fails.
         */
        fun m2pPostCommentFail(message: String)

    }



}
