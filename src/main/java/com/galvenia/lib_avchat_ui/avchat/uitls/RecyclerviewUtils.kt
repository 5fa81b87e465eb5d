/*
 * Zeroes a RecyclerView animator's durations and turns off its change animations, so updated rows
 * redraw without fading.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerviewUtils {
    /**
     * 关闭recyclerview 默认动画
     */
    fun closeDefaultAnimator(recyclerView: RecyclerView?) {
        // A null view or null animator makes this a no-op; an animator that is not a
        // SimpleItemAnimator makes the cast below throw.
        if (null != recyclerView && null != recyclerView!!.itemAnimator) {
            recyclerView!!.itemAnimator!!.addDuration = 0
            recyclerView!!.itemAnimator!!.changeDuration = 0
            recyclerView!!.itemAnimator!!.moveDuration = 0
            recyclerView!!.itemAnimator!!.removeDuration = 0
            (recyclerView!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        }
    }


}
