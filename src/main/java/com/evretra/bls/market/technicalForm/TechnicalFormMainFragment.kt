/*
 * Hosts seven technical-form pages for one instrument, one for each chart period, under a tab
 * strip. It reads "symbol" and "stockId" from its own arguments and passes them unchanged to each
 * page. The `fragments` and `list` are filled in the same order, so tab i always shows page i.
 * Tabs and pager are kept in step both ways: a tab click moves the pager, and the pager's
 * callbacks drive the indicator.
 */
package com.evretra.bls.market.technicalForm

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentTechnicalFormMainBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Registered with the router under this key. It has no presenter: each child page loads its own
 * data.
 */
@SimpleRouterClassRegister(key = "MARKET_TECHNICAL_FORM_FRAGMENT", type = 1)
class TechnicalFormMainFragment : BaseFragment() {
    private lateinit var binding: MarketFragmentTechnicalFormMainBinding
    override fun getLayoutId(): Int {
        return R.layout.market_fragment_technical_form_main;
    }

    /**
     * The binding must be set before initIndicatorAndPage runs, because the click lambda and the
     * pager callback both read it.
     */
    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentTechnicalFormMainBinding.bind(rootView)

        initIndicatorAndPage()
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    /**
     * Builds the pages and tab titles by matching position. Period 15 is first and gets the m15
     * title; period 3000 is last and gets the mn1 title. A change to one list needs the same
     * change to the other.
     */
    private fun initIndicatorAndPage() {
        // If arguments are missing or lack a key, the empty string is passed to every page rather
        // than null.
        val symbol = arguments?.getString("symbol") ?: ""
        val stockId = arguments?.getString("stockId") ?: ""
        val list = ArrayList<IIndicatorBean>()
        val fragments = ArrayList<Fragment>()
        fragments.add(getFragment(15, symbol, stockId))
        fragments.add(getFragment(30, symbol, stockId))
        fragments.add(getFragment(60, symbol, stockId))
        fragments.add(getFragment(240, symbol, stockId))
        fragments.add(getFragment(1000, symbol, stockId))
        fragments.add(getFragment(2000, symbol, stockId))
        fragments.add(getFragment(3000, symbol, stockId))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m15)))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_m30)))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h1)))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_h4)))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_d1)))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_w1)))
        list.add(MarketStockBean(BLResUtils.getString(R.string.macrodata_data_pair_relative_time_mn1)))

        //tab
        val commonNavigator = CommonNavigator(p2vGetContext())
        // Turns on the navigator's skim-over mode, so titles between the old and new index also
        // receive the scroll progress callbacks.
        commonNavigator.isSkimOver = true
        // On a tab click, the pager jumps to the page with no animation. The indicator is also
        // told directly, so the highlight moves at once.
        val indicatorAdapter = object :TextSubTabNavigationAdapter(list, { index: Int ->
            binding.viewpager2.setCurrentItem(index, false)
            binding.indicator.onPageSelected(index)
        }){
            // Only the first title gets a 20dp start padding, which offsets the strip from the
            // leading edge. Its end padding is kept, and all other titles use the adapter default.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                if (index == 0){
                    val titleView = super.getTitleView(context, index)
                    (titleView as TextSubTabTitleView).setPaddingRelative(20.dp(), 0, titleView.paddingEnd, 0)
                    return titleView
                }
                return super.getTitleView(context, index)
            }
        }

        // The adapter is set on the navigator before the navigator is attached to the indicator.
        commonNavigator.adapter = indicatorAdapter
        binding.indicator.setNavigator(commonNavigator)

        //vp
        val adapter = Viewpager2Adapter(this, fragments)
        binding.viewpager2.adapter = adapter
        // The limit equals the page count, so all seven pages are created and kept alive.
        // Switching tabs never recreates a page.
        binding.viewpager2.offscreenPageLimit = fragments.size
        // Passes each pager event straight to the indicator, so the underline and selection follow
        // the pager.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        // Swiping is disabled. Pages change only through tab clicks.
        binding.viewpager2.isUserInputEnabled = false
    }

    /**
     * Each page gets a new TechnicalFormFragment whose bundle holds the period and the two
     * identifiers, all read from the keys shown here.
     */
    private fun getFragment(period: Int, symbol: String, stockId: String): Fragment {
        val fragment = TechnicalFormFragment()
        val bundle = Bundle()
        bundle.putInt("period", period)
        bundle.putString("symbol", symbol)
        bundle.putString("stockId", stockId)
        fragment.arguments = bundle
        return fragment
    }
}
