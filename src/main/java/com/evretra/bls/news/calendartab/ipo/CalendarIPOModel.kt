/*
 * Fetches pages of IPO calendar entries through MarketApi and hands the results to the presenter.
 * Both request methods shift their times through transitionTimeZone for the given mainType before
 * sending. A body is parsed only when subCode equals "1000000". Any other subcode is reported
 * through m2pGetNetError as a server error carrying the response message, and network failures are
 * forwarded unchanged. The bidirectional call passes queryDirection back with the data so the
 * presenter knows which end of the list to extend.
 */
package com.evretra.bls.news.calendartab.ipo

import android.text.TextUtils
import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.news.calendartab.splitstock.transitionTimeZone
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CalendarIPOModel(val presenter: BaseCalendarTabMvp.IPresenter<CalendarIPOBean>) : BaseCalendarTabMvp.IModel, IBaseModel {

    /**
     * initTime, startTime and endTime are each converted with the same mainType, so all three
     * times reach the server in one zone.
     */
    override fun p2mGetPageBidirectional(mainType: String, initTime: Long, targetTime: Long, startTime: Long, endTime: Long, queryDirection: Int, page: Int, curFilter: List<String>) {
        MarketApi.getCalendarIPOPage(transitionTimeZone(mainType, initTime), transitionTimeZone(mainType, startTime),
            transitionTimeZone(mainType, endTime), queryDirection, page, curFilter, object : CallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // CalendarIPOBean objects inside pageDatas instead of plain maps.
                        val returnBean: PageByIndexReturnBean<CalendarIPOBean> = Gson().fromJson(returnModel.bodyMessage,
                            object : TypeToken<PageByIndexReturnBean<CalendarIPOBean>>() {}.type)
                        presenter.m2pGetPageSuccess(queryDirection, returnBean.pageDatas)
                    } else {
                        presenter.m2pGetNetError(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                // Nothing runs on completion, since the success and error callbacks already notify
                // the presenter.
                override fun onCompleted() {}
            })
    }

    /**
     * Fetches one page for a fixed time window; the presenter gets the page through the overload
     * that takes no direction.
     */
    override fun p2mGetPage(mainType: String, startTime: Long, endTime: Long, page: Int, filter: List<String>) {
        MarketApi.getCalendarIPOPage(transitionTimeZone(mainType, startTime), transitionTimeZone(mainType, endTime), page, filter, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val returnBean: PageByIndexReturnBean<CalendarIPOBean> = Gson().fromJson(returnModel.bodyMessage,
                        object : TypeToken<PageByIndexReturnBean<CalendarIPOBean>>() {}.type)
                    presenter.m2pGetPageSuccess(returnBean.pageDatas)
                } else {
                    presenter.m2pGetNetError(true, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetNetError(isServerError, strErrMsg)
            }

            override fun onCompleted() {}
        })
    }
}
