/*
 * Passes chart gesture callbacks on to every registered SLOnGestureListener. Listeners can be
 * added or removed at any time. Each dispatch iterates the shared set while holding its lock, so
 * registration and dispatch never overlap. A boolean callback reports handled when at least one
 * listener returns true.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import android.view.MotionEvent
import com.scichart.charting.modifiers.GestureModifierBase
import com.scichart.core.utility.touch.ModifierTouchEventArgs

class SLGestureModifier : GestureModifierBase() {

    init {
        // Lets this modifier see touches that an earlier modifier already consumed, so the
        // listeners still receive them.
        receiveHandledEvents = true
    }

    /**
     * A set, so adding the same listener twice registers it only once.
     */
    private val listeners = mutableSetOf<SLOnGestureListener>()

    fun addOnGestureListener(listener: SLOnGestureListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeOnGestureListener(listener: SLOnGestureListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    override fun onTouch(args: ModifierTouchEventArgs) {
        synchronized(listeners) {
            listeners.forEach {
                it.onTouch(args)
            }
        }
        // Listeners see the raw touch first. The base class then handles it.
        super.onTouch(args)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return synchronized(listeners) {
            // Every listener is called, because map runs fully before fold, so a true result never
            // skips the later listeners. For example, results false, true, false fold to true. An
            // empty set gives false.
            return listeners.map {
                it.onDown(e)
            }.fold(false) { acc, b -> acc || b }
        }
    }

    override fun onShowPress(e: MotionEvent) {
        synchronized(listeners) {
            listeners.forEach {
                it.onShowPress(e)
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return synchronized(listeners) {
            return listeners.map {
                it.onSingleTapUp(e)
            }.fold(false) { acc, b -> acc || b }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        synchronized(listeners) {
            listeners.forEach {
                it.onLongPress(e)
            }
        }
    }

    override fun onUp(e: MotionEvent) {
        synchronized(listeners) {
            listeners.forEach {
                it.onUp(e)
            }
        }
    }

    override fun onCancel(e: MotionEvent) {
        synchronized(listeners) {
            listeners.forEach {
                it.onCancel(e)
            }
        }
    }
}
