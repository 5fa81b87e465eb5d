/*
 * Handles a send result. On success, a visitor account first has its sent-message count raised
 * with the sent message, and then onSentSuccess runs. On failure, some codes show a toast first,
 * and onFail then receives the code and details.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.hjq.toast.ToastUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class SendMessageCallback(
    private val onFail: ((Int, String?) -> Unit)?,
    private val onSentSuccess: (() -> Unit)?
) : SIMCallBack<SIMMessage> {
    override fun onSuccess(param: SIMMessage) {
        if (FXUserHelper.isVisitor) {
            FXVisitorMsgLimitHelper.addVisitorSendMsgCount(param)
        }
        onSentSuccess?.invoke()
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        // Only 34002, 34003 and 780003 show a toast; 780003 shows the server's detail text, and
        // any other code shows nothing.
        when (errorCode) {
            34002 -> ToastUtils.show(R.string.fx_common_send_fail_video_duration_limit)
            34003 -> ToastUtils.show(R.string.fx_common_send_fail_gif_size_limit)
            780003 -> ToastUtils.show(errorDetails)
        }
        onFail?.invoke(errorCode, errorDetails)
    }
}
