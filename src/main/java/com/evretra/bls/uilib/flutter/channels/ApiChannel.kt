/*
 * Bridges the Flutter method channel fast/bull/api with native Android code. Incoming calls reach
 * onMethodCall, which dispatches on the method name to ad lookups, page jumps, dialogs, EventBus
 * posts or HTTP requests, while the public methods send calls to Dart through invokeMethod.
 * Incoming JSON arguments are read as call.arguments.toString() and parsed into beans with Gson or
 * BLJsonUtils. Some branches answer result at once, three answer later from an HTTP callback, and
 * the rest act without replying. Two suspend functions wrap invokeMethod in suspendCoroutine so
 * callers get a parsed value, or a fallback when Dart reports an error.
 */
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
     * Dart must open its MethodChannel with this same text for its calls to reach onMethodCall.
     */
    override fun getChannelName(): String = "fast/bull/api"

    /**
     * Dispatches on call.method; an unknown name falls into the empty else and gets no reply.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "personalPageShow" -> {
                val adData = mutableListOf(AdModel("300601", null))
                // Ad id 300601 goes to AdManager with the top activity and its lifecycle scope, so
                // the top activity must be a LifecycleOwner for the cast to succeed.
                AdManager.setAds(adData, BLActivityUtils.getTopActivity(), (BLActivityUtils.getTopActivity() as LifecycleOwner).lifecycleScope)
            }

            "chatWithRecommendAdminUser" -> {
                val jsonStr = call.arguments.toString()
                // The argument's string form is parsed into the bean, and its couldUserId and
                // nickName open a P2P chat before an empty string is sent as the reply.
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
                // signedParam is a JSON string nested inside the order JSON, so it is parsed a
                // second time into signedBean, which buyCreateOrderSuccess reads for the gateway.
                data.signedBean = BLJsonUtils.fromJson(data.signedParam, VipBuyOrderSignedBean::class.java)
                buyCreateOrderSuccess(data)
            }

            "buyGetChannel" -> {
                val jsonStr = call.arguments.toString()
                // The whole argument string becomes the countryCode query value, so Dart sends the
                // bare code, not a JSON object.
                buyGetChannel(jsonStr, result)
            }

            "getDownloadUrl" -> result.success(CurLocales.instance().API.H5.download)

            "checkGoogleService" -> result.success(AppCheckUtil.isGoogleService(BLAndroidUtils.app()))

            "getCurrentLocation" -> getCurrentLocation(result)

            "selectCountry" -> PageJumpUtil.startCountrySelectActivity(true)

            "canShowBottomAd" -> result.success(AdManager.getAdById("300602") != null)

            "openBannerAdDetail" -> {
                // With no ad 321101 loaded nothing happens; otherwise the entry is reported before
                // the ad page opens.
                AdManager.getAdById("321101")?.run {
                    AdStatusUploader.adEnter(this.id)
                    AdPageHelper.enterAdPage(this)
                }
            }

            "addSubscribeNiuAccount" -> {
                val jsonStr = call.arguments.toString()
                // The raw JSON string is posted unparsed, so subscribers to the event decode it
                // themselves.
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
                // This branch and the next show the same dialog and differ only in the string
                // resource passed as its text.
                NiuSubscribeFailOtherDialog(BLActivityUtils.getTopActivity(), BLResUtils.getString(R.string.fx_follow_order_fail_know_btn_title2)).show()
            }

            "subscribeOtherOpenSignal" -> {
                NiuSubscribeFailOtherDialog(BLActivityUtils.getTopActivity(), BLResUtils.getString(R.string.fx_follow_order_fail_know_btn_title1)).show()
            }

            "accountOpenNote" -> {
                TradeAccountOpenDialog(BLActivityUtils.getTopActivity()).show()
            }

            "accountDeleteSuccess" -> {
                // The argument must be the text of a whole number, for example "1024" becomes
                // 1024L; any other text makes toLong throw.
                val removeId = call.arguments.toString().toLong()
                EventBusUtil.post(DeleteAccountEvent(removeId))
            }

            "accountOpenFail" -> {
                val serializedStr = call.arguments.toString()
                // The parsed conditions go to the two-argument dialog, while accountOpenNote shows
                // the same dialog with no conditions.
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
                // The JSON is parsed straight into the event class, which is then posted as is, so
                // the event's fields define the expected JSON shape.
                val bean = BLJsonUtils.fromJson(json, UserFollowStatusChangeEvent::class.java)
                EventBusUtil.post(bean)
            }

            "personalBottomAd" -> result.success(AdManager.getAdById("300602") != null)

            //广告统计相关
            "adStatistic" -> {
                val adInfo = AdManager.getAdById("321101")
                // Records a show for ad 321101 only when that ad is present; openBannerAdDetail
                // reports the entry for the same id.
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
                // purchaseVerification copies the product id, token, pay status and order id from
                // this bean into its request.
                val bean = BvGsonParse.GSON.fromJson(json, RechargeVerificationParams::class.java)
                purchaseVerification(bean, result)
            }

            else -> {}
        }
    }

    private fun purchaseVerification(params: RechargeVerificationParams, result: MethodChannel.Result) {
        // The four fields are sent as a JSON body to the trade verifyTokens endpoint.
        val reqParam = HttpRequestParam(CurLocales.instance().API.trade.verifyTokens, 1)
        val verifyInfo = VerifyTokenInfo(params.productId, params.token, params.payStatus, params.orderId)
        val json = BLJsonUtils.toJson(verifyInfo)
        reqParam.addBody(json)
        RequestUtil.httpRequest(reqParam, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any returned model, successful or not, becomes a map with code as text and
                // subCode, and a null bodyMessage or message is replaced by an empty string.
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
                // The error text is sent as a success value, so the Dart caller gets either the
                // map above or a plain string.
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
     * Suspends until Dart answers with the current user id as text. A null reply or an error
     * resumes with null; otherwise the JSONObject is turned back into a string and parsed with
     * Gson.
     */
    suspend fun getUnreadNotifyCountInfo(): NoticeUnreadCountBean? = suspendCoroutine {
        val uid = LoginUtil.getUserId().toString()
        invokeMethod("getUnreadNotifyCountInfo", uid, object : OnChannelResult<JSONObject?>() {
            override fun onSuccess(result: JSONObject?) {
                var bean: NoticeUnreadCountBean? = null
                result?.run {
                    bean = BvGsonParse.GSON.fromJson(this.toString(), NoticeUnreadCountBean::class.java)
                }
                it.resume(bean)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                // super.error runs first, then resume lets the suspended caller continue with the
                // fallback.
                super.error(errorCode, errorMessage, errorDetails)
                it.resume(null)
            }
        })
    }

    /**
     * Resumes with Dart's Int reply, or with 0 when Dart reports an error, so an error reads the
     * same as zero unread groups.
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
        // Uses the same name, accountBindSuccess, that Dart also sends inbound, here with no
        // arguments.
        invokeMethod("accountBindSuccess", null)
    }

    fun niuAccountSubscribeChange(status: String) {
        invokeMethod("niuAccountSubscribeChange", status)
    }

    /**
     * Account search and follow go to the Flutter side; each reply is a ReturnModel JSON string.
     */
    fun searchAccountByKeyword(keyword: String, result: OnChannelResult<String?>) {
        invokeMethod("searchAccountByKeyword", keyword, result)
    }

    fun addAttention(toUserId: Long, result: OnChannelResult<String?>) {
        // toUserId is passed as a Long argument; unAttention below sends it the same way.
        invokeMethod("addAttention", toUserId, result)
    }

    fun unAttention(toUserId: Long, result: OnChannelResult<String?>) {
        invokeMethod("unAttention", toUserId, result)
    }

    /**
     * Best and recommended accounts come from the Flutter side too; the reply is a ReturnModel JSON
     * string, and size is the number of accounts asked for.
     */
    fun getBestAccountList(size: Int, result: OnChannelResult<String>) {
        invokeMethod("getBestAccountList", size, result)
    }

    fun getFbRecommendList(size: Int, result: OnChannelResult<String>) {
        invokeMethod("getFbRecommendList", size, result)
    }

    /** The recommended customer-service (admin) users, as ReturnModel JSON. */
    fun getRecommendAdminUser(result: OnChannelResult<String>) {
        invokeMethod("getRecommendAdminUser", null, result)
    }


    /**
     * Each callback path answers result once: a success map, or an error built from subCode,
     * message or errCode.
     */
    fun getCurrentLocation(result: MethodChannel.Result) {
        CommonApi.getCurrentLocation(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // Only the first country is returned. With an empty or unparsable list, an error
                    // is sent.
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CountryModel::class.java)
                    if (!list.isNullOrEmpty()) {
                        val countryModel = list.first()
                        // Example: a first country with code 86 and a null flagUrl is sent as
                        // {code: "86", flagUrl: ""}.
                        result.success(mapOf("code" to countryModel.code.toString(), "flagUrl" to (countryModel.flagUrl ?: "")))
                    } else {
                        result.error(returnModel.subCode ?: "", "", "")
                    }
                } else {
                    result.error(returnModel.subCode ?: "", returnModel.message ?: "", "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // The numeric errCode becomes the error code text, so 500 gives "500", and a null
                // message becomes empty.
                result.error("$errCode", strErrMsg ?: "", "")
            }
        })
    }

    fun selectedCountry(map: Map<String, String>) {
        // The map is passed unchanged as the selectedCountry argument.
        invokeMethod("selectedCountry", map)
    }

    /**
     * countryCode is the raw argument string from the buyGetChannel call, and the query always
     * adds type=1.
     */
    private fun buyGetChannel(countryCode: String, result: MethodChannel.Result) {
        val reqParams = HttpRequestParam(CurLocales.instance().API.trade.getChannel, 2)
        reqParams.addQuery("countryCode", countryCode)
        reqParams.addQuery("type", "1")
        RequestUtil.httpRequest(reqParams, object : SimpleCallBack() {
            override fun onSuccess(t: ReturnModel) {
                if (t.isSuccess) {
                    val bean = BLJsonUtils.fromJson(t.bodyMessage, VipBuyChannelMainBean::class.java)
                    // Dart receives the channel bean re-serialized as a JSON string, not a map. A
                    // body that parses to null is sent as an error.
                    if (bean != null) {
                        // toJson turns the parsed bean back into text, so fields the bean does not
                        // declare are dropped before Dart sees them.
                        result.success(bean.toJson())
                    } else {
                        result.error(t.subCode ?: "", t.message ?: "", "")
                    }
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
                // Null clientSecret, intentId, customerId or paymentMethod become empty strings,
                // and a null price becomes 0.0.
                PageJumpUtil.startVipNormalPayActivity(
                    CurLocales.instance().API.H5.vipNormalPay,
                    this.clientSecret ?: "",
                    this.intentId ?: "",
                    this.customerId ?: "",
                    this.paymentMethod ?: "",
                    orderMainBean.price?.toDouble() ?: 0.0
                )
            }
            6, 7 -> orderMainBean.signedBean?.run {
                // With a null url no page opens.
                this.url?.apply {
                    PageJumpUtil.startCommonWeb(this, true, false, true)
                }
            }
        }
    }

    fun buySuccess() {
        // After a 1000 ms delay on the UI thread, Dart is notified first and PayRefreshEvent is
        // posted second.
        BLThreadUtils.runOnUiThreadDelayed({
            //通知flutter购买成功，并刷新支付相关页面
            invokeMethod("buySuccess", null)
            EventBusUtil.post(PayRefreshEvent())
        }, 1000)
    }
}

/**
 * These file-level names hold the same strings that onMethodCall matches as literals and that the
 * outbound methods pass to invokeMethod, so renaming a method means changing the literal there as
 * well as the constant here.
 */
private const val METHOD_PURCHASE_VERIFICATION = "purchaseVerification"

private const val METHOD_CHECK_GOOGLE_SERVICE = "checkGoogleService"

/**
 * 跟单金额
 */
private const val METHOD_SUBSCRIBE_OTHER_USE_FOLLOW = "subscribeOtherUseFollow"

/**
 * 通知App加仓还是跟单
 */
private const val METHOD_SUBSCRIBE_OTHER_OPEN_SIGNAL = "subscribeOtherOpenSignal"

/**
 * Inbound name whose argument is used as the country code for the trade getChannel request.
 */
private const val METHOD_BUY_GET_CHANNEL = "buyGetChannel"

private const val METHOD_BUY_CREATE_ORDER_SUCCESS = "buyCreateOrderSuccess"

private const val METHOD_BUY_SUCCESS = "buySuccess"

/**
 * 交易信号顶部广告图广告展示回调
 */
private const val METHOD_SIGNAL_TOP_BANNER_AD = "isSignalTopBannerAdShow"

/**
 * The value is adStatistic, the branch that reports a show for ad 321101.
 */
private const val METHOD_SHOW_BANNER_AD = "adStatistic"

/**
 * 非三方条件牛人筛选项
 */
private const val METHOD_Open_Get_Niu_Rank_Filter_Condition = "getNiuRankFilterCondition"

/**
 *  交易信号页Tab切换：交易信号、资讯、牛人信号、帖子
 */
private const val METHOD_OPEN_TRADING_SIGNAL = "openTradingSignal"

private const val METHOD_SHOW_BOTTOM_AD = "canShowBottomAd"

private const val METHOD_OPEN_BANNER_AD_DETAIL = "openBannerAdDetail"

/**
 * Same string as METHOD_PERSONAL_BOTTOM_AD: personalBottomAd is both an inbound query and an
 * outbound push.
 */
private const val METHOD_OPEN_BOTTOM_AD = "personalBottomAd"

/**
 * 获取Flutter页面传递的链接地址，主要用来传递跟单时location.host的变化
 */
private const val METHOD_GET_DOWNLOAD_URL = "getDownloadUrl"

/**
 * 获取Flutter页面当前的位置（国家）
 */
private const val METHOD_GET_CURRENT_LOCATION = "getCurrentLocation"

/**
 *  个人账户未登录以及开户账户入金不成功时用于弹框提示该功能需要登录以及完成开户操作
 */
private const val METHOD_ACCOUNT_OPEN_NOTE = "accountOpenNote"

/**
 * 此方法用于调用原生的【开户失败】页面
 */
private const val METHOD_ACCOUNT_OPEN_FAIL = "accountOpenFail"

/**
 * 此方法用于调用原生的【绑定成功】页面
 */
private const val METHOD_ACCOUNT_BIND_SUCCESS = "accountBindSuccess"
/**
 * 此方法用于执行NetFilter订阅和取消订阅的操作
 */
/*************************************** NetFilter ******************************************/

private const val METHOD_NIU_ACCOUNT_SUBSCRIBE_CHANGE = "niuAccountSubscribeChange"
/**
 * Together with the next constant, these are inbound names whose raw JSON becomes
 * AccountSubscribeEvent or AccountUnsubscribeEvent.
 */
private const val METHOD_SUBSCRIBE_NIU_ACCOUNT = "addSubscribeNiuAccount"
private const val METHOD_UNSUBSCRIBE_NIU_ACCOUNT = "unsubscribeNiuAccount"

/**
 * 此方法用于回传flutter页面切换账户后生成的字符串给app内交易分析页面进行
 * 1、订阅状态和取消订阅状态下处理
 * 2、如果是订阅状态则调用该方法传递标记便于处理回退时刷新界面
 * 3、如果是取消订阅状态，则如果当前账号是该方法传递的账户，回退时处理方式一；
 *      如果是其他不是方法传递的账号，则回退时处理方式二，并同时更新账号
 *      方式一：数据刷新，再回检测当被取消订阅的账号是否是方法传递的账号
 *      方式二：数据刷新，进行ToLogin操作
 *      方式三：NetFilter筛选条件重置，恢复到初始状态
 */
private const val METHOD_USER_FOLLOW_STATUS_CHANGE = "methodUserFollowStatusChange"

/**
 * Dart pushes counts in under this name, while getUnreadNotifyCountInfo pulls them on demand under
 * another.
 */
private const val METHOD_ON_NOTICE_UNREAD_COUNT_CHANGE = "onNoticeUnreadCountChange"


/**
 *  此方法用于刷新Flutter消息未读数量
 *
 */
private const val METHOD_ON_GET_UNREAD_NOTIFY_COUNT = "getUnreadNotifyCountInfo"
/**
 * Outbound name used by getUnreadGroupCount, which expects an Int reply.
 */
private const val METHOD_ON_GET_UNREAD_GROUP_COUNT = "getUnreadGroupCount"

/**
 * 智能合约打开客服搜索页
 */
private const val METHOD_CHAT_WITH_RECOMMEND_ADMIN_USER = "chatWithRecommendAdminUser"

/**
 * 交易流水
 */
private const val METHOD_OPEN_NATIVE_TRANSACTION_NOTIFICATION_PAGE = "transactionNotification"

/**
 * selectCountry arrives from Dart and opens the native country picker; selectedCountry goes the
 * other way and carries a map.
 */
private const val METHOD_SELECT_COUNTRY = "selectCountry"
private const val METHOD_SELECTED_COUNTRY = "selectedCountry"

/**
 * 周期体验金，从体验金列表页跳转
 */
private const val METHOD_PERSONAL_PAGE_SHOW = "personalPageShow"

/**
 * 从个人页跳转
 *      顶部图是否展示
 */
private const val METHOD_PERSONAL_BANNER_AD = "personalBannerAd"


/**
 * 从个人页跳转
 *      底部图是否展示
 *      若都展示
 */
private const val METHOD_PERSONAL_BOTTOM_AD = "personalBottomAd"
