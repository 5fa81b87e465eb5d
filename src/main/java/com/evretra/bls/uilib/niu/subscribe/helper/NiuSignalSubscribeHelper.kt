/*
 * Runs the flow for subscribing one trading account to a signal account, from incoming parameters
 * to either a follow request or an opened page. Parameters arrive as JSON or as a bean and are
 * kept in the object's single shared state. A request then loads the target account's details into
 * the second shared field. A chain of checks follows, each showing a toast or dialog and stopping
 * the flow at its first failure. The check methods read the loaded details, so they only give
 * correct answers after that request's success callback has filled them in.
 */
package com.evretra.bls.uilib.niu.subscribe.helper

import android.content.Context

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.event.AccountSubscribeChangeEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalPreSubscribeAccountBean
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalSubscribeParamBean
import com.evretra.bls.uilib.utils.BlsFrontServerUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.dialog.vip.VipAlertDialog
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam

import kotlin.jvm.JvmStatic

/**
 * 跟单
 */
object NiuSignalSubscribeHelper {
    /**
     * Parameters of the subscription in progress, replaced on each subscribe call and read by
     * every check and by the URLs built later.
     */
    private var subscribeBean: NiuSignalSubscribeParamBean = NiuSignalSubscribeParamBean()
    /**
     * Details of the target account, filled only by the pre-subscribe request; while null, checks
     * that read it treat most fields as missing.
     */
    private var preSubscribeAccountBean: NiuSignalPreSubscribeAccountBean? = null
    
    /**
     * 订阅参数JSON字符串
     */
    @JvmStatic
    fun subscribeData(data: String) {
        // The decoded bean goes straight into subscribe, so the same validation path serves
        // callers with JSON and callers with a bean.
        val followParamBean = BLJsonUtils.fromJson(data, NiuSignalSubscribeParamBean::class.java)
        subscribe(followParamBean)
    }

    /**
     * The bean is stored even when toAccountId is null; in that case no request is sent and the
     * flow silently ends here.
     */
    fun subscribe(bean: NiuSignalSubscribeParamBean) {
        subscribeBean = bean
        bean.toAccountId?.let {
            getPreSubscribeAccountDetail(it)
        }
    }

