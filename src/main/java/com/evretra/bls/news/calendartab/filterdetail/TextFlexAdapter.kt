/*
 * Lists SubCat items as text chips and forwards taps to onItemClickListener. It never changes
 * isSelect itself, so any toggle and redraw are up to the listener.
 */
package com.evretra.bls.news.calendartab.filterdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendarhome.entity.SubCat
import com.evretra.bls.news.databinding.FlexItemTextBinding

class TextFlexAdapter(val data: List<SubCat>) : RecyclerView.Adapter<FlexTextViewHolder>() {
    var onItemClickListener: OnItemClickListener<SubCat>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexTextViewHolder {
        val binding = FlexItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlexTextViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FlexTextViewHolder, position: Int) {
        holder.onBind(data[position])
        // The position and item are captured when the row is bound, and nothing happens when no
        // listener is set.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.onItemClick(position, data[position])
        }

    }
}
