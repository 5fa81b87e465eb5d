/*
 * Shows technical analysis for one symbol: seven fragments, one per period, in a ViewPager2 that
 * changes page through a tab indicator, plus a live price in the toolbar. The symbol and stockId
 * come from intent extras, and each fragment receives them through its arguments bundle. On resume
 * the screen posts a MarketZeroSubEvent with stockId and a "MARKET_" entry set to true, and on
 * pause it posts one with null and false. Each price event then redraws the toolbar line, colored
 * against the previous price.
 */
package com.evretra.bls.market.technicalForm

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityTechnicalFormBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 已弃用,详见 [TechnicalFormMainFragment]
 */
@Deprecated("see TechnicalFormMainFragment")
@SimpleRouterClassRegister(key = "MARKET_TECHNICAL_FORM_ACTIVITY", type = 0)
class TechnicalFormActivity : BaseActivity() {

    lateinit var binding: MarketActivityTechnicalFormBinding
    /**
     * The second title line of the custom action bar view; it shows the bare symbol at first, then
     * the symbol followed by a colored price once events arrive.
     */
    lateinit var toolbarMarketTicker: TextView
    lateinit var stockId: String
    lateinit var symbol: String
    /**
     * Price from the previous event. It starts at 0.0, so a first price at or above zero is always
     * drawn in the up color.
     */
    var lastValue = 0.0

    override fun getLayoutId(): Int {
        return R.layout.market_activity_technical_form
    }

    /**
     * The action bar and its center view must be built before initIndicatorAndPage, which writes
     * to toolbarMarketTicker and needs it to be assigned.
     */
    override fun bindView(savedInstanceState: Any?, rootView: View) {
        super.bindView(savedInstanceState, rootView)
        binding = MarketActivityTechnicalFormBinding.bind(rootView)
        val centerView = View.inflate(this, R.layout.market_include_detail_title, null)
        centerView.findViewById<TextView>(R.id.tv_title).text = BLResUtils.getString(R.string.forex_signal_technical_analysis)
        toolbarMarketTicker = centerView.findViewById(R.id.tv_title2)

        ActionBar.Builder(this, findViewById<FrameLayout>(R.id.fl_actionbar))
            .setCenterCustomView(centerView).showLine().create()

        initIndicatorAndPage()
    }

    private fun initIndicatorAndPage() {
        // 获取数据
        symbol = intent.getStringExtra("symbol")!!
        // The symbol above and the stockId below are asserted non-null, so opening the screen
        // without either extra throws before the pages are set up.
        toolbarMarketTicker.text = symbol
        stockId = intent.getStringExtra("stockId")!!

        val datas: MutableList<IIndicatorBean> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        // Fragment order must match the title order below: period 1 pairs with the m5 title and
        // period 7 with mn1, because the tab index and the page index are used as the same number.
        fragments.add(getFragment(1,symbol,stockId))
        fragments.add(getFragment(2,symbol,stockId))
        fragments.add(getFragment(3,symbol,stockId))
        fragments.add(getFragment(4,symbol,stockId))
        fragments.add(getFragment(5,symbol,stockId))
        fragments.add(getFragment(6,symbol,stockId))
        fragments.add(getFragment(7,symbol,stockId))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m5)))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m15)))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m30)))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h1)))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_d1)))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_w1)))
        datas.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_mn1)))

        // 初始化指标栏
        val commonNavigator = CommonNavigator(p2vGetContext())
        commonNavigator.isSkimOver = true
        // Tab click handler: it jumps the pager to the page without animation, then sets the
        // indicator directly to that index with zero offset.
        val select = CommonNavigationAdapter.ISelect { index ->
            binding.viewpager2.setCurrentItem(index, false)
            binding.indicator.onPageScrolled(index, 0f, 0f.toInt())
        }
        commonNavigator.adapter = object : CollectNavigationAdapter(select, datas) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The cast expects the base adapter to return a BlsNavigationTitleView. The
                // horizontal padding is replaced with 12dp and the vertical padding is kept.
                val titleView: IPagerTitleView = super.getTitleView(context, index)
                val blsNavigationTitleView = titleView as BlsNavigationTitleView
                val padding: Int = ScreenUtil.dp2px(12F)
                blsNavigationTitleView.setPadding(
                    padding,
                    blsNavigationTitleView.getPaddingTop(),
                    padding,
                    blsNavigationTitleView.getPaddingBottom()
                )
                return blsNavigationTitleView
            }
        }
        binding.indicator.setNavigator(commonNavigator)

        // 初始化ViewPager2
        binding.viewpager2.setAdapter(Viewpager2Adapter(this, fragments))
        // An offscreen limit equal to the page count keeps all seven pages held by the pager, so
        // switching tabs does not rebuild a page.
        binding.viewpager2.setOffscreenPageLimit(fragments.size)
        // Forwards the pager's scroll, selection and state callbacks so the indicator follows the
        // current page.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        // Swiping is turned off, so pages change only through the tab click handler.
        binding.viewpager2.setUserInputEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        val symbols: MutableList<String?> = ArrayList()
        symbols.add(stockId)
        symbols.add("MARKET_")
        // Posted on every resume; onPause sends the matching false event, so the two calls pair up
        // across lifecycle changes.
        EventBus.getDefault().post(MarketZeroSubEvent(symbols, true))
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(MarketZeroSubEvent(null, false))
    }

    /**
     * Runs on the main thread because it writes to a view. Only the first bean in the event is
     * used, cast to MarketStockValueBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(marketReceiveDataEvent: MarketReceiveDataEvent) {
        val bean = marketReceiveDataEvent.beans[0] as MarketStockValueBean
        try {
            val tickerStr = NumberUtils.formatStrict(bean.curPrice.toDouble(), bean.precision)
            val spannableStringBuilder = SpannableStringBuilder("$symbol:")
            val uiHelper = MarketUiHelper.getInstance()
            // An equal price counts as up: with a previous price of 1.2500, a new 1.2500 gives
            // upColor and a new 1.2499 gives downColor.
            val color =
                if (bean.curPrice.toDouble() >= lastValue) uiHelper.upColor else uiHelper.downColor
            val foregroundColorSpan = ForegroundColorSpan(color)
            val spannableString = SpannableString(tickerStr)
            // The span covers only the formatted price, so the "symbol:" prefix keeps the default
            // text color.
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val append = spannableStringBuilder.append(spannableString)
            toolbarMarketTicker.text = append
            // Saved after drawing so the next event compares against this price.
            lastValue = bean.curPrice.toDouble()
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    /**
     * Packs period, symbol and stockId into the fragment's arguments under those same keys.
     */
    private fun getFragment(period: Int, symbol: String?, stockId: String?): Fragment {
        val technicalFormFragment = TechnicalFormFragment()
        val bundle = Bundle()
        bundle.putInt("period", period)
        bundle.putString("symbol", symbol)
        bundle.putString("stockId", stockId)
        technicalFormFragment.arguments = bundle
        return technicalFormFragment
    }

    /**
     * No presenter is attached; the activity does all of this screen's work itself.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
