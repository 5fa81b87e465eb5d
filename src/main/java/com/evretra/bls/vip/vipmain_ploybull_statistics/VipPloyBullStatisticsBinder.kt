/*
 * Binds one StatisticsBean row of the statistics list. onCreateViewHolder inflates the item layout
 * once per holder, and convert fills that layout's two text views with the title and the value.
 */
package com.evretra.bls.vip.vipmain_ploybull_statistics

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.vip.databinding.VipFragmentPloyBullStatisticsItemBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipPloyBullStatisticsBinder : BaseItemBinder<StatisticsBean, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: StatisticsBean) {
        // Binds to the item view that is already inflated instead of inflating it again.
        val binding = VipFragmentPloyBullStatisticsItemBinding.bind(holder.itemView)
        binding.tvContentType.text = data.itemTitle
        binding.tvContentTypeData.text = data.itemData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val layoutId = VipFragmentPloyBullStatisticsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(layoutId.root)
    }
}
