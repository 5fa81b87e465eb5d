/*
 * A tab strip above a ViewPager2 that shows one HotStockListFragment per stock type, plus an arrow
 * button that opens the detail list for the current tab. bindData rebuilds everything on each
 * call. It falls back to three built-in types when given none, installs a new navigator and page
 * callback, and recreates the fragments. It also restores the previously selected type, and that
 * type's child code, when the type is still in the list. The field code holds the selected type's
 * code and is passed to the detail screen.
 */
package com.evretra.bls.market.marketmain.stock.hot_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewHotStockListBinding
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.market.marketmain.stock.listdetail.StockListDetailActivity
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.utils.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class HotStockListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewHotStockListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The first two default types share this one list instance. Codes can repeat: the two entries
     * with code "3" differ only in their last argument.
     */
    private val child: MutableList<StockTypeChildBean> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(
            StockTypeChildBean("3", context.getString(R.string.home_stock_lead_up), 1),
            StockTypeChildBean("3", context.getString(R.string.home_stock_lead_down), 0),
            StockTypeChildBean("53", context.getString(R.string.home_stock_dist_front), 1),
            StockTypeChildBean("63", context.getString(R.string.home_stock_dist_back), 1),
            StockTypeChildBean("4", context.getString(R.string.market_volum_value), 1),
            StockTypeChildBean("9", context.getString(R.string.market_market_value), 1),
            StockTypeChildBean("18", context.getString(R.string.home_stock_short_interest), 1),
        )
    }

    /**
     * Used only when bindData receives an empty list; the third type has no children.
     */
    private val default: MutableList<StockTypeBean> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf(
            StockTypeBean("1", context.getString(R.string.home_stock_large_cap), child),
            StockTypeBean("2", context.getString(R.string.home_stock_popular), child),
            StockTypeBean(
                "5",
                context.getString(R.string.home_stock_high_dividend),
                mutableListOf()
            ),
        )
    }

    private val fragments = mutableListOf<Fragment>()
    /**
     * Code of the selected StockTypeBean. It is kept between bindData calls so that a rebind can
     * restore the selection.
     */
    private var code = ""
    /**
     * Kept so that the previous callback can be unregistered on the next bind.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun bindData(fragment: Fragment, marketId: String,  dataList: List<StockTypeBean>) {
        var data = dataList
        if (dataList.isEmpty()) {
            data = default
        }
        // Reads the old current fragment's child code before the fragments are cleared further
        // down; on the first call the list is empty and the result is blank. This local shadows
        // the field code.
        val code = if (fragments.isNotEmpty()) {
            val index = binding.viewpager2.currentItem
            fragments[index].let { it as HotStockListFragment }.stockTypeChild?.code ?: ""
        } else {
            ""
        }

        val list = data.map { IndicatorTypeBean(it.name) }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setSkimOver(true)
        // Since swiping is turned off below, tab clicks are what move the pager. A click jumps
        // without animation, syncs the indicator at offset 0 and records the new type code.
        commonNavigator.adapter = object: CollectNavigationAdapter(list, { index ->
            binding.viewpager2.setCurrentItem(index, false)
            binding.indicator.onPageSelected(index)
            binding.indicator.onPageScrolled(index, 0f, 0)

            this.code = data[index].code
        }) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index) as BlsNavigationTitleView
                // Titles get 6dp of extra width when isRu(), 4dp when isIn() or isEs(), and none
                // otherwise; every title also gets 16dp of right padding.
                when {
                    LanguageUtil.isRu() -> {
                        titleView.setAdditionalWidth(ScreenUtil.dp2px(6f))
                    }
                    LanguageUtil.isIn() || LanguageUtil.isEs() -> {
                        titleView.setAdditionalWidth(ScreenUtil.dp2px(4f))
                    }
                }
                titleView.setPadding(0, titleView.paddingTop, ScreenUtil.dp2px(16f), titleView.paddingBottom)
                return titleView
            }
        }
        binding.indicator.navigator = commonNavigator
        // Without this, each rebind would add one more callback, and the indicator would get every
        // page event several times.
        pageChangeCallback?.let { binding.viewpager2.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        }.also { binding.viewpager2.registerOnPageChangeCallback(it) }

        fragments.clear()
        // this.code still holds the old selection here. For example, if type "2" was selected with
        // child "53", type "2" is recreated with "53" and every other type gets a blank code.
        data.forEach {
            fragments.add(
                HotStockListFragment.newInstance(it, marketId, if (it.code == this.code) code else "")
            )
        }
        binding.viewpager2.adapter = Viewpager2Adapter(fragment, fragments)
        binding.viewpager2.isUserInputEnabled = false
        // Set to the page count so that every page is kept alive offscreen.
        binding.viewpager2.offscreenPageLimit = fragments.size
        // The pager always has a page here, because empty input was replaced by the defaults.
        binding.ivNext.setOnClickListener {
            val index = binding.viewpager2.currentItem
            val frag = fragments[index].let { it as HotStockListFragment }
            val stockTypeChild = frag.stockTypeChild
            StockListDetailActivity.newInstance(context, marketId, this.code, stockTypeChild)
        }

        // Example with types 1, 2 and 5: a saved code "2" gives index 1, so the tab and page move
        // there; a saved code "9" gives -1.
        if (this.code.isNotBlank()) {
            var targetIndex = data.indexOfFirst { it.code == this.code }
            // The first tab (0) is already shown. A missing code (-1) falls back to the first tab.
            if (targetIndex > 0) {
                binding.indicator.onPageSelected(targetIndex)
                binding.viewpager2.setCurrentItem(targetIndex, false)
            } else if (targetIndex < 0) {
                this.code = data[0].code
            }
        } else {
            // 强制选中第一个
            this.code = data[0].code
        }


    }
}
