/*
 * Declares the view, presenter and model contracts for loading, paging, liking and deleting
 * comments and their replies. Presenter methods starting with v2p are the requests a view can
 * make. Presenter methods starting with m2p are the callbacks ImpCommentModel invokes when its
 * HTTP calls finish. Model methods take explicit ids and page indexes, while the paging calls on
 * the presenter take no arguments, so the presenter must remember the current news or comment id
 * and the page between calls. Results reach the view through its p2v methods.
 */
package com.evretra.bls.market.detail.comment.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.news.entity.CommentBean
import com.evretra.bls.uilib.module.news.entity.PostLikeOperateInfo
import com.evretra.bls.uilib.module.news.entity.ReplyItemBean

interface CommentMVP {
    /**
     * Comment lists and reply lists each have separate first-page and more-pages callbacks, so the
     * view can replace or append its data.
     */
    interface View : IBaseView {
        /**
         * 展示评论区域
         */
        fun p2vShowCommentCompleted()
        /**
         * 展示评论列表成功
         */
        fun p2vGetFirstCommentListSuccess(dates: List<CommentBean>)
        /**
         * 展示评论列表失败
         */
        fun p2vGetCommentListFail(message: String)
        /**
         * 更多页评论列表
         */
        fun p2vGetMoreCommentListSuccess(dates: List<CommentBean>)
        /**
         * 展示评论回复列表成功
         */
        fun p2vGetFirstReplyListSuccess(dates: List<ReplyItemBean>)
        /**
         * 更多页评论回复列表
         */
        fun p2vGetMoreReplyListSuccess(dates: List<ReplyItemBean>)

        /** 展示评论回复区域完成 */
        fun p2vShowReplyCompleted()
        /** 展示评论回复区域失败 */
        fun p2vShowReplyError()

        /**
         * 提交点赞成功
         */
        fun p2vPostLikeOperateSuccess(info: PostLikeOperateInfo, commentType: Int)

        /**
         * 同步评论列表
         */
        fun p2vSyncCommentList(bean: CommentBean)

        /**
         * 删除评论成功
         */
        fun p2vDeleteCommentSuccess(id: String)

        /**
         * 删除评论回复成功
         */
        fun p2vDeleteReplySuccess(id: String)
    }

    /**
     * Note the asymmetry: v2pGetCommentDetail opens the reply list, but the matching success
     * callback m2pGetReplyListSuccess receives a single CommentBean rather than a list.
     */
    interface Presenter : IBasePresenter {
        fun v2pGetFirstCommentList(newsId: String)
        fun v2pGetMoreCommentList()
        fun m2pGetCommentListSuccess(dates: List<CommentBean>)
        fun m2pGetCommentListCompleted()
        fun m2pGetCommentListFail(message: String)

        fun m2pGetReplyListSuccess(bean: CommentBean)
        fun v2pGetCommentDetail(commentId: String)

        fun m2pGetReplyListCompleted()
        fun m2pGetReplyListFail(message: String)

        fun v2pGetMoreReplyList()

        /**
         * The liked flag and id go in here, but the model takes a prebuilt PostLikeOperateInfo, so
         * the presenter must build that object; commentType is passed through unchanged to both
         * callbacks.
         */
        fun v2pPostLikeOperate(liked: Boolean, id: String, commentType: Int)
        fun m2pPostLikeOperateSuccess(info: PostLikeOperateInfo, commentType: Int)
        fun m2pPostLikeOperateFail(message: String)

        fun v2pDeleteComment(postId: String, type: Int)
        fun m2pDeleteCommentSuccess(id: String, type: Int)
        fun m2pDeleteCommentFail(message: String)
    }

    /**
     * Each method starts one asynchronous request and returns nothing; results come back only
     * through the presenter's m2p callbacks.
     */
    interface Model : IBaseModel {
        fun p2mGetCommentList(newsId: String, pageIndex: Int)
        fun p2mGetCommentDetail(commentId: String, pageIndex: Int)

        fun p2mPostLikeOperate(info: PostLikeOperateInfo, commentType: Int)

        fun p2mDeleteComment(postId: String, type: Int)
    }
}
