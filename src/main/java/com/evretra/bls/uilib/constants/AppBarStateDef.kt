/*
 * Defines integer codes 0 to 2 for the expanded, collapsed and in-between states of an app bar,
 * with an IntDef annotation so lint can limit annotated values to these three.
 */
package com.evretra.bls.uilib.constants

import androidx.annotation.IntDef

object AppBarStateDef {
    /**
     * Expanded appBarLayout AppBar状态
     */
    const val STATE_EXPANDED = 0

    /**
     * Collapsed appBarLayout AppBar状态
     */
    const val STATE_COLLAPSED = 1

    /**
     * Intermediate appBarLayout AppBar状态
     */
    const val STATE_INTERMEDIATE = 2

    /**
     * AppBar状态Int
     */
    @IntDef(
        flag = true,
        value = [
            STATE_EXPANDED,
            STATE_COLLAPSED,
            STATE_INTERMEDIATE
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class AppBarState
}
