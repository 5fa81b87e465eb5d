/*
 * Shows a tabbed set of market data pages for one crypto stock and picks which tabs to build from
 * a server menu-state response. After the view is created, a delayed main-thread task reads the
 * passed bean. initTab then fetches the menu state through a suspending wrapper around a callback
 * request and moves the state layout between loading, network error, empty and content. On
 * content, initViewPage builds matching lists of tab titles and child fragments and keeps the
 * indicator and ViewPager2 in step with each other. The retry listener reruns the same fetch with
 * the same stockId and currency.
 */
package com.evretra.bls.market.detail.main.tab.big_data

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CryptoMenusStateBean
import com.evretra.bls.market.databinding.MarketFragmentBigDataBinding
import com.evretra.bls.market.detail.main.tab.big_data.contract.ContractFragment
import com.evretra.bls.market.detail.main.tab.big_data.liquidation.LiquidationFragment
import com.evretra.bls.market.detail.main.tab.big_data.spot.SpotFragment
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * @des 数字货币：大数据
 */
@SimpleRouterClassRegister(type = 1, key = "MARKET_DETAIL_BIG_DATA_FRAGMENT")
class BigDataFragment : BaseLazyBindingFragment<MarketFragmentBigDataBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The body runs 200 ms after the view is created, so the fragment may already be detached;
        // the context check skips all setup in that case.
        SimpleTask.postDelayed2MainUIThread({
            if (null == context) {
                return@postDelayed2MainUIThread
            }
            val bean = (arguments?.getSerializable("action_data") as? MarketStockBaseBean)

            // Keeps the text before the first dash, so "BTC-USDT" gives "BTC" and a symbol with no
            // dash is kept whole. If the bean or its symbol is null, calling toString on the
            // nullable value yields the string "null".
            val currency = bean?.symbol?.substringBefore("-").toString()
            val stockId = bean?.stockId
            // A missing or blank stockId shows the empty state, sends no request and sets no retry
            // listener.
            if (stockId.isNullOrBlank()) {
                binding.stateLayout.showEmpty()
                return@postDelayed2MainUIThread
            }
            binding.stateLayout.setRetryListener { initTab(stockId, currency) }

            initTab(stockId, currency)
        }, 200)
    }

    /**
     * 初始化tab
     */
    private fun initTab(stockId: String, currency: String) {
        // The coroutine is tied to the view lifecycle, so destroying the view cancels the
        // suspended wait in getMenuState.
        this.viewLifecycleOwner.lifecycleScope.launch {
            binding.stateLayout.showLoading()
            val data = getMenuState(stockId)
            // A null result comes only from onError, so it shows the retryable network error. A
            // bean from any server reply goes on to the isEmpty check instead.
            if (data == null) {
                binding.stateLayout.showNetError()
                return@launch
            }

            if (data.isEmpty()) {
                binding.stateLayout.showEmpty()
                return@launch
            }
            binding.stateLayout.showContent()
            initViewPage(data, stockId, currency)
        }
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPage(state: CryptoMenusStateBean, stockId: String, currency: String) {
        // Both lists are filled in the same order (spot, contract, liquidation), so the title at
        // index i belongs to the fragment at index i. For example, if only contract and
        // liquidation are true, they become pages 0 and 1. The click lambda and the page callback
        // rely on this alignment.
        val indicatorItemList = arrayListOf<IndicatorTypeBean>()
        val adapterList = arrayListOf<Fragment>()

        if (state.spotGood == true) {
            indicatorItemList.add(IndicatorTypeBean(getString(R.string.tab_digital_position_data_instock, currency)))
            adapterList.add(SpotFragment.newInstance(currency))
        }
        if (state.contract == true) {
            indicatorItemList.add(IndicatorTypeBean(getString(R.string.tab_digital_position_data_contract, currency)))
            adapterList.add(ContractFragment.newInstance(currency, stockId))
        }
        if (state.blastingWarehouse == true) {
            indicatorItemList.add(IndicatorTypeBean(getString(R.string.tab_market_liquidation, currency)))
            adapterList.add(LiquidationFragment.newInstance(currency))
        }

        // A tab click jumps to the page without animation and updates the indicator directly.
        val click: (Int) -> Unit = {
            binding.viewpager2.setCurrentItem(it, false)
            binding.indicator.onPageSelected(it)
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : TextSubTabNavigationAdapter(indicatorItemList, click) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Only the first title gets a 20 dp start padding, and it keeps its existing end
                // padding.
                if (index == 0) {
                    val view = super.getTitleView(context, index) as TextSubTabTitleView
                    view.setPaddingRelative(20.dp(), 0, view.paddingEnd, 0)
                    return view
                }
                return super.getTitleView(context, index)
            }
        }
        binding.indicator.navigator = commonNavigator

        // Forwards every pager scroll, selection and scroll-state event to the indicator so it
        // follows the visible page.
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

        binding.viewpager2.adapter = Viewpager2Adapter(this@BigDataFragment, adapterList)
        // Swiping is turned off, so pages change only through tab clicks. Setting the offscreen
        // limit to the page count keeps every created page around while switching.
        binding.viewpager2.isUserInputEnabled = false
        binding.viewpager2.offscreenPageLimit = adapterList.size
        // With a single tab the indicator is hidden and only that page shows.
        binding.indicator.isVisible = indicatorItemList.size > 1
    }


    /**
     * 获取各个tab的状态
     */
    private suspend fun getMenuState(stockId: String): CryptoMenusStateBean? = suspendCancellableCoroutine {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getCryptoMenuState, 2)
        param.addQuery("stockId", stockId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Each callback checks isActive first, so a continuation cancelled with the view
                // lifecycle is never resumed.
                if (!it.isActive) {
                    return
                }
                // Only subCode "1000000" parses the body into the bean. Any other reply resumes
                // with a default-constructed bean, so initTab goes to its isEmpty check rather
                // than showing a network error.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val stateBean = BLJsonUtils.fromJson(returnModel.bodyMessage, CryptoMenusStateBean::class.java)
                    it.resume(stateBean)
                    return
                }
                it.resume(CryptoMenusStateBean())
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (!it.isActive) {
                    return
                }
                it.resume(null)
            }
        })
    }


    /**
     * No presenter is attached to this fragment.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
