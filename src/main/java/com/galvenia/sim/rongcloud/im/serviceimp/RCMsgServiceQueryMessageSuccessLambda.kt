/*
 * Holds a finished query list for later delivery and hands that same list object to the caller's
 * onSuccess.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class RCMsgServiceQueryMessageSuccessLambda(
    private val callback: SIMCallBack<List<SIMMessage>>,
    private val simMessageList: ArrayList<SIMMessage>
) {

    operator fun invoke() {
        callback.onSuccess(simMessageList)
    }
}
