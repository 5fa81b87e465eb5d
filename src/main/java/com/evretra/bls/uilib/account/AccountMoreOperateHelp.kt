/*
 * Builds and shows a bottom-sheet menu of actions for one trading account, then carries out
 * whichever action the user taps. showDialog picks the menu entries from the account's platform,
 * accountType, isCreator and connectionStatus, plus the broker's links and isProp flag. Its
 * listener routes each tap by entry title to a private handler. Deletion passes through
 * deleteAccount's confirmation dialogs, then deleteAccountSure, deleteCt4 and deleteSuccess, while
 * password reset and password verification each send one request and act on its sub-code. Links
 * are never opened here directly but handed to the openUrl callback, and a successful reset also
 * calls resetPasswordCallback.
 */
package com.evretra.bls.uilib.account

import android.content.Context
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 账户更多操作
 **/
class AccountMoreOperateHelp(
    private val ctx: Context,
    private val bean: AccountImportantInfoBean,
    private val brokerDetailInfoBean: SdkBrokerDetailInfoBean?,
    private val resetPasswordCallback: () -> Unit,//密码重置回调
    private val openUrl: (String, Boolean, Boolean) -> Unit,//打开链接
) {

    /**
     * Holds the verify dialog created in verifyDialog, so the request callback built inside that
     * dialog can dismiss it once the password check passes; it is overwritten each time a new
     * verify dialog is opened.
     */
    private var verifyDialog: TradeAccountVerifyDialog? = null


    /**
     * Builds the menu list, filters it and shows it in a BottomSelectDialog. The list is chosen
     * first by platform, then by accountType and isCreator; for example, platform 5 with
     * accountType 1 and a creator gives deposit, withdraw, update password, setting, attributes
     * and delete. Any platform other than 3, 4, 5 or 6 gets an empty list, and the dialog is still
     * shown.
     */
    fun showDialog() {
        val selectList = when (bean.platform) {
            // Platforms 3 and 4 share one menu. Only creators of non-competition accounts get
            // deposit and the reset-password entry, and no withdraw entry is offered on these
            // platforms.
            4, 3 -> {
                when (bean.accountType) {
                    3 -> {//比赛账户不能出入金
                        mutableListOf(
                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw), 1),
                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                            BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 1),
                        )
                    }
                    else -> {
                        when (bean.isCreator) {//是否是创建者
                            true -> {
                                mutableListOf(
                                    BottomSelectBean(ctx.getString(R.string.fx_niu_trader_order_deposit)),
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw)),
                                    BottomSelectBean(ctx.getString(R.string.fx_mine_account_manage_reset_password)),
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                    BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 2),
                                )
                            }
                            else -> {
                                mutableListOf(
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw)),
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                    BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 2),
                                )
                            }
                        }
                    }
                }
            }
            5 -> {
                when (bean.accountType) {
                    3 -> {//比赛账户不能出入金
                        mutableListOf(
                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw), 1),
                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                            BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 1),
                        )
                    }
                    else -> {
                        when (bean.isCreator) {//是否是创建者
                            true -> {
                                // accountType is checked again inside the non-3 branch, so on
                                // platform 5 only type 1 creator accounts get deposit and
                                // withdraw; other creator types get just the password, setting,
                                // attributes and delete entries.
                                when (bean.accountType) {
                                    1 -> {
                                        mutableListOf(
                                            BottomSelectBean(ctx.getString(R.string.fx_niu_trader_order_deposit)),
                                            BottomSelectBean(ctx.getString(R.string.fx_niu_trader_order_withdrawals)),
                                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw)),
                                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                            BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 2),
                                        )
                                    }
                                    else -> {
                                        mutableListOf(
                                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw)),
                                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                            BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                            BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 2),
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Non-creators on platform 5 get no password entry, unlike
                                // non-creators on platforms 3 and 4.
                                mutableListOf(
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                    BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                    BottomSelectBean(ctx.getString(R.string.fxchat_niu_account_delete), 2),
                                )
                            }
                        }
                    }
                }
            }
            // Platform 6 builds its list step by step instead of using a fixed list. The order is
            // deposit, withdraw, update password, setting, attributes, delete, and the first three
            // appear only when allowed.
            6 -> {
                //出入金和改密码按链接是否配置显示
                val depositLink = brokerDetailInfoBean?.depositLink
                val withdrawalLink = brokerDetailInfoBean?.withdrawalLink
                // These booleans are true when the link is missing, so the checks below negate
                // them; a null broker bean counts as missing for both links.
                val depositUrl = depositLink.isNullOrBlank()
                val withdrawUrl = withdrawalLink.isNullOrBlank()
                val operateList = mutableListOf<BottomSelectBean>()
                val accountType = bean.accountType
                // Deposit and withdraw are offered only for accountType 1, and each only if its
                // own link is set; a type 1 account with only a deposit link shows deposit but not
                // withdraw.
                if (accountType == 1) {
                    if (!depositUrl) {
                        operateList.add(BottomSelectBean(getString(R.string.fx_niu_trader_order_deposit)))
                    }
                    if (!withdrawUrl) {
                        operateList.add(BottomSelectBean(getString(R.string.fx_niu_trader_order_withdrawals)))
                    }
                }

                // A null broker bean hides the update-password entry.
                val hasUpdatePwdUrl = brokerDetailInfoBean?.hasUpdatePwdLink() ?: false
                if (hasUpdatePwdUrl) {
                    operateList.add(BottomSelectBean(getString(R.string.mine_trade_account_updatePsw)))
                }

                operateList.add(BottomSelectBean(getString(R.string.mine_trade_account_setting)))

                operateList.add(BottomSelectBean(getString(R.string.mine_trade_account_attributes)))

                operateList.add(BottomSelectBean(getString(R.string.fxchat_niu_account_delete), 2))

                operateList
            }
            else -> {
                mutableListOf()
            }
        }
        //连接状态为2时不显示出入金
        if (bean.connectionStatus == 2) {
            // Entries are matched by their localized title, so this relies on the deposit and
            // withdraw strings differing from every other entry's title; removeIf works here
            // because every branch above builds a mutable list.
            selectList.removeIf {
                it.title == ctx.getString(R.string.fx_niu_trader_order_deposit) ||
                        it.title == ctx.getString(R.string.fx_niu_trader_order_withdrawals)
            }
        }
        //自营
        if (brokerDetailInfoBean?.isProp == true) {
            // Proprietary brokers never show deposit or withdraw, whatever the platform, account
            // type or connection status.
            selectList.removeIf {
                it.title == ctx.getString(R.string.fx_niu_trader_order_deposit)
            }
            selectList.removeIf {
                it.title == ctx.getString(R.string.fx_niu_trader_order_withdrawals)
            }
        }

        // The tap is routed by the title at the tapped position rather than by index, because the
        // list's length and order vary by branch and after the removals; a title matching no
        // branch does nothing. The position indexes the filtered selectList, which is the same
        // list handed to the dialog below.
        val click = object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                when (selectList[position].title) {
                    ctx.getString(R.string.fx_niu_trader_order_deposit) -> {
                        openDeposit(bean, brokerDetailInfoBean)
                    }
                    ctx.getString(R.string.fx_niu_trader_order_withdrawals) -> {
                        withdraw(brokerDetailInfoBean)
                    }
                    ctx.getString(R.string.mine_trade_account_updatePsw) -> {
                        verifyDialog(ctx, bean, brokerDetailInfoBean)
                    }
                    ctx.getString(R.string.fx_mine_account_manage_reset_password) -> {
                        resetPassword(bean.accountId)
                    }
                    ctx.getString(R.string.mine_trade_account_setting) -> {
                        openTradeAccountSetting(bean)
                    }
                    ctx.getString(R.string.mine_trade_account_attributes) -> {
                        PageJumpUtil.startTradeAccountInfoActivity(bean.accountId.toString())
                    }
                    ctx.getString(R.string.fxchat_niu_account_delete) -> {
                        deleteAccount(bean)
                    }
                }
            }
        }
        BottomSelectDialog(ctx, selectList, click).show()
    }

    private fun deleteAccount(bean: AccountImportantInfoBean) {
        // Competition accounts (type 3) get a single confirm dialog and skip the follower checks
        // below.
        when (bean.accountType) {
            3 -> {//比赛账户
                BlsAlertDialog(ctx, 0).builder()
                    .setMsg(ctx.getString(R.string.mine_trade_account_competition_alert))
                    .setNegativeButton(ctx.getString(R.string.common_cancel)) {}
                    .setPositiveButton(ctx.getString(R.string.common_ok)) {
                        deleteAccountSure(bean)
                    }
                    .show()
                return
            }
        }
        when {
            (bean.subscribeCnt ?: 0) > 0 -> {//跟单数量大于0
                // Any follower count above zero blocks deletion: this dialog has only an
                // acknowledge button and never calls deleteAccountSure. It is checked before the
                // paid count, so an account with both kinds of follower only sees this message; a
                // null count counts as 0.
                BlsAlertDialog(ctx, 0).builder()
                    .setMsg(ctx.getString(R.string.fxchat_niu_account_delete_tip_content, bean.subscribeCnt.toString()))
                    .setPositiveButton(ctx.getString(R.string.uilib_i_known)) {}
                    .show()
                return
            }
            (bean.subscribePaidCnt ?: 0) > 0 -> {//收费跟单数量大于0
                // With paid followers but no other followers, the dedicated dialog is shown, and
                // deletion proceeds only from its confirm callback.
                TradeAccountDeleteDialog(ctx, bean.subscribePaidCnt.toString()) {
                    deleteAccountSure(bean)
                }.show()
                return
            }
        }
        // Reached only when both counts are null or zero; the positive button carries the unbind
        // text and triggers the actual delete.
        BlsAlertDialog(ctx, 2).builder().setTitle(ctx.getString(R.string.fxchat_niu_account_delete))
            .setMsg(ctx.getString(R.string.mine_account_delete_ask))
            .setNegativeButton(ctx.getString(R.string.common_cancel)) {}
            .setPositiveButton(ctx.getString(R.string.mine_unbind)) {
                deleteAccountSure(bean)
            }
            .show()
    }

    private fun deleteAccountSure(bean: AccountImportantInfoBean) {
        // An accountId of 0 is treated as no account, and nothing is sent. A missing token is sent
        // as an empty string and a missing accountNum as 0, which only changes the success toast.
        if (bean.accountId == 0L) return
        deleteCt4(bean.accountId, bean.token ?: "", bean.accountNum ?: 0L)
    }

    /**
     * Sends accountId and the token as a JSON body. Only a successful sub-code counts as deleted;
     * any other sub-code shows the server message, and errors show their error text, leaving the
     * account in place.
     */
    private fun deleteCt4(accountId: Long, token: String, accountNum: Long) {
        val httpRequestParam = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.deleteCT4,
            1
        )
        val body = mapOf(
            "accountId" to accountId,
            "ct4Token" to token,
        ).toJson()
        httpRequestParam.addBody(body)
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    deleteSuccess(accountId, accountNum)
                    return
                }
                ToastUtil.show(returnModel.message)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg)
            }
        })
    }

    /**
     * Notifies the rest of the app in order: a toast with the account number, a DeleteAccountEvent
     * on the event bus, the Flutter user channel, and finally a jump to the account list.
     */
    private fun deleteSuccess(accountId: Long, accountNum: Long) {
        ToastUtil.show("#${ctx.getString(R.string.fxchat_niu_account_delete_success, accountNum.toString())}")
        EventBusUtil.post(DeleteAccountEvent(accountId))
        BlsFlutter.flutterBoostBinding.userChannel.accountDelete(accountId.toString())
        PageJumpUtil.startTradeAccountListActivity()
    }

    //进入账户设置
    private fun openTradeAccountSetting(bean: AccountImportantInfoBean) {
        PageJumpUtil.startTradeAccountSettingActivity(bean.accountId)
    }

    //重置密码
    private fun resetPassword(id: Long) {
        // Asks the server to reset the password of the given account; on success, the code reads
        // the new password from bodyMessage.
        val httpRequestParam = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.passwordReset,
            1
        )
        val body = mapOf(
            "accountId" to id,
        ).toJson()
        httpRequestParam.addBody(body)
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // The body is treated as a JSON string, so its double quotes are removed
                    // before the value is shown and copied; a body of "abc" wrapped in quotes is
                    // shown as abc.
                    val bodyStr = returnModel.bodyMessage.replace("\"", "")
                    BlsAlertDialog(ctx, 2).builder()
                        .setTitle(ctx.getString(R.string.fx_chat_reset_password_success))
                        .setMsg(ctx.getString(R.string.mine_trade_account_reset_success, bodyStr))
                        .setNegativeButtonTextColor(ctx.getColor(R.color.theme_c3))
                        .setNegativeButton(ctx.getString(R.string.uilib_copy)) {
                            // Copies the same quote-stripped value that the message shows.
                            ClipboardUtils.copyText(ctx, bodyStr)
                            ToastUtil.show(ctx.getString(R.string.uilib_toast_copy_success))
                        }
                        .setPositiveButton(ctx.getString(R.string.common_probability_known)) {

                        }
                        .show()
                    // These run right after show(), not when the dialog closes, so Flutter and the
                    // caller learn of the reset while the dialog is still open.
                    BlsFlutter.flutterBoostBinding.userChannel.accountPasswordReset(id.toString())
                    resetPasswordCallback.invoke()
                    return
                }
                ToastUtil.show(returnModel.message)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg)
            }
        })
    }

    /**
     * Platforms 5 and 6 pass the broker's deposit link to openUrl with different flags and do
     * nothing when no link is set. Every other platform opens the native deposit page with the
     * whole account bean.
     */
    private fun openDeposit(bean: AccountImportantInfoBean, brokerDetailInfoBean: SdkBrokerDetailInfoBean?) {
        val depositLink = brokerDetailInfoBean?.depositLink
        when (bean.platform) {
            5 -> {
                if (!depositLink.isNullOrBlank()) openUrl(depositLink, true, false)
            }
            6 -> {
                // A non-blank link means brokerDetailInfoBean was non-null, so the !! below reads
                // a value; the third flag comes from enableWithdrawJumpOutLink even for deposit.
                if (!depositLink.isNullOrBlank()) openUrl(
                    depositLink,
                    false,
                    brokerDetailInfoBean!!.enableWithdrawJumpOutLink()
                )
            }
            else -> PageJumpUtil.startTradeAccountDepositActivity(bean)
        }
    }

    private fun withdraw(brokerDetailInfoBean: SdkBrokerDetailInfoBean?) {
        val withdrawalLink = brokerDetailInfoBean?.withdrawalLink
        // Uses the class field bean for the platform check. Every platform other than 5, including
        // 3 and 4, takes the else path, which opens the link only when one is set.
        if (bean.platform == 5) {
            if (!withdrawalLink.isNullOrBlank()) openUrl(withdrawalLink, true, false)
        } else {
            if (!withdrawalLink.isNullOrBlank()) openUrl(
                withdrawalLink,
                false,
                brokerDetailInfoBean!!.enableWithdrawJumpOutLink()
            )
        }
    }

    /**
     * Platforms 5 and 6 pass the broker's update-password link to openUrl, falling back to an
     * empty string when none is set. All other platforms verify the current password in the app
     * before opening the change-password page.
     */
    private fun verifyDialog(context: Context, bean: AccountImportantInfoBean, brokerDetailInfoBean: SdkBrokerDetailInfoBean?) {
        when (bean.platform) {
            5 -> {
                openUrl(brokerDetailInfoBean?.updatePwdLink ?: "", true, true)
            }
            6 -> {
                openUrl(brokerDetailInfoBean?.updatePwdLink ?: "", false, true)
            }
            else -> {
                verifyDialog = TradeAccountVerifyDialog(ctx, bean) { password ->
                    val httpRequestParam = HttpRequestParam(
                        CurLocales.instance().API.tradingAccountApi.passwordVerify,
                        1
                    )
                    // Only the MD5 hash of the entered password is sent, and the same hash is
                    // passed to the change-password page along with the account id.
                    val md5 = BLEncryptUtils.getMd5(password)
                    val body = mapOf(
                        "accountId" to bean.accountId,
                        "password" to md5
                    ).toJson()
                    httpRequestParam.addBody(body)
                    RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
                        override fun onSuccess(returnModel: ReturnModel) {
                            if (returnModel.isSubCodeSuccess()) {
                                // The field is assigned when the dialog is created and shown,
                                // before the user can submit, so it refers to this dialog here. On
                                // a failed check the dialog stays open and a toast shows the
                                // server message.
                                verifyDialog?.dismiss()
                                PageJumpUtil.startTradeAccountPasswordChangeActivity(bean.accountId, md5)
                                return
                            }
                            ToastUtil.show(returnModel.message)
                        }

                        override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                            ToastUtil.show(strErrMsg)
                        }
                    })
                }.also { it.show() }
            }
        }
    }


}
