/*
 * Shows one hot sector's header and its list of currencies, driven by HotSectorsDetailPresenter
 * through the IView callbacks. initView wires the views, shows loading and calls presenter.init
 * with the plate id from the intent. The presenter answers through showBaseInfo,
 * showCryptocurrencyList, enableMore and showListError, while refresh, retry and sort clicks go
 * back to it. showBaseInfo subscribes to pushes for the plate, and the receiver registered in
 * initView parses each push and updates the header and the matching row on the UI thread.
 * onDestroy undoes both the subscription and the receiver registration.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors.detail

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.cryptocurrency.rankings.CryptoCurrencyListAdapter
import com.evretra.bls.market.databinding.MarketActivityCurrencyHotSectorsDetailBinding
import com.evretra.bls.market.utils.MarketPushManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.QuoteField
import com.evretra.bls.uilib.module.market.KLineCacheManager
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.LogUtil
import com.google.android.material.appbar.AppBarLayout
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.galvenia.common.json.BLJsonUtils
import kotlin.math.abs

@SimpleRouterClassRegister(key = "MARKET_HOT_SECTOR_DETAIL_ACTIVITY", type = 0)
class HotSectorsDetailActivity : BaseBindingActivity<MarketActivityCurrencyHotSectorsDetailBinding>(), HotSectorsDetailContract.IView {

    /**
     * Created with this activity as its view and handed to the base class through attachPresenter.
     */
    private val presenter = HotSectorsDetailPresenter(this)
    /**
     * Placed after the list by the ConcatAdapter; enableMore decides whether it shows.
     */
    private val noMoreAdapter = NoMoreAdapter()
    private val adapter = CryptoCurrencyListAdapter(47, 109)
    /**
     * Assigned in initView; the offset listener reads its title, so it must be set before any
     * offset callback.
     */
    private lateinit var action: ActionBar

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityCurrencyHotSectorsDetailBinding {
        return MarketActivityCurrencyHotSectorsDetailBinding.inflate(inflater)
    }

    override fun attachPresenter(): IBasePresenter? = presenter

    override fun initView() {
        val builder = ActionBar.Builder(this, binding.actionBar)
        // A missing title gives an empty action bar title, while the header further down falls
        // back to "- -".
        val stringExtra = intent.getStringExtra("action_title")
        action = builder.setTitle(stringExtra ?: "")
            .create()
        action.title.visibility = View.GONE
        // Show the action bar title only once the header has scrolled out of view
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Stays zero until the app bar has been measured, so it is read again on each callback
            // until it becomes positive.
            var measuredHeight = 0
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (measuredHeight <= 0) {
                    measuredHeight = binding.appbar.measuredHeight
                }
                // verticalOffset goes negative as the bar collapses; with a height of 600, an
                // offset of -600 shows the title and -300 hides it.
                action.title.visibility = if (abs(verticalOffset) >= measuredHeight) {
                    android.view.View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })

        binding.rvList.addItemDecoration(
            DivideItemDecoration(
                0.5f.dp,
                getColor(R.color.grey_2),
                20.dp, 20.dp, divideInLastBottom = true
            )
        )
        adapter.setOnItemClickListener { _, data ->
            data?.let {
                // changeRate is cleared on the clicked object before it is handed to the detail
                // page, then restored for the list row.
                val changeRate = it.changeRate
                it.changeRate = null
                PageJumpUtil.startMarketDetail(it)
                it.changeRate = changeRate
            }
        }
        binding.rvList.adapter = ConcatAdapter(adapter, noMoreAdapter)
        // Retry goes back to the loading state before refreshing, the same as the first load.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.refresh()
        }
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding.smartRefresh.setOnRefreshListener {
            presenter.refresh()
        }
        // Uses the same field value, 109, that is passed as the adapter's second argument.
        binding.sortTitleBar.setSecondQuoteField(109)
        binding.sortTitleBar.setSecondFieldSortType(1)
        binding.sortTitleBar.setSecondFieldSortSkipDefault(true)
        // Clicks are ignored while the list has no rows; a sort type of 0 puts the second field
        // back to type 1, the state set just above.
        binding.sortTitleBar.setSortClickListener { index, type ->
            if (adapter.itemCount > 0) {
                presenter.sort(QuoteField.convert(index), type)
                if (type == 0) {
                    binding.sortTitleBar.setSecondFieldSortType(1)
                }
            }
        }
        binding.stateLayout.showLoading()
        // Plate id 0 is used when the intent carries none.
        presenter.init(intent.getIntExtra("action_data", 0))
        binding.vHeader.setTitle(intent.getStringExtra("action_title") ?: "- -")
        // Blank payloads are skipped and parse failures are logged and dropped; views are changed
        // only inside runOnUiThread.
        MarketPushManager.registerPlateDetailOnPushReceiver {
            if (!it.isNullOrBlank()) {
                try {
                    val data = BLJsonUtils.fromJson(it, HotSectorBean::class.java)
                    if (null != data) {
                        runOnUiThread {
                            binding.vHeader.onPush(data)
                            onPush(data)
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.printException(e)
                }
            }
        }
    }

    /**
     * Ends the plate subscription made in showBaseInfo and the receiver registration made in
     * initView before the base teardown.
     */
    override fun onDestroy() {
        MarketPushManager.unsubscribeSectorPlateDetail()
        MarketPushManager.unregisterPlateDetailOnPushReceiver()
        super.onDestroy()
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    /**
     * Null data hides the header and shows the empty state; the plate subscription is requested in
     * both cases, with an empty id when data is null.
     */
    override fun showBaseInfo(data: HotSectorBean?) {
        if (null == data) {
            binding.vHeader.visibility = View.GONE
            binding.stateLayout.showEmpty()
        } else {
            binding.vHeader.visibility = View.VISIBLE
            binding.vHeader.setData(data)
            binding.stateLayout.showContent()
        }
        MarketPushManager.subscribeSectorPlateDetail(mutableListOf(data?.plateId?.toString() ?: ""))
    }

    /**
     * Empty or not, the sort bar is made visible, and only the state layout differs.
     */
    override fun showCryptocurrencyList(dataList: List<MarketStockValueBean>) {
        if (dataList.isEmpty()) {
            showListEmpty()
        } else {
            showContent()
        }
        adapter.submitData(dataList)
        // Let the header collapse only when the list does not fit on screen
        binding.rvList.post {
            val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
            if (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1) {
                val params = binding.collBar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                binding.collBar.layoutParams = params
            } else {
                val params = binding.collBar.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                binding.collBar.layoutParams = params
            }
        }
        KLineCacheManager.checkAndPreload(dataList, true)
    }

    /**
     * Finishes both the refresh and the load-more animations, then sets whether more pages can
     * load.
     */
    override fun enableMore(enable: Boolean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enable)
        if (enable) {
            noMoreAdapter.hide()
        } else {
            // The footer appears only with more than 8 rows, so 5 rows with nothing more to load
            // show no footer.
            if (adapter.itemCount > 8) {
                noMoreAdapter.show()
            } else {
                noMoreAdapter.hide()
            }
        }
    }

    override fun showListError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    private fun showContent() {
        binding.stateLayout.showContent()
        binding.sortTitleBar.visibility = View.VISIBLE
    }

    private fun showListEmpty() {
        binding.stateLayout.showEmpty()
        binding.sortTitleBar.visibility = View.VISIBLE
    }

    /**
     * Pushes match rows by stockId, the first match only, and a push with no matching row changes
     * nothing.
     */
    private fun onPush(push: HotSectorBean) {
        val position = adapter.items.indexOfFirst { it.stockId == push.stockId }
        if (position != -1) {
            // Only non-null push fields overwrite the row; close becomes a Double and changeRate a
            // plain, non-exponent string.
            if (push.close != null) {
                adapter.items[position].close = push.close!!.toDouble()
            }
            if (push.changeRate != null) {
                adapter.items[position].changeRate = push.changeRate?.toPlainString()
            }
            // The "push" payload lets the adapter rebind the row partly instead of fully.
            adapter.notifyItemChanged(position, "push")
        }
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe back is turned off in the free-form window state and otherwise left to the base
        // class.
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }
}
