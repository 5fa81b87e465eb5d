/*
 * Shows a pie chart of trading distribution by variety, with a tappable legend and a bottom sheet
 * that switches between two distribution types. Tapping the variety label or its arrow opens the
 * sheet. The chosen type is stored in distributionType, and onLoadListener is called so the owner
 * can load data for it and pass it back through setData. Tapping a pie slice fills a marker from
 * the slice's CountDistribution or PositionDistribution. A main-thread handler then hides the
 * marker after a delay.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatViewAccountDistributionTradingBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.CountDistribution
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.PositionDistribution
import com.evretra.bls.uilib.chart.ColorTextItem
import com.evretra.bls.uilib.ktx.expandTouchAreaAndClickListener
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.NiuFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.XPieData
import com.evretra.bls.uilib.widget.bottomsheetdialog.NButtonsBottomSheetDialog

/**仓位分布和下单数分布View*/
class DistributionTradingView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attr, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ChatViewAccountDistributionTradingBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The JVM getter is renamed because the explicit getDistributionType() below would otherwise
     * clash with the generated getter of the same JVM name.
     */
    @get:JvmName("distributionTypeOf")
    var distributionType = 0
        private set

    init {
        binding.ivVarietyTypeSelect.expandTouchAreaAndClickListener { showVarietyBottomSheet() }
        binding.tvVarietyTypeName.expandTouchAreaAndClickListener { showVarietyBottomSheet() }

        // This listener runs only on a click, after construction has finished, so the handler
        // declared further down is already set when it is used.
        binding.pvVariety.onClickListener = {
            binding.llMarker.visibility = View.VISIBLE
            handler.removeCallbacksAndMessages(null)
            if (it.data is CountDistribution) {
                (it.data as CountDistribution).apply {
                    // Both slice types show the same date range: each time string is turned into a
                    // timestamp and formatted as year-month-day, joined by "~".
                    binding.tvTime.text = "${
                        BLDateFormat.formatTime(
                            BLDateFormat.toTimestamp(startTime), BLDateFormat.formatYMD
                        )
                    }~${
                        BLDateFormat.formatTime(
                            BLDateFormat.toTimestamp(endTime), BLDateFormat.formatYMD
                        )
                    }"
                    // For a count slice the value is the raw ticket count followed by the order
                    // unit string.
                    binding.tvValue.text = "$varietyTicketCnt${getString(R.string.vip_strategy_order)}"
                    binding.tvName.text = "$variety:"
                }
            } else if (it.data is PositionDistribution) {
                (it.data as PositionDistribution).apply {
                    binding.tvTime.text = "${
                        BLDateFormat.formatTime(
                            BLDateFormat.toTimestamp(startTime), BLDateFormat.formatYMD
                        )
                    }~${
                        BLDateFormat.formatTime(
                            BLDateFormat.toTimestamp(endTime), BLDateFormat.formatYMD
                        )
                    }"
                    // For a position slice the value is the lots amount passed through
                    // NiuFormat.formatBigData, followed by the lots unit string.
                    binding.tvValue.text = NiuFormat.formatBigData(lots) + getString(R.string.vip_strategy_handing)
                    binding.tvName.text = "$variety:"
                }
            }

            binding.llMarker.setShadowDrawable(
                getColor(com.evretra.bls.uilib.R.color.white),
                shapeRadius = dp(2),
                shadowColor = getColor(com.evretra.bls.uilib.R.color.gray_mc_T0_16),
                shadowRadius = dp(6),
                offsetX = dp(1.5),
                offsetY = dp(2.5)
            )
            // Hide the marker again after a short delay
            handler.postDelayed({ binding.llMarker.visibility = View.GONE }, 5_000)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Index 0 maps to type 0 and index 1 to type 1. Any other index leaves the type unchanged. The
     * listener fires after every choice, even when the same type is picked again.
     */
    private fun showVarietyBottomSheet() {
        val dataList = listOf(
            getString(R.string.fx_niu_my_data_statistical_warehouse_number),
            getString(R.string.fx_niu_my_data_statistical_number),
        )
        NButtonsBottomSheetDialog(context, dataList) {
            when (it) {
                0 -> {
                    distributionType = 0
                    binding.tvVarietyTypeName.text = getString(R.string.fx_niu_my_data_statistical_warehouse_number)
                }

                1 -> {
                    distributionType = 1
                    binding.tvVarietyTypeName.text = getString(R.string.fx_niu_my_data_statistical_number)
                }
            }
            onLoadListener?.invoke(distributionType)
        }.show()
    }

    var onLoadListener: ((type: Int) -> Unit)? = null

    fun getDistributionType() = distributionType
    /**
     * Only entries with a positive value reach the pie; if none are positive, the empty state is
     * shown instead. The legend is built from the full input, so values 5, 0, 3 give a pie with
     * two slices but a legend with three entries.
     */
    fun setData(dataList: List<XPieData>) {
        val list = dataList.filter { it.value > 0 }.toMutableList()
        if (list.isEmpty()) {
            showEmpty()
            return
        }

        // Legend text is the variety of the attached model, or empty when the data is neither
        // distribution type.
        val data = dataList.map {
            ColorTextItem(
                color = it.color,
                text = when (it.data) {
                    is PositionDistribution -> (it.data as PositionDistribution).variety
                    is CountDistribution -> (it.data as CountDistribution).variety
                    else -> ""
                }
            )
        }.toMutableList()
        binding.pvVariety.setData(list)
        binding.viewChartLegend.setVisibility(View.VISIBLE)
        binding.viewChartLegend.setData(data)
        binding.stateLayout.showContent()
    }

    /**
     * The legend lives outside the state layout, so it is hidden here separately from the empty
     * state.
     */
    fun showEmpty() {
        binding.stateLayout.showEmpty()
        binding.viewChartLegend.setVisibility(View.GONE)
    }


}
