/*
 * Renders a list of FilterInfo rows as one of two row layouts, picked from each item's selectType.
 * Rows typed 1 or null get a single-choice holder with a nested chip list. All other rows get a
 * plain multi-choice row. The list is held by reference, so a caller that shares it sees edits
 * made through `data`. The click callbacks are read when a row is bound or clicked, so they can be
 * assigned after the adapter is built.
 */
package com.evretra.bls.news.calendartab.filterdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.databinding.CalendarItemFilterMultiChoiceBinding
import com.evretra.bls.news.databinding.CalendarItemFilterStreamBinding

class CalendarFilterAdapter (
    val data: MutableList<FilterInfo>
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var onMutiChoiceClick: ((position: Int, item: FilterInfo)->Unit)? = null
    var onSingleClick: ((position: Int, item: FilterInfo)->Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A null selectType falls back to 1, so such an item renders as a single-choice row; a
        // value such as 2 goes to the multi-choice layout.
        return data[position].selectType ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> {
                CalendarFilterSingleViewHolder(CalendarItemFilterStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                CalendarFilterMultiChoiceViewHolder(CalendarItemFilterMultiChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        when(holder) {
            is CalendarFilterSingleViewHolder -> {
                // The single holder invokes this callback itself, passing the tapped chip's index
                // within the row and this row's item.
                holder.onBind(item, onSingleClick)
            }
            is CalendarFilterMultiChoiceViewHolder -> {
                holder.onBind(item)

                holder.binding.root.setOnClickListener {
                    // The callback is looked up at click time, so one set after binding still
                    // fires; the position and item are the ones captured at this bind.
                    onMutiChoiceClick?.invoke(position, item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
