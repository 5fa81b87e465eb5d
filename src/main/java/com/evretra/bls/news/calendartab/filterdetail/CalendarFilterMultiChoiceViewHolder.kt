/*
 * Holds a multi-choice row's layout and shows only the item's name; CalendarFilterAdapter attaches
 * the click listener through the exposed binding.
 */
package com.evretra.bls.news.calendartab.filterdetail

import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.databinding.CalendarItemFilterMultiChoiceBinding

class CalendarFilterMultiChoiceViewHolder (val binding: CalendarItemFilterMultiChoiceBinding): RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: FilterInfo) {
        binding.tvTitle.text = item.name
    }

}
