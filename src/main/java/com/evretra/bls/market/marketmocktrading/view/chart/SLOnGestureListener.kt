/*
 * Extends the platform's simple gesture listener with empty hooks for raw touch, finger-up and
 * cancel events, so a subclass overrides only the ones it needs.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import android.view.GestureDetector
import android.view.MotionEvent
import com.scichart.core.utility.touch.ModifierTouchEventArgs

open class SLOnGestureListener : GestureDetector.SimpleOnGestureListener() {

    open fun onTouch(args: ModifierTouchEventArgs) {}

    open fun onUp(e: MotionEvent) {}

    open fun onCancel(e: MotionEvent) {}
}
