/*
 * Model half of an MVP pair for buying VIP membership: each p2m method starts one asynchronous
 * request and reports the result through a matching m2p success or fail method on the presenter
 * given at construction. Most callbacks share one shape. On a successful ReturnModel, the body
 * JSON is parsed with BLJsonUtils and handed over. A non-success return becomes a fail call with
 * isServerError false. A transport error passes on the server-error flag and the message, or the
 * error code as text when there is no message. The class holds no state beyond the presenter, so
 * requests do not depend on each other's order.
 */
package com.evretra.bls.vip.buy.model

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.bls.uilib.module.vip.entity.GoogleVerifyInfo
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.vip.becomemember.entity.MemberBean
import com.evretra.bls.vip.buy.presenter.VipBuyMVP
import com.evretra.bls.vip.renewal.VipRenewalBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

import java.util.Calendar

class VipBuyModel(private val presenter: VipBuyMVP.IPresenter) :VipBuyMVP.IModel {

    override fun p2mGetMemberList() {
        VipApi.getMemberList(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val bean: MemberBean = BLJsonUtils.fromJson(returnModel.bodyMessage, MemberBean::class.java)
                    presenter.m2pGetMemberListSuccess(bean)
                } else {
                    presenter.m2pGetMemberListFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A null message falls back to the numeric code, so errCode 500 with no text
                // reaches the presenter as "500"; every onError below uses the same fallback.
                presenter.m2pGetMemberListFail(isServerError, strErrMsg ?: errCode.toString())
            }

        })
    }

    override fun p2mGetLocation() {
        CommonApi.getCurrentLocation(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // Only the first country in the list is passed on; a null or empty list on a
                    // successful return reports neither success nor failure to the presenter.
                    val datas: MutableList<CountryModel>? = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CountryModel::class.java)
                    if(datas !=null && datas.isNotEmpty())
                        presenter.m2pGetLocationSuccess(datas[0])
                } else {
                    presenter.m2pGetLocationFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetLocationFail(isServerError, strErrMsg ?: errCode.toString())
            }

        })
    }

    override fun p2mGetChannel(countryCode: String, type: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.trade.getChannel, 2)
        // Both filters travel as query parameters, and the integer type is sent as its decimal
        // string, so type 3 becomes "3".
        param.addQuery("countryCode",countryCode)
        param.addQuery("type",type.toString())
        RequestUtil.httpRequest(param,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val bean: VipBuyChannelMainBean = BLJsonUtils.fromJson(returnModel.bodyMessage,VipBuyChannelMainBean::class.java)
                    presenter.m2pGetChannelSuccess(bean)
                } else {
                    presenter.m2pGetChannelFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetChannelFail(isServerError, strErrMsg ?: errCode.toString())
            }

        })
    }

    override fun p2mCreateOrder(
        memberId: String,
        days: Int,
        periodType: Int,
        price: Double,
        priceId: String,
        type: Int,
        bindId: Int,
        payChannel: Int,
        payment: Int
    ) {
        // The offset is taken at the current instant, so daylight saving in effect now is
        // included.
        val c:Calendar = Calendar.getInstance()
        // offset from UTC in whole hours
        val timeZone:Int = c.timeZone.getOffset(c.timeInMillis) / (60*60*1000)
        val param = HttpRequestParam(CurLocales.instance().API.trade.createOrder, 1)
        // The values are put into a map in the order the JSON body carries them; prices stay as
        // Double and numeric ids as Int rather than strings.
        val map:Map<String, Any> =  mapOf(
            "clientType" to 2,
            "osType" to 2,
            "memberId" to memberId,//会员ID
            "days" to days,
            "periodType" to periodType,//会员时间
            "price" to price,//会员价格
            "priceId" to priceId,
            "type" to type,//支付类型
            "bindId" to bindId,//充值渠道Id
            "payChannel" to payChannel,//支付通道
            "payment" to payment,//支付方式
            "timezone" to timeZone,
            "redirectUrl" to CurLocales.instance().API.H5.vipPaySuccess)//支付完成后需要重定向的URL
        // The map is serialised to JSON and then passed through AesUtils.getEnCodeByPost, so this
        // body is sent encoded, unlike the plain JSON body of the cancel request below.
        param.addBody(AesUtils.getEnCodeByPost(map.toJson()))
        RequestUtil.httpRequest(param,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val bean: VipBuyOrderMainBean = BLJsonUtils.fromJson(returnModel.bodyMessage,VipBuyOrderMainBean::class.java)
                    // signedParam holds a second JSON document inside the order response; it is
                    // parsed into signedBean before handing over, so the presenter receives both
                    // the raw text and the parsed bean.
                    bean.signedBean = BLJsonUtils.fromJson(bean.signedParam,VipBuyOrderSignedBean::class.java)
                    presenter.m2pCreateOrderSuccess(bean)
                } else {
                    presenter.m2pCreateOrderFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pCreateOrderFail(isServerError, strErrMsg ?: errCode.toString())
            }

        })
    }


    override fun p2mGetRenewalData() {
        val param = HttpRequestParam(CurLocales.instance().API.Mine.getRenewalManage, 2)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // A successful reply with a null or empty body is still reported as success,
                    // with null, so the presenter's success handler must accept missing renewal
                    // data.
                    if(returnModel.bodyMessage != null && returnModel.bodyMessage.isNotEmpty()){
                        val bean: VipRenewalBean = BLJsonUtils.fromJson(returnModel.bodyMessage, VipRenewalBean::class.java)
                        presenter.m2pGetRenewalDataSuccess(bean)
                    }else{
                        presenter.m2pGetRenewalDataSuccess(null)
                    }
                } else {
                    presenter.m2pGetRenewalDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetRenewalDataFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mCancelRenewal(orderNum: String) {
        val param = HttpRequestParam(CurLocales.instance().API.trade.cancel, 1)
        // The order number is the only field, sent as plain JSON without the encoding used when
        // creating an order.
        param.addBody(mapOf("orderNum" to orderNum).toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // On success the presenter gets the server's message text, not a parsed bean.
                    presenter.m2pCancelRenewalSuccess(returnModel.message)
                } else {
                    presenter.m2pCancelRenewalFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pCancelRenewalFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mPostVoucher(bean: VoucherReqBean) {
        VipApi.postRechargeByVoucher(bean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    presenter.m2pPostVoucherSuccess(returnModel.message)
                } else {
                    // Voucher failures carry only a message; unlike the other fail calls, no
                    // server-error flag is passed on.
                    presenter.m2pPostVoucherFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pPostVoucherFail(strErrMsg ?: errCode.toString())
            }
        })
    }
    override fun p2mGoogleVerify(info: GoogleVerifyInfo, isPay: Boolean) {
        // This writes type 0 into the caller's own info object before the request is built, and
        // that same object is returned to the presenter on success.
        info.type = 0
        RequestUtil.httpRequest(VipApi.googleVerify(info), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    presenter.m2pGoogleVerifySuccess(info, isPay)
                } else {
                    // When isPay is false, a failed verification is dropped without any callback,
                    // both here and in onError; only successes reach the presenter in that case.
                    if (isPay)
                        presenter.m2pGoogleVerifyFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (isPay)
                    presenter.m2pGoogleVerifyFail(strErrMsg ?: errCode.toString())
            }

        })
    }

    override fun p2mUploadFailMsg(info: GoogleVerifyInfo) {
        RequestUtil.httpRequest(VipApi.recordGoogleFiled(info), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // Once the failure record is accepted, the presenter is sent the
                    // verification-fail callback with an empty message. A non-success reply from
                    // the recording call triggers no callback.
                    presenter.m2pGoogleVerifyFail("")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A transport error while recording also ends in the verification-fail callback,
                // this time carrying the error text or code.
                presenter.m2pGoogleVerifyFail(strErrMsg ?: errCode.toString())
            }

        })
    }

}
