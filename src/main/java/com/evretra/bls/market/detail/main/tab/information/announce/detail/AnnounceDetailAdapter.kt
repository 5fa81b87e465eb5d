/*
 * Binds each announcement detail page to a row with a detail view, a collect button and a share
 * button. A full bind fills the view and sets the click listeners. A partial bind checks only the
 * first payload: PAYLOAD_COLLECT redraws the favorite icon, PAYLOAD_STOCK asks the detail view to
 * refresh prices, and "Translate" reapplies the translation. Collect taps go to the presenter, and
 * the share path depends on presenter.isF10().
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemAnnounceDetailBinding
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.share.ShareHelper

/**
 * These payload keys let callers update one part of a row without calling setData again.
 */
const val PAYLOAD_COLLECT = "PAYLOAD_COLLECT"
const val PAYLOAD_STOCK = "PAYLOAD_STOCK"

class AnnounceDetailAdapter(val presenter: AnnounceDetailContract.IPresenter) : BindingAdapter<AnnounceBean, MarketItemAnnounceDetailBinding>() {
    override fun binding(parent: ViewGroup): MarketItemAnnounceDetailBinding {
        return MarketItemAnnounceDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemAnnounceDetailBinding>,
        position: Int,
        item: AnnounceBean,
        payloads: List<Any>
    ) {
        // Only payloads[0] is compared, so if several payloads are merged into one bind, the later
        // ones are ignored.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == PAYLOAD_COLLECT) {
                holder.binding.ivCollect.setImageResource(if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
            } else if (payloads[0] == PAYLOAD_STOCK) {
                holder.binding.vDetail.notifyChangePrice()
            } else if (payloads[0] == "Translate") {
                holder.binding.vDetail.updateTranslate(item)
            }
        } else {
            holder.binding.ivCollect.setImageResource(if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
            holder.binding.vDetail.setData(item)
            // The listener reads item.isFavorites when the tap happens, so it adds or removes the
            // item based on its state at that moment, not at bind time.
            holder.binding.llCollect.setOnClickListener {
                if (item.isFavorites) {
                    presenter.delCollect(item.id)
                } else {
                    presenter.addCollect(item.id)
                }
            }
            holder.binding.llShare.setOnClickListener {
                // The item's path is shared only when presenter.isF10() is true; otherwise an
                // empty path is passed.
                val path = if (presenter.isF10()) item.path else ""
                AndroidShareUtils.Share(
                    1,
                    ShareHelper.createAnnounceShare(item.title, item.id, path)
                )
            }
        }
    }

    /**
     * Sets the flag on every item, then sends the "Translate" payload to the whole range, so only
     * updateTranslate runs in each row.
     */
    fun updateTranslate(showTranslate: Boolean) {
        items.forEach { it.needShowTranslate = showTranslate }
        notifyItemRangeChanged(0, itemCount, "Translate")
    }

    /**
     * Rebinds one row's translation and leaves the items' needShowTranslate flags unchanged.
     */
    fun updateTranslate(position: Int) {
        notifyItemChanged(position, "Translate")
    }
}
