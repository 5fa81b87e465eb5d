/*
 * Shows data as text rows and reports row taps. Each new row takes its text size (as pixels) and
 * color from styleConfig, and each bind wires a tap on the whole row to onItemClick with that
 * row's item.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemEditAnnotationSelectTextBinding

class SelectTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var onItemClick: ((SelectTextItem) -> Unit)? = null

    var data = mutableListOf<SelectTextItem>()

    val styleConfig = StyleConfig()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MarketItemEditAnnotationSelectTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Style is read only when a holder is created, so later changes to styleConfig reach only
        // rows inflated afterwards.
        binding.tvSelectItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleConfig.textSize.toFloat())
        binding.tvSelectItem.setTextColor(styleConfig.textColor)


        return SelectTextViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder as SelectTextViewHolder).onBind(item)
        // The listener is reset on every bind so that a recycled row reports its current item.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }

    }


}
