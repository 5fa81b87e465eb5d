/*
 * Fetches the signed-in user's expired broker authorizations and shows them to the user one alert
 * dialog at a time. getExpiredBrokerList fills the shared deque and starts showNextDialog.
 * showNextDialog peeks at the head and opens one of three dialogs, chosen by dialogType. Each
 * dialog's dismiss listener calls completeShow, which removes the head and asks for the next
 * dialog. A positive tap either re-queues the same bean at the front with a new dialogType, so a
 * follow-up dialog comes next, or ends in clickRelink. The isShowing flag stops a new fetch from
 * clearing the deque during a chain, and a per-user timestamp in preferences limits full-list runs
 * to one every 24 hours.
 */
package com.evretra.bls.uilib.helper

import android.content.Context
import android.os.SystemClock
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import java.util.LinkedList

object BrokerExpiredManager {
    /**
     * Beans waiting to be shown; the head is the one on screen, and it is only removed by
     * completeShow after its dialog is dismissed.
     */
    private val dialogDeque = LinkedList<SdkBrokerDetailInfoBean>()
    /**
     * True while a dialog from the chain is open; getExpiredBrokerList leaves the deque alone
     * while it is set.
     */
    private var isShowing = false
    /**
     * Remembers the mode of the current chain so that completeShow continues it with the same
     * time-check setting.
     */
    private var timeCheckEnabled = true

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms. This is compared against System.currentTimeMillis()
     * values.
     */
    private const val HOURS_24 = 1000 * 60 * 60 * 24L
    private const val EXPIRED_SHOW_TIME = "expired_show_time"
    private const val PREF_NAME = "broker_expired_pref"

    /**
     * Pushes to the front rather than the back, so the follow-up dialog for the same broker comes
     * before any other queued broker.
     */
    private fun addUrgentDialog(bean: SdkBrokerDetailInfoBean) {
        dialogDeque.offerFirst(bean)
    }

    /**
     * Polls before clearing the flag and moving on, so showNextDialog peeks at the next entry and
     * not the dialog just closed.
     */
    private fun completeShow() {
        dialogDeque.poll()
        isShowing = false
        showNextDialog(timeCheckEnabled)
    }

