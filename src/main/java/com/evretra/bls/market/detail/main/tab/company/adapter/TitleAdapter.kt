/*
 * Shows or removes a single title row: show adds the stored title only while the list is empty,
 * hide clears it, and binding puts the item string on the row's root view.
 */
package com.evretra.bls.market.detail.main.tab.company.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemCompanyTitleBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

open class TitleAdapter(private val title: String) :
    BindingAdapter<String, MarketItemCompanyTitleBinding>() {

    fun getTitle() = title

    override fun binding(parent: ViewGroup): MarketItemCompanyTitleBinding {
        return MarketItemCompanyTitleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemCompanyTitleBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        holder.binding.root.text = item
    }

    fun show() {
        // Guarding on emptiness keeps repeated show calls from adding a duplicate title.
        if (items.isEmpty()) {
            add(title)
        }
    }

    fun hide() {
        clear()
    }
}
