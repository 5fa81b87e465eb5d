/*
 * A line chart that stops its parent from intercepting touches while the user presses or drags it,
 * so chart gestures are not lost to an enclosing scrolling container. It releases the parent on
 * any other action.
 */
package com.evretra.bls.market.detail.main.v2.view.company.mp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.github.mikephil.charting.charts.LineChart

class ScrollLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LineChart(context, attrs){

    // Keep the parent from intercepting touches while the chart is pressed or dragged
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE){
            parent.requestDisallowInterceptTouchEvent(true)
        }
        else{
            // Any other action, such as ACTION_UP or ACTION_CANCEL, lets the parent intercept
            // again so it can scroll.
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
