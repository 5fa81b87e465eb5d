/*
 * Subclasses CoordinatorLayout so that, after setFixedState(true), isPointInChildBounds reports
 * every point as inside every child, while false restores the stock hit test. The flag stays as
 * set until it is changed again.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * 固定状态下，所有触点都视为落在子 View 范围内
 */
class FixedCoordinatorLayout @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CoordinatorLayout(
        ctx,
        attrs,
        defStyleAttr
    ) {

    private var isFixedState: Boolean = false

    override fun isPointInChildBounds(child: View, x: Int, y: Int): Boolean {
        if (isFixedState) {
            return true
        }
        return super.isPointInChildBounds(child, x, y)
    }

    fun setFixedState(fixedState: Boolean) {
        isFixedState = fixedState
    }
}
