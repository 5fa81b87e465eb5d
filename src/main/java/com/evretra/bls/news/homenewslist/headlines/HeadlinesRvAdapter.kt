/*
 * Binds each news bean to a fixed-width headline card that shows an image, title, optional author
 * and publish time. Tapping the card opens that item's news page. Tapping the "more" text or its
 * icon opens the headline screen. The card width is computed once per adapter instance from the
 * screen width. The adapter is used as the inner list of both HeadlinesAdapter and
 * HeadlinesHelper.
 */
package com.evretra.bls.news.homenewslist.headlines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.news.databinding.NewsItemHeadlinesBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.ScreenUtil

class HeadlinesRvAdapter(
    items: List<MarketNewsBean>
) :
    BindingAdapter<MarketNewsBean, NewsItemHeadlinesBinding>(items) {
    /**
     * Each card is 44dp narrower than the screen. For example, a 1080px screen where 44dp converts
     * to 132px gives 948px.
     */
    private val width = ScreenUtil.getWidth() - ScreenUtil.dp2px(44f)

    override fun binding(parent: ViewGroup): NewsItemHeadlinesBinding {
        val binding = NewsItemHeadlinesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Replaces the inflated layout params so every card has that width and fills the list's
        // height.
        binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        return binding
    }

    override fun onBind(
        holder: BindingViewHolder<NewsItemHeadlinesBinding>,
        position: Int,
        item: MarketNewsBean,
        payloads: List<Any>
    ) {
        holder.binding.ivBg.loadImage(item.imageUrl, 6f)
        holder.binding.tvTitle.text = item.title
        holder.binding.tvAuthor.text = item.author
        // A null or blank author hides the author view instead of leaving an empty gap.
        holder.binding.tvAuthor.visibility = if (item.author.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.binding.tvTime.text = TimeUtils.getStr(item.pubTime)
        // The icon forwards its click to tvMore, so both share the single handler set just below.
        holder.binding.ivMore.setOnClickListener {
            holder.binding.tvMore.performClick()
        }
        holder.binding.tvMore.setOnClickListener {
            PageJumpUtil.startHeadlineActivity()
        }
        // The click handler captures the item bound at this position, so it is reset on every
        // bind.
        holder.itemView.setOnClickListener {
            PageJumpUtil.startMarketNews2(item)
        }
    }
}
