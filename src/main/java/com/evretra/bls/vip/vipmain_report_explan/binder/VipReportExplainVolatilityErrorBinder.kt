/*
 * Shows one strategy's risk and volatility block: four key/value rows (beta, R-squared,
 * correlation coefficient, tracking error) and a table of annualised standard deviation and
 * skewness per period. convert always draws the views first from the current deviationDataList,
 * then calls doAsync. On the first call, doAsync flattens the period values on a background
 * thread, stores them, sets fill and asks the adapter to rebind the item. The first bind therefore
 * draws the table with an empty cell list, and the rebind draws it again with the computed cells.
 */
package com.evretra.bls.vip.vipmain_report_explan.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.tail4
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActvityReportExplainFluctuationBinding
import com.evretra.bls.vip.utils.VipPeriodUtils
import com.evretra.commonlib.task.SimpleTask
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLStringUtils

/**
 *<pre>
 * desc      : 风险波动指标表格.
 *</pre>
 */
class VipReportExplainVolatilityErrorBinder :
    BaseItemBinder<VipPloyDetailBean.VolatilityError, BaseViewHolder>() {

    /**
     * Flattened table cells: for each period, the deviation strategy then base value, followed by
     * the same pairs for bias. It stays empty until doAsync replaces it.
     */
    private var deviationDataList = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated without attaching to parent, so the RecyclerView can attach the item root
        // itself.
        return BaseViewHolder(VipActvityReportExplainFluctuationBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }

    override fun convert(holder: BaseViewHolder, data: VipPloyDetailBean.VolatilityError) {
        // bind only wraps the holder's existing view tree, so nothing is inflated again on rebind.
        val binding = VipActvityReportExplainFluctuationBinding.bind(holder.itemView)
        // Views are set before doAsync so that a rebind after the background work redraws them
        // with the filled list.
        initVolatilityView(binding,data)
        doAsync(holder,data)
    }

    private fun initVolatilityView(binding: VipActvityReportExplainFluctuationBinding,data : VipPloyDetailBean.VolatilityError){
        if (LanguageUtil.isIn()){   //印尼语下表格单行显示
            binding.tableRiskVolatility.setSingleLine(true)
        }
        // Clips 20dp of padding at the table's end whatever the language.
        binding.tableRiskVolatility.setClipPaddingEnd(20.dp())

        binding.kvBeta.setData(BLStringUtils.getString(R.string.vip_strategy_beta), data.beta,data.betaLevel)
        binding.kvRPf.setData(BLStringUtils.getString(R.string.vip_strategy_rvalue), data.rSquared,data.squaredLevel)
        // Correlation coefficient is passed without a level, unlike the other three rows.
        binding.kvCorrelationCoefficient.setData(BLStringUtils.getString(R.string.vip_strategy_risk_correlation_index), data.coefficient, null)
        binding.kvTrackingError.setData(BLStringUtils.getString(R.string.vip_strategy_tracking_error), data.trackingError,data.trackingErrorLevel)

        // One blank header cell heads the single row-title column.
        val firstTitleList = mutableListOf("")
        // The first of the pair gives period titles and the second their subtitles; the helper is
        // called once for each.
        val secondTitleList = VipPeriodUtils.getVipPeriodTitleAndSubTitle().first
        val thirdTitleList = VipPeriodUtils.getVipPeriodTitleAndSubTitle().second

        val titleList = mutableListOf<String>(
            BLStringUtils.getString(R.string.vip_strategy_standard_deviation_year),
            BLStringUtils.getString(R.string.vip_strategy_skewness))
        // The cells are read row by row, so the order of values in deviationDataList must match
        // titleList (standard deviation, then skewness).
        binding.tableRiskVolatility.setData(firstTitleList,listOf<String>(" "),titleList,secondTitleList,thirdTitleList,deviationDataList)
    }


    private fun doAsync(holder: BaseViewHolder, data: VipPloyDetailBean.VolatilityError) {
        // Once fill is set, later binds skip the background work and reuse deviationDataList.
        if (fill) {
            return
        }
        SimpleTask.runInBackground {
            val deviationValues: List<VipPloyDetailBean.BasicRatio>? =
                data.deviationValues
            val biasValues: List<VipPloyDetailBean.BasicRatio>? = data.biasValues
            val list = mutableListOf<String>()
            // With three period ids, this loop adds six values and the bias loop adds six more,
            // giving 12 cells: two rows of three strategy/base pairs.
            for (table in VipPeriodUtils.getVpiPeriodArrayTableId()) {
                val periodRatio = VipPeriodUtils.findBasicRatioByPeriod(
                        table, deviationValues.orEmpty())
                list.add(periodRatio.strategyValue.tail4())
                list.add(periodRatio.baseValue.tail4())
            }
            for (table in VipPeriodUtils.getVpiPeriodArrayTableId()) {
                val periodRatio = VipPeriodUtils.findBasicRatioByPeriod(
                        table, biasValues.orEmpty())
                list.add(periodRatio.strategyValue.tail4())
                list.add(periodRatio.baseValue.tail4())
            }
            // The list is assigned before fill is set and before the UI post, so the rebind reads
            // the completed values.
            deviationDataList = list
            fill = true
            SimpleTask.post2MainUIThread {
                // Rebinding runs convert again; fill is now true, so it only redraws from the
                // filled list.
                adapter.notifyItemChanged(
                    holder.adapterPosition)
            }
        }
    }

    /**
     * Set only in doAsync and never cleared, so the computation runs at most once per binder
     * instance.
     */
    private var fill = false

}
