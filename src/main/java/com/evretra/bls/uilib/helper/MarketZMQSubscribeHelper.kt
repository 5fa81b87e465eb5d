/*
 * Tracks which stock ids a screen is subscribed to for live quotes, and posts subscribe or
 * unsubscribe requests as MarketZeroSubEvent on the default EventBus. The owner's lifecycle drives
 * it: pause unsubscribes every tracked id, while resume and scroll stop call onSubscribe. The
 * caller then works out the visible ids and passes them to smartSubscribe. smartSubscribe replaces
 * the tracked list and reposts the whole list, returning only the ids that were not tracked
 * before.
 */
package com.evretra.bls.uilib.helper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import org.greenrobot.eventbus.EventBus

class MarketZMQSubscribeHelper(val onSubscribe: OnSubscribe) {

    /**
     * Ids from the most recent smartSubscribe, in the order given, including any duplicates.
     */
    private val subscribes: MutableList<String> = mutableListOf()

    /**
     * Main-thread handler used only for the scroll debounce and cancelled wholesale with
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())

    fun init(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        unsubscribe()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        onSubscribe.onSubscribe()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Detaching on destroy stops further pause and resume callbacks for this
                        // owner.
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {

                    }
                }
            }
        })
    }

    fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Each idle state cancels the pending callback and restarts the 200 ms timer, so
                // several stops within 200 ms produce one onSubscribe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止了
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        onSubscribe.onSubscribe()
                    }, 200)
                }
            }
        })
    }

    /**
     * 智能订阅，返回新增的订阅
     */
    fun smartSubscribe(ids: List<String>) : List<String> {
        if (ids.isEmpty()) {
            return mutableListOf()
        }
        if (subscribes.isEmpty()) {
            subscribes.addAll(ids)
            realSubscribe(ids)
            return ids
        } else {
            // Example: tracked [A, B] and ids [B, C] return [C], leave tracked as [B, C] and post
            // [B, C]; A gets no unsubscribe event here.
            val needSubscribes = mutableListOf<String>()
            ids.forEach {
                if (!subscribes.contains(it)) {
                    needSubscribes.add(it)
                }
            }
            subscribes.clear()
            subscribes.addAll(ids)
            realSubscribe(ids)
            return needSubscribes
        }
    }

    /**
     * 智能订阅列表可见范围（上下各多一行）内的行情，返回新增的订阅
     */
    fun smartSubscribe(beans: List<com.evretra.bls.uilib.entity.BaseStockBean>, layoutManager: androidx.recyclerview.widget.LinearLayoutManager): List<String> {
        if (beans.isEmpty()) {
            return mutableListOf()
        }
        // Widens the visible range by one row on each side, clamped to the list; with visible rows
        // 3 to 7 of 20 beans, the result is 2 to 8, i.e. subList(2, 9).
        val first = maxOf(layoutManager.findFirstVisibleItemPosition() - 1, 0)
        val last = minOf(layoutManager.findLastVisibleItemPosition() + 1, beans.size - 1)
        if (first > last) {
            return mutableListOf()
        }
        // Beans with a null stockId are dropped before subscribing.
        return smartSubscribe(beans.subList(first, last + 1).mapNotNull { it.stockId })
    }

    private fun unsubscribe() {
        handler.removeCallbacksAndMessages(null)
        // A copy is posted so that the event's list is unaffected when the tracked list is cleared
        // on the next line.
        realUnsubscribe(subscribes.toMutableList())
        subscribes.clear()
    }

    /**
     * Forgets the tracked ids without posting an unsubscribe, so the next smartSubscribe reports
     * all of its ids as new.
     */
    fun clear() {
        subscribes.clear()
    }

    private fun realUnsubscribe(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        EventBus.getDefault().post(MarketZeroSubEvent(ids, false))
    }

    private fun unsubscribeAll() {
        EventBus.getDefault().post(MarketZeroSubEvent(null, false))
    }

    private fun realSubscribe(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        EventBus.getDefault().post(MarketZeroSubEvent(ids, true))
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnSubscribe {
        fun onSubscribe()
    }


}
