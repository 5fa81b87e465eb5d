/*
 * Lists cryptocurrency rows through CryptoCurrencyViewHolder, passing up to three quote field
 * codes to every row. Snapshot and push data update the existing items in place. A full bind goes
 * to bindData. A rebind carrying a payload goes to update, and the payload is "snapshot" or "push"
 * from the update methods below. Row taps go through singleOnClick(700) and reach onItemClick only
 * for a position still inside items.
 */
package com.evretra.bls.market.cryptocurrency.rankings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemCryptocurrencyBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.ktx.singleOnClick

class CryptoCurrencyListAdapter
    : BindingAdapter<MarketStockValueBean, MarketItemCryptocurrencyBinding> {
    var firstQuoteField: Int = 47
        private set
    var secondQuoteField: Int = 39
        private set
    var threeQuoteField: Int = -1
        private set

    // The no-argument constructor keeps the default field codes 47, 39 and -1.
    constructor() : super()

    constructor(
        firstQuoteField: Int,
        secondQuoteField: Int,
        threeQuoteField: Int = -1
    ) : this() {
        this.firstQuoteField = firstQuoteField
        this.secondQuoteField = secondQuoteField
        this.threeQuoteField = threeQuoteField
    }

    override fun binding(parent: ViewGroup): MarketItemCryptocurrencyBinding {
        return MarketItemCryptocurrencyBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MarketItemCryptocurrencyBinding> {
        val holder = CryptoCurrencyViewHolder(binding(parent))
        holder.binding.root.singleOnClick(700) {
            // bindingAdapterPosition is -1 once the row is no longer bound, and items may have
            // shrunk, so the range check guards the index.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition >= 0 && adapterPosition < items.size) {
                onItemClick(adapterPosition, items[adapterPosition])
            }
        }
        return holder
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemCryptocurrencyBinding>,
        position: Int,
        item: MarketStockValueBean,
        payloads: List<Any>
    ) {
        // Any non-empty payload takes the update path, whatever its value.
        if (payloads.isNotEmpty()) {
            (holder as CryptoCurrencyViewHolder).update(item, firstQuoteField, secondQuoteField,threeQuoteField)
        } else {
            (holder as CryptoCurrencyViewHolder).bindData(item, firstQuoteField, secondQuoteField,threeQuoteField)

        }
    }

    // These setters do not notify. Rows already bound keep the old field until they are rebound,
    // for example by upDownColorChange.
    fun updateFirstQuoteField(filed: Int) {
        firstQuoteField = filed
    }

    fun updateSecondQuoteField(filed: Int) {
        secondQuoteField = filed
    }

    /**
     * 更新当前页面数据list的快照
     */
    fun updateSnapshot(
        dataList: List<MarketStockValueBean>,
    ) {
        // An empty page changes nothing.
        if (dataList.isEmpty()) {
            return
        }
        val startPosition = this.items.indexOfFirst {
            it.stockId == dataList.first().stockId
        }
        // A page whose first stock is not in items is ignored entirely.
        if (startPosition == -1) {
            return
        }
        // The page is treated as a contiguous run starting at its first stock. For example, a page
        // of 5 found at index 10 in 12 items checks only indexes 10 and 11, and each item is
        // matched by stockId anywhere in the page.
        val endPosition = (startPosition + dataList.size).coerceAtMost(this.itemCount)
        for (i in startPosition until endPosition) {
            val findStock = dataList.find {
                it.stockId == items[i].stockId
            }
            findStock?.let {
                items[i].copyFromSnapshot(it)
                notifyItemChanged(i, "snapshot")
            }
        }
    }

    /**
     *  根据推送的数据更新前台对应的bean
     * @param [push] MarketStockValueBean
     * @param [isNotify] 是否通知
     */
    fun fromPushUpdate(push: MarketStockValueBean, isNotify:Boolean) {
        // Only the first row with the pushed stockId is updated. A push for an unlisted stock is
        // dropped.
        val index: Int = items.indexOfFirst {
            it.stockId == push.stockId
        }
        if (index != -1) {
            items[index].copyFromPush(push)
            // With isNotify false the bean still changes, but the row shows it only on its next
            // bind.
            if(isNotify){
                notifyItemChanged(index, "push")
            }
        }
    }


    fun upDownColorChange(){
        // This rebinds every row without a payload, so each row goes through bindData.
        notifyDataSetChanged()
    }



}
