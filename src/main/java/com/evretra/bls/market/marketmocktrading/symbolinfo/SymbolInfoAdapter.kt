/*
 * Feeds a RecyclerView from one mixed list of SymbolInfoCategory headers and SymbolInfo rows.
 * getItemViewType tags each entry by its class, onCreateViewHolder inflates the matching binding
 * for that tag, and onBindViewHolder casts the holder back by the item's class, so the type check
 * and the holder choice must stay in step.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemSymbolCategoryBinding
import com.evretra.bls.market.databinding.MarketItemSymbolInfoBinding

class SymbolInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and changing it does not notify the adapter, so each change
     * needs an explicit notify call.
     */
    val data = mutableListOf<Any>()

    val typeCategory = 1
    val typeContent = 2

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a SymbolInfoCategory, SymbolInfo included, maps to typeContent.
        return when (data[position] is SymbolInfoCategory) {
            true -> typeCategory
            false -> typeContent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeCategory -> SymbolCategoryViewHolder(
                MarketItemSymbolCategoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )

            else -> SymbolInfoViewHolder(
                MarketItemSymbolInfoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (item) {
            is SymbolInfoCategory -> {
                (holder as SymbolCategoryViewHolder).onBind(item.title)
            }

            is SymbolInfo -> {
                (holder as SymbolInfoViewHolder).onBind(item.title, item.content)

            }
        }

    }

}
