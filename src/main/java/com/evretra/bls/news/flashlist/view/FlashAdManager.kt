/*
 * Computes where flow ads go in the flash news list and loads the ad data for it. configAd streams
 * filtered ad lists to a callback, and generateAdMap turns those lists plus the current news items
 * into per-ad placements. The result maps each ad id to its placement beans: each is a new
 * FlashBean carrying the ad and a slot time, mapped to how many news items fall in that slot.
 * Placements passed in through origin are carried over and extended, so the result of one call can
 * be fed back into the next.
 */
package com.evretra.bls.news.flashlist.view

import androidx.lifecycle.LifecycleCoroutineScope
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.entity.FlashBean
import kotlinx.coroutines.launch

object FlashAdManager {
    /**
     * Each emission of the filtered ad flow is handed to onResult inside a coroutine of the given
     * scope, so callbacks stop when that scope is cancelled.
     */
    fun configAd(scope: LifecycleCoroutineScope, onResult: (adData: List<AdInfo>) -> Unit) {
        scope.launch {
            AdManager.getFilterAdFlow("400001").collect {
                onResult.invoke(it)
            }
        }
    }

    /**
     * 计算广告位置
     *
     * @param origin               之前的map广告数据
     * @param adInfos              新的广告数据
     * @param flashInfo            快讯数据
     *
     */
    fun generateAdMap(
        origin: Map<Int, Map<FlashBean, Int>>,
        adInfos: List<AdInfo>,
        flashInfo: List<FlashBean>
    ): Map<Int, Map<FlashBean, Int>> {
        // Ads missing from adInfos keep their old placements; origin is only read, and each ad's
        // inner map is copied before it is changed.
        val map = mutableMapOf<Int, Map<FlashBean, Int>>()
        map.putAll(origin)
        if (flashInfo.isEmpty()) return map
        adInfos.forEach { info ->
            //广告id对应key
            val entries = map[info.id]?.toMutableMap() ?: mutableMapOf()
            // frequency is in minutes and becomes the slot length in milliseconds, for example the
            // default 10 gives 600000.
            val frequency = info.flowsNewsAdParam?.frequency ?: 10
            val frequencyParam = frequency * 60 * 1000L
            //最小间隔
            val minGap = info.flowsNewsAdParam?.minGap ?: 10
            //广告启动日期
            val startTime = info.startTime
            //当前时间
            val journalistTimeNow = System.currentTimeMillis()

            // An ad that ended before the last item's release time, or that has not started yet,
            // keeps its existing placements unchanged.
            if (info.endTime < flashInfo.last().releasedDate || startTime > journalistTimeNow) {
                map[info.id] = entries
                return@forEach
            }

            val currentDateTime = minOf(journalistTimeNow, info.endTime)
            //如果存在广告，获取第一条广告的key
            //如果不存在广告，以结束时间减去所有的间隔时间，获取第一条广告的key
            val earliestPlacement = entries.keys.minByOrNull { it.releasedDate }
            // With no earlier placement, the first slot top is aligned to startTime, for example
            // start 0, now 25 min and a 10 min slot give 25 - 5 = 20 min.
            var maxContinuity = entries[earliestPlacement] ?: 0
            var maxStartTime =
                earliestPlacement?.releasedDate ?: (currentDateTime - (currentDateTime - startTime) % frequencyParam)
            // A slot that already holds more than minGap items is not extended; counting restarts
            // one slot older.
            if (earliestPlacement != null && entries.getValue(earliestPlacement) > minGap) {
                maxStartTime -= frequencyParam
                maxContinuity = 0
            }
            //以开始日期为新闻最小日期
            var minEndTime = maxOf(maxStartTime - frequencyParam, startTime)
            // The current slot is the range above minEndTime up to maxStartTime, and it never
            // reaches below startTime.
            var j = 0
            while (j < flashInfo.size) {
                val flashBean = flashInfo[j]
                // Rows that already carry an ad are not counted.
                if (flashBean.adInfo != null) {
                    j++
                    continue
                }
                if (maxStartTime > startTime) {
                    if (maxStartTime >= flashBean.releasedDate) {
                        // An item at or below the slot bottom closes the slot: its count is saved
                        // and the slot moves one frequency older, and j does not advance so the
                        // same item is tested again.
                        if (minEndTime >= flashBean.releasedDate) {
                            if (maxContinuity > 0) {
                                // Reusing the earlier bean when its time matches keeps a single
                                // key for that slot instead of adding a duplicate.
                                if (earliestPlacement != null && earliestPlacement.releasedDate == maxStartTime) {
                                    entries[earliestPlacement] = maxContinuity
                                } else {
                                    entries[FlashBean().also {
                                        it.adInfo = info
                                        it.releasedDate = maxStartTime
                                    }] = maxContinuity
                                }
                            }
                            maxStartTime = minEndTime
                            minEndTime = maxOf(minEndTime - frequencyParam, startTime)
                            maxContinuity = 0
                            //同一条快讯在下一个区间内重新判断
                            continue
                        } else {
                            //连续
                            maxContinuity++
                        }
                    }
                } else {
                    break
                }
                j++
            }
            // The last open slot is saved after the walk. For example, with slot tops at 20 and 10
            // min and items at 24, 18, 15 and 8 min, the result is 20→2 and 10→1, and 24 is
            // skipped.
            if (maxContinuity > 0) {
                if (earliestPlacement != null && earliestPlacement.releasedDate == maxStartTime) {
                    entries[earliestPlacement] = maxContinuity
                } else {
                    entries[FlashBean().also {
                        it.adInfo = info
                        it.releasedDate = maxStartTime
                    }] = maxContinuity
                }
            }
            map[info.id] = entries
        }
        return map
    }
}
