/*
 * Shows an analyst's win-rate figures as a fixed list of period rows in a recycler view. The rows
 * come as WinRateData from the "action_tag" bundle entry, or later through update(). Both paths
 * build five zero-value placeholder rows and let the received entries take the place of the
 * leading ones. initView draws whatever initArguments left in winRateDataList, so the arguments
 * must be read before the view is set up.
 */
package com.evretra.bls.news.columndetails

import android.os.Bundle

import com.evretra.bls.news.R
import com.evretra.bls.news.columndetails.binder.AnalystDataBinder
import com.evretra.bls.news.databinding.AnalystFragmentDataBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * 分析师数据
 */
@SimpleRouterClassRegister(type = 1, key = "NEWS_COLUMN_ANALYST_DATA_LIST_ACTIVITY")
class AnalystDataFragment : BaseLazyBindingFragment<AnalystFragmentDataBinding>() {

    private val analystDataBinding = AnalystDataBinder()
    /**
     * Always holds exactly five rows once filled, because each received entry replaces one
     * placeholder.
     */
    private var winRateDataList: ArrayList<WinRateData> = ArrayList()


    override fun initView() {
        binding.rvAnalystData.addItemBinder(WinRateData::class.java, analystDataBinding)

        binding.rvAnalystData.canLoadMore = false
        binding.rvAnalystData.canRefresh = false


        // With no arguments read, the list is empty and the empty view shows instead of the rows.
        if(BLCollectionUtils.isNotEmpty(winRateDataList)){
            binding.rvAnalystData.setList(winRateDataList)
            binding.rvAnalystData.showContentView()

        }else{
            binding.rvAnalystData.clear()
            binding.rvAnalystData.showEmptyView()
        }


    }

    /**
     * The placeholder order is last week, month, season, half year, recent year; one placeholder
     * is dropped from the front for each received entry. For example, with two entries d1 and d2
     * the list becomes d1, d2, season, half year, recent year. The received list is expected to
     * hold at most five entries.
     */
    override fun initArguments(bundle: Bundle) {
        var dates : ArrayList<WinRateData> = bundle.getParcelableArrayList("action_tag")!!

        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_lastWeek), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_month), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_season), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_half_year), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_recent_year), 0.0))

        for (i in dates.indices){
            winRateDataList.removeFirst()
        }
        winRateDataList.addAll(0, dates)
    }

    /**
     * Runs the same rebuild as initArguments on a cleared list and then replaces the adapter's
     * items. The content or empty view state is left as it is.
     */
    fun update(dates: ArrayList<WinRateData>) {
        winRateDataList.clear()
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_lastWeek), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_month), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_season), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_half_year), 0.0))
        winRateDataList.add(WinRateData(0, BLStringUtils.getString(R.string.web_opinion_recent_year), 0.0))

        for (i in dates.indices){
            winRateDataList.removeFirst()
        }

        winRateDataList.addAll(0, dates)

        binding.rvAnalystData.clear()
        binding.rvAnalystData.setList(winRateDataList)

    }

    override fun onLazyLoad() {


    }

    override fun attachPresenter() = null

}
