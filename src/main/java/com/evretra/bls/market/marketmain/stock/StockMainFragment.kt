/*
 * Shows a market's stock categories as tabs over a non-swipeable pager, fetched through the
 * presenter for the market given in the arguments or through changeMarket. Each successful result
 * rebuilds the tab strip, the page callback and the page adapter. The code "6" tab opens a
 * possibility page and every other tab opens a ranking page for its code. While the guide flag is
 * unset and a possibility tab exists, resuming queues popup request 7. That popup switches to the
 * possibility tab, shows the guide anchored on it, records that it was shown and returns to the
 * "all" tab. Once the flag is set, each load lands on the "all" tab directly.
 */
package com.evretra.bls.market.marketmain.stock

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentMainStockBinding
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.marketmain.stock.bean.HomeStockTypesBean
import com.evretra.bls.market.marketmain.stock.possibility.StockPossibilityFragment
import com.evretra.bls.market.marketmain.stock.rankings.StockRankingFragment
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.helper.HomePopupController
import com.evretra.bls.uilib.helper.PopupListener
import com.evretra.bls.uilib.helper.PopupRequest
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.StockMarketHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.viewpager2.ViewPagerStateAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlin.math.max

class StockMainFragment : BaseLazyBindingFragment<MarketFragmentMainStockBinding>(),
    StockMainContract.IView {

    companion object {
        /**
         * Stores the bean under "action_tag", the same key initView reads it back from.
         */
        fun newInstance(bean: MarketStockBean): StockMainFragment {
            return StockMainFragment().apply {
                val args = Bundle()
                args.putSerializable("action_tag", bean)
                arguments = args
            }
        }
    }

    private var marketStockBean: MarketStockBean? = null
    private val presenter = StockMainPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun initView() {
        // A missing argument, or one that is not a MarketStockBean, leaves the bean null, which
        // makes onLoad show the empty state.
        marketStockBean = arguments?.getSerializable("action_tag") as? MarketStockBean
        onLoad()
    }

    private fun onLoad() {
        binding.stateLayout.showLoading()
        // The market id is saved and requested only when a local market is present; a null
        // marketId is sent as an empty string.
        marketStockBean?.localMarket?.let {
            StockMarketHelper.saveMarketId(it.marketId)
            presenter.getHomeStocksType(it.marketId ?: "")
        } ?: let { showEmpty() }
    }


    /**
     * Index of the tab with code "6", or -1 when the list has none; ifNeedShowGuid requests the
     * guide only when this is not -1.
     */
    private var possibilityIndex = -1
    /**
     * Kept so initVP can unregister the previous callback. changeMarket rebuilds the pager, and
     * without this each load would add one more callback driving the indicator.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Rebuilds tabs and pages from scratch on every successful load, so it also runs again after
     * changeMarket.
     */
    private fun initVP(data: HomeStockTypesBean) {
        val typesList = data.stockTypeList.map {
            IndicatorTypeBean(it.name)
        }
        //导航
        val onCli: (index: Int) -> Unit =
            {
                binding.viewpager2.setCurrentItem(it, false)
                binding.indicator.onPageScrolled(it, 0f, 0)
            }
        // Tapping a title calls onCli, which jumps the pager without animation and moves the
        // indicator to match.
        binding.indicator.navigator = CommonNavigator(requireContext()).apply {
            isSkimOver = true
            this.adapter = object : TextSubTabNavigationAdapter(typesList, onCli) {
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val v = super.getTitleView(context, index)
                    // The guide anchors on R.id.tab_possibility, and only the tab with code "6"
                    // gets that id.
                    if (index == 0) {
                        // Only the first title gets a 20dp start padding; its end padding is kept
                        // as it was.
                        val l = v as TextSubTabTitleView
                        l.setPaddingRelative(dp(20), 0, l.paddingEnd, 0)
                    }
                    if (data.stockTypeList[index].code == "6") {
                        (v as View).id = R.id.tab_possibility
                    }
                    return v
                }
            }
        }
        pageChangeCallback?.let { binding.viewpager2.unregisterOnPageChangeCallback(it) }
        // Forwards every pager scroll, selection and state change to the indicator, so the tab
        // strip follows the pager.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
        }.also { pageChangeCallback = it })
        binding.viewpager2.setCurrentItem(0, false)
        // Pages are created by position. The code "6" tab gets the possibility page with the
        // market's id, name and the top menu list; every other tab gets a ranking page for its own
        // code.
        binding.viewpager2.adapter = ViewPagerStateAdapter(this, data.stockTypeList.size) {
            if (data.stockTypeList[it].code == "6") {
                //可能性
                StockPossibilityFragment.newInstance(
                    marketStockBean?.localMarket?.marketId ?: "",
                    marketStockBean?.localMarket?.marketName ?: "",
                    data.topMenuList
                )
            } else {
                //其他
                StockRankingFragment.newInstance(
                    marketStockBean?.localMarket?.marketId ?: "",
                    data.stockTypeList[it].code
                )
            }
        }
        // With swiping off, pages change only through tab taps or setCurrentItem calls, and all
        // pages are kept alive offscreen.
        binding.viewpager2.isUserInputEnabled = false
        binding.viewpager2.offscreenPageLimit = data.stockTypeList.size
        // tab with code "6" is the possibility tab, code "7" is the "all" tab
        possibilityIndex =
            data.stockTypeList.indexOfFirst { it.code == "6" }
        // Example: codes [1, 6, 7] give possibilityIndex 1 and allIndex 2. Codes [1, 2] give -1
        // and 0, because max clamps a missing "7" tab to the first tab.
        allIndex = max(data.stockTypeList.indexOfFirst { it.code == "7" },0)
        // With the guide already shown, the pager switch is posted to a later main-thread pass
        // while the indicator is updated at once. Otherwise the listener waits for popup 7 to show
        // before moving to the "all" tab.
        if (NoviceGuideSpUtils.isMarketPossibilityGuide()) {
            binding.viewpager2.post {
                binding.viewpager2.setCurrentItem(allIndex, false)
            }
            binding.indicator.onPageSelected(allIndex)
        } else {
            HomePopupController.registerPopupListener(
                listener = popupListener
            )
        }
    }

    /**
     * Default before any load; initVP overwrites it from the tab with code "7".
     */
    internal var allIndex = 1

    /**
     * Reacts only to the popup with id 7, the request built in ifNeedShowGuid, and unregisters
     * itself when that popup shows.
     */
    private val popupListener = object : PopupListener {
        override fun onShow(request: PopupRequest) {

            when (request.id) {
                7L -> {
                    HomePopupController.unRegisterPopupListener(this)
                    binding.viewpager2.setCurrentItem(allIndex, false)
                    binding.indicator.onPageSelected(allIndex)
                }
            }
        }
    }

    //切换市场
    fun changeMarket(bean: MarketStockBean) {
        // Replaces the market and reloads; the resulting initVP replaces the tabs, the callback
        // and the adapter.
        marketStockBean = bean
        onLoad()
    }

    override fun showHomeStocksTypeResult(data: HomeStockTypesBean?) {
        // A null result or an empty tab list shows the empty state and detaches the adapter, so
        // the previous market's pages are dropped.
        if (data != null && data.stockTypeList.isNotEmpty()) {
            showContent()
            initVP(data)
        } else {
            showEmpty()
            binding.viewpager2.adapter = null
        }
    }


    /**
     * Hides the tab strip so that only the network error state shows, passing on whether it was a
     * server error.
     */
    override fun showError(isServerError: Boolean) {
        binding.indicator.visibility = View.GONE
        binding.stateLayout.showNetError(isServerError)
    }

    private fun showContent() {
        binding.indicator.visibility = View.VISIBLE
        binding.stateLayout.showContent()
    }

    private fun showEmpty() {
        binding.indicator.visibility = View.GONE
        binding.stateLayout.showEmpty()
    }


    override fun onResume() {
        super.onResume()
        // The guide is checked on every resume. Before the first load succeeds, possibilityIndex
        // is still -1, so nothing is requested.
        ifNeedShowGuid()


    }

    private fun ifNeedShowGuid() {

        // All three must hold: the guide has not been shown, the fragment is resumed, and the
        // loaded tabs include a possibility tab.
        if (!NoviceGuideSpUtils.isMarketPossibilityGuide()
            && this.isResumed
            && possibilityIndex != -1
        ) {

            // Queued with the home popup controller under id 7 and priority 7. When it runs, the
            // callback drops the popup listener, selects the possibility tab with animation and
            // shows the guide on that tab's view.
            val request = PopupRequest.Builder()
                .setId(7L)
                .setPriority(7L)
                .setPopupCallback { popupController ->
                    HomePopupController.unRegisterPopupListener(popupListener)
                    binding.viewpager2.setCurrentItem(possibilityIndex)
                    binding.indicator.onPageSelected(possibilityIndex)
                    NoviceGuideHelper.showPossibilityGuid(requireActivity(),binding.indicator.findViewById(R.id.tab_possibility), object : OnGuideChangedListener {
                        override fun onShowed(controller: Controller) {
                            // Saving the flag here stops later resumes and loads from requesting
                            // the guide again.
                            NoviceGuideSpUtils.saveMarketPossibilityGuide(true)
                        }

                        override fun onRemoved(controller: Controller) {
                            // After the guide is removed, the pager returns to the "all" tab and
                            // doNext is called on the controller that ran this popup.
                            binding.viewpager2.setCurrentItem(allIndex)
                            binding.indicator.onPageSelected(allIndex)
                            popupController.doNext()
                        }
                    })
                }
                .build()
            // The request is bound to the view's lifecycle rather than the fragment's.
            HomePopupController.request(viewLifecycleOwner.lifecycle, request)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in case popup 7 never showed and the listener is still registered.
        HomePopupController.unRegisterPopupListener(popupListener)
    }
}
