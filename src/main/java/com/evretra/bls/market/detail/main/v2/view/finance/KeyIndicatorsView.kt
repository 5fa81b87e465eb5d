/*
 * Shows a key-indicator chart with three top tabs for the indicator group, a sub-tab row for the
 * indicator and a popup for the period. Every change stores the choice in periodType or
 * indicatorType and calls reloadListener with both values; the view never loads data itself. The
 * host answers through setData or showError, which switch the StateLayout around the chart area
 * between content, empty and no-network states.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewKeyIndicatorBinding
import com.evretra.bls.market.detail.main.v2.bean.IndicatorType
import com.evretra.bls.market.detail.main.v2.bean.KeyIndicatorsBean
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.market.PeriodType
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.max

class KeyIndicatorsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = MarketViewKeyIndicatorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called only from reload; with no listener set, selections change the tabs but nothing is
     * fetched.
     */
    var reloadListener: ((periodType: Int, indicatorType: Int) -> Unit)? = null

    private val chartPanel = ChartPanel(binding.chart)

    /**
     * Current period and indicator, changed by the popup and the tabs and sent on every reload.
     */
    private var periodType = 1

    private var indicatorType = 80

    /**
     * Nullable so the retry lambda can refer to the layout the builder returns, which is assigned
     * only after create.
     */
    private var stateLayout: StateLayout? = null


    init {
        stateLayout = StateLayout.Builder(binding.flChart)
                .setCustomizeDataLayout(R.layout.uilib_layout_state_empty_small)
                .setOnRetryClick {
                    // Loading stays visible until the host calls setData or showError.
                    stateLayout?.showLoadingData()
                    reload()
                }.create()

        // The first group starts selected; its sub tabs are set further down.
        tvSelected(binding.indicator, true)
        binding.tvChartTitle.text = binding.indicator.text

        binding.indicator.setOnClickListener {
            tvSelected(binding.indicator, true)
            tvSelected(binding.risk, false)
            tvSelected(binding.profitability, false)
            binding.tvChartTitle.text = binding.indicator.text
            // Rebuilds the sub tabs with the first entry selected (i == 0) and stores that same
            // first value, so the stored type matches the highlighted tab; an empty group list
            // would make [0] throw.
            binding.subTab.setData(IndicatorType.indicator().mapIndexed { i, v ->
                SubTabSelectView.SelectTab(IndicatorType.getName(v), i == 0, v)
            })
            indicatorType= IndicatorType.indicator()[0]
            reload()
        }

        // Same steps as the indicator tab, for the risk group.
        binding.risk.setOnClickListener {
            tvSelected(binding.indicator, false)
            tvSelected(binding.risk, true)
            tvSelected(binding.profitability, false)
            binding.tvChartTitle.text = binding.risk.text
            binding.subTab.setData(IndicatorType.risk().mapIndexed { i, v ->
                SubTabSelectView.SelectTab(IndicatorType.getName(v), i == 0, v)
            })
            indicatorType = IndicatorType.risk()[0]
            reload()
        }

        // Same steps again, for the profitability group.
        binding.profitability.setOnClickListener {
            tvSelected(binding.indicator, false)
            tvSelected(binding.risk, false)
            tvSelected(binding.profitability, true)
            binding.tvChartTitle.text = binding.profitability.text
            binding.subTab.setData(IndicatorType.profitability().mapIndexed { i, v ->
                SubTabSelectView.SelectTab(IndicatorType.getName(v), i == 0, v)
            })
            indicatorType = IndicatorType.profitability()[0]
            reload()
        }

        binding.tvFilter.text = PeriodType.getName(periodType)
        // The arrow icon forwards to the label so both open the same popup.
        binding.ivFilter.setOnClickListener {
            binding.tvFilter.performClick()
        }

        binding.tvFilter.setOnClickListener {
            // The popup shows names in this list's order, so the chosen index i maps back to its
            // type through list[i].
            val list = PeriodType.getAllType()
            CommonSpinnerPopup.Builder(binding.tvFilter)
                    .setItems(list.map { PeriodType.getName(it) })
                    .setSelected(binding.tvFilter.text.toString())
                    .showDivide()
                    .setWidth(max(ScreenUtil.dp2px(130f), binding.tvFilter.measuredWidth))
                    .widthAdaptive(binding.tvFilter.measuredWidth)
                    .setGravity(Gravity.START or Gravity.TOP)
                    .setYOff(ScreenUtil.dp2px(2f))
                    .setXOff(-ScreenUtil.dp2px(18f))
                    .setOnSelectedListener { i -> val text = this
                        binding.tvFilter.text = text
                        periodType = list[i]
                        reload()
                    }
                    .apply {
                        // In a small free-form window, anchor to the end and scale the offsets
                        if ((context as? BaseActivity)?.isShowFreeFormState() == true) {
                            if (FreeFormHelp.getFreeFormSize().isSmallWindow) {
                                setGravity(Gravity.END or Gravity.TOP)
                                setScale(FreeFormHelp.getFreeFormSize().scale)
                                setXOff(0)
                                setYOff((yOff * FreeFormHelp.getFreeFormSize().scale).toInt())
                            }
                        }
                    }.build().show()
        }

        binding.subTab.setData(IndicatorType.indicator().mapIndexed { i, v ->
            SubTabSelectView.SelectTab(IndicatorType.getName(v), i == 0, v)
        })
        // data holds the int indicator value passed as the third SelectTab argument.
        binding.subTab.onSelectedListener = {
            indicatorType = it.data as Int
            reload()
        }
    }

    /**
     * Selected state and bold text always change together.
     */
    private fun tvSelected(tv: GoogleTextView, isSelected: Boolean) {
        tv.isSelected = isSelected
        tv.isBold = isSelected
    }


    fun setData(bean: KeyIndicatorsBean) {
        // Empty dataInfos shows the empty layout, yet the chart still receives the bean.
        if (bean.dataInfos.isEmpty()) stateLayout?.showCustomizeData() else stateLayout?.showContent()
        // Reads indicatorType at call time, not the value sent with the request.
        chartPanel.setKeyIndicators(bean, indicatorType)
        // The legend label comes from the bean's levelThreeType rather than the stored
        // indicatorType.
        binding.legend.tvBar.text = IndicatorType.getName(bean.levelThreeType)
    }


    private fun reload() {
        reloadListener?.invoke(periodType, indicatorType)
    }

    /**
     * Server errors show the no-network state; any other error shows the same empty layout as no
     * data.
     */
    fun showError(isServerErr: Boolean) {
        if (isServerErr) {
            stateLayout?.showNoNetwork(true)
        } else stateLayout?.showCustomizeData()
    }
}