    /**
     * 订阅前获取信号账户详情
     */
    private fun getPreSubscribeAccountDetail(toAccountId: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.niuSubscribeApi.getPreSubscribeAccountDetail,
            2
        )
        param.addQuery("toAccountId", toAccountId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel?.isSubCodeSuccess == true) {
                    try {
                        // The try also covers handleExtend and handleSubscribe, so an exception
                        // from parsing or from any check ends in a toast with the server message.
                        preSubscribeAccountBean = BvGsonParse.GSON.fromJson(
                            returnModel?.bodyMessage,
                            NiuSignalPreSubscribeAccountBean::class.java
                        )
                        //延长 或 VIP  OnlyExtendVip
                        if (subscribeBean.subscribeType == 2) {
                            handleExtend()
                        } else {
                            handleSubscribe()
                        }
                    } catch (e: Exception) {
                        ToastUtil.show(returnModel?.message)
                    }
                } else {
                    ToastUtil.show(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no error text is given, the numeric error code is shown instead.
                ToastUtil.show(strErrMsg ?: errCode.toString())
            }

        })
    }

    /**
     * 仅需自身VIP跟单牛号跟单
     */
    private fun subscribeFollow() {
        val fromAccountId = subscribeBean.accountId
        val toAccountId = subscribeBean.toAccountId
        val toUserId = preSubscribeAccountBean?.userId
        val subscribeType = subscribeBean.subscribeType
        // All three ids must be present; subscribeType is sent as-is even when null.
        if (fromAccountId != null && toAccountId != null && toUserId != null) {
            val param = HttpRequestParam(
                CurLocales.instance().API.niuSubscribeApi.subscribeFollow,
                1
            )
            val map = mapOf(
                "fromAccountId" to fromAccountId,
                "toAccountId" to toAccountId,
                "toUserId" to toUserId,
                "subscribeType" to subscribeType //1：跟单信号  2：只要延长VIP
            )
            param.addBody(map.toJson())
            RequestUtil.httpRequest(param, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // Success runs the shared success handling; among failures, only the non-VIP
                    // subCode opens the VIP dialog, and every other failure shows the server
                    // message.
                    if (returnModel?.isSubCodeSuccess == true) {
                        subscribeSuccess()
                    } else {
                        //非VIP会员
                        if (returnModel?.subCode == "BF10E03") {
                            val title = BLResUtils.getString(R.string.fx_niu_pre_subscribe_not_vip_title)
                            VipAlertDialog.show(title)
                        } else {
                            ToastUtil.show(returnModel?.message)
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    ToastUtil.show(strErrMsg ?: errCode.toString())
                }
            })
        } else {
            ToastUtil.show("params error")
        }
    }

    /**
     * Tells the Flutter side and EventBus listeners that subscriptions changed, then offers a
     * choice between finishing and opening subscription settings.
     */
    internal fun subscribeSuccess() {
        BlsFlutter.getFlutterBoostBinding().apiChannel.niuAccountSubscribeChange("1")
        EventBusUtil.post(AccountSubscribeChangeEvent(1))
        BlsAlertDialog(BLActivityUtils.getTopActivity() as Context, 0).builder()
            .setMsg(BLResUtils.getString(R.string.fx_niu_subscribe_success))
            .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_complete), {
            })
            .setPositiveButton(BLResUtils.getString(R.string.fx_niu_subscribe_setting)) {
                goToSubscribeSetting()
            }.show()
    }

    private fun goToSubscribeSetting() {
        // A stored 0 becomes false and any other stored int becomes true; the page receives this
        // flag as a query parameter.
        val hasShowCloseTips =
            (BLSpUtils.getInstance().getInt("SubscribeSettingHasShowCloseTips") != 0)
        val hasShowCloseTipsQuery = "&hasShowCloseTips=${hasShowCloseTips}"
        // The URL uses the ids from subscribeBean, so it must be built before another subscribe
        // call replaces that bean.
        val url =
            CurLocales.instance().API.niuSubscribeApi.subscribeSetting +
                    "?fromAccountId=${subscribeBean.accountId}" +
                    "&toAccountId=${subscribeBean.toAccountId}" +
                    hasShowCloseTipsQuery +
                    "&isDark=${ThemeHelper.getH5ThemeMode()}&statusBarHeight=0&native=true"
        PageJumpUtil.startCommonWeb(url)
        // The flag is written after the page opens, so the first visit sends the value read
        // beforehand and later visits send true.
        BLSpUtils.getInstance().putInt("SubscribeSettingHasShowCloseTips", 1)
    }

    /**
     * When subPermissionUpdateSource is 1, only the account, forbidden and signal checks run, and
     * then the VIP page opens instead of a subscription. Otherwise the expiry limit must pass
     * before the full subscribe checks run.
     */
    fun handleExtend() {
        if (preSubscribeAccountBean?.subPermissionUpdateSource == 1 /*VIP*/) {
            if (!checkAccountDelete()) return
            if (checkIsForbidden()) return
            if (!checkAccountSignal()) return
            PageJumpUtil.startGetVip()
        } else {
            if (checkFollowEndTime()) {
                handleSubscribe()
            }
        }
    }

    /**
     * 处理订阅
     */
    fun handleSubscribe() {
        // The checks run in a fixed order and stop at the first failure, so only one toast or
        // dialog appears; checkIsForbidden returns true when blocked, which is why its result is
        // not negated.
        if (!checkAccountDelete()) return
        if (checkIsForbidden()) return
        if (!checkAccountSignal()) return
        if (!checkAccountBean()) return
        // A non-numeric accountId makes toLong throw; when called from the pre-subscribe callback,
        // that exception ends in the server-message toast.
        if (!checkFollowConnectionStatus(
                subscribeBean.connectionStatus,
                subscribeBean.accountNum,
                subscribeBean.accountId?.toLong()
            )
        ) return
        if (!checkFollowBrokerServerStatus(subscribeBean.status, subscribeBean.brokerName)) return
        if (!checkFollowPasswordType(
                subscribeBean.passwordType,
                subscribeBean.accountNum,
                subscribeBean.accountId?.toLong()
            )
        ) return
        if (!checkSignalAccountTradeAccountStatusAbnormal()) return

        // Instant subscriptions first show a confirmation dialog naming the account number; the
        // negative button does nothing, so the flow ends there.
        if (subscribeBean.instant == true) {
            BlsAlertDialog(BLActivityUtils.getTopActivity() as Context, 0).builder()
                .setMsg(BLResUtils.getString(R.string.fx_niu_pre_subscribe_instant_alert, subscribeBean.accountNum.toString()))
                .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_unsubscribe), {
                })
                .setPositiveButton(BLResUtils.getString(R.string.fx_niu_subscribe_continue)) {
                    continueSubscribe()
                }.show()
            return
        }
        continueSubscribe()
    }

    /**
     * 点击继续订阅
     */
    private fun continueSubscribe() {
        // Source 1 sends the follow request directly from the app; any other value opens a
        // full-screen Flutter web page that takes over the subscription.
        if (preSubscribeAccountBean?.subPermissionUpdateSource == 1) {
            subscribeFollow()
        } else {
            val fromAccountId = subscribeBean.accountId
            val toAccountId = subscribeBean.toAccountId
            val type = subscribeBean.subscribeType//1：跟单信号  2：只要延长VIP

            //跟单
            val query = BlsFrontServerUtil.getCommonH5HostQueryParam()
            // The param string begins with '&' and ends with the common host query, so the page
            // can append it to its URL.
            BlsFlutter.openFlutterActivity(
                "/mine/common/FullScreenWebPage",
                mapOf(
                    "url" to CurLocales.instance().API.niuSubscribeApi.subscribeAddSubscribe,
                    "param" to "&fromAccountId=$fromAccountId&toAccountId=$toAccountId&subType=$type&${query}",
                    "pageType" to "1",
                )
            )
        }
    }


    /**
     * 账户状态
     */
    private fun checkAccountBean(): Boolean {
        // The when takes the first matching branch. A deleted target blocks at once. A forbidden
        // end time blocks only while it lies in the future: an end time in the past falls through
        // to the permission check.
        when {
            preSubscribeAccountBean?.accountIsDelete == true -> {
                ToastUtil.show(BLResUtils.getString(R.string.fx_niu_subscribe_signal_delete))
                return false
            }
            !preSubscribeAccountBean?.forbiddenSubscribeEndTime.isNullOrEmpty() -> {
                val nowDate = DateUtils.getDate()
                val endTime = DateUtils.defaultDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(preSubscribeAccountBean!!.forbiddenSubscribeEndTime!!)
                if (endTime?.after(nowDate) == true) {
                    ToastUtil.show(BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_no_permission))
                    return false
                }
            }
        }
        // Permission null or 2 blocks as not opened and 3 blocks as forbidden. Any other value
        // also needs connectionStatus exactly 1 and a server status that is neither null nor 3.
        // For example, permission 1 with connection 1 and status 3 fails on the server message.
        when (preSubscribeAccountBean?.subscribePermission) {
            null, 2 -> {
                ToastUtil.show(BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_no_open_tip))
                return false
            }
            3 -> {
                ToastUtil.show(BLResUtils.getString(R.string.fb_niu_account_forbidden_tips4))
                return false
            }
            else -> {
                if (preSubscribeAccountBean?.connectionStatus != 1) { //连接状态
                    ToastUtil.show(BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_offline_tip))
                    return false
                } else if (preSubscribeAccountBean?.status == null || preSubscribeAccountBean?.status == 3) {//服务器状态
                    ToastUtil.show(
                        BLResUtils.getString(
                            R.string.fx_niu_pre_subscribe_no_broker_server_tip,
                            preSubscribeAccountBean?.brokerName.toString()
                        )
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * 信号账户跟单其他账户 isSignal = true
     */
    private fun checkAccountSignal(): Boolean {
        // Blocks when the subscribing account is itself a signal account; a null isSignal passes.
        if (subscribeBean.isSignal == true) {
            ToastUtil.show(BLResUtils.getString(R.string.fx_niu_signal_no_follow_other))
            return false
        }
        return true
    }

    /**
     * Blocks when the subscribing account is marked deleted; a null flag passes.
     */
    private fun checkAccountDelete(): Boolean {
        if (subscribeBean.accountIsDelete == true) {
            ToastUtil.show(BLResUtils.getString(R.string.fx_niu_subscribe_account_delete))
            return false
        }
        return true
    }

    /**
     * 账号禁止跟随
     */
    private fun checkIsForbidden(): Boolean {
        // Unlike the other checks, this returns true when blocked. The dialog offers a
        // customer-service chat as well as a plain dismiss.
        if (subscribeBean.isForbiddenSubscribe) {
            BlsAlertDialog(BLActivityUtils.getTopActivity() as Context, 0).builder()
                .setMsg(BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_punish_tip))
                .setNegativeButton(BLResUtils.getString(R.string.common_probability_known), {
                })
                .setPositiveButton(BLResUtils.getString(R.string.fx_niu_consult_customer_service)) {
                    CustomerServiceHelper.chatWithCustomService()
                }.show()
            return true
        }
        return false
    }

    /**
     * return 是否已设置跟单密码
     */
    private fun checkFollowPasswordType(
        passwordType: Int?,
        accountNum: Long?,
        accountId: Long?
    ): Boolean {
        // Only passwordType exactly 1 passes; null or any other value opens a dialog that leads to
        // the trade account settings.
        if (passwordType == null || passwordType != 1) {
            BlsAlertDialog(BLActivityUtils.getTopActivity() as Context, 0).builder()
                .setMsg(
                    BLResUtils.getString(R.string.fx_niu_pre_subscribe_no_password_tip1, "#${accountNum}")
                            + "\n"
                            + BLResUtils.getString(R.string.fx_niu_pre_subscribe_no_password_tip2)
                )
                .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_unsubscribe), {
                })
                .setPositiveButton(BLResUtils.getString(R.string.fx_niu_pre_subscribe_go_now)) {
                    // A null accountId opens the settings screen with 0.
                    PageJumpUtil.startTradeAccountSettingActivity(accountId ?: 0L)
                }.show()
            return false
        }
        return true
    }

    /**
     * 服务器状态
     */
    private fun checkFollowBrokerServerStatus(status: Int?, brokerName: String?): Boolean {
        // A null status or status 3 blocks, and the toast names the broker; brokerName.toString()
        // prints "null" when absent.
        if (status == null || status == 3) {
            ToastUtil.show(
                BLResUtils.getString(
                    R.string.fx_niu_pre_subscribe_no_broker_server_tip,
                    brokerName.toString()
                )
            )
            return false
        }
        return true
    }

    /**
     * 跟单账户到期时长
     */
    private fun checkFollowEndTime(): Boolean {
        // A null or empty endTime passes without any check.
        if (!subscribeBean.endTime.isNullOrEmpty()) {
            val nowDate = DateUtils.getDate()
            DateUtils.defaultDateFormat("yyyy-MM-dd HH:mm:ss").parse(subscribeBean.endTime!!)
                ?.let {
                    //跟单账户到期时间在14个月之后
                    val month = (it.time - nowDate.time) / (1000 * 60 * 60 * 24) / 30.0
                    if (month > 14.0) {
                        BlsAlertDialog(BLActivityUtils.getTopActivity() as Context, 0).builder()
                            .setMsg(
                                BLResUtils.getString(R.string.fx_niu_pre_subscribe_expiration_tip1, "#${subscribeBean.accountNum}", NumberUtils.formatStrict(month, 1))
                                        + "\n"
                                        + BLResUtils.getString(R.string.fx_niu_pre_subscribe_expiration_tip2)
                            )
                            .setPositiveButton(BLResUtils.getString(R.string.common_probability_known)) {
                            }.show()
                        // Blocking here makes handleExtend skip handleSubscribe; the dialog's only
                        // button just closes it.
                        return false
                    }
                }
        }
        return true
    }

    private fun checkSignalAccountTradeAccountStatusAbnormal(): Boolean {
        // A missing accountStatus passes the check.
        val accountStatus = preSubscribeAccountBean?.accountStatus ?: return true
        // Status 4 or 6 is treated as abnormal. On the extend-only path a tip is shown but the
        // check still returns true. Every other path is blocked.
        if (accountStatus == 4 || accountStatus == 6) {
            if (subscribeBean.subscribeType == 2) {
                ToastUtil.show(BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_abnormal_tip2))
            } else {
                ToastUtil.show(BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_abnormal_tip))
                return false
            }
        }

        return true
    }

    /**
     * return isConnected
     */
    private fun checkFollowConnectionStatus(
        connectionStatus: Int?,
        accountNum: Long?,
        accountId: Long?
    ): Boolean {
        // A null accountId fails the check without showing any message.
        if (accountId == null) return false
        // Any connectionStatus other than 1 opens a dialog that offers to go to this account's
        // trade settings.
        if (connectionStatus == null || connectionStatus != 1) {
            BlsAlertDialog(BLActivityUtils.getTopActivity() as Context, 0).builder()
                .setMsg(
                    BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_no_connection_tip1, "#${accountNum}")
                            + "\n"
                            + BLResUtils.getString(R.string.fx_niu_pre_subscribe_account_no_connection_tip2)
                )
                .setNegativeButton(BLResUtils.getString(R.string.common_cancel), {
                })
                .setPositiveButton(BLResUtils.getString(R.string.fx_niu_pre_subscribe_go_now)) {
                    PageJumpUtil.startTradeAccountSettingActivity(accountId)
                }.show()
            return false
        }
        return true
    }

}
