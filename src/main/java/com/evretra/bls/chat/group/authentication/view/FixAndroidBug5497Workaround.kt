/*
 * When the usable height changes, sets the content child's layout height to that usable height if
 * it shrank by over a quarter of the root view, otherwise restores contentHeight.
 */
package com.evretra.bls.chat.group.authentication.view

import android.app.Activity
import com.evretra.bls.uilib.utils.AndroidBug5497Workaround

class FixAndroidBug5497Workaround constructor(activity: Activity):
    AndroidBug5497Workaround(activity) {

    override fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootView = mChildOfContent.rootView
            val usableHeightSansKeyboard = rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // With root height 2000 and usable height 1200, the difference of 800 exceeds 500, so
            // the height becomes 1200, which always equals usableHeightNow.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // Keyboard likely visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // Keyboard probably hidden
                frameLayoutParams.height = contentHeight
            }
            mChildOfContent.requestLayout()
            // Stored so that the layout is redone only after the usable height changes again.
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            FixAndroidBug5497Workaround(activity) // 只要new了该对象就执行逻辑了
        }
    }
}
