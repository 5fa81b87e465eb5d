/*
 * Binds each RatingBean into a news-style list row showing its title, its optional source and its
 * formatted publish time, and dims rows that are already read. Tapping a row opens the rating
 * detail page by the item's id. On the first tap it also marks the bean read in memory, dims the
 * row at once, and saves the read status asynchronously through ReadStatusDao.
 */
package com.evretra.bls.market.detail.main.tab.information.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemNewsAnnounceBinding
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils

class RatingRvAdapter : BindingListDataAdapter<RatingBean, MarketItemNewsAnnounceBinding>() {

    override fun binding(parent: ViewGroup): MarketItemNewsAnnounceBinding {
        return MarketItemNewsAnnounceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    //<editor-fold desc="显示">
    override fun onBind(
        holder: BindingViewHolder<MarketItemNewsAnnounceBinding>,
        position: Int,
        item: RatingBean,
        payloads: List<Any>
    ) {
        holder.binding.apply {
            // Alpha is set on every bind because row views are reused, so a dimmed row must be
            // reset to full opacity for an unread item.
            root.alpha = if (item.isRead) {
                0.4f
            } else {
                1f
            }
            tvTitle.text = item.title
            // A null or blank source hides tv1 with GONE, so it leaves no empty gap.
            tv1.visibility = if (item.source.isNullOrBlank()) View.GONE else View.VISIBLE
            tv1.text = item.source
            tv2.text = TimeUtils.getStr(item.pubTime)

            root.setOnClickListener {
                PageJumpUtil.startRatingDetail(item.id)
                // The guard saves the read status only once per bean; later taps just open the
                // page again.
                if (!item.isRead) {
                    item.isRead = true
                    // The row is dimmed directly because no adapter notify is called; isRead is
                    // true here, so this always gives 0.4f.
                    root.alpha = if (item.isRead) 0.4f else 1f
                    ReadStatusDao.asyncSave(ReadStatusBean(item.id, true))
                }
            }
        }

    }
    //</editor-fold>
}
