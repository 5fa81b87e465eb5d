/*
 * Shows a bottom sheet of actions for one trade account and runs the chosen action: deposit,
 * password change, password reset, settings, attributes or delete. showDialog picks the entries
 * from the account's platform, its isCreator flag and its connectionStatus. A tap is matched back
 * to its action by the entry's title text. Delete, reset and password checks each send an HTTP
 * request through RequestUtil and report the result with a toast or an alert. A successful delete
 * or reset is also pushed to the Flutter side, and a delete is posted on the event bus too.
 */
package com.evretra.bls.market.account.list.view

import android.annotation.SuppressLint
import android.content.Context
import com.evretra.bls.market.R
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.account.list.model.TradingPlatform
import com.evretra.bls.market.account.verify.TradeAccountVerifyDialog
import com.evretra.bls.uilib.event.DeleteAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * The object keeps a dialog, and that dialog holds a Context, in a static field; this annotation
 * silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
object AccountMoreOperateHelp {


    /**
     * Holds the password-verify dialog from the latest verifyDialog call, so that the request
     * callback can dismiss it after a successful check. Each new call replaces it.
     */
    private var verifyDialog: TradeAccountVerifyDialog? = null

    /**
     * Builds the entry list, then shows a BottomSelectDialog whose listener maps the tapped entry
     * to a private handler; the list is built once and is shared by the dialog and the listener.
     */
    @JvmStatic
    fun showDialog(ctx: Context, bean: TradeAccountBean) {
        // Worked case: a FastBull account created by this user whose connectionStatus is not 2
        // gets six entries, while an MT4 account gets three.
        val selectDataList: List<BottomSelectBean> =
            when (bean.tradingPlatform) {
                // MT4 and MT5 share one list of settings, attributes and delete, and the delete
                // entry is built with the extra argument 2.
                TradingPlatform.MT5, TradingPlatform.MT4 -> {
                    listOf(
                        BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                        BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                        BottomSelectBean(
                            ctx.getString(R.string.fxchat_niu_account_delete),
                            2
                        ),
                    )
                }

                // Only the creator gets the deposit and reset-password entries. Any platform not
                // listed falls to the empty list, and the dialog is still shown with no entries.
                TradingPlatform.FastBull -> {
                    // isCreator is nullable, so null counts as not the creator.
                    if (bean.isCreator == true) {
                        //我自己创建的
                        if (bean.connectionStatus != 2) {
                            // Creator list when connectionStatus is anything but 2: six entries
                            // with delete last.
                            listOf(
                                BottomSelectBean(ctx.getString(R.string.fx_niu_trader_order_deposit)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw)),
                                BottomSelectBean(ctx.getString(R.string.fx_mine_account_manage_reset_password)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                BottomSelectBean(
                                    ctx.getString(R.string.fxchat_niu_account_delete),
                                    2
                                ),
                            )
                        } else {
                            // Same six entries, but when connectionStatus is 2 the deposit and
                            // update-password entries are built with the extra argument 1. How
                            // that argument is used is up to BottomSelectBean.
                            listOf(
                                BottomSelectBean(
                                    ctx.getString(R.string.fx_niu_trader_order_deposit),
                                    1
                                ),
                                BottomSelectBean(
                                    ctx.getString(R.string.mine_trade_account_updatePsw),
                                    1
                                ),
                                BottomSelectBean(ctx.getString(R.string.fx_mine_account_manage_reset_password)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                BottomSelectBean(
                                    ctx.getString(R.string.fxchat_niu_account_delete),
                                    2
                                ),
                            )
                        }

                    } else {
                        // Non-creator list of four entries: update password, settings, attributes
                        // and delete.
                        if (bean.connectionStatus != 2) {
                            //其他创建的
                            listOf(
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_updatePsw)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                BottomSelectBean(
                                    ctx.getString(R.string.fxchat_niu_account_delete),
                                    2
                                ),
                            )
                        } else {
                            // Non-creator list for connectionStatus 2, where only the
                            // update-password entry gets the argument 1.
                            listOf(
                                BottomSelectBean(
                                    ctx.getString(R.string.mine_trade_account_updatePsw),
                                    1
                                ),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_setting)),
                                BottomSelectBean(ctx.getString(R.string.mine_trade_account_attributes)),
                                BottomSelectBean(
                                    ctx.getString(R.string.fxchat_niu_account_delete),
                                    2
                                ),
                            )
                        }

                    }


                }

