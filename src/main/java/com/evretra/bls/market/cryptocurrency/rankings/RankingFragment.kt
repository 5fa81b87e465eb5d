/*
 * Shows a sortable, paged list of cryptocurrency quotes for one page type passed in as an
 * argument, with a spinner to pick an exchange and, on UP and DOWN pages, a spinner to pick the
 * change period. Setup runs once: it builds the adapter and the sort header from the page type,
 * then asks RankingPresenter for the exchange list. The presenter answers through the
 * RankingContract.IView methods to show exchanges, first pages, further pages, snapshots and
 * errors. Visible rows are subscribed for live quotes through MarketZMQSubscribeHelper, and
 * @Subscribe handlers apply pushed quotes and colour changes on the main thread.
 */
package com.evretra.bls.market.cryptocurrency.rankings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.cryptocurrency.bean.CurrencyType
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.entity.market.QuoteField
import com.evretra.bls.uilib.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.helper.LoadMoreHelper
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.module.market.KLineCacheManager
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.market.databinding.MarketFragmentCryptocurrencyRankingBinding
import com.evretra.commonlib.utils.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankingFragment : BaseLazyBindingFragment<MarketFragmentCryptocurrencyRankingBinding>(),
    RankingContract.IView {
    companion object {
        /**
         * The page type travels in the "action_data" argument so that onCreate can read it back
         * into type.
         */
        fun newInstance(type: Int): RankingFragment {
            val fragment = RankingFragment()
            val bundle = Bundle()
            bundle.putInt("action_data", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Created with this fragment as its view, so every list and state callback below comes from
     * this presenter.
     */
    private val presenter = RankingPresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Assigned only inside init, because the columns it shows depend on the page type; any use
     * before init has run would throw.
     */
    private lateinit var adapter: CryptoCurrencyListAdapter
    private val noMoreAdapter = NoMoreAdapter()
    /**
     * Guards init, which both initView and onLazyLoad call, so decorations, adapter and
     * subscription are set up only once, by whichever runs first.
     */
    private var isInit = false
    /**
     * Exchanges from the last showBourse call; the exchange popup lists their names, and retry
     * uses emptiness to decide whether to refetch exchanges or just refresh the list.
     */
    private var bourseCache: List<StockTypeBean> = listOf()

    /**
     * 页面类型
     * 4 涨幅排行
     * 5 跌幅排行
     */
    private var type = 1
    /**
     * Main-looper handler used only for the delayed snapshot request, so pause and view
     * destruction can cancel it with removeCallbacksAndMessages.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set on each pause; the subscribe callback skips snapshot requests within 3000 ms of it, and
     * 0 means never paused.
     */
    private var pauseTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before chgMenus or init read type, since both branch on it.
        type = arguments?.getInt("action_data", 1)!!
    }

    override fun initView() {
        init()
    }

    override fun onLazyLoad() {
        init()
        // Retry fetches exchanges again when none were loaded, otherwise it reloads the current
        // list.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            if (bourseCache.isEmpty()) {
                presenter.getBourseByMarketId("103")
            } else {
                presenter.refresh()
            }
        }
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.smartRefresh.setOnRefreshListener { presenter.refresh() }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.loadMore()
        }
        // An empty list is not sorted; otherwise the chosen field and direction go to the
        // presenter.
        binding.sortTitleBar.setSortClickListener { fieldId, sortType ->
            if (adapter.itemCount < 1) return@setSortClickListener
            presenter.sort(QuoteField.convert(fieldId), sortType)
            //切换为0的时候,同时也进行了默认的切换,这时应该把其他字段的默认值重置
            if (sortType == 0) {
                // When a field falls back to sortType 0, the page's default column is put back to
                // its default direction, 2 on DOWN and 1 otherwise.
                when(type) {
                    CurrencyType.NEW -> {
                        binding.sortTitleBar.setFirstFieldSortType(1)
                    }
                    CurrencyType.VALUE -> {
                        binding.sortTitleBar.setFirstFieldSortType(1)
                    }
                    CurrencyType.UP -> {
                        binding.sortTitleBar.setSecondFieldSortType(1)
                    }
                    CurrencyType.DOWN -> {
                        binding.sortTitleBar.setSecondFieldSortType(2)
                    }
                    else -> {}
                }
            }
        }
        // The helper calls loadMore ahead of time; it is attached after init has created the
        // adapter it watches.
        loadMoreHelper = LoadMoreHelper(10) {
            presenter.loadMore()
        }
        subscribeHelper.onAttachedToRecyclerView(binding.rvList)
        loadMoreHelper.onAttachedToRecyclerView(binding.rvList, adapter)
        binding.llBourse.setOnClickListener {
            // The popup is at least 90 dp wide, or the row's width if that is larger.
            val popupWidth = Math.max(
                ScreenUtil.dp2px(90f),
                binding.llBourse.measuredWidth
            )
            CommonSpinnerPopup.Builder(binding.llBourse)
                .setItems(bourseCache.map { it.name })
                .setSelected(binding.tvBourse.text.toString())
                .showDivide()
                .widthAdaptive(popupWidth)
                .setGravity(Gravity.START or Gravity.TOP)
                .setYOff(ScreenUtil.dp2px(3f))
                .setOnSelectedListener { val item = this
                    binding.tvBourse.text = item
                    // The popup items come from bourseCache, so the chosen name is found there and
                    // its code is passed to the presenter.
                    bourseCache.first { it.name == item }.run {
                        presenter.setBourseId(code)
                    }
                }.setOnDismissListener {
                    binding.ivArrow.rotation = 0f
                }.build().show()
            // The arrow turns while the popup is open and turns back in the dismiss listener.
            binding.ivArrow.rotation = 180f
        }

        binding.llChgMenu.setOnClickListener {
            // Indexed in step with chgMenus, so the nth menu label selects the nth field id.
            val values = mutableListOf(101, 102, 103, 66)
            val popupWidth = Math.max(
                ScreenUtil.dp2px(130f), binding.llChgMenu.measuredWidth
            )
            CommonSpinnerPopup.Builder(binding.llChgMenu).setItems(chgMenus)
                .setSelected(binding.tvChg.text.toString()).showDivide().widthAdaptive(popupWidth)
                .setGravity(Gravity.START or Gravity.BOTTOM).setYOff(ScreenUtil.dp2px(3f))
                .setOnSelectedListener { index -> val item = this
                    binding.tvChg.text = item
                    // Clearing the header first means the new change field becomes the only active
                    // sort, with DOWN pages sorting by direction 2 and others by 1.
                    binding.sortTitleBar.reset()
                    binding.sortTitleBar.setSecondQuoteField(values[index], chgMenus[index])
                    binding.sortTitleBar.setSecondFieldSortSkipDefault(true)
                    binding.sortTitleBar.setSecondFieldSortType(if (type == CurrencyType.DOWN) 2 else 1)
                    // The header's resulting sortType is passed on so the presenter's order
                    // matches the header arrows.
                    presenter.sort(QuoteField.convert(values[index]), binding.sortTitleBar.sortType)
                    // Keeps the adapter's second column on the same field as the header.
                    adapter.updateSecondQuoteField(values[index])
                }.setOnDismissListener {
                    binding.ivArrowChg.rotation = 0f
                }.build().show()
            binding.ivArrowChg.rotation = 180f
        }
    }


    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
        // Cancels any pending delayed snapshot request so none is sent while paused.
        handler.removeCallbacksAndMessages(null)

    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Four labels for the change-period menu: rise labels on UP pages, fall labels on all others,
     * with the same year label at the end of both. Lazy, so it is built only after onCreate has
     * set type; with LazyThreadSafetyMode.NONE it must be read on the main thread only.
     */
    private val chgMenus: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        if (type == CurrencyType.UP) mutableListOf(
            getString(R.string.digital_changeRate_up_today),
            getString(R.string.digital_changeRate_up_week),
            getString(R.string.digital_changeRate_up_month),
            getString(R.string.market_chg_now_year),
        ) else mutableListOf(
            getString(R.string.digital_changeRate_down_today),
            getString(R.string.digital_changeRate_down_week),
            getString(R.string.digital_changeRate_down_month),
            getString(R.string.market_chg_now_year),
        )
    }

    private fun init() {
        if (isInit) return
        isInit = true

        binding.rvList.addItemDecoration(
            DivideItemDecoration(
                0.5f.dp(),
                requireContext().getColor(R.color.grey_2),
                20.dp(),
                20.dp(),
                true
            )
        )
        // The page type decides which quote fields the header and adapter show. UP and DOWN share
        // one layout and differ only in their default direction (2 on DOWN, 1 on UP). VALUE and
        // NEW put their own field first and label the second column with the names of fields 47
        // and 39. Any other type shows just 47 and 39.
        when (type) {
            CurrencyType.UP, CurrencyType.DOWN -> {
                binding.sortTitleBar.setSecondFieldSortSkipDefault(true)
                binding.sortTitleBar.setSecondQuoteField(
                    101,
                    chgMenus[0]
                )
                // Under Russian, the header label may wrap to two lines.
                if (LanguageUtil.isRu()) binding.sortTitleBar.setSecondQuoteFieldMaxLines(2)
                binding.llChgMenu.visibility = View.VISIBLE
                adapter = CryptoCurrencyListAdapter(
                    47, 101
                )
                binding.tvChg.text = chgMenus.first()
                binding.sortTitleBar.setSecondFieldSortType(if (type == CurrencyType.DOWN) 2 else 1)
            }
            CurrencyType.VALUE -> {
                binding.sortTitleBar.setFirstFieldSortSkipDefault(true)
                binding.sortTitleBar.setFirstQuoteField(71)
                binding.sortTitleBar.setFirstFieldSortType(1)
                binding.sortTitleBar.setSecondQuoteField(
                    39,
                    QuoteField.getQuoteFieldName(47) + "/" + QuoteField.getQuoteFieldName(
                        39
                    )
                )
                if (LanguageUtil.isRu()) binding.sortTitleBar.setFirstQuoteFieldMaxLines(2)
                adapter = CryptoCurrencyListAdapter(
                    71,
                    47,
                    39
                )
            }

            CurrencyType.NEW -> {
                binding.sortTitleBar.setFirstQuoteField(100)
                binding.sortTitleBar.setFirstFieldSortType(1)
                binding.sortTitleBar.setFirstFieldSortSkipDefault(true)
                binding.sortTitleBar.setSecondQuoteField(
                    39,
                    QuoteField.getQuoteFieldName(47) + "/" + QuoteField.getQuoteFieldName(
                        39
                    )
                )
                adapter = CryptoCurrencyListAdapter(
                    100,
                    47,
                    39
                )
            }

            else -> {
                adapter = CryptoCurrencyListAdapter(
                    47, 39
                )
            }
        }
        // A null row item is ignored; otherwise its detail page opens.
        adapter.setOnItemClickListener { _, item ->
            item?.apply { PageJumpUtil.startMarketDetail(this) }
        }
        // NoMoreAdapter is chained after the list so the end-of-list footer can be shown or hidden
        // on its own by enableMore.
        binding.rvList.adapter = ConcatAdapter(adapter, noMoreAdapter)
        binding.rvList.setHasFixedSize(true)
        // On each callback, subscriptions follow the rows the layout manager now shows. If any
        // rows come back and the last pause was more than 3000 ms ago, their snapshots are fetched
        // 500 ms later. For example, if the last pause was 2 s ago, no request is made; with
        // pauseTime still 0, the request always goes out.
        subscribeHelper = MarketZMQSubscribeHelper {
            val list: List<MarketStockValueBean> = adapter.items
            val mLayoutManager = binding.rvList.layoutManager as LinearLayoutManager
            val reList = subscribeHelper.smartSubscribe(list, mLayoutManager)
            if (System.currentTimeMillis() - pauseTime > 3000 && reList.isNotEmpty()) {
                handler.postDelayed({
                    presenter.postSnapshotByIds(reList)
                }, 500)
            }
        }
        // Bound to the view lifecycle, so the subscription follows the view rather than the
        // fragment instance.
        subscribeHelper.init(viewLifecycleOwner)

        //开始加载
        binding.stateLayout.showLoading()
        // The type is set before the exchange request so the presenter knows which ranking it is
        // loading.
        presenter.setCurrencyType(type)
        presenter.getBourseByMarketId("103")
    }


    private lateinit var subscribeHelper: MarketZMQSubscribeHelper
    private lateinit var loadMoreHelper: LoadMoreHelper


    /**
     * With no exchanges, the page shows empty and hides both menus. Otherwise the first exchange
     * is selected and shown in the exchange label.
     */
    override fun showBourse(dataList: List<StockTypeBean>) {
        bourseCache = dataList
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
            binding.sortTitleBar.visibility = View.GONE
            binding.llMenu.visibility = View.GONE
        } else {
            binding.llMenu.visibility = View.VISIBLE
            presenter.setBourseId(dataList.first().code)
            binding.tvBourse.text = dataList.first().name
        }
    }

    /**
     * Used when loading fails before any list exists, so the sort header and menus are hidden as
     * well.
     */
    override fun showError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
        binding.llMenu.visibility = View.GONE
        binding.sortTitleBar.visibility = View.GONE
    }

    /**
     * The data replaces the list. An empty list shows the empty state but keeps the header and
     * menus so the user can switch exchange or period.
     */
    override fun showCryptocurrencyList(dataList: List<MarketStockValueBean>) {
        adapter.submitData(dataList)
        if (dataList.isEmpty()) {
            showListEmpty()
        } else {
            showContent()
            // New data starts at the top, so subscriptions cover the first rows.
            binding.rvList.scrollToPosition(0)

            // Subscribes after the RecyclerView has laid out the new rows, and only while resumed.
            if (isResumed) {
                binding.rvList.post {
                    val mLayoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    subscribeHelper.smartSubscribe(adapter.items, mLayoutManager)
                }
            }
        }
        KLineCacheManager.checkAndPreload(dataList,isResumed())
    }

    /**
     * Appends a page without scrolling or resubscribing; the subscribe helper picks up new rows
     * when its own callback fires.
     */
    override fun showMoreCryptocurrencyList(dataList: List<MarketStockValueBean>) {
        adapter.addAll(dataList)
        KLineCacheManager.checkAndPreload(dataList,isResumed())
    }

    /**
     * Ends any running refresh or load-more animation before setting whether more pages can load.
     * The footer shows only when no more pages exist and there are more than 8 rows. For example,
     * with 12 rows and enable false it shows; with 5 rows it stays hidden.
     */
    override fun enableMore(enable: Boolean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enable)
        if (enable) {
            //能加载更多的时候，禁止显示
            noMoreAdapter.hide()
        } else if (adapter.itemCount > 8) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }
    }

    /**
     * The list has data, so the list, sort header and menus are all visible.
     */
    private fun showContent() {
        binding.stateLayout.showContent()
        binding.sortTitleBar.visibility = View.VISIBLE
        binding.llMenu.visibility = View.VISIBLE
    }

    private fun showListEmpty() {
        binding.stateLayout.showEmpty()
        binding.sortTitleBar.visibility = View.VISIBLE
        binding.llMenu.visibility = View.VISIBLE
    }

    /**
     * Unlike showError, keeps the header and menus visible so the user can still change exchange
     * or period.
     */
    override fun showListError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
        binding.sortTitleBar.visibility = View.VISIBLE
        binding.llMenu.visibility = View.VISIBLE
    }

    /**
     * Snapshots that arrive after the fragment has paused are dropped.
     */
    override fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        if (isResumed) adapter.updateSnapshot(dataList)
    }

    /**
     * Only pushed events are applied, and only their first bean, passed on with the current
     * resumed state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        if (event.isFromPush) {
            event.firstBean?.apply {
                adapter.fromPushUpdate(this, isResumed)
            }
        }
    }

    /**
     * Recolours rows when the rise and fall colour setting changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        adapter.upDownColorChange()
    }

}
