/*
 * A tab strip of indicator periods sits above a dashboard that shows a direction and
 * sell/neutral/buy counts. A StateLayout around the dashboard switches between its loading,
 * content, empty and error states. Tabs are built in init in the order of
 * IndicatorPeriod.getAllPeriod(), so tab index i always maps to periods[i]. Selecting a new tab
 * restyles it and reports its period to the listener. The dashboard starts on the loading view
 * until setData, showEmpty or showError is called.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewIndicatorPatternBinding
import com.evretra.bls.market.detail.indicator.Direction
import com.evretra.bls.market.detail.indicator.bean.IndicatorPeriod
import com.evretra.bls.market.detail.indicator.bean.SummarizeBean
import com.evretra.bls.uilib.widget.SuperTextView
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLResUtils

class IndicatorPatternView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = MarketViewIndicatorPatternBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Stays null until setOnPeriodSelectedListener is called; selections made before then are not
     * reported.
     */
    private var listener: ((Int) -> Unit)? = null
    private val periods = IndicatorPeriod.getAllPeriod()
    private var stateLayout: StateLayout? = null

    init {
        periods.map { IndicatorPeriod.getAbName(it) }.forEach {
            binding.indicator.addTab(
                binding.indicator.newTab().apply {
                    // The cast requires the root of R.layout.tab to be a SuperTextView.
                    val customView = View.inflate(context, R.layout.tab, null) as SuperTextView
                    customView.text = it
                    setCustomView(customView)
                }
            )
        }

        // Selected and reselected tabs get a font_1 stroke and bold text; unselected tabs go back
        // to grey_3 and normal weight.
        binding.indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? SuperTextView
                tabView?.apply {
                    setStrokeColor(BLResUtils.getColor(R.color.font_1))
                    setBold(true)
                }
                // Only a change of tab notifies the listener. The listener receives the period
                // value, not the tab index.
                listener?.invoke(periods[binding.indicator.selectedTabPosition])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? SuperTextView
                tabView?.apply {
                    setStrokeColor(BLResUtils.getColor(R.color.grey_3))
                    setBold(false)
                }
            }

            // Reselecting only restyles the tab. Calling setPeriod with the already-selected
            // period therefore reports nothing to the listener.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val tabView = tab.customView as? SuperTextView
                tabView?.apply {
                    setStrokeColor(BLResUtils.getColor(R.color.font_1))
                    setBold(true)
                }
            }

        })

        stateLayout = StateLayout.Builder(binding.dashboard).create()
        stateLayout?.showLoadingData()
    }

    fun setPeriod(period: Int) {
        // A period missing from the list gives indexOf -1, which is coerced to 0, so the first tab
        // is selected instead.
        val idx = periods.indexOf(period).coerceAtLeast(0)
        binding.indicator.selectTab(binding.indicator.getTabAt(idx), true)
    }

    fun setMoreClickListener(listener: OnClickListener) {
        binding.ivNext.setOnClickListener(listener)
    }

    fun setOnPeriodSelectedListener(listener: ((Int) -> Unit)) {
        this.listener = listener
    }

    /**
     * summarize.direction is used as an index into Direction.entries, so it must be a valid
     * ordinal of Direction.
     */
    fun setData(summarize: SummarizeBean) {
        stateLayout?.showContent()
        binding.dashboard.setDashboardStatus(Direction.entries[summarize.direction])
        // Counts are passed in sell, neutral, buy order.
        binding.dashboard.setCount(summarize.sell, summarize.neutral, summarize.buy)
    }

    fun showEmpty() {
        stateLayout?.showEmptyData()
    }

    /**
     * The flag is passed straight to the state layout's no-network view.
     */
    fun showError(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
    }
}
