/*
 * Shows split-stock rows: each row is bound with its item and the one before it, and a tap reports
 * the row's current position and item through the base adapter's onItemClick.
 */
package com.evretra.bls.news.calendartab.splitstock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.databinding.ItemCalendarSplitBinding

class SplitStockAdapter : BaseCalendarTabAdapter<SplitStockBean, SplitStockViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitStockViewHolder {
        val binding = ItemCalendarSplitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SplitStockViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SplitStockViewHolder, position: Int) {
        // The first row gets null as its neighbour, and later rows get the previous item so the
        // holder can compare split times.
        holder.onBind(
            data[position],
            if (position == 0 ) null else data[position - 1]
        )
        // The position is read when the row is tapped, not captured here, because rows can shift
        // after binding; NO_POSITION means the holder is no longer tied to a row.
        holder.binding.root.setOnClickListener {
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick?.onItemClick(
                clickedPosition,
                data[clickedPosition]
            )
        }
    }
}
