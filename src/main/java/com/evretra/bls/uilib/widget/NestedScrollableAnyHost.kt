/*
 * A FrameLayout that arbitrates touch ownership between its first child and the ancestors that
 * scroll, along one orientation from sConflictOrientation (0 horizontal, 1 vertical). On each
 * intercept check it claims the gesture on down. On move, once the offset passes touch slop, it
 * gives the gesture back to ancestors when the move runs across the orientation or the child can't
 * scroll that way. Whether the host itself intercepts is gated separately by setIntercept, which
 * is false by default. If the child can scroll in neither direction, no request is sent at all.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.evretra.bls.uilib.R

import kotlin.math.sign

class NestedScrollableAnyHost : FrameLayout {
    private var initialX = 0f
    private var initialY = 0f
    private var isIntercept = false
    /**
     * Touch slop in px; the move checks compare raw offsets against this value.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Any value other than 0 or 1 makes canChildScroll throw on the first intercept check.
     */
    var orientation: Int = 0


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Retrieve the conflict orientation from attributes
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.NestedScrollableAnyHost,
                0,
                0
            )
        ) {
            orientation = getInt(R.styleable.NestedScrollableAnyHost_sConflictOrientation, 0)
            recycle()
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) {
            getChildAt(0)
        } else null
    }

    /**
     * delta is finger movement, and its sign is negated. Dragging right (positive) asks whether
     * content can scroll toward the start (direction -1).
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }


    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Returns true only when setIntercept(true) was called and FrameLayout also intercepts.
        // The parent requests above are made either way.
        val event = isIntercept && super.onInterceptTouchEvent(e)
        Log.d("jdo ---", "event ${event} : $touchSlop")
        return event
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Early return if child can't scroll in the configured orientation
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Claims the gesture at once, so an ancestor can't take it before the direction is
            // known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == 0

            Log.d("jdo ---", "move $dx : $touchSlop")
            // The comparison uses signed offsets, so only rightward or downward movement can pass
            // the slop. Leftward or upward moves leave the request from down in place.
            if (dx > touchSlop || dy > touchSlop) {
                // Example with a horizontal orientation, dx 30, dy 5 and slop 24. dy > dx is
                // false, which differs from true, so this is the parallel branch. The child is
                // asked with dx 30, which means canScrollHorizontally(-1).
                if (isVpHorizontal == (dy > dx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    Log.d(
                        "jdo ---",
                        "dx $dx : $orientation ${canChildScroll(
                            orientation,
                            (if (isVpHorizontal) dx else dy)
                        )}"
                    )
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {

                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * Only gates the value onInterceptTouchEvent returns; disallow requests to the parent are
     * still sent.
     */
    fun setIntercept(intercept: Boolean) {
        isIntercept = intercept
    }

}
