/*
 * Shows a list of text options as chips, with at most one position highlighted. The selected
 * position starts at initSelectPosition, moves on click, returns to defaultSelectPosition on
 * reset, and is read back through curSelectPosition. Each change rebinds all rows so that onBind
 * repaints both the old and the new selection.
 */
package com.evretra.bls.market.stocksector.common.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemHeatmapFilterOptionBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.galvenia.common.utils.BLResUtils

class HeatmapFilterOptionAdapter(
    private val initSelectPosition: Int = 0,
    private val defaultSelectPosition: Int = 0
) : BindingAdapter<String, MarketItemHeatmapFilterOptionBinding>() {

    private var _curSelectPosition = initSelectPosition
    val curSelectPosition: Int
        get() = _curSelectPosition

    override fun binding(parent: ViewGroup): MarketItemHeatmapFilterOptionBinding {
        return MarketItemHeatmapFilterOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemHeatmapFilterOptionBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        holder.binding.root.text = item
        // Payloads are ignored, so every bind repaints the full style. A selected position outside
        // the list highlights no row.
        if (_curSelectPosition == position) {
            holder.binding.root.setStrokeColor(BLResUtils.getColor(R.color.theme_c0))
            holder.binding.root.setSolidColor(BLResUtils.getColor(R.color.theme_c0_T0_08))
            holder.binding.root.setTextColor(BLResUtils.getColor(R.color.theme_c0))
            holder.binding.root.setBold(true)
        } else {
            holder.binding.root.setStrokeColor(BLResUtils.getColor(R.color.gray_options))
            holder.binding.root.setSolidColor(BLResUtils.getColor(R.color.main_c5))
            holder.binding.root.setTextColor(BLResUtils.getColor(R.color.main_c1))
            holder.binding.root.setBold(false)
        }
    }

    override fun onItemClick(position: Int, item: String) {
        // Clicking the option that is already selected does nothing. Otherwise a full refresh is
        // needed, because the previously highlighted row must be redrawn as well.
        if (_curSelectPosition != position) {
            _curSelectPosition = position
            notifyDataSetChanged()
        }
    }

    fun reset(){
        // For example, with initSelectPosition 2 and defaultSelectPosition 0, the list opens on
        // the third option and reset moves the highlight to the first.
        _curSelectPosition = defaultSelectPosition
        notifyDataSetChanged()
    }
}
