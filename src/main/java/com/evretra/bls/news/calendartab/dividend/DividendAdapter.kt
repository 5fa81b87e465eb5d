/*
 * Creates dividend row holders and binds each row together with the row before it, so the header
 * can compare times. Row clicks go to the inherited onItemClick listener with the position at
 * click time.
 */
package com.evretra.bls.news.calendartab.dividend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.databinding.ItemCalendarDividendBinding

class DividendAdapter: BaseCalendarTabAdapter<DividendBean, CalendarDividendViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDividendViewHolder {
        return CalendarDividendViewHolder(ItemCalendarDividendBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun onBindViewHolder(holder: CalendarDividendViewHolder, position: Int) {
        // Position 0 has no row before it, so null is passed as lastItem.
        holder.onBind(data[position], if (position == 0)null else data[position-1])
        holder.binding.root.setOnClickListener {
            // Reads the position at click time instead of capturing position, because the list may
            // change after binding; NO_POSITION means the holder has no position in the adapter
            // right now, so the click is dropped.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick?.onItemClick(clickedPosition, data[clickedPosition])
        }
    }
}
