/*
 * Binds the rows of the filter option list. Each row shows its title and a selected state taken
 * from the item. The selected row is bold, in the theme color, with the check icon. The other rows
 * use normal weight and the default font color.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalItemNiuRankFliterBinding
import com.galvenia.common.utils.BLResUtils

class NiuRankListFilterAdapter :
    BindingAdapter<NiuRankListFilterBean, SignalItemNiuRankFliterBinding>() {


    override fun binding(parent: ViewGroup) =
        SignalItemNiuRankFliterBinding.inflate(LayoutInflater.from(parent.context),parent,false)


    override fun onBind(
        holder: BindingViewHolder<SignalItemNiuRankFliterBinding>,
        position: Int,
        item: NiuRankListFilterBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)

        holder.binding.titleText.text = item.title

        // Both branches set the weight, color and icon visibility. This way a recycled row never
        // keeps the highlight from another option.
        if (item.isSelect) {
            holder.binding.titleText.setBold(true)
            holder.binding.titleText.setTextColor(BLResUtils.getColor(R.color.theme_c3))
            holder.binding.selectIcon.visibility = View.VISIBLE
        } else {
            holder.binding.titleText.setBold(false)
            holder.binding.titleText.setTextColor(BLResUtils.getColor(R.color.font_1))
            holder.binding.selectIcon.visibility = View.GONE
        }
    }


}
