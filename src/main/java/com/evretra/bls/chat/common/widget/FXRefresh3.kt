/*
 * A pull-to-refresh indicator for SmartRefreshLayout that shows a centred loading image and
 * animates it during a refresh. The refresh layout calls onStartAnimator to show and animate the
 * image, and onFinish to stop the animation and hide it again.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evretra.bls.chat.R
import com.evretra.bls.uilib.utils.dp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class FXRefresh3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr) {

    private val ivLoading: ImageView = ImageView(context)

    init {
        ivLoading.setImageResource(R.mipmap.ic_loading)
        val size = 20.dp
        val params = RelativeLayout.LayoutParams(size, size)
        gravity = Gravity.CENTER
        ivLoading.layoutParams = params
        addView(ivLoading)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the indicator slide along with the dragged content.
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startLoading()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopLoading()
        // The refresh layout waits this many milliseconds before closing the indicator.
        return 500
    }

    private fun startLoading(){
        ivLoading.visibility = VISIBLE
        // Posting defers starting the animation until the view's message queue runs, after the
        // current layout pass.
        ivLoading.post {
            val animation = AnimationUtils.loadAnimation(context,R.anim.anim_translate_loading)
            ivLoading.animation = animation
            ivLoading.startAnimation(animation)
        }
    }

    private fun stopLoading(){
        // The animation is cancelled and then cleared so that nothing keeps drawing once the image
        // is hidden.
        val animation = ivLoading.animation
        animation?.cancel()

        ivLoading.clearAnimation()
        ivLoading.visibility = GONE
    }

}
