/*
 * RecyclerView adapter that inflates one ItemCalendarReportBinding row per report and leaves
 * filling it to FinancialReportViewHolder.
 */
package com.evretra.bls.news.calendartab.financialreport

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.news.calendartab.base.BaseCalendarTabAdapter
import com.evretra.bls.news.databinding.ItemCalendarReportBinding
import androidx.recyclerview.widget.RecyclerView

class FinancialReportAdapter : BaseCalendarTabAdapter<FinancialReportBean, FinancialReportViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialReportViewHolder {
        val binding = ItemCalendarReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FinancialReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FinancialReportViewHolder, position: Int) {
        // The previous item, null for the first row, is passed so the holder can hand its release
        // date to the header logic.
        holder.onBind(data[position], if (position == 0) null else data[position - 1])
        holder.binding.root.setOnClickListener {
            // Position is read at click time rather than captured at bind, since the row may have
            // moved; NO_POSITION means the holder no longer maps to data.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClick?.onItemClick(clickedPosition,data[clickedPosition])
        }
    }
}
