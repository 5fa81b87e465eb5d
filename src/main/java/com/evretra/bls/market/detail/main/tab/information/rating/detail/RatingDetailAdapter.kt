/*
 * Binds each RatingBean to an item view, supporting partial updates keyed by payload strings. A
 * full bind sets the collect icon and passes the item to the detail view. PAYLOAD_COLLECT swaps
 * only the icon, and PAYLOAD_STOCK asks the detail view to refresh prices. Collect clicks go to
 * the shared presenter, whose results reach the activity's success callbacks.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemRatingDetailBinding
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.share.ShareHelper

class RatingDetailAdapter(val presenter: RatingDetailPresenter) :
  BindingAdapter<RatingBean, MarketItemRatingDetailBinding>() {

  override fun binding(parent: ViewGroup): MarketItemRatingDetailBinding {
    return MarketItemRatingDetailBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
  }

  override fun onBind(
    holder: BindingViewHolder<MarketItemRatingDetailBinding>,
    position: Int,
    item: RatingBean,
    payloads: List<Any>
  ) {
    if (payloads.isNotEmpty()) {
      // Only the first payload is examined; any other string leaves the views unchanged.
      if (payloads[0] == "PAYLOAD_COLLECT") {
        holder.binding.ivCollect.setImageResource(if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
      } else if (payloads[0] == "PAYLOAD_STOCK") {
        holder.binding.vDetail.notifyChangePrice()
      }
    } else {
      holder.binding.ivCollect.setImageResource(if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def)
      holder.binding.vDetail.setData(item)
    }
    // Listeners are reattached on every bind, payload binds included, so each one captures the
    // item current at that bind.
    holder.binding.llCollect.setOnClickListener {
      if (item.isFavorites) {
        presenter.delCollect(item.id)
      } else {
        presenter.addCollect(item.id)
      }
    }
    holder.binding.llShare.setOnClickListener {
      // Title and id are read from items at the position given to this bind.
      AndroidShareUtils.Share(
        1,
        ShareHelper.createRatingShare(items[position].title, items[position].id)
      )
    }
  }

}
