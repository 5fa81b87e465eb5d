/*
 * Describes one popup entry: an optional icon, a title, a text color resource, vertical padding in
 * dp (13 by default), a divider flag and an optional click listener.
 */
package com.evretra.bls.uilib.widget

import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.evretra.bls.uilib.R

data class FXPopupItem(
    @DrawableRes val iconResId: Int? = null,
    val title: String,
    @ColorRes val itemTextColorRes: Int = R.color.main_c1,
    val paddingTopDp: Int = 13,
    val paddingBottomDp: Int = 13,
    val showDivider: Boolean = true,
    val onPopupItemClickListener: View.OnClickListener? = null,
)
