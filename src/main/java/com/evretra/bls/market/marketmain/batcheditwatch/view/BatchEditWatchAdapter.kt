/*
 * Adapter for a batch-edit list of stocks that keeps its own copy of the rows, diffs each new list
 * against it with DiffUtil, and tracks selection by stockId rather than by position. Rows fall
 * into two regions by isTop, and the move-first and move-last buttons reorder a row within its
 * region. Every reorder builds a new list, passes it through submitList, and then refreshes the
 * move buttons of the nearby rows with a payload. The adapter and its ViewHolders share
 * selectedIds and isAllSelectedMode, and each selection change reports the new count through
 * onSelectionChanged.
 */
package com.evretra.bls.market.marketmain.batcheditwatch.view

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemBatchEditWatchBinding
import com.evretra.bls.market.entity.OptionalMarketStockBean
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ext.getColor
import java.util.Collections

class BatchEditWatchAdapter : RecyclerView.Adapter<BatchEditWatchAdapter.ViewHolder>() {

    /**
     * Keyed by stockId, so a selection survives reordering; ids of rows dropped through submitList
     * stay in the set, and only removeItemsByIds and the select or clear calls prune it.
     */
    private val selectedIds = mutableSetOf<String>()

    /** 用户是否点击过“全选”，点过后即使后续有新增数据也优先全选（直到用户手动操作为止） */
    var isAllSelectedMode = false
        private set

    /** 选中数量变化的回调 */
    var onSelectionChanged: ((Int) -> Unit)? = null

    /**
     * submitList replaces the contents in place, and currentList returns this same object as a
     * read-only view, so a caller holding it sees later changes.
     */
    private val _currentList: MutableList<OptionalMarketStockBean> = mutableListOf()
    val currentList: List<OptionalMarketStockBean>
        get() = _currentList

    fun getItem(position: Int): OptionalMarketStockBean = _currentList[position]
    override fun getItemCount(): Int = _currentList.size

    /**
     * The diff is computed synchronously on the calling thread. A null list is treated as empty,
     * so every row is removed with removal animations, and commitCallback runs right after
     * dispatch rather than later.
     */
    fun submitList(list: List<OptionalMarketStockBean>?, commitCallback: Runnable? = null) {
        val newList = list ?: emptyList()
        val oldList = _currentList.toList()

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size
            override fun getNewListSize(): Int = newList.size
            // Identity is the stockId, so a row whose other fields changed is treated as the same
            // item, and its moves can be animated.
            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                return oldList[oldPos].stockId == newList[newPos].stockId
            }

