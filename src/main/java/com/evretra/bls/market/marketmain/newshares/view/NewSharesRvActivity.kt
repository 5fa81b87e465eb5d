/*
 * Shows one market's new shares in a list with two tabs: awaiting listing (type 1) and already
 * listed (type 2). bindView reads the market id, asks the presenter for the header titles and the
 * first page, and sets up paging and the state page. The presenter answers through the p2v
 * callbacks, which write into the pending or the listed adapter depending on the shared type
 * field. Switching tabs restyles the tab labels, swaps in that tab's adapter with the shared
 * no-more footer, and reloads. On the listed tab, quote subscriptions and MarketReceiveDataEvent
 * update each row's price, change rate and market cap in place.
 */
package com.evretra.bls.market.marketmain.newshares.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityNewsharesRvBinding
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesView
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.market.marketmain.newshares.model.TitleBean
import com.evretra.bls.market.marketmain.newshares.presenter.ImpNewSharesPresenter
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.galvenia.common.ui.widget.StlSmartRefreshLayout
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSharesRvActivity() : BaseSwipeBackActivity(), INewSharesView {
    private lateinit var binding: MarketActivityNewsharesRvBinding
    /**
     * Created during construction with a reference to this activity, so it can call the p2v
     * methods back.
     */
    private val presenter = ImpNewSharesPresenter(this)
    private lateinit var stateLayout: StateLayout

    private lateinit var pendingAdapter: NewSharesCenterPendingAdapter
    private lateinit var listedAdapter: NewSharesCenterListedAdapter
    private lateinit var subscribeHelper: MarketZMQSubscribeHelper

    private var marketId = ""
    /**
     * Decides which adapter the callbacks fill, which header row is visible, and whether quotes
     * are subscribed.
     */
    private var type = 1 // 待上市（1）/已上市（2）
    /**
     * The same footer instance is wrapped into each ConcatAdapter that a tab switch builds.
     */
    private val noMoreAdapter = NoMoreAdapter()

    override fun getLayoutId() = R.layout.market_activity_newshares_rv

    override fun attachPresenter(): IBasePresenter = presenter

    override fun canShowSmallWindow(): Boolean = true

    override fun isInitSwipeBack(): Boolean = false

    override fun bindView(
        data: Any?,
        rootView: View
    ) {

        binding = MarketActivityNewsharesRvBinding.bind(rootView)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Everything below, including the state layout, adapters and subscription helper, is set
        // up only when the intent carries extras.
        val bundle = intent.extras ?: return
        marketId = bundle.getString(MARKET_ID, "")
        // Titles are requested before any list data, so the header adapters exist before the tab
        // click handlers cast them.
        presenter.v2pBuildTitle(marketId)
        binding.tvPendingListing.setOnClickListener {
            // A tap on the tab that is already active is ignored, so the list is not reloaded.
            if (type == 1) return@setOnClickListener
            type = 1
            // The tab is restyled and its adapter attached before the reload, because
            // p2vGetFirstListSuccess routes the data by type.
            updateTitle()
            presenter.v2pSetDefaultSort(type)
            initDate()
        }
        binding.tvListed.setOnClickListener {
            if (type == 2) return@setOnClickListener
            type = 2
            updateTitle()
            presenter.v2pSetDefaultSort(type)
            // The cast expects p2vShowTitles to have set this adapter. Resetting clears the
            // header's sort state so it matches the default sort just given to the presenter.
            val adapter = binding.rvListedTitle.adapter as NewSharesTitleAdapter
            adapter.resetSortType()
            initDate()
        }
        //初始化状态页
        stateLayout = StateLayout.Builder(binding.llRoot)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                // Retry shows the loading page again and requests the first page.
                stateLayout.showLoadingData()
                initDate()
            }
            .create()
        stateLayout.showLoadingData()
        binding.srlRoot.setAutoLoadMoreInfo(R.id.rv_list, 5)
        binding.srlRoot.setRefreshHeader(BlsRefreshHeader(this))
        binding.srlRoot.setRefreshFooter(BlsRefreshFooter(this))
        binding.srlRoot.setOnRefreshLoadMoreListener(object :
            StlSmartRefreshLayout.OnStlRefreshLoadMoreListener {
            // Pull-to-refresh reloads the first page. Load-more asks the presenter for the next
            // page, which arrives in p2vGetMoreListSuccess.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initDate()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.v2pGetMoreList()
            }
        })
        initDate()
        // With no item animator, the per-row updates from quote events redraw without change
        // animations.
        binding.rvList.itemAnimator = null
        pendingAdapter = NewSharesCenterPendingAdapter(this, marketId, binding.rvPendingListingTitle)
        listedAdapter = NewSharesCenterListedAdapter(this, binding.rvListedTitle)
        // Only the listed adapter gets a click handler here, and it opens the stock's detail page.
        listedAdapter.setOnItemListener(object : NewSharesCenterListedAdapter.OnItemListener {
            override fun onItemClick(bean: NewStocksBean) {
                PageJumpUtil.startMarketDetail(bean)
            }
        })
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(this)
        }
        // type still holds its initial 1 on the first bind, so the pending adapter is attached
        // first.
        if (type == 1) {
            binding.rvList.adapter = ConcatAdapter(pendingAdapter, noMoreAdapter)
        } else {
            binding.rvList.adapter = ConcatAdapter(listedAdapter, noMoreAdapter)
        }
        subscribeHelper =
            MarketZMQSubscribeHelper(MarketZMQSubscribeHelper.OnSubscribe {
                // Only listed rows carry live quotes, so the pending tab never triggers a
                // resubscription.
                if (type == 2) {
                    val dates = listedAdapter.dates
                    val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    subscribeHelper.smartSubscribe(dates, layoutManager)
                }
            })
        subscribeHelper.init(this)
        subscribeHelper.onAttachedToRecyclerView(binding.rvList)
    }

    /**
     * Requests the first page for marketId. The presenter replies through the p2v callbacks below.
     */
    private fun initDate() {
        presenter.v2pGetList(marketId)
    }

    /**
     * Layout managers are created only once, but each call builds new title adapters and scrolls
     * the pending header back to its start.
     */
    override fun p2vShowTitles(
        pendingListTitles: List<TitleBean>,
        listedTitles: List<TitleBean>
    ) {
        if (binding.rvPendingListingTitle.layoutManager == null) {
            binding.rvPendingListingTitle.run {
                layoutManager = LinearLayoutManager(
                    this@NewSharesRvActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
        }
        binding.rvPendingListingTitle.run {
            adapter = NewSharesTitleAdapter(this@NewSharesRvActivity, pendingListTitles)
        }
        (binding.rvPendingListingTitle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )

        if (binding.rvListedTitle.layoutManager == null) {
            binding.rvListedTitle.run {
                layoutManager = LinearLayoutManager(
                    this@NewSharesRvActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
        }
        binding.rvListedTitle.run {
            adapter =
                NewSharesTitleAdapter(this@NewSharesRvActivity, listedTitles)
                    .apply {
                        // Only the listed header forwards sort changes to the presenter. The
                        // pending header gets no listener here.
                        setOnSortChangeListener(object : NewSharesTitleAdapter.OnSortChangeListener {
                            override fun onSortChange(
                                sortId: Int,
                                sortType: Int
                            ) {
                                presenter.v2pUpdateSort(sortId, sortType)
                            }
                        })
                    }
        }
    }

    override fun p2vShowEmpty() {
        stateLayout.showEmptyData()
    }

    /**
     * A first page replaces the active tab's data and scrolls to the top. On the listed tab it
     * also subscribes quotes for every row.
     */
    override fun p2vGetFirstListSuccess(dates: List<NewStocksBean>) {
        stateLayout.showContent()
        if (type == 1) {
            pendingAdapter.setDates(dates.toMutableList())
        } else {
            listedAdapter.setDates(dates)
        }
        binding.rvList.scrollToPosition(0)
        if (type == 2) {
            // map returns a java.util.ArrayList on the JVM, so the cast to MutableList succeeds.
            val ids = dates.map { it.subscribeId }
                    as MutableList<String>
            subscribeHelper.smartSubscribe(ids)
        }
    }

    /**
     * Later pages are appended to whichever adapter the current tab uses.
     */
    override fun p2vGetMoreListSuccess(dates: List<NewStocksBean>) {
        if (type == 1) {
            pendingAdapter.addDates(dates.toMutableList())
        } else {
            listedAdapter.addDates(dates)
        }
    }

    override fun p2vUpdateSortState(
        sortBy: Int,
        sortOrder: Int
    ) {

    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout.showNoNetwork(isServerError)
    }

    /**
     * Both refresh and load-more indicators are stopped, whichever of them was running.
     */
    override fun p2vShowCompleted() {
        binding.srlRoot.finishRefresh()
        binding.srlRoot.finishLoadMore()
    }

    /**
     * The footer shows only when paging has ended and the tab holds at least 20 items. For
     * example, 15 pending items with load-more off keep it hidden, while 25 items show it.
     */
    override fun p2vEnableLoadMore(isLoadMore: Boolean) {
        binding.srlRoot.setEnableLoadMore(isLoadMore)
        if (isLoadMore) {
            noMoreAdapter.hide()
        } else {
            if (type == 1) {
                if (pendingAdapter.itemCount < 20) {
                    noMoreAdapter.hide()
                } else {
                    noMoreAdapter.show()
                }
            } else {
                if (listedAdapter.itemCount < 20) {
                    noMoreAdapter.hide()
                } else {
                    noMoreAdapter.show()
                }
            }
        }
    }

    /**
     * The active tab gets bold font_1 text with a font_2 stroke, and the inactive tab gets normal
     * font_2 text with a gray_divider stroke. The method then shows that tab's header, scrolls it
     * to the start, resets the adapter's horizontal scroll and attaches a fresh ConcatAdapter.
     */
    private fun updateTitle() {
        when (type) {
            1 -> {
                binding.tvPendingListing.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_1
                    )
                )
                binding.tvPendingListing.setStrokeColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_2
                    )
                )
                binding.tvPendingListing.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                binding.tvListed.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_2
                    )
                )
                binding.tvListed.setStrokeColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_divider
                    )
                )
                binding.tvListed.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                (binding.rvPendingListingTitle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
                binding.llPendingListing.visibility = View.VISIBLE
                binding.llListed.visibility = View.GONE
                pendingAdapter.resetScrollX()
                binding.rvList.adapter = ConcatAdapter(pendingAdapter, noMoreAdapter)
            }
            else -> {
                binding.tvPendingListing.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_2
                    )
                )
                binding.tvPendingListing.setStrokeColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_divider
                    )
                )
                binding.tvPendingListing.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                binding.tvListed.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_1
                    )
                )
                binding.tvListed.setStrokeColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_2
                    )
                )
                binding.tvListed.typeface =
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                (binding.rvListedTitle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    0,
                    0
                )
                binding.llPendingListing.visibility = View.GONE
                binding.llListed.visibility = View.VISIBLE
                listedAdapter.resetScrollX()
                binding.rvList.adapter = ConcatAdapter(listedAdapter, noMoreAdapter)
            }
        }
    }

    /**
     * Runs on the main thread, so adapter data and notifications are touched from the UI thread.
     * Events are ignored unless the listed tab is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        if (type == 2) {
            val firstBean = event.firstBean
            if (firstBean != null) {
                val dates = listedAdapter.dates
                // Only the first row whose stockId matches the event is updated.
                val index = dates.indexOfFirst { it.stockId == firstBean.stockId }
                if (index != -1) {
                    // The price comes from the quote's close, and the change rate is (price -
                    // firstOpen) / firstOpen. For example, firstOpen 10 and price 12 give 0.2.
                    dates[index].run {
                        price = firstBean.close
                        // Skipping a zero first-open price avoids dividing by zero, and the
                        // earlier rate is kept.
                        if (firstOpen != null && firstOpen!!.toDouble() != 0.0 && price != null)
                            allChangeRate = ((price!! - firstOpen!!) / firstOpen!!).toDouble()
                        if (totalShares != null && price != null)
                            // The price goes into BigDecimal through its string form, so the
                            // product uses the digits as printed. For example, "12.5" times 1000
                            // shares gives 12500.0.
                            totalMarketCap = BigDecimal(totalShares!!).multiply(BigDecimal(price.toString()))
                    }
                    // The "market" payload lets the adapter rebind only the quote fields of that
                    // row.
                    listedAdapter.notifyItemChanged(index, "market")
                }
            }
        }
    }

    companion object {
        /**
         * Extra key under which openSelf stores the market id and bindView reads it back.
         */
        private const val MARKET_ID = "market_id"

        @JvmStatic
        fun openSelf(
            ctx: Context,
            marketId: String
        ) {
            val intent = Intent(ctx, NewSharesRvActivity::class.java)
            val bundle = Bundle().apply {
                // This literal must stay equal to MARKET_ID, or bindView reads an empty market id.
                putString("market_id", marketId)
            }
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
