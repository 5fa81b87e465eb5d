package com.evretra.bls.uilib.flutter.channels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.account.TradeAccountOpenDialog
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.ad.core.AdStatusUploader
import com.evretra.bls.uilib.ad.widget.AdModel
import com.evretra.bls.uilib.entity.RecommendAdminUserBean
import com.evretra.bls.uilib.entity.vip.VipBuyChannelMainBean
import com.evretra.bls.uilib.entity.vip.VipBuyOrderMainBean
import com.evretra.bls.uilib.entity.vip.VipBuyOrderSignedBean
import com.evretra.bls.uilib.event.AccountSubscribeEvent
import com.evretra.bls.uilib.event.AccountUnsubscribeEvent
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.event.NiuRankListFilterEvent
import com.evretra.bls.uilib.event.PayRefreshEvent
import com.evretra.bls.uilib.flutter.bean.NoticeUnreadCountBean
import com.evretra.bls.uilib.flutter.bean.RechargeVerificationParams
import com.evretra.bls.uilib.flutter.bean.VerifyTokenInfo
import com.evretra.bls.uilib.flutter.event.UserFollowStatusChangeEvent
import com.evretra.bls.uilib.helper.BLNoticeUnreadCountHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.niu.subscribe.view.NiuSubscribeFailOtherDialog
import com.evretra.bls.uilib.utils.AppCheckUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.constant.SIMSessionType
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * @Desc 对应flutter的 fast/bull/api 通道
 */
