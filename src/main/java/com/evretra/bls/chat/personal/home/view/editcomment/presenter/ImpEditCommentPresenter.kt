/*
 * Drives the comment editor: text and image paths from the view become either a comment request or
 * a reply request. When images are attached they are uploaded first, and the send happens in the
 * upload callback with the returned URLs. Because that callback receives only URLs, the text and
 * the reply target are kept in fields between the two steps, and isSendReplyComment picks which
 * request follows. Every model result is passed straight to the view.
 */
package com.evretra.bls.chat.personal.home.view.editcomment.presenter

import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendCommentParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserCommentBean
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserReplyBean
import com.evretra.bls.chat.personal.home.view.editcomment.interfaces.EditCommentMVP
import com.evretra.bls.chat.personal.home.view.editcomment.model.ImpEditCommentModel
import com.evretra.bls.uilib.widget.expression.chatinput.presenter.ImpBaseInputPresenter

class ImpEditCommentPresenter(var view: EditCommentMVP.View) : ImpBaseInputPresenter(view),
    EditCommentMVP.Presenter {
    private var model: ImpEditCommentModel = ImpEditCommentModel(this)
    lateinit var accountId: String
    var isSendReplyComment = false
    var sendReplyParam: SendReplyParam? = null
    /**
     * Holds the comment text across the upload. Only the comment path sets it, while the reply
     * path keeps its text in sendReplyParam.
     */
    private var mContent: String = ""
    override fun v2pSendComment(content: String, localImages: List<String>) {
        val param = SendCommentParam(accountId, content, localImages)

        if (localImages.isEmpty()) {
            model.p2mSendComment(param)
        } else {
            mContent = content
            model.p2mUploadImages(localImages)
        }
    }

    /**
     * 发表回复评论
     * @param content String
     */
    override fun v2pSendReplyComment(content: String, localImages: List<String>) {
        // The local copy allows a smart cast of the mutable property. With no reply target, the
        // call sends nothing and the view gets no callback.
        val sendReplyParam = this.sendReplyParam
        if (sendReplyParam != null) {
            sendReplyParam.content = content
            sendReplyParam.images = localImages
            if (localImages.isEmpty()) {
                model.p2mSendReplyComment(sendReplyParam)
            } else {
                model.p2mUploadImages(localImages)
            }
        }
    }

    override fun m2pSendCommentSuccess(userCommentBean: UserCommentBean) {
        view.p2vSendCommentSuccess(userCommentBean)
    }

    override fun m2pSendReplyCommentSuccess(userReplyBean: UserReplyBean) {
        view.p2vSendReplyCommentSuccess(userReplyBean)
    }

    override fun m2pUploadImagesSuccess(urls: List<String>) {
        // Reads accountId on both paths, so the lateinit field must be set before any upload
        // finishes, even for replies. isSendReplyComment is not set in this class and must match
        // the path that started the upload.
        val param = SendCommentParam(accountId, mContent, urls)
        if (isSendReplyComment) {
            val sendReplyParam = this.sendReplyParam
            if (sendReplyParam != null) {
                sendReplyParam.images = urls
                model.p2mSendReplyComment(sendReplyParam)
            }
        } else {
            model.p2mSendComment(param)
        }
    }

    override fun m2pPostCommentFail(message: String) {
        view.p2vPostCommentFail(message)
    }
}
