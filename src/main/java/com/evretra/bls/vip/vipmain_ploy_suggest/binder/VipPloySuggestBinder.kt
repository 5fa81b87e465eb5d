/*
 * Creates and fills one list row per StrategyAdviceBean. Each row shows the formatted publish time
 * with the bean's time-zone label, followed by the advice text.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentPloySuggestItemBinding
import com.evretra.bls.vip.vipmain_ploy_suggest.entity.StrategyAdviceBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

class VipPloySuggestBinder : BaseItemBinder<StrategyAdviceBean, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = VipFragmentPloySuggestItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, data: StrategyAdviceBean) {
        // This binds to the row view that already exists instead of inflating a new one, because
        // onCreateViewHolder keeps only the root view.
        val binding = VipFragmentPloySuggestItemBinding.bind(holder.itemView)
        data.apply {
            val userTimeZone = timeZone
            // The new local shadows the bean's Long publishTime. The argument on the right still
            // reads the Long, because a val is not in scope inside its own initializer.
            val publishTime = DateUtils.date2Str(publishTime, BlsDateFormat.FORMAT)
            // The template gets the formatted time and the zone in parentheses, so a zone of
            // "UTC+8" is shown as "(UTC+8)".
            binding.tvUpdateTime.text = String.format(BLStringUtils.getString(R.string.vip_strategy_update_time),
                publishTime, "($userTimeZone)")
            binding.tvSuggestion.text = advice
        }
    }
}
