/*
 * A bottom-sheet dialog for editing shortcut menus, with one list of chosen shortcuts and one list
 * of further menus. The item callback each adapter is built with adds that item to the other
 * adapter, refreshes it, updates the empty tip and calls shortcutMenuChange. shortcutMenuChange
 * saves the chosen list through ShortcutManager and then notifies the caller. Drag-sorting of the
 * chosen list works only in edit mode, when the ItemTouchHelper is attached to it.
 */
package com.evretra.bls.uilib.shortcut

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.MarketDialogShortcutMenuEditBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.utils.BLStringUtils

/**
 * changeListener runs after every save of the chosen list; menuClick gets a tapped shortcut only
 * after the dialog has been dismissed.
 */
class ShortcutMenuEditDialog(
    context: Context,
    private val changeListener: () -> Unit,
    private val menuClick: (ShortcutMenuBean) -> Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    private lateinit var binding: MarketDialogShortcutMenuEditBinding
    /**
     * Set in initView before any layout is attached; the drag callback and shortcutMenuChange both
     * read this adapter.
     */
    private lateinit var shortcutMenuAdapter: ShortcutMenuRvAdapter
    private lateinit var moreShortcutMenuAdapter: MoreShortcutMenuRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is sized to 70% of the screen height, so a height of 2000 px gives a content
        // height of 1400.
        val displayMetrics = ScreenUtil.getHeight()
        binding =
            MarketDialogShortcutMenuEditBinding.inflate(LayoutInflater.from(context), null, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (displayMetrics * 0.7f).toInt()
        )
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        // The sheet cannot be dragged away to hide it, so the close icon or a menu tap closes it.
        behavior.isHideable = false
    }

    /**
     * Items sit in a wrapping grid or flex rows, so dragging is allowed in all four directions
     * while swipe flags stay zero.
     */
    private val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The adapter reorders its items; returning true tells ItemTouchHelper that the move
            // was applied.
            shortcutMenuAdapter.onMove(
                viewHolder.bindingAdapterPosition,
                target.bindingAdapterPosition
            )
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        // This runs once when a drag ends, so the list is refreshed and saved once per drag, not
        // on every step of onMove.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            shortcutMenuAdapter.notifyDataSetChanged()
            shortcutMenuChange()
        }
    }

    private fun initView() {
        val helper = ItemTouchHelper(callback)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvEdit.setOnClickListener {
            // The same click toggles edit mode, the button label, the tip text and drag support;
            // passing null detaches the helper.
            shortcutMenuAdapter.isEdit = !shortcutMenuAdapter.isEdit
            binding.tvEdit.text =
                BLStringUtils.getString(
                    if (shortcutMenuAdapter.isEdit) {
                        R.string.common_complete
                    } else {
                        R.string.mine_account_edit
                    }
                )
            helper.attachToRecyclerView(if (shortcutMenuAdapter.isEdit) binding.rvShortcutMenu else null)
            binding.tvTips.text =
                BLStringUtils.getString(
                    if (shortcutMenuAdapter.isEdit) {
                        R.string.market_shortcut_menu_drag_sort_tips
                    } else {
                        R.string.market_shortcut_menu_click_tips
                    }
                )
        }
        // This one flag picks the adapters' display mode and the layout manager of both lists.
        val isNotZh = !LanguageUtil.isZh()
        shortcutMenuAdapter = ShortcutMenuRvAdapter(isNotZh, {
            // menu 17 is put back at the front of the more-menu list
            if (it.menu == 17) {
                moreShortcutMenuAdapter.add(0, it)
            } else {
                moreShortcutMenuAdapter.add(it)
            }
            // The empty tip is refreshed after an item moves here, and the shortcut list that lost
            // the item is saved.
            moreShortcutMenuAdapter.notifyDataSetChanged()
            ifNeedShowEmpty()
            shortcutMenuChange()
        })
        // position is unused; a null item is ignored.
        shortcutMenuAdapter.setOnItemClickListener { position, item ->
            item?.apply {
                dismiss()
                menuClick.invoke(this)
            }
        }
        moreShortcutMenuAdapter = MoreShortcutMenuRvAdapter(isNotZh, {
            shortcutMenuAdapter.add(it)
            shortcutMenuAdapter.notifyDataSetChanged()
            ifNeedShowEmpty()
            shortcutMenuChange()
        })
        if (isNotZh) {
            binding.rvShortcutMenu.layoutManager =
                createFlexboxLayoutManager()
            binding.rvMoreMenu.layoutManager =
                createFlexboxLayoutManager()
        } else {
            binding.rvShortcutMenu.layoutManager = GridLayoutManager(context, 3)
            binding.rvMoreMenu.layoutManager = GridLayoutManager(context, 3)
        }
        binding.rvShortcutMenu.adapter = shortcutMenuAdapter
        binding.rvMoreMenu.adapter = moreShortcutMenuAdapter
        // The lists are filled only after their adapters and layout managers are set.
        shortcutMenuAdapter.submitData(ShortcutManager.getShortcutMenu())
        moreShortcutMenuAdapter.submitData(ShortcutManager.moreMenu)
        ifNeedShowEmpty()
    }

    /**
     * Only the chosen list is saved; the list of further menus is not written here.
     */
    fun shortcutMenuChange() {
        ShortcutManager.saveShortcutMenu(shortcutMenuAdapter.items)
        changeListener.invoke()
    }

    private fun ifNeedShowEmpty() {
        // The tip is shown only when no menus are left in the list of further menus.
        binding.tvEmptyTips.isVisible = moreShortcutMenuAdapter.items.isEmpty()
    }

    /**
     * Items flow left to right and wrap to new rows aligned at the start, so items of different
     * widths pack without fixed columns.
     */
    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端。
            flexWrap = FlexWrap.WRAP //按正常方向换行
            justifyContent = JustifyContent.FLEX_START//主轴的起点对齐。
        }
    }
}
