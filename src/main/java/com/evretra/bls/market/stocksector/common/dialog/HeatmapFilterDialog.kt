/*
 * Bottom sheet with three single-choice option grids: change period, square-size basis and count.
 * Each grid starts at the position of the matching value in the incoming HeatmapFilterBean and is
 * mapped back through a fixed value list when Complete is tapped. The adapters hold only
 * positions, and changeValues, sortValues and sizeValues turn a position into the stored value, so
 * grid order and list order must stay the same. Reset calls reset on all three adapters. Complete
 * builds a new bean that keeps the original marketId and then dismisses. The constructor flags can
 * hide the second and third grids, but their selections are still sent.
 */
package com.evretra.bls.market.stocksector.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogHeatmapFilterBinding
import com.evretra.bls.uilib.module.market.entity.ChangeRateLimitType
import com.evretra.bls.uilib.module.market.entity.ChangeRateLimitUnit
import com.evretra.bls.uilib.module.market.entity.HeatMapSortType
import com.evretra.bls.uilib.module.market.entity.HeatmapFilterBean
import com.galvenia.common.utils.BLResUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 热力图筛选：涨跌幅周期，方块大小依据（市值/成交额，只在热力图页显示），显示个数（只在热力图页显示）。
 * 完成时把选中的组合回调出去，重置回到默认选项。
 */
class HeatmapFilterDialog(
    context: Context,
    private val filterBean: HeatmapFilterBean,
    private val showDataImpact: Boolean,
    private val showDataSize: Boolean,
    private val onComplete: (HeatmapFilterBean) -> Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    /**
     * Display order of the period grid. Its labels are made from this list by changeText, so grid
     * position i stands for changeValues[i].
     */
    private val changeValues = listOf(
        ChangeRateLimitType.TODAY,
        ChangeRateLimitType.FIVE_MINUTES,
        ChangeRateLimitType.FIVE_DAY,
        ChangeRateLimitType.TEN_DAY,
        ChangeRateLimitType.TWENTY_DAY,
        ChangeRateLimitType.SIXTY_DAY,
        ChangeRateLimitType.ONE_HUNDRED_TWENTY_DAY,
        ChangeRateLimitType.TWO_HUNDRED_FIFTY_DAY,
        ChangeRateLimitType.YEAR_TO_DATE
    )
    private val sortValues = listOf(HeatMapSortType.MARKET_VALUE, HeatMapSortType.TURNOVER)
    /**
     * Count choices. When the incoming bean's size is null, it is treated as 50 when the start
     * position is picked.
     */
    private val sizeValues = listOf(20, 50, 100)

    private lateinit var changeAdapter: HeatmapFilterOptionAdapter
    private lateinit var sortAdapter: HeatmapFilterOptionAdapter
    private lateinit var sizeAdapter: HeatmapFilterOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MarketDialogHeatmapFilterBinding.inflate(LayoutInflater.from(context), null, false)

        // indexOf returns -1 for a value that is not in the list, and maxOf turns that into
        // position 0, the first choice.
        changeAdapter = HeatmapFilterOptionAdapter(maxOf(0, changeValues.indexOf(filterBean.changeRateLimit)), 0)
        changeAdapter.submitData(changeValues.map { changeText(it) })
        binding.rvChange.layoutManager = GridLayoutManager(context, 3)
        binding.rvChange.adapter = changeAdapter

        sortAdapter = HeatmapFilterOptionAdapter(maxOf(0, sortValues.indexOf(filterBean.sortType)), 0)
        // The labels are listed in sortValues order (market value, then turnover), so positions 0
        // and 1 map straight back.
        sortAdapter.submitData(listOf(BLResUtils.getString(R.string.market_market_value), BLResUtils.getString(R.string.market_volum_value)))
        binding.rvDataImpact.layoutManager = GridLayoutManager(context, 3)
        binding.rvDataImpact.adapter = sortAdapter
        binding.gpDataImpact.visibility = if (showDataImpact) View.VISIBLE else View.GONE

        // Example: size null becomes 50, which is at index 1. A size such as 30 is not in the
        // list, so it gives -1, then 0, which selects 20.
        sizeAdapter = HeatmapFilterOptionAdapter(maxOf(0, sizeValues.indexOf(filterBean.size ?: 50)), 1)
        sizeAdapter.submitData(sizeValues.map { it.toString() })
        binding.rvDataSize.layoutManager = GridLayoutManager(context, 3)
        binding.rvDataSize.adapter = sizeAdapter
        binding.gpDataSize.visibility = if (showDataSize) View.VISIBLE else View.GONE

        binding.tvReset.setOnClickListener {
            changeAdapter.reset()
            sortAdapter.reset()
            sizeAdapter.reset()
        }
        binding.tvComplete.setOnClickListener {
            // Positions are mapped back to values here. Period position 1 is FIVE_MINUTES, which
            // gets unit MINUTE; every other period gets DAY.
            val change = changeValues[changeAdapter.curSelectPosition]
            val unit = if (change == ChangeRateLimitType.FIVE_MINUTES) ChangeRateLimitUnit.MINUTE else ChangeRateLimitUnit.DAY
            onComplete(
                HeatmapFilterBean(
                    filterBean.marketId,
                    change,
                    sortValues[sortAdapter.curSelectPosition],
                    unit,
                    sizeValues[sizeAdapter.curSelectPosition]
                )
            )
            dismiss()
        }
        setContentView(binding.root)
        // A full-screen window together with the expanded state makes the sheet open at full
        // height instead of stopping at its peek height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * onCreate runs on the first show, so the grids and listeners are built at that point, not in
     * the constructor.
     */
    fun showDialog() {
        show()
    }

    /**
     * TODAY, FIVE_MINUTES and YEAR_TO_DATE have their own strings. Any other period prints its own
     * Int value followed by the day-change text.
     */
    private fun changeText(change: Int): String = when (change) {
        ChangeRateLimitType.TODAY -> BLResUtils.getString(R.string.market_heatmap_day_change)
        ChangeRateLimitType.FIVE_MINUTES -> BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m5) + BLResUtils.getString(R.string.Change_rate)
        ChangeRateLimitType.YEAR_TO_DATE -> BLResUtils.getString(R.string.market_chg_now_year) + BLResUtils.getString(R.string.Change_rate)
        else -> "$change" + BLResUtils.getString(R.string.market_heatmap_day_change)
    }
}
