/*
 * Callbacks a recharge screen implements to show the product list, error or empty states, detected
 * country, pay channels, order and payment outcomes, and wallet balance changes. No method returns
 * a value, so each is a one-way notification.
 */
package com.evretra.bls.wallet.recharge.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.niu.entity.ProductBean
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo

interface IRechargeView:IBaseView {
    fun p2vGetRechargeSuccess(beans: List<ProductBean>)
    fun p2vShowError(serverError:Boolean)
    fun p2vShowEmpty()
    fun p2vGetCurrentLocation(bean:CountryModel)
    fun p2vQueryPayChannelSuccess(beans: List<VipBuyChannelBean>)
    fun p2vCreateOrderSuccess(orderId:String)
    fun p2vCreateOrderFail()
    fun p2vRechargeSuccess(signed:String)
    fun p2vPaySuccess()
    fun p2vPayFail(msg:String)
    //更新余额
    fun p2vUpdateWalletInfo(bean: UserWalletInfo)

    fun p2vUpdateCoinCount()

    fun p2vCreateOrderSuccessByGoogle(productId:String)
}
