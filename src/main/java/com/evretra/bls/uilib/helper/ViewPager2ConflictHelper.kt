/*
 * Keeps a gesture on the wrapped view from being taken by its ViewPager2 ancestors, as long as the
 * owner forwards every touch event to dispatchTouchEvent.
 */
package com.evretra.bls.uilib.helper

import android.view.MotionEvent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.LazyThreadSafetyMode

/**
 * 按下时禁用外层ViewPager2的滑动，抬起时恢复
 */
class ViewPager2ConflictHelper(val view: View) {
    /**
     * Walked once, on first use, so the view must already be attached; only pagers with input
     * enabled are collected, so restoring never enables one that was off.
     */
    private val parentViewPagers by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<ViewPager2>().apply {
            var parent = view.parent as? View
            while (parent != null) {
                if (parent is ViewPager2 && parent.isUserInputEnabled) {
                    add(parent)
                }
                parent = parent.parent as? View
            }
        }
    }

    fun dispatchTouchEvent(ev: MotionEvent?) {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            parentViewPagers.forEach {
                it.isUserInputEnabled = false
            }
        } else if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            parentViewPagers.forEach {
                it.isUserInputEnabled = true
            }
        }
    }
}
