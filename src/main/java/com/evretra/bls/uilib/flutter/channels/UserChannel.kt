/*
 * Bridges the Flutter method channel "fast/bull/user" and native Android user features in both
 * directions. Calls from Dart are routed by method name in onMethodCall to private handlers. These
 * open pages, show dialogs, post EventBus events, or, for updateUserInfo, send a profile change to
 * the server and answer Dart with the returned model as JSON. Public methods push login data,
 * account push and order messages, emoji lists, and wallet or password events to Dart through
 * invokeMethod. Some of them first hop onto the main looper through the shared handle.
 * getNewFriendCount suspends until Dart replies with a count.
 */
package com.evretra.bls.uilib.flutter.channels

import android.os.Handler
import android.os.Looper

import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.event.NewFriendUnreadCountChangeEvent
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.dialog.vip.VipAlertDialog
import com.evretra.bls.uilib.event.AccountMoreEvent
import com.evretra.bls.uilib.event.SocietyRouterEvent
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.module.common.event.HeadImageChangeEvent
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.push.event.RefreshPersonalInfoEvent
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 用户相关的channel
 */
class UserChannel(dartExecutor: DartExecutor) : BaseChannel(dartExecutor) {
    /**
     * The Dart side must open a MethodChannel with exactly this name, or neither direction of
     * calls reaches the other end.
     */
    override fun getChannelName(): String {
        return "fast/bull/user"
    }

    /**
     * Main-looper handler shared by the push callbacks, so their invokeMethod calls run on the
     * platform thread, which Flutter channels require.
     */
    val handle = Handler(Looper.getMainLooper())

    /**
     * Only the updateUserInfo branch ever replies through result; the other handlers act natively
     * and send nothing back to Dart.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            METHOD_UPDATE_FB_USER_INFO -> updateUserInfo(call, result)
            METHOD_GOTO_FB_LOGIN -> gotoFBLogin()
            METHOD_GOTO_FB_FOREX_PAGE -> gotoFBForexPage()
            // The cast requires Dart's arguments to already be a JSONObject; any other type throws
            // ClassCastException here.
            METHOD_LOGIN_STATUS_CHANGE -> loginStatusChange(call.arguments as JSONObject)
            METHOD_PUSH_VIP_LEVEL_SELECT_PAGE -> pushVIPLevelSelectPage()
            METHOD_OPEN_VIP_ALERT -> openVIPAlert(call)
            METHOD_OPEN_ACCOUNT_DETAIL_MORE -> openAccountDetailMore(call)
            METHOD_GOTO_FB_CALL_CUSTOMER_SERVICE -> gotoFBCallCustomerService()
            METHOD_GOTO_FB_RANK_PAGE -> gotoFBRankPage()
            METHOD_GOTO_FB_RACING_RULE_PAGE -> gotoFBRacingRulePage()
            METHOD_NEW_FRIEND_COUNT -> setNewFriendCount(call)

        }
    }

    /**
     * Unlike the two push methods below, this sends on the caller's thread without posting to
     * handle.
     */
    fun receiveSubscribeAccountZMQMsg(message: String) {
        invokeMethod(METHOD_RECEIVE_SUBSCRIBE_ACCOUNT_ZMQ_MSG, message)
    }

    /**
     * Posting makes delivery asynchronous but keeps the order in which pushes arrived.
     */
    fun onReceiveCT4Push(pushInfo: String) {
        handle.post {
            invokeMethod(METHOD_RECEIVE_SUBSCRIBE_CT4_ACCOUNT_PUSH_MSG, pushInfo)
        }
    }


    fun onOrderZmqReceiveData(data: String) {
        handle.post {

            invokeMethod(METHOD_RECEIVE_SUBSCRIBE_STRATEGY_ACCOUNT_ZMQ_MSG, data)
        }
    }

    /**
     * 通知列表 未读数更新
     */
    fun updateNoticeUnReadCount() {
        // Uses the same method name as cleanNotifyList, but sends 0 as the argument instead of
        // null.
        invokeMethod(METHOD_NATIVE_BACK_TO_NOTIFY_LIST_CLEAR_UNREAD, 0)
    }

