/*
 * Shows a paged list of rating-change records filtered by market id, status and search keyword.
 * bindView wires the list view to the adapter and presenter, then asks the presenter for the first
 * page. The presenter answers through p2vShowData, p2vShowDataMore, p2vShowFail or p2vShowEmpty.
 * While the list scrolls, the header date follows the first visible row. Every reload reads
 * marketId, status and keyword, so they must be set before bindView runs or changed through
 * searchData.
 */
package com.evretra.bls.market.marketmain.rating.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentRatingChangeTableBinding
import com.evretra.bls.market.marketmain.rating.model.RatingChangeBean
import com.evretra.bls.market.marketmain.rating.presenter.RatingChangeMVP
import com.evretra.bls.market.marketmain.rating.presenter.RatingChangePresenter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

class RatingChangeTableFragment : StatisticsBaseLazyFragment(),
    RatingChangeMVP.IView {
    /**
     * Assigned only in bindView, so every presenter callback that touches it must arrive after
     * bindView has run.
     */
    lateinit var binding: MarketFragmentRatingChangeTableBinding
    /**
     * Called when the title row or date label is tapped; when null those taps do nothing.
     */
    var onClickHideSoft: (() -> Unit)? = null
    var marketId: String = ""
    var status: String = ""
    var keyword: String = ""
    /**
     * Built with this fragment as its view, so its callbacks land in the p2v methods below.
     */
    val presenter = RatingChangePresenter(this)
    val adapter = RatingChangeTableAdapter()
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_rating_change_table
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentRatingChangeTableBinding.bind(rootView)


        binding.listView.adapter = adapter
        binding.listView.initConfig(context)
        // Retry and refresh both reload the first page with the current filters, while load-more
        // lets the presenter fetch the next page.
        binding.listView.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                presenter.v2pGetData(marketId, status, keyword)
            }

            override fun onLoadMore() {
                presenter.v2pGetDataMore()

            }

            override fun onRefresh() {
                presenter.v2pGetData(marketId, status, keyword)
            }

        })

        binding.listView.addItemDecoration(
            DivideItemDecoration(
                ScreenUtil.dp2px(0.5f),
                BLResUtils.getColor(R.color.gray_divider),
                ScreenUtil.dp2px(20f), ScreenUtil.dp2px(20f), true
            )
        )

        val manager =
            LinearLayoutManager(activity)
        binding.listView.setLayoutManager(manager)
        binding.listView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Show the date of the first visible item in the header
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                // getOrNull skips positions outside the list, such as -1 when no row is visible.
                adapter.items.getOrNull(firstVisibleItemPosition)?.pubTime?.let {
                    binding.tvTime.text = BLDateFormat.formatTime(it, BLDateFormat.formatMd)
                }


                // Preload the next page when 10 items remain below the visible range
                val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                // Fires only at an exact gap of 10, for example 30 items with row 20 as the last
                // visible one. A scroll that jumps past that position does not trigger it.
                if (adapter.items.size - lastVisibleItemPosition == 10) {
                    presenter.v2pGetDataMore()
                }
            }
        })

        binding.llTitle.setOnClickListener {
            onClickHideSoft?.invoke()
        }
        binding.tvTime.setOnClickListener {
            onClickHideSoft?.invoke()
        }

        binding.tvTitle1.text = getString(R.string.market_stock_name)
        binding.tvTitle2.text = getString(R.string.market_stock_grade_table_header_title)
        binding.tvTitle3.text = getString(R.string.news_organization)

        // The loading state stays visible until one of the p2v callbacks replaces it.
        p2vShowLoading()
        presenter.v2pGetData(marketId, status, keyword)

    }

    /**
     * Keeps the keyword so later refresh, retry and the empty message all use it.
     */
    fun searchData(keyword: String) {
        this.keyword = keyword
        presenter.v2pGetData(marketId, status, keyword)
    }

    override fun p2vShowData(dataList: List<RatingChangeBean>) {
        binding.llTitle.visibility = View.VISIBLE
        binding.tvTime.visibility = View.VISIBLE
        binding.listView.setFirstData(dataList)
        // Sets the header date from the first row, because no scroll event has fired yet for the
        // new data.
        dataList.firstOrNull()?.pubTime?.let {
            binding.tvTime.text = BLDateFormat.formatTime(it, BLDateFormat.formatMd)
        }
    }

    override fun p2vShowDataMore(dataList: List<RatingChangeBean>, enableMore: Boolean) {
        binding.listView.addMoreData(dataList)

        // enableMore drives both the automatic and the manual load-more switches, plus the config
        // flag.
        binding.listView.setEnableAutoLoadMore(enableMore)
        binding.listView.setEnableLoadMore(enableMore)
        binding.listView.config.isAutoEnableLoadMore = enableMore
    }

    override fun p2vShowFail(isServerError: Boolean) {
        // Hides the headers so only the error state is shown.
        binding.llTitle.visibility = View.GONE
        binding.tvTime.visibility = View.GONE
        binding.listView.showError(isServerError)

    }

    override fun p2vShowEmpty() {
        binding.llTitle.visibility = View.GONE
        binding.tvTime.visibility = View.GONE
        // An empty keyword shows the generic empty text, while any keyword shows the
        // no-search-result text.
        if (keyword.isEmpty())
            binding.listView.setEmpty(getString(R.string.uilib_state_empty))
        else
            binding.listView.setEmpty(getString(R.string.uilib_state_no_search_result))
        binding.listView.showEmpty()
    }

}