class ApiChannel(dartExecutor: DartExecutor) : BaseChannel(dartExecutor) {
    /**
     * The name must match the channel name the Dart side opens, or no calls reach this handler.
     */
    override fun getChannelName(): String = "fast/bull/api"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Methods not listed here fall through to the empty else branch and get no reply, not even
        // notImplemented.
        when (call.method) {
            "personalPageShow" -> {
                val adData = listOf(AdModel("300601", null))
                // The top activity must be a LifecycleOwner, or this cast throws. The ads are
                // loaded in that activity's lifecycleScope.
                AdManager.setAds(adData, BLActivityUtils.getTopActivity(), (BLActivityUtils.getTopActivity() as LifecycleOwner).lifecycleScope)
            }

            "chatWithRecommendAdminUser" -> {
                // A null argument becomes the text "null" here, so callers must pass a JSON
                // string.
                val jsonStr = call.arguments.toString()
                val recommendAdminUserBean = BvGsonParse.GSON.fromJson(jsonStr, RecommendAdminUserBean::class.java)
                PageJumpUtil.openCustomChatActivity(recommendAdminUserBean.couldUserId, SIMSessionType.P2P, recommendAdminUserBean.nickName)
                result.success("")
            }

            "transactionNotification" -> {
                PageJumpUtil.startTradingNoticeActivity()
            }

            "buyCreateOrderSuccess" -> {
                val jsonStr = call.arguments.toString()
                val data = BvGsonParse.GSON.fromJson(jsonStr, VipBuyOrderMainBean::class.java)
                // signedParam is a JSON string inside the JSON, so it is parsed on its own into
                // signedBean. buyCreateOrderSuccess reads only signedBean.
                data.signedBean = BLJsonUtils.fromJson(data.signedParam, VipBuyOrderSignedBean::class.java)
                buyCreateOrderSuccess(data)
            }

            "buyGetChannel" -> {
                val jsonStr = call.arguments.toString()
                buyGetChannel(jsonStr, result)
            }

            "getDownloadUrl" -> result.success(CurLocales.instance().API.H5.download)

            "checkGoogleService" -> result.success(AppCheckUtil.isGoogleService(BLAndroidUtils.app()))

            "getCurrentLocation" -> getCurrentLocation(result)

            "selectCountry" -> PageJumpUtil.startCountrySelectActivity(true)

            "canShowBottomAd" -> result.success(AdManager.getAdById("300602") != null)

            "openBannerAdDetail" -> {
                // Only the ad with this id is handled. The enter event is uploaded before the ad
                // page opens.
                AdManager.getAdById("321101")?.run {
                    AdStatusUploader.adEnter(this.id)
                    AdPageHelper.enterAdPage(this)
                }
            }

            "addSubscribeNiuAccount" -> {
                val jsonStr = call.arguments.toString()
                EventBusUtil.post(AccountSubscribeEvent(jsonStr))
            }

            "unsubscribeNiuAccount" -> {
                val jsonStr = call.arguments.toString()
                EventBusUtil.post(AccountUnsubscribeEvent(jsonStr))
            }

            "getNiuRankFilterCondition" -> {
                val jsonStr = call.arguments.toString()
                EventBusUtil.post(NiuRankListFilterEvent(jsonStr))
            }

            "subscribeOtherUseFollow" -> {
                NiuSubscribeFailOtherDialog(BLActivityUtils.getTopActivity(), BLResUtils.getString(R.string.fx_follow_order_fail_know_btn_title2)).show()
            }

            "subscribeOtherOpenSignal" -> {
                NiuSubscribeFailOtherDialog(BLActivityUtils.getTopActivity(), BLResUtils.getString(R.string.fx_follow_order_fail_know_btn_title1)).show()
            }

            "accountOpenNote" -> {
                TradeAccountOpenDialog(BLActivityUtils.getTopActivity()).show()
            }

            "accountDeleteSuccess" -> {
                // The argument must be numeric text, or toLong throws NumberFormatException.
                val removeId = call.arguments.toString().toLong()
                EventBusUtil.post(DeleteAccountEvent(removeId))
            }

            "accountOpenFail" -> {
                val serializedStr = call.arguments.toString()
                val conditionBean = BvGsonParse.GSON.fromJson(serializedStr, TradeAccountOpenConditionBean::class.java)
                TradeAccountOpenDialog(BLActivityUtils.getTopActivity(), conditionBean).show()
            }

            "accountBindSuccess" -> {
                EventBusUtil.post(AddAccountEvent())
            }

            "openTradingSignal" -> {
                val json = call.arguments.toString()
                PageJumpUtil.startTradingSignalWeb(json)
            }

            "methodUserFollowStatusChange" -> {
                val json = call.arguments.toString()
                val bean = BLJsonUtils.fromJson(json, UserFollowStatusChangeEvent::class.java)
                EventBusUtil.post(bean)
            }

            "personalBottomAd" -> result.success(AdManager.getAdById("300602") != null)

            //广告统计相关
            "adStatistic" -> {
                // This reports a show for the same ad that openBannerAdDetail reports as entered.
                val adInfo = AdManager.getAdById("321101")
                adInfo?.run { AdStatusUploader.adShow(id) }
            }

            "onNoticeUnreadCountChange" -> {
                //未读数变化通知
                val json = call.arguments.toString()
                val bean = BvGsonParse.GSON.fromJson(json, NoticeUnreadCountBean::class.java)
                BLNoticeUnreadCountHelper.dispatchNoticeUnreadCountChange(bean)
            }

            "isSignalTopBannerAdShow" -> result.success(AdManager.getAdById("311201") != null)

            "purchaseVerification" -> {
                val json = call.arguments.toString()
                val bean = BvGsonParse.GSON.fromJson(json, RechargeVerificationParams::class.java)
                purchaseVerification(bean, result)
            }

            else -> {}
        }
    }

    private fun purchaseVerification(params: RechargeVerificationParams, result: MethodChannel.Result) {
        val reqParam = HttpRequestParam(CurLocales.instance().API.trade.verifyTokens, 1)
        val verifyInfo = VerifyTokenInfo(params.productId, params.token, params.payStatus, params.orderId)
        val json = BLJsonUtils.toJson(verifyInfo)
        reqParam.addBody(json)
        RequestUtil.httpRequest(reqParam, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // On success Dart gets a map with code as a string and message texts defaulted to
                // "".
                result.success(
                    mapOf("code" to returnModel.code.toString(),
                        "subCode" to returnModel.subCode,
                        "bodyMessage" to (returnModel.bodyMessage ?: ""),
                        "message" to (returnModel.message ?: ""))
                )
            }

            override fun onCompleted() {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // Failures are also sent through success, as a plain string, so Dart tells the
                // outcome apart by the value's type.
                result.success(strErrMsg)
            }
        })
    }


    /**
     * @desc 原生调用个人页面BANNER广告，flutter刷新
     */
    fun personalBannerAd(adInfoStr: String) {
        invokeMethod("personalBannerAd", adInfoStr)
    }

    fun personalBottomAd(adInfoStr: String) {
        invokeMethod("personalBottomAd", adInfoStr)
    }

    /**
     * Every path resumes exactly once. A null result, a failed parse or a channel error all give
     * null.
     */
    suspend fun getUnreadNotifyCountInfo(): NoticeUnreadCountBean? = suspendCoroutine {
        val uid = LoginUtil.getUserId().toString()
        invokeMethod("getUnreadNotifyCountInfo", uid, object : OnChannelResult<JSONObject?>() {
            override fun onSuccess(result: JSONObject?) {
                var bean: NoticeUnreadCountBean? = null
                result?.run {
                    // The JSONObject is written back to text so Gson can map it onto the bean.
                    bean = BvGsonParse.GSON.fromJson(this.toString(), NoticeUnreadCountBean::class.java)
                }
                it.resume(bean)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                super.error(errorCode, errorMessage, errorDetails)
                it.resume(null)
            }
        })
    }

    /**
     * A channel error counts as zero unread groups rather than failing the caller.
     */
    suspend fun getUnreadGroupCount(): Int = suspendCoroutine {
        invokeMethod("getUnreadGroupCount", null, object : OnChannelResult<Int>() {
            override fun onSuccess(result: Int) {
                it.resume(result)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                super.error(errorCode, errorMessage, errorDetails)
                it.resume(0)
            }
        })
    }

    fun tradeAccountAdd() {
        // This sends the same method name that Flutter uses to call in, but in the
        // native-to-Flutter direction.
        invokeMethod("accountBindSuccess", null)
    }

    fun niuAccountSubscribeChange(status: String) {
        invokeMethod("niuAccountSubscribeChange", status)
    }


    fun getCurrentLocation(result: MethodChannel.Result) {
        CommonApi.getCurrentLocation(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // Only the first country is returned. With an empty or unparsable list, no
                    // reply is sent.
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CountryModel::class.java)
                    if (!list.isNullOrEmpty()) {
                        val countryModel = list.first()
                        result.success(mapOf("code" to countryModel.code.toString(), "flagUrl" to (countryModel.flagUrl ?: "")))
                    }
                } else {
                    // A missing subCode or message becomes "", so the error code sent to Dart is
                    // never null.
                    result.error(returnModel.subCode ?: "", returnModel.message ?: "", "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                result.error("$errCode", strErrMsg ?: "", "")
            }
        })
    }

    fun selectedCountry(map: Map<String, String>) {
        invokeMethod("selectedCountry", map)
    }

    private fun buyGetChannel(countryCode: String, result: MethodChannel.Result) {
        val reqParams = HttpRequestParam(CurLocales.instance().API.trade.getChannel, 2)
        // The raw argument text is sent as the country code, without any check.
        reqParams.addQuery("countryCode", countryCode)
        reqParams.addQuery("type", "1")
        RequestUtil.httpRequest(reqParams, object : SimpleCallBack() {
            override fun onSuccess(t: ReturnModel) {
                if (t.isSuccess) {
                    val bean = BLJsonUtils.fromJson(t.bodyMessage, VipBuyChannelMainBean::class.java)
                    // Dart receives the channel bean re-serialized as a JSON string, not a map. A
                    // body that parses to null throws here.
                    result.success(bean!!.toJson())
                } else {
                    result.error(t.subCode ?: "", t.message ?: "", "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                result.error("$errCode", strErrMsg ?: "", "")
            }
        })
    }


    private fun buyCreateOrderSuccess(orderMainBean: VipBuyOrderMainBean) {
        //6、7 - 打开支付网页  8 - 进入原生支付页面
        val gateway = orderMainBean.signedBean?.gateway ?: return
        when (gateway) {
            8 -> orderMainBean.signedBean?.run {
                PageJumpUtil.startVipNormalPayActivity(
                    url = CurLocales.instance().API.H5.vipNormalPay,
                    clientSecret = this.clientSecret ?: "",
                    intentId = this.intentId ?: "",
                    customerId = this.customerId ?: "",
                    priceId = this.paymentMethod ?: "",
                    price = orderMainBean.price?.toDouble() ?: 0.0
                )
            }
            6, 7 -> orderMainBean.signedBean?.run {
                this.url?.apply {
                    // With no url, no page opens.
                    PageJumpUtil.startCommonWeb(this, true, false, true)
                }
            }
        }
    }

    fun buySuccess() {
        // Both the Flutter notice and the refresh event run on the UI thread, 1000 ms after this
        // call and in this order.
        BLThreadUtils.runOnUiThreadDelayed({
            //通知flutter购买成功，并刷新支付相关页面
            invokeMethod("buySuccess", null)
            EventBusUtil.post(PayRefreshEvent())
        }, 1000)
    }
}
