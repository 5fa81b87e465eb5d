/*
 * Adapter for AndroidAOP's InvokeMethod that runs the presenter's suffixed startAudioCall method.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ImpBaseChatPresenter$Invoke4911cf425f8b0f078ed76e4222f445ea` : InvokeMethod {
    override fun invoke(thisObject: Any?, methodArgs: Array<Any?>?): Any? {
        (thisObject as ImpBaseChatPresenter<*>).`startAudioCall$$a806397c1644fee25ba30a61f6af5f82$$AndroidAOP`()
        // Arguments are ignored. The receiver must be an ImpBaseChatPresenter.
        return null
    }
}
