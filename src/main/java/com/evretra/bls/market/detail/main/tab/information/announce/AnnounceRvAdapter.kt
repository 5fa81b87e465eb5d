/*
 * Binds each announcement row with its title, formatted publish time, type and an optional
 * translated title. Read rows are drawn at 0.4 alpha. A tap opens the detail page and, on the
 * first tap only, marks the item read in memory and in ReadStatusDao.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewsAnnounceBinding
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.galvenia.common.utils.BLResUtils
import com.view.text.addImageTag

class AnnounceRvAdapter : BindingListDataAdapter<AnnounceBean, MarketItemNewsAnnounceBinding>() {
    override fun binding(parent: ViewGroup): MarketItemNewsAnnounceBinding {
        return MarketItemNewsAnnounceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemNewsAnnounceBinding>,
        position: Int,
        item: AnnounceBean,
        payloads: List<Any>
    ) {
        // The alpha is set on every bind because holders are recycled, so a read row's dimming
        // would otherwise carry over to an unread one.
        holder.binding.root.alpha = if (item.isRead) 0.4f else 1f
        holder.binding.tvTitle.text = item.title
        holder.binding.tv1.text = TimeUtils.getStr(item.pubTime)
        holder.binding.tv2.text = item.type
        // Visibility is reset on each bind for the same recycling reason, and the text and icon
        // are only set when there is a translated title.
        holder.binding.tvTitleTranslate.visibility = if (item.translateTitle.isNotEmpty()) View.VISIBLE else View.GONE
        if (item.translateTitle.isNotEmpty()) {
            holder.binding.tvTitleTranslate.text = " ${item.translateTitle}"
            holder.binding.tvTitleTranslate.addImageTag {
                this.position = 0
                this.imageDrawable = BLResUtils.getDrawable(R.drawable.market_ic_translate_small)
            }
        }

        // The listener reads item.isRead when the tap happens. A second tap still opens the page
        // but skips the save and the alpha change.
        holder.binding.root.setOnClickListener {
            PageJumpUtil.startAnnounceDetail(item.id)
            if (item.isRead.not()) {
                item.isRead = true
                holder.binding.root.alpha = if (item.isRead) 0.4f else 1f
                // The alpha is updated right away while the read status is saved asynchronously,
                // so the row dims without waiting for the database.
                ReadStatusDao.asyncSave(ReadStatusBean(item.id, true))
            }
        }
    }
}
