/*
 * Draws the risk-adjusted return table, with a title, five ratio row labels and period headers
 * from VipPeriodUtils, and fills its cells from a flat list of strings. The first convert draws
 * the table with the still-empty dataList and calls doAsync. doAsync builds the cell strings on a
 * background thread, stores them in the binder and posts notifyItemChanged, so convert runs again
 * with the filled list. Because fill is set once and never cleared, the cells are computed once
 * per binder instance. Later binds reuse dataList.
 */
package com.evretra.bls.vip.vipmain_report_explan.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.tail
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActvityReportExplainRiskBinding
import com.evretra.bls.vip.utils.VipPeriodUtils
import com.evretra.commonlib.task.SimpleTask
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

class VipReportExplainRiskAdjustedBinder :
    BaseItemBinder<VipPloyDetailBean.RiskAdjusted, BaseViewHolder>() {

    /**
     * Flat cell list, filled in the background and read in convert on the main thread. It stays
     * empty until the first computation finishes.
     */
    private var dataList: MutableList<String> = ArrayList()
    /**
     * Set to true once dataList has been built, and never reset. Every later doAsync call returns
     * at once.
     */
    private var fill = false


    override fun convert(holder: BaseViewHolder, data: VipPloyDetailBean.RiskAdjusted) {
        val baseBinding = VipActvityReportExplainRiskBinding.bind(holder.itemView)

        baseBinding.tableRisk.apply {
            setClipPaddingEnd(20.dp)
        }

        baseBinding.tvTitle.text = BLStringUtils.getString(R.string.vip_strategy_risk_adjusted_rate_of_return)
        val list = mutableListOf(" ")
        val titleSecond = VipPeriodUtils.getVipPeriodTitleAndSubTitle().first
        val titleThird = VipPeriodUtils.getVipPeriodTitleAndSubTitle().second
        // Row labels in display order: Sharpe, Sortino, Treynor, Jensen alpha, information ratio.
        val titleFirst = mutableListOf(
            BLStringUtils.getString(R.string.vip_strategy_sharpe_ratio),
            BLStringUtils.getString(R.string.vip_strategy_sortino_ratio),
            BLStringUtils.getString(R.string.vip_strategy_treynor_ratio),
            BLStringUtils.getString(R.string.vip_strategy_jensen_alpha),
            BLStringUtils.getString(R.string.vip_strategy_information_ratio)
        )
        // On the first bind dataList is empty, so the table shows only titles and labels until the
        // background pass posts its update.
        baseBinding.tableRisk.setData(list, listOf(" "), titleFirst, titleSecond, titleThird, dataList)


        doAsync(holder, data)
    }

    private fun doAsync(holder: BaseViewHolder, data: VipPloyDetailBean.RiskAdjusted) {
        // Only a bind that finds fill still false starts the computation.
        if (fill) return
        SimpleTask.runInBackground {
            val vpiPeriodArrayTableId = VipPeriodUtils.getVpiPeriodArrayTableId()

            val dataArray = mutableListOf<String>()


            // Cells are appended ratio by ratio in the order sharpeRatio, claimRatio, jasonAlpha,
            // treynorRatio, informationRatio. Within each ratio, every period id adds a strategy
            // value and then a base value. With three period ids, the list ends with 5 × 3 × 2 =
            // 30 strings.
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.sharpeRatio)
                dataArray.add(ratio.strategyValue.tail())
                dataArray.add(ratio.baseValue.tail())
            }
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.claimRatio)
                dataArray.add(ratio.strategyValue.tail())
                dataArray.add(ratio.baseValue.tail())
            }
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.jasonAlpha)
                dataArray.add(ratio.strategyValue.tail())
                dataArray.add(ratio.baseValue.tail())
            }
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.treynorRatio)
                dataArray.add(ratio.strategyValue.tail())
                dataArray.add(ratio.baseValue.tail())
            }

            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.informationRatio)
                dataArray.add(ratio.strategyValue.tail())
                dataArray.add(ratio.baseValue.tail())
            }
            // The list is built locally and assigned whole, so convert never reads a partly filled
            // dataList.
            dataList = dataArray
            fill = true

            // The adapter is notified on the main thread, using the holder's position at that
            // moment. The rebind passes the filled list to setData, and doAsync returns early
            // because fill is now true.
            SimpleTask.post2MainUIThread {
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    /**
     * Inflates the table layout once per view holder. convert binds onto this existing view
     * instead of inflating again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseBinding =
            VipActvityReportExplainRiskBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(baseBinding.root)
    }


}
