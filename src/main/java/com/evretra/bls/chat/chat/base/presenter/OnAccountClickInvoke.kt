/*
 * Adapter for AndroidAOP's InvokeMethod that runs the presenter's suffixed onAccountClick method.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ImpBaseChatPresenter$Invoke13752a7616d3da3f334254ce695add51` : InvokeMethod {
    override fun invoke(thisObject: Any?, methodArgs: Array<Any?>?): Any? {
        (thisObject as ImpBaseChatPresenter<*>).`onAccountClick$$a806397c1644fee25ba30a61f6af5f82$$AndroidAOP`()
        // Arguments are ignored. The receiver must be an ImpBaseChatPresenter.
        return null
    }
}
