/*
 * Binds a single-choice filter row: a title plus a nested list of sub-category chips drawn by
 * TextFlexAdapter. Chinese locales lay the chips out in a three-column grid, and other locales use
 * wrapping flexbox rows. Tapping a chip clears isSelect on all siblings, marks the tapped one and
 * redraws. It then reports the chip index and the row item to the callback. Each bind creates a
 * fresh layout manager and adapter.
 */
package com.evretra.bls.news.calendartab.filterdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.databinding.CalendarItemFilterStreamBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.flexbox.FlexboxLayoutManager

class CalendarFilterSingleViewHolder(val binding: CalendarItemFilterStreamBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 13dp converted to pixels once per holder, and used as the left and top gap around each chip.
     */
    val padding: Int = ScreenUtil.dp2px(13f)

    fun onBind(item: FilterInfo, onSingleClick: ((position: Int, item: FilterInfo)->Unit)?) {
        val layoutManager = if (LanguageUtil.isZh()) {
            //最大跨度 3
            GridLayoutManager(binding.rvContent.context,3,RecyclerView.VERTICAL,false)
        } else {
            FlexboxLayoutManager(binding.root.context)
        }
        binding.rvContent.layoutManager = layoutManager

        // The nested adapter works on item.subCats itself, so selection flags set below change the
        // FilterInfo. When subCats is null, the empty list used here isn't attached to the item.
        val adapter = TextFlexAdapter(item.subCats ?: mutableListOf()).apply {
            onItemClickListener = OnItemClickListener { pos, it ->

                item.subCats?.forEach {
                    it.isSelect = false
                }
                it.isSelect = true
                notifyDataSetChanged()

                onSingleClick?.invoke(pos, item)
            }
        }
        binding.rvContent.adapter = adapter
        // Removing first keeps a recycled holder from stacking the same decoration and doubling
        // the gaps.
        binding.rvContent.removeItemDecoration(itemDecoration)
        binding.rvContent.addItemDecoration(itemDecoration)
        binding.tvTitle.text = item.name

    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only left and top get the gap; right and bottom keep whatever the base call set.
            outRect.left = padding
            outRect.top = padding
        }
    }

}
