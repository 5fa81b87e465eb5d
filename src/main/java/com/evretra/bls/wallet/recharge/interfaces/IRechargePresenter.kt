/*
 * Two-way contract between the recharge screen and the data layer. The v2p methods are the
 * requests the presenter accepts, while ImpRechargeModel reports its replies through the m2p
 * methods, with at most one call per reply and none for some failures. Several results come back
 * with the inputs they belong to, such as the country code or the order info, so the presenter can
 * match asynchronous replies to the requests that caused them.
 */
package com.evretra.bls.wallet.recharge.interfaces

import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.uilib.flutter.bean.VerifyTokenInfo
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.niu.entity.CreateOrderInfo
import com.evretra.bls.uilib.module.niu.entity.ProductBean
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.uilib.utils.pay.google.WaitSysTokenBean

interface IRechargePresenter:IBasePresenter {
    fun v2pGetRechargeInfo()
    fun v2pGetCurrentLocation()
    fun v2pQueryPayChannel(countryCode:Int)
    fun v2pBuildCreateOrderInfo(bullCoin:Int,productPrice:Double,signed:String)
    fun v2pVerifyToken(bean: WaitSysTokenBean)
    fun v2pVerifyTokens(tokens: List<WaitSysTokenBean>)
    fun v2pGetAppUserInfoByUid()
    fun v2pCreateOrder(channelName:String,bean:ProductBean)
    fun v2pCreateOrderByGoogle(bean:ProductBean)
    fun v2pRecharge(orderId:String,bindId:Int)
    fun m2pGetRechargeInfoSuccess(beans: List<ProductBean>)
    /**
     * serverError is false when the server answered with a refusal, and it is the transport's own
     * flag when the request itself failed.
     */
    fun m2pGetRechargeInfoFail(serverError:Boolean,msg:String)
    fun m2pGetCurrentLocationSuccess(list: List<CountryModel>)
    /**
     * countryCode is the one sent in the request, and beans are only the card channels from the
     * reply.
     */
    fun m2pQueryPayChannelSuccess(countryCode:Int,beans: List<VipBuyChannelBean>)
    fun m2pCreateOrderSuccess(orderId:String)
    /**
     * info is the same CreateOrderInfo that was passed to p2mCreateOrder with isGoogle set to
     * true.
     */
    fun m2pCreateOrderSuccessByGoogle(orderId:String,info:CreateOrderInfo)
    fun m2pCreateOrderFail(msg:String)
    fun m2pRechargeSuccess(signed:String)
    fun m2pRechargeFail(msg:String)
    fun m2pVerifyGoogleTokenSuccess(info: VerifyTokenInfo, isPay:Boolean)
    /**
     * Called only when the verification was started with isPay true.
     */
    fun m2pVerifyGoogleTokenFail(info: VerifyTokenInfo,msg:String)
    fun m2pGetAppUserInfoByUidSuccess(bean: UserWalletInfo)
}
