/*
 * Shows at most one footer row under the watchlist, holding either an add button or a VIP
 * activation panel, and forwards taps on them to the presenter. update decides whether the row
 * exists, and onBind picks which panel is visible from vipIsVisible.
 */
package com.evretra.bls.market.marketmain.watchlist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketItemStockAddBinding
import com.evretra.bls.market.marketmain.watchlist.interfaces.MarketMyStockListMVP
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 添加列表
 */
class BottomAdapter(val presenter: MarketMyStockListMVP.IPresenter) :
    BindingAdapter<String, MarketItemStockAddBinding>() {

    override fun binding(parent: ViewGroup): MarketItemStockAddBinding {
        return MarketItemStockAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                tvAdd.setOnClickListener {
                    presenter.v2pOnClickAdd()
                }
                btnActivate.setOnClickListener {
                    presenter.activateVip()
                }
            }
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemStockAddBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        // Only one of the two panels shows at a time. While vipIsVisible stays false, the row
        // offers the add button.
        if (vipIsVisible) {
            holder.binding.llVip.visibility = View.VISIBLE
            holder.binding.tvAdd.visibility = View.GONE
        } else {
            holder.binding.llVip.visibility = View.GONE
            holder.binding.tvAdd.visibility = View.VISIBLE
        }
    }

    private var vipIsVisible = false

    /**
     * The row exists only when hasMore is false and myStockCount is below 1000000. If it is
     * already present, it is re-bound at index 0 instead of added again, so there is never more
     * than one item. For example, count 5, hasMore false and an empty list adds the "" item.
     */
    fun update(myStockCount: Int, hasMore: Boolean) {
        if (!hasMore && myStockCount < 1000000) {
            if (itemCount == 0) {
                add("")
            } else {
                notifyItemChanged(0)
            }
        } else {
            if (itemCount > 0) clear()
        }
    }
}
