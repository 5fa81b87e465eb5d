/*
 * Turns a list of IPO calendar entries into inflated rows. Each row is bound with its own entry
 * plus the entry above it, so the holder can compare dates. Row taps go to the item-click listener
 * shared from the base adapter.
 */
package com.evretra.bls.news.calendartab.ipo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.databinding.ItemCalendarIpoBinding

class CalendarIPOAdapter : BaseCalendarTabAdapter<CalendarIPOBean, CalendarIPOViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarIPOViewHolder {
        return CalendarIPOViewHolder(
            ItemCalendarIpoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CalendarIPOViewHolder, position: Int) {
        holder.onBind(
            data[position],
            if (position == 0) null else data[position - 1]
        )
        // The tap reads the holder's position at tap time rather than the bound position, because
        // rows can shift after binding; a holder already detached from the adapter is ignored.
        holder.binding.root.setOnClickListener {
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick?.onItemClick(clickedPosition, data[clickedPosition])
        }
    }
}
