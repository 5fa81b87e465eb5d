/*
 * Lets the user drag a chat message row sideways to reply to it. Every touch goes to a gesture
 * detector, whose listener picks the row and moves its content and reply icon through the shared
 * fields content, rightIcon and controllerChild. On finger lift, this class fires the manager's
 * reply callback if the row passed the threshold, then animates the row and icon back. Offsets are
 * worked out as if left-to-right and multiplied by getDirectRate when read or written.
 */
package com.evretra.bls.chat.chat.bottompanel

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.max

class ItemRightSlideTouchListener(private val manager: BottomPanelManager) : RecyclerView.OnItemTouchListener {
    val gestureDetector = RightSlideGestureDetector(manager.binding.root.context, RightSlideGestureListener(manager, this))
    var isRightSlideEnable = false

    var content: View? = null
    var rightIcon: View? = null

    var controllerChild: View? = null

    val maxTranslationX = ScreenUtil.dp2px(72f).toFloat()
    val replayBaseTranslationX = ScreenUtil.dp2px(-42f).toFloat()
    val maxIconTranslationX = maxTranslationX + replayBaseTranslationX

    val gobackDuartion = 400L
    val animator = ValueAnimator()

    var isVerifyRightSlide = true

    /**
     * The detector returns true only once onScroll allows a sideways drag, so the list keeps the
     * gesture until then.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(ev)
    }

    override fun onTouchEvent(rv: RecyclerView, ev: MotionEvent) {
        gestureDetector.onTouchEvent(ev)
        val contentView = content
        if (ev.action == MotionEvent.ACTION_UP && contentView != null) {
            //手指松开的时候回退到初始位置
            val directRate = getDirectRate()
            // The direction sign makes an RTL offset of -80px count as 80, so it passes the 72dp
            // threshold.
            if (contentView.translationX * directRate > maxTranslationX && controllerChild != null) {
                //用来回复该条 消息
                manager.itemRightScrollListener?.invoke(rv.getChildAdapterPosition(controllerChild ?: return))
            }

            if (contentView.translationX * directRate > 0f) {
                //重新设置duration
                animator.duration = gobackDuartion
                animator.setFloatValues(1f, 0f)
                val recordTranslation = contentView.translationX
                val iconTranslation = rightIcon?.translationX?.times(directRate)
                // Listeners pile up across releases; onDown removes them before the next gesture.
                animator.addUpdateListener {
                    val animValue = it.animatedValue as Float
                    contentView.translationX = recordTranslation * animValue
                    if (iconTranslation != null && rightIcon != null) {
                        // The icon moves from its recorded offset back toward
                        // replayBaseTranslationX and never goes below it.
                        rightIcon!!.translationX =
                            max((iconTranslation - (iconTranslation - replayBaseTranslationX) * (1 - animValue)), replayBaseTranslationX) * directRate
                    }
                }
                animator.start()
            }
        }
    }

    /**
     * Returns -1 for right-to-left layouts so that left-to-right offsets are mirrored.
     */
    fun getDirectRate() = if (manager.binding.rvMsg.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
