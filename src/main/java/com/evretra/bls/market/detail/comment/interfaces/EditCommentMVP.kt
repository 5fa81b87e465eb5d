/*
 * Declares the contracts for composing and posting text with attached local images. The text may
 * be a comment, a reply, an answer or a new question, and View and Presenter extend the shared
 * input contracts. The view passes LocalMedia plus content, type and post id to the presenter. The
 * model uploads image paths as strings and returns ImageInfo results through
 * m2pUploadImagesSuccess, from which the presenter builds the post payload. Success and failure
 * then come back through m2p callbacks and on to the view.
 */
package com.evretra.bls.market.detail.comment.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.news.entity.ImageInfo
import com.evretra.bls.uilib.module.news.entity.PostAnswerAndReplyInfo
import com.evretra.bls.uilib.module.news.entity.PostCommentInfo
import com.evretra.bls.uilib.module.news.entity.PostQuestionInfo
import com.evretra.bls.uilib.widget.expression.chatinput.interfaces.BaseInputMVP
import com.luck.picture.lib.entity.LocalMedia

interface EditCommentMVP {
    interface View : BaseInputMVP.IView{
        /**
         * 发布新闻评论成功
         */
        fun p2vPostCommentSuccess()

        /**
         * 发表回复成功
         */
        fun p2vPostAddReplySuccess()

        /**
         * 发表新问题成功
         */
        fun p2vPostAddAskSuccess()
        /**
         * 发布新闻评论失败
         */
        fun p2vPostCommentFail(message: String)

    }

    /**
     * All four posting methods take the same inputs, but comment posting orders them differently
     * (images first) from the reply, answer and question methods.
     */
    interface Presenter : BaseInputMVP.IPresenter{
        /**
         * 发布新闻评论
         */
        fun v2pPostComment(localImages: List<LocalMedia>, content: String, type: Int, postId: String)

        /**
         * 发表或回复评论
         */
        fun v2pAddReply(type: Int, postId: String, content: String, localImages: List<LocalMedia>)

        /**
         * 回复问题
         */
        fun v2pAddAnswer(type: Int, postId: String, content: String, localImages: List<LocalMedia>)

        /**
         * 新增问题
         */
        fun v2pAddQuestion(type: Int, postId: String, content: String, localImages: List<LocalMedia>)

        /**
         * 图文上传成功
         */
        fun m2pUploadImagesSuccess(urls: List<ImageInfo>)

        /**
         * 发布新闻评论成功
         */
        fun m2pPostCommentSuccess()
        /**
         * 发表新问题成功
         */
        fun m2pPostAddAskSuccess()

        /**
         * 发表回复成功
         */
        fun m2pPostAddReplySuccess()
        /**
         * 发布新闻评论失败
         */
        fun m2pPostCommentFail(message: String)
    }

    /**
     * Image upload takes plain strings, not LocalMedia, so the presenter must pull the paths out
     * before calling it.
     */
    interface Model : IBaseModel {
        fun p2mUploadImages(images: List<String>)
        fun p2mPostComment(info: PostCommentInfo)
        /**
         * The reply path uses this one payload type; no separate answer call appears in this model
         * contract.
         */
        fun p2mPostAddReply(info: PostAnswerAndReplyInfo)
        fun p2mPostAddAsk(info: PostQuestionInfo)
    }

}