    /**
     * onSuccess is only called when brokerId is given, with the matching bean (even one with
     * expiredReason 1) or null. A response whose sub-code fails calls neither callback.
     */
    fun getExpiredBrokerList(brokerId: Long? = null, show: Boolean = true, onSuccess: (SdkBrokerDetailInfoBean?) -> Unit = {}, onError: () -> Unit = {}) {
        // This flavor skips the request and all dialogs and reports null at once.
        if (ProductFlavorsManager.isFBCJ()) {
            onSuccess.invoke(null)
            return
        }
        val request = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getExpiredBrokerList, 2)
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, SdkBrokerDetailInfoBean::class.java)
                    brokerId?.let { id -> onSuccess.invoke(list.firstOrNull { id == it.id }) }
                    if (show && !isShowing) {
                        // Starts from an empty queue, which drops any beans left over from an
                        // earlier chain that stopped early.
                        dialogDeque.clear()
                        if (brokerId != null) {
                            // Beans with expiredReason 1 are never queued for dialogs, in both the
                            // single-broker and the full-list case.
                            list.firstOrNull { it.id == brokerId && it.expiredReason != 1 }?.let { bean -> dialogDeque.offer(bean) }
                        } else {
                            list.forEach { bean ->
                                if (bean?.expiredReason == 1) return@forEach
                                dialogDeque.offer(bean)
                            }
                        }
                        if (dialogDeque.isNotEmpty()) {
                            // A single-broker request skips the 24-hour check, so that broker's
                            // dialog can show at any time. The full-list request is throttled.
                            showNextDialog(brokerId == null)
                        }
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                onError.invoke()
                // Blank or null messages produce no toast, but onError is still called.
                if (!strErrMsg.isNullOrBlank()) {
                    ToastUtil.show(strErrMsg)
                }
            }

        })
    }

    internal fun showNextDialog(enableTimeCheck: Boolean = true) {
        timeCheckEnabled = enableTimeCheck
        val topActivity = BLActivityUtils.getTopActivity()
        val userId = LoginUtil.getUserId()
        val time = System.currentTimeMillis()
        val lastTime = BLSpUtils.getInstance().getLong(PREF_NAME, "${EXPIRED_SHOW_TIME}_$userId")
        if (dialogDeque.isEmpty()) {
            // The deque is only empty here after completeShow drains it, so the 24-hour window
            // starts when the last dialog closes. Single-broker chains reset it too. Example: a
            // drain at hour 0 blocks a full-list run at hour 23 and allows one at hour 25.
            BLSpUtils.getInstance().putLong(PREF_NAME, "${EXPIRED_SHOW_TIME}_$userId", time)
            return
        }
        // Show at most once every 24 hours unless the time check is disabled
        if (enableTimeCheck && time - lastTime < HOURS_24) return
        val bean = dialogDeque.peek()
        // If the head lacks a name, link or id, or the activity is destroyed, nothing shows. The
        // bean stays at the head with isShowing false until the next fetch clears the deque.
        if (bean == null || bean.name.isNullOrEmpty() || bean.authorizedLink.isNullOrEmpty() || bean.id == null || topActivity.isDestroyed) return
        isShowing = true
        when (bean.dialogType) {
            1 -> showBrokerTokenExpiredDialog(topActivity, bean)
            2 -> showSubscribeTipDialog(topActivity, bean)
            3 -> showCompetitionTipDialog(topActivity, bean)
            else -> isShowing = false
        }
    }

    fun showBrokerTokenExpiredDialog(ctx: Context, bean: SdkBrokerDetailInfoBean) {
        BlsAlertDialog(ctx, 2)
            .builder()
            .setTitle(BLResUtils.getString(R.string.fxchat_mine_token_expiration_alert_title))
            .setMsg(BLResUtils.getString(R.string.fxchat_mine_token_expiration_alert_content, bean.name))
            .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
            .setPositiveButton(BLResUtils.getString(R.string.uilib_net_retry)) {
                // Follow-ups chain in a fixed order. With signalAccounts 3 and contestAccounts 1,
                // the token dialog leads to the subscribe tip (type 2), then the competition tip
                // (type 3), then clickRelink. The same bean object is re-queued, so when the tap
                // runs before dismissal, completeShow's poll removes one of its two references and
                // the next peek finds it with the new type.
                if ((bean.signalAccounts ?: 0) > 0) {
                    bean.dialogType = 2
                    addUrgentDialog(bean)
                } else if ((bean.contestAccounts ?: 0) > 0) {
                    bean.dialogType = 3
                    addUrgentDialog(bean)
                } else {
                    clickRelink(bean)
                }
            }
            .setOnDismissListener {
                completeShow()
            }
            .show()
    }

    fun showSubscribeTipDialog(ctx: Context, bean: SdkBrokerDetailInfoBean) {
        val signalAccounts = bean.signalAccounts?.toString() ?: ""
        // Fills the placeholder by plain text replacement instead of format arguments; a null
        // count leaves an empty string there.
        val msg = ctx.getString(R.string.fxchat_mine_reconnect_tip_content_signal)
            .replace("%s", signalAccounts)
        BlsAlertDialog(ctx, 4)
            .builder()
            .setTitle(ctx.getString(R.string.uilib_net_retry) + bean.name)
            .setMsg(msg)
            .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
            .setPositiveButton(BLResUtils.getString(R.string.uilib_net_retry)) {
                // From the subscribe tip, the only remaining follow-up is the competition tip;
                // otherwise it goes straight to relinking.
                if ((bean.contestAccounts ?: 0) > 0) {
                    bean.dialogType = 3
                    addUrgentDialog(bean)
                } else {
                    clickRelink(bean)
                }
            }
            .setOnDismissListener {
                completeShow()
            }
            .show()
    }

    fun showCompetitionTipDialog(ctx: Context, bean: SdkBrokerDetailInfoBean) {
        val contestAccounts = bean.contestAccounts?.toString() ?: ""
        val msg = ctx.getString(R.string.fxchat_mine_reconnect_tip_content_contest)
            .replace("%s", contestAccounts)
        BlsAlertDialog(ctx, 4)
            .builder()
            .setTitle(ctx.getString(R.string.uilib_net_retry) + bean.name)
            .setMsg(msg)
            .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
            .setPositiveButton(BLResUtils.getString(R.string.uilib_net_retry)) {
                clickRelink(bean)
            }
            .setOnDismissListener {
                completeShow()
            }
            .show()
    }

    /**
     * Reason 1 only shows a not-supported toast, reason 2 opens the authorization link unless
     * openAuth is false, and any other reason does nothing.
     */
    fun clickRelink(bean: SdkBrokerDetailInfoBean, openAuth: Boolean = true) {
        when (bean.expiredReason) {
            1 -> ToastUtil.show(BLResUtils.getString(R.string.mine_not_support_cooperative_tip))
            2 -> if (openAuth) {
                BrokerDetailHelper.openAuthLink(bean.id, bean.authorizedLink)
            }
        }
    }
}
