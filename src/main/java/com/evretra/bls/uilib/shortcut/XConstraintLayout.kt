/*
 * A ConstraintLayout that calls onDispatchTouchEventListener for each touch event it dispatches,
 * before normal handling. The callback therefore runs even when a child consumes the event, though
 * it receives no event data.
 */
package com.evretra.bls.uilib.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class XConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onDispatchTouchEventListener: (() -> Unit)? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        onDispatchTouchEventListener?.invoke()
        return super.dispatchTouchEvent(ev)
    }

}
