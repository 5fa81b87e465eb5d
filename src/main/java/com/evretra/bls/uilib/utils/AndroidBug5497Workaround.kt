package com.evretra.bls.uilib.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Makes a full-screen (or translucent status bar) activity resize its content when the soft
 * keyboard opens, which adjustResize alone does not do there: the content view is shrunk to the
 * height left above the keyboard and restored when it closes.
 */
open class AndroidBug5497Workaround(activity: Activity) {

    protected val mChildOfContent: View =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    protected var usableHeightPrevious = 0
    protected val frameLayoutParams: FrameLayout.LayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    /** The content height before the keyboard first changed it. */
    protected var contentHeight = 0
    private var first = true

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (first) {
                contentHeight = mChildOfContent.height
                first = false
            }
            possiblyResizeChildOfContent()
        }
    }

    protected open fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            frameLayoutParams.height = if (heightDifference > usableHeightSansKeyboard / 4) {
                usableHeightSansKeyboard - heightDifference
            } else {
                contentHeight
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    /** The height of the window part not covered by the keyboard (including the status bar). */
    protected fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
