/*
 * Adds empty up, cancel and raw-touch hooks to the platform's simple gesture listener, so
 * subclasses override only the callbacks they need.
 */
package com.evretra.bls.uilib.scichart

import android.view.GestureDetector
import android.view.MotionEvent
import com.scichart.core.utility.touch.ModifierTouchEventArgs

open class SLOnGestureListener : GestureDetector.SimpleOnGestureListener() {
    open fun onCancel(e: MotionEvent) {}

    open fun onUp(e: MotionEvent) {}

    open fun onTouch(args: ModifierTouchEventArgs) {}
}
