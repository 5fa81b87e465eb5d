/*
 * Fetches pages of stock-split records from MarketApi and hands them to the presenter. Both
 * request paths first shift their times into the market's time zone through transitionTimeZone. On
 * success they parse the body with Gson into a PageByIndexReturnBean and pass its pageDatas to
 * m2pGetPageSuccess. Any other subCode, and any transport error, goes to m2pGetNetError. The
 * bidirectional path also passes the query direction back to the presenter along with the page.
 */
package com.evretra.bls.news.calendartab.splitstock

import android.text.TextUtils

import com.evretra.bls.news.calendartab.base.BaseCalendarTabMvp
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SplitStockModel(
    val presenter: BaseCalendarTabMvp.IPresenter<SplitStockBean>
) : IBaseModel, BaseCalendarTabMvp.IModel {

    override fun p2mGetPage(mainType: String, startTime: Long, endTime: Long, page: Int, filter: List<String>) {
        MarketApi.getSplitSharesPage(
            transitionTimeZone(mainType, startTime),
            transitionTimeZone(mainType, endTime),
            page, filter, object : CallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Success is recognised only by this subCode; any other value is reported as a
                    // server-side error with the response's message.
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds SplitStockBean items rather than untyped maps.
                        val bean = Gson().fromJson<PageByIndexReturnBean<SplitStockBean>>(
                            returnModel.bodyMessage, object : TypeToken<PageByIndexReturnBean<SplitStockBean>>() {}.type
                        )
                        presenter.m2pGetPageSuccess(bean.pageDatas)
                    } else {
                        presenter.m2pGetNetError(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    // Transport failures pass on the callback's own server flag and message;
                    // errCode is not forwarded.
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                override fun onCompleted() {

                }
            }
        )
    }

    override fun p2mGetPageBidirectional(
        mainType: String, initTime: Long, targetTime: Long, startTime: Long, endTime: Long,
        queryDirection: Int, page: Int, curFilter: List<String>
    ) {
        // Unlike plain paging, this request sends the initial time along with the window bounds
        // and the direction.
        MarketApi.getSplitSharesPage(
            transitionTimeZone(mainType, initTime),
            transitionTimeZone(mainType, startTime),
            transitionTimeZone(mainType, endTime),
            queryDirection, page, curFilter, object : CallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (TextUtils.equals(returnModel.subCode, "1000000")) {
                        val bean = Gson().fromJson<PageByIndexReturnBean<SplitStockBean>>(
                            returnModel.bodyMessage, object : TypeToken<PageByIndexReturnBean<SplitStockBean>>() {}.type
                        )
                        // The direction goes back with the data, so the presenter receives both in
                        // one call.
                        presenter.m2pGetPageSuccess(queryDirection, bean.pageDatas)
                    } else {
                        presenter.m2pGetNetError(true, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    presenter.m2pGetNetError(isServerError, strErrMsg)
                }

                override fun onCompleted() {

                }
            }
        )
    }
}
