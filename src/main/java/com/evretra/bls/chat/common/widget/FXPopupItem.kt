/*
 * Holds one popup menu entry: icon, title and optional click listener.
 */
package com.evretra.bls.chat.common.widget

import android.view.View

data class FXPopupItem(
    val iconResId: Int,
    val title: String,
    val onPopupItemClickListener: View.OnClickListener? = null
)
