/*
 * Turns each emitted deletion result into one call on the optional callback; with no callback,
 * emissions are ignored.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.callback.SIMCallBack
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMessagesFlowCollector(
    private val callback: SIMCallBack<Boolean>?,
) : FlowCollector<STLResource<*>> {
    override suspend fun emit(value: STLResource<*>) {
        if (value.status == SIMStatus.SUCCESS) {
            callback?.onSuccess(true)
        } else {
            // Every non-success status lands here, reported with the fixed code -1 and the
            // resource's own message.
            callback?.onFail(-1, value.message)
        }
    }

}
