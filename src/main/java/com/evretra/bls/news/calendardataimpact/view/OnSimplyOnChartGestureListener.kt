/*
 * An open adapter for MPAndroidChart's OnChartGestureListener in which every callback does
 * nothing, so subclasses override only the gestures they handle. The event parameters are nullable
 * because the interface is a Java one, and these bodies never touch them.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * OnChartGestureListener with empty bodies, so a caller overrides only the gestures it needs.
 */
open class OnSimplyOnChartGestureListener : OnChartGestureListener {
    /**
     * Start and end frame each touch gesture, and lastPerformedGesture tells which gesture the
     * chart recognised.
     */
    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
}