            // Only the stockId, the name and the region flag are compared, so a change to any
            // other field does not trigger a rebind.
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                val oldItem = oldList[oldPos]
                val newItem = newList[newPos]
                return oldItem.stockId == newItem.stockId &&
                        oldItem.stockName == newItem.stockName &&
                        oldItem.isTop == newItem.isTop
            }
        })
        _currentList.clear()
        _currentList.addAll(newList)
        // The data is swapped before dispatch, so binds caused by these notifications already read
        // the new rows.
        diffResult.dispatchUpdatesTo(this)
        commitCallback?.run()
    }

    var dragListener: DragListener? = null

    // --- Public APIs ---

    fun getSelectedIds(): List<String> = selectedIds.toList()
    /**
     * In all-selected mode, the selection is rebuilt from the new list, so ids that are gone drop
     * out; for example, a selection of {A,B} and a new list [B,C] gives {B,C}, and the callback
     * gets 2. A null list leaves the selection alone.
     */
    fun submitListBySelectedMode(list: List<OptionalMarketStockBean>?) {
        if(list != null){
            // 如果是全选模式，自动把新加载的数据也加入选中集合
            if (isAllSelectedMode) {
               selectedIds.clear()
                list.forEach { selectedIds.add(it.stockId) }
                onSelectionChanged?.invoke(selectedIds.size)
            }

        }
        // 2. 将数据交给 submitList 去处理动画和界面刷新
        submitList(list)
    }
    /**
     * 清空所有选中状态并退出全选模式
     */
    fun clearSelection() {
        selectedIds.clear()
        isAllSelectedMode = false // 同步重置全选模式标志位
        notifyDataSetChanged()    // 清除勾选 UI
        onSelectionChanged?.invoke(0)
    }

    /**
     * 将当前列表的所有数据设为选中，并开启全选模式
     */
    fun selectAll() {
        // Only the rows present at call time are selected; later lists are covered by
        // submitListBySelectedMode while the mode flag stays set.
        selectedIds.clear()
        currentList.forEach { selectedIds.add(it.stockId) }
        isAllSelectedMode = true  // 触发开关

        notifyDataSetChanged()    // 强制刷新，确保所有的勾选框都亮起来
        onSelectionChanged?.invoke(selectedIds.size)
    }

    /**
     * When ids is empty, the method returns at once and commitCallback is not run.
     */
    fun removeItemsByIds(ids: Collection<String>, commitCallback: Runnable) {
        if (ids.isEmpty()) return
        selectedIds.removeAll(ids.toSet())

        // 如果移除后，选中列表变空了，自动退出全选模式
        if (selectedIds.isEmpty()) isAllSelectedMode = false
        val newList = currentList.filter { it.stockId !in ids.toSet() }
        submitList(newList, commitCallback)
        // The count is reported after the list update has been dispatched.
        onSelectionChanged?.invoke(selectedIds.size)
    }

    /**
     * This swaps the two rows instead of shifting the rows between them: from 1 to 3 in [A,B,C,D]
     * gives [A,D,C,B]. Both indices must be in range for Collections.swap.
     */
    fun moveItem(from: Int, to: Int) {
        if (from == to) return
        val newList = currentList.toMutableList()
        Collections.swap(newList, from, to)
        submitList(newList) {
            // 交换后，“交换路径”上的项目其布局/可见性会发生变化，需局部刷新
            notifyMoveButtonVisibilityChanged(from, to)
        }
    }

    /**
     * 局部更新两个位置及其相邻位置的视图，用于刷新按钮显隐逻辑
     */
    fun notifyMoveButtonVisibilityChanged(oldPos: Int, newPos: Int) {
        // 确定受影响的范围：移动项原来的位置、现在的位置以及它们各自的前后位置
        val positionsToUpdate = listOf(
            oldPos - 1, oldPos, oldPos + 1,
            newPos - 1, newPos, newPos + 1
        ).filter { it in 0 until itemCount }
            .distinct()

        // The payload makes onBindViewHolder refresh only the button visibility instead of the
        // whole row. For example, oldPos 0, newPos 2 and 3 items give positions 0, 1 and 2.
        positionsToUpdate.forEach { pos ->
            notifyItemChanged(pos, PAYLOAD_MOVE_BTN_VISIBILITY)
        }
    }

    interface OnItemActionListener {
        fun onMoveFirst(item: OptionalMarketStockBean)
        fun onMoveLast(item: OptionalMarketStockBean)
    }

    var itemActionListener: OnItemActionListener? = null

    /**
     * The row is found with indexOf, so it relies on the bean's equals. If no other row shares its
     * region, it is inserted at index 0.
     */
    fun moveToFirstInRegion(item: OptionalMarketStockBean) {
        val newList = currentList.toMutableList()
        val fromPos = newList.indexOf(item)

        if (fromPos < 0) return

        // 1. 从原列表中移除
        newList.removeAt(fromPos)

        // 2. 寻找插入位置：找到同区域（isTop相同）中的第一个元素
        val firstInRegionPos = newList.indexOfFirst { it.isTop == item.isTop }.let {
            if (it >= 0) it else 0
        }

        // For example, moving N2 in [T1,T2,N1,N2] first removes it, giving [T1,T2,N1]; the first
        // non-top row is at 2, so the result is [T1,T2,N2,N1].
        newList.add(firstInRegionPos, item)

        submitList(newList) {
            // 刷新上移/下移按钮的显隐状态
            notifyMoveButtonVisibilityChanged(fromPos, firstInRegionPos)
        }
    }

    /**
     * 将项目移动到同区域的最后一个位置
     */
    fun moveToLastInRegion(item: OptionalMarketStockBean) {
        val newList = currentList.toMutableList()
        val fromPos = newList.indexOf(item)

        if (fromPos < 0) return

        // 1. 从原列表中移除
        newList.removeAt(fromPos)

        // 2. 寻找插入位置：找到同区域（isTop相同）的最后一个索引，并放在其后
        val lastInRegionPos = newList.indexOfLast { it.isTop == item.isTop }.let {
            // For example, moving T1 in [T1,T2,N1] removes it, giving [T2,N1]; the last top row is
            // at 0, so T1 goes to 1, giving [T2,T1,N1]. If no other row shares its region, the
            // item is appended at the end.
            if (it >= 0) it + 1 else newList.size
        }

        newList.add(lastInRegionPos, item)

        submitList(newList) {
            notifyMoveButtonVisibilityChanged(fromPos, lastInRegionPos)
        }
    }
    /**
     * This changes the region flag without reordering and rebinds only this row, so the neighbours
     * keep their previous button visibility. An out-of-range position skips the update but is
     * still notified.
     */
    fun updateTopState(position: Int, topState: Boolean) {
        currentList.getOrNull(position)?.setTopState(if (topState)1 else 0)
        notifyItemChanged(position)
    }

    // --- ViewHolder Binding ---

    inner class ViewHolder(private val binding: MarketItemBatchEditWatchBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners are set once per holder and read bindingAdapterPosition at event time, so
         * they follow the row after moves. NO_POSITION occurs while the holder is being removed or
         * laid out.
         */
        init {
            binding.ivSort.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    dragListener?.onStartDrag(this)
                }
                // Returning false leaves the touch unconsumed; the drag starts on the press
                // itself.
                false
            }

            binding.ivMoveFirst.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemActionListener?.onMoveFirst(getItem(position))
                }
            }

            binding.ivMoveLast.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemActionListener?.onMoveLast(getItem(position))
                }
            }

            // 点击整个 Item 切换选中状态
            binding.root.setOnClickListener { toggleSelection() }
            // 点击 Checkbox 本身也切换（由于 Checkbox 默认拦截点击，父布局点击可能触发不到，显式监听更保险）
            binding.ivCheckbox.setOnClickListener { toggleSelection() }
        }

        //用户点击了选项 (Checkbox 或 Item 本身)
        private fun toggleSelection() {
            // The checkbox is updated directly instead of through a notify call. Deselecting a row
            // ends all-selected mode, but selecting every row by hand never turns it on.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position)
                if (selectedIds.contains(item.stockId)) {
                    selectedIds.remove(item.stockId)
                    isAllSelectedMode = false // 用户手动取消了一个，立即关闭全选固定模式
                    binding.ivCheckbox.isChecked = false
                } else {
                    selectedIds.add(item.stockId)
                    binding.ivCheckbox.isChecked = true
                }
                onSelectionChanged?.invoke(selectedIds.size)

            }
        }

        fun bind(item: OptionalMarketStockBean, position: Int) {
            binding.tvSymbol.text = item.stockShowName()
            binding.tvName.text = item.symbolShowName()
            binding.ivCheckbox.isChecked = selectedIds.contains(item.stockId)

            if (item.isTop) {
                // Top rows get a pressed-grey background; other rows get none.
                binding.root.setBackgroundColor(R.color.gray_press.getColor())
            } else {
                binding.root.background = null
            }

            // 根据业务逻辑判断是否显示上移/下移按钮
            bindMoveButtonVisibility(position)
        }

        fun bindMoveButtonVisibility(position: Int) {
            val item = getItem(position)
            // Example: with 3 rows at position 2 and isHasNext true on the last bean, both
            // branches of isLastItem are false, so move-last stays visible on the final row; with
            // isHasNext false, it is hidden.
            val moreAfterFlag = currentList.lastOrNull()?.isHasNext == true
            // A row counts as first when it is at index 0 or the row above it belongs to the other
            // region, so move-first is hidden on the head of each region.
            val isFirstItem = position == 0 || getItem(position - 1).isTop != item.isTop
            val isLastItem =
                (position < getItemCount() - 1 && getItem(position + 1).isTop != item.isTop)
                        || (position == getItemCount() - 1
                        && ((!moreAfterFlag) || (moreAfterFlag && (position > 0 && position < getItemCount() - 1
                    && getItem(position + 1).isTop != item.isTop))))

            // INVISIBLE keeps the button's space, so the row layout does not shift when the row
            // changes position.
            binding.ivMoveFirst.visibility = if (isFirstItem) View.INVISIBLE else View.VISIBLE
            binding.ivMoveLast.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        }
    }

    interface DragListener {
        fun onDragComplete(draggedItem: OptionalMarketStockBean, newPosition: Int, finalList: List<OptionalMarketStockBean>)
        /**
         * Called from the sort handle's ACTION_DOWN so the caller can start dragging that holder.
         */
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MarketItemBatchEditWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position), position)

    /**
     * Merged payloads are checked with contains, so a visibility marker among other payloads still
     * takes the partial path. Without it, super falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_MOVE_BTN_VISIBILITY)) {
            holder.bindMoveButtonVisibility(position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    companion object {
        private const val PAYLOAD_MOVE_BTN_VISIBILITY = "payload_move_btn_visibility"
    }

}
