/*
 * Binds expert summaries (avatar, nickname and brief) to banner item views, and reports a tap on
 * an item through the base adapter's onItemClick.
 */
package com.evretra.bls.market.qa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketItemExpertBannerBinding
import com.evretra.bls.market.qa.bean.ExpertBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.utils.ImageLoadUtils

class ExpertBannerContentAdapter : BindingAdapter<ExpertBean, MarketItemExpertBannerBinding>() {

    override fun binding(parent: ViewGroup) =
        MarketItemExpertBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketItemExpertBannerBinding>,
        position: Int,
        item: ExpertBean,
        payloads: List<Any>
    ) {
        // The avatar loader is given initNickName alongside the image, with the target ImageView
        // last.
        ImageLoadUtils.showUserHead(holder.getContext(), item.userHeadImage, item.initNickName, holder.binding.ivAvatar)
        holder.binding.tvName.text = item.nickName
        holder.binding.tvDesc.text = item.brief
        holder.binding.root.setOnClickListener {
            // The clicked item is read again from items at the bound position rather than taken
            // from the bound item, so it reflects the list as it stands when tapped.
            onItemClick(position, items[position])
        }
    }
}
