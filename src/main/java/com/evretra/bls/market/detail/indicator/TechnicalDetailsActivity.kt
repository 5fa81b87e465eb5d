/*
 * Shows a screen of technical-analysis tabs for one instrument: a tab strip above a ViewPager2 of
 * fragments that the user cannot swipe. bindView binds the layout and the action bar, then posts
 * initView to the main thread. initView reads the symbol and stockId extras and adds a fourth tab
 * and fragment when the instrument's mainType is "101". It then wires the tab strip and the pager
 * to each other in both directions and opens the page named by the "currentItem" extra. Tab titles
 * and fragments must stay the same length and order, because a tab index is used directly as the
 * pager position.
 */
package com.evretra.bls.market.detail.indicator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityTechnicalDetailBinding
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "TECHNICAL_DETAILS_ACTIVITY", type = 0)
class TechnicalDetailsActivity : BaseActivity() {

    /**
     * Assigned in bindView; initView runs later and relies on it, so reading it earlier throws.
     */
    lateinit var binding: MarketActivityTechnicalDetailBinding

    /**
     * Holds the three fixed titles in the same order as the fragments built in initView. It is
     * mutable so that initView can append one more title.
     */
    private val tabList= mutableListOf(
        BLResUtils.getString(R.string.forex_signal_technical_analysis),
        BLResUtils.getString(R.string.forex_signal_candle_form),
        BLResUtils.getString(R.string.forex_signal_chart_form),
    )


    override fun getLayoutId(): Int {
        return R.layout.market_activity_technical_detail
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
    override fun bindView(context: Any?, rootView: View) {
        binding = MarketActivityTechnicalDetailBinding.bind(rootView)
        val actionbar = findViewById<FrameLayout>(R.id.fl_actionbar)
        ActionBar.Builder(this, actionbar)
            .setTitle(getString(R.string.vip_forex_tech))
            .create()

        // Runs 10 ms later on the main thread. By then binding is already assigned, so initView
        // can use it.
        SimpleTask.postDelayed2MainUIThread( {
            initView()
        }, 10)
    }

    private fun initView() {
        val symbol = intent.getStringExtra("symbol")
        val stockId = intent.getStringExtra("stockId")

        // A null entity leaves three tabs; for example, mainType "101" gives four, indexed 0 to 3.
        val stockIdEntity = MarketHelper.getInstance().getDataBean(stockId)
        if (stockIdEntity!=null) {
            if (stockIdEntity.mainType == "101") {
                tabList.add(getString(R.string.vip_forex_volatility ))
            }
        }

        // Built after any append, so the navigator's tab count matches the fragment count.
        var dataList = tabList.map {
            IndicatorTypeBean(it)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        // A tab click jumps the pager without animation and snaps the indicator to that tab with
        // zero offset.
        commonNavigator.adapter = object : TextTabNavigationAdapter(dataList, onPageSelected = {
            binding.viewpager2.setCurrentItem(it, false)
            binding.indicator.onPageScrolled(it, 0F, 0)
        }) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Only the first tab gets a 20 dp start padding; its end padding is kept as it
                // was.
                if (index == 0) {
                    val titleView =super.getTitleView(context, index) as TextTabTitleView
                    titleView.setPaddingRelative(dp(20), 0, titleView.paddingEnd, 0)
                    return titleView
                }
                return super.getTitleView(context, index)
            }
        }
        binding.indicator.navigator = commonNavigator
        //技巧分析
        val formLayoutFragment = Helper.getTechnicalFormMainFragment(symbol,stockId)

        //K线形态
        val candleFragment = Helper.getMarketFormFragment(symbol,stockId,IndicatorTypeEnum.CANDLE.value)
        //图表形态
        val chartSignalFragment = Helper.getMarketFormFragment(symbol,stockId,IndicatorTypeEnum.CHART_SIGNAL.value)
        //波动率tab页
        val fragmentList= mutableListOf(formLayoutFragment,candleFragment,chartSignalFragment)
        // This check must mirror the one used for the titles, or tabs and pages would no longer
        // line up.
        if (stockIdEntity!=null) {
            if (stockIdEntity.mainType == "101") {
                val forexVolatilityDetailFragment = Helper.getForexVolatilityDetailFragment(symbol)
                fragmentList.add(forexVolatilityDetailFragment)
            }
        }



        // Feeds pager events into the indicator so it follows page changes made in code, since
        // swiping is disabled.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        binding.viewpager2.adapter = Viewpager2Adapter(this, fragmentList)
        binding.viewpager2.isUserInputEnabled=false
        // The limit equals the page count, so every page stays alive once it has been created.
        binding.viewpager2.offscreenPageLimit=fragmentList.size
        // Defaults to 0, the first tab; a value of 3 selects the page that exists only in the
        // "101" case.
        val currentItem = intent.getIntExtra("currentItem", 0)
        binding.viewpager2.setCurrentItem(currentItem,false)
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
