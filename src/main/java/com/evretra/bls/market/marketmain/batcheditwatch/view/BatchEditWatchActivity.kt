/*
 * Runs the batch-edit screen for the user's watchlist stocks, with multi-select, batch delete
 * behind a confirmation dialog, drag sorting, move-to-first and move-to-last actions,
 * pull-to-refresh and load-more. User actions go to the presenter through its v2p calls, and the
 * presenter answers through the p2v methods below, which update the adapter and the state layout.
 * The adapter's currentList is the shared state: selection counts, delete targets, drag positions
 * and the has-next check are all read from it. initView wires the views and listeners first, then
 * onPresenterCreate shows loading and starts the first load through v2pInit.
 */
package com.evretra.bls.market.marketmain.batcheditwatch.view

import android.view.LayoutInflater
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityBatchEditWatchBinding
import com.evretra.bls.market.entity.OptionalMarketStockBean
import com.evretra.bls.market.marketmain.batcheditwatch.contract.BatchEditWatchContract
import com.evretra.bls.market.marketmain.batcheditwatch.presenter.ImpBatchEditWatchPresenter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 批量编辑自选股 Activity
 */
@SimpleRouterClassRegister(key = "MARKET_BATCH_EDIT_WATCH_ACTIVITY", type = 0)
class BatchEditWatchActivity : BaseBindingActivity<MarketActivityBatchEditWatchBinding>(),
    BatchEditWatchContract.IView {

    /**
     * Created with this view at field initialisation, so the presenter can call back into the p2v
     * methods that appear further down.
     */
    private val iPresenter: BatchEditWatchContract.IPresenter = ImpBatchEditWatchPresenter(this)

    private val adapter = BatchEditWatchAdapter()
    /**
     * Assigned only in setupDragSort, which initView runs, so onStartDrag must not fire before
     * initView has finished.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityBatchEditWatchBinding {
        return MarketActivityBatchEditWatchBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // 1. 初始化 ActionBar
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(R.string.market_choice_muti_edit)
            .setRightTxt1(id2String(R.string.common_complete)) {
                // Edits are sent to the server as each sort or delete happens, so closing the
                // screen leaves nothing pending here.
                finish()
            }
            .create()

        // 2. 初始化 RecyclerView & Adapter
        binding.rvWatch.layoutManager = LinearLayoutManager(this)
        binding.rvWatch.adapter = adapter
        // The half-dp divider is inset 48dp at the start and 20dp at the end, and is also drawn
        // above the first row.
        binding.rvWatch.addItemDecoration(
            DivideItemDecoration(
                divideHeight = dp(0.5),
                divideColor = R.color.gray_divider.getColor(),
                marginStart = dp(48),
                marginEnd = dp(20),
                divideInFirstTop = true
            )
        )

        // 3. 设置排序拖拽
        setupDragSort()

        // 4. 设置选择相关 UI 和事件
        setupSelectionBar()

        // 5. 下拉刷新 & 上滑加载
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        // Both gestures only delegate to the presenter, which ends either one through
        // p2vFinishLoad.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                iPresenter.v2pOnRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                iPresenter.v2pOnLoadMore()
            }
        })
    }

    /**
     * 设置选择栏（全选、清除选择、删除自选）
     */
    private fun setupSelectionBar() {
        // 初始化删除按钮文字
        updateRemoveWatchText(0)

        // 选中项变化
        adapter.onSelectionChanged = { selectedCount ->
            val totalCount = getMyStockTotalCount()
            updateChoiceIcon(if (adapter.isAllSelectedMode) totalCount else selectedCount, totalCount)
            updateRemoveWatchText(selectedCount)
        }

        // 点击全选/清除/部分选择按钮
        binding.ivChoice.setOnClickListener {
            // This toggle counts only loaded rows, unlike the icon logic above, which uses the
            // server total from the last item. For example, 3 of 5 selected leads to selectAll, 5
            // of 5 leads to clearSelection, and an empty list always goes to selectAll.
            val selectedCount = adapter.getSelectedIds().size
            val totalCount = adapter.currentList.size
            // 全选 → 清除；部分选 → 全选；清除 → 全选
            if (selectedCount == totalCount && totalCount > 0) {
                adapter.clearSelection()
            } else {
                adapter.selectAll()
            }
        }

        // 点击删除自选
        binding.tvRemoveWacth.setOnClickListener {
            // Deletion targets only loaded rows whose ids are selected, so the count shown in the
            // dialog is the number actually sent. If nothing matches, no dialog is shown.
            val selectedIds = adapter.getSelectedIds().toSet()
            val selectedItems = adapter.currentList.filter { it.stockId in selectedIds }
            if (selectedItems.isEmpty()) return@setOnClickListener

            val count = selectedItems.size
            BlsAlertDialog(this, 0).builder()
                .setMsg(getString(R.string.market_choice_muti_edit_remove_tip, count.toString()))
                .setPositiveButton(id2String(com.evretra.bls.uilib.R.string.common_ok)) {
                    // Deletion is requested only after the user confirms. Success comes back
                    // through p2vOnDeleteSuccess.
                    iPresenter.v2pDeleteBatchStocks(selectedItems)
                }
                .setNegativeButton(id2String(com.evretra.bls.uilib.R.string.common_cancel), null)
                .show()
        }
    }

    /**
     * 获取我的自选股总数
     */
    private fun getMyStockTotalCount(): Int {
        // 从 Adapter 的最后一项获取总数（通过 item.totalCount）
        return adapter.currentList.lastOrNull()?.totalCount ?: 0
    }

    /**
     * 更新全选图标
     */
    private fun updateChoiceIcon(selectedCount: Int, totalCount: Int) {
        // The full-selection branch is checked first, and its totalCount > 0 guard keeps an empty
        // list at 0 of 0 on the unselected icon. In all-selected mode the caller passes the total
        // for both values, so with 20 of 50 loaded the icon still shows as fully selected.
        when {
            totalCount > 0 && selectedCount == totalCount -> {
                // 全选状态
                binding.ivChoice.setImageResource(com.evretra.bls.uilib.R.drawable.chat_ic_msg_choice_sel)
            }
            selectedCount > 0 -> {
                // 部分选择状态
                binding.ivChoice.setImageResource(com.evretra.bls.uilib.R.drawable.common_ic_part_choice)
            }
            else -> {
                // 未选择状态
                binding.ivChoice.setImageResource(com.evretra.bls.uilib.R.drawable.chat_ic_msg_choice)
            }
        }
    }

    /**
     * 更新删除自选按钮文字
     */
    private fun updateRemoveWatchText(count: Int) {
        // A zero count shows the bare label, and any other count is appended, as in label(3).
        val baseText = getString(R.string.market_choice_remove)
        binding.tvRemoveWacth.text = if (count == 0) {
            baseText
        } else {
            "$baseText($count)"
        }
    }

    /**
     * 配置拖拽排序
     */
    private fun setupDragSort() {
        // Only vertical drags are allowed, and swipe directions are 0. Long-press drag is
        // disabled, so a drag starts only when the adapter calls onStartDrag.
        val itemTouchCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // 允许上下拖拽
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions can be NO_POSITION while the list is changing layout, and returning
                // false refuses that move step.
                val fromPos = source.bindingAdapterPosition
                val toPos = target.bindingAdapterPosition
                if (fromPos == RecyclerView.NO_POSITION || toPos == RecyclerView.NO_POSITION)
                    return false

                // Each step only reorders locally. The server is told once, after the drop, in
                // clearView.
                adapter.moveItem(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // Runs when the drag ends, either by a drop or a cancel. It turns refresh back on
            // after onStartDrag disabled it, then reports the row's final position with the
            // current list.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // 恢复刷新
                binding.smartRefresh.setEnableRefresh(true)
                // 拖拽结束，通知 Adapter 处理
                val position = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                position?.let {
                    // getOrNull protects against a position that is already outside the list.
                    val item = adapter.currentList.getOrNull(it)
                    if (item != null) {
                        // 通知拖拽完成
                        adapter.dragListener?.onDragComplete(
                            draggedItem = item,
                            newPosition = it,
                            finalList = adapter.currentList
                        )
                    }
                }
            }

            override fun isLongPressDragEnabled(): Boolean {
                return false // 禁用长按拖拽
            }
        }

        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvWatch)

        // 设置拖拽监听 - 阻止刷新
        adapter.dragListener = (object : BatchEditWatchAdapter.DragListener {
            // Refresh is turned off so the pull gesture cannot compete with the drag, and
            // startDrag needs itemTouchHelper to be set already.
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                // 禁止下拉刷新
                binding.smartRefresh.setEnableRefresh(false)
                // 开始拖拽
                itemTouchHelper.startDrag(viewHolder)
            }

            override fun onDragComplete(
                draggedItem: OptionalMarketStockBean,
                newPosition: Int,
                finalList: List<OptionalMarketStockBean>
            ) {
                // ========== 计算拖拽后是否置顶 ==========
                // 如果前一个是 top, 则你也应该是 top
                val shouldBeTop = if (newPosition > 0) {
                    finalList[newPosition - 1].isTop
                } else {
                    // 你在第一个位置,如果有第二个且它是 top,你也应该是 top
                    draggedItem.isTop || (finalList.getOrNull(1)?.isTop ?: false)
                }

                // ========== 计算拖拽后的排序值(order) ==========
                val newOrder = if (shouldBeTop) {
                    // top 类型: order = 位置 + 1
                    newPosition + 1
                } else {
                    // normal 类型: 从 1 开始递增
                    // order = 你之前有多少个 normal 的 + 1
                    finalList.take(newPosition).count { !it.isTop } + 1
                }

                // ========== 更新 Adapter 中该项的置顶状态 ==========
                adapter.updateTopState(newPosition, shouldBeTop)

                // ========== 调用接口更新服务器 ==========
                iPresenter.v2pSortMyStock(
                    dataPlatform = draggedItem.dataPlatform,
                    stockId = draggedItem.stockId,
                    sort = newOrder,
                    isTop = shouldBeTop
                )

            }
        })

        // 设置置顶和到末尾监听
        adapter.itemActionListener = (object : BatchEditWatchAdapter.OnItemActionListener {
            override fun onMoveFirst(item: OptionalMarketStockBean) {
                // The local move happens first, then sort 0 is sent. The item's own isTop is
                // passed along, so it stays within its top or normal region.
                adapter.moveToFirstInRegion(item)
                // 然后调用接口更新服务器
                iPresenter.v2pSortMyStock(
                    dataPlatform = item.dataPlatform,
                    stockId = item.stockId,
                    sort = 0, // 置顶时 order 传 0
                    isTop = item.isTop
                )
            }

            override fun onMoveLast(item: OptionalMarketStockBean) {
                // 先检查是否需要刷新完整列表
                val lastItem = adapter.currentList.lastOrNull()
                // When the last loaded row reports that more pages exist, the true end of the list
                // is not loaded yet. A local move would then be wrong, so the presenter handles it
                // with a refresh instead.
                val shouldRefreshToLast = lastItem?.isHasNext == true

                if (shouldRefreshToLast) {
                    iPresenter.v2pMoveToLastWithRefresh(
                        dataPlatform = item.dataPlatform,
                        stockId = item.stockId,
                        isTop = item.isTop
                    )
                } else {
                    // 本地更新
                    adapter.moveToLastInRegion(item)
                    // 然后调用接口更新服务器
                    iPresenter.v2pSortMyStock(
                        dataPlatform = item.dataPlatform,
                        stockId = item.stockId,
                        sort = -1, // -1 表示放到最后
                        isTop = item.isTop
                    )
                }
            }
        })
    }

    override fun onPresenterCreate() {
        // 设置重试监听
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            iPresenter.v2pOnRefresh()
        }

        // 显示加载状态
        binding.stateLayout.showLoading()

        // 初始化
        val sortBy =
            intent?.getIntExtra("sort_by", -1).let { if (it == -1) null else it }
        // A value of -1, the default when the extra is absent, becomes null. A missing intent also
        // yields null.
        val sortOrder =
            intent?.getIntExtra("sort_order", -1).let { if (it == -1) null else it }

        iPresenter.v2pInit(sortBy, sortOrder)
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    // ====== IView 接口实现 ======

    override fun p2vShowStocks(stocks: List<OptionalMarketStockBean>) {
        // 显示内容或空状态
        if (stocks.isEmpty()) {
            // The empty or content state is picked from the incoming page before the adapter
            // receives a fresh mutable copy.
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
        adapter.submitListBySelectedMode(stocks.toMutableList())
    }

    override fun p2vShowMoreStocks(stocks: List<OptionalMarketStockBean>) {
        // 加载更多：追加到当前列表
        val currentList = adapter.currentList.toMutableList()
        currentList.addAll(stocks)
        adapter.submitListBySelectedMode(currentList)
    }

    override fun p2vFinishLoad() {
        // Both are finished because this callback does not say whether a refresh or a load-more
        // was running.
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }

    override fun p2vEnableLoadMore(enable: Boolean) {
        binding.smartRefresh.setEnableLoadMore(enable)
    }

    /**
     * A null message falls back to the generic operation-failed text.
     */
    override fun p2vShowError(msg: String?) {
        // 显示错误提示
        p2vShowMessage(
            msg ?: getString(com.evretra.bls.uilib.R.string.uilib_operate_fail)
        )
    }

    override fun p2vShowNetError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    /**
     * The removal callback either asks for a full refresh or, when not refreshing, shows the empty
     * state once no rows remain.
     */
    override fun p2vOnDeleteSuccess(stockIds: List<String>, isRefresh: Boolean) {
        // 从列表中移除已删除的项目并刷新UI
        adapter.removeItemsByIds(stockIds) {
            if (isRefresh) {
                // 触发完整刷新
                iPresenter.v2pOnRefresh()
            } else {
                // 如果列表为空，显示空提示页面
                if (adapter.currentList.isEmpty()) {
                    binding.stateLayout.showEmpty()
                }
            }
        }
        // The change event is posted right after the removal is requested, without waiting for the
        // adapter's callback.
        EventBusUtil.post("WATCHLIST_ORDER_CHANGED")
    }

    /**
     * A successful sort posts the same event as a delete, so listeners treat both as one kind of
     * watchlist change.
     */
    override fun p2vOnSortChangedSuccess() {
        // 排序变更成功后发送通知
        EventBusUtil.post("WATCHLIST_ORDER_CHANGED")
    }

}
