/*
 * Declares the requests the documentary detail presenter can make for follow data, follow lists
 * and ticket lists, each keyed by an AccountFollowInfo; every method returns Unit, so results must
 * arrive by another path.
 */
package com.evretra.bls.market.documentary.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.module.niu.entity.AccountFollowInfo

interface IDocumentaryDetailModel : IBaseModel {
    /**
     * 获取跟单数据
     */
    fun p2mGetAccountFollowData(info: AccountFollowInfo)
    /**
     * 获取用户跟单数据
     */
    fun p2mGetAccountFollowDataList(pageIndex: Int, info: AccountFollowInfo)
    /**
     * 获取用户交易数据
     */
    fun p2mGetDocumentaryTicketList(pageIndex: Int, info: AccountFollowInfo)

}
