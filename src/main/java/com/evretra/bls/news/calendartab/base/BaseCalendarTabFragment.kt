/*
 * Shows a paged calendar list in a RecyclerView inside a pull-to-refresh container, with a state
 * layout for the loading, empty and no-network screens. Subclasses supply the presenter and
 * adapter. bindView builds the adapter and wires the views, and onLazyLoad reads the category from
 * the arguments, passes its time range to the presenter and asks for the first page. Refresh and
 * load-more gestures take a boundary time from the first or last item's releaseDate and ask the
 * presenter for the previous or next page. The presenter answers through the p2v callbacks, which
 * replace, append or prepend adapter data and end both refresh animations.
 */
package com.evretra.bls.news.calendartab.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarhome.entity.CategoryBean
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.calendartab.dividend.DateBean
import com.evretra.bls.news.calendartab.financialreport.QueryDirection
import com.evretra.bls.news.databinding.NewsFragmentFinancialReportBinding
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout

abstract class BaseCalendarTabFragment<T : DateBean> : BaseLazyFragment(), BaseCalendarTabMvp.IView<T> {

    companion object {
        /**
         * Stores the category under "action_data", where initData and the bidirectional success
         * callback cast it back to CategoryBean. Filters are written only when the list is
         * non-null, so a null list leaves KeyFilter absent and p2vGetFilterByArgus returns null.
         */
        fun configBundle(bundle: Bundle, category: CategoryBean, filterInfos: List<FilterInfo>? = null) {
            bundle.putSerializable("action_data", category)
            filterInfos?.let {
                bundle.putParcelableArray(KeyFilter, it.toTypedArray())
            }
        }

        val KeyFilter = "KeyFilter"
    }

    var stateLayout:StateLayout?=null
    /**
     * Assigned in attachPresenter from configPresenter; the gesture listeners, the retry click and
     * initData all call through it.
     */
    lateinit var iPresenter: BaseCalendarTabMvp.IPresenter<T>
    val itemDecoration = CalendarSuspendItemDecoration()

    lateinit var adapter: BaseCalendarTabAdapter<T, *>
    lateinit var binding:NewsFragmentFinancialReportBinding

    override fun attachPresenter(): IBasePresenter {
        iPresenter = configPresenter()
        return iPresenter
    }

    abstract fun configPresenter(): BaseCalendarTabPresenter<T>
    abstract fun configAdapter(): BaseCalendarTabAdapter<T, *>