    /**
     * 更新用户信息
     */
    @OptIn(InternalCoroutinesApi::class)
    private fun updateUserInfo(call: MethodCall, result: MethodChannel.Result) {
        // Only a JSONObject argument is handled; any other argument type does nothing and result
        // is never answered.
        var args = call.arguments
        if (args is JSONObject) {
            // Each value is read only when its key exists, and the type checks below drop wrong
            // types. For example, {"nickName":"Ann","sex":"1"} sends only uid and nickName,
            // because "1" is a String, not an Int.
            val headImage = if (args.has("userHeadImg")) args["userHeadImg"] else null//头像
            val sex = if (args.has("sex")) args["sex"] else null
            val nickName = if (args.has("nickName")) args["nickName"] else null//昵称
            val linkUsername = if (args.has("linkUsername")) args["linkUsername"] else null
            var json = JSONObject()
            json.put("uid", LoginUtil.getUserId())
            if (headImage is String) {
                // The incoming key userHeadImg is sent to the server as userHeadImage.
                json.put("userHeadImage", headImage)

            }
            if (nickName is String) {
                json.put("nickName", nickName)

            }
            if (sex is Int) {
                json.put("sex", sex)
            }
            if (linkUsername is String) {
                json.put("linkUsername", linkUsername)
            }
            // MainScope uses the main dispatcher, so the local saves, event posts and
            // result.success below all run on the main thread.
            val scope = MainScope()
            scope.launch {
                // Suspends until MineApi calls back. The tryResume/completeResume pair lets only
                // the first callback resume, and an error resumes with null.
                var obj = suspendCancellableCoroutine<ReturnModel?> { continuation ->
                    MineApi.modifyPersonal(json.toString(), object : SimpleCallBack() {
                        override fun onSuccess(model: ReturnModel?) {
                            continuation.tryResume(model)?.let { continuation.completeResume(it) }
                        }

                        override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

                            continuation.tryResume(null)?.let { continuation.completeResume(it) }
                        }
                    })
                }
                // Local profile data is updated only when the server reports success; on failure
                // or error nothing is saved.
                if (obj != null && obj.isSuccess) {
                    if (headImage is String) {
                        // The head image is saved and HeadImageChangeEvent posted only when it
                        // differs from the stored value, so resending the same image fires no
                        // event.
                        if (headImage != LoginUtil.getHeadImage()) {
                            PersonaInfoUtil.saveUserHeader(headImage)
                            LoginUtil.saveHeadImage(headImage)
                            EventBus.getDefault().post(HeadImageChangeEvent())
                        }
                    }
                    if (sex is Int) {
                        // Sex is saved on every successful update that sent it, with no comparison
                        // against the stored value.
                        PersonaInfoUtil.saveSex(sex)
                    }

                    if (nickName is String) {
                        if (nickName != LoginUtil.getNickName()) {
                            PersonaInfoUtil.saveNickName(nickName)
                        }
                    }
                    // Posted after every successful update, even when nothing changed locally.
                    EventBusUtil.post(
                        RefreshPersonalInfoEvent()
                    )
                }
                // Dart always gets a reply: null when the request errored, otherwise the model's
                // JSON, including models whose isSuccess is false.
                result.success(obj?.toJson())

            }


        }

    }

    /**
     * 用户登录
     */
    fun userLogin(fxUid: String, fxUserKey: String) {
        // pid is always the fixed string "26", and fbUserId is the native user id converted to a
        // string.
        invokeMethod(
            METHOD_USER_LOGIN,
            mapOf(
                "fxUid" to fxUid,
                "fxUserKey" to fxUserKey,
                "pid" to "26",
                "fbUserId" to LoginUtil.getUserId().toString()
            )
        )
    }

    /**
     * 游客登录
     */
    fun visitorLogin() {
        invokeMethod(
            METHOD_VISITOR_LOGIN,
            mapOf(
                "pid" to "26"
            )
        )
    }

    /**
     * 登录状态改变
     */
    private fun loginStatusChange(jsonObject: JSONObject) {
        // getInt throws if loginStatus is missing or not numeric. userInfo is optional and, when
        // present, is parsed with Gson into FXUserInfo.
        val status = jsonObject.getInt("loginStatus")
        val jsonStr = jsonObject.optString("userInfo")
        FXUserHelper.loginStatusChange(
            status,
            jsonStr?.run { BvGsonParse.getGSON().fromJson(jsonStr, FXUserInfo::class.java) })
    }

    /**
     * 推送到VIP选择页面
     */
    private fun pushVIPLevelSelectPage() {
        PageJumpUtil.startGetVip()
    }

    /**
     * 打开VIP提示框
     */
    private fun openVIPAlert(call: MethodCall) {
        // Any?.toString() turns a null argument into the text "null", which would then be shown as
        // the title.
        val title = call.arguments.toString()
        VipAlertDialog.show(title)
    }

    /**
     * 打开账户管理Alert
     */
    private fun openAccountDetailMore(call: MethodCall) {
        // The account number is whatever Dart sent, stringified; a null argument becomes "null".
        val accountNumber = call.arguments.toString()
        EventBusUtil.post(AccountMoreEvent(accountNumber))
    }

    /**
     * 打开在线客服
     */
    private fun gotoFBCallCustomerService() {
        CustomerServiceHelper.chatWithCustomService()
    }

    /**
     * 打开外汇页面
     */
    private fun gotoFBForexPage() {
        // Forex, rank and racing-rule navigation happen through SocietyRouterEvent posts handled
        // elsewhere, not by starting pages directly.
        EventBusUtil.post(SocietyRouterEvent(SocietyRouterEvent.goMarketList))
    }

    /**
     * 打开登陆页面
     */
    private fun gotoFBLogin() {
        PageJumpUtil.startLogin(1)
    }

    /**
     * 打开排行榜
     */
    private fun gotoFBRankPage() {
        EventBusUtil.post(SocietyRouterEvent(SocietyRouterEvent.goRank))
    }

    /**
     * 打开跟随规则
     */
    private fun gotoFBRacingRulePage() {
        EventBusUtil.post(SocietyRouterEvent(SocietyRouterEvent.goCompetitionRule))
    }

    /**
     * 通知flutter清除通知列表未读
     */
    fun cleanNotifyList() {
        invokeMethod(METHOD_NATIVE_BACK_TO_NOTIFY_LIST_CLEAR_UNREAD, null)
    }

    private fun setNewFriendCount(methodCall: MethodCall) {
        // The cast throws if Dart sends null or a non-Int count.
        val count = methodCall.arguments as Int
        EventBusUtil.post(
            NewFriendUnreadCountChangeEvent(count)
        )
    }

    suspend fun getNewFriendCount(): Int {
        // Suspends until Dart replies. An error resumes with 0, so callers cannot tell a failed
        // request from a real count of zero.
        return suspendCoroutine {
            invokeMethod(METHOD_GET_NEW_FRIEND_COUNT, null, object : OnChannelResult<Int>() {
                override fun onSuccess(result: Int) {
                    it.resume(result)
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    it.resume(0)
                }

            })
        }
    }

    fun sendEmojiToFlutter(emojiResponse:List<AllExpressionBean>){
       // The expression list is serialized to a JSON string, so Dart receives text rather than a
       // structured list.
       invokeMethod(_METHOD_RECEIVE_EMOJI,BLJsonUtils.toJson(emojiResponse))
    }

    fun accountDelete(accountId:String){
        // The account id is sent unchanged as the only argument; accountPasswordReset follows the
        // same pattern.
        invokeMethod(METHOD_ACCOUNT_DELETE,accountId)
    }

    fun accountPasswordReset(accountId:String){
        invokeMethod(METHOD_ACCOUNT_PASSWORD_RESET,accountId)
    }

    /** Tells Flutter the new subscription price of the account. */
    fun accountPriceSetting(price: String){
        invokeMethod(METHOD_ACCOUNT_PRICE_SETTING,price)
    }

    /** Tells Flutter the biometric verification passed (in place of the pay password). */
    fun doVerificationSuccess() {
        invokeMethod(METHOD_VERIFICATION_PASSWORD_SUCCESS, null)
    }

    /** Tells Flutter the user chose to enter the password instead of the biometric check. */
    fun doSwitchPassword() {
        invokeMethod(METHOD_SWITCH_PASSWORD, null)
    }

    /** Tells Flutter the pay password has been set. */
    fun setPayPasswordSuccess() {
        invokeMethod(METHOD_SET_PAY_PASSWORD_SUCCESS, null)
    }

    /** Tells Flutter the wallet coin count changed by coin. */
    fun updateCoinCount(coin: Number) {
        // The coin value is passed as-is, so the Dart side receives whichever numeric type the
        // caller supplied.
        invokeMethod(METHOD_UPDATE_COIN_COUNT, coin)
    }
}

