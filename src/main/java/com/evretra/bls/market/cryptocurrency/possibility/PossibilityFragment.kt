/*
 * Builds a lazily loaded crypto overview list by stacking four adapters in one ConcatAdapter:
 * shortcuts, market overview, major coins and hot sectors. Setup runs once, triggered either 500
 * ms after initView or from onLazyLoad. refresh() fires three presenter requests and counts them,
 * and each p2v callback, whether success or error, decrements the count so the pull-to-refresh
 * header stops once all three have answered. Successful coin and sector loads resubscribe live
 * pushes for the ids now shown, but only while the view is resumed. Every resume registers a plate
 * push receiver that parses JSON into a PlateChangeEvent and posts it on the event bus.
 */
package com.evretra.bls.market.cryptocurrency.possibility

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.cryptocurrency.common.PlateChangeEvent
import com.evretra.bls.market.cryptocurrency.possibility.adapter.ItemHotSectorsAdapter
import com.evretra.bls.market.cryptocurrency.possibility.adapter.ItemMajorCurrencyAdapter
import com.evretra.bls.market.cryptocurrency.possibility.adapter.ItemTopShortcutAdapter
import com.evretra.bls.market.databinding.MarketFragmentCryptocurrencyPossibilityBinding
import com.evretra.bls.market.marketmain.stock.adapter.MarketOverviewAdapter
import com.evretra.bls.market.marketmain.stock.bean.MarketOverviewBean
import com.evretra.bls.market.utils.MarketPushManager
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.module.market.KLineCacheManager
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

class PossibilityFragment : BaseLazyBindingFragment<MarketFragmentCryptocurrencyPossibilityBinding>(), PossibilityContract.IView {

    companion object {
        /**
         * Keeps type in the fragment arguments, which survive fragment recreation.
         */
        fun newInstance(type: Int) = PossibilityFragment().apply {
            arguments = Bundle().apply { putInt("action_data", type) }
        }
    }

    /**
     * Created together with the fragment and handed to the base class through attachPresenter.
     */
    private val presenter = PossibilityPresenter(this)

    /**
     * Guards onLoad, because both the delayed post in initView and onLazyLoad call it.
     */
    private var isLoad = false

    private lateinit var subscribeHelper: MarketZMQSubscribeHelper

    private lateinit var marketOverviewAdapter: MarketOverviewAdapter

    private lateinit var majorCurrencyAdapter: ItemMajorCurrencyAdapter

    private lateinit var hotSectorsAdapter: ItemHotSectorsAdapter

    override fun initView() {
        SimpleTask.postDelayed2MainUIThread({
            // The context check skips setup if the fragment has been detached during the 500 ms
            // delay.
            if (context != null) onLoad()
        }, 500)
    }

    private fun onLoad() {
        if (isLoad) return
        isLoad = true

        marketOverviewAdapter = MarketOverviewAdapter()

        // Retry callbacks re-request only their own section and leave count unchanged. The
        // response to a retry still calls finishRefresh, which pushes count below zero and calls
        // finishRefresh on the refresh layout again.
        majorCurrencyAdapter = ItemMajorCurrencyAdapter {
            presenter.v2pGetHomeTopRecommendApp("103")
        }
        hotSectorsAdapter = ItemHotSectorsAdapter {
            presenter.v2pGetCryptoPlateList()
        }

        // The adapter order here sets the top-to-bottom order of the sections.
        binding.rv.adapter = ConcatAdapter(
            ItemTopShortcutAdapter(),
            marketOverviewAdapter,
            majorCurrencyAdapter,
            hotSectorsAdapter
        )

        // Created after the adapters because subscribe() reads majorCurrencyAdapter and
        // hotSectorsAdapter.
        subscribeHelper = MarketZMQSubscribeHelper {
            subscribe()
        }
        subscribeHelper.init(viewLifecycleOwner)

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setOnRefreshListener {
            refresh()
        }

        // Performs the first load. From then on, pull-to-refresh repeats the same three requests.
        refresh()
    }


    /**
     * Number of refresh requests still waiting for a callback.
     */
    private var count = 0

    private fun refresh() {
        // count goes 1, 2, 3 as the three requests are issued, one per request.
        count = 1
        presenter.v2pGetMarketOverview("103")
        count++
        presenter.v2pGetHomeTopRecommendApp("103")
        count++
        presenter.v2pGetCryptoPlateList()
    }

    private fun finishRefresh() {
        // After a full refresh, the three callbacks take count from 3 to 2, then 1, then 0. The
        // header stops on the third callback, whatever order they arrive in.
        --count
        if (count <= 0) {
            binding.smartRefresh.finishRefresh()
        }
    }

    override fun onLazyLoad() {
        onLoad()
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun p2vGetHomeTopRecommendAppSuccess(dataList: List<MarketStockValueBean>) {
        finishRefresh()
        majorCurrencyAdapter.submitListData(dataList)
        // Called after the list is submitted, so getIds() returns the ids of the new data.
        subscribe()
        KLineCacheManager.checkAndPreload(dataList, false)
    }

    override fun p2vGetHomeTopRecommendError(isServerError: Boolean) {
        finishRefresh()
        majorCurrencyAdapter.setError(isServerError)
    }

    override fun p2vGetHotSectorsSuccess(dataList: MutableList<HotSectorBean>) {
        finishRefresh()
        hotSectorsAdapter.submitListData(dataList)
        subscribe()
    }

    override fun p2vGetHotSectorsError(isServerError: Boolean) {
        finishRefresh()
        hotSectorsAdapter.setError(isServerError)
    }

    override fun p2vMarketOverviewSuccess(bean: MarketOverviewBean) {
        finishRefresh()
        marketOverviewAdapter.submitData(bean)
    }

    override fun p2vMarketOverviewError(isServerError: Boolean) {
        finishRefresh()
        // The model has already tried its cached copy before this runs, so null here means there
        // is no usable overview at all.
        marketOverviewAdapter.submitData(null)
    }

    private fun registerReceiver() {
        MarketPushManager.registerPlateOnPushReceiver { listJson ->
            if (!listJson.isNullOrBlank()) {
                try {
                    BLJsonUtils.fromJson<PlateChangeEvent>(
                        listJson, PlateChangeEvent::class.java
                    )?.let {
                        EventBusUtil.post(it)
                    }
                } catch (e: Exception) {
                    LogUtil.printException(e)
                }
            }
        }
    }

    fun subscribe() {
        // Does nothing unless the view lifecycle is at least RESUMED. The helper's callback is the
        // other path that calls this method. Reading viewLifecycleOwner requires the fragment's
        // view to exist.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            subscribeHelper.smartSubscribe(majorCurrencyAdapter.getIds())
            MarketPushManager.subscribeSectorPlate(hotSectorsAdapter.getIds())
        }
    }

    fun unsubscribe() {
        // Cancels only the sector plate push. Coin ids subscribed through subscribeHelper are not
        // touched here.
        MarketPushManager.unsubscribeSectorPlate()
    }

}
