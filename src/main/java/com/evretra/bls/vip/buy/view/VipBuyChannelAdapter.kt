/*
 * Shows the payment channel logos of one group on the VIP purchase screen as a RecyclerView list.
 * submitData replaces the whole list and redraws every row. Each row binds only the logo url,
 * loaded into the item's root view.
 */
package com.evretra.bls.vip.buy.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.vip.buy.model.VipBuyChannelBean
import com.evretra.bls.vip.databinding.VipItemBuyChannelBinding

/**
 * The row of channel logos of one payment group (card or e-wallet) on the VIP purchase screen.
 */
class VipBuyChannelAdapter : RecyclerView.Adapter<VipBuyChannelAdapter.ChannelHolder>() {

    /**
     * This is the adapter's own list. submitData copies the given items into it, so later changes
     * to the caller's list do not reach the adapter.
     */
    private val items = mutableListOf<VipBuyChannelBean>()

    /**
     * Returns the live backing list typed as read-only, so a caller sees later submitData changes
     * through the same reference.
     */
    fun getItems(): List<VipBuyChannelBean> = items

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(data: List<VipBuyChannelBean>) {
        // The list is cleared, refilled and then fully redrawn, because no per-item change is
        // computed. The lint warning about notifyDataSetChanged is suppressed above for that
        // reason.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelHolder =
        ChannelHolder(VipItemBuyChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelHolder, position: Int) {
        // The item layout's root view is itself the image target for the logo.
        val logo = holder.binding.root
        ImageLoadUtils.showImageView(logo.context, items[position].logo, logo)
    }

    override fun getItemCount(): Int = items.size

    class ChannelHolder(val binding: VipItemBuyChannelBinding) : RecyclerView.ViewHolder(binding.root)
}
