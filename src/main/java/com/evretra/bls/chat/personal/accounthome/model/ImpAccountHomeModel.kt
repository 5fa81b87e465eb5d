/*
 * Sends the account home HTTP requests through RequestUtil and reports each result to the
 * presenter given at construction. Each method builds a HttpRequestParam and adds its query
 * values. On a successful sub code it parses the body message into beans. The user account list
 * reports failures through its own callback. The other three requests turn a bad sub code or a
 * network error into an empty list passed to their success callback. Nothing is stored between
 * calls, so overlapping requests each call back on their own.
 */
package com.evretra.bls.chat.personal.accounthome.model

import com.evretra.bls.chat.personal.accounthome.bean.SubscribingAccountInfoBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingPageBean
import com.evretra.bls.chat.personal.accounthome.bean.TradingPlatformBean
import com.evretra.bls.chat.personal.accounthome.contract.AccountHomeContract
import com.evretra.bls.uilib.entity.UserAccountBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Holds only the presenter reference; each callback runs against it, in whatever order the
 * responses arrive.
 */
class ImpAccountHomeModel(private val iPresenter: AccountHomeContract.Presenter) : AccountHomeContract.Model {
    /**
     * 获取用户的全部账户信息
     */
    override fun p2mGetUserAccountList(uid: String, tradingPlatform: Int) {

        val requestParam = HttpRequestParam(CurLocales.instance().API.niuUserApi.getUserAccountList, 2)
        requestParam.addQuery("userId", uid)
        requestParam.addQuery("tradingPlatform", tradingPlatform.toString() )
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // isSubCodeSuccess is called on the nullable model, and both a rejected sub code
                // here and a transport error below end in the same failure callback.
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, UserAccountBean::class.java)
                    iPresenter.m2pGetUserAccountListSuccess(list)
                } else {
                    iPresenter.m2pGetUserAccountListFail()
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetUserAccountListFail()
            }
        })
    }

    /**
     *
     *   账户收益统计
     */
    override fun p2mGetIncomeStatistics(uid: String, reportType: Int) {


        var requestParam = HttpRequestParam(CurLocales.instance().API.niuUserApi.getUserReportList, 2)
        requestParam.addQuery("userId", uid)
        requestParam.addQuery("reportType", reportType.toString())
        // Always asks for the first page with twelve rows; no later page is requested here.
        requestParam.addQuery("pageIndex", "1")
        requestParam.addQuery("pageSize", "12")

        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val json = returnModel?.bodyMessage
                    // The body is a page wrapper rather than a bare list, so it is parsed with
                    // Gson into TradingPageBean and only its items are passed on.
                    val tradingPageBean = BvGsonParse.GSON.fromJson(json, TradingPageBean::class.java)
                    iPresenter.m2pGetIncomeStatisticsSuccess(tradingPageBean.items)
                } else {
                    // A rejected sub code is reported as an empty list through the success
                    // callback, so the view cannot tell it apart from a user with no reports.
                    iPresenter.m2pGetIncomeStatisticsSuccess(emptyList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetIncomeStatisticsSuccess(emptyList())
            }
        })
    }

    /**
     *  获取订阅某个大户的跟单账号信息
     */
    override fun p2mGetSubscribingList(uid: String) {
        var requestParam = HttpRequestParam(CurLocales.instance().API.niuUserApi.getFbSubscribeAccountList, 2)
        // The uid is sent as the target user, so the list holds the accounts subscribing to that
        // user.
        requestParam.addQuery("targetUserId", uid)
        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, SubscribingAccountInfoBean::class.java)
                    iPresenter.m2pGetSubscribingListSuccess(list)
                } else {
                    iPresenter.m2pGetSubscribingListSuccess(emptyList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetSubscribingListSuccess(emptyList())
            }
        })
    }

    /**
     *  查询交易平台配置信息
     */
    override fun p2mGetTradingPlatformInfos(uid: String) {
        // The request carries no query parameters; a failure or a bad sub code yields an empty
        // platform list.
        var requestParam = HttpRequestParam(CurLocales.instance().API.niuUserApi.getTradingPlatforms, 2)

        RequestUtil.httpRequest(requestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, TradingPlatformBean::class.java)
                    iPresenter.m2pGetTradingPlatformInfosSuccess(list)
                } else {
                    iPresenter.m2pGetTradingPlatformInfosSuccess(emptyList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetTradingPlatformInfosSuccess(emptyList())
            }
        })
    }

}
