/*
 * Shows the new-share list for one market, with two tabs: pending listing (type 1) and listed
 * (type 2). The list supports pull-to-refresh, load-more and sorting by column header. The
 * activity is the view half of a presenter pair: taps and refresh gestures call v2p methods on
 * ImpNewSharesPresenter, and the presenter answers through the p2v callbacks. Those callbacks
 * drive the StateLayout, the refresh layout and NewSharesCenterAdapter. The market id from the
 * launching intent goes to the adapter and to each first-page request made by initDate. Horizontal
 * scrolling of the header rows and the list rows is kept in step through the adapter's
 * updateScrollX and onScroll hooks.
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
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityNewsharesBinding
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesView
import com.evretra.bls.market.marketmain.newshares.model.NewStocksBean
import com.evretra.bls.market.marketmain.newshares.presenter.ImpNewSharesPresenter
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.galvenia.common.ui.widget.StlSmartRefreshLayout

class NewSharesActivity : BaseSwipeBackActivity(), INewSharesView {

    private lateinit var binding: MarketActivityNewsharesBinding

    private lateinit var stateLayout: StateLayout

    private val presenter = ImpNewSharesPresenter(this)

    /**
     * Stays empty until bindView copies it from the intent extras; a missing key also leaves it
     * empty.
     */
    private var marketId: String = ""

    /**
     * 1 selects the pending-listing tab and 2 the listed tab; updateTitle, showTitles and the
     * adapter all branch on this value.
     */
    private var type: Int = 1

    /**
     * First in the ConcatAdapter built at the end of bindView, so noMoreAdapter's footer always
     * follows the last data row.
     */
    private val adapter = NewSharesCenterAdapter(this)

    private val noMoreAdapter = NoMoreAdapter()

    override fun getLayoutId(): Int {
        return R.layout.market_activity_newshares
    }

    override fun p2vShowEmpty() {
        stateLayout.showEmptyData()
    }

    /**
     * A first page replaces the adapter's rows rather than appending, and only now is the header
     * row for the current type made visible.
     */
    override fun p2vGetFirstListSuccess(dates: List<NewStocksBean>) {
        stateLayout.showContent()

        showTitles()

        adapter.setDates(dates)
    }

    override fun p2vGetMoreListSuccess(dates: List<NewStocksBean>) {
        adapter.addDates(dates)
    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout.showNoNetwork(isServerError)
    }

    /**
     * Both animations are ended because this one callback closes either a pull-to-refresh or a
     * load-more request.
     */
    override fun p2vShowCompleted() {
        binding.apply {
            srlRoot.finishRefresh()
            srlRoot.finishLoadMore()
        }
    }

    /**
     * The "no more" footer appears only when load-more is off and the list has at least 20 rows.
     * For example, 12 rows keep it hidden while 35 rows show it. itemCount here counts only the
     * data adapter, not the footer.
     */
    override fun p2vEnableLoadMore(isLoadMore: Boolean) {
        binding.apply {
            srlRoot.setEnableLoadMore(isLoadMore)
            if (isLoadMore) {
                noMoreAdapter.hide()
            } else {
                if (adapter.itemCount < 20) {
                    noMoreAdapter.hide()
                } else {
                    noMoreAdapter.show()
                }
            }
        }
    }

    /**
     * 更新排序状态
     */
    override fun p2vUpdateSortState(sortBy: Int, sortOrder: Int) {
        // All fourteen arrows are cleared first, so at most one arrow stays selected after the
        // checks below.
        binding.apply {
            ivLatestPriceUp.isSelected = false
            ivLatestPriceDown.isSelected = false

            ivFirstRiseFallUp.isSelected = false
            ivFirstRiseFallDown.isSelected = false

            ivAllRiseFallUp.isSelected = false
            ivAllRiseFallDown.isSelected = false

            ivIssuePriceUp.isSelected = false
            ivIssuePriceDown.isSelected = false

            ivTotalShareCapitalUp.isSelected = false
            ivTotalShareCapitalDown.isSelected = false

            ivTotalMarketValueUp.isSelected = false
            ivTotalMarketValueDown.isSelected = false

            ivDateUp.isSelected = false
            ivDateDown.isSelected = false

            // The sortBy codes match those sent by the header click listeners in bindView.
            // sortOrder 0 selects the up arrow, 2 leaves every arrow cleared, and any other value
            // selects the down arrow. For example, sortBy 12 with sortOrder 1 selects only
            // ivFirstRiseFallDown.
            if (sortBy == 1 && sortOrder != 2) {

                if (sortOrder == 0) {
                    ivLatestPriceUp.isSelected = true
                } else {
                    ivLatestPriceDown.isSelected = true
                }
            }

            if (sortBy == 12 && sortOrder != 2) {
                if (sortOrder == 0) {
                    ivFirstRiseFallUp.isSelected = true
                } else {
                    ivFirstRiseFallDown.isSelected = true
                }
            }

            if (sortBy == 14 && sortOrder != 2) {
                if (sortOrder == 0) {
                    ivAllRiseFallUp.isSelected = true
                } else {
                    ivAllRiseFallDown.isSelected = true
                }
            }

            if (sortBy == 15 && sortOrder != 2) {
                if (sortOrder == 0) {
                    ivIssuePriceUp.isSelected = true
                } else {
                    ivIssuePriceDown.isSelected = true
                }
            }

            if (sortBy == 16 && sortOrder != 2) {
                if (sortOrder == 0) {
                    ivTotalShareCapitalUp.isSelected = true
                } else {
                    ivTotalShareCapitalDown.isSelected = true
                }
            }

            if (sortBy == 9 && sortOrder != 2) {
                if (sortOrder == 0) {
                    ivTotalMarketValueUp.isSelected = true
                } else {
                    ivTotalMarketValueDown.isSelected = true
                }
            }

            if (sortBy == 17 && sortOrder != 2) {
                if (sortOrder == 0) {
                    ivDateUp.isSelected = true
                } else {
                    ivDateDown.isSelected = true
                }
            }


        }
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun isInitSwipeBack(): Boolean {
        return false
    }

    override fun bindView(obj: Any?, rootView: View) {

        binding = MarketActivityNewsharesBinding.bind(rootView)

        //取值 market_id
        intent.extras?.let {
            // A missing key yields an empty id. If the intent has no extras at all, the elvis
            // return ends bindView, and nothing below is set up.
            val id = it.getString(MARKET_ID, "")
            marketId = id
            adapter.setMarketId(id)
        } ?: return

        binding.apply {

            ivBack.setOnClickListener {
                finish()
            }

            tvPendingListing.setOnClickListener {
                // A tap on the tab already shown does nothing. Otherwise the tabs are restyled and
                // the adapter is told the new type. The presenter's sort is then reset for that
                // type before the first page is requested, so the request uses the new tab's
                // default sort.
                if (type == 1) return@setOnClickListener
                type = 1
                updateTitle()
                presenter.v2pSetDefaultSort(type)
                initDate()
            }

            tvListed.setOnClickListener {
                if (type == 2) return@setOnClickListener
                type = 2
                updateTitle()
                presenter.v2pSetDefaultSort(type)
                initDate()
            }

            // The state layout wraps llRoot. Retry shows the loading view again and re-requests
            // the first page.
            stateLayout = StateLayout.Builder(llRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick {
                    stateLayout.showLoadingData()
                    initDate()
                }
                .create()

            // Loading is shown until a p2v callback switches to content, empty or error.
            stateLayout.showLoadingData()

            srlRoot.setAutoLoadMoreInfo(R.id.rv_list, 5)

            srlRoot.setRefreshHeader(BlsRefreshHeader(this@NewSharesActivity))

            srlRoot.setRefreshFooter(BlsRefreshFooter(this@NewSharesActivity))

            srlRoot.setOnRefreshLoadMoreListener(object :
                StlSmartRefreshLayout.OnStlRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull refresh reloads page one, so its rows replace the old ones through
                    // p2vGetFirstListSuccess.
                    initDate()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    presenter.v2pGetMoreList()
                }

            })

            // The default sort must be set before the first initDate, so the initial request
            // already carries it.
            presenter.v2pSetDefaultSort(type)

            initDate()

            // 市场 108 不显示待上市市值列
            tvPendingMarketValue.visibility =
                if (marketId == "108") {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Each header's horizontal scroll position is pushed to the adapter so that the list
            // rows can follow the header.
            hsvPendingListing.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                adapter.updateScrollX(scrollX)
            }

            hsvListed.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                adapter.updateScrollX(scrollX)
            }
        }

        binding.apply {

            // Each header passes the sort code that p2vUpdateSortState checks for. The presenter
            // picks the new order and reports it back through that callback.
            clListedLatestPrice.setOnClickListener {
                presenter.v2pClickSort(1)
            }
            clListedFirstRiseFall.setOnClickListener {
                presenter.v2pClickSort(12)
            }
            clListedAllRiseFall.setOnClickListener {
                presenter.v2pClickSort(14)
            }
            clListedIssuePrice.setOnClickListener {
                presenter.v2pClickSort(15)
            }
            clListedTotalShareCapital.setOnClickListener {
                presenter.v2pClickSort(16)
            }
            clListedTotalMarketValue.setOnClickListener {
                presenter.v2pClickSort(9)
            }

            clListedDate.setOnClickListener {
                presenter.v2pClickSort(17)
            }
        }

        // A layout manager is added only when the layout file did not already supply one.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(this)
        }

        adapter.setOnItemListener(object : NewSharesCenterAdapter.OnItemListener {
            override fun onItemClick(bean: NewStocksBean) {
                PageJumpUtil.startMarketDetail(bean)
            }

            // This type parameter shadows the activity's type field. A value of 1 scrolls the
            // pending-listing header, and any other value scrolls the listed header, keeping the
            // headers aligned with a row the user scrolled.
            override fun onScroll(x: Int, type: Int) {
                if (type == 1) {
                    binding.hsvPendingListing.scrollX = x
                } else {
                    binding.hsvListed.scrollX = x
                }
            }
        })

        // Attached last, after the item listener is set. The footer adapter follows the data
        // adapter so it sits below the rows.
        binding.rvList.adapter = ConcatAdapter(adapter, noMoreAdapter)
    }

    /**
     * Always asks for the first page of the stored marketId; later pages come from v2pGetMoreList
     * in onLoadMore.
     */
    private fun initDate() {
        presenter.v2pGetList(marketId)
    }

    /**
     * The chosen tab gets font_1 text, a font_2 stroke and bold type, while the other gets font_2
     * text, a gray_divider stroke and normal type. Both branches then forward the type to the
     * adapter.
     */
    private fun updateTitle() {
        if (type == 1) {
            binding.tvPendingListing.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvPendingListing.setStrokeColor(
                ContextCompat.getColor(
                    this,
                    R.color.font_2
                )
            )
            binding.tvPendingListing.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

            binding.tvListed.setTextColor(ContextCompat.getColor(this, R.color.font_2))
            binding.tvListed.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider))
            binding.tvListed.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

            adapter.updateType(type)
        } else {
            binding.tvPendingListing.setTextColor(ContextCompat.getColor(this, R.color.font_2))
            binding.tvPendingListing.setStrokeColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray_divider
                )
            )
            binding.tvPendingListing.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

            binding.tvListed.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvListed.setStrokeColor(
                ContextCompat.getColor(
                    this,
                    R.color.font_2
                )
            )
            binding.tvListed.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            adapter.updateType(type)
        }
    }

    /**
     * Only the header row matching type is shown. This is called from p2vGetFirstListSuccess, so a
     * tab switch changes the header once its data arrives.
     */
    private fun showTitles() {
        if (type == 1) {
            binding.llPendingListing.visibility = View.VISIBLE
            binding.llListed.visibility = View.GONE
        } else {
            binding.llPendingListing.visibility = View.GONE
            binding.llListed.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * The same key is written by openSelf and read back in bindView.
         */
        private const val MARKET_ID = "market_id"

        // 外部调用
        @JvmStatic
        fun openSelf(ctx: Context, marketId: String) {
            // The market id is always put into the extras here, so an activity started through
            // this method passes bindView's extras check.
            val intent = Intent(ctx, NewSharesActivity::class.java)
            val bundle = Bundle()
            bundle.putString(MARKET_ID, marketId)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
