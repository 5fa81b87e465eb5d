package com.evretra.bls.uilib.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder 所在的 Context (itemView 的 context)
 */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
