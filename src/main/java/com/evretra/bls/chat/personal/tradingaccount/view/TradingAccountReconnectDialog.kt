/*
 * Non-cancellable dialog that asks the server to reconnect a trading account while a spinning icon
 * and a seconds countdown run. Construction starts the animation, the countdown and the request
 * together. The first outcome closes the dialog: a successful reply, a failed reply or request
 * error, or the countdown reaching zero. The isDismiss flag is shared by these paths, so only the
 * first one runs its callback and the later ones return early.
 */
package com.evretra.bls.chat.personal.tradingaccount.view

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import com.evretra.bls.chat.databinding.ChatDialogPersonalTradingAccountReconnectBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 账户连接中
 *
 */
class TradingAccountReconnectDialog(
    context: Context,
    accountId: Long,
    platform: Int?,
    private val successCallback: (() -> Unit),
    private val failCallback: (() -> Unit)
) : Dialog(
    context,
    R.style.uilib_NoTitleDialog2
) {
    private val binding = ChatDialogPersonalTradingAccountReconnectBinding.inflate(
        LayoutInflater.from(context),
        null, false
    )

    private var isDismiss = false
    private val rotateAnimator: ObjectAnimator
    /**
     * Seconds left before timing out. One tick per second means a failure after about 80 seconds
     * if no reply arrives.
     */
    private var downCount = 80

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        //动画
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivCircleLoading, "rotation", 0f, 360f)
        rotateAnimator.duration = 1000
        rotateAnimator.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator.interpolator = LinearInterpolator()
        rotateAnimator.start()

        // Shows "(80s)" immediately, before the first one-second tick.
        countDownRefresh()
        countDown()
        reconnectAccountCT4(accountId)
    }

    /**
     * Each call posts one delayed tick that decrements, redraws and calls itself again, forming a
     * one-second loop. The loop ends once the dialog has been closed by any path.
     */
    private fun countDown() {
        if (isDismiss) return
        // At zero the text is redrawn as "(0s)" before the timeout message is shown through
        // resultFail.
        if (downCount == 0) {
            countDownRefresh()
            resultFail(BLResUtils.getString(R.string.fxchat_niu_add_account_timeout))
            return
        }
        BLThreadUtils.runOnUiThreadDelayed({
            downCount--
            countDownRefresh()
            countDown()
        }, 1000)
    }

    /**
     * For example, with downCount 37 the label ends in "(37s)".
     */
    private fun countDownRefresh() {
        binding.tvConnect.text = BLResUtils.getString(R.string.fx_niu_account_connecting) + "(${downCount}s)"
    }

    private fun reconnectAccountCT4(accountId:Long) {
        val url = CurLocales.instance().API.tradingAccountApi.reconnectCT4
        val httpRequestParam = HttpRequestParam(
            url,
            1
        )
        // Body is the map with the single accountId entry, serialized by toJson.
        httpRequestParam.addBody(mapOf("accountId" to accountId).toJson())
        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A delivered response can still carry a failing sub code. In that case the
                // server's message is toasted as a failure.
                if (returnModel.isSubCodeSuccess()) {
                    resultSuccess()
                } else {
                    resultFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Without an error message, the numeric code is shown as text, e.g. "500".
                resultFail(strErrMsg ?: "$errCode")
            }
        })
    }

    /**
     * Setting isDismiss first stops the countdown loop and makes any later success or timeout
     * return without effect.
     */
    private fun resultFail(msg: String) {
        if (isDismiss) return
        isDismiss = true
        rotateAnimator.cancel()
        dismiss()
        ToastUtil.show(msg)
        failCallback.invoke()
    }

    private fun resultSuccess() {
        if (isDismiss) return
        // Posted only on the first outcome, before the flag is set and the dialog is dismissed.
        EventBusUtil.post(AddAccountEvent())
        isDismiss = true
        rotateAnimator.cancel()
        dismiss()
        successCallback.invoke()
    }
}
