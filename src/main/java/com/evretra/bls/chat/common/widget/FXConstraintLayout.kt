/*
 * ConstraintLayout whose touch interception can be switched on, so that while it is enabled every
 * touch event is taken from its children.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class FXConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var enableIntercept = false

    fun setEnableIntercept(enableIntercept: Boolean) {
        this.enableIntercept = enableIntercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When disabled, the default ConstraintLayout decision applies.
        return if (enableIntercept) true else super.onInterceptTouchEvent(ev)
    }
}
