/*
 * Shows a list of AccountTypeBean options as single-select titles. The constructor's optionType
 * chooses which bean field each row displays. A tap stores the row's position, reports it to the
 * callback and then redraws every row, so only the title whose position equals selectedPosition
 * shows as selected. refreshData sets the selection before handing over the new list.
 */
package com.evretra.bls.market.account.create.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemOpenAccountOptionBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.market.AccountTypeBean

class TradePlatformOptionAdapter(private val optionType: Int, private val onSelectedListener: (Int) -> Unit) :
    BindingAdapter<AccountTypeBean, MarketItemOpenAccountOptionBinding>() {

    companion object {
        //监管类型
        const val REGULATORY_TYPE = 0

        //平台类型
        const val PLATFORM_TYPE = 1

        //账户类型
        const val ACCOUNT_TYPE = 2
    }

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    var selectedPosition = 0
    override fun binding(parent: ViewGroup): MarketItemOpenAccountOptionBinding {
        return MarketItemOpenAccountOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemOpenAccountOptionBinding>,
        position: Int,
        item: AccountTypeBean,
        payloads: List<Any>,
    ) {
        holder.binding.apply {
            // Any optionType other than 0 or 1, including ACCOUNT_TYPE, falls to item.name.
            tvTitle.text = when(optionType){
                REGULATORY_TYPE -> item.regulatoryTypeName
                PLATFORM_TYPE -> item.platformTypeName
                else -> item.name
            }
            tvTitle.isSelected = selectedPosition == position
            tvTitle.setOnClickListener {
                selectedPosition = position
                onSelectedListener.invoke(position)
                // Redrawing all rows is what clears the selected state on the previously chosen
                // row.
                notifyDataSetChanged()
            }
        }
    }

    fun refreshData(selectedPosition: Int, data: List<AccountTypeBean>) {
        // A -1 keeps the current selection, and any other value is stored as given.
        if(selectedPosition != -1){
            this.selectedPosition = selectedPosition
        }
        submitData(data)
    }
}
