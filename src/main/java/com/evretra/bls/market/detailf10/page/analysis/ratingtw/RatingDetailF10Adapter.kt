/*
 * Binds one rating item per page. A full bind sets the favorites icon and hands the item to
 * vDetail, while partial binds, keyed by a payload string from the activity, refresh only the icon
 * or only the prices. Favorites clicks go straight to the presenter, and share clicks go back to
 * the activity through the doShare lambda.
 */
package com.evretra.bls.market.detailf10.page.analysis.ratingtw

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemRatingDetailF10Binding
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.adapter.BindingAdapter

class RatingDetailF10Adapter(
    val presenter: RatingDetailPresenter,
    private val doShare: () -> Unit
) : BindingAdapter<RatingBean, MarketItemRatingDetailF10Binding>() {

    override fun binding(parent: ViewGroup) =
        MarketItemRatingDetailF10Binding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemRatingDetailF10Binding>,
        position: Int,
        item: RatingBean,
        payloads: List<Any>
    ) = with(holder.binding) {
        // Only the first payload is checked; an unknown payload redraws nothing but still
        // reattaches the listeners below.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == "PAYLOAD_COLLECT") {
                ivCollect.setImageResource(
                    if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def
                )
            } else if (payloads[0] == "PAYLOAD_STOCK") {
                vDetail.notifyChangePrice()
            }
        } else {
            ivCollect.setImageResource(
                if (item.isFavorites) R.drawable.ic_favorites_sel else R.drawable.ic_favorites_def
            )
            vDetail.setData(item)
        }


        // Reattached on every bind, including payload binds, so the listener captures the item at
        // this position.
        llCollect.setOnClickListener {
            // isFavorites is read at click time, so it reflects the favourStatus the activity
            // changed after a successful add or delete.
            if (item.isFavorites) {
                presenter.delCollect(item.id)
            } else {
                presenter.addCollect(item.id)
            }
        }

        llShare.setOnClickListener {
            doShare()
        }
    }
}
