/*
 * Declares the contract for the trade order tab, split into a view, a presenter and a model.
 * Requests go from the view to the presenter's v2p methods, and from there to the model's p2m
 * methods. The model reports each outcome back through the presenter's m2p methods. The View's p2v
 * methods receive the final list, delete and batch results.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.contract

import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean.TicketListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.TradeCloseBatchParamBean
import com.evretra.bls.uilib.module.niu.entity.Ticket

interface TradeOrderContract {
    interface Model : IBaseModel {
        fun p2mGetTicketList(ticketType: Int, ticketStatus: Int, pageIndex: Int)
        fun p2mDeleteOrder(accountId: Long, ticket: Long, token: String,dataPlatform:String)
        /**
         * selectTitle, token and isPending are not sent with the list request; the model passes
         * them back unchanged to m2pGetAllTicketListSuccess, so the presenter can go on to the
         * batch call with the same context.
         */
        fun p2mGetAllTicketList(ticketType: Int, ticketStatus: Int,selectTitle: String, token: String,isPending:Boolean)
        fun p2mCustomTradeOrder(token: String, param: TradeCloseBatchParamBean,dataPlatform:String,isPending:Boolean)
    }

    interface View : IBaseView {
        fun p2vSetTicketListToUI(ticketBean: TicketListBean)
        fun p2vGetTicketListFail(isServerError: Boolean,message: String)
        fun p2vDeleteOrderSuccess(ticket: Long)
        fun p2vCustomTradeOrderSuccess()
        fun p2vCustomTradeOrderFail(message: String)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetTicketList()
        fun v2pLoadNextPageData()
        fun v2pDeleteOrder(ticket: Ticket,token: String,ct4AccountId: Long,dataPlatform:String)
        fun v2pCustomTradeOrder(selectTitle: String, token: String)
        /**
         * ticketStatus is echoed back from the request so each page or failure can be matched to
         * the status that was asked for.
         */
        fun m2pGetTicketListSuccess(ticketStatus: Int, ticketBean: TicketListBean)
        /**
         * The model sets isServerError from the network callback on transport errors and passes
         * false when the server replied but its sub-code failed.
         */
        fun m2pGetTicketListFail(ticketStatus: Int,isServerError: Boolean, message: String)
        fun m2pDeleteOrderSuccess(ticket: Long)
        fun m2pDeleteOrderFail(message: String)
        fun m2pGetAllTicketListSuccess(ticketBean: TicketListBean,selectTitle: String, token: String,isPending:Boolean)
        fun m2pGetAllTicketListFail(message: String,isPending:Boolean)
        fun m2pCustomTradeOrderSuccess(isPending:Boolean)
        fun m2pCustomTradeOrderFail(message: String)
    }
}