    override fun getLayoutId() = R.layout.news_fragment_financial_report

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        // The adapter must exist before initView, which sets it on rvContent and hooks its click
        // listener.
        adapter = configAdapter()
        initView(rootView)
    }

    /**
     * item点击事件
     */
    open fun onItemClick(item: T) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        initData()
    }

    private fun initView(rootview: View) {
        binding = NewsFragmentFinancialReportBinding.bind(rootview)
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = adapter
        // Removing the decoration first means binding the same instance again does not attach it
        // twice.
        binding.rvContent.removeItemDecoration(itemDecoration)
        binding.rvContent.addItemDecoration(itemDecoration)

        adapter.onItemClick = object : com.evretra.bls.uilib.adapter.BindingAdapter.OnItemClickListener<T> {
            override fun onItemClick(position: Int, item: T) {
            // Passes non-null items to the overridable onItemClick and drops null ones.
            item?.let { this@BaseCalendarTabFragment.onItemClick(item) }
        } }

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(requireContext()).apply {
            setPullRefresh(id2String(R.string.uilib_pull_load))
            setReleaseRefresh(id2String(R.string.uilib_pull_load_release))
            setIsRefreshing(id2String(R.string.uilib_pull_loading))
            setCompleteRefresh(id2String(R.string.uilib_pull_load_complete))
        })
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))

        // In bidirectional mode a pull asks for the days before the first item, using the start of
        // that item's day as the target, and with an empty list it requests nothing. In normal
        // mode a pull reloads from the first page.
        binding.smartRefresh.setOnRefreshListener {
            if (isBidirectionalLoading()) {
                val firstPageTime = adapter.data.firstOrNull()?.releaseDate?.let { releaseDate ->
                    BlsDateFormat.getDayStartTime(releaseDate)
                }
                if (firstPageTime != null) {
                    iPresenter.v2pGetPagePrevious(firstPageTime)
                }
            } else {
                iPresenter.v2pGetPageFirst()
            }
        }
        // Load-more uses the end of the last item's day as the target. With an empty list, normal
        // mode requests the next page with target 0, while bidirectional mode requests nothing.
        binding.smartRefresh.setOnLoadMoreListener {
            val lastPageTime = adapter.data.lastOrNull()?.releaseDate?.let { releaseDate ->
                BlsDateFormat.getDayEndTime(releaseDate)
            }

            if (lastPageTime != null) {
                iPresenter.v2pGetPageNext(lastPageTime)
            } else {

                if (!isBidirectionalLoading()) {
                    iPresenter.v2pGetPageNext(0)
                }
            }

        }

        //缺省页状态布局
        stateLayout = StateLayout.Builder(binding.smartRefresh)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                // Retry shows the loading layout again and reloads from the first page.
                stateLayout?.showLoadingData()
                iPresenter.v2pGetPageFirst()
            }
            .create()
        stateLayout?.showLoadingData()
    }

    /**
     * Subclasses return true to load previous and next pages around a start time. The value goes
     * to the presenter in initData and also selects the refresh and load-more behaviour above.
     */
    override fun isBidirectionalLoading():Boolean {
        return false
    }

    private fun initData() {
        // Requires the arguments to hold a CategoryBean under "action_data", as written by
        // configBundle.
        val bundle = arguments?.getSerializable("action_data") as CategoryBean
        // With isNeedScrollToToday set, loading starts at the start of the current day; otherwise
        // it starts at the category's startTime. The range passed below stays startTime to endTime
        // in both cases.
        val startSelectTime = if (bundle.isNeedScrollToToday) {
            val time = System.currentTimeMillis()
            BlsDateFormat.getDayStartTime(time)
        } else {
            bundle.startTime
        }

        iPresenter.v2pInitParams(startSelectTime,bundle.startTime,bundle.endTime,isBidirectionalLoading())
        iPresenter.v2pGetPageFirst()
    }

    /**
     * Unlike configFilterArgus, this reloads the first page, but only after the lazy load has run;
     * before that only the arguments change. Without arguments nothing is stored.
     */
    fun changeFilter(filterInfos:List<FilterInfo>){
        arguments?.putParcelableArray(KeyFilter, filterInfos.toTypedArray())
        if (isLoaded){
            iPresenter.v2pGetPageFirst()
        }
    }

    fun configFilterArgus(filterInfos:List<FilterInfo>){
        arguments?.putParcelableArray(KeyFilter, filterInfos.toTypedArray())
    }

    /**
     * Returns null when there are no arguments or no filters were stored.
     */
    override fun p2vGetFilterByArgus():List<FilterInfo>?{
        @Suppress("UNCHECKED_CAST")
        val infos = arguments?.getParcelableArray(KeyFilter) as Array<FilterInfo>?
        return infos?.toList()
    }

    /**
     * On a first page, an empty result shows the empty screen and leaves the old adapter data in
     * place, while a non-empty one replaces all data. Later pages are appended from itemCount
     * minus the new size, so 20 items plus 10 new ones are inserted at positions 20 to 29.
     */
    override fun p2vGetPageSuccess(pageData: List<T>,isFirst:Boolean) {
        if (isFirst){
            if (pageData.isEmpty()){
                stateLayout?.showEmptyData()
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                return
            }else{
                adapter.data.clear()
                adapter.data.addAll(pageData)
                adapter.notifyDataSetChanged()
                stateLayout?.showContent()
            }
        }else{
            adapter.data.addAll(pageData)
            adapter.notifyItemRangeInserted(adapter.itemCount - pageData.size, pageData.size)
        }

        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }

    override fun p2vGetPageSuccess(queryDirection: Int, pageData: List<T>, isFirst: Boolean) {
        if (isFirst){
            if (pageData.isEmpty()){
                stateLayout?.showEmptyData()
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                return
            }else{
                adapter.data.clear()
                adapter.data.addAll(pageData)
                adapter.notifyDataSetChanged()
                stateLayout?.showContent()
                // Same precondition as initData: "action_data" must hold a CategoryBean.
                val bundle = arguments?.getSerializable("action_data") as CategoryBean
                if (bundle.isNeedScrollToToday){
                    //将日期滚动到今天，否则滚到最下面
                    val todayIndex =
                        adapter.findTimeAfter(BlsDateFormat.getDayStartTime(System.currentTimeMillis()))
                    // The index from findTimeAfter is used only when it falls inside the data;
                    // otherwise the list scrolls to its last item.
                    if (todayIndex in 0 until adapter.data.size) {
                        binding.rvContent.scrollToPosition(todayIndex)
                    } else {
                        binding.rvContent.scrollToPosition(adapter.data.size-1)
                    }
                }
            }
        }else{
            // 1: append after the current data, otherwise insert before it
            if (queryDirection == QueryDirection.next){
                adapter.data.addAll(pageData)
                adapter.notifyItemRangeInserted(adapter.itemCount - pageData.size, pageData.size)
            }else{
                // Prepended items take positions 0 to n-1, and the former first item, now at
                // pageData.size, is rebound. For example, 5 items prepended to 20 insert positions
                // 0 to 4 and rebind position 5.
                adapter.data.addAll(0,pageData)
                adapter.notifyItemRangeInserted(0, pageData.size)
                if (adapter.data.size>pageData.size){
                    adapter.notifyItemChanged(pageData.size)
                }
            }
        }

        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }

    /**
     * A first-page failure shows the no-network screen and passes serverError through; a later
     * failure keeps the list and only shows the message.
     */
    override fun p2vGetPageFail(serverError: Boolean, message: String, isFirst: Boolean) {
        if (isFirst){
            stateLayout?.showNoNetwork(serverError)
        }else{
            p2vShowMessage(message)
        }
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }
}
