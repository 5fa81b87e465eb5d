/*
 * Drives the comment screen's two paged lists, the comments for one news item and the replies for
 * one comment, plus like and delete actions. Requests go to ImpCommentModel, and its results are
 * routed to the view. Each list keeps its own page counter, which the first-page call resets to 1
 * and which advances only after a successful load, so a failed page is fetched again on the next
 * more call. The first-page calls also store the news or comment id that the more calls reuse, so
 * they must run first.
 */
package com.evretra.bls.market.detail.comment.presenter

import com.evretra.bls.uilib.module.news.entity.ReplyItemBean
import com.evretra.bls.market.detail.comment.interfaces.CommentMVP
import com.evretra.bls.market.detail.comment.model.ImpCommentModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.news.entity.CommentBean
import com.evretra.bls.uilib.module.news.entity.PostLikeOperateInfo
import com.evretra.bls.uilib.module.news.entity.ReplyListCountBean

class ImpCommentPresenter(var view: CommentMVP.View) : ImpBasePresenter(view),
    CommentMVP.Presenter {

    private var model: ImpCommentModel = ImpCommentModel(this)
    private var mNewsId = ""
    private var curCommentPageIndex = 1
    private var curReplyPageIndex = 1
    private var curCommentId = ""

    override fun v2pGetFirstCommentList(newsId: String) {
        mNewsId = newsId
        curCommentPageIndex = 1
        model.p2mGetCommentList(newsId, curCommentPageIndex)
    }

    override fun v2pGetMoreCommentList() {
        model.p2mGetCommentList(mNewsId, curCommentPageIndex)
    }

    override fun m2pGetCommentListSuccess(dates: List<CommentBean>) {
        if (curCommentPageIndex == 1)
            view.p2vGetFirstCommentListSuccess(dates)
        else
            view.p2vGetMoreCommentListSuccess(dates)
        // The counter advances after dispatch, so the branch above still sees the page that was
        // just loaded.
        curCommentPageIndex++
    }

    override fun m2pGetCommentListFail(message: String) {
        view.p2vShowMessage(message)
        view.p2vGetCommentListFail(message)
    }

    override fun m2pGetCommentListCompleted() {
        view.p2vShowCommentCompleted()
    }

    override fun v2pGetCommentDetail(commentId: String) {
        curCommentId = commentId
        curReplyPageIndex = 1
        model.p2mGetCommentDetail(curCommentId, curReplyPageIndex)
    }

    override fun v2pGetMoreReplyList() {
        model.p2mGetCommentDetail(curCommentId, curReplyPageIndex)
    }

    /**
     * Page 1 builds the detail list as the comment header, then a count row, then the replies. For
     * example, replyCount 12 with 10 replies on the page gives 12 items. Later pages carry only
     * their replies.
     */
    override fun m2pGetReplyListSuccess(bean: CommentBean) {
        // The outer comment list receives the fresh bean on every page, not only the first.
        view.p2vSyncCommentList(bean)
        var list = ArrayList<ReplyItemBean>()
        if (curReplyPageIndex == 1) {
            list.add(bean)
            list.add(ReplyListCountBean(bean.replyCount))
            list.addAll(bean.replyList)
            view.p2vGetFirstReplyListSuccess(list)
        } else {
            list.addAll(bean.replyList)
            view.p2vGetMoreReplyListSuccess(list)
        }
        curReplyPageIndex++
    }

    override fun m2pGetReplyListFail(message: String) {
        view.p2vShowMessage(message)
        // Only a failed first page shows the error state. A failed later page keeps the loaded
        // replies and shows just the message.
        if (curReplyPageIndex == 1) {
            view.p2vShowReplyError()
        }
    }

    override fun m2pGetReplyListCompleted() {
        view.p2vShowReplyCompleted()
    }

    override fun v2pPostLikeOperate(liked: Boolean, id: String, commentType: Int) {
        // The flag sent is the target state: a liked item sends 0 and an unliked one sends 1.
        val info = PostLikeOperateInfo(id, if (!liked) 1 else 0)
        model.p2mPostLikeOperate(info, commentType)
    }

    override fun m2pPostLikeOperateSuccess(info: PostLikeOperateInfo, commentType: Int) {
        view.p2vPostLikeOperateSuccess(info, commentType)
    }

    override fun m2pPostLikeOperateFail(message: String) {
        view.p2vShowMessage(message)
    }


    override fun v2pDeleteComment(postId: String, type: Int) {
        model.p2mDeleteComment(postId, type)
    }

    override fun m2pDeleteCommentSuccess(id: String, type: Int) {
        // Type 2 marks a top-level comment; any other type is treated as a reply.
        if (type == 2)
            view.p2vDeleteCommentSuccess(id)
        else
            view.p2vDeleteReplySuccess(id)
    }

    override fun m2pDeleteCommentFail(message: String) {
        view.p2vShowMessage(message)
    }
}
