/*
 * Renders one subscription entry as a list row and routes taps on it to the two constructor
 * callbacks. onCreateViewHolder inflates the row layout, and convert refills every view from the
 * bean each time the row is bound. The bean's type decides the strategy label, its colours and
 * whether the period is shown. The current language decides which risk views are visible and
 * whether the custom font is applied.
 */
package com.evretra.bls.vip.vipmain_subscription.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.push.event.AlreadyOpenPloyIdEvent
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivitySubscriptionItemBinding
import com.evretra.bls.vip.vipmain_subscription.entity.VipSubscriptionBean
import com.evretra.commonlib.utils.EventBusUtil
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * Both callbacks default to no-ops, so a binder built without them ignores taps.
 */
class VipSubscriptionBinder(
    private var unsubscribeStrategy: (String, Int) -> Unit = { _, _ -> },//取消策略订阅
    private var onOpenStrategyDetail: (String, Int, Boolean) -> Unit = { _, _, _ -> },
) : BaseItemBinder<VipSubscriptionBean, BaseViewHolder>() {

    init {
        // onChildClick is only called for ids registered here, and these are the two ids it
        // checks.
        addChildClickViewIds(
            R.id.cl_root,
            R.id.tv_action
        )
    }

    override fun convert(holder: BaseViewHolder, data: VipSubscriptionBean) {
        // The row was inflated in onCreateViewHolder, so bind only attaches to the existing views.
        val binding = VipActivitySubscriptionItemBinding.bind(holder.itemView)
        ShadowDrawable.setShadowDrawable(
            binding.root,
            BLResUtils.getColor(R.color.main_c5),
            12.dp(),
            BLResUtils.getColor(R.color.color_6ed9d9d9),
            8.dp(),
            0,
            0
        )
        binding.tvTitle.text = data.strategyName
        binding.llPeriod.setData(data.period)
        val timeZone = data.timeZone
        // publishTime is expected to be a numeric string; an empty or non-numeric value,
        // including the default empty value, leaves the time blank.
        val updateTime = data.publishTime.toLongOrNull()?.let { DateUtils.date2Str(it, BlsDateFormat.FORMAT) } ?: ""
        // The format gets two values: the formatted time and the zone in parentheses. For example,
        // timeZone "UTC" becomes "(UTC)", and the parentheses still appear when the time is blank.
        binding.tvUpdateTime.text =
            String.format(BLStringUtils.getString(R.string.vip_strategy_update_time), updateTime, "($timeZone)")
        binding.rateYield.setData(data.yield)
        // Drawdown is scaled by 100 before StringUtil.tailing is applied with 2. For example, 0.05
        // becomes "5.0" before tailing.
        binding.rateDrawDown.text = StringUtil.tailing((data.drawdown * 100).toString(), 2)
        binding.ivRisk.setRiskType(data.levelType)
        binding.tvRiskGrade.setRiskType(data.levelType)
        binding.tvRiskGradeEn.setRiskType(data.levelType)
        binding.tvRisk.text = BLResUtils.getString(R.string.vip_strategy_risk)
        // The font file is loaded from assets on every bind, and only for Chinese or English.
        // Other languages keep the typeface from the layout.
        if(LanguageUtil.isChinese() || LanguageUtil.isEn()) {
            val typeFace = Typeface.createFromAsset(context.assets,  "fonts/fastbull.otf")
            binding.tvRiskGrade.typeface = typeFace
            binding.tvRiskGradeEn.typeface = typeFace
        }
        // Chinese and Tw show the icon with the grade. All other languages show the English grade
        // with the risk label, so exactly one set is visible.
        if(LanguageUtil.isChinese() || LanguageUtil.isTw()) {
            binding.ivRisk.isVisible = true
            binding.tvRiskGrade.isVisible = true
            binding.tvRiskGradeEn.isVisible = false
            binding.tvRisk.isVisible = false
        } else {
            binding.ivRisk.isVisible = false
            binding.tvRiskGrade.isVisible = false
            binding.tvRiskGradeEn.isVisible = true
            binding.tvRisk.isVisible = true
        }

        binding.ivUpdate.isVisible = data.update
        // Both branches set the text, colour, background and period visibility, so a recycled row
        // never keeps the other type's look.
        if(data.isBullStrategy()){
            binding.llPeriod.isVisible = false
            binding.tvPloyType.text = BLStringUtils.getString(R.string.vip_strategy_foreign_currency_cfd)
            binding.tvPloyType.setTextColor(BLResUtils.getColor(R.color.font_16_1))
            binding.tvPloyType.background = BLResUtils.getDrawable(R.drawable.vip_bg_ploy_type_currency)
        } else {
            binding.llPeriod.isVisible = true
            binding.tvPloyType.text = BLStringUtils.getString(R.string.vip_strategy_analyst_strategy)
            binding.tvPloyType.setTextColor(BLResUtils.getColor(R.color.font_2))
            binding.tvPloyType.background = BLResUtils.getDrawable(R.drawable.vip_bg_ploy_type_analysis)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = VipActivitySubscriptionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: VipSubscriptionBean,
        position: Int
    ) {
        val viewBinding = VipActivitySubscriptionItemBinding.bind(holder.itemView)
        if (view.id == viewBinding.tvAction.id) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer bound
            // to an adapter position, so callers should check it before using it as an index.
            unsubscribeStrategy(data.strategyId, holder.adapterPosition)
        }

        if (view.id == viewBinding.clRoot.id) {
            // The id is posted as a sticky event before the detail callback runs, so a subscriber
            // that registers while the detail opens can still receive it.
            EventBusUtil.postSticky(AlreadyOpenPloyIdEvent(data.strategyId))
            onOpenStrategyDetail(data.strategyId, holder.adapterPosition, data.isBullStrategy())
        }
    }
}
