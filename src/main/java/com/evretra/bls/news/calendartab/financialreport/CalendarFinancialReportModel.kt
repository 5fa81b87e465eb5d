/*
 * Fetches earnings-calendar rows from MarketApi for the presenter it is built with. Both queries
 * convert each timestamp they send with transitionTimeZone and the mainType argument, decode the
 * JSON body with Gson into FinancialReportBean objects, and report back through the presenter's
 * m2p callbacks. p2mGetPage reads a page-indexed envelope, while p2mGetPageBidirectional reads a
 * bare list around a target time in a given direction. A subCode other than 1000000 goes to the
 * error callback as a server error.
 */
package com.evretra.bls.news.calendartab.financialreport

import android.text.TextUtils
import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.splitstock.transitionTimeZone
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.google.gson.Gson

class CalendarFinancialReportModel(val presenter: BaseCalendarTabMvp.IPresenter<FinancialReportBean>) :
    IBaseModel,
    BaseCalendarTabMvp.IModel {
    override fun p2mGetPage(
        mainType: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        filter: List<String>
    ) {
        MarketApi.getCalendarEarningsPage(
            transitionTimeZone(mainType, startTime),
            transitionTimeZone(mainType, endTime),
            page,
            filter,
            object : CallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Only subCode 1000000 counts as success; any other value, even with a body,
                    // is reported as a server error carrying returnModel.message.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        // The body is an envelope; only its pageDatas list reaches the presenter.
                        val pageByIndexReturnBean =
                            Gson().fromJson<PageByIndexReturnBean<FinancialReportBean>>(
                                returnModel.bodyMessage,
                                CalendarFinancialReportPageType().type
                            )
                        presenter.m2pGetPageSuccess(pageByIndexReturnBean.pageDatas)
                    } else presenter.m2pGetNetError(true, returnModel.message)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                // Nothing to do on completion; the success and error paths already notify the
                // presenter.
                override fun onCompleted() {

                }
            })
    }

    override fun p2mGetPageBidirectional(
        mainType: String,
        initTime: Long,
        targetTime: Long,
        startTime: Long,
        endTime: Long,
        queryDirection: Int,
        page: Int,
        curFilter: List<String>
    ) {
        MarketApi.getCalendarEarningsPageV1(
            transitionTimeZone(mainType, targetTime),
            transitionTimeZone(mainType, startTime),
            transitionTimeZone(mainType, endTime),
            queryDirection,
            curFilter,
            object : CallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        // Unlike the paged call, the body here is the list itself, so the list
                        // token is used.
                        val returnBean =
                            Gson().fromJson<List<FinancialReportBean>>(
                                returnModel.bodyMessage,
                                CalendarFinancialReportBidirectionalType().type
                            )
                        // queryDirection is passed back unchanged, pairing the result with the
                        // direction that was requested.
                        presenter.m2pGetPageSuccess(queryDirection, returnBean)
                    } else presenter.m2pGetNetError(true, returnModel.message)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                override fun onCompleted() {

                }
            })
    }
}
