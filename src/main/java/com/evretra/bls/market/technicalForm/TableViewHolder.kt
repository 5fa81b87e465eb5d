/*
 * Binds one table cell, showing leading positions in grey and the rest in the main font color,
 * with start or end alignment chosen by the column flag.
 */
package com.evretra.bls.market.technicalForm

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketTechnicalFormItemTableBinding
import com.evretra.bls.uilib.adapter.getColor

class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = MarketTechnicalFormItemTableBinding.bind(itemView)

    fun bindData(position: Int, content: String, isRight: Boolean) {
        // In the right column positions 0 to 4 are grey, so position 4 is grey and position 5 uses
        // font_1; in the left column only position 0 is grey.
        if (isRight) {
            if (position <= 4) {
                binding.table.setTextColor(getColor(R.color.color_8A8F99))
            } else {
                binding.table.setTextColor(getColor(R.color.font_1))
            }
            binding.table.setGravity(Gravity.END)
        } else {
            if (position == 0) {
                binding.table.setTextColor(getColor(R.color.color_8A8F99))
            } else {
                binding.table.setTextColor(getColor(R.color.font_1))
            }
            binding.table.setGravity(Gravity.START)
        }
        // Color and gravity are set on every bind because RecyclerView reuses holders, so a
        // recycled cell does not keep the style of the position it showed before.
        binding.table.text =content
    }
}
