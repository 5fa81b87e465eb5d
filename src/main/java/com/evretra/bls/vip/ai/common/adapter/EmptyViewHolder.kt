/*
 * A bare RecyclerView holder that wraps the supplied view and binds no data.
 */
package com.evretra.bls.vip.ai.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
