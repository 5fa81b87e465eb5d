/*
 * Declares the documentary detail presenter contract, with v2p methods called from the view and
 * m2p methods receiving model outcomes. v2pInitAccount takes the source and target account and
 * user identifiers that later requests rely on. The ticket, follow data and follow list requests
 * each have success and fail callbacks, and only the ticket list also has a completed callback.
 * Failures pass a server-error flag and a message.
 */
package com.evretra.bls.market.documentary.interfaces

import com.evretra.bls.market.documentary.model.AccountFollowBean
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.niu.entity.Ticket

/**
 * v2pGetMoreDocumentaryTicketList takes no status or page, so an implementation must keep both
 * from earlier calls, while paged success callbacks return pageIndex.
 */
interface IDocumentaryDetailPresenter : IBasePresenter {
    /**
     * 初始化账户信息
     */
    fun v2pInitAccount(fromAccountId: String, fromUserId: Int, toAccountId: String, toUserId: Int)

    //------------------------------- 点击相关 ---------------------------------
    /**
     * 历史订单、持仓订单点击
     */
    fun v2pGetDocumentaryTicketList(ticketStatus: Int)

    /**
     * 加载更多
     */
    fun v2pGetMoreDocumentaryTicketList()
    /**
     * 请求跟单数据结果
     */
    fun v2pGetAccountFollowData(periodType: Int)


    /**
     * 查看更多结果
     */
    fun v2pGetAccountFollowDataList()

    /**
     * 持仓/历史 数据 请求成功
     */
    fun m2pGetDocumentaryTicketListSuccess(pageIndex: Int, dates: List<Ticket>)

    /**
     * 持仓/历史 数据 请求失败
     */
    fun m2pGetDocumentaryTicketListFail(isServerError: Boolean, msg: String)

    /**
     * 持仓/历史 数据 请求完成
     */
    fun m2pGetDocumentaryTicketListCompleted()

    /**
     * 跟单数据 请求成功
     */
    fun m2pGetAccountFollowDataSuccess(bean: AccountFollowBean)

    /**
     * 跟单数据 请求失败
     */
    fun m2pGetAccountFollowDataFail(isServerError: Boolean, msg: String)

    /**
     * 跟单数据列表 请求成功
     */
    fun m2pGetAccountFollowDataListSuccess(pageIndex: Int, bean: AccountFollowListBean)


    /**
     * 跟单数据列表 请求失败
     */
    fun m2pGetAccountFollowDataListFail(isServerError: Boolean, msg: String)
}
