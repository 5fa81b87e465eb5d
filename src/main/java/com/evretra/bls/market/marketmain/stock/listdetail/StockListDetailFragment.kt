/*
 * Shows one market's stocks as a table with a fixed first column and header row, under a
 * horizontal strip of category tabs. onLazyLoad reads the arguments set by newInstance, passes the
 * market id and type to the presenter, picks the starting tab and requests the first page. The
 * presenter answers through p2vGetStockListSuccess or p2vGetStockListFail, which fill the adapter,
 * rebuild or reset the TableLayoutManager and settle the refresh and state views. The stock ids of
 * the rows on screen go to MarketZMQSubscribeHelper, and EventBus events update rows in place.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.market.marketmain.stock.listdetail.SortType.Companion.columnSortTypeStr
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketActivityStockListDetailBinding
import com.evretra.bls.market.entity.MarketStockListBean
import com.evretra.bls.market.event.MarketPreOrAfterEvent
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyBindingFragment
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.table.TableLayoutManager
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLConvertUtils
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min

class StockListDetailFragment : StatisticsBaseLazyBindingFragment<MarketActivityStockListDetailBinding>(),
    StockListDetailMVP.IView {

    companion object {
        const val keyStockType = "keyStockType"
        const val keyMarketId = "keyMarketId"
        const val KEY_SUB_CODE = "key_sub_code"
        /**
         * The child may be null; onLazyLoad then falls back to the first child of the type, or to
         * no tab if the type has no children.
         */
        fun newInstance(marketId: String, data: StockTypeBean, child: StockTypeChildBean?) =
            StockListDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(keyStockType, data)
                    putString(keyMarketId, marketId)
                    putParcelable(KEY_SUB_CODE, child)
                }
            }
    }

    /**
     * Assigned only in attachPresenter, so every use below relies on that call having already run.
     */
    lateinit var presenter: StockListDetailPresenter

    override fun attachPresenter(): IBasePresenter {
        presenter = StockListDetailPresenter(this)
        return presenter
    }

    val sortAdapter = SortAdapter()
    val stockAdapter = StockListDetailAdapter()

    /**
     * Starts at 28dp and is replaced by the adapter's title height whenever the table layout
     * manager is rebuilt; itemDecoration uses it to skip dividers for cells hidden under the fixed
     * header.
     */
    var headHeight = ScreenUtil.dp2px(28f)

    /**
     * Running sum of horizontal scroll deltas, reset to 0 after every first-page result, so it is
     * 0 only while the table sits at its starting horizontal offset.
     */
    var scroll = 0

    override fun initView() {
        binding.rvSortType.adapter = sortAdapter
        binding.rvSortType.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSortType.addItemDecoration(sortItemDecoration)
        sortAdapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(item: StockTypeChildBean, pos: Int) {
                // Tapping the tab that is already selected does nothing; otherwise the category is
                // set before the first-page request so that request already uses it.
                if (sortAdapter.curSort == item) return
                sortAdapter.curSort = item
                presenter.v2pSetCurrentCategory(item)
                presenter.v2pGetStockListFirst()
            }
        }
        binding.rvContent.itemAnimator = null
        binding.rvContent.adapter = stockAdapter
        binding.rvContent.addItemDecoration(itemDecoration)
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scroll += dx
                if (activity is StockListDetailActivity) {
                    (activity as StockListDetailActivity).let {
                        // Swipe-back on the hosting activity stays enabled only while the table is
                        // not scrolled sideways and the activity reports page 0, so a horizontal
                        // swipe scrolls the table instead of closing the screen.
                        it.setSwipeBackEnable(scroll == 0 && it.curPage == 0)
                    }
                }
            }
        })
        // The callback rebuilds the id list at the moment it fires, so the subscription always
        // follows the rows currently attached to rvContent.
        subscribeHelper = MarketZMQSubscribeHelper {
            subscribeHelper.smartSubscribe(getSubscribes())
        }
        subscribeHelper.init(this)
        subscribeHelper.onAttachedToRecyclerView(binding.rvContent)
        // Prefetches the next page when the two bound positions are fewer than 10 apart, e.g. 40
        // and 45 give 5 and trigger a request.
        stockAdapter.onItemBindListener = { first, last ->
            if (last - first < 10) {
                presenter.v2pGetStockListNext()
            }
        }
        stockAdapter.onItemTitleClickListener = BindingAdapter.OnItemClickListener { view, item ->
            item?.let {
                // A column code that is not a number gives a null sort key; the item's type is
                // passed as the order, and the list restarts from page one.
                presenter.v2pSetCurrentSortType(item.code.toIntOrNull(), item.type)
                presenter.v2pGetStockListFirst()
            }
        }
        stockAdapter.onItemClickListener = BindingAdapter.OnItemClickListener { view, item ->
            item?.let { PageJumpUtil.startMarketDetail(it) }
        }
        binding.srlRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.srlRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        // Pull-to-refresh, the retry button and every sort or tab change all restart from the
        // first page, while load-more only appends.
        binding.srlRefresh.setOnRefreshListener {
            presenter.v2pGetStockListFirst()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            presenter.v2pGetStockListNext()
        }
        // The loading view stays up until the first result arrives, which switches it to content,
        // empty or no-network.
        stateLayout = StateLayout.Builder(binding.srlRefresh).setOnRetryClick {
            presenter.v2pGetStockListFirst()
        }.create()
        stateLayout.showLoadingData()
    }

    val sortItemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        private val space = ScreenUtil.dp2px(10f)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // 分类标签之间留出间距
            if (parent.getChildAdapterPosition(view) != 0) {
                // Every tab except the first gets a 10dp leading gap, so the strip starts flush
                // with its edge.
                outRect.left = space
            }
        }
    }

    /**
     * Draws a 0.5dp divider under each table cell below the title row, inset 20dp at the two outer
     * columns.
     */
    val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        private val mDivider: ColorDrawable = ColorDrawable(BLResUtils.getColor(com.evretra.bls.market.R.color.gray_divider))
        private val paddingHori = ScreenUtil.dp2px(20f)
        private val mDividerSize = ScreenUtil.dp2px(0.5f)
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            if (parent.layoutManager is TableLayoutManager) {
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // Integer division gives the row index, so row 0 (the titles) gets no divider;
                    // with 12 columns, positions 0 to 11 are skipped and position 12 starts row 1.
                    if (position / stockAdapter.column != 0) {
                        // Cells whose bottom lies above the header height are behind the fixed
                        // header, so no line is drawn for them.
                        if (child.bottom >= headHeight) {
                            var left: Int
                            var right: Int
                            val columnPosition = position % stockAdapter.column
                            val params = child.layoutParams as RecyclerView.LayoutParams
                            // In left-to-right layouts column 0 is on the left and gets the left
                            // inset; in the isAr branch the sides are mirrored, so column 0 gets
                            // the right inset and the last column the left one.
                            if (LanguageUtil.isAr().not()) {
                                left = child.left - params.leftMargin + if (columnPosition == 0) {
                                    paddingHori
                                } else {
                                    0
                                }
                                right = child.right + params.rightMargin - if (columnPosition == stockAdapter.column - 1) {
                                    paddingHori
                                } else {
                                    0
                                }
                            } else {
                                left = child.left - params.leftMargin + if (columnPosition == stockAdapter.column - 1) {
                                    paddingHori
                                } else {
                                    0
                                }
                                right = child.right + params.rightMargin - if (columnPosition == 0) {
                                    paddingHori
                                } else {
                                    0
                                }
                            }
                            // The divider begins just below the cell's bottom margin and is
                            // mDividerSize tall.
                            val top = child.bottom + params.bottomMargin
                            val bottom = top + mDividerSize
                            mDivider.setBounds(left, top, right, bottom)
                            mDivider.draw(c)
                        }
                    }
                }
            }
        }
    }

    lateinit var stateLayout: StateLayout
    lateinit var subscribeHelper: MarketZMQSubscribeHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view's, so push handlers write
        // into stockAdapter, which lives as long as the fragment.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Takes the adapter position of the first attached child, then walks children backwards to the
     * last one whose view type is typeContent; if none is found the range collapses to the first
     * child. Both ends are clamped to the adapter, and the stock ids of that range are returned.
     */
    private fun getSubscribes(): List<String> {
        if (stockAdapter.itemCount <= 0) {
            return arrayListOf()
        }
        // The cast relies on the table manager already being installed, which
        // p2vGetStockListSuccess does before the adapter holds any items.
        val layoutManager = binding.rvContent.layoutManager as TableLayoutManager
        val firstChild = binding.rvContent.getChildAt(0)
        val firstPosition = firstChild?.let {
            layoutManager.getPosition(it)
        }
        var lastPosition = firstPosition
        var count = binding.rvContent.childCount - 1

        while (count >= 0) {
            val lastChild = layoutManager.getChildAt(count)
            lastPosition = lastChild?.let {
                layoutManager.getPosition(it)
            }
            if (lastPosition != null && stockAdapter.getItemViewType(lastPosition) == StockListDetailAdapter.typeContent) {
                break
            }
            count--
        }
        // count below zero means no content row was attached, so only the first child's position
        // is used.
        if (count < 0) {
            lastPosition = firstPosition
        }

        if (firstPosition == null || lastPosition == null) {
            return emptyList()
        }
        // Clamping keeps the range inside 0..itemCount-1; if the ends cross after clamping,
        // nothing is subscribed.
        val first = max(firstPosition, 0)
        val last = min(lastPosition, stockAdapter.itemCount - 1)
        if (first > last) {
            return arrayListOf()
        }
        return stockAdapter.getItemListWithViewHolderRange(first, last).map { it.stockId }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        // 来自推送的市场通知
        if (event.isFromPush) {
            // Only events marked as coming from a push update the table; others are ignored here.
            event.firstBean?.let { stockAdapter.fromPushUpdate(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceivePreOrAfterEvent(event: MarketPreOrAfterEvent) {
        // Every pre/after-market event is handed to the adapter.
        stockAdapter.updatePreOrAfter(event)
    }

    override fun onLazyLoad() {
        val stockType = arguments?.getParcelable<StockTypeBean>(keyStockType)
        // The presenter needs the market id and type before any category or page request below.
        presenter.v2pInit(arguments?.getString(keyMarketId), stockType)
        val subChild = arguments?.getParcelable<StockTypeChildBean>(KEY_SUB_CODE)
        sortAdapter.data.clear()
        if (!stockType?.childrenList.isNullOrEmpty()) {
            val stockTypeChildBeanList = stockType!!.childrenList!!
            // Matches on both code and type of the requested child; a null child or no match gives
            // -1, and the first child is selected instead.
            val index =
                stockTypeChildBeanList.indexOfFirst { it.code == subChild?.code && it.type == subChild?.type }
            sortAdapter.curSort = if (index == -1) {
                stockTypeChildBeanList.firstOrNull()
            } else {
                stockTypeChildBeanList[index]
            }
            presenter.v2pSetCurrentCategory(sortAdapter.curSort)
            presenter.v2pGetStockListFirst()
            sortAdapter.data.addAll(stockTypeChildBeanList)
            sortAdapter.notifyDataSetChanged()
            // Posted so the tab strip has laid out before asking which tab is last fully visible;
            // the preselected tab is scrolled into view only if it lies past that one.
            binding.rvSortType.post {
                val layoutManager = binding.rvSortType.layoutManager
                val last = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (index > last) {
                    binding.rvSortType.scrollToPosition(index)
                }
            }
        } else {
            if (stockType?.code == "5") {
                // A type with code "5" and no children still gets a fixed category, code "7" with
                // order 1, before loading.
                presenter.v2pSetCurrentCategory(StockTypeChildBean("7", "", 1))
            }
            presenter.v2pGetStockListFirst()
        }
    }

    override fun p2vGetStockListSuccess(
        marketId: String,
        isFirst: Boolean,
        category: StockTypeChildBean?,
        sortBy: Int?,
        sortOrder: Int?,
        data: List<MarketStockListBean>
    ) {
        if (isFirst) {
            if (data.isEmpty()) {
                stateLayout.showEmptyData()
            } else {
                // The column count and category are captured before refreshData so the layout
                // manager can be rebuilt when either changes.
                val oldColumn = stockAdapter.column
                stateLayout.showContent()
                val oldCurrentCategory = stockAdapter.curCategory
                // The category code is parsed as an int to choose the column set; a missing or
                // non-numeric code gives the default set.
                stockAdapter.refreshData(category, sortBy,sortOrder, buildColum(category?.code?.toIntOrNull(), marketId), data)
                binding.rvContent.itemAnimator = null
                val layoutManager = binding.rvContent.layoutManager
                // A new TableLayoutManager is built when none exists yet, the column count
                // changed, or the category differs; otherwise the existing one only resets its
                // vertical layout, keeping its setup.
                if (layoutManager == null || oldColumn != stockAdapter.column || oldCurrentCategory != category) {
                    headHeight = stockAdapter.calculateTitleHeight()
                    binding.rvContent.layoutManager = TableLayoutManager.Build(requireContext())
                        .setColumnCount((binding.rvContent.adapter as StockListDetailAdapter).column)
                        .setFixColumnCount(1)
                        .setFixHeader(true)
                        .setHeadHeight(headHeight)
                        .setRowHeight(BLConvertUtils.dp2px(53f))
                        .build()
                } else {
                    (layoutManager as TableLayoutManager).layoutResetVertical()
                }
                // Subscribing waits until the fragment is resumed and is posted so it runs after
                // the new rows are attached.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    binding.rvContent.post {
                        subscribeHelper.smartSubscribe(getSubscribes())
                    }
                }
            }
            // Runs for empty results too, so a reload always counts as scrolled back to the start.
            scroll = 0
        } else {
            // Pages after the first are appended without touching the state layout or the layout
            // manager.
            stockAdapter.addData(data)
        }
        // Both are finished on every success because the same callback serves refresh and
        // load-more.
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()
    }

    override fun p2vGetStockListFail(isFirst: Boolean, message: String?) {
        p2vShowMessage(message)
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()
        // Only a failed first page replaces the content with the no-network view; a failed next
        // page keeps the rows already shown.
        if (isFirst) {
            stateLayout.showNoNetwork(true)
        }
    }

    /**
     * Picks a column type list by the category code, tested in order: above 60, above 50, exactly
     * 4, 7 or 9, 18 to 21, else the default; a null code counts as 0 and takes the default. For
     * example code 62 gives 0, 61, 63, 65, 64, five columns. Types 0 and -1 get order -1, and all
     * others keep the default order of 2.
     */
    fun buildColum(code: Int?, marketId: String): List<StockTypeChildBean> {
        val columType = when {
            (code ?: 0) > 60 -> listOf(0, 61, 63, 65, 64)
            (code ?: 0) > 50 -> listOf(0, 51, 53, 55, 54)
            (code ?: 0) == 4 -> listOf(0, 4, 1, 3, 2, 5, 10, 11, 7, 8, 13, 9)
            (code ?: 0) == 7 -> listOf(0, 7, 8, 1, 3, 2, 5, 4, 10, 11, 13, 9)
            (code ?: 0) == 9 -> listOf(0, 9, 1, 3, 2, 5, 4, 10, 11, 7, 8, 13)
            (code ?: 0) in 18..21 -> listOf(0, 18, 19, 20, 21, -1)
            else -> listOf(0, 1, 3, 2, 5, 4, 10, 11, 7, 8, 13, 9)
        }
        return columType.map {
            if (it == -1 || it == 0) buildItem(it, it.columnSortTypeStr(marketId), -1)
            else buildItem(it, it.columnSortTypeStr(marketId))
        }
    }

    /**
     * The type becomes the item's code as a string, so the column title's code can be parsed back
     * to the same number when tapped.
     */
    fun buildItem(type: Int, name: String, orderType: Int = 2): StockTypeChildBean {
        return StockTypeChildBean(type.toString(), name, orderType)
    }

    /**
     * 自动触发下拉刷新
     */
    fun doRefresh() {
        try {
            // Triggers the refresh header in code with the arguments 0, 300, 1f and false; any
            // exception is printed and swallowed, so callers never see a failure.
            binding.srlRefresh.autoRefresh(0, 300, 1f, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
