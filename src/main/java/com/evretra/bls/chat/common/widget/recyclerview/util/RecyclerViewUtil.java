/*
 * Turns on or off a RecyclerView's change animation, the cross-fade played when an item is rebound
 * after notifyItemChanged.
 */
package com.evretra.bls.chat.common.widget.recyclerview.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
    /**
     * 切换item改变时动画
     */
    public static void changeItemAnimation(RecyclerView recyclerView, boolean enable) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Only a SimpleItemAnimator has this switch, so any other animator, or none at all
        // (instanceof on null is false), is left untouched.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(enable);
        }
    }
}
