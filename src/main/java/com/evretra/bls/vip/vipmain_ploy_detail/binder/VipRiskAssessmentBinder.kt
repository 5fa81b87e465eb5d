/*
 * Binds the risk-assessment section of the strategy detail as a three-column table: an empty
 * corner cell, then strategy and baseline headers. Under them come four rows, each with a label,
 * the strategy value and the baseline value, for maximum drawdown and three period counts. The
 * drawdown is shown as a percentage, and the periods as whole numbers. A report link carries an
 * arrow icon that is placed and mirrored to suit the reading direction. A tap on the link opens
 * the explanation screen with the whole assessment.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.image.AyDrawableUtils
import com.evretra.bls.uilib.utils.tail
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailRiskBinding
import com.evretra.bls.vip.vipmain_report_explan.VipReportExplainActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class VipRiskAssessmentBinder :
    VipBaseItemBinder<VipPloyDetailBean.RiskAssessment, BaseViewHolder>() {

    override fun onConvertView(holder: BaseViewHolder, data: VipPloyDetailBean.RiskAssessment) {
        VipActivityPloyDetailRiskBinding.bind(holder.itemView).run {
            val maximumInfo = data.maximumInfo
            val percentage = maximumInfo.percentage
            val periodLength = maximumInfo.periodLength
            val periods = maximumInfo.periods
            val recoveryPeriods = maximumInfo.recoveryPeriods
            // The first entry is blank because the first column holds row labels, not values.
            val headList = arrayListOf(
                "", BLStringUtils.getString(R.string.vip_strategy_ploy),
                BLStringUtils.getString(R.string.vip_strategy_baseline)
            )

            // Returns the table body as one flat list, three cells per row in header order, so the
            // order of the adds below sets the row order.
            fun setData(): MutableList<String> {
                val list = mutableListOf<String>()

                // A fraction is scaled to a percentage before trimming, e.g. a strategy value of
                // 0.25 becomes 25.0, goes to StringUtil.tailing with 2 and gets a % suffix. The
                // placeholder string is used when StringUtil.isEmpty accepts the text form of the
                // value.
                val tempStrategyValue =
                    if (StringUtil.isEmpty(percentage.strategyValue.toString())) BLResUtils.getString(
                        R.string.market_value_default
                    ) else "${StringUtil.tailing(percentage.strategyValue?.let { it * 100 }.toString(), 2)}%"
                val tempBaseValue = if (StringUtil.isEmpty(percentage.baseValue.toString())) BLResUtils.getString(
                    R.string.market_value_default
                ) else "${StringUtil.tailing(percentage.baseValue?.let { it * 100 }.toString(), 2)}%"


                list.add(BLStringUtils.getString(R.string.vip_strategy_max_draw_down))
                list.add(tempStrategyValue!!)
                list.add(tempBaseValue!!)

                list.add(BLStringUtils.getString(R.string.vip_strategy_risk_max_down_period))
                // toInt drops any fraction, so 12.7 shows as 12; a null value is passed on to
                // tail() as null.
                list.add(periods.strategyValue?.toInt().tail())
                list.add(periods.baseValue?.toInt().tail())

                list.add(BLStringUtils.getString(R.string.vip_strategy_risk_max_restore_period))
                list.add(recoveryPeriods.strategyValue?.toInt().tail())
                list.add(recoveryPeriods.baseValue?.toInt().tail())

                list.add(BLStringUtils.getString(R.string.vip_strategy_risk_max_cycle_length))
                list.add(periodLength.strategyValue?.toInt().tail())
                list.add(periodLength.baseValue?.toInt().tail())

                return list
            }

            val drawableIcon = BLResUtils.getDrawable(R.drawable.vip_icon_right)
            // For Arabic the arrow goes in the start (left) slot and is mirrored so it points with
            // the right-to-left reading direction; otherwise it sits unmirrored at the end.
            if (LanguageUtil.isAr()) {
                tvGetReport.setCompoundDrawablesWithIntrinsicBounds(
                    AyDrawableUtils.drawableMirror(
                        drawableIcon, tvGetReport.resources
                    ), null, null, null
                )
            } else {
                tvGetReport.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableIcon, null)
            }
            // The header and body lists are both three wide, so the body fills exactly four rows.
            tableRisk.setData(headList, setData())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            VipActivityPloyDetailRiskBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).root
        )
    }

    //点击事件
    init {
        // Registering the id here lets the adapter send taps on the report link to onChildClick.
        addChildClickViewIds(R.id.tv_get_report)
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: VipPloyDetailBean.RiskAssessment,
        position: Int
    ) {

        when (view.id) {
            R.id.tv_get_report -> {
                // The screen gets the whole assessment, not just the figures shown in the table.
                VipReportExplainActivity.start(context, data)
            }
        }
    }
}
