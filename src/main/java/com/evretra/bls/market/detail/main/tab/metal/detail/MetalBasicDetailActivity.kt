/*
 * Shows a three-tab detail page for a metal: trade activity, supply and demand, and global
 * production. Data arrives through intent extras read in initdata, and the selected tab index
 * comes from the same intent. bindView reads the extras first, then builds the tab titles; the
 * ViewPager2 with one fragment per tab is created 10 ms later on the main thread. Swiping is
 * disabled, so pages change only by tapping a title, and a page callback keeps the indicator in
 * step with the pager.
 */
package com.evretra.bls.market.detail.main.tab.metal.detail

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityTabPageDetailBinding
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.view.CircleTabTitleView
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chart.TradingActivityBean
import com.evretra.bls.uilib.entity.BasicBean
import com.evretra.bls.uilib.entity.BasicBean.GlobalProductionBean.AppGlobalProductionBean
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils

import java.io.Serializable

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Registered with the simple router under this key.
 */
@SimpleRouterClassRegister(key = "MARKET_METAL_BASIC_DETAIL_ACTIVITY", type = 0)
class MetalBasicDetailActivity : BaseActivity() {

    private lateinit var binding: MarketActivityTabPageDetailBinding

    /**
     * Tab to open first, taken from the action_type extra; 0, the trade tab, when absent.
     */
    private var currentItem = 0
    private var tabTradeInfo = listOf<TradingActivityBean.TradingActivityModelsBean>()
    /**
     * Empty beans act as defaults, so each fragment still receives a value when an extra is
     * missing or of another type.
     */
    private var supplyDemand = BasicBean.SupplyDemandsBean()
    private var appGlobalProduction = AppGlobalProductionBean()

    /**
     * Title order must match the order in which initViewPage2 adds fragments, since both use the
     * same index.
     */
    private val tabList = listOf(
        BLResUtils.getString(R.string.vip_metal_hold_metal),
        BLResUtils.getString(R.string.vip_metal_supply_demand_detail),
        BLResUtils.getString(R.string.vip_metal_global_production)
    )

    override fun getLayoutId(): Int {
        return R.layout.market_activity_tab_page_detail
    }

    override fun bindView(savedInstanceState: Any, contentView: View) {
        binding = MarketActivityTabPageDetailBinding.bind(contentView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(BLResUtils.getString(R.string.vip_forex_basics))
            .create()
        // Extras are read before the tabs and pager are built, because initViewPage2 passes these
        // fields to the fragments.
        initdata()

        initTabIndicator()
    }

    private fun initdata() {
        currentItem = intent.getIntExtra("action_type", 0)
        (intent.getSerializableExtra("action_tag") as? List<TradingActivityBean.TradingActivityModelsBean>)?.apply {
            tabTradeInfo = this
        }

        (intent.getSerializableExtra("action_flag") as? BasicBean.SupplyDemandsBean)?.let {
            supplyDemand = it
        }

        (intent.getSerializableExtra("action_data") as? AppGlobalProductionBean)?.let {
            appGlobalProduction = it
        }
    }

    private fun initTabIndicator() {
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = tabList[index]
                return CircleTabTitleView(context, title).apply {
                    setOnClickListener {
                        // Jumps without animation, then updates the indicator directly as well as
                        // through the page callback, so the title is marked at once with zero
                        // scroll offset.
                        binding.viewpager2.setCurrentItem(index, false)
                        binding.tabIndicator.onPageSelected(index)
                        binding.tabIndicator.onPageScrolled(index, 0f, 0)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returns null, so no indicator view is drawn below the titles.
                return null
            }
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = commonNavigatorAdapter
        binding.tabIndicator.navigator = commonNavigator
        // The pager is built after a 10 ms delay on the main thread, once the navigator has been
        // attached.
        SimpleTask.postDelayed2MainUIThread({
            initViewPage2()
        }, 10)

    }

    private fun initViewPage2() {
        val list = ArrayList<Fragment>()

        // Forwards every pager event to the tab indicator so the highlighted title follows the
        // page.
        val listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabIndicator.onPageScrollStateChanged(state)
            }
        }
        // Fragments are added in tab order: trade info, supply and demand, then global production.
        Helper.getMetalTradeFragment(
            tabTradeInfo as Serializable
        ).also {
            list.add(it)
        }

        Helper.getSupplyDemandFragment(
            supplyDemand
        ).also {
            list.add(it)
        }

        Helper.getGoldOutputFragment(
            appGlobalProduction
        ).also {
            list.add(it)
        }

        binding.viewpager2.apply {
            registerOnPageChangeCallback(listener)
            adapter = Viewpager2Adapter(this@MetalBasicDetailActivity, list)
            // Swiping between pages is off; only title taps change the page.
            isUserInputEnabled = false
            // Keeps all three pages alive so switching tabs does not recreate them.
            offscreenPageLimit = list.size
            // Opens the tab requested by the intent's action_type extra.
            setCurrentItem(this@MetalBasicDetailActivity.currentItem)
        }
    }

    /**
     * No presenter is used; all data comes from the intent.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
