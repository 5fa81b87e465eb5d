/*
 * Fetches one page of comment replies over the network and hands the outcome to the presenter it
 * was built with. Nothing is returned, so callers learn the result only through
 * m2pGetNoticeSuccess or m2pGetNoticeFailure.
 */
package com.evretra.bls.video.infocomment.model

import com.evretra.bls.uilib.module.news.api.CommentApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.video.infocomment.interfaces.InfoCommentMVP
import com.evretra.bls.video.infocomment.view.bean.InfoCommentReturnBean
import com.evretra.bls.video.infocomment.view.bean.InfoCommentBean
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpInfoCommentModel(val presenter: InfoCommentMVP.IPresenter) : InfoCommentMVP.IModel {

    override fun p2mGetCommentList(pageIndex: Int) {
        val observable = CommentApi.getReplyMessagePage(pageIndex)
        RequestUtil.httpRequest(
            observable,
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    // A response can arrive without a transport error and still be marked
                    // unsuccessful. That case is reported as a non-server failure that carries the
                    // response's own message.
                    if (returnModel.isSuccess) {

                        val data = BLJsonUtils.fromJson(
                            returnModel.bodyMessage, InfoCommentReturnBean::class.java
                        )
                        presenter.m2pGetNoticeSuccess(data.pageDatas as MutableList<InfoCommentBean>)
                    } else {
                        presenter.m2pGetNoticeFailure(false, returnModel.message)
                    }
                }

                override fun onCompleted() {
                }

                // errCode is dropped here, so only the server-error flag and the message reach the
                // presenter.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNoticeFailure(isServerError, strErrMsg)
                }
            }
        )

    }
}
