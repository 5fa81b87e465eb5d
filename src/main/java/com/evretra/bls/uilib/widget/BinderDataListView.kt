/*
 * A FrameLayout that stacks a pull-to-refresh RecyclerView layout under a StatusView overlay, with
 * list data going through one BaseBinderAdapter. Callers register item binders, feed data through
 * setList or addData, and report results through showContentView, showEmptyView or showErrorView,
 * which all end any pending refresh or load through finishAll. A LoadEndBean sentinel row marks
 * the end of paging, and isEmpty, firstData and lastData skip it. Auto load-more depends on
 * mAutoLoading, which the scroll listener sets and only onAutoloadMoreFinish or finishAll clear,
 * so every auto load must end with one of them.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.databinding.UilibBinderListViewBinding
import com.evretra.bls.uilib.databinding.UilibLayoutBottomNoMoreBinding
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.listdataview.OnAutoLoadMoreListener
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout

class BinderDataListView @JvmOverloads constructor(

    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added in init as the first child, so statusView, added
     * second, draws on top of the list.
     */
    val binding = UilibBinderListViewBinding.inflate(LayoutInflater.from(mContext), this, false)

    /**
     * Being a data class, equality is by id, so any LoadEndBean(0) counts as loadEndBean in the
     * contains, indexOf and remove calls of loadMoreEnd.
     */
    data class LoadEndBean(val id: Long)

    /**
     * Guard that makes the scroll listener fire onAutoLoadMore only once until the load is
     * reported finished.
     */
    private var mAutoLoading = false

    private val statusView = StatusView(mContext)

    /**
     * 适配器
     */
    val adapter: BaseBinderAdapter = BaseBinderAdapter()

    val recyclerView: RecyclerView = binding.rvData

    /**
     * LoadEnd
     */
    private val loadEndBinder = LoadEndBinder()

    private val loadEndBean = LoadEndBean(0)

    /**
     * 是否可以刷新
     */
    var canRefresh = true
        set(value) {
            field = value
            binding.refreshLayout.setEnableRefresh(value)
        }

    /**
     * 是否可以加载
     */
    var canLoadMore = true
        set(value) {
            field = value
            binding.refreshLayout.setEnableLoadMore(value)
        }

    /**
     * 是否开启自动加载
     */
    private var canLoadMoreAuto = true
        set(value) {
            field = value
            if (value) {
                canLoadMore = true
            }
            binding.refreshLayout.setEnableAutoLoadMore(value)
        }

    /**
     * Property initializers don't run the custom setters, so init pushes these initial header,
     * footer and layout manager values to the views itself.
     */
    var header: BlsRefreshHeader = BlsRefreshHeader(context)
        set(value) {
            field = value
            binding.refreshLayout.setRefreshHeader(value)
        }

    var footer: BlsRefreshFooter = BlsRefreshFooter(context)
        set(value) {
            field = value
            binding.refreshLayout.setRefreshFooter(value)
        }

    /**
     * 布局管理器
     */
    var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mContext)
        set(value) {
            field = value
            binding.rvData.layoutManager = value
        }

    /**
     * Read on each retry click, so reassigning it later takes effect; onToSubscribeListener is
     * instead copied into statusView, which is why its setter forwards the new value.
     */
    var onRetryListener: () -> Unit = {}
    var onToSubscribeListener: () -> Unit = {}
        set(value) {
            field = value
            statusView.onToSubscribeClickListener = value
        }

    init {
        addView(binding.root)
        addView(statusView)
        binding.rvData.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvData.layoutManager = layoutManager
        binding.rvData.adapter = adapter
        binding.refreshLayout.setRefreshHeader(header)
        binding.refreshLayout.setRefreshFooter(footer)
        binding.refreshLayout.setEnableRefresh(canRefresh)
        binding.refreshLayout.setEnableLoadMore(canLoadMore)
        binding.refreshLayout.setEnableAutoLoadMore(canLoadMoreAuto)

        // Default handlers end the spinner at once, so a pull before setDateListener is called
        // doesn't hang.
        binding.refreshLayout.setOnRefreshListener {
            finishRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            finishLoadMore()
        }

        // The sentinel needs its own binder, or loadMoreEnd would add a row the adapter has no
        // binder for.
        addItemBinder(LoadEndBean::class.java, loadEndBinder)

        // Retry first restores the load-more footer that loadMoreEnd or the show*View methods
        // disabled, then calls the caller's handler.
        statusView.onRetryClickListener = {
            cancelLoadMoreEnd()
            onRetryListener.invoke()
        }
        statusView.onToSubscribeClickListener = onToSubscribeListener

        // The view starts in the loading state until the caller shows content, empty or error.
        showLoadingView()
    }

    /**
     * 是否为空
     */
    fun isEmpty(): Boolean {
        // Counts only real rows, so a list holding just the sentinel, such as [LoadEndBean(0)], is
        // empty.
        var num = 0
        adapter.data.forEach {
            if (it !is LoadEndBean) {
                num++
            }
        }
        return num == 0
    }

    /**
     * 设置自动加载下一页
     */
    fun setAutoLoadMore(onAutoLoadMoreListener: OnAutoLoadMoreListener?) {
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.i("======", "manager======onScrolled")

                val layoutManager = binding.rvData.layoutManager
                // Triggers within the last ten rows: with 30 data items it fires once the last
                // visible position reaches 20. Only LinearLayoutManager and its subclasses are
                // checked, and the size counts the sentinel but not adapter headers.
                if (layoutManager is LinearLayoutManager && layoutManager.findLastVisibleItemPosition() >= adapter.data.size - 10 && !mAutoLoading) {
                    // Set even when the listener is null, so no later trigger happens until
                    // onAutoloadMoreFinish or finishAll resets it.
                    mAutoLoading = true
                    if (onAutoLoadMoreListener != null) {
                        Log.i("=========", "manager==========自动加载下一页")
                        onAutoLoadMoreListener.onAutoLoadMore()
                    }
                }
            }
        })
    }

    /**
     * 自动加载下一页完成
     */
    fun onAutoloadMoreFinish() {
        mAutoLoading = false
    }

    fun <T : Any> addItemBinder(clazz: Class<out T>, baseItemBinder: BaseItemBinder<T, *>): BaseBinderAdapter {
        return addItemBinder(clazz, baseItemBinder, null)
    }

    fun <T : Any> addItemBinder(clazz: Class<out T>, baseItemBinder: BaseItemBinder<T, *>, callback: DiffUtil.ItemCallback<T>?): BaseBinderAdapter {
        return adapter.addItemBinder(clazz, baseItemBinder, callback)
    }

    /**
     * 获取布局管理器
     */
    fun <T : RecyclerView.LayoutManager> getManagerBy(): T {
        // Unchecked cast; asking for the wrong manager type fails with ClassCastException where
        // the result is used.
        return layoutManager as T
    }

    /**
     * 清空列表数据
     */
    fun clear() {
        // Replacing with an empty list also drops the sentinel row.
        adapter.setList(ArrayList())
    }

    /**
     * 设置新数据
     */
    @Suppress("UNCHECKED_CAST")
    fun setList(list: Collection<*>?) {
        adapter.setList(list as Collection<Any>?)
    }

    /**
     * 指定位置添加一项数据
     */
    fun addData(position: Int, data: Any) {
        adapter.addData(position, data)
    }

    /**
     * 末尾添加一项数据
     */
    fun addData(data: Any) {
        adapter.addData(data)
    }

    /**
     * 指定位置添加一组数据
     */
    fun addData(position: Int, newData: Collection<*>) {
        adapter.addData(position, newData)
    }

    /**
     * 末尾添加一组数据
     */
    fun addData(newData: Collection<*>) {
        adapter.addData(newData)
    }

    /**
     * 仅仅添加一项数据项不刷新,配合notifyDataSetChanged()使用
     */
    fun addDataOnly(data: Any) {
        // Writes to the adapter's backing list without any notify call, so the caller must refresh
        // the adapter afterward.
        adapter.data.add(data)
    }

    /**
     * 加载结束
     */
    fun loadMoreEnd() {
        // Moves the sentinel to the end. If it is already present it is removed and re-added, and
        // rows from its old index onward are marked changed. If absent, it is appended: for data
        // [a, b, c] it goes to index 3, and the insert is reported at 3 plus the header count.
        val arr = adapter.data
        var pos = -1
        if (arr.contains(loadEndBean)) {
            pos = arr.indexOf(loadEndBean)
            arr.remove(loadEndBean)
        }
        arr.add(arr.size, loadEndBean)
        if (pos == -1) {
            pos = arr.size - 1
            adapter.notifyItemInserted(pos + adapter.headerLayoutCount)
        }
        adapter.notifyItemRangeChanged(pos, adapter.itemCount)
        // The footer stays off until cancelLoadMoreEnd or a refresh through setDateListener turns
        // it back on.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 取消 '加载结束'
     */
    fun cancelLoadMoreEnd() {
        // Restores the footer according to canLoadMore, but leaves the sentinel row in the list.
        binding.refreshLayout.setEnableLoadMore(canLoadMore)
    }

    /**
     * 刷新或加载完成
     */
    @JvmOverloads
    fun finishAll(success: Boolean = true) {
        // Ends both the refresh and load-more animations, since the caller may not track which one
        // is running, and also clears the auto-load guard.
        binding.refreshLayout.finishRefresh(success)
        binding.refreshLayout.finishLoadMore(success)
        onAutoloadMoreFinish()
    }

    /**
     * 刷新完成
     */
    @JvmOverloads
    fun finishRefresh(success: Boolean = true) {
        binding.refreshLayout.finishRefresh(success)
    }

    /**
     * 加载完成
     */
    @JvmOverloads
    fun finishLoadMore(success: Boolean = true) {
        binding.refreshLayout.finishLoadMore(success)
    }

    /**
     * 显示 加载中
     */
    @JvmOverloads
    fun showLoadingView(loadingTip: String? = null) {
        statusView.showLoadingView(loadingTip)
    }

    /**
     * 显示 无数据视图
     */
    @JvmOverloads
    fun showEmptyView(emptyTip: String? = null) {
        statusView.showEmptyView(emptyTip)
        finishAll(false)
        // Load-more is turned off after finishAll so an empty list offers no footer.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 显示 无数据视图
     */
    fun showEmptyView(isSubscription: Boolean) {
        showEmptyView(null, isSubscription)
    }

    /**
     * 显示 无数据视图
     */
    fun showEmptyView(emptyTip: String? = null, isSubscription: Boolean) {
        // Same steps as the tip-only overload, but the subscription flag is passed through to
        // statusView.
        statusView.showEmptyView(emptyTip, isSubscription)
        finishAll(false)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 显示 错误视图
     */
    fun showErrorView(isServerError: Boolean) {
        showErrorView(isServerError, null)
    }

    /**
     * 显示 错误视图
     */
    fun showErrorView(serverError: Boolean = false, errorTip: String? = null) {
        statusView.showErrorView(serverError, errorTip)
        // Reported as failed, so both the header and the footer show their failure state.
        finishAll(false)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 显示 正文视图
     */
    fun showContentView() {
        statusView.showContentView()
        finishAll(true)
    }

    /**
     * 获取最后一个Item
     */
    fun lastData(): Any? {
        // Walks backward from the end and skips sentinel rows; it returns null when the list is
        // empty or holds only sentinels.
        return adapter.data.listIterator(adapter.data.size).let {
            var lastItem: Any? = null
            while (it.hasPrevious()) {
                val item = it.previous()
                if (item !is LoadEndBean) {
                    lastItem = item
                    break
                }
            }
            lastItem
        }
    }

    /**
     * 获取第一个Item
     */
    fun firstData(): Any? {
        // Forward version of lastData; it returns the first row that is not a sentinel, or null.
        return adapter.data.listIterator().let {
            var firstItem: Any? = null
            while (it.hasNext()) {
                val item = it.next()
                if (item !is LoadEndBean) {
                    firstItem = item
                    break
                }
            }
            firstItem
        }
    }

    /**
     * 删除指定位置
     */
    fun remove(position: Int) {
        // Positions outside 0 until itemCount are ignored instead of being passed to removeAt.
        if (position >= 0 && position < adapter.itemCount) {
            adapter.removeAt(position)
        }
    }

    /**
     * 设置刷新和加载监听
     */
    fun setDateListener(
        onRefreshListener: (refreshLayout: RefreshLayout) -> Unit = {},
        onLoadMoreListener: (refreshLayout: RefreshLayout) -> Unit = {}
    ) {
        // Replaces the default handlers from init. Each refresh re-enables load-more before
        // calling the caller's handler, so a new page cycle can load again after loadMoreEnd.
        binding.refreshLayout.setOnRefreshListener {
            cancelLoadMoreEnd()
            onRefreshListener.invoke(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreListener.invoke(it)
        }
    }

    //////////////////////////////加载 END BINDER///////////////////////////////////////////

    inner class LoadEndBinder : BaseItemBinder<LoadEndBean, BaseViewHolder>() {

        /**
         * Inflates the static no-more row; convert binds nothing, because the row shows no data.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(
                UilibLayoutBottomNoMoreBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                ).root
            )
        }

        override fun convert(holder: BaseViewHolder, data: LoadEndBean) {
        }
    }

}