/**
 * These names must match the Dart side exactly. Names dispatched in onMethodCall come from Dart,
 * while those passed to invokeMethod are sent to Dart.
 */
private const val _METHOD_RECEIVE_EMOJI = "receiveEmoji"
private const val METHOD_VERIFICATION_PASSWORD_SUCCESS = "verificationPasswordSuccess" //验证成功
private const val METHOD_SWITCH_PASSWORD = "switchPassword" //切换为密码验证
private const val METHOD_SET_PAY_PASSWORD_SUCCESS = "setPayPasswordSuccess" //支付密码设置成功
private const val METHOD_UPDATE_COIN_COUNT = "updateCoinCount" //钱包金币数变化
private const val METHOD_UPDATE_FB_USER_INFO = "updateUserInfo" //更新FB用户信息
private const val METHOD_GOTO_FB_LOGIN = "gotoFBLogin" //打开登录页面
private const val METHOD_GOTO_FB_FOREX_PAGE = "forexList" //打开外汇页面
private const val METHOD_LOGIN_STATUS_CHANGE = "loginStatusChange" //登录状态改变
private const val METHOD_OPEN_VIP_ALERT = "openVIPAlert" //打开vip提示框
private const val METHOD_OPEN_ACCOUNT_DETAIL_MORE = "openAccountDetailMore" //账户管理
private const val METHOD_PUSH_VIP_LEVEL_SELECT_PAGE = "pushVIPLevelSelectPage"//VIP等级选择
private const val METHOD_GOTO_FB_CALL_CUSTOMER_SERVICE = "callCustomerService" //在线客服
private const val METHOD_GOTO_FB_RANK_PAGE = "racingRank" //排行榜
private const val METHOD_GOTO_FB_RACING_RULE_PAGE = "racingRule" //跟随规则


