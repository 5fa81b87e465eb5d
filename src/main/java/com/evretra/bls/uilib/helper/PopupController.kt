/*
 * Queues popup requests in ascending priority order and shows one at a time, but only requests
 * whose lifecycle is currently RESUMED. request inserts or replaces an entry and tries to show it.
 * The shown request's callback receives the controller and later calls doNext to complete it and
 * advance, while next(id) jumps a specific queued request ahead. A lifecycle observer retries the
 * queue on ON_RESUME and drops a lifecycle's queued requests on destroy. mRequest, isShowing and
 * the queue are state shared by all these calls, and listeners hear of each show, each completion
 * and each idle moment.
 */
package com.evretra.bls.uilib.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 弹窗队列管理类
 */
open class PopupController : IPopupController {
    //展示请求
    private var mRequest: PopupRequest? = null
    //队列，已排序
    private val requests: MutableList<PopupRequest> = mutableListOf()
    //是否正在展示
    private var isShowing: Boolean = false

    /**
     * Copy-on-write list, so each dispatch iterates over a snapshot and listeners added or removed
     * inside a callback do not affect that dispatch.
     */
    private val listeners = CopyOnWriteArrayList<PopupListener>()

    private val lifecycleEventObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Uses the event's target state: ON_DESTROY maps to DESTROYED and ON_RESUME to
            // RESUMED, the only two states handled.
            val targetState = event.targetState
            when {
                //如果生命周期状态为已销毁，则移除所有与lifecycle相等的请求
                targetState == Lifecycle.State.DESTROYED -> {
                    // Stops observing and drops this lifecycle's queued requests; a request
                    // already held in mRequest is left alone.
                    source.lifecycle.removeObserver(this)
                    removeByLifecycle(source.lifecycle)
                }
                //恢复时取一个继续执行
                targetState == Lifecycle.State.RESUMED -> {
                    // Requests of this lifecycle were skipped while it was not resumed, so the
                    // queue is retried; next() does nothing while a popup is showing.
                    next()
                }
                //其他状态不管
                else -> {
                }
            }
        }
    }

    /**
     * 请求队列
     * [lifecycle] 请求所属的生命周期控制器
     * [request] 请求
     */
    override fun request(lifecycle: Lifecycle, request: PopupRequest) {
        // Re-requesting the id that is currently shown is ignored rather than queued again.
        if (mRequest != null && request.id == mRequest?.id) {
            return
        }
        // A queued request with the same id is replaced, so each id appears at most once in the
        // queue.
        val indexOfFirst = requests.indexOfFirst { it.id == request.id }
        if (indexOfFirst != -1) {
            requests.removeAt(indexOfFirst)
        }
        //通过优先级向有序集合添加元素
        val i = requests.indexOfFirst {
            // Inserts before the first strictly larger priority, which keeps the queue ascending
            // and equal priorities in arrival order: for queued priorities [1, 3, 5], a new 3
            // lands at index 2, after the existing 3.
            it.priority > request.priority
        }
        if (i == -1) {
            requests.add(request)
        } else {
            requests.add(i, request)
        }
        // Must be set before next(), because doNext only picks requests whose lifecycle is
        // RESUMED.
        request.lifecycle = lifecycle
        //触发一次事件分发
        next()
        //每次都添加，通过set集合去重
        lifecycle.addObserver(lifecycleEventObserver)
    }


    /**
     * 通过生命周期移除队列请求
     */
    private fun removeByLifecycle(lifecycle: Lifecycle) {
        val iterator = requests.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.lifecycle == lifecycle) {
                request.lifecycle = null
                iterator.remove()
            }
        }
    }

    /**
     * 通过请求移除队列请求
     * 如果移除前请求正在队列中，则在移除后置空其生命周期控制器对象
     */
    override fun remove(request: PopupRequest) {
        // Matches with equals, which PopupRequest does not override, so only the same instance is
        // removed; the currently shown request is not in the queue and is unaffected.
        val remove = requests.remove(request)
        if (remove) {
            request.lifecycle = null
        }
    }

    /**
     * 执行下一个请求，根据[isShowing]做过滤
     */
    operator fun next(): Boolean {
        // Returns false only when a showing popup blocks it; true does not mean anything was
        // shown, since doNext may find no resumed request and go idle.
        if (isShowing) {
            return false
        }
        doNext()
        return true
    }

    /**
     * 执行队列中指定对象[id]的请求
     * 执行前，如当前有展示中的请求，则通知其执行完毕
     */
    fun next(id: Long): Boolean {
        // Picks by id regardless of priority, but only if that request's lifecycle is RESUMED;
        // otherwise nothing changes and false is returned.
        val i = requests.indexOfFirst {
            it.id == id && it.lifecycle?.currentState == Lifecycle.State.RESUMED
        }
        if (i != -1) {
            // innerDoNext overwrites mRequest, so this is the only onComplete the displaced
            // request receives.
            mRequest?.let {
                dispatchOnComplete(it)
            }
            isShowing = true

            innerDoNext(requests.removeAt(i))
            return true
        }
        return false
    }

    private fun innerDoNext(request: PopupRequest?) {
        when (request) {
            null -> {
                //如果请求为空，则标记不需要展示新弹窗
                isShowing = false
            }
            else -> {
                // mRequest is set before show, so a callback that calls doNext synchronously
                // completes this request; because show runs before onShow is dispatched, such a
                // callback causes onComplete and the next show to fire first.
                isShowing = true
                mRequest = request
                request.callback.show(this)
                dispatchOnShow(request)
            }
        }
    }

    /**
     * 执行当前处于[Lifecycle.State.RESUMED]中的请求，并通知完成当前请求
     * 如果没有等待的请求，则[isShowing]置为false，且回调[PopupListener.onIdle]
     */
    override fun doNext() {
        //回调当前完成请求
        mRequest?.let {
            // Every doNext call completes the previous request, whether or not another request
            // follows.
            dispatchOnComplete(it)
        }
        //过滤等待中的请求
        val i = requests.indexOfFirst {
            // The first resumed entry in queue order wins, which is the lowest priority value
            // among resumed lifecycles; requests of other lifecycles are skipped but stay queued.
            it.lifecycle?.currentState == Lifecycle.State.RESUMED
        }
        if (i != -1) {
            innerDoNext(requests.removeAt(i))
            return
        }
        mRequest = null
        isShowing = false
        // Fires whenever no resumed request remains, even if requests of non-resumed lifecycles
        // are still waiting.
        dispatchOnEmpty()
    }

    fun finishShow() {
        // Only clears the flag; mRequest is kept, so the next doNext still dispatches onComplete
        // for it.
        isShowing = false
    }

    fun isShowing() = isShowing

    /**
     * True only when nothing is queued and nothing is showing.
     */
    fun isIdle() = requests.isEmpty() && !isShowing

    fun registerPopupListener(listener: PopupListener) {
        listeners.add(listener)
    }

    fun unRegisterPopupListener(listener: PopupListener) {
        listeners.remove(listener)
    }

    private fun dispatchOnShow(request: PopupRequest) {
        listeners.forEach {
            it.onShow(request)
        }
    }

    private fun dispatchOnComplete(request: PopupRequest) {
        listeners.forEach {
            it.onComplete(request)
        }
    }

    private fun dispatchOnEmpty() {
        listeners.forEach {
            it.onIdle()
        }
    }
}
