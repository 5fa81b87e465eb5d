/*
 * Supplies the pages of a ViewPager2 for one instrument's detail screen. It builds every tab's
 * fragment up front into a map keyed by a computed item id, and serves them from that map when the
 * pager asks. Construction and changeStock both rebuild the map for the current tab list and
 * stock, and changeStock then refreshes the pager. One chart fragment is created once and reused
 * across rebuilds, and its tab gets a fixed id, so the pager keeps it while the other tabs get new
 * ids for each stock.
 */
package com.evretra.bls.market.detail.chart_h5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evretra.bls.market.detail.main.tab.oil.view.MarketOilBasicsFragment
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.helper.MarketF10Helper
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouter

class MarketPageAdapter(
    parent: FragmentActivity,
    var tabs: List<MarketF10RouteBean>, bean: MarketStockBaseBean,
    val fullScreen: Boolean
) : FragmentStateAdapter(parent) {

    /**
     * Read by genId, so it must be updated before createFragments runs on a stock change.
     */
    private var stockId = bean.stockId
    var h5ChartFragment: Fragment? = null
        private set
    /**
     * Keys are genId results as strings. createFragment, getItemId and containsItem all derive the
     * same key, so the map and the pager agree on which pages exist.
     */
    private val fragmentMap = mutableMapOf<String, Fragment>()

    /**
     * Fixed id returned by genId for the specially handled label ids, so that page's id stays the
     * same when the stock changes.
     */
    private var chartId = 1754L

    init {
        createFragments(bean)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only returns a prebuilt fragment, so the map must already hold an entry for this
        // position's label; createFragments adds one for each tab in the list.
        return fragmentMap[genId(tabs[position].labelId).toString()]!!
    }

    override fun getItemId(position: Int): Long {
        return genId(tabs[position].labelId)
    }

    /**
     * Lets the pager drop saved pages whose ids are no longer in the map, such as tabs of the
     * previous stock.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragmentMap.containsKey(itemId.toString())
    }

    /**
     * Order matters: stockId and tabs are set before the rebuild because genId and createFragments
     * read them, and the pager is notified only after the map is filled.
     */
    fun changeStock(tabs: List<MarketF10RouteBean>, bean: MarketStockBaseBean) {
        stockId = bean.stockId
        this.tabs = tabs
        createFragments(bean)
        notifyDataSetChanged()
    }

    private fun genId(labelId: String?): Long {
        // Example: label "72" with stock id "600000" gives "72600000".hashCode() widened to Long,
        // so the id changes with the stock. Labels "71" and "2" always give chartId.
        return if (labelId == "71" || labelId == "2") {
            chartId
        } else {
            "${labelId}${stockId}".hashCode().toLong()
        }
    }


    private fun createFragments(bean: MarketStockBaseBean) {
        // Chooses the factory: createF10Fragment when both checks pass, otherwise createFragment
        // keyed by the numeric tabId.
        val isFB = PageJumpUtil.isF10(bean.mainType) && bean.isPlatformFB()
        // Cleared so that tabs missing from the new list leave no entries, which containsItem then
        // reports as gone.
        fragmentMap.clear()
        if (isFB) {
            tabs.forEach { tab ->
                if (tab.tabId != "2") {
                    fragmentMap[genId(tab.labelId).toString()] = createF10Fragment(bean, tab)
                } else {
                    // Created only on the first build. Later rebuilds store the same instance
                    // under the chart id, so the chart page survives stock changes.
                    if (h5ChartFragment == null) {
                        h5ChartFragment = createF10Fragment(bean, tab)
                    }
                    fragmentMap[genId(tab.labelId).toString()] = h5ChartFragment!!
                }
            }
        } else {
            tabs.forEach { tab ->
                if (tab.tabId != "71") {
                    // tabId must parse as an Int here, or toInt throws.
                    fragmentMap[genId(tab.labelId).toString()] =
                        createFragment(bean, tab.tabId.toInt())
                } else {
                    if (h5ChartFragment == null) {
                        h5ChartFragment = createFragment(bean, tab.tabId.toInt())
                    }
                    fragmentMap[genId(tab.labelId).toString()] = h5ChartFragment!!
                }

            }
        }

    }

    private fun createFragment(bean: MarketStockBaseBean, tab: Int): Fragment {
        return when (tab) {
            71 -> Helper.getH5ChartFragment(bean, fullScreen)
            72 -> Helper.getInformationFragment(bean)
            73 -> Helper.getTechnicalFragment(bean)
            74 -> Helper.getFinanceFragment(bean)
            75 -> Helper.getCompayFragment(bean)
            // Both tab ids map to the same constituent page factory.
            76,
            78 -> Helper.getConstituentFragment(bean)
            77 -> Helper.getOverviewFragment(bean)
            79 -> Helper.getForexBasicFragment(bean)
            80 -> Helper.getMetalBasicFragment(bean)
            81 -> MarketOilBasicsFragment()
            82 -> Helper.getAnalysisFragment(bean)
            84 -> Helper.getIndexNewsFragment(bean)
            85 -> Helper.getBigDataFragment(bean)
            else -> SimpleRouter.getInstance().getFragment("")
        }
    }

    private fun createF10Fragment(bean: MarketStockBaseBean, route: MarketF10RouteBean): Fragment {
        return when {
            // Chosen by labelId, while createFragments decides by tabId whether the result is
            // cached as the chart fragment.
            route.labelId == "2" -> Helper.getH5ChartFragmentF10(bean, route, fullScreen)
            route.labelId == "4" -> Helper.getTechnicalFragment(bean)
            else -> MarketF10Helper.getFragment(bean.stockId ?: "", route)
        }
    }
}
