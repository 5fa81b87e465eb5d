/*
 * Shows MarketNewsBean items in a list whose rows each host a web-backed root view. The root is
 * initialized when inflated, told when it attaches or detaches, and destroyed when recycled. A
 * full bind loads the item and, at the last position, hands the final item to preLoadListener.
 * Partial binds carry a string payload and refresh only the favourite state or the text size.
 */
package com.evretra.bls.market.news.analysis

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemAnalystDetailBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.news.FontSizeAdjustmentDialog

class AnalystItemRvAdapter : BindingAdapter<MarketNewsBean, MarketItemAnalystDetailBinding>() {
    /**
     * Called on a full bind of the final row, so the caller can load more; null turns this off.
     */
    var preLoadListener: ((MarketNewsBean) -> Unit)? = null

    override fun binding(parent: ViewGroup): MarketItemAnalystDetailBinding {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MarketItemAnalystDetailBinding.inflate(inflater, parent, false)
        binding.root.initWebView() //提前初始化Web
        return binding
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<MarketItemAnalystDetailBinding>) {
        holder.binding.root.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<MarketItemAnalystDetailBinding>) {
        holder.binding.root.onDetached()
    }

    override fun onViewRecycled(holder: BindingViewHolder<MarketItemAnalystDetailBinding>) {
        // Releases the root's content when the holder returns to the pool; a later full bind
        // supplies data again through bindData.
        holder.binding.root.destroy()
    }

    override fun onBind(holder: BindingViewHolder<MarketItemAnalystDetailBinding>, position: Int, item: MarketNewsBean, payloads: List<Any>) {
        // Empty payloads means a full rebind; otherwise only the first payload is checked, and
        // unmatched values change nothing.
        if (payloads.isEmpty()) {
            holder.binding.root.bindData(item)
            if (position == itemCount - 1) {
                preLoadListener?.invoke(items.last())
            }
        } else {
            if (payloads[0] == "Collect") {
                // Only favourStatus 1 counts as favourited; 0 or any other value passes false.
                holder.binding.root.collectInfo(item.newsId, item.favourStatus==1)
            }else  if (payloads[0] == "text_size") {
                holder.binding.root.setTextSize(FontSizeAdjustmentDialog.getCurSizeLevel())
            }
        }
    }
}
