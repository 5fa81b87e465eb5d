/*
 * Draws the value-at-risk table, with rows for the 95, 97 and 99 confidence levels and period
 * headers from VipPeriodUtils, using the same two-pass scheme as the risk-adjusted binder. The
 * first bind shows the table with an empty dataList and starts doAsync. doAsync builds the
 * percentage strings in the background, stores them in dataList, sets fill and posts
 * notifyItemChanged for a rebind with the filled cells. The fill flag limits the computation to
 * once per binder instance. Clicks on the title view are registered for onChildClick.
 */
package com.evretra.bls.vip.vipmain_report_explan.binder

import android.view.LayoutInflater
import android.view.View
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

class VipReportExplainRiskVarBinder :
    BaseItemBinder<VipPloyDetailBean.RiskVar, BaseViewHolder>() {

    /**
     * Flat cell strings: for each confidence level in turn, per period id, strategy then base. It
     * is written by the background task and read by convert.
     */
    private var dataList: MutableList<String> = ArrayList()
    /**
     * Becomes true after the first computation and is never cleared, so data from later binds is
     * not recomputed.
     */
    private var fill = false


    init {
        // Registers tv_title so that clicks on it reach onChildClick.
        addChildClickViewIds(R.id.tv_title)
    }

    override fun convert(holder: BaseViewHolder, data: VipPloyDetailBean.RiskVar) {
        val baseBinding = VipActvityReportExplainRiskBinding.bind(holder.itemView)

        baseBinding.tableRisk.apply {
            setClipPaddingEnd(20.dp)
        }
        val list = mutableListOf("")
        val titleSecond = VipPeriodUtils.getVipPeriodTitleAndSubTitle().first
        val titleThird = VipPeriodUtils.getVipPeriodTitleAndSubTitle().second
        val titleFirst = mutableListOf(
            BLStringUtils.getString(R.string.vip_strategy_confidence95),
            BLStringUtils.getString(R.string.vip_strategy_confidence97),
            BLStringUtils.getString(R.string.vip_strategy_confidence99)
        )
        // Until the background pass finishes, dataList is empty and the table shows only its
        // labels.
        baseBinding.tableRisk.setData(list, listOf(" "), titleFirst, titleSecond, titleThird, dataList)
        doAsync(holder, data)
    }

    private fun doAsync(holder: BaseViewHolder, data: VipPloyDetailBean.RiskVar) {
        if (fill) return
        SimpleTask.runInBackground {
            val vpiPeriodArrayTableId = VipPeriodUtils.getVpiPeriodArrayTableId()

            val dataArray = mutableListOf<String>()

            // Rows follow the label order 95, 97, 99, each adding two cells per period id. Three
            // period ids give 3 × 3 × 2 = 18 strings.
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.confidence95)
                // Values are scaled to percent before formatting: 0.25 becomes 25.0, is passed to
                // tail(), and gets "%" appended. A null value is passed to tail() as null, and no
                // "%" is added.
                dataArray.add((ratio.strategyValue?.times(100)).tail() + if (ratio.strategyValue != null) "%" else "")
                dataArray.add((ratio.baseValue?.times(100)).tail() + if (ratio.baseValue != null) "%" else "")
            }
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.confidence97)
                dataArray.add((ratio.strategyValue?.times(100)).tail() + if (ratio.strategyValue != null) "%" else "")
                dataArray.add((ratio.baseValue?.times(100)).tail() + if (ratio.baseValue != null) "%" else "")
            }
            vpiPeriodArrayTableId.forEach {
                val ratio = VipPeriodUtils.findBasicRatioByPeriod(it, data.confidence99)
                dataArray.add((ratio.strategyValue?.times(100)).tail() + if (ratio.strategyValue != null) "%" else "")
                dataArray.add((ratio.baseValue?.times(100)).tail() + if (ratio.baseValue != null) "%" else "")
            }

            // The list is assigned only after it is complete, so a rebind never sees a half-built
            // list.
            dataList = dataArray
            fill = true

            // The notify runs on the main thread for the holder's current position. It triggers
            // convert again, which now draws the filled cells and skips doAsync because fill is
            // true.
            SimpleTask.post2MainUIThread {
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    /**
     * Inflates the shared table layout. convert binds to it rather than inflating.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseBinding =
            VipActvityReportExplainRiskBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(baseBinding.root)
    }

    /**
     * Receives clicks on the child views registered in init, matched by view id.
     */
    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: VipPloyDetailBean.RiskVar,
        position: Int
    ) {
        when (view.id) {
            R.id.tv_title1 -> {
            }
        }
    }
}
