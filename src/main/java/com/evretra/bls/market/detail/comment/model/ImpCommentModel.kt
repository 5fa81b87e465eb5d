/*
 * Implements the comment model by sending one HTTP request per operation through RequestUtil and
 * turning each BlsCallBack result into a presenter callback. Every callback first checks
 * presenter.isAttach, so nothing reaches a detached presenter. A response that arrives but is not
 * marked successful is reported as a failure using its own message. Network errors are reported
 * with the callback's error text. The two list requests also forward onCompleted, so the presenter
 * gets a completion signal after the success or failure callback. Like and delete leave
 * onCompleted empty, so they report only success or failure.
 */
package com.evretra.bls.market.detail.comment.model

import com.evretra.bls.market.detail.comment.interfaces.CommentMVP
import com.evretra.bls.uilib.module.news.api.CommentApi
import com.evretra.bls.uilib.module.news.api.LikeApi
import com.evretra.bls.uilib.module.news.entity.CommentListBean
import com.evretra.bls.uilib.module.news.entity.PostLikeOperateInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

/**
 * Holds the presenter strongly for the lifetime of every request it starts; the isAttach checks
 * are what keep late responses from acting on a torn-down screen.
 */
class ImpCommentModel(var presenter: CommentMVP.Presenter) : CommentMVP.Model {

    /**
     * Gets one page of top-level comments for a news id and passes only the page's entries to the
     * presenter.
     */
    override fun p2mGetCommentList(newsId: String, pageIndex: Int) {
        RequestUtil.httpRequest(CommentApi.getCommentPage(newsId, pageIndex), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach) {
                    if (returnModel.isSuccess) {
                        // Any paging fields in CommentListBean other than pageDatas are dropped
                        // here.
                        val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, CommentListBean::class.java)
                        presenter.m2pGetCommentListSuccess(bean.pageDatas)
                    } else {
                        presenter.m2pGetCommentListFail(returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach) {
                    presenter.m2pGetCommentListFail(strErrMsg)
                }
            }

            // Runs for list requests whether or not the success or error callback ran, so the
            // presenter can end loading state in one place.
            override fun onCompleted() {
                if (presenter.isAttach) {
                    presenter.m2pGetCommentListCompleted()
                }
            }
        })
    }

    /**
     * Uses the same CommentListBean shape as the comment list, but for a comment's replies, paged
     * by pageIndex.
     */
    override fun p2mGetCommentDetail(commentId: String, pageIndex: Int) {
        RequestUtil.httpRequest(CommentApi.getReplyCommentPage(commentId, pageIndex), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach) {
                    if (returnModel.isSuccess) {
                        val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, CommentListBean::class.java)
                        // Only the first pageDatas entry is forwarded. An empty list is reported
                        // to the presenter as a failure with the response message.
                        val first = bean.pageDatas.firstOrNull()
                        if (first != null) {
                            presenter.m2pGetReplyListSuccess(first)
                        } else {
                            presenter.m2pGetReplyListFail(returnModel.message)
                        }
                    } else {
                        presenter.m2pGetReplyListFail(returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach) {
                    presenter.m2pGetReplyListFail(strErrMsg)
                }
            }

            override fun onCompleted() {
                if (presenter.isAttach) {
                    presenter.m2pGetReplyListCompleted()
                }
            }
        })
    }

    /**
     * Sends a like or unlike; on success, the request object itself is returned to the presenter,
     * not anything parsed from the response body.
     */
    override fun p2mPostLikeOperate(info: PostLikeOperateInfo, commentType: Int) {
        RequestUtil.httpRequest(LikeApi.postLikeOperate(info), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach) {
                    if (returnModel.isSuccess) {
                        presenter.m2pPostLikeOperateSuccess(info, commentType)
                    } else {
                        presenter.m2pPostLikeOperateFail(returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach) {
                    presenter.m2pPostLikeOperateFail(strErrMsg)
                }
            }

            // Left empty, so unlike the list requests, the presenter gets no completion signal for
            // likes.
            override fun onCompleted() {

            }
        })
    }

    /**
     * Only postId goes to the server; type is kept locally and returned with the id on success so
     * the presenter can tell which kind of item was removed.
     */
    override fun p2mDeleteComment(postId: String, type: Int) {
        RequestUtil.httpRequest(CommentApi.deleteComment(postId), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach) {
                    if (returnModel.isSuccess) {
                        presenter.m2pDeleteCommentSuccess(postId, type)
                    } else {
                        presenter.m2pDeleteCommentFail(returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach) {
                    presenter.m2pDeleteCommentFail(strErrMsg)
                }
            }

            // Also empty, so deletion reports only success or failure.
            override fun onCompleted() {

            }
        })

    }
}
