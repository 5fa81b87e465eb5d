/*
 * Sends the comment tab's network requests and hands parsed results to the presenter given at
 * construction. Each method builds an HttpRequestParam for one niuUserApi endpoint and runs it
 * through RequestUtil.httpRequest. On success with a passing sub-code, it parses bodyMessage with
 * the shared Gson into a bean. Only the comment-list and permission-setting requests report
 * failures; star fetching reports only success, and the star update and hit requests report
 * nothing.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.model

import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.AccountStarBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.TradingAccountPermissionSettingBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.contract.CommentContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Holds the presenter for its whole life; every callback below runs against it after its request
 * completes.
 */
class ImpCommentModel(private val iPresenter: CommentContract.Presenter) : CommentContract.Model {


    override fun p2mGetAccountStar(accountId: String, userId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getAccountStar, 2)
        param.addQuery("accountId", accountId)
        param.addQuery("userId", userId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                returnModel.isSubCodeSuccess().let {
                    if (it) {
                        val bean = BvGsonParse.GSON
                            .fromJson(returnModel?.bodyMessage, AccountStarBean::class.java)
                        iPresenter.m2pGetAccountStarSuccess(bean)
                    }
                }
            }

            // A failed star fetch is swallowed, so the presenter gets no callback at all in that
            // case.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }

    override fun p2mUpdateAccountStar(accountId: String, userId: String, star: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.updateAccountStar, 1)
        param.addBody(
            mapOf(
                "accountId" to accountId,
                "userId" to userId,
                "star" to "$star"
            ).toJson()
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // The sub-code result is computed and dropped, so the caller learns nothing of
                // whether the star update took effect.
                returnModel.isSubCodeSuccess()
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }

    override fun p2mGetCommentList(accountId: String, pageIndex: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getCommentList, 2)
        // The account id goes out as subjectId, with virtualType fixed to "1" as in p2mUpdateHit.
        param.addQuery("subjectId", accountId)
        param.addQuery("virtualType", "1")
        param.addQuery("pageIndex", "$pageIndex")
        // pageSize is fixed at 20, and pageIndex is sent as given, with no range check.
        param.addQuery("pageSize", "20")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                returnModel.isSubCodeSuccess().let {
                    if (it) {
                        val bean = BvGsonParse.GSON
                            .fromJson(returnModel?.bodyMessage, CommentListBean::class.java)
                        iPresenter.m2pGetCommentListSuccess(bean)
                    } else {
                        // A response whose sub-code fails counts as a server error, so the
                        // presenter sees true here just as for a server-side failure.
                        iPresenter.m2pGetCommentListError(true)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetCommentListError(isServerError)
            }

        })
    }

    override fun p2mUpdateHit(commentId: String, isCommentType: Boolean, isHit: Boolean) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.updateHit, 3)
        // Falls back to 0 when uiaModel, fxchatModel or fxchatUid is null, so the request is still
        // sent, with cuid "0".
        val userId = LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid ?: 0L
        param.addQuery("cuid", "$userId")
        param.addBody(
            mapOf(
                "commentId" to commentId,
                "virtualType" to "1",
                "hitType" to if (isHit) "1" else "2",
                "type" to if (isCommentType) "1" else "2",
            ).toJson()
        )
        // Both callbacks are empty, so the hit update is fire-and-forget and never reaches the
        // presenter.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }

    override fun p2mGetPermissionSetting(accountId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getPermissionSetting, 2)
        param.addQuery("accountId", accountId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                returnModel.isSubCodeSuccess().let {
                    if (it) {
                        val bean = BvGsonParse.GSON
                            .fromJson(
                                returnModel?.bodyMessage,
                                TradingAccountPermissionSettingBean::class.java
                            )
                        iPresenter.m2pGetPermissionSettingSuccess(bean)
                    } else {
                        // A failed sub-code and a network error both end in the same argument-free
                        // error callback, so the presenter cannot tell them apart.
                        iPresenter.m2pGetPermissionSettingError()
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetPermissionSettingError()
            }
        })
    }
}
