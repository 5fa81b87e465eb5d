/*
 * Decides for each touch whether a message row may be dragged sideways, then moves it while the
 * finger scrolls. onDown settles whether the row qualifies and resets a row left from an earlier
 * drag. onScroll confirms sideways intent and otherwise hides the bottom panel. When the drag is
 * allowed, it writes offsets into ItemRightSlideTouchListener's shared fields, and that class runs
 * the release animation.
 */
package com.evretra.bls.chat.chat.bottompanel

import android.content.Context
import android.os.Vibrator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.MessageAdapter
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderWrapper
import kotlin.math.abs
import kotlin.math.min

class RightSlideGestureListener(private val manager: BottomPanelManager,private val touchListener: ItemRightSlideTouchListener) : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
        val childView = manager.binding.rvMsg.findChildViewUnder(e.x,e.y)
        // Clearing the flag makes each gesture confirm its direction again.
        touchListener.isVerifyRightSlide = false
        // The row can be dragged only if it lies under the finger, the adapter is a MessageAdapter
        // with long-click enabled, and its message passes isReferenceAble.
        touchListener.isRightSlideEnable = if (childView != null && manager.binding.rvMsg.adapter is MessageAdapter) {
            val pos = manager.binding.rvMsg.getChildAdapterPosition(childView)
            val adapter = manager.binding.rvMsg.adapter as MessageAdapter
            val message = if (pos in adapter.data.indices) adapter.data[pos] else null
            adapter.itemLongClickEnable &&
                    message != null &&
                    MsgViewHolderWrapper.isReferenceAble(message)
        }else false

        // Stops any running return animation so it can't keep writing offsets during the new drag.
        touchListener.animator.removeAllUpdateListeners()
        touchListener.animator.cancel()
        //重置上一条的移动状态
        if (childView != touchListener.controllerChild) {
            touchListener.content?.translationX = 0f
            touchListener.content = null
            // Hides the icon at minus maxTranslationX, mirrored for RTL.
            touchListener.rightIcon?.translationX = - touchListener.maxTranslationX * touchListener.getDirectRate()
            touchListener.rightIcon = null
            touchListener.controllerChild = null
        }
        // Returning false here leaves the list free to handle the down event itself.
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        manager.changePanelState(PanelState.HIDE)
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val x = abs(distanceX)
        val y = abs(distanceY)
        // Once confirmed, the flag stays true for the rest of the gesture. A step with distanceX
        // 20 and distanceY 8 passes if the touch slop is below 20.
        if (!touchListener.isVerifyRightSlide) {
            touchListener.isVerifyRightSlide = x > ViewConfiguration.get(manager.binding.rvMsg.context).scaledTouchSlop && (x > 2 * y)
        }

        val isAllowRightSlide = touchListener.isRightSlideEnable && touchListener.isVerifyRightSlide
        // Returning false leaves normal list scrolling to the RecyclerView.
        if (!isAllowRightSlide) {
            //收起底部面板
            if (manager.curState!= PanelState.HIDE) {
                manager.changePanelState(PanelState.HIDE)
                return isAllowRightSlide
            }
            return isAllowRightSlide
        } else {
            if (e1 == null) return false
            // The row comes from the down-event position, so it stays the same as the finger
            // moves.
            val currentChild = manager.binding.rvMsg.findChildViewUnder(e1.x,e1.y)
            if (currentChild != touchListener.controllerChild) {
                touchListener.controllerChild = currentChild
                touchListener.content = touchListener.controllerChild?.findViewById<View>(R.id.cl_content_container)
                touchListener.rightIcon = touchListener.controllerChild?.findViewById(R.id.cl_right_scroll_reply)
            }
            if (touchListener.content != null) {
                val directRate = touchListener.getDirectRate()
                // distanceX is the previous position minus the current one, so negating it gives
                // the finger's movement, positive toward the reading direction.
                val fixDistanceX = -distanceX * directRate
                val translationX = replyContentDamping(fixDistanceX, touchListener.content!!.translationX * directRate)
                // The row never moves back past its resting position.
                val fixTranslationX = if (translationX > 0) translationX else 0f

                // Vibrates once, on the scroll step that first crosses the threshold.
                if (touchListener.content!!.translationX < touchListener.maxTranslationX && fixTranslationX >= touchListener.maxTranslationX) {
                    //震动
                    (manager.binding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(50)
                }

                touchListener.content!!.translationX = fixTranslationX * directRate

                if (touchListener.rightIcon != null) {
                    // While the finger pulls back from beyond the threshold, the icon stays where
                    // it is.
                    if (fixDistanceX < 0 && fixTranslationX > touchListener.maxTranslationX) return isAllowRightSlide
                    // The icon follows the finger, kept between replayBaseTranslationX (-42dp) and
                    // maxIconTranslationX (30dp).
                    touchListener.rightIcon!!.translationX =
                        (min(touchListener.maxIconTranslationX, fixDistanceX + touchListener.rightIcon!!.translationX * directRate)).coerceAtLeast(touchListener.replayBaseTranslationX) * directRate
                }
            }
        }
        return isAllowRightSlide
    }

    /**
     * Up to maxTranslationX the row moves one-to-one, and past it at 0.4 of the finger distance.
     * With a 72px threshold, translation 60 and distance 20 give 80, which is over 72, so the
     * result is (80-72)*0.4+72 = 75.2. Translation 80 and distance 10 give 84.
     */
    fun replyContentDamping(distanceX:Float,translationX: Float): Float {
        return (if ((distanceX + translationX) <= touchListener.maxTranslationX) (distanceX + translationX)
        else if (translationX > touchListener.maxTranslationX) (translationX + 0.4 * distanceX).toFloat()
        else (((distanceX + translationX) - touchListener.maxTranslationX) * 0.4 + touchListener.maxTranslationX).toFloat())
    }

    override fun onLongPress(e: MotionEvent) {}

    /**
     * Flings have no effect here; release is handled by the ACTION_UP branch in
     * ItemRightSlideTouchListener.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
