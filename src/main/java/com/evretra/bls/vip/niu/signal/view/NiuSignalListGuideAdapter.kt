/*
 * Renders the guide cards shown inside the list banner. Each card's background color, image, title
 * and tip text are chosen by adapter position, not by the Int item value. Every card forwards taps
 * through the base adapter's onItemClick, and NiuSignalListBannerAdapter handles them by position.
 */
package com.evretra.bls.vip.niu.signal.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalItemNiuSignalGuideBinding
import com.galvenia.common.utils.BLResUtils

class NiuSignalListGuideAdapter : BindingAdapter<Int, SignalItemNiuSignalGuideBinding>() {

    override fun binding(parent: ViewGroup): SignalItemNiuSignalGuideBinding {
        return SignalItemNiuSignalGuideBinding.inflate(LayoutInflater.from(parent.context), parent,false)
    }
    override fun onBind(
        holder: BindingViewHolder<SignalItemNiuSignalGuideBinding>,
        position: Int,
        item: Int,
        payloads: List<Any>
    ) {
        // Only positions 0, 1 and 2 have content; any other position leaves the recycled views
        // showing whatever they last held.
        when (position) {
            0 -> {
                // 申请经纪商开户
                holder.binding.root.helper.setBackgroundColorNormal(Color.parseColor("#fcefc0"))
                holder.binding.ivGuide.setImageResource(R.drawable.vip_niu_guide_provider)
                holder.binding.tvTitle.text =
                    BLResUtils.getString(R.string.niu_signal_apply_provider)
                holder.binding.tvTip.text = BLResUtils.getString(R.string.mine_provider_blank_title)
            }
            1 -> {
                // 跟单交易指南
                holder.binding.root.helper.setBackgroundColorNormal(Color.parseColor("#84edb4"))
                holder.binding.ivGuide.setImageResource(R.drawable.vip_niu_guide_follow)
                holder.binding.tvTitle.text =
                    BLResUtils.getString(R.string.niu_signal_follow_trade_guideline)
                holder.binding.tvTip.text =
                    BLResUtils.getString(R.string.niu_signal_follow_trade_guideline_sub)
            }
            2 -> {
                // 分析师能力认证指南
                holder.binding.root.helper.setBackgroundColorNormal(Color.parseColor("#d5caff"))
                holder.binding.ivGuide.setImageResource(R.drawable.vip_niu_guide_analysis)
                holder.binding.tvTitle.text =
                    BLResUtils.getString(R.string.niu_signal_capacity_guideline)
                holder.binding.tvTip.text =
                    BLResUtils.getString(R.string.niu_signal_capacity_guideline_sub)
            }
        }
        // The listener is replaced on every bind so it captures the current position.
        // items[position] is passed along, but the banner's handler only switches on position.
        holder.binding.root.setOnClickListener {
            onItemClick(position, items[position])
        }
    }
}
