/*
 * Shows stock names as a row of chips with at most one highlighted position. A click on a
 * different chip moves the highlight, reports the new position to the registered listener, then
 * rebinds every row. The selection lives only in curSelectPosition, which starts at the
 * constructor value and can be changed only from inside this class.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsItemCalendarDetailDataImpactSymbolBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.galvenia.common.utils.BLResUtils

class HotSymbolAdapter(private val initSelectPosition: Int=0):BindingAdapter<BaseStockBean, NewsItemCalendarDetailDataImpactSymbolBinding>() {

    /**
     * The value is not range-checked, so a negative or too-large initial position leaves no chip
     * highlighted until a click.
     */
    var curSelectPosition=initSelectPosition
        private set(value) {field=value}


    override fun binding(parent: ViewGroup): NewsItemCalendarDetailDataImpactSymbolBinding {
        return NewsItemCalendarDetailDataImpactSymbolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<NewsItemCalendarDetailDataImpactSymbolBinding>,
        position: Int,
        item: BaseStockBean,
        payloads: List<Any>
    ) {
        holder.binding.root.text=item.stockName
        if(curSelectPosition==position){
            holder.binding.root.setStrokeColor(BLResUtils.getColor(R.color.main_c2))
            holder.binding.root.setTextColor(BLResUtils.getColor(R.color.main_c1))
            holder.binding.root.setBold(true)
        }else{
            holder.binding.root.setStrokeColor(BLResUtils.getColor(R.color.gray_divider))
            holder.binding.root.setTextColor(BLResUtils.getColor(R.color.main_c2))
            holder.binding.root.setBold(false)
        }
    }

    override fun onItemClick(position: Int, item: BaseStockBean) {
        // Clicking the chip that is already selected does nothing, so the listener fires only on a
        // real change.
        if(curSelectPosition!=position){
            curSelectPosition=position
            onSelectPositionChange?.invoke(position)
            // A full rebind is needed because both the old and the new row must reset their
            // stroke, text color and weight.
            notifyDataSetChanged()
        }
    }

    private var onSelectPositionChange: ((Int) -> Unit)?=null

    fun setOnSelectPositionChangeListener(onSelectPositionChange:(Int)->Unit){
        this.onSelectPositionChange=onSelectPositionChange
    }
}
