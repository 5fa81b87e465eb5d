/*
 * Serves as both the pull-to-refresh header and the load-more footer for SmartRefreshLayout,
 * drawing only a centered 20 dp loading image. The layout calls onStartAnimator when refreshing or
 * loading begins, which starts a looping image animation. It calls onFinish at the end, which
 * stops the animation, hides the image and returns a 500 ms delay. The other drag and state
 * callbacks are left empty, so nothing changes while the user drags.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.dp
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class FXRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    RefreshHeader,
    RefreshFooter {

    private val ivLoading: ImageView

    init {
        ivLoading = ImageView(context).apply {
            setImageResource(R.mipmap.ic_loading)
            layoutParams = LayoutParams(
                dp(20), dp(20)
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(ivLoading)
    }

    /**
     * The layout places this frame itself as the header or footer view.
     */
    override fun getView() = this

    /**
     * Translate makes the indicator move together with the content as it is pulled.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startLoading()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopLoading()
        // The layout waits this many milliseconds before collapsing the header or footer, after
        // the image is already hidden.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun isSupportHorizontalDrag() = false
    /**
     * Returns the flag it was given and keeps no no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean) = noMoreData
    override fun setPrimaryColors(vararg colors: Int) {}

    private fun startLoading() {
        ivLoading.apply {
            // stopLoading sets the image to GONE, so each new start has to make it visible again.
            visibility = View.VISIBLE
            // Loading is posted to the view's queue, so the animation starts after pending layout
            // work rather than during the callback.
            post {
                val anim = AnimationUtils.loadAnimation(
                    this@FXRefresh.context,
                    R.anim.anim_translate_loading
                )
                animation = anim
                startAnimation(anim)
            }
        }
    }

    private fun stopLoading() {
        ivLoading.apply {
            // Cancels and then clears the animation, so a later startLoading attaches a fresh one.
            animation?.cancel()
            clearAnimation()
            visibility = View.GONE
        }
    }
}
