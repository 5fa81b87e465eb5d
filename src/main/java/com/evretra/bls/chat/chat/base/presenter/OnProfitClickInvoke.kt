/*
 * Adapter for AndroidAOP's InvokeMethod that runs the presenter's suffixed onProfitClick method.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `ImpBaseChatPresenter$Invoke18a6f74c87076de354fdfcddeef85557` : InvokeMethod {
    override fun invoke(thisObject: Any?, methodArgs: Array<Any?>?): Any? {
        (thisObject as ImpBaseChatPresenter<*>).`onProfitClick$$a806397c1644fee25ba30a61f6af5f82$$AndroidAOP`()
        // Arguments are ignored. The receiver must be an ImpBaseChatPresenter.
        return null
    }
}
