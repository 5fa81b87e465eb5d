/*
 * Bridges Flow and LiveData results into one-shot callbacks. The collect helpers each start a
 * coroutine on a fresh MainScope, forward items to the given collector and then cancel that
 * coroutine. asFlowOnce turns a LiveData into a Flow that ends once a value passes a finish test.
 */
package com.galvenia.sim.fastbull.core.utils.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.repository.ReturnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter

object FlowExt {

    /**
     * Every LOADING item is forwarded, and collection stops right after the first item with any
     * other status.
     */
    fun <T : STLResource<*>> Flow<T>.collectSTLResource(collector: FlowCollector<T>) {
        MainScope().launch {//收集到非加载状态的结果后停止收集
            collect {
                collector.emit(it)
                if (it.status != SIMStatus.LOADING) {
                    cancel()
                }
            }
        }
    }

    fun <T : ReturnModel<*>> Flow<T>.collectReturnModel(collector: FlowCollector<T>) {
        MainScope().launch {//只收集第一个值
            collect {
                collector.emit(it)
                cancel()
            }
        }
    }

    /**
     * Same as collectReturnModel for any type: only the first value reaches the collector.
     */
    fun <T> Flow<T>.collectValueOnce(collector: FlowCollector<T>) {
        MainScope().launch {//只收集第一个值
            collect {
                collector.emit(it)
                cancel()
            }
        }
    }

    /**
     * The flow closes on the first non-LOADING value, and the filter drops earlier LOADING values,
     * so at most one value is emitted.
     */
    fun <T> LiveData<STLResource<T>>.asFlowOnce(): Flow<STLResource<T>> {
        return asFlowOnce {
            it.status != SIMStatus.LOADING
        }.filter {
            it.status != SIMStatus.LOADING
        }
    }

    fun <T> LiveData<T>.asFlowOnce(isFinished: (T) -> Boolean): Flow<T> = callbackFlow {

        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // onChanged cannot suspend, so trySend is used instead of send.
                trySend(value)//OBSERVER NOT SUSPEND ...不能挂起 用SEND NO
                if (isFinished(value)) {
                    this@asFlowOnce.removeObserver(this)
                    channel.close()
                }
            }
        }
        // LiveData allows observers to be added and removed only on the main thread.
        withContext(Dispatchers.Main.immediate) {
            this@asFlowOnce.observeForever(observer)
        }
        awaitClose {
            // The awaitClose block may run off the main thread, so removal is relaunched on Main.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                this@asFlowOnce.removeObserver(observer)
            }
        }
    }.conflate()//只保留最新的值

    // 以参数形式传入接收者的调用方式 (FlowExt.asFlowOnce(liveData) 等)
    @JvmName("collectSTLResourceOf")
    fun <T : STLResource<*>> collectSTLResource(flow: Flow<T>, collector: FlowCollector<T>) = flow.collectSTLResource(collector)

    /**
     * Without the JvmName, this would share a JVM signature with the extension version, whose
     * receiver becomes the first parameter.
     */
    @JvmName("collectReturnModelOf")
    fun <T : ReturnModel<*>> collectReturnModel(flow: Flow<T>, collector: FlowCollector<T>) = flow.collectReturnModel(collector)

    @JvmName("asFlowOnceOf")
    fun <T> asFlowOnce(liveData: LiveData<STLResource<T>>): Flow<STLResource<T>> = liveData.asFlowOnce()

}
