/*
 * A horizontal RecyclerView of text tabs with single selection. Tapping an unselected tab clears
 * every tab's selected flag, marks the tapped one, rebinds all rows and passes that tab to
 * onSelectedListener. When adapterConflict is on, a touch-down turns off user input on the
 * ancestor ViewPager2s, and up or cancel turns it back on, so the pagers do not take the gesture
 * while it is on the tabs. SimpleItemDecoration puts a leading gap before the first tab, on the
 * right side for Arabic.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.market.databinding.MarketItemTabBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.LanguageUtil

class TabSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val mAdapter: SubTabAdapter
    var onSelectedListener: ((SelectTab) -> Unit)? = null
    /**
     * The property setter already compiles to setOnSelectedListener with the same parameter, so
     * this function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setOnSelectedListenerFun")
    fun setOnSelectedListener(l: ((SelectTab) -> Unit)?) { onSelectedListener = l }
    private var adapterConflict = false

    init {
        // No item animator, so rows rebound on a click are redrawn without animation.
        itemAnimator = null
        // The listener is read when the click happens, so a listener set after construction still
        // receives clicks.
        mAdapter = SubTabAdapter {
            onSelectedListener?.invoke(it)
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = mAdapter
    }

    // Ancestor ViewPager2s that currently accept user input
    private val parentViewPagers by lazy(LazyThreadSafetyMode.NONE) {
        val pagerList = mutableListOf<ViewPager2>()
        // Found only once, on the first touch that needs it; if the view has no parent yet, the
        // empty list is kept, and later changes to the hierarchy are not seen.
        var parentView = parent as? View
        while (parentView != null) {
            if (parentView is ViewPager2 && parentView.isUserInputEnabled) {
                pagerList.add(parentView)
            }
            parentView = parentView.parent as? View
        }
        return@lazy pagerList
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (adapterConflict) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                parentViewPagers.forEach {
                    it.isUserInputEnabled = false
                }
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                parentViewPagers.forEach {
                    it.isUserInputEnabled = true
                }
            }
        }
        // The event always goes through normal RecyclerView dispatch; toggling the pagers only
        // wraps it.
        return super.dispatchTouchEvent(ev)
    }

    // 设置是否有事件冲突
    fun adapterConflict(conflict: Boolean) {
        this.adapterConflict = conflict
    }

    class SimpleItemDecoration(val space: Int = 20.dp) : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            // Only adapter position 0 gets an offset; with the default 20.dp, the first tab is
            // pushed 20dp from the left, or from the right for Arabic.
            if (parent.getChildAdapterPosition(view) == 0) {
                if (LanguageUtil.isAr()) {
                    outRect.set(0, 0, space, 0)
                } else {
                    outRect.set(space, 0, 0, 0)
                }
            } else {
                // Every other item keeps the base offsets.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    fun setTextSize(size: Float) {
        mAdapter.setTextSize(size)
    }

    fun setData(dataList: List<SelectTab>) {
        mAdapter.submitData(dataList)
    }

    /**
     * selected is changed in place by the adapter on click, and data is an untyped payload handed
     * back to the listener.
     */
    class SelectTab(
        val text: String,
        var selected: Boolean = false,
        val data: Any? = null
    )

    class SubTabAdapter(
        val click: (SelectTab) -> Unit
    ) : BindingAdapter<SelectTab, MarketItemTabBinding>() {

        /**
         * Applied to every row at bind time; setTextSize changes it and rebinds.
         */
        private var textSize = 12.0f

        override fun binding(parent: ViewGroup): MarketItemTabBinding {
            return MarketItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemTabBinding>,
            position: Int,
            item: SelectTab,
            payloads: List<Any>
        ) {
            holder.binding.root.text = item.text
            holder.binding.root.setTextSize(textSize)
            holder.binding.root.isSelected = item.selected
            holder.binding.root.bold = item.selected
            // The listener is set again on each bind, so it holds the item now at this position.
            holder.itemView.setOnClickListener {
                // A tap on the tab that is already selected does nothing and fires no callback.
                if (item.selected) {
                    return@setOnClickListener
                }
                // Clearing all flags first keeps at most one tab selected.
                items?.forEach { t -> t.selected = false }
                item.selected = true
                // All rows are rebound because both the old and the new selected tab must redraw.
                notifyDataSetChanged()
                // The callback runs after the flags are updated, so the listener sees the new
                // selection.
                click.invoke(item)
            }
        }

        fun setTextSize(size: Float) {
            this.textSize = size
            notifyDataSetChanged()
        }
    }
}
