/*
 * Keeps a process-wide reference count for each stock id and turns each change into a
 * MarketZeroSubEvent posted on the default EventBus. An add raises counts and then posts a
 * subscribe event for every id still tracked, not only the new ones. A remove lowers counts and
 * drops ids that reach zero. It then posts the remaining ids again, or, when none are left, posts
 * an unsubscribe event for the ids that were tracked. Callers should pair each add with a remove
 * of the same ids.
 */
package com.evretra.bls.market.marketmain.stock

import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: 股票订阅，按引用计数管理
 */

object StockSubscribeHelper {

    /**
     * Ids must not be null, because ConcurrentHashMap throws NullPointerException on null keys
     * even though the key type allows null.
     */
    private val subscribeMap = ConcurrentHashMap<String?, Int>()

    fun addSubscribe(ids: List<String?>) {
        if (ids.isEmpty()) return
        // 处理添加操作
        for (id in ids) {
            // A duplicate in one call counts twice: adding ["A","A"] makes A=2, and A then needs
            // two removals.
            subscribeMap[id] = subscribeMap.getOrDefault(id, 0) + 1
        }
        val idList = Collections.list(subscribeMap.keys())
        realSubscribe(idList)
    }

    fun removeSubscribe(ids: List<String?>) {
        if (ids.isEmpty() || subscribeMap.isEmpty()) return
        // 处理删除操作
        for (id in ids) {
            val count = subscribeMap[id]
            // An id that was never added is skipped. A count that falls to zero stays in the map
            // until the pruning below.
            if (count != null) {
                subscribeMap[id] = count - 1
            }
        }
        // 保留计数大于0的订阅；全部为0时取消订阅，否则重新订阅剩余的
        val resultMap = mutableMapOf<String?, Int>()
        subscribeMap.forEach { entry ->
            if (entry.value > 0) {
                resultMap[entry.key] = entry.value
            }
        }
        // For example, {A=1,B=2} minus [A,B] leaves {B=1} and posts a subscribe for [B]. A later
        // removal of [B] posts an unsubscribe for [B]. A is never sent its own unsubscribe,
        // because only the surviving list is posted.
        if (resultMap.isEmpty()) {
            val idList = Collections.list(subscribeMap.keys())
            unsubscribe(idList)
            subscribeMap.clear()
        } else {
            subscribeMap.clear()
            subscribeMap.putAll(resultMap)
            val idList = Collections.list(subscribeMap.keys())
            realSubscribe(idList)
        }
    }

    private fun unsubscribeAll() {
        val event = MarketZeroSubEvent(null, false)
        EventBus.getDefault().post(event)
    }

    private fun unsubscribe(ids: MutableList<String?>) {
        if (ids.isEmpty()) return
        val event = MarketZeroSubEvent(ids, false)
        EventBus.getDefault().post(event)
    }

    /**
     * An empty list posts nothing.
     */
    private fun realSubscribe(ids: MutableList<String?>) {
        if (ids.isEmpty()) return
        val event = MarketZeroSubEvent(ids, true)
        EventBus.getDefault().post(event)
    }
}
