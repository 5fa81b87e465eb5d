/*
 * Shows three tabs for the symbol passed in the arguments: news, announcements and ratings. A text
 * tab navigator and a ViewPager2 are kept in step both ways. Tapping a tab moves the pager, and
 * pager callbacks move the indicator. Views are set up only in onLazyLoad, which relies on
 * bindView having bound the layout first.
 */
package com.evretra.bls.market.detail.main.tab.information

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentInformationMainBinding
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@SimpleRouterClassRegister(key = "MARKET_DETAIL_INFORMATION_FRAGMENT", type = 1)
class InformationMainFragment : BaseLazyFragment() {

    private lateinit var binding: MarketFragmentInformationMainBinding

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_information_main
    }

    override fun bindView(extras: Any, rootView: View) {
        binding = MarketFragmentInformationMainBinding.bind(rootView)
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun onLazyLoad() {
        initView()
    }

    private fun initView() {
        val indicatorList = mutableListOf(
            IndicatorTypeBean(getString(R.string.market_news_detail_title)),
            IndicatorTypeBean(getString(R.string.market_news_announcement)),
            IndicatorTypeBean(getString(R.string.market_news_rating))
        )

        // A tab tap jumps to that page without scroll animation and tells the indicator about the
        // new selection at once.
        val indicatorAdapter = TextTabNavigationAdapter(indicatorList) {
            binding.vp.setCurrentItem(it, false)
            binding.indicator.onPageSelected(it)
        }
        val commonNavigator = CommonNavigator(requireContext())
        // Skim-over makes a jump across several tabs pass over the middle ones instead of
        // selecting each in turn.
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = indicatorAdapter
        binding.indicator.navigator = commonNavigator

        // Forwards each pager event to the indicator so its selection and scroll state follow the
        // pager.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
        })

        // The symbol comes from the action_data argument and is null when there are no arguments
        // or no such key. All three child fragments get this same value.
        val symbol = arguments?.getString("action_data")
        // This order must match the tab titles above, because a tab index is used directly as a
        // page index.
        val fragments = mutableListOf<Fragment>(Helper.getNewsFragment(symbol), Helper.getAnnounceFragment(symbol), Helper.getRatingFragment(symbol))
        binding.vp.adapter = Viewpager2Adapter(this@InformationMainFragment, fragments)
        // With swiping off, pages change only through tab taps. Setting the offscreen limit to the
        // page count keeps all three fragments alive while switching between them.
        binding.vp.isUserInputEnabled = false
        binding.vp.offscreenPageLimit = fragments.size
    }
}
