/*
 * Sends the contest and user-info HTTP requests through RequestUtil. Each outcome is forwarded
 * unparsed to the owning GamePresenter's matching m2p callback. The two contest requests are built
 * the same way except for the endpoint. toFbUserId fills the userId query, while fbUserId, the
 * current locale tag and a fixed client value go into headers. The user-info request sends no
 * custom headers. Nothing is returned, so results reach the presenter only through the callbacks.
 */
package com.evretra.bls.chat.personal.game.model

import com.evretra.bls.chat.personal.game.contract.GameContract
import com.evretra.bls.chat.personal.game.presenter.GamePresenter
import com.evretra.bls.uilib.chat.utils.FXLanguageUtil
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.net.HeaderParam
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Holds the presenter directly, and every callback calls it. The presenter guards its own view
 * access with getView()?.
 */
class GameModel(private val iPresenter: GamePresenter) : GameContract.Model {

    /*
    获取比赛列表
     */
    override fun p2mGetContestAccount(fbUserId: Long,toFbUserId: Long) {
        val requestParam =
            HttpRequestParam(CurLocales.instance().API.contestApi.getContestingList, 2)
        requestParam.addQuery("projectId","26")
        // toFbUserId fills the userId query parameter and fbUserId the userId header.
        // GamePresenter passes 0 as fbUserId when it has no usable user-info result.
        requestParam.addQuery("userId",toFbUserId.toString());
        val headerParam = HeaderParam()
        // The locale header is the BCP 47 tag of the current app locale, for example zh-CN.
        headerParam.addHeader("locale", FXLanguageUtil.getCurLocale().toLanguageTag())
        headerParam.addHeader("client", "2")
        headerParam.addHeader("userId", fbUserId.toString())

        RequestUtil.httpRequest(requestParam, headerParam,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // The reply, possibly null, is handed on unparsed. The presenter checks its
                    // sub-code before trusting it.
                    iPresenter.m2pGetContestAccountSuccess(returnModel)
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String?
                ) {
                    iPresenter.m2pGetContestAccountFail(isServerError, errCode, strErrMsg)
                }
            }
        )
    }

    /*
    获取赛季
     */
    override fun p2mGetContestHome(fbUserId: Long,toFbUserId: Long) {
        // Built exactly like the account request except for the endpoint, so the query and headers
        // here match that request.
        val requestParam =
            HttpRequestParam(CurLocales.instance().API.contestApi.getCurrentContestHomepage, 2)
        requestParam.addQuery("projectId","26")
        requestParam.addQuery("userId",toFbUserId.toString());
        val headerParam = HeaderParam()
        headerParam.addHeader("locale", FXLanguageUtil.getCurLocale().toLanguageTag())
        headerParam.addHeader("client", "2")
        headerParam.addHeader("userId", fbUserId.toString())

        RequestUtil.httpRequest(requestParam, headerParam,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    iPresenter.m2pGetContestHomeSuccess(returnModel)
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String?
                ) {
                    // Failure details are forwarded as received. The presenter turns them into a
                    // plain fail call on the view.
                    iPresenter.m2pGetContestHomeFail(isServerError, errCode, strErrMsg)
                }
            }
        )
    }

    /*
    获取用户信息
     */
    override fun p2mGetUserInfoByUserId(userId: String) {
        val requestParam =
            HttpRequestParam(CurLocales.instance().API.fxChatApi.getUserInfoByUserId, 2)
        requestParam.addQuery("userId", userId)
        // The flag is sent as the string true. Unlike the contest requests, this call uses the
        // overload without a HeaderParam.
        requestParam.addQuery("queryCollectionCnt", "true")
        RequestUtil.httpRequest(requestParam,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // The presenter chains both contest requests off this reply, using the
                    // fbUserId it parses from it.
                    iPresenter.m2pGetUserUserInfoSuccess(returnModel)
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String?
                ) {
                    iPresenter.m2pGetUserUserInfoFail(isServerError, errCode, strErrMsg)
                }
            }
        )
    }


}
