/*
 * Lists payment channel names and reports which one the user taps. setDates swaps in a new list
 * and rebinds all rows. Each row's click listener passes its position to the onSelect callback
 * given at construction, so the index refers to the list last passed to setDates.
 */
package com.evretra.bls.wallet.recharge.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.wallet.databinding.WalletItemCardNameBinding

class CardNamesAdapter(
    private var ctx: Context,
    private val onSelect: (Int) -> Unit,
) : RecyclerView.Adapter<CardNamesAdapter.CardNamesViewHolder>() {
    private val dates: MutableList<VipBuyChannelBean> = ArrayList()

    inner class CardNamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = WalletItemCardNameBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardNamesViewHolder {
        return CardNamesViewHolder(
            WalletItemCardNameBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: CardNamesViewHolder, position: Int) {
        val bean = dates[position]
        holder.binding.tvCardName.text = bean.channelName
        // The position is captured at bind time; it stays in step with the list because setDates
        // rebinds every row after changing it.
        holder.binding.tvCardName.setOnClickListener {
            onSelect(position)
        }
    }

    fun setDates(beans: List<VipBuyChannelBean>) {
        this.dates.clear()
        this.dates.addAll(beans)
        notifyDataSetChanged()
    }
}
