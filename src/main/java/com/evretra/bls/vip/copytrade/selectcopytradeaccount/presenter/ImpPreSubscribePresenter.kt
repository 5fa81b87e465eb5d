/*
 * Drives the copy-trade account selection screen: it loads the pre-subscribe detail for the target
 * account, keeps it in preSubscribeAccountBean and hands it to the view. When the user taps a
 * trade account, a fixed chain of checks runs against that stored detail and the tapped row. Each
 * check shows its own toast or dialog and ends the chain when it fails. If all checks pass,
 * isFastBullPlatform decides between posting a subscribe request at once and sending the view to a
 * confirmation page. A successful subscribe reloads the detail and notifies the view, and taps are
 * only accepted once v2pInitData has loaded data.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount.presenter

import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.text.TextUtils
import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.dialog.vip.VipAlertDialog
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.BrokerServerStatus
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountUnsubscribeBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.SubscribePermissionStatus
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.TradeAccountConnectionStatus
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.UserInfoModel
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.contract.SelectCopyTradeAccountContract
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.constant.SIMSessionType
import java.util.Locale

class ImpPreSubscribePresenter(view: SelectCopyTradeAccountContract.View) :
    ImpBasePresenter2<SelectCopyTradeAccountContract.View>(view),
    SelectCopyTradeAccountContract.Presenter {

    /**
     * Null until getPreSubscribeAccountDetail succeeds, and replaced by each later successful
     * reload. While it is null, checkAccountBean rejects every tap with the not-open toast.
     */
    var preSubscribeAccountBean: PreSubscribeAccountBean? = null

    /**
     * Passed on to subscribeFollow and to the confirm page. A null value becomes 0 for the confirm
     * page and makes subscribeFollow return without sending a request.
     */
    var toAccountId: Long? = null

    /**
     * Only starts the detail request, sending the string id unchanged as the query value. The
     * result arrives later through p2vSetData.
     */
    override fun v2pInitData(toAccountId: String) {
        this.getPreSubscribeAccountDetail(toAccountId)
    }

    //添加跟单
    override fun v2pHandleTapAdd(data: PreSubscribeAccountUnsubscribeBean) {
        // The checks run in this order and stop at the first one that returns false. That check
        // has already shown its own toast or dialog, so no second prompt appears. The signal
        // account's state is checked first, then the tapped account's connection, broker server
        // and password type, and finally the signal trade-account status.
        if (checkAccountBean()) { //if账号是否被禁
            if (checkFollowConnectionStatus(data.connectionStatus, data.accountNum, data.accountId)) { //if当前账号是否已连接
                if (checkFollowBrokerServerStatus(data.status, data.brokerName)) { //if服务器状态
                    if (checkFollowPasswordType(data.passwordType, data.accountNum, data.accountId)) { //if密码类型
                        if (checkSignalAccountTradeAccountStatusAbnormal()) { //if信号账号交易账号是否异常
                            checkSubscribeAuth(data)
                        }
                    }
                }
            }
        }
    }


    //检测信号账号有无订阅权限
    private fun checkSubscribeAuth(data: PreSubscribeAccountUnsubscribeBean) {
        //是否为INSTANT类型
        if (data.instant == true) {
            // When instant is true, the user must first confirm in a dialog. The negative button
            // does nothing, and the positive button runs the same branch as the non-instant path
            // below.
            view?.run {
                BlsAlertDialog(p2vGetContext(), 0).builder()
                    .setMsg(BLResUtils.getString(R.string.fx_niu_pre_subscribe_instant_alert,data.accountNum.toString()))
                    .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_unsubscribe)) {
                    }
                    .setPositiveButton(BLResUtils.getString(R.string.fx_niu_subscribe_continue)) {
                        preSubscribeAccountBean?.let {
                            if (it.isFastBullPlatform()) {
                                this@ImpPreSubscribePresenter.subscribeFollow(data.accountId, toAccountId, it.userId)
                            }else{
                                view?.p2vGoToConfirmInfoPage(data.accountNum ?: 0, toAccountId ?: 0)
                            }
                        }
                    }.show()
            }
        }else{
            // isFastBullPlatform decides between subscribing at once with the signal owner's
            // userId and opening the confirm page, where a null accountNum becomes 0. A null
            // detail makes the tap do nothing.
            preSubscribeAccountBean?.let {
                if (it.isFastBullPlatform()) {
                    this@ImpPreSubscribePresenter.subscribeFollow(data.accountId, toAccountId, it.userId)
                }else{
                    view?.p2vGoToConfirmInfoPage(data.accountNum ?: 0, toAccountId ?: 0)
                }
          }
        }
    }

    //检测信号账号交易账号是否异常
    private fun checkSignalAccountTradeAccountStatusAbnormal(): Boolean {
        val accountStatus = preSubscribeAccountBean?.accountStatus
        // Blocks when the signal account status is 4 or 6. A null detail or a null status passes
        // this check.
        if ((preSubscribeAccountBean != null && accountStatus != null && accountStatus == 4) || preSubscribeAccountBean?.accountStatus == 6) {
            ToastUtil.show(R.string.fx_niu_pre_subscribe_account_abnormal_tip.getString())
            return false
        }
        return true
    }

    //检测是否是密码类型
    private fun checkFollowPasswordType(passwordType: Int?, accountNum: Long?, accountId: Long?): Boolean {
        // Only passwordType 1 passes. A null or any other value shows a dialog whose positive
        // button opens that account's settings page, using id 0 when accountId is null. The method
        // returns false at once without waiting for the user.
        if (passwordType != null && passwordType == 1) {
            return true
        }
        this.view?.let {
            BlsAlertDialog(it.p2vGetContext(), 0).builder()
                .setMsg(BLResUtils.getString(com.evretra.bls.uilib.R.string.fx_niu_pre_subscribe_no_password_tip1,"#" + accountNum) + "\n" +
                        BLResUtils.getString(com.evretra.bls.uilib.R.string.fx_niu_pre_subscribe_no_password_tip2))
                .setNegativeButton(BLResUtils.getString(R.string.fxchat_niu_unsubscribe)) {
                }
                .setPositiveButton(BLResUtils.getString(R.string.fx_niu_pre_subscribe_go_now)) {
                    PageJumpUtil.startTradeAccountSettingActivity(accountId ?: 0L)
                }.show()
        }
        return false
    }

    //检测经纪商服务器状态
    private fun checkFollowBrokerServerStatus(status: Int?, brokerName: String?): Boolean {
        // A null status is treated like FORBID. The comparison uses the enum's ordinal, so the
        // server values must follow the enum's declaration order. A missing brokerName prints as
        // "null" in the toast.
        if (status != null && status != BrokerServerStatus.FORBID.ordinal) { //不禁用
            return true
        }
        ToastUtil.show(
            R.string.fx_niu_pre_subscribe_no_broker_server_tip.getString(
                arrayOf(brokerName.toString())
            )
        )
        return false
    }


    //点击跟单前检测跟单账号的连接状态
    private fun checkFollowConnectionStatus(connectionStatus: Int?, accountNum: Long?, accountId: Long?): Boolean {
        // A missing accountId fails silently, and no dialog is shown.
        if (accountId == null) return false
        // A null status, or any status other than NORMAL's ordinal, shows a prompt whose only
        // button opens the account settings page.
        if (connectionStatus == null || connectionStatus != TradeAccountConnectionStatus.NORMAL.ordinal) {
            this.view?.let {
                BlsAlertDialog(it.p2vGetContext(), 0).builder()
                    .setMsg(R.string.fx_niu_pre_subscribe_account_no_connection_tip1.getString(arrayOf("#" + accountNum)) + "\n"  +
                            R.string.fx_niu_pre_subscribe_account_no_connection_tip2.getString())
                    .setPositiveButton(BLResUtils.getString(R.string.fx_niu_pre_subscribe_go_now)) {
                        PageJumpUtil.startTradeAccountSettingActivity(accountId)
                    }.show()
            }
            return false
        }
        return true
    }

    //检测帐号状态
    private fun checkAccountBean(): Boolean {
        // Checks run in this order: the forbidden flag (with a customer-service option), the
        // deleted account, a forbid period that is still running, then the subscribe-permission
        // branch.
        if (this.preSubscribeAccountBean?.isForbiddenSubscribe == true) { //禁止
            this.view?.let {
                BlsAlertDialog(it.p2vGetContext(), 0).builder()
                    .setMsg(R.string.fx_niu_pre_subscribe_account_punish_tip.getString())
                    .setNegativeButton(BLResUtils.getString(R.string.common_probability_known)) {
                    }
                    .setPositiveButton(BLResUtils.getString(R.string.fx_niu_consult_customer_service)){
                        viewCustomerService() //客服聊天
                    }.show()
            }
            return false
        }

        if (this.preSubscribeAccountBean?.accountIsDelete == true) {
            ToastUtil.show(this.preSubscribeAccountBean?.username + "  " + R.string.fx_niu_trade_account_delete.getString())
            return false
        }

        // The end time is parsed with the device's default locale and time zone. The block applies
        // only while that moment is still after now, so an end time already passed falls through
        // to the permission checks.
        if (!TextUtils.isEmpty(this.preSubscribeAccountBean?.forbiddenSubscribeEndTime)) { //禁用结束时间
            var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val nowDate = Calendar.getInstance()
            var endDate = Calendar.getInstance()
            endDate.time = dateFormat.parse(this.preSubscribeAccountBean!!.forbiddenSubscribeEndTime)
            if (endDate.after(nowDate)) {
                ToastUtil.show(R.string.fx_niu_pre_subscribe_account_forbid_tip.getString())
                return false
            }
        }

        // A null permission, which also covers the case where no detail is loaded, falls to the
        // not-open toast at the end. Otherwise FORBID, EXPIRATION_FORBID, a non-NORMAL connection
        // of the signal account, and a null or FORBID broker status each block. The method returns
        // true only when all four pass.
        if (this.preSubscribeAccountBean?.subscribePermission != null) {
            if (this.preSubscribeAccountBean?.subscribePermission == SubscribePermissionStatus.FORBID.ordinal) { //禁止订阅
                ToastUtil.show(R.string.fx_niu_pre_subscribe_account_no_open_tip.getString())
                return false
            } else if (this.preSubscribeAccountBean?.subscribePermission == SubscribePermissionStatus.EXPIRATION_FORBID.ordinal) { //禁用过期
                ToastUtil.show(R.string.fb_niu_account_forbidden_tips4.getString())
                return false
            } else if (this.preSubscribeAccountBean?.connectionStatus != TradeAccountConnectionStatus.NORMAL.ordinal) {//离线
                ToastUtil.show(R.string.fx_niu_pre_subscribe_account_offline_tip.getString())
                return false
            } else if (this.preSubscribeAccountBean?.status == null ||
                this.preSubscribeAccountBean?.status == BrokerServerStatus.FORBID.ordinal//服务器状态异常
            ) {
                ToastUtil.show(
                    R.string.fx_niu_pre_subscribe_no_broker_server_tip.getString(
                        arrayOf(this.preSubscribeAccountBean?.brokerName.toString())
                    )
                )
                return false
            } else {
                return true
            }
        }
        ToastUtil.show(R.string.fx_niu_pre_subscribe_account_no_open_tip.getString())
        return false
    }

    private fun viewCustomerService() {
        // Requests the customer-service contacts for the logged-in user and opens a P2P chat with
        // the first entry whose accid is non-empty. A failed sub-code, an empty list or no usable
        // accid shows the none toast, and a network error shows the server message.
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getCustomService, 2)
        param.addQuery("userId", LoginUtil.getUserId().toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val userInfoModels: List<UserInfoModel> = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, UserInfoModel::class.java)
                    for (i in userInfoModels) {
                        if (!TextUtils.isEmpty(i.accid)) {
                            PageJumpUtil.openChatActivity(i.accid, SIMSessionType.P2P, null)
                            // Leaving onSuccess here skips the fallback toast below once a chat
                            // has opened.
                            return
                        }
                    }
                }

                ToastUtil.show(R.string.fxchat_niu_trading_style_none.getString())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                Log.e(TAG, "viewCustomerService onError:$isServerError , $errCode")
                ToastUtil.show(strErrMsg)
            }
        })
    }

    private fun getPreSubscribeAccountDetail(toAccountId: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.niuSubscribeApi.getPreSubscribeAccountDetail,
            2
        )
        param.addQuery("toAccountId", toAccountId)
        // On success the parsed detail replaces the field and is sent to the view. A parse
        // exception is only logged and leaves the old value in place. A failed sub-code or a
        // network error changes nothing and shows nothing.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    try {
                        this@ImpPreSubscribePresenter.preSubscribeAccountBean =
                            BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, PreSubscribeAccountBean::class.java)
                        this@ImpPreSubscribePresenter.view?.p2vSetData(this@ImpPreSubscribePresenter.preSubscribeAccountBean)
                    } catch (e: Exception) {
                        LogUtil.printException(e)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                Log.e(TAG, "v2pInitData onError:$isServerError , $errCode")
            }
        })
    }

    //订阅跟单
    private fun subscribeFollow(fromAccountId: Long?, toAccountId: Long?, toUserId: Long?) {
        // Any null id ends the call with no request and no message.
        if (fromAccountId == null || toAccountId == null || toUserId == null) return
        val param =
            HttpRequestParam(CurLocales.instance().API.niuSubscribeApi.subscribeFollow, 1)
        // LinkedHashMap keeps the keys of the JSON body in insertion order, and every value is
        // sent as a string.
        val bodyMap: MutableMap<String, String> = LinkedHashMap()
        bodyMap["fromAccountId"] = "$fromAccountId"
        bodyMap["toAccountId"] = "$toAccountId"
        bodyMap["toUserId"] = "$toUserId"
        bodyMap["subscribeType"] = "1"
        param.addBody(bodyMap.toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // BF10E03 shows the VIP dialog and BF10E08 ends quietly; neither counts as
                // success.
                returnModel?.let { returnModelTemp ->
                    if (returnModelTemp.subCode == "BF10E03") {//用户不是VIP用户
                        VipAlertDialog.show(R.string.fx_niu_pre_subscribe_not_vip_title.getString())
                        return@let
                    }
                    if (returnModelTemp.subCode == "BF10E08") {
                        return@let
                    }
                    // Success reloads the detail so the screen shows the new subscription, then
                    // passes both ids to the view. Other sub-codes and onError show no message to
                    // the user.
                    if (returnModelTemp.isSubCodeSuccess()) {
                        this@ImpPreSubscribePresenter.getPreSubscribeAccountDetail(toAccountId.toString())
                        this@ImpPreSubscribePresenter.view?.p2vSubscribeSuccess(fromAccountId, toAccountId)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                Log.e(TAG, "v2pSubscribeFollow onError:$isServerError , $errCode")
            }
        })
    }

    companion object{
        private const val TAG = "ImpPreSubscribePresenter"

    }
}
