/*
 * Binds one strategy list row from a VipPloyBean: title, period, yield, drawdown and risk views,
 * plus a type tag and a click route. onCreateViewHolder inflates the row once, and convert
 * re-binds the same views through VipFragmentPloyItemBinding.bind on itemView each time the row is
 * reused. The language decides which risk views are shown, and isBullStrategy decides both the tag
 * styling and which detail page a click on cl_root opens.
 */
package com.evretra.bls.vip.vipmain_ploy.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentPloyItemBinding
import com.evretra.bls.vip.vipmain_ploy.entity.VipPloyBean
import com.evretra.bls.vip.vipmain_ploy_detail.VipPloyDetailActivity
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class VipPloyBinder : BaseItemBinder<VipPloyBean, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: VipPloyBean) {
        val binding = VipFragmentPloyItemBinding.bind(holder.itemView)

        binding.tvTitle.text = data.strategyName
        binding.llPeriod.setData(data.period)
        binding.rateYield.setData(data.yield)
        // Drawdown is a fraction scaled by 100 before formatting, so 0.5 becomes "50.0" before it
        // reaches StringUtil.tailing with 2.
        binding.rateDrawDown.text = StringUtil.tailing((data.drawdown * 100).toString(), 2)

        binding.ivRisk.setRiskType(data.levelType)
        binding.tvRiskGrade.setRiskType(data.levelType)
        binding.tvRiskGradeEn.setRiskType(data.levelType)
        binding.tvRisk.text = BLResUtils.getString(R.string.vip_strategy_risk)

        // The font is loaded from assets on every bind, and only for Chinese or English; other
        // languages keep the default typeface.
        if (LanguageUtil.isChinese() || LanguageUtil.isEn()) {
            Typeface.createFromAsset(context.assets, "fonts/fastbull.otf")
                .apply {
                    binding.tvRiskGrade.typeface = this
                    binding.tvRiskGradeEn.typeface = this
                }
        }

        // When isChinese or isTw is true, the icon and tvRiskGrade are shown. Every other language
        // shows tvRiskGradeEn and the tvRisk label instead.
        if (LanguageUtil.isChinese() || LanguageUtil.isTw()) {
            binding.ivRisk.visibility = View.VISIBLE
            binding.tvRiskGrade.visibility = View.VISIBLE
            binding.tvRiskGradeEn.visibility = View.GONE
            binding.tvRisk.visibility = View.GONE
        } else {
            binding.ivRisk.visibility = View.GONE
            binding.tvRiskGrade.visibility = View.GONE
            binding.tvRiskGradeEn.visibility = View.VISIBLE
            binding.tvRisk.visibility = View.VISIBLE
        }
        // Both branches set visibility, text, color and background, so a recycled row never keeps
        // the previous item's tag state.
        if (data.isBullStrategy()) {
            binding.llPeriod.visibility = View.GONE
            binding.tvPloyType.text = BLStringUtils.getString(R.string.vip_strategy_foreign_currency_cfd)
            binding.tvPloyType.setTextColor(BLResUtils.getColor(R.color.font_16_1))
            binding.tvPloyType.background =
                BLResUtils.getDrawable(R.drawable.vip_bg_ploy_type_currency)
        } else {
            binding.llPeriod.visibility = View.VISIBLE
            binding.tvPloyType.text =
                BLStringUtils.getString(R.string.vip_strategy_analyst_strategy)
            binding.tvPloyType.setTextColor(BLResUtils.getColor(R.color.font_2))
            binding.tvPloyType.background =
                BLResUtils.getDrawable(R.drawable.vip_bg_ploy_type_analysis)
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself; the parent is only
     * used for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder {
        return BaseViewHolder(
            VipFragmentPloyItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }

    init {
        // Registering cl_root makes a tap anywhere on the row root reach onChildClick.
        addChildClickViewIds(R.id.cl_root)
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: VipPloyBean,
        position: Int
    ) {
        // This is the same isBullStrategy check used in convert, and only the id is passed to
        // either destination.
        if (data.isBullStrategy()) {
            PageJumpUtil.startBullPloyDetail(data.id)
        } else {
            VipPloyDetailActivity.start(context, data.id)
        }
    }
}
