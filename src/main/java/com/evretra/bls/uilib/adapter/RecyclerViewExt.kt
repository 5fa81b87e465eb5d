/*
 * Shortcuts that resolve a color, string or drawable from the Context of a holder's itemView, so
 * bind code does not need to reach for the view first.
 */
package com.evretra.bls.uilib.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getContext(): Context = itemView.context

fun RecyclerView.ViewHolder.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(itemView.context, id)
}

fun RecyclerView.ViewHolder.getString(@StringRes id: Int): String {
    return itemView.context.getString(id)
}

/**
 * Nullable because ContextCompat.getDrawable can return null.
 */
fun RecyclerView.ViewHolder.getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(itemView.context, id)
}
