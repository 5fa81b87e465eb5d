/*
 * Adapter for AndroidAOP's InvokeMethod that runs the presenter's suffixed onCardClick method.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ImpBaseChatPresenter$Invoke9de714f913a903636ada2ddbae8bac35` : InvokeMethod {
    override fun invoke(thisObject: Any?, methodArgs: Array<Any?>?): Any? {
        (thisObject as ImpBaseChatPresenter<*>).`onCardClick$$a806397c1644fee25ba30a61f6af5f82$$AndroidAOP`()
        // Arguments are ignored. The receiver must be an ImpBaseChatPresenter.
        return null
    }
}
