/*
 * Queries messages one ID at a time through the supplied api. Each call suspends until
 * RCMsgServiceQueryMessageResultCallback resumes it with either an RCIMMessage or an error code.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RCMsgServiceCoroutineToQueryMessage(
    private val messagesIds:List<String>,
    private val simMessageList:ArrayList<SIMMessage>,
    private val api:(String, RongIMClient.ResultCallback<Message>)->Unit,
    private val callback:SIMCallBack<List<SIMMessage>>
) {



    suspend operator fun CoroutineScope.invoke() {
        for (messageId in messagesIds) {
            val res = suspendCancellableCoroutine<Any?> {
                api(messageId,RCMsgServiceQueryMessageResultCallback(it))
            }
            // The first error stops the loop and reports only the failure on the main dispatcher;
            // messages already gathered are not delivered.
            when (res) {
                is RongIMClient.ErrorCode -> {
                    launch(Dispatchers.Main) {
                        RCMsgServiceQueryMessageFailLambda(callback, res)()
                    }
                    return
                }
                is SIMMessage ->{
                    simMessageList.add(res)
                }
            }

        }

        // Once every ID has succeeded, the list goes to the caller on the main dispatcher,
        // including anything it held before the loop.
        launch(Dispatchers.Main) {
            RCMsgServiceQueryMessageSuccessLambda(callback, simMessageList)()
        }
    }
}