                else -> emptyList()
            }

        // The listener captures ctx, bean and selectDataList, so position always refers to the
        // list that was shown.
        BottomSelectDialog(ctx, selectDataList, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                // When the account has no id, every entry does nothing, including the ones that do
                // not use the id.
                val accountId = bean.id ?: return
                // Matching on the title instead of the position is needed because one action sits
                // at different positions in different lists. For example, settings is at position
                // 0 for MT4 but at position 3 for a FastBull creator.
                val itemTitle = selectDataList[position].title
                // The strings are looked up again here with the same ctx, so each title equals the
                // text it was built from. No branch matching means no action.
                when (itemTitle) {
                    // Deposit opens a native page with the whole bean.
                    ctx.getString(R.string.fx_niu_trader_order_deposit) -> {

                        //划转
                        PageJumpUtil.startTradeAccountDepositActivity(bean)
                    }

                    // Change password first asks for the current password and checks it with the
                    // server.
                    ctx.getString(R.string.mine_trade_account_updatePsw) -> {
                        //改密
                        verifyDialog(ctx, bean)
                    }

                    // Reset password needs only the id, which is non-null after the guard above.
                    ctx.getString(R.string.fx_mine_account_manage_reset_password) -> {
                        //重置密码
                        resetPassword(ctx, accountId)
                    }


                    // Settings opens a Flutter page, and the arguments depend on the platform.
                    ctx.getString(R.string.mine_trade_account_setting) -> {

                        //账号设置
                        openTradeAccountSetting(bean)
                    }

                    // bean.id is known to be non-null here, so toString gives the number and never
                    // the text "null".
                    ctx.getString(R.string.mine_trade_account_attributes) -> {

                        //属性
                        PageJumpUtil.startTradeAccountInfoActivity(bean.id.toString())
                    }

                    // Delete always asks for confirmation before any request is sent.
                    ctx.getString(R.string.fxchat_niu_account_delete) -> {

                        //删除
                        deleteAccount(ctx, bean)
                    }
                }

            }

        }).show()

    }

    /**
     * Both confirm dialogs run deleteAccountSure from the positive button only, and cancel does
     * nothing.
     */
    private fun deleteAccount(ctx: Context, bean: TradeAccountBean) {
        // accountType 3 gets dialog style 0 with a single message and a delete label. Every other
        // type gets style 2 with a title, a message and an OK label.
        if (bean.accountType == 3) {
            BlsAlertDialog(ctx, 0)
                .builder()
                .setMsg(ctx.getString(R.string.mine_trade_account_competition_alert))
                .setNegativeButton(ctx.getString(R.string.common_cancel)) { }
                .setPositiveButton(
                    ctx.getString(R.string.uilib_del),
                ) { deleteAccountSure(ctx, bean) }
                .show()

        } else {
            BlsAlertDialog(ctx, 2)
                .builder()
                .setTitle(ctx.getString(R.string.fxchat_niu_account_delete_confirm_title))
                .setMsg(ctx.getString(R.string.fxchat_niu_account_delete_confirm_content))
                .setNegativeButton(ctx.getString(R.string.common_cancel)) { }
                .setPositiveButton(
                    ctx.getString(R.string.common_ok),
                ) { deleteAccountSure(ctx, bean) }
                .show()

        }
    }

    /**
     * Sends the delete to one of two endpoints based on the trading platform.
     */
    private fun deleteAccountSure(ctx: Context, bean: TradeAccountBean) {
        // Checks the id again because this runs later, from the dialog button.
        val accountId = bean.id ?: return

        when (bean.tradingPlatform) {
            TradingPlatform.FastBull -> {
                // Only FastBull sends its token. A null token is sent as an empty string. A null
                // accountNum becomes 0, and that only changes the success toast.
                deleteCt4(ctx, accountId, bean.token ?: "", bean.accountNum ?: 0)

            }

            else -> {
                // Every platform except FastBull, including MT4 and MT5, goes through deleteMt4.
                deleteMt4(ctx, accountId, bean.accountNum ?: 0)

            }
        }

    }

    /**
     * Sends the account id, force=true and the current time in milliseconds as query parameters,
     * not as a JSON body.
     */
    private fun deleteMt4(ctx: Context, accountId: Long, accountNum: Long) {
        val request =
            HttpRequestParam(
                CurLocales.instance().API.tradingAccountApi.deleteMT4,
                4
            )

        // With no logged-in model the uid falls back to 0, and the request is still sent with cuid
        // "0".
        val uid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        request.addVerify("cuid", uid.toString())
        request.addQuery("accountId", accountId.toString())
        request.addQuery("force", (true).toString())
        request.addQuery("timestamp", DateUtils.getMills().toString())
        RequestUtil.httpRequest(request,
            object : SimpleCallBack() {
                // A success needs both a successful transport and a successful subCode. Any other
                // subCode counts as a failure of the delete.
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSubCodeSuccess()) {
                        deleteSuccess(accountId, accountNum)
                    } else
                        if (returnModel.subCode == "CC04501") {
                            // Only the subCode CC04501 shows the server message in a modal alert
                            // with one button. Every other failure is shown as a toast.
                            BlsAlertDialog(ctx, 0)
                                .builder()
                                .setMsg(returnModel.message)
                                .setPositiveButton(
                                    ctx.getString(R.string.uilib_i_known),
                                ) {}
                                .show()
                        } else {
                            ToastUtil.show(returnModel.message)
                        }
                }

                // A transport or server error only shows its message. Nothing is retried and no
                // state changes.
                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    ToastUtil.show(strErrMsg)
                }
            })
    }

    /**
     * Same flow as deleteMt4, but the account id and token go in a JSON body, with no force or
     * timestamp fields.
     */
    private fun deleteCt4(ctx: Context, accountId: Long, token: String, accountNum: Long) {

        val request = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.deleteCT4,
            1
        )

        val uid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L


        request.addVerify("cuid", uid.toString())
        // The map is serialized by the toJson extension, so accountId is written as a number and
        // ct4Token as a string.
        request.addBody(
            mapOf(
                "accountId" to accountId,
                "ct4Token" to token
            ).toJson()
        )
        RequestUtil.httpRequest(request,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {

                    // Handles the result the same way as deleteMt4: success, the CC04501 alert, or
                    // a toast.
                    if (returnModel.isSubCodeSuccess()) {

                        deleteSuccess(accountId, accountNum)

                    } else
                        if (returnModel.subCode == "CC04501") {
                            BlsAlertDialog(ctx, 0)
                                .builder()
                                .setMsg(returnModel.message)
                                .setPositiveButton(ctx.getString(R.string.uilib_i_known)) {}
                                .show()
                        } else {
                            ToastUtil.show(returnModel.message)
                        }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    ToastUtil.show(strErrMsg)
                }
            })

    }

    /**
     * Runs only after the server confirms the delete. It updates the native screens and the
     * Flutter side for that account.
     */
    private fun deleteSuccess(accountId: Long, accountNum: Long) {

        // The toast is "#" followed by the delete-success string formatted with the account
        // number. Account 12345 gives "#" plus the string filled with "12345", and a null number
        // shows as 0.
        ToastUtil.show(
            "#" + BLResUtils.getString(
                R.string.fxchat_niu_account_delete_success,
                "${accountNum}"
            )
        )
        // Native screens that listen for DeleteAccountEvent can drop the account by its id.
        EventBusUtil.post(DeleteAccountEvent(accountId))
        // The Flutter user channel gets the same id as a string.
        BlsFlutter.getFlutterBoostBinding().userChannel.accountDelete(accountId.toString())
    }

    /**
     * Returns without opening anything when the id is null.
     */
    private fun openTradeAccountSetting(bean: TradeAccountBean) {
        val id = bean.id ?: return
        when (bean.tradingPlatform) {
            // FastBull passes the logged-in user id and the account token. Other platforms pass
            // null for both.
            TradingPlatform.FastBull -> BlsFlutterRouter.openTradeAccountSetting(
                id,
                LoginUtil.getUserId(),
                bean.token
            )

            else -> BlsFlutterRouter.openTradeAccountSetting(id, null, null)
        }
    }


    //重置密码
    private fun resetPassword(ctx: Context, id: Long) {

        // The reset request has only the uid check field and a JSON body holding the account id.
        val request = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.passwordReset,
            1
        )
        val uid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        request.addVerify("cuid", uid.toString())
        request.addBody(
            mapOf(
                "accountId" to id
            ).toJson()
        )

        RequestUtil.httpRequest(request,
            object : SimpleCallBack() {


                override fun onSuccess(returnModel: ReturnModel) {

                    if (returnModel.isSubCodeSuccess()) {

                        // The new password comes back as the raw body. Double quotes are removed,
                        // so a body of "\"ab12\"" shows and copies as ab12.
                        val newPassword = returnModel.bodyMessage.replace("\"", "")

                        // The copy action sits on the negative button, so the user can copy the
                        // password without closing the dialog through the positive button.
                        BlsAlertDialog(ctx, 2)
                            .builder()
                            .setTitle(ctx.getString(R.string.fx_chat_reset_password_success))
                            .setMsg(
                                String.format(
                                    ctx.getString(R.string.mine_trade_account_reset_success),
                                    newPassword
                                )
                            )
                            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
                            .setNegativeButton(
                                ctx.getString(R.string.uilib_copy),
                            ) {
                                // Copies the exact string shown in the message.
                                ClipboardUtils.copyText(ctx, newPassword)
                                ToastUtil.show(ctx.getString(R.string.uilib_toast_copy_success))
                            }
                            .setPositiveButton(
                                ctx.getString(R.string.common_probability_known),
                            ) {}
                            .show()
                        // Flutter is told about the reset as soon as the dialog is shown, whether
                        // or not the user copies the password.
                        BlsFlutter.getFlutterBoostBinding().userChannel
                            .accountPasswordReset(id.toString())
                    } else {
                        // A failed subCode only shows the server message, and Flutter is not told.
                        ToastUtil.show(returnModel.message)
                    }

                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    ToastUtil.show(strErrMsg)
                }
            })

    }


    /**
     * Creates a new dialog on every call and stores it in the field, so that the callback below
     * can close it.
     */
    private fun verifyDialog(ctx: Context, bean: TradeAccountBean) {
        verifyDialog = TradeAccountVerifyDialog(
            ctx,
            bean,
            object : TradeAccountVerifyDialog.OnClickSureListener {
                override fun onClickSure(password: String) {
                    // An empty password is ignored: no request is sent and the dialog stays open.
                    if (password.isEmpty()) {
                        return
                    }
                    // Returns without a request when the account has no id.
                    val accountId = bean.id ?: return
                    val request = HttpRequestParam(
                        CurLocales.instance().API.tradingAccountApi.passwordVerify,
                        1
                    )
                    // Only the MD5 hash of the password is sent. The same hash is passed on to the
                    // password-change page.
                    val md5 = BLEncryptUtils.getMd5(password)
                    request.addBody(
                        mapOf(
                            "accountId" to accountId,
                            "password" to md5,
                        ).toJson()
                    )
                    RequestUtil.httpRequest(request,
                        object : SimpleCallBack() {


                            override fun onSuccess(returnModel: ReturnModel) {

                                if (returnModel.isSubCodeSuccess()) {
                                    // Dismisses whichever dialog the field holds when the response
                                    // arrives, which is the one from the latest call.
                                    verifyDialog?.dismiss()
                                    // The password-change page opens only after the server accepts
                                    // the current password, and it receives the id and the hash.
                                    PageJumpUtil.startTradeAccountPasswordChangeActivity(
                                        accountId,
                                        md5,
                                    )
                                } else {
                                    // A wrong password or a failed check leaves the dialog open
                                    // and shows the server message.
                                    ToastUtil.show(returnModel.message)
                                }

                            }

                            override fun onError(
                                isServerError: Boolean,
                                errCode: Int,
                                strErrMsg: String?
                            ) {
                                // A network or server error only shows its message, and the dialog
                                // stays open for another try.
                                ToastUtil.show(strErrMsg)
                            }
                        }
                    )


                }
            })
        // Shows the dialog that was just created.
        verifyDialog?.show()
    }

}
