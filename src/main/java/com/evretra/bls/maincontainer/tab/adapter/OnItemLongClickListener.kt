/*
 * Callback for a long press on a row, giving its position and holder.
 */
package com.evretra.bls.maincontainer.tab.adapter

import androidx.recyclerview.widget.RecyclerView

fun interface OnItemLongClickListener {
    fun longPress(position: Int, vh: RecyclerView.ViewHolder)
}
