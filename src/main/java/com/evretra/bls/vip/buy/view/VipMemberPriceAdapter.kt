/*
 * Binds membership plan items into item views, showing each plan's name and price. The item whose
 * position equals selectIndex gets the selected background and every other item gets the
 * unselected one. Items also get position-dependent margins, so the first and last items carry an
 * extra 20dp outer margin.
 */
package com.evretra.bls.vip.buy.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.becomemember.entity.MemberBean
import com.evretra.bls.vip.databinding.VipItemMemberPriceBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class VipMemberPriceAdapter : BindingAdapter<MemberBean.MemberModelsBean, VipItemMemberPriceBinding>() {

    /**
     * Holds the position of the highlighted plan and defaults to the first one. Changing it only
     * takes effect when items are rebound.
     */
    var selectIndex = 0

    override fun binding(parent: ViewGroup): VipItemMemberPriceBinding {
        return VipItemMemberPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<VipItemMemberPriceBinding>,
        position: Int,
        item: MemberBean.MemberModelsBean,
        payloads: List<Any>
    ) {
        holder.binding.tvPriceName.text = item.name
        // googlePrice is shown exactly as stored on the item, with no formatting here.
        holder.binding.tvPriceNum.text = item.googlePrice

        if (selectIndex == position) {
            holder.binding.root.background = BLResUtils.getDrawable(R.drawable.vip_bg_pay_select)
        } else {
            holder.binding.root.background = BLResUtils.getDrawable(R.drawable.vip_bg_pay_unselect)
        }

        // The item root's existing params object is mutated in place. Every branch sets both
        // margins because recycled holders keep values from earlier positions.
        val layoutParams = holder.binding.root.layoutParams
        layoutParams as RecyclerView.LayoutParams
        // With three items: position 0 gets 20dp start and 0 end, position 1 gets 10dp start and 0
        // end, and position 2 gets 10dp start and 20dp end. With a single item, this first branch
        // wins, so it gets no 20dp end margin.
        if (position == 0) {
            layoutParams.marginStart = ScreenUtil.dp2px(20f)
            layoutParams.marginEnd = 0   //ViewHolder会被复用，需重置marginEnd，否则其他item右侧也会带上20边距
        } else if (position == items.size - 1) {
            layoutParams.marginStart = ScreenUtil.dp2px(10f)
            layoutParams.marginEnd = ScreenUtil.dp2px(20f)
        } else {
            layoutParams.marginStart = ScreenUtil.dp2px(10f)
            layoutParams.marginEnd = 0
        }
    }
}
