/*
 * Sends the trade order tab's network requests and passes every outcome to the presenter. Each
 * call builds its request and hands a SimpleCallBack to the shared request helpers. A reply counts
 * as success only when its sub-code passes, and only then are ticket list bodies parsed with Gson
 * into a TicketListBean. Other replies and transport errors become failure callbacks that carry a
 * message string. Context such as ticketStatus, selectTitle, token and isPending is captured by
 * the callbacks and handed back unchanged, so the model keeps no state between calls.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.model

import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean.TicketListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.contract.TradeOrderContract
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter.TradeOrderPresenter
import com.evretra.bls.uilib.entity.market.TradeCloseBatchParamBean
import com.evretra.bls.uilib.helper.TradingRequestHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The presenter supplies curAccountId and uid for every list query and receives all results, so
 * both must be set before a list is requested.
 */
class TradeOrderModel(private val iPresenter: TradeOrderPresenter) : TradeOrderContract.Model {

    /**
     * Fetches one fixed page of 20 tickets and sends pageIndex as given, so the caller tracks
     * paging. With pages counted from 1, as in the full-list request, pageIndex 3 covers tickets
     * 41 to 60.
     */
    override fun p2mGetTicketList(ticketType: Int, ticketStatus: Int, pageIndex: Int) {
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingDataApi.getTicketList, 2)
        httpRequestParam.addQuery("accountId", iPresenter.curAccountId.toString())
        httpRequestParam.addQuery("cuid", iPresenter.uid.toString())
        httpRequestParam.addQuery("countTotal", "true")
        httpRequestParam.addQuery("pageIndex", pageIndex.toString())
        httpRequestParam.addQuery("pageSize", "20")
        httpRequestParam.addQuery("ticketType", ticketType.toString())
        httpRequestParam.addQuery("ticketStatus", ticketStatus.toString())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val result = returnModel?.bodyMessage
                    val ticketBean = BvGsonParse.GSON.fromJson(result, TicketListBean::class.java)
                    iPresenter.m2pGetTicketListSuccess(ticketStatus, ticketBean)
                } else {
                    // A reply whose sub-code fails is reported with isServerError false and the
                    // server message, or an empty string when the reply has none.
                    iPresenter.m2pGetTicketListFail(ticketStatus,false, returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no message arrives, the numeric code is used as text, so code 500 with a
                // null message becomes "500".
                iPresenter.m2pGetTicketListFail(ticketStatus,isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }

    /**
     * On success the ticket id passed in is reported, not anything read from the reply, so the
     * caller can remove exactly that row.
     */
    override fun p2mDeleteOrder(accountId: Long, ticket: Long, token: String,dataPlatform:String) {
        MarketApi.deleteOrder(accountId, ticket, token,dataPlatform,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pDeleteOrderSuccess(ticket)
                } else {
                    iPresenter.m2pDeleteOrderFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pDeleteOrderFail(strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mGetAllTicketList(ticketType: Int, ticketStatus: Int,selectTitle: String, token: String,isPending:Boolean) {
        // Load every ticket in a single page
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingDataApi.getTicketList, 2)
        httpRequestParam.addQuery("accountId", iPresenter.curAccountId.toString())
        httpRequestParam.addQuery("cuid", iPresenter.uid.toString())
        httpRequestParam.addQuery("countTotal", "true")
        httpRequestParam.addQuery("pageIndex", "1")
        // The reply holds at most 10000 tickets in that single page.
        httpRequestParam.addQuery("pageSize", "10000")
        httpRequestParam.addQuery("ticketType", ticketType.toString())
        httpRequestParam.addQuery("ticketStatus", ticketStatus.toString())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val result = returnModel?.bodyMessage
                    val ticketBean = BvGsonParse.GSON.fromJson(result, TicketListBean::class.java)
                    // selectTitle, token and isPending come from the caller, not from the reply,
                    // and pass through unchanged.
                    iPresenter.m2pGetAllTicketListSuccess(ticketBean,selectTitle,token,isPending)
                } else {
                    // Failures carry only the message and isPending; selectTitle and token are not
                    // passed on.
                    iPresenter.m2pGetAllTicketListFail(returnModel?.message ?: "",isPending)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetAllTicketListFail(strErrMsg ?: errCode.toString(),isPending)
            }
        })
    }

    override fun p2mCustomTradeOrder(token: String, param: TradeCloseBatchParamBean,dataPlatform:String,isPending:Boolean) {
        // The batch request takes the caller's param as is; dataPlatform is forwarded to the
        // helper without change.
        TradingRequestHelper.closeBatch(token, param,dataPlatform,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pCustomTradeOrderSuccess(isPending)
                } else {
                    iPresenter.m2pCustomTradeOrderFail(
                        returnModel?.message ?: returnModel?.subCode.toString()
                    )
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A transport error falls back to the error code as text, just like the list and
                // delete requests do.
                iPresenter.m2pCustomTradeOrderFail(strErrMsg ?: errCode.toString())
            }
        })
    }
}
