/*
 * Feeds the hot block's two-column grid: each BrokerListBean gets a SelectBrokerHotItemViewHolder
 * built with the pageType given to this adapter.
 */
package com.evretra.bls.market.account.broker.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.account.broker.bean.BrokerListBean

class SelectBrokerHotAdapter(private val pageType: Int) : RecyclerView.Adapter<SelectBrokerHotItemViewHolder>() {
    private val brokerHotList = mutableListOf<BrokerListBean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectBrokerHotItemViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.market_item_hot_broker,parent,false)
            .let {
                SelectBrokerHotItemViewHolder(it,pageType)
            }
    }

    override fun onBindViewHolder(holder: SelectBrokerHotItemViewHolder, position: Int) {
        holder.bindData(brokerHotList[position])
    }

    override fun getItemCount(): Int =brokerHotList.size

    /**
     * Replaces the whole list and redraws every cell; later changes to the caller's list are not
     * seen, because the items are copied into this adapter's own list.
     */
    fun setData(list:List<BrokerListBean>){
        brokerHotList.clear()
        brokerHotList.addAll(list)
        notifyDataSetChanged()
    }
}
