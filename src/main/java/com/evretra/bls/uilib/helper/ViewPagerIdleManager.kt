/*
 * Defers callbacks until every ViewPager2 above a view is idle and the lifecycle is RESUMED. The
 * constructor registers on each ancestor pager, so the view must already be attached. request
 * queues a callback and tries at once, and each idle state change retries. Queued callbacks run
 * together and are then cleared, and release unregisters everything.
 */
package com.evretra.bls.uilib.helper

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import com.evretra.commonlib.utils.LogUtil

class ViewPagerIdleManager(view: View, val lifecycle: Lifecycle) :
    ViewPager2.OnPageChangeCallback() {
    val viewPagerToStateSet = mutableSetOf<ViewPager2>()
    val requestMap = mutableMapOf<String, () -> Unit>()

    init {
        var parent = view.parent
        while (parent != null) {
            if (parent is ViewPager2) {
                viewPagerToStateSet.add(parent)
                parent.registerOnPageChangeCallback(this)
            }
            parent = parent.parent
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        LogUtil.d("wjr", "----- scroll ${viewPagerToStateSet.fold("") { a, b -> a + b.scrollState }}")
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            tryDoRequest()
        }
    }

    fun request(requestCode: String, callback: () -> Unit) {
        // A repeated code replaces the earlier callback, so each code runs at most once per flush.
        requestMap[requestCode] = callback
        tryDoRequest()
    }

    private fun tryDoRequest() {
        LogUtil.d("wjr", "----try do request")
        // Resuming alone does not retry; waiting requests run on the next idle event or request
        // call.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Checks every pager, not only the one that reported idle, since nested pagers settle
            // separately.
            val hasScrolling = viewPagerToStateSet.firstOrNull {
                it.scrollState != ViewPager2.SCROLL_STATE_IDLE
            } != null
            if (!hasScrolling) {
                LogUtil.d("wjr", "---- do request")
                requestMap.values.forEach { it() }
                requestMap.clear()
            }
        }
    }

    fun clearRequest(requestCode: String) {
        requestMap.remove(requestCode)
    }

    fun clearAllRequest(requestCode: Int) {
        requestMap.clear()
    }

    fun release() {
        try {
            viewPagerToStateSet.forEach {
                it.unregisterOnPageChangeCallback(this)
            }
            requestMap.clear()
            viewPagerToStateSet.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
