/*
 * Sends the ranking screen's four network requests: the account list, the account statistics, the
 * user's real account info and the user's ranking settings. Each reply is parsed from bodyMessage
 * with BLJsonUtils and passed to the matching m2p method on the presenter. Failures are handled in
 * different ways: list and account-info failures reach the presenter, statistics failures are
 * dropped, and settings results are also stored in NiuUserSettingHelper. The requests do not
 * depend on each other, so the presenter may call them in any order.
 */
package com.evretra.bls.vip.niu.list.model

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.niu.bean.NiuSettingInfoBean
import com.evretra.bls.uilib.niu.bean.NiuUserRealAccountInfoBean
import com.evretra.bls.uilib.niu.helper.NiuUserSettingHelper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.vip.niu.list.presenter.NiuRankListMVP
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The presenter given here is the only receiver of results; the model returns nothing from its p2m
 * methods.
 */
class NiuRankListModel(private val presenter: NiuRankListMVP.IPresenter) : NiuRankListMVP.IModel {

    /**
     * Every filter field in param goes into the query. The non-string fields are turned into text
     * with toString, and the string fields are passed as they are.
     */
    override fun p2mGetData(param: NiuRankListParamBean) {
        val url = CurLocales.instance().API.tradingAccountApi.getAccountList
        val httpRequestParam = HttpRequestParam(url, 2)
        val uiaMode = LoginUtil.getUiaMode()
        // The user id comes from the login mode and falls back to 0 when there is no login mode or
        // chat model. It is sent as a verify parameter, not as a query.
        val cuid = uiaMode?.fxchatModel?.fxchatUid ?: 0L
        httpRequestParam.addVerify("cuid", cuid.toString())
        httpRequestParam.addQuery("accountRatingRanges", param.accountRatingRanges) // 账户评级范围
        httpRequestParam.addQuery("accountTypes", param.accountTypes) // 账户类型
        httpRequestParam.addQuery(
            "amountOfFundsRange",
            param.amountOfFundsRange.toString()
        ) // 资金规模
        httpRequestParam.addQuery("brokerIds", param.brokerIds) // 券商id
        httpRequestParam.addQuery(
            "defaultOrder",
            param.defaultOrder.toString()
        ) // 是否使用默认排序规则
        httpRequestParam.addQuery(
            "openingTimeRange",
            param.openingTimeRange.toString()
        ) // 开户时长范围
        httpRequestParam.addQuery(
            "orderBy",
            param.orderBy.toString()
        ) // 排序参数
        httpRequestParam.addQuery("period", param.period.toString()) // 统计周期
        httpRequestParam.addQuery(
            "profitLossRatioRange",
            param.profitLossRatioRange.toString()
        ) // 盈亏占比范围
        httpRequestParam.addQuery("riskLevels", param.riskLevels) // 风险等级
        httpRequestParam.addQuery(
            "tradingPlatforms",
            param.tradingPlatforms
        ) // 所属平台
        httpRequestParam.addQuery("twrRange", param.twrRange.toString()) // 投资回报率范围
        httpRequestParam.addQuery("variety", param.variety) // 交易品种
        httpRequestParam.addQuery(
            "winRateRange",
            param.winRateRange.toString()
        ) // 胜率范围
        // Paging is set by the caller through param; the model does not advance pageIndex.
        httpRequestParam.addQuery("pageIndex", param.pageIndex.toString())
        httpRequestParam.addQuery("pageSize", param.pageSize.toString())

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A reply that arrives but fails the sub-code check is reported as
                // m2pGetDataError(false), so the presenter sees it as a non-server error.
                // Transport errors pass the callback's own isServerError flag through.
                if (returnModel.isSubCodeSuccess) {
                    val niuRankListBodyMessageBean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        NiuRankListBodyMessageBean::class.java
                    )
                    presenter.m2pGetDataSuccess(niuRankListBodyMessageBean)
                } else {
                    presenter.m2pGetDataError(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })
    }

    /**
     * Sends no user id and no query parameters.
     */
    override fun p2mGetAccountStatistics() {
        val url =
            CurLocales.instance().API.tradingDataApi.getAccountCountStatistics
        val httpRequestParam = HttpRequestParam(url, 2)
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A failed sub-code produces no callback at all, so the presenter hears about
                // statistics only when they succeed, and the statistics view keeps what it showed
                // before.
                if (returnModel.isSubCodeSuccess) {
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        NiuRankAccountStatisticsBean::class.java
                    )
                    presenter.m2pGetAccountStatisticsSuccess(bean)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // 静默失败，不影响主流程
            }
        })
    }

    /**
     * Sends the same user id as the list request, falling back to 0 in the same way.
     */
    override fun p2mGetUserRealAccountInfo() {
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.niuUserApi.getUserRealAccountInfo,
                2
            ).apply {
                val uiaMode = LoginUtil.getUiaMode()
                val cuid = uiaMode?.fxchatModel?.fxchatUid ?: 0L
                addVerify("cuid", cuid.toString())
            }, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSubCodeSuccess) {
                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            NiuUserRealAccountInfoBean::class.java
                        )
                        presenter.m2pGetUserRealAccountInfoSuccess(bean)
                    } else {
                        // Sub-code failure and transport error both end in the same error
                        // callback, with no flag to tell them apart.
                        presenter.m2pGetUserRealAccountInfoError()
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    presenter.m2pGetUserRealAccountInfoError()
                }
            })
    }

    /**
     * Sends no user id, unlike the list and account-info requests.
     */
    override fun p2mGetUserSettingInfo() {
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.niuUserApi.getNiuSetting,
                2
            ), object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSubCodeSuccess) {
                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            NiuSettingInfoBean::class.java
                        )

                        // 记录设置信息
                        NiuUserSettingHelper.settingInfo = bean
                        // The helper is updated before the presenter is told, so code reading
                        // NiuUserSettingHelper.settingInfo during this callback already sees the
                        // new bean.
                        presenter.m2pGetUserSettingInfoSuccess(bean)
                    } else {
                        // On any failure the helper keeps its earlier settingInfo value.
                        presenter.m2pGetUserSettingInfoError()
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    presenter.m2pGetUserSettingInfoError()
                }
            })
    }
}
