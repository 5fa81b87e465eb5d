/*
 * Shows news items in a recycler list, where each row's root view manages its own web view. The
 * web view is set up when a row is created. Attach and detach calls are passed on to the root, and
 * it is destroyed when the holder is recycled. A bind with no payload redraws the whole item,
 * while a payload refreshes only the favourite state or the text size.
 */
package com.evretra.bls.market.news.normal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemNewsDetailBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.news.FontSizeAdjustmentDialog

/**
 * 新闻列表的adapter
 */
class NewsItemRvAdapter : BindingAdapter<MarketNewsBean, MarketItemNewsDetailBinding>() {

    /**
     * Called with the last item each time the final row gets a full bind, so the owner can load
     * more.
     */
    var preLoadListener: ((MarketNewsBean) -> Unit)? = null

    /**
     * 提供item的binding实例，并初始化其中的webView
     */
    override fun binding(parent: ViewGroup) =
        MarketItemNewsDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                root.initWebView()
            }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<MarketItemNewsDetailBinding>) {
        holder.binding.root.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<MarketItemNewsDetailBinding>) {
        holder.binding.root.onDetached()
    }

    override fun onViewRecycled(holder: BindingViewHolder<MarketItemNewsDetailBinding>) {
        holder.binding.root.destroy()
    }

    /**
     *  payloads为空时完整绑定数据，否则按第一个payload局部刷新收藏状态或字体大小
     */
    override fun onBind(
        holder: BindingViewHolder<MarketItemNewsDetailBinding>,
        position: Int, item: MarketNewsBean,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            holder.binding.root.bindData(item)
            // 预加载逻辑
            if (position == itemCount - 1) {
                // At the final position, items.last() is the item being bound, so the list cannot
                // be empty here.
                preLoadListener?.invoke(items.last())
            }
        } else if (payloads[0] == PAYLOAD_COLLECT) {
            // Only the first payload is checked; favourStatus 1 means collected, and any other
            // value or null means not collected.
            holder.binding.root.collectInfo(item.newsId, item.favourStatus == 1)
        } else if (payloads[0] == PAYLOAD_TEXT_SIZE) {
            // Reads the current level at refresh time, because the payload carries no size.
            holder.binding.root.setTextSize(FontSizeAdjustmentDialog.getCurSizeLevel())
        }
    }
}
