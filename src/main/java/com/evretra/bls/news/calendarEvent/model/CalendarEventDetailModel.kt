/*
 * Sends the two network requests of the calendar event detail screen and reports each result to
 * the presenter given in the constructor. Each method builds an HttpRequestParam from an endpoint
 * in CurLocales, adds query values, and hands it to RequestUtil with a SimpleCallBack. The
 * callbacks pass on raw body strings, not parsed objects, so parsing happens in the presenter.
 * Transport errors and unmatched sub-codes both go to m2pGetDetailFailure.
 */
package com.evretra.bls.news.calendarEvent.model

import android.text.TextUtils
import com.evretra.bls.news.calendarEvent.CalendarEventDetailIMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class CalendarEventDetailModel(val iPresenter: CalendarEventDetailIMVP.IPresenter) : CalendarEventDetailIMVP.IModel {
    override fun p2mGetEventDetail(eventId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.News.getCalendarEventDetail, 2)
        param.addQuery("eventId", eventId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a sub-code equal to "1000000" counts as success; any other value, null
                // included, is reported as a failure with the server message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bodyMessage = returnModel.bodyMessage
                    // A null or empty body is passed on as null, so the presenter has one case for
                    // no data.
                    if (TextUtils.isEmpty(bodyMessage)) {
                        iPresenter.m2pGetDetailSuccess(null)
                    } else {
                        iPresenter.m2pGetDetailSuccess(bodyMessage)
                    }
                } else {
                    iPresenter.m2pGetDetailFailure(returnModel.message)
                }
            }

            // Only the message goes onward; isServerError and errCode are dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetDetailFailure(strErrMsg)
            }
        })
    }

    override fun p2mGetAiNewsPageByCalendarEvent(baseId: String, startTime: Long, pageIndex: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.News.getAiNewsPageByCalendarEvent, 2)
        param.addQuery("baseId", baseId)
        param.addQuery("startTime", startTime.toString())
        param.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 10, while pageIndex comes from the presenter's counter.
        param.addQuery("pageSize", "10")

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bodyMessage = returnModel.bodyMessage
                    if (TextUtils.isEmpty(bodyMessage)) {
                        iPresenter.v2pGetAiNewsSuccess(null)
                    } else {
                        iPresenter.v2pGetAiNewsSuccess(bodyMessage)
                    }
                } else {
                    iPresenter.m2pGetDetailFailure(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetDetailFailure(strErrMsg)
            }
        })

    }
}
