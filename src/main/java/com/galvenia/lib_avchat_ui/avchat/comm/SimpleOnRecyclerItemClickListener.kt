/*
 * Turns touches seen by a RecyclerView into tap callbacks. Every intercepted event goes to a
 * GestureDetector, and its single-tap-up and down events call onItemClick and onTouchDown.
 */
package com.galvenia.lib_avchat_ui.avchat.comm

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleOnRecyclerItemClickListener(context: Context) : RecyclerView.SimpleOnItemTouchListener() {
    var gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return onItemClick(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                return onTouchDown(e)
            }
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returns true only when the gesture callback did, and a true result makes RecyclerView
        // take that gesture away from its children.
        return gestureDetector.onTouchEvent(e)
    }

    open fun onItemClick(motionEvent: MotionEvent): Boolean {
        return false
    }

    fun onTouchDown(motionEvent: MotionEvent?): Boolean {
        return false
    }
}
