/*
 * Wraps a supplied item view for a RecyclerView, adding no fields or binding logic.
 */
package com.evretra.bls.vip.ai.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
