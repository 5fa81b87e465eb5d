/*
 * Adapter for AndroidAOP's InvokeMethod that runs the presenter's suffixed startVideoCall method.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ImpBaseChatPresenter$Invokef2b7689e489c4fba9aa1a18a13d85827` : InvokeMethod {
    override fun invoke(thisObject: Any?, methodArgs: Array<Any?>?): Any? {
        (thisObject as ImpBaseChatPresenter<*>).`startVideoCall$$a806397c1644fee25ba30a61f6af5f82$$AndroidAOP`()
        // Arguments are ignored. The receiver must be an ImpBaseChatPresenter.
        return null
    }
}
