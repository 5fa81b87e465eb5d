/*
 * Presenter in an MVP setup that sits between a trading-order view and a model for a paged ticket
 * list, single-order deletion and batch close or cancel actions. View calls named v2p start work,
 * the model is asked through p2m calls and answers through m2p callbacks, and the presenter
 * updates its state before forwarding p2v calls to the view. The fields isRequesting,
 * reloadPending, pageIndex and hasMore are shared by the list methods and keep one list request in
 * flight. A batch action first fetches all tickets, filters them by the chosen menu title and then
 * posts one batch request.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.presenter

import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.bean.TicketListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.contract.TradeOrderContract
import com.evretra.bls.chat.personal.tradingaccount.tab.tradeorder.model.TradeOrderModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.entity.market.TradeCloseBatchOrderBean
import com.evretra.bls.uilib.entity.market.TradeCloseBatchParamBean
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.hjq.toast.ToastUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

class TradeOrderPresenter(view: TradeOrderContract.View) : ImpBasePresenter2<TradeOrderContract.View>(view), TradeOrderContract.Presenter {

    /**
     * Sent with every list request and compared with the status echoed back in the callbacks, so a
     * response for another status is dropped.
     */
    var ticketStatus = 2

    var ticketType = TicketType.ALL
    private var isRequesting = false
    /**
     * Set when a full refresh is asked for during a load; either list callback then discards its
     * own result and restarts the refresh.
     */
    private var reloadPending = false
    var curAccountId : Long? = null
    var uid : String? = null
    var ct4AccountId : Long? = null
    var hasMore = false
    var pageIndex = 1
    var dataPlatform = ""

    /**
     * The model gets this presenter as the target for its m2p callbacks.
     */
    private val iModel: TradeOrderContract.Model = TradeOrderModel(this)


    fun resetPage(){
        pageIndex = 1
        hasMore = false
    }

    override fun v2pGetTicketList() {
        // Only one list request runs at a time, so a refresh asked for while a load is still in
        // flight runs once that load returns.
        if (isRequesting){
            reloadPending = true
            return
        }

        isRequesting = true

        resetPage()
        iModel.p2mGetTicketList(ticketType,ticketStatus,pageIndex)
    }

    override fun v2pLoadNextPageData() {

        if (!hasMore || isRequesting){
            return
        }

        isRequesting = true
        // The page is advanced before the request and rolled back on failure: from pageIndex 3
        // this asks for page 4, and if that fails pageIndex returns to 3, so the next call asks
        // for page 4 again.
        val page = ++pageIndex
        iModel.p2mGetTicketList(ticketType,ticketStatus,page)
    }



    /**
     * A pending reload takes precedence, so this response is not shown.
     */
    override fun m2pGetTicketListSuccess(
        ticketStatus: Int,
        ticketBean: TicketListBean) {
        isRequesting = false
        if (reloadPending) {
            reloadPending = false
            v2pGetTicketList()
            return
        }
        if (this.ticketStatus == ticketStatus){
            // Uses the page numbers echoed in the response: page 2 of 5 leaves more to load, while
            // page 5 of 5 stops further v2pLoadNextPageData calls.
            hasMore = ticketBean.pageIndex < ticketBean.totalPages
            getView()?.p2vSetTicketListToUI(ticketBean)
        }
    }

    override fun m2pGetTicketListFail(ticketStatus: Int, isServerError : Boolean, message: String) {
        isRequesting = false
        // The guard keeps the page at 1 or higher; after a failed first-page refresh it is already
        // 1.
        if (pageIndex > 1) {
            pageIndex--
        }
        if (reloadPending) {
            reloadPending = false
            v2pGetTicketList()
            return
        }
        if (this.ticketStatus == ticketStatus){
            getView()?.p2vGetTicketListFail(isServerError,message)
        }
    }

    override fun v2pDeleteOrder(ticket: Ticket,token: String,ct4AccountId: Long,dataPlatform : String) {
        // A ticket with a null id is sent as 0.
        iModel.p2mDeleteOrder(ct4AccountId ,ticket.ticket ?: 0L,token,dataPlatform)
    }
    override fun m2pDeleteOrderSuccess(ticket: Long) {
        getView()?.p2vShowMessage(BLResUtils.getString(R.string.video_comment_delete_success))
        getView()?.p2vDeleteOrderSuccess(ticket)
        // Schedules a toast cancel one second later on the UI thread.
        cancelToast()
    }

    override fun m2pDeleteOrderFail(message : String) {
        getView()?.p2vShowMessage(message)
    }

    /**
     * The selected title itself chooses the action, so it must equal the localized resource text
     * exactly; isPending is true only for the four cancel-pending titles.
     */
    override fun v2pCustomTradeOrder(
        selectTitle : String,
        token : String
    ) {
        //1 一键平仓所有订单
        //2 一键平仓赚钱的订单，收益>0
        //3 一键平仓 亏损的订单，收益<0
        //4 取消所有挂单
        //5 取消所有止损单
        //6 取消所有限价单
        //8 取消所有止损限价单

        val isPending = (selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_all) ||
                selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_stop) ||
                selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_limit) ||
                selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_stop_limit)
                )
        // Each of the presenter's completion callbacks for this flow hides this loading state
        // again.
        getView()?.p2vShowLoading()
        iModel.p2mGetAllTicketList(ticketType,ticketStatus, selectTitle, token, isPending)

    }

    override fun m2pGetAllTicketListSuccess(
        ticketBean: TicketListBean,
        selectTitle: String,
        token: String,
        isPending: Boolean
    ) {
        val activeTickets: List<Ticket>?

        var postType : Int? = null

        // Each branch sets postType and a filter for the matching title. A title that matches none
        // keeps all items and leaves postType null.
        when {
            selectTitle == BLResUtils.getString(R.string.trading_order_close_all) -> {
                postType = 1
                //1一键平仓所有订单, 只平仓 ticketType 为 0 或 1 的订单，其他都不管
                activeTickets = ticketBean.items?.filter { it.ticketType == 0 || it.ticketType == 1 }
            }
            selectTitle == BLResUtils.getString(R.string.trading_order_close_profit) -> {
                //2一键平仓赚钱的订单，收益>0
                postType = 2
                // A null profit counts as 0.0, so that ticket is kept neither here nor in the loss
                // filter.
                activeTickets = ticketBean.items?.filter {
                    ((it.ticketType == 0 || it.ticketType == 1)
                            &&
                            (it.profit ?: 0.0) > 0.0)
                }
            }
            selectTitle == BLResUtils.getString(R.string.trading_order_close_loss) -> {

                postType = 3

                // 一键平仓 亏损的订单，收益<0
                activeTickets = ticketBean.items?.filter {
                    ((it.ticketType == 0 || it.ticketType == 1)
                            &&
                            (it.profit ?: 0.0) < 0.0)
                }

            }
            selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_all) -> {

                postType = 4
                //4 取消所有挂单

                activeTickets = ticketBean.items?.filter {
                    // A null ticketType makes the let yield null, which is not true, so that
                    // ticket is excluded.
                    it.ticketType?.let { type -> Operation.isPending(type) } == true
                }

            }
            selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_stop) -> {

                postType = 5
                //5 取消所有止损单
                activeTickets = ticketBean.items?.filter { it.ticketType == 4 || it.ticketType == 5 }


            }
            selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_stop_limit) -> {

                postType = 8

                //8 取消所有止损限价单
                activeTickets = ticketBean.items?.filter { it.ticketType == 8 || it.ticketType == 9 }
            }

            selectTitle == BLResUtils.getString(R.string.trading_order_cancel_pending_limit) -> {

                postType = 6
                //6 取消所有限价单
                activeTickets = ticketBean.items?.filter { it.ticketType == 2 || it.ticketType == 3 }
            }

            else -> {
                //other 没有用
                activeTickets = ticketBean.items
            }

        }

        // Each kept ticket becomes one batch entry carrying its id and current price.
        val closeBatchOrderBean = activeTickets?.map { TradeCloseBatchOrderBean(it.ticket, it.currentPrice) }
        // Null items or no matching ticket end the flow quietly: loading is hidden, no request is
        // sent and no message is shown.
        if(closeBatchOrderBean.isNullOrEmpty()){
            getView()?.p2vHideLoading()
            return
        }
        // The account id and data platform come from this presenter's fields rather than from the
        // call, so the view must set them beforehand.
        iModel.p2mCustomTradeOrder(token, TradeCloseBatchParamBean(closeBatchOrderBean, ct4AccountId, System.currentTimeMillis(), postType), dataPlatform, isPending)

    }

    /**
     * The model's message is ignored, and a fixed failure text chosen by isPending is shown
     * instead.
     */
    override fun m2pGetAllTicketListFail(message : String, isPending: Boolean) {
        getView()?.p2vHideLoading()
        if(isPending) {
            getView()?.p2vShowMessage(BLResUtils.getString(R.string.trading_order_limit_order_cancel_fail))
        }else{
            getView()?.p2vShowMessage(BLResUtils.getString(R.string.trading_order_closed_all_fail))
        }
    }

    override fun m2pCustomTradeOrderSuccess(isPending: Boolean) {

        getView()?.p2vHideLoading()
        getView()?.p2vCustomTradeOrderSuccess()

    }

    override fun m2pCustomTradeOrderFail(message: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
        // The view gets the message twice, once to display and once in the failure callback.
        getView()?.p2vCustomTradeOrderFail(message)
    }

    private fun cancelToast(){
        BLThreadUtils.runOnUiThreadDelayed({ ToastUtils.cancel() }, 1000)
    }




}
