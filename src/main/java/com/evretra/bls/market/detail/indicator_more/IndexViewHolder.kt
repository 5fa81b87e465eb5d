/*
 * Binds one table row with name, price and buy/sell signal columns. When the holder is built, it
 * copies the texts the inflated layout starts with. bindData puts them back for position 0, so the
 * first row stays a header even on a recycled holder. Other rows show the bean's fields and turn
 * its operate code into a signal text and colour.
 */
package com.evretra.bls.market.detail.indicator_more

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketTechnicalFormItemBinding
import com.evretra.bls.market.detail.indicator.bean.OscillatorInfoBean
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.galvenia.common.utils.BLResUtils

class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding:MarketTechnicalFormItemBinding= MarketTechnicalFormItemBinding.bind(itemView)
    /**
     * Copied once, when the holder is built and before bindData has written into the views, so
     * these keep the layout's own header texts.
     */
    private val headerTitle: CharSequence = binding.title.text.toString()
    private val headerPrice: CharSequence = binding.price.text.toString()
    private val headerOption: CharSequence = binding.option.text.toString()
    fun bindData(bean:OscillatorInfoBean, position: Int){
        // The first row is the header and keeps its own texts
        if(position == 0){
            binding.title.text = headerTitle
            binding.title.setTextColor(getColor(R.color.color_8A8F99))
            binding.price.text = headerPrice
            binding.price.setTextColor(getColor(R.color.color_8A8F99))
            binding.option.text = headerOption
            binding.option.setTextColor(getColor(R.color.color_8A8F99))
        }else{
            // Colours are set on every bind because a recycled view may still carry the header
            // grey or a signal colour.
            binding.title.setTextColor(getColor(R.color.font_1))
            binding.title.text = bean.name
            binding.price.setTextColor(getColor(R.color.font_1))
            binding.price.text = bean.price
            binding.option.setTextColor(getColor(R.color.font_1))

            // Example: operate 1 shows buy in the up colour, -1 shows sell in the down colour, and
            // any other value such as 0 shows the calendar_impact_mid text in font_1.
            when(bean.operate){
                1-> {
                    binding.option.text = BLResUtils.getString(R.string.forex_signal_buy)
                    binding.option.setTextColor(MarketUiHelper.getInstance().getUpColor())
                }
                -1-> {
                    binding.option.text = BLResUtils.getString(R.string.forex_signal_sell)
                    binding.option.setTextColor(MarketUiHelper.getInstance().getDownColor())
                }
                else-> {
                    binding.option.text = BLResUtils.getString(R.string.calendar_impact_mid)
                    binding.option.setTextColor(BLResUtils.getColor(R.color.font_1))
                }
            }
        }
    }

}
