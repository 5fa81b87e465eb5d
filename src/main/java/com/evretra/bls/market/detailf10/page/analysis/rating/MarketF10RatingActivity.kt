/*
 * Shows a stock's institutional rating table as a paged list with three header columns. The stock
 * id and short name come from intent extras. bindView sets up the action bar, the list, the
 * divider and scroll preloading, then asks the presenter for the first page. The presenter answers
 * through p2vShowData for the first page, p2vShowDataMore for later pages and p2vShowFail on
 * failure. Refresh and retry both restart from the first page with the same stock id.
 */
package com.evretra.bls.market.detailf10.page.analysis.rating

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityF10RatingBinding
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * Registered with the simple router under this key, so the screen can be opened by that key.
 */
@SimpleRouterClassRegister(key = "MARKET_F10_RATING_ACTIVITY", type = 0)
class MarketF10RatingActivity : BaseSwipeBackActivity(), MarketF10RatingMVP.IView {

    private lateinit var binding: MarketActivityF10RatingBinding

    /**
     * Created at construction with this activity as its view; attachPresenter hands the same
     * instance to the base class.
     */
    private val presenter = MarketF10RatingPresenter(this)
    private val adapter = MarketF10RatingTableAdapter()
    /**
     * Filled from the intent in bindView and reused by retry and refresh.
     */
    private var stockId = ""

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_f10_rating
    }

    override fun bindView(savedForce: Any, view: View) {
        super.bindView(savedForce, view)
        binding = MarketActivityF10RatingBinding.bind(view)
        // Both extras fall back to an empty string, so a missing short name leaves the title
        // ending in empty parentheses.
        stockId = intent.getStringExtra("action_flag").orEmpty()
        val stockShortName = intent.getStringExtra("action_title").orEmpty()
        ActionBar.Builder(this, binding.flActionBar)
            .setTitle(BLResUtils.getString(R.string.market_institutional_rating) + "($stockShortName)")
            .create()
        binding.listView.setAdapter(adapter)
        binding.listView.initConfig(this)
        binding.listView.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                presenter.v2pGetData(stockId)
            }

            override fun onLoadMore() {
                presenter.v2pGetDataMore()
            }

            override fun onRefresh() {
                presenter.v2pGetData(stockId)
            }
        })
        binding.listView.addItemDecoration(
            DivideItemDecoration(
                ScreenUtil.dp2px(0.5f),
                BLResUtils.getColor(R.color.gray_divider),
                ScreenUtil.dp2px(20f),
                ScreenUtil.dp2px(20f),
                true
            )
        )
        // Kept in a local so the scroll listener can read the last visible position.
        val layoutManager = LinearLayoutManager(this)
        binding.listView.recyclerView.layoutManager = layoutManager
        // Preload the next page when five items remain below the last visible one
        binding.listView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Example: with 20 items and the last visible item at position 15, 20 - 15 = 5
                // requests more. The test is equality, so it fires only when the difference is
                // exactly five.
                if (adapter.items.size - findLastVisibleItemPosition == 5) {
                    presenter.v2pGetDataMore()
                }
            }
        })
        // The first load runs only after the list, its listener and the scroll hook are set up, so
        // its results have a place to go.
        presenter.v2pGetData(stockId)
    }

    override fun p2vShowData(data: MarketF10TableBean) {
        // The header row is hidden when the page has no rows, and any missing header cell shows a
        // dash placeholder.
        binding.llTitle.visibility = if (data.values.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle1.text = data.headers.getOrNull(0) ?: "- -"
        binding.tvTitle2.text = data.headers.getOrNull(1) ?: "- -"
        binding.tvTitle3.text = data.headers.getOrNull(2) ?: "- -"
        // setFirstData replaces the list contents, while p2vShowDataMore appends to them.
        binding.listView.setFirstData(data.values)
    }

    override fun p2vShowDataMore(data: MarketF10TableBean, enableMore: Boolean) {
        binding.listView.addMoreData(data.values)
        // Manual load-more, auto load-more and the config flag are all set to the same enableMore
        // value.
        binding.listView.setEnableAutoLoadMore(enableMore)
        binding.listView.setEnableLoadMore(enableMore)
        binding.listView.config.isAutoEnableLoadMore = enableMore
    }

    override fun p2vShowFail(isServerError: Boolean, isFirst: Boolean) {
        // The header is hidden on any failure, but the error state replaces the list only for the
        // first page. A failed later page keeps the rows already shown.
        binding.llTitle.visibility = View.GONE
        if (isFirst) binding.listView.showError(isServerError)
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off in free-form window state and is otherwise left to the base
        // class.
        return if (isShowFreeFormState()) {
            false
        } else {
            super.isInitSwipeBack()
        }
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
