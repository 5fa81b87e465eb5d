/*
 * Model contract that requests one page of user bills by type, page index and time.
 */
package com.evretra.bls.wallet.bull.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel

interface IBullCoinListModel : IBaseModel {

    /**
     * 请求数据
     * */
    fun p2mGetUserBill(type: Int, pageIndex: Int, selectTime: String)
}
