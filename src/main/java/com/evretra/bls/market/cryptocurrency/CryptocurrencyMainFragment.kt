/*
 * Builds the crypto market screen: six titled tabs in a sub-tab navigator above a ViewPager2 whose
 * pages are created from each tab's id. A page-change callback mirrors every scroll and selection
 * to the indicator. The view setup also syncs crypto symbols and exchanges in a coroutine. The
 * novice guide on the first tab runs through HomePopupController. While its saved flag is unset,
 * onResume requests popup 7, whose callback selects the first tab and shows the guide;
 * popupListener jumps to the All tab when popup 7 shows. Once the flag is set, the screen opens on
 * All.
 */
package com.evretra.bls.market.cryptocurrency

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyType
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.possibility.PossibilityFragment
import com.evretra.bls.market.cryptocurrency.rankings.RankingFragment
import com.evretra.bls.market.databinding.MarketFragmentCryptocurrencyMainBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.helper.HomePopupController
import com.evretra.bls.uilib.helper.PopupController
import com.evretra.bls.uilib.helper.PopupListener
import com.evretra.bls.uilib.helper.PopupRequest
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.event.ShowMarketWarnTextEvent
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.viewpager2.ViewPagerStateAdapter
import com.evretra.commonlib.helper.ProductFlavorsManager

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus

class CryptocurrencyMainFragment : BaseLazyBindingFragment<MarketFragmentCryptocurrencyMainBinding>() {

    companion object {
        fun newInstance(): CryptocurrencyMainFragment {
            return CryptocurrencyMainFragment()
        }
    }

    /**
     * These are tab positions in the list built in initView: position 0 is the possibility tab and
     * position 1 is the All tab.
     */
    private var possibilityIndex = 0
    var allIndex = 1

    override fun initView() {
        // The tab ids are not in list order: positions 3, 4 and 5 carry ids 4, 5 and 3. Pages are
        // created from tabId, so reordering this list moves each page together with its title.
        val data: MutableList<IndicatorTypeBean> = mutableListOf(
            IndicatorTypeBean(getString(R.string.market_tab_possibility), 0),
            IndicatorTypeBean(getString(R.string.common_all), 1),
            IndicatorTypeBean(getString(R.string.market_tab_new), 2),
            IndicatorTypeBean(getString(R.string.home_stock_lead_up), 4),
            IndicatorTypeBean(getString(R.string.home_stock_lead_down), 5),
            IndicatorTypeBean(getString(R.string.market_value), 3)
        )
        val navigator = CommonNavigator(requireContext())
        navigator.isSkimOver = true
        // Tapping a title jumps to that page without animation and updates the indicator directly.
        val adapter: TextSubTabNavigationAdapter = object : TextSubTabNavigationAdapter(data, { index: Int ->
            binding.viewpager2?.setCurrentItem(index, false)
            binding.indicator.onPageScrolled(index, 0f, 0)
        }) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val result = super.getTitleView(context, index)
                if (index == 0) {
                    // The first tab gets an id so the novice guide can anchor to it
                    val titleView = result as TextSubTabTitleView
                    // The cast throws unless the base adapter builds TextSubTabTitleView titles.
                    // Only the first tab gets the extra 20dp start padding.
                    titleView.setPaddingRelative(20.dp, 0, titleView.paddingEnd, 0)
                    titleView.id = R.id.tab_possibility
                }
                return result
            }
        }
        navigator.adapter = adapter
        binding.indicator.navigator = navigator
        binding.viewpager2.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewpager2.adapter = ViewPagerStateAdapter(this@CryptocurrencyMainFragment, data.size) { position: Int ->
            createFragment(data[position].tabId)
        }
        // With swiping off, pages change only through title taps and the code in this class.
        binding.viewpager2.isUserInputEnabled = false
        // A limit equal to the tab count keeps every page alive once it has been created.
        binding.viewpager2.offscreenPageLimit = data.size
        // The two syncs run one after the other in this coroutine, which is cancelled along with
        // the fragment's lifecycle.
        lifecycleScope.launch {
            CryptoCurrencyManager.syncCryptoSymbol()
            CryptoCurrencyManager.syncExchange()
        }
        // A true flag means the guide was already shown, so the screen starts on All; otherwise it
        // waits for the guide popup.
        if (NoviceGuideSpUtils.isMarketPossibilityGuide()) {
            binding.viewpager2.setCurrentItem(allIndex, false)
            binding.indicator.onPageSelected(allIndex);
        } else {
            HomePopupController.registerPopupListener(popupListener)
        }
    }

    /**
     * onComplete and onIdle only call super. onShow reacts only to id 7, the id onResume requests:
     * it unregisters itself so it acts once, then switches to All.
     */
    private val popupListener: PopupListener = object : PopupListener {
        override fun onComplete(request: PopupRequest) {
            super.onComplete(request)
        }

        override fun onIdle() {
            super.onIdle()
        }

        override fun onShow(request: PopupRequest) {
            if (request.id == 7L) {
                HomePopupController.unRegisterPopupListener(this)
                binding.viewpager2?.let {
                    it.setCurrentItem(allIndex, false)
                    binding.indicator.onPageSelected(allIndex)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume while the flag is unset files a new request with id 7 and priority 7, tied
        // to the view lifecycle.
        if (!NoviceGuideSpUtils.isMarketPossibilityGuide()) {
            HomePopupController.request(viewLifecycleOwner.lifecycle, PopupRequest.Builder()
                .setId(7L).setPriority(7).setPopupCallback { requestController: PopupController ->
                    HomePopupController.unRegisterPopupListener(popupListener)
                    // The listener is removed first so its onShow cannot switch away. Then the
                    // first tab is selected so the title with the tab_possibility id is on screen
                    // before the guide anchors to it.
                    binding.viewpager2?.setCurrentItem(possibilityIndex)
                    binding.indicator.onPageSelected(possibilityIndex)
                    NoviceGuideHelper.showPossibilityGuid(requireActivity(), binding.indicator.findViewById(R.id.tab_possibility), object : OnGuideChangedListener {

                        override fun onShowed(controller: Controller?) {
                            // The flag is saved as soon as the guide appears, so later resumes and
                            // initView skip the guide even if it is closed early.
                            NoviceGuideSpUtils.saveMarketPossibilityGuide(true)
                        }

                        // When the guide closes, the screen returns to All, and doNext lets the
                        // popup controller go on to its next request.
                        override fun onRemoved(controller: Controller?) {
                            binding.viewpager2?.setCurrentItem(allIndex)
                            binding.indicator.onPageSelected(allIndex)
                            requestController.doNext()
                        }
                    })
                }.build())
        }
        // This is posted only for the isFBCJ flavor; onPause posts the matching event with false.
        if (ProductFlavorsManager.isFBCJ) EventBus.getDefault().post(ShowMarketWarnTextEvent("crypto"))
    }

    /**
     * Only the CurrencyType.POSSIBILITY id gets a PossibilityFragment; every other id gets a
     * RankingFragment for that id.
     */
    private fun createFragment(type: Int): Fragment {
        return if (type == CurrencyType.POSSIBILITY) PossibilityFragment.newInstance(type) else RankingFragment.newInstance(type)
    }

    val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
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
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    /**
     * The listener is unregistered here too, for the case where popup 7 never showed, and so is
     * the page callback registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        HomePopupController.unRegisterPopupListener(popupListener)
        binding.viewpager2.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        if (ProductFlavorsManager.isFBCJ) EventBus.getDefault().post(ShowMarketWarnTextEvent("crypto", false))
    }
}
