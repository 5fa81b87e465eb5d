/*
 * Loads the metal fundamentals for one symbol and fills the page's charts and tables with them.
 * The symbol comes from the "action_data" argument. It goes to MetalPresenter, and the parsed
 * MetalFunBean comes back through showMetalFundamentals, or a failure comes back through
 * showError. bindView must run before the lazy chart panels or showMetalFundamentals are used,
 * because both read binding. stateLayout wraps the scroll view: it shows the content on success
 * and a no-network state on failure, whose retry sends the same request again.
 */
package com.evretra.bls.market.detail.main.tab.metal

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentMetalFundamentalsBinding
import com.evretra.bls.market.detail.main.v2.bean.MetalFunBean
import com.evretra.bls.market.detail.main.v2.bean.ProductionTable
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.chart.CombinedChartPanel
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.singleOnClick
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import java.io.Serializable

@SimpleRouterClassRegister(key = "MARKET_DETAIL_METAL_FUNDAMENTALS_FRAGMENT", type = 1)
class MetalFundamentalsFragment : StatisticsBaseLazyFragment(), MetalMVP.IView {
    private val presenter = MetalPresenter(this)
    private lateinit var binding: MarketFragmentMetalFundamentalsBinding

    /**
     * Both panels are built on first access without synchronization, and that access must come
     * after bindView has set binding.
     */
    private val activeChartPanel by lazy(LazyThreadSafetyMode.NONE) {
        CombinedChartPanel(binding.metalActivationChart, requireContext())
    }

    private val multiLineChartPanel by lazy(LazyThreadSafetyMode.NONE) {
        MetalMultiLineChartPanel(binding.multiLineChart, requireContext())
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_metal_fundamentals
    }

    override fun onLazyLoad() {
        // A missing argument still sends a request, with an empty symbol.
        presenter.getMetalFundamentals(arguments?.getString("action_data") ?: "")
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentMetalFundamentalsBinding.bind(rootView)
        // Retry repeats the exact request from onLazyLoad, so a failed page can reload without
        // recreating the fragment.
        stateLayout = StateLayout.Builder(binding.nsv).setOnRetryClick {
            presenter.getMetalFundamentals(arguments?.getString("action_data") ?: "")
        }.create()
    }

    /**
     * Null until bindView runs, so the ?. calls below do nothing before then.
     */
    private var stateLayout: StateLayout? = null

    override fun showMetalFundamentals(data: MetalFunBean) {
        stateLayout?.showContent()
        // 交易活跃图和底部图例数据
        activeChartPanel.setData(if (data.tradingActivityModels.size <= 12) data.tradingActivityModels else data.tradingActivityModels.takeLast(12))
        if (data.tradingActivityModels.isNotEmpty()) {
            // Legend labels come only from the first model's activity names.
            binding.chartBottomView.setChartBottomView(data.tradingActivityModels.first().activities.map { it.name }.toTypedArray(), 3)
        }
        // 期权隐含预算表格数据
        binding.budgetTable.setTabTitle(
            BLResUtils.getString(R.string.vip_table_options_period),
            mutableListOf(
                BLResUtils.getString(R.string.vip_table_price),
                BLResUtils.getString(R.string.vip_table_options),
                BLResUtils.getString(R.string.vip_table_volatility)
            )
        )
        // The smart cast lets data.option be used without ?. inside this branch.
        if (data.option?.optionModels != null) {
            binding.budgetTable.setData(data.option.optionModels)

            var layoutParams: LinearLayout.LayoutParams = binding.budgetTable.getLayoutParams() as LinearLayout.LayoutParams
            // Five or fewer option rows wrap their content; six or more fix the table at 280dp, so
            // the table does not grow without limit.
            if (data.option.optionModels.size <= 5){
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }else{
                layoutParams.height = ScreenUtil.dp2px(280.0F)
            }
        } else {
            binding.budgetTable.visibility = View.GONE
        }
        // 央行购证表格数据
        val bankPurchaseModels = data.bankPurchase?.bankPurchaseModels
        if (!bankPurchaseModels.isNullOrEmpty()) {
            // Column titles are the countries of the first row only, after a leading time column.
            binding.purchaseTable.setTabTitle("时间", bankPurchaseModels[0].bankPurchases.map { it.country })
            binding.purchaseTable.setData(data.bankPurchase.bankPurchaseModels)
        }
        // Called even when bankPurchase is null or empty, unlike the table above.
        multiLineChartPanel.setData(data.bankPurchase)
        // 供求关系和全球产能
        if (data.supplyDemand != null) {
            binding.supplyDemandTable.setData(data.supplyDemand)
        }
        if (data.globalProduction != null) {
            // The first title heads the label column and the rest head the value columns; an empty
            // title list gives "- -" and no value columns.
            binding.productionTable.setTabTitle(getLeftHeaderTitle(data.globalProduction.title), getHeaderTitle(data.globalProduction.title))
            // Each raw row splits into a label and values: ["A","10","20"] becomes label "A" with
            // ["10","20"], and an empty row becomes "- -" with no values.
            binding.productionTable.setData(data.globalProduction.data.map {
                ProductionTable(
                    if (it.isEmpty()) "- -" else it[0], it.drop(1)
                )
            })
        }
        // Cast once and captured by all three handlers, so each detail page gets the same datasets
        // and differs only in the leading index 0, 1 or 2.
        val tradingActivityModels = data.tradingActivityModels as Serializable
        binding.ivMoreActivation.singleOnClick {
            PageJumpUtil.startMetalBasicDetailActivity(
                0,
                tradingActivityModels,
                data.supplyDemand as Serializable?,
                data.globalProduction as Serializable?
            )
        }
        binding.ivMoreDemand.singleOnClick {
            PageJumpUtil.startMetalBasicDetailActivity(
                1,
                tradingActivityModels,
                data.supplyDemand as Serializable?,
                data.globalProduction as Serializable?
            )
        }
        binding.ivMoreOutput.singleOnClick {
            PageJumpUtil.startMetalBasicDetailActivity(
                2,
                tradingActivityModels,
                data.supplyDemand as Serializable?,
                data.globalProduction as Serializable?
            )
        }
    }

    private fun getLeftHeaderTitle(titles: List<String>): String {
        if (titles.isEmpty()) {
            return "- -"
        }
        return titles[0]
    }

    private fun getHeaderTitle(titles: List<String>): List<String> {
        if (titles.isEmpty()) {
            return arrayListOf()
        }
        return titles.drop(1)
    }

    override fun showError(isServerError: Boolean) {
        // The flag from the model or presenter decides which variant of the no-network state is
        // shown.
        stateLayout?.showNoNetwork(isServerError)
    }
}
