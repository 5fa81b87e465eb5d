/*
 * Turns touches on one chart surface into crosshair show, move and hide events for its
 * EventCallback, and mirrors them across surfaces linked by an optional
 * CrossHairTouchModifierGroup. Raw touches record the finger point, a touch down or long press
 * shows the crosshair depending on showMode, and each move converts the point to data values on
 * the first x and y axes. On up or cancel, hiddenMode decides whether it hides at once, after
 * delayHiddenTime through a main-looper Handler, or on the next tap. While a finger is down this
 * instance leaves the group, so its own broadcasts skip it.
 */
package com.evretra.bls.uilib.scichart.crosshair

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import com.evretra.bls.uilib.scichart.SLOnGestureListener
import com.scichart.charting.visuals.SciChartSurface
import com.scichart.core.utility.touch.ModifierTouchEventArgs
import kotlin.math.max

class CrossHairTouchModifier(val surface: SciChartSurface, private val callback: EventCallback) :
    SLOnGestureListener() {
    @CrossHairShowMode
    var showMode = CrossHairShowMode.LONG
        private set

    @CrossHairHiddenMode
    var hiddenMode = CrossHairHiddenMode.DELAY
        private set

    /**
     * Milliseconds before a DELAY-mode hide; the setter clamps negatives, so -500 becomes 0.
     */
    private var delayHiddenTime = 3000L

    private var isCrossHairShowing = false

    /**
     * Holds the last touch in surface pixels until convertCoordinates translates it in place, so
     * raw values must be read before that call.
     */
    private val touchPoint = PointF()

    private var modifierGroup: CrossHairTouchModifierGroup? = null

    private val crossHairTouchModifierGroupCallback = object : CrossHairTouchModifierGroup.Callback {
        override fun onMove(px: Float, py: Float) {
            // The sender adds its own surface.top, so py is in the shared parent space: with py
            // 320, a surface spanning 300 to 600 draws at y 20, while one spanning 0 to 300 gets
            // -10. x is used unchanged.
            val newY = if (py >= surface.top && py <= surface.bottom) {
                py - surface.top
            } else {
                //同步另外的crossHair不出现在此surface区域内
                -10f
            }
            touchPoint.set(px, newY)
            convertCoordinates()
        }

        override fun setMove(x: Double, y: Double) {
            doMove(x, y)
        }

        // Mirrors another member's show, first dropping any hide timer pending on this instance.
        override fun onShow() {
            cancelDelay()
            isCrossHairShowing = true
            callback.onShow()
        }

        override fun onHide() {
            isCrossHairShowing = false
            callback.onHide()
        }

        // Only sets the flag; the sender's own timer later hides this surface through
        // dispatchHide.
        override fun onDelaying() {
            delaying = true
        }

        override fun onCancelDelay() {
            if (delaying) {
                cancelDelay()
            }
        }
    }

    private val what = 1

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                what -> hiddenCrossHair()
            }
        }
    }

    /**
     * True while a hide is pending here or on another group member.
     */
    private var delaying = false

    fun setCrossHairShowMode(@CrossHairShowMode mode: Int) {
        showMode = mode
    }

    fun setCrossHairHiddenMode(@CrossHairHiddenMode mode: Int) {
        this.hiddenMode = mode
    }

    fun setDelayHiddenTime(time: Long) {
        delayHiddenTime = max(time, 0L)
    }

    /**
     * Leaves the previous group before joining the new one, so events never arrive from both;
     * passing null only leaves.
     */
    fun setCrossHairTouchModifierGroup(group: CrossHairTouchModifierGroup?) {
        modifierGroup?.unregisterCrossHairModifierEventCallback(crossHairTouchModifierGroupCallback)
        this.modifierGroup = group
        modifierGroup?.registerCrossHairModifierEventCallback(crossHairTouchModifierGroupCallback)
    }

    /**
     * Every event updates touchPoint; a down is always marked handled, but a move only while the
     * crosshair is shown.
     */
    override fun onTouch(args: ModifierTouchEventArgs) {
        touchPoint.set(args.e.x, args.e.y)
        if (args.e.action == MotionEvent.ACTION_DOWN) {
            args.isHandled = true
            onDown()
        } else if (args.e.action == MotionEvent.ACTION_MOVE && isCrossHairShowing) {
            args.isHandled = true
            dispatcherOnMove()
        }

        super.onTouch(args)
    }

    /**
     * Leaves the group for the length of the touch, and if a hide was pending it cancels it here
     * and on the other members, so the new touch keeps the crosshair up.
     */
    private fun onDown() {
        modifierGroup?.unregisterCrossHairModifierEventCallback(crossHairTouchModifierGroupCallback)

        if (delaying) {
            cancelDelay()
            dispatchCancelDelay()
        }
    }

    /**
     * When shown, a tap hides it in CLICK mode and otherwise moves it to the finger; when hidden,
     * IMMEDIATELY mode shows it.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (isCrossHairShowing) {
            if (hiddenMode == CrossHairHiddenMode.CLICK) {
                hiddenCrossHair()
            } else {
                dispatcherOnMove()
            }
        } else if (showMode == CrossHairShowMode.IMMEDIATELY) {
            showCrossHair()
        }
        return super.onDown(e)
    }

    override fun onLongPress(e: MotionEvent) {
        if (showMode == CrossHairShowMode.LONG) {
            showCrossHair()
        }
    }

    override fun onUp(e: MotionEvent) {
        super.onUp(e)
        pressUp()
    }

    override fun onCancel(e: MotionEvent) {
        super.onCancel(e)
        pressUp()
    }

    /**
     * With the default DELAY of 3000 ms, a hide message is posted and members are told they are
     * delaying; NONE and CLICK leave the crosshair visible. Rejoining the group comes last, so
     * broadcasts made here skip this instance.
     */
    private fun pressUp() {
        if (isCrossHairShowing) {
            when (hiddenMode) {
                CrossHairHiddenMode.IMMEDIATELY -> {
                    hiddenCrossHair()
                }
                CrossHairHiddenMode.DELAY -> {
                    delaying = true
                    handler.sendEmptyMessageDelayed(what, delayHiddenTime)
                    dispatchDelaying()
                }
                CrossHairHiddenMode.CLICK -> {
                    //do nothing
                }
            }
        }
        modifierGroup?.registerCrossHairModifierEventCallback(crossHairTouchModifierGroupCallback)
    }

    private fun cancelDelay() {
        delaying = false
        handler.removeMessages(what)
    }

    private fun showCrossHair() {
        cancelDelay()
        isCrossHairShowing = true
        // Moving before showing gives the callback a position first, so the crosshair appears at
        // the finger rather than at its previous spot.
        dispatcherOnMove()
        dispatcherOnShow()
    }

    private fun hiddenCrossHair() {
        cancelDelay()
        isCrossHairShowing = false
        dispatcherOnHide()
    }

    private fun dispatcherOnShow() {
        callback.onShow()
        modifierGroup?.dispatchShow()
    }

    /**
     * The raw pixels are captured before convertCoordinates rewrites touchPoint; surface.top is
     * added so members can map y into their own surfaces.
     */
    private fun dispatcherOnMove() {
        val px = touchPoint.x
        val py = touchPoint.y + surface.top

        convertCoordinates()

        modifierGroup?.dispatchMove(px, py)
    }

    private fun doMove(x: Double, y: Double) {
        callback.onMove(x, y)
    }

    private fun convertCoordinates() {
        // Only the first x and y axes are read, and each must return a Double or the cast throws.
        surface.translatePoint(touchPoint, surface.renderableSeriesArea)
        val x = surface.xAxes.first().getDataValue(touchPoint.x) as Double
        val y = surface.yAxes.first().getDataValue(touchPoint.y) as Double
        doMove(x, y)
    }

    private fun dispatcherOnHide() {
        callback.onHide()
        modifierGroup?.dispatchHide()
    }

    private fun dispatchDelaying() {
        modifierGroup?.dispatchDelaying()
    }

    private fun dispatchCancelDelay() {
        modifierGroup?.dispatchCancelDelay()
    }


    interface EventCallback {
        fun onMove(x: Double, y: Double)

        fun onShow()

        fun onHide()
    }

}
