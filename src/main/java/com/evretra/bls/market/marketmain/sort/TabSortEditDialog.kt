/*
 * A bottom sheet that lets the user arrange tabs between a shortcut list (sortAdapter) and a
 * "more" list (moreAdapter), both loaded from TabSortManager. The lambda given to each adapter
 * takes a bean, adds it to the other adapter and refreshes the empty tip. The edit button toggles
 * edit mode, and drag reordering of the shortcut list works only while editing. Leaving edit mode,
 * or moving a bean from more into shortcuts, calls shortChange, which saves both lists and
 * notifies changeListener. Tapping a shortcut item dismisses the sheet before menuClick runs.
 */
package com.evretra.bls.market.marketmain.sort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogTabSortBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.utils.BLStringUtils

class TabSortEditDialog(context: Context, private val changeListener: () -> Unit, private val menuClick: (TabSortBean) -> Unit) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    private lateinit var binding: MarketDialogTabSortBinding
    private lateinit var sortAdapter: TabSortAdapter
    private lateinit var moreAdapter: TabSortMoreAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  MarketDialogTabSortBinding.inflate(LayoutInflater.from(context), null, false)
        // The root height is fixed at 70% of the screen height, e.g. 2000 px gives 1400 px, while
        // the window itself is set to match parent.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtil.getHeight() * 0.7F).toInt())
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Dragging the sheet down cannot hide it.
        behavior.isHideable = false
        initView()
    }

    private fun initView() {
        // callback is a property initialized at construction, so it already exists here because
        // initView runs from onCreate.
        val helper = ItemTouchHelper(callback)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvEdit.setOnClickListener {
            sortAdapter.isEdit = !sortAdapter.isEdit
            binding.tvEdit.text = BLStringUtils.getString(if(sortAdapter.isEdit) R.string.common_complete else R.string.mine_account_edit)
            // Passing null detaches the helper, which turns drag reordering off outside edit mode.
            helper.attachToRecyclerView(if(sortAdapter.isEdit) binding.rvShortcutMenu else null)
            binding.tvTips.text = BLStringUtils.getString( if(sortAdapter.isEdit) R.string.market_shortcut_menu_drag_sort_tips else R.string.market_shortcut_menu_click_tips)

            // Changes made while editing are only saved when edit mode ends.
            if (!sortAdapter.isEdit) {
                shortChange()
            }
        }

        // isIn is true for any non-Chinese language; it picks the layout managers below and is
        // passed to both adapters.
        val isIn = !LanguageUtil.isZh()


        // The lambda reads moreAdapter, which is still unassigned here; it is safe only because
        // the lambda runs later, after both adapters are set.
        sortAdapter = TabSortAdapter(isIn, {
            moreAdapter.add(it)
            moreAdapter.notifyDataSetChanged()
            ifNeedShowEmpty()
        })
        sortAdapter.setOnItemClickListener { _, any ->
            if (any != null) {
                dismiss()
                menuClick.invoke(any)
            }
        }

        moreAdapter = TabSortMoreAdapter(isIn, {
            sortAdapter.add(it)
            sortAdapter.notifyDataSetChanged()
            ifNeedShowEmpty()
            // Unlike the reverse direction, adding to shortcuts saves at once, even outside edit
            // mode.
            shortChange()
        })

        if (!isIn) {
            // Chinese uses a fixed three-column grid.
            binding.rvShortcutMenu.layoutManager = GridLayoutManager(context, 3)
            binding.rvMoreMenu.layoutManager = GridLayoutManager(context, 3)
        } else {
            // Other languages use flexbox rows that wrap, so each item takes its own width.
            binding.rvShortcutMenu.layoutManager = createFlexboxLayoutManager()
            binding.rvMoreMenu.layoutManager = createFlexboxLayoutManager()
        }
        binding.rvShortcutMenu.adapter = sortAdapter
        binding.rvMoreMenu.adapter = moreAdapter
        sortAdapter.submitData(TabSortManager.getLocalSelectedTabList())
        moreAdapter.submitData(TabSortManager.getLocalUnselectedTabList())

        ifNeedShowEmpty()
    }

    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        return layoutManager
    }

    /**
     * Saves only when the mainType order of the shortcut list differs from the stored list;
     * otherwise neither list is written and changeListener is not called.
     */
    private fun shortChange() {
        val tabList = TabSortManager.getLocalSelectedTabList()

        val shortcutSort = tabList.map { it.mainType }
        // Example: stored order [A, B, C] against adapter order [B, A, C] is not equal, so both
        // lists are written.
        if (shortcutSort == sortAdapter.items.map { it.mainType }) {
            return
        }

        TabSortManager.saveSelectedTabList(sortAdapter.items)
        TabSortManager.saveUnselectedTabList(moreAdapter.items)
        changeListener.invoke()
    }

    private fun ifNeedShowEmpty() {
        // The tip shows only when no tab is left in the more list.
        binding.tvEmptyTips.visibility = if(moreAdapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    private val callback =
        object : ItemTouchHelper.Callback() {
            // 允许拖动方向，因为是横向有规律排列，上下左右拖动都响应
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // Drag works in all four directions; swipe flags are 0.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Both positions index into sortAdapter, the only adapter the helper is attached
                // to.
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                sortAdapter.onMove(from, to)

                // Returning true tells ItemTouchHelper the move was applied.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Rebinds every item once the drag ends.
                sortAdapter.notifyDataSetChanged()
            }
        }


}
