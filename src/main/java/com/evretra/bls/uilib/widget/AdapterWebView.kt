/*
 * Settles whether a drag goes to this web view or to an enclosing ViewPager2. While
 * adapterConflicts is on, dispatchTouchEvent runs handleInterceptTouchEvent before WebView's own
 * handling. That step keeps the down point in initialX and initialY and asks the parent chain to
 * stop or resume intercepting.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.utils.DensityAdaptationUtils
import kotlin.math.abs

/**
 * 解决与viewPager滑动冲突
 * 另外，如需禁止网页去适配屏幕，请调用 setOverScrollMode API
 */
class AdapterWebView : WebView {

    private var initialX = 0f
    private var initialY = 0f

    private var adapterConflicts = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        privateBrowsing: Boolean
    ) : super(context, attrs, defStyleAttr, privateBrowsing)

    /**
     * 获取父ViewPager2
     *
     * @return [ViewPager2]
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        // Climbs the ancestors until one is a ViewPager2. A parent that is not a View, such as the
        // window root, ends the climb with null.
        while (v != null && v !is ViewPager2) {
            val viewParent = v.parent
            v = if (viewParent is View) {
                viewParent
            } else {
                null
            }
        }
        return v as? ViewPager2
    }

    fun adapterConflicts(adapterConflicts: Boolean) {
        this.adapterConflicts = adapterConflicts
    }

    override fun setOverScrollMode(overScrollMode: Int) {
        super.setOverScrollMode(overScrollMode)
        // Runs after every call, so each change of over-scroll mode also invokes
        // restoreAdaptScreen.
        DensityAdaptationUtils.restoreAdaptScreen()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (adapterConflicts) {
            handleInterceptTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // With no ViewPager2 above, no intercept request is made.
        getParentViewPager() ?: return
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - initialX
                val deltaY = ev.y - initialY

                if (deltaY != deltaX) {
                    // Mostly vertical drags stay here, and otherwise the parent may take them.
                    // From a down at (100, 200), a move to (130, 210) gives dx 30 and dy 10, so
                    // false is sent and the pager can page.
                    parent.requestDisallowInterceptTouchEvent(abs(deltaY) > abs(deltaX))
                }
            }
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                // Blocks interception at first, so the gesture starts in the web view.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Hands interception back when the gesture ends.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
