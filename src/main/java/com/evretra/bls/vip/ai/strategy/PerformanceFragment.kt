/*
 * Shows a trading strategy's performance summary. bindView stores the view binding, and setDetails
 * then fills the summary text fields from a StrategyDetailBean. setDetails also installs a new
 * PerformanceRvAdapter for the bean's per-period list. The binding is lateinit, so setDetails must
 * run after bindView. An event subscription on the main thread redraws the list when the market
 * color-change message arrives, because row colors are read at bind time.
 */
package com.evretra.bls.vip.ai.strategy

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentSignalPreformanceBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 数据表现
 */
class PerformanceFragment : StatisticsBaseLazyFragment() {
    private lateinit var binding: VipFragmentSignalPreformanceBinding

    /**
     * This stays null until setDetails runs, and the event handler skips the redraw while it is
     * null.
     */
    private var adapter: PerformanceRvAdapter? = null

    override fun getLayoutId(): Int = R.layout.vip_fragment_signal_preformance

    override fun bindView(o: Any, rootView: View) {
        binding = VipFragmentSignalPreformanceBinding.bind(rootView)
        if (LanguageUtil.isEn()) {
            binding.tbSignalCountTitle.setText(R.string.signal_counts)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDetails(bean: StrategyDetailBean) {
        // A null count shows "- -". A blank count is shown as is, unlike the win rate below.
        binding.tvSignalCount.text = bean.signalCount ?: "- -"
        // For example, a win rate of "56.3" is shown as "56.3%".
        binding.tvWinRate.text = if (bean.winRate.isNullOrBlank()) "- -" else "${bean.winRate}%"
        binding.tvProfit.text =
            if (bean.profitLossRatio.isNullOrBlank()) "- -" else "${bean.profitLossRatio}"
        // Each call builds a fresh adapter, which replaces the previous list.
        adapter = PerformanceRvAdapter(bean.performanceList)
        binding.performanceRv.adapter = adapter

        bean.avgPositionTime?.let {
            binding.tvAvgTime.text = TimeUtils.avgPositionTime(it)
        } ?: kotlin.run { binding.tvAvgTime.text = "- -" }

        if (LanguageUtil.isEn()) {
            // The elvis is evaluated before the comparison. A count of "3" gives 3 > 1, so the
            // label is switched. A null count gives 0, so the label is left unchanged.
            if (bean.signalCount?.toInt() ?: 0 > 1) {
                binding.signalCount.text = getString(R.string.signal_counts)
            }
        }
    }

    override fun attachPresenter(): IBasePresenter? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(message: String) {
        // Only an exact match with this message triggers the redraw. Any other string is ignored.
        if (TextUtils.equals(message, "MARKET_K_COLOR_CHANGE")) {
            adapter?.notifyDataSetChanged()
        }
    }
}
