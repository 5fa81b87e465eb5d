/*
 * A one-row header adapter that shows a start-date field and an end-date field. A tap on either
 * field calls a lambda that the caller sets. The bound TimeData decides whether each field shows a
 * formatted date or a placeholder string. The listeners are read when the tap happens, not when
 * the view is inflated, so they can be assigned at any time. The adapter starts with one empty
 * TimeData, so both fields show placeholders until times are set and the row is rebound.
 */
package com.evretra.bls.vip.ai.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipStrategySignalCloseHeaderBinding

class CloseHeaderAdapter() :
    BindingAdapter<CloseHeaderAdapter.TimeData, VipStrategySignalCloseHeaderBinding>(
        mutableListOf(
            TimeData()
        )
    ) {

    // 设置时间监听
    var startTimeOnClickListener: (() -> Unit)? = null

    // 设置时间监听
    var endTimeOnClickListener: (() -> Unit)? = null

    /**
     * Both times are mutable and nullable. A null time means unset, and that field shows its
     * placeholder text.
     */
    data class TimeData(var startTime: Long? = null, var endTime: Long? = null)

    override fun binding(parent: ViewGroup): VipStrategySignalCloseHeaderBinding {
        val binding = VipStrategySignalCloseHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        /**
         * The call uses a safe invoke, so a tap does nothing while the matching listener is null.
         */
        binding.vDate.tvDateStart.setOnClickListener {
            startTimeOnClickListener?.invoke()
        }

        binding.vDate.tvDateEnd.setOnClickListener {
            endTimeOnClickListener?.invoke()
        }
        return binding
    }

    override fun onBind(
        holder: BindingViewHolder<VipStrategySignalCloseHeaderBinding>,
        position: Int, item: TimeData, payloads: List<Any>
    ) {
        // When startTime is null, the elvis branch runs and shows the vip_table_start_time string.
        // Otherwise the date is formatted with the year-month-day pattern.
        item.startTime?.let {
            holder.binding.vDate.tvDateStart.text =
                BlsDateFormat.formatDate(it, BlsDateFormat.FORMAT_yyyy_MMM_dd)
        } ?: let { holder.binding.vDate.tvDateStart.text = holder.getString(R.string.vip_table_start_time) }
        // The end field follows the same rule, falling back to vip_table_end_of_time.
        item.endTime?.let {
            holder.binding.vDate.tvDateEnd.text =
                BlsDateFormat.formatDate(it, BlsDateFormat.FORMAT_yyyy_MMM_dd)
        } ?: let { holder.binding.vDate.tvDateEnd.text = holder.getString(R.string.vip_table_end_of_time) }
    }


}
