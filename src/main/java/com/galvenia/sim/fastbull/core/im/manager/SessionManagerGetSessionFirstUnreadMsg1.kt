package com.galvenia.sim.fastbull.core.im.manager

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity

import kotlinx.coroutines.flow.FlowCollector

internal class SessionManagerGetSessionFirstUnreadMsg1<T>(private val callback: SIMCallBack<SIMMessage>?) :
    FlowCollector<STLResource<out IMMessageEntity>> {
    override suspend fun emit(value: STLResource<out IMMessageEntity>) {
        if (value.status == SIMStatus.SUCCESS) {
            // Success with null data passes null to onSuccess rather than failing.
            @Suppress("UNCHECKED_CAST")
            (callback as SIMCallBack<SIMMessage?>?)?.onSuccess(
                value.data?.let { it1 -> FIMMessage(it1) })
        } else {
            // Every non-success status reports code -1 with the resource message.
            callback?.onFail(-1, value.message)
        }
    }
}
