/*
 * Fills one row of a membership order list from a MyMemberItemBean. Each bind sets every text
 * field and the visibility of the renewal label, so a recycled row shows nothing left over from an
 * earlier item.
 */
package com.evretra.bls.vip.mymember.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipRvItemMyMemberItemBinding
import com.evretra.bls.vip.mymember.entity.MyMemberItemBean
import com.galvenia.common.utils.BLResUtils

class MyMemberAdapter:
        BindingAdapter<MyMemberItemBean, VipRvItemMyMemberItemBinding>() {

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    override fun binding(parent: ViewGroup): VipRvItemMyMemberItemBinding = VipRvItemMyMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(
            holder: BindingViewHolder<VipRvItemMyMemberItemBinding>,
            position: Int,
            item: MyMemberItemBean,
            payloads: List<Any>
    ) {
        // A day count of 0 shows an empty label rather than "0".
        if (item.days == 0) {
            holder.binding.tvBuyDay.text = ""
        } else {
            holder.binding.tvBuyDay.text = item.days.toString()
        }
        // A null unit is shown as an empty string.
        holder.binding.tvDayUnit.text = item.unit ?: ""
        holder.binding.tvId.text = BLResUtils.getString(R.string.vip_order_id) +
                item.orderNum
        // expireTime is passed to the formatter unchanged.
        holder.binding.tvDateEnd.text = BLResUtils.getString(R.string.vip_order_time_expire) + BLDateFormat.getFormatTime(
                item.expireTime,
                BLDateFormat.formatYMDHms
        )
        // createTime, unlike expireTime, is multiplied by 1000 before formatting.
        holder.binding.tvDateStart.text = BLResUtils.getString(R.string.vip_order_time_create) + BLDateFormat.getFormatTime(
                item.createTime * 1000,
                BLDateFormat.formatYMDHms
        )

        // Only a positive price adds " " + symbol + the price formatted to 2 places after the pay
        // way; a zero or negative price shows the pay way alone.
        if (item.price > 0) {
            holder.binding.tvMethod.text = BLResUtils.getString(R.string.vip_order_get_method) + item.payWay +
                    " ${item.symbol}" + NumberUtils.formatStrict(item.price, 2)
        } else {
            holder.binding.tvMethod.text = BLResUtils.getString(R.string.vip_order_get_method) + item.payWay
        }

        // Only renewal == 1 shows the source label; any other value hides it with GONE, so it
        // takes no space.
        holder.binding.tvSource.visibility = if (item.renewal == 1) View.VISIBLE else View.GONE
    }
}
