/*
 * Carries out each recharge data request: it builds an HTTP request, sends it through
 * RequestUtil.httpRequest and turns the callback into at most one call on the presenter given at
 * construction. Depending on the request, the reply body is parsed as JSON or used as plain text.
 * Some requests check isNiuSuccess, others check isSuccess, and token verification accepts either.
 * The location, pay-channel and wallet-info requests report only success, so on any failure the
 * presenter hears nothing.
 */
package com.evretra.bls.wallet.recharge.model

import com.evretra.bls.uilib.entity.vip.VipBuyChannelMainBean
import com.evretra.bls.uilib.flutter.bean.VerifyTokenInfo
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.niu.api.PaymentApi
import com.evretra.bls.uilib.module.niu.api.ProductApi
import com.evretra.bls.uilib.module.niu.api.SettingApi
import com.evretra.bls.uilib.module.niu.entity.CreateOrderInfo
import com.evretra.bls.uilib.module.niu.entity.ProductBean
import com.evretra.bls.uilib.module.niu.entity.RechargeInfo
import com.evretra.bls.uilib.module.niu.entity.UserWalletInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.wallet.recharge.interfaces.IRechargeModel
import com.evretra.bls.wallet.recharge.interfaces.IRechargePresenter
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpRechargeModel(private val presenter: IRechargePresenter):IRechargeModel {
    override fun p2mGetRechargeInfo() {
        val param=ProductApi.getProductList()
        RequestUtil.httpRequest(param,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // A reply can arrive without a transport error and still be refused; the refusal
                // passes the server message on with serverError false.
                if (returnModel.isNiuSuccess){
                    val beans=BLJsonUtils.fromJsonToList(returnModel.bodyMessage,ProductBean::class.java)
                    presenter.m2pGetRechargeInfoSuccess(beans)
                }else{
                    presenter.m2pGetRechargeInfoFail(false,returnModel.message)
                }
            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {
                presenter.m2pGetRechargeInfoFail(isServerError,strErrMsg)
            }
        })
    }

    override fun p2mGetCurrentLocation() {
        CommonApi.getCurrentLocation(object :BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a successful reply is forwarded, with the whole parsed country list.
                if (returnModel.isSuccess){
                    val beans=BLJsonUtils.fromJsonToList(returnModel.bodyMessage,CountryModel::class.java)
                    presenter.m2pGetCurrentLocationSuccess(beans)
                }
            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {

            }
        })
    }

    override fun p2mQueryPayChannel(countryCode: Int) {
        // Unlike the other requests, this one is built here from the trade channel URL rather than
        // by an api helper, with countryCode and a fixed type in the query.
        val param = HttpRequestParam(CurLocales.instance().API.trade.getChannel, 2)
        param.addQuery("countryCode", countryCode.toString())
        param.addQuery("type", 1.toString())
        RequestUtil.httpRequest(param, object :BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    val type= BLJsonUtils.fromJson(returnModel.bodyMessage,VipBuyChannelMainBean::class.java)
                    // countryCode is handed back so the presenter can tie the list to the country
                    // it asked about.
                    presenter.m2pQueryPayChannelSuccess(countryCode,type.card)
                }
            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {

            }
        })
    }

    override fun p2mCreateOrder(info: CreateOrderInfo, isGoogle:Boolean) {
        val param=PaymentApi.createRechargeOrder(info)
        RequestUtil.httpRequest(param,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess){
                    // The body is taken as the order id text, with no JSON parsing.
                    val orderId=returnModel.bodyMessage
                    // The Google path also returns info, so the presenter keeps the order request
                    // next to the new id.
                    if (isGoogle){
                        presenter.m2pCreateOrderSuccessByGoogle(orderId,info)
                    }else{
                        presenter.m2pCreateOrderSuccess(orderId)
                    }
                }else{
                    presenter.m2pCreateOrderFail(returnModel.message)
                }
            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {
                presenter.m2pCreateOrderFail(strErrMsg)
            }
        })
    }

    override fun p2mRecharge(info: RechargeInfo) {
        val param=PaymentApi.rechargeByAllChannel(info)
        RequestUtil.httpRequest(param,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess){
                    //去掉转义，以引号开头时剥掉首尾各一个字符
                    var value=returnModel.bodyMessage.replace("\\\"","\"")
                    // Example: a body of "k=\"v\"" becomes "k="v"" after the replace, starts with
                    // a quote, and is cut to k="v".
                    if (value.startsWith("\"")){
                        value=value.substring(1,value.length-1)
                    }
                    // The cleaned string reaches the presenter as its signed argument.
                    presenter.m2pRechargeSuccess(value)
                }else{
                    presenter.m2pRechargeFail(returnModel.message)
                }
            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {
                presenter.m2pRechargeFail(strErrMsg)
            }
        })
    }


    override fun p2mVerifyGoogleToken(info: VerifyTokenInfo, isPay: Boolean) {
        val param= HttpRequestParam(CurLocales.instance().API.trade.verifyTokens,1)
        // The body is the whole VerifyTokenInfo serialised to JSON.
        param.addBody(BLJsonUtils.toJson(info))
        RequestUtil.httpRequest(param,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // Either success flag counts as verified, and the same info is returned so the
                // presenter knows which token passed.
                if (returnModel.isSuccess ||returnModel.isNiuSuccess){
                    presenter.m2pVerifyGoogleTokenSuccess(info,isPay)
                }else{
                    // When isPay is false, a refused token produces no callback, and the same
                    // holds in onError.
                    if (isPay){
                        presenter.m2pVerifyGoogleTokenFail(info,returnModel.message)
                    }
                }
            }
            override fun onCompleted() {

            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {
                if (isPay){
                    presenter.m2pVerifyGoogleTokenFail(info,strErrMsg)
                }
            }
        })
    }

    override fun p2mGetAppUserInfoByUid() {
        val param= SettingApi.getAppUserInfoByUid()
        RequestUtil.httpRequest(param,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isNiuSuccess){
                    // Only a successful reply is parsed and forwarded as UserWalletInfo.
                    val info= BLJsonUtils.fromJson(returnModel.bodyMessage,UserWalletInfo::class.java)
                    presenter.m2pGetAppUserInfoByUidSuccess(info)
                }

            }
            override fun onCompleted() {

            }
            override fun onError(isServerError:Boolean,errCode:Int, strErrMsg:String) {

            }
        })
    }

}
