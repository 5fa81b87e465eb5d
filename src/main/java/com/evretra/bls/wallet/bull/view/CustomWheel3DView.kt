/*
 * Wheel3DView subclass that keeps its parent from intercepting touches during drags.
 */
package com.evretra.bls.wallet.bull.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView

/**
 * 修正滚动冲突问题
 */
class CustomWheel3DView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Wheel3DView(context, attrs) {


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Blocks parent interception only for move events; other actions allow it again.
        parent.requestDisallowInterceptTouchEvent(event.action == MotionEvent.ACTION_MOVE)
        return super.dispatchTouchEvent(event)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Sets the block for every event that reaches this method.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

}
