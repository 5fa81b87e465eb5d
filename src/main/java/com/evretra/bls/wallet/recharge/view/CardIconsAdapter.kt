/*
 * Shows each payment channel's logo in a list, with fixed spacing between neighbouring items.
 * setDates replaces the whole backing list and rebinds every row. onBindViewHolder then sets the
 * row's start and end margins from its position and loads the logo through ImageLoadUtils.
 */
package com.evretra.bls.wallet.recharge.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.wallet.databinding.WalletItemCardIconBinding
import com.evretra.commonlib.utils.ScreenUtil

class CardIconsAdapter(private var ctx: Context) : RecyclerView.Adapter<CardIconsAdapter.CardIconsViewHolder>() {
    private val dates: MutableList<VipBuyChannelBean> = ArrayList()
    /**
     * Converted to pixels once, when the adapter is built; each inner edge gets this margin, so
     * two neighbouring logos sit 7dp apart.
     */
    private val space = ScreenUtil.dp2px(3.5f)

    inner class CardIconsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = WalletItemCardIconBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardIconsViewHolder {
        return CardIconsViewHolder(
            WalletItemCardIconBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: CardIconsViewHolder, position: Int) {
        // First and last items drop their outer margin
        val llp = holder.binding.clRoot.layoutParams as RecyclerView.LayoutParams
        // Position 0 is checked first, so a single-item list has no start margin but keeps its end
        // margin. With three items the margins are (0, space), (space, space), (space, 0).
        if (position == 0) {
            llp.marginStart = 0
            llp.marginEnd = space
        } else if (position == dates.size - 1) {
            llp.marginStart = space
            llp.marginEnd = 0
        } else {
            llp.marginStart = space
            llp.marginEnd = space
        }
        // Assigning the params back makes the view lay out again with the new margins; rows are
        // recycled, so every branch sets both sides.
        holder.binding.clRoot.layoutParams = llp

        val bean = dates[position]
        ImageLoadUtils.showImageView(ctx, bean.logo, holder.binding.ivCardIcon)
    }

    fun setDates(beans: List<VipBuyChannelBean>) {
        this.dates.clear()
        this.dates.addAll(beans)
        notifyDataSetChanged()
    }
}