private const val METHOD_NATIVE_SYNC_UNREAD =
    "NativeBackToNotifyListClearUnRead"  //通知flutter清除未读

private const val METHOD_NATIVE_BACK_TO_NOTIFY_LIST_CLEAR_UNREAD =
    "NativeBackToNotifyListClearUnRead"   //通知flutter清除通知列表未读

private const val METHOD_RECEIVE_SUBSCRIBE_CT4_ACCOUNT_PUSH_MSG =
    "receiveSubscirbeCT4AccountPushMsg"  // 订阅的账户 push消息
private const val METHOD_RECEIVE_SUBSCRIBE_STRATEGY_ACCOUNT_ZMQ_MSG =
    "receiveSubscribeStrategyAccountZMQMsg"  // 订阅的账户 订单消息

private const val METHOD_RECEIVE_SUBSCRIBE_ACCOUNT_ZMQ_MSG = "receiveSubscribeAccountZMQMsg"

/**
 * Both login methods send a map of strings; only userLogin carries the user's credentials and id.
 */
private const val METHOD_USER_LOGIN = "userLogin"
private const val METHOD_VISITOR_LOGIN = "visitorLogin"

/**
 * Inbound, handled by setNewFriendCount, which expects an Int argument.
 */
private const val METHOD_NEW_FRIEND_COUNT =
    "newFriendCount"//flutter给native传的好友申请消息数

/**
 * Outbound, used by getNewFriendCount, which waits for Dart's reply.
 */
private const val METHOD_GET_NEW_FRIEND_COUNT =
    "getNewFriendCount"//native向flutter获取好友申请消息数



private const val METHOD_ACCOUNT_DELETE =
    "accountDelete"//通知有账号被删除

private const val METHOD_ACCOUNT_PASSWORD_RESET =
    "accountPasswordReset"//这个通知是有有账号的密码被重置了

private const val METHOD_ACCOUNT_PRICE_SETTING =
    "accountPriceSetting"//账号的订阅价格已修改
