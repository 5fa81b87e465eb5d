/*
 * Holds the hot block, a two-column grid whose SelectBrokerHotAdapter is created once per holder
 * and reused on every bind.
 */
package com.evretra.bls.market.account.broker.view

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.evretra.bls.market.account.broker.bean.BrokerHotBean
import com.evretra.bls.market.databinding.MarketItemHotBrokerTitleBinding
import com.evretra.bls.uilib.adapter.getContext

import androidx.recyclerview.widget.RecyclerView

class SelectBrokerHotViewHolder(view: View,private val pageType: Int) : RecyclerView.ViewHolder(view) {
    val binding= MarketItemHotBrokerTitleBinding.bind(view)
    val adapter=SelectBrokerHotAdapter(pageType)
    fun bindData(bean: BrokerHotBean)
    {
        // Each bind sets a new layout manager and attaches the same adapter again.
        binding.rv.layoutManager=GridLayoutManager(getContext(),2)
        binding.rv.adapter=adapter
        // Null entries in brokerList are dropped, so the grid only ever receives non-null brokers.
        adapter.setData(bean.brokerList.filterNotNull())
    }
}
