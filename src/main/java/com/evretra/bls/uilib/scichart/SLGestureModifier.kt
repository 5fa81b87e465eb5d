/*
 * Fans out a SciChart gesture modifier's raw touches and recognized gestures to registered
 * SLOnGestureListener objects kept in an insertion-ordered set. Registration, removal and every
 * dispatch lock that same set, so another thread can never change it in the middle of a dispatch.
 */
package com.evretra.bls.uilib.scichart

import android.view.MotionEvent
import com.scichart.charting.modifiers.GestureModifierBase
import com.scichart.core.utility.touch.ModifierTouchEventArgs

class SLGestureModifier : GestureModifierBase() {
    init {
        // Set before any event arrives so that touches already marked handled by other modifiers
        // still reach these listeners.
        receiveHandledEvents = true
    }

    /**
     * A LinkedHashSet ignores a second add of the same listener and dispatches in registration
     * order.
     */
    private val listeners: MutableSet<SLOnGestureListener> = LinkedHashSet()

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
        // Listeners see each raw event before the base class processes it.
        super.onTouch(args)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return synchronized(listeners) {
            // map calls every listener even after one returns true, then the fold ors the results:
            // false and true give true, and an empty set gives false.
            listeners.map {
                it.onDown(e)
            }.fold(false) { acc, b ->
                acc or b
            }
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
            listeners.map {
                it.onSingleTapUp(e)
            }.fold(false) { acc, b ->
                acc or b
            }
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
