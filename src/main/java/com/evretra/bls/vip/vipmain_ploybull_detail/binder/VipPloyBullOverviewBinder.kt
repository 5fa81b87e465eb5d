/*
 * Fills one strategy-account overview item from a TradingAccountBean: five score tips, a radar
 * chart, percentage rows and a joined variety list. After the text is set, it measures the
 * cumulative-yield row and, if that row is too wide, rebuilds the description block's constraints
 * into a single stacked column. Each onConvertView call stores data.id in strategyId. onChildClick
 * reads that stored field, not its data argument, when it opens VipPloyMapActivity for the two
 * clickable views registered in init.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.sp
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyBullDetailOverviewBinding
import com.evretra.bls.vip.vipmain_ploy_detail.binder.VipBaseItemBinder
import com.evretra.bls.vip.vipmain_ploy_map.VipPloyMapActivity
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean
import com.evretra.commonlib.utils.ScreenUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

class VipPloyBullOverviewBinder : VipBaseItemBinder<TradingAccountBean, BaseViewHolder>() {

    init {
        // Only taps on these two ids are passed to onChildClick; any other view id never reaches
        // it.
        addChildClickViewIds(R.id.tv_add_ploy, R.id.tv_strategy_introduction)
    }

    /**
     * Replaced with data.id on every bind, so it holds the id of the item converted most recently.
     */
    var strategyId: String? = ""
    /**
     * Receives the introduction TextView on every convert, not once per inflation, so it can run
     * many times for one holder; the default does nothing.
     */
    var onAnchorViewInflated: (view: View) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return BaseViewHolder(VipActivityPloyBullDetailOverviewBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }

    override fun onConvertView(helper: BaseViewHolder, data: TradingAccountBean) {
        // bind wraps the view that is already inflated, so each convert creates a binding object
        // without inflating again.
        val binding = VipActivityPloyBullDetailOverviewBinding.bind(helper.itemView)

        onAnchorViewInflated(binding.tvStrategyIntroduction)

        strategyId = data.id

        with(binding) {

            tipProfitAndLoss.setChartTip(data.overallScore, BLStringUtils.getString(R.string.vip_strategy_account_profit))
            tipOrder.setChartTip(data.tradingOrderScore, BLStringUtils.getString(R.string.vip_strategy_order_control))
            tipVarietiesData.setChartTip(data.varietyDataScore, BLStringUtils.getString(R.string.vip_strategy_variety_data))
            tipTradingStyle.setChartTip(data.tradingStyleScore, BLStringUtils.getString(R.string.vip_strategy_trading_style_radar_chart))
            tipPositionData.setChartTip(data.tradingPositionScore, BLStringUtils.getString(R.string.vip_strategy_position_data))

            // Each entry pairs a score with a maximum of 100. The radar order is overall, order,
            // variety, position, style, while the tips above list style before position.
            val radarData = ArrayList<FloatArray>()

            radarData.add(floatArrayOf(data.overallScore.toFloat(), 100F))
            radarData.add(floatArrayOf(data.tradingOrderScore.toFloat(), 100F))
            radarData.add(floatArrayOf(data.varietyDataScore.toFloat(), 100F))
            radarData.add(floatArrayOf(data.tradingPositionScore.toFloat(), 100F))
            radarData.add(floatArrayOf(data.tradingStyleScore.toFloat(), 100F))

            vStar.centerLevelSize = 23f.sp().toFloat()
            vStar.setData(radarData)

            // The same StringUtil.tailing(…, 2) call formats every numeric value in this item.
            vStar.centerLevel = StringUtil.tailing(data.totalScore.toString(), 2)

            // Rates are multiplied by 100 before formatting and get a % suffix, so a twr of 0.5
            // becomes 50.0 and then passes through tailing.
            tvTipTotalYield.text = "${BLStringUtils.getString(R.string.vip_strategy_cumulative_rate_of_return)}：${StringUtil.tailing((data.twr * 100).toString(), 2)}%"

            tvMaxRevoke.text = "${BLStringUtils.getString(R.string.vip_strategy_max_draw_down)}：${StringUtil.tailing((data.maxEquityDrawdownRate * 100).toString(), 2)}%"

            tvAbsoluteRateOfReturn.text = "${BLStringUtils.getString(R.string.web_vip_strategy_absolute_return)}：${StringUtil.tailing((data.roi * 100).toString(), 2)}%"

            tvRisk.text = "${BLStringUtils.getString(R.string.vip_strategy_overview_risk_assessment)}：${data.riskLevel}"
            tvWinRate.text = "${BLStringUtils.getString(R.string.vip_strategy_overview_win_rate)}：${StringUtil.tailing((data.winRate * 100).toString(), 2)}%"

            // Each symbol is appended with a trailing comma. For example, ["A","B"] gives "A,B,"
            // and the substring below trims it to "A,B".
            var list = ""
            data.symbol.forEach {
                list = "$list${it},"
            }

            // When symbol is empty the text is not set, so a recycled view keeps the varieties
            // text from its previous bind.
            if (!BLStringUtils.isEmpty(list)) {
                tvFocusVarieties.text = "${BLStringUtils.getString(R.string.web_vip_strategy_variety)}：${list.substring(0, list.length - 1)}"
            }
            // Switch to a stacked layout when the yield text takes more than half of the available width
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Passing UNSPECIFIED with size 0 lets the TextView report its full natural width,
            // with no limit from the parent.
            binding.tvTipTotalYield.measure(measureSpec, measureSpec)
            // The threshold is half of the screen width minus 80dp. On a 1080px screen at density
            // 3, that is (1080 - 240) / 2 = 420px.
            if (binding.tvTipTotalYield.measuredWidth > (ScreenUtil.getWidth() - ScreenUtil.dp2px(80f)) / 2) {
                // This must run before applyTo so that the constraint change is animated instead
                // of snapping.
                TransitionManager.beginDelayedTransition(binding.clRadarDes)
                ConstraintSet().apply {
                    clone(binding.clRadarDes)
                    // Clearing removes every existing constraint on the three views, so the old
                    // side-by-side links cannot conflict with the stacked ones added below.
                    clear(llRight.id)
                    clear(llLeft.id)
                    clear(tvFocusVarieties.id)
                    constrainWidth(llLeft.id, ConstraintSet.WRAP_CONTENT)
                    constrainHeight(llLeft.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(llRight.id, ConstraintSet.WRAP_CONTENT)
                    constrainHeight(llRight.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(tvFocusVarieties.id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(tvFocusVarieties.id, ConstraintSet.WRAP_CONTENT)
                    connect(llLeft.id, ConstraintSet.START, binding.clRadarDes.id, ConstraintSet.START, ScreenUtil.dp2px(12f))
                    connect(llLeft.id, ConstraintSet.TOP, binding.clRadarDes.id, ConstraintSet.TOP, ScreenUtil.dp2px(12f))
                    connect(llRight.id, ConstraintSet.START, binding.clRadarDes.id, ConstraintSet.START, ScreenUtil.dp2px(12f))
                    // Stacked order: llLeft at the top, llRight 4dp below it, then the varieties
                    // text 4.5dp lower, stretched between the start and end margins.
                    connect(llRight.id, ConstraintSet.TOP, llLeft.id, ConstraintSet.BOTTOM, ScreenUtil.dp2px(4f))
                    connect(tvFocusVarieties.id, ConstraintSet.TOP, llRight.id, ConstraintSet.BOTTOM, ScreenUtil.dp2px(4.5f))
                    connect(tvFocusVarieties.id, ConstraintSet.START, binding.clRadarDes.id, ConstraintSet.START, ScreenUtil.dp2px(12f))
                    connect(tvFocusVarieties.id, ConstraintSet.END, binding.clRadarDes.id, ConstraintSet.END, ScreenUtil.dp2px(12f))
                }.applyTo(binding.clRadarDes)
            }
        }
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, data: TradingAccountBean, position: Int) {
        when (view.id) {
            R.id.tv_add_ploy -> {
                // The null check guards the !! below. Because the field is written on each bind,
                // the id used may belong to another item than the one tapped.
                if (strategyId != null) {
                    VipPloyMapActivity.start(context, strategyId!!)
                }
            }
            R.id.tv_strategy_introduction -> {
                if (strategyId != null) {
                    // This branch differs from tv_add_ploy only in appending "_2" to the same id.
                    VipPloyMapActivity.start(context, "${strategyId}_2")
                }
            }
        }
    }
}
