/*
 * A horizontal RecyclerView of single-select text tabs. setData hands the tab list to
 * SubTabAdapter, which binds each tab's text, size, colour and bold state; tapping an unselected
 * tab clears every selected flag, marks the tapped one, rebinds all rows and passes it through the
 * click lambda to onSelectedListener. setTextSize and normalColor forward to the adapter, which
 * rebinds all rows. When adapterConflict is on, a touch down turns off input on the enclosing
 * ViewPager2s that were input-enabled at first lookup, and up or cancel turns it back on.
 */
package com.evretra.bls.uilib.widget.tab

import android.content.res.ColorStateList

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
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.CommonItemSingleTabBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp

open class SingleTabSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Computed once, on the first touch that reaches dispatchTouchEvent with adapterConflict on,
     * then fixed. Only pagers whose input was enabled at that moment are kept, so pagers the code
     * disables later are still the ones it restores.
     */
    private val parentViewPagers by lazy(LazyThreadSafetyMode.NONE) {
        val viewpagers = arrayListOf<ViewPager2>()
        var parent = this.parent
        while (parent is View) {
            parent = if (parent is ViewPager2) {
                if (parent.isUserInputEnabled) {
                    viewpagers.add(parent)
                }
                parent.parent
            } else {
                parent.parent
            }
        }
        viewpagers
    }

    /**
     * 开启后，触摸期间禁用外层可滑动的 ViewPager2 的手势
     */
    fun adapterConflict(adapterConflict: Boolean) {
        this.adapterConflict = adapterConflict
    }

    /**
     * Called from the adapter's click lambda, only when a different tab becomes selected.
     */
    var onSelectedListener: ((SelectTab) -> Unit)? = null

    private var adapterConflict = false

    fun setTextSize(size: Float) {
        mAdapter.setTextSize(size)
    }

    /**
     * 未选中标签的文字颜色; null keeps the layout's own text colours.
     */
    var normalColor: Int? = null
        set(value) {
            field = value
            mAdapter.setNormalColor(value)
        }

    /**
     * The lambda reads onSelectedListener at click time, so a listener assigned after construction
     * is still used.
     */
    private val mAdapter: SubTabAdapter = SubTabAdapter {
        onSelectedListener?.invoke(it)
    }

    init {
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = mAdapter
    }

    /**
     * selected is a var because the adapter flips it on tap.
     */
    open class SelectTab(
        val text: String,
        var selected: Boolean = false,
        val data: Any? = null
    )

    fun setData(dataList: List<SelectTab>) {
        mAdapter.submitData(dataList)
    }

    class SubTabAdapter(
        val click: (SelectTab) -> Unit
    ) : BindingAdapter<SelectTab, CommonItemSingleTabBinding>() {
        /**
         * Applied through TextView.textSize, so the value is in sp.
         */
        private var textSize = 12f
        private var normalColor: Int? = null
        private var defaultTextColors: ColorStateList? = null
        override fun binding(parent: ViewGroup): CommonItemSingleTabBinding {
            val binding = CommonItemSingleTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return binding
        }

        fun setTextSize(size: Float) {
            textSize = size
            notifyDataSetChanged()
        }

        fun setNormalColor(color: Int?) {
            normalColor = color
            notifyDataSetChanged()
        }

        override fun onBind(holder: BindingViewHolder<CommonItemSingleTabBinding>, position: Int, item: SelectTab, payloads: List<Any>) {
            holder.binding.root.text = item.text
            holder.binding.root.textSize = textSize
            holder.binding.root.isSelected = item.selected
            // Unselected tabs take normalColor when one is set; the selected tab keeps the
            // layout's colours, read from the first row bound.
            if (defaultTextColors == null) {
                defaultTextColors = holder.binding.root.textColors
            }
            val normal = normalColor
            // Example: with normalColor set, an unselected row gets that colour, while the
            // selected row, or any row when normalColor is null, gets the saved defaults. This
            // restore is needed because a recycled view may still carry the colour from an earlier
            // bind.
            if (normal != null && !item.selected) {
                holder.binding.root.setTextColor(normal)
            } else {
                defaultTextColors?.let { holder.binding.root.setTextColor(it) }
            }
            holder.binding.root.setBold(item.selected)
            // The listener is replaced on every bind, so a recycled view always refers to the item
            // it currently shows.
            holder.itemView.setOnClickListener {
                // Tapping the tab that is already selected does nothing and does not call the
                // listener.
                if (item.selected) {
                    return@setOnClickListener
                }
                // Clears the flag on every tab so that exactly one stays selected.
                this.items.forEach { it.selected = false }
                item.selected = true
                this.notifyDataSetChanged()
                this.click.invoke(item)
            }
        }
    }

    /**
     * Offsets only the first item, by space on its right when LanguageUtil.isAr() is true and on
     * its left otherwise; every other item gets the default zero offset. This class does not add
     * it to itself.
     */
    class SimpleItemDecoration(val space: Int = 20.dp()) : ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            if (parent.getChildAdapterPosition(view) == 0) {
                if (LanguageUtil.isAr()) {
                    outRect.set(0, 0, space, 0)
                } else {
                    outRect.set(space, 0, 0, 0)
                }
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // The pager toggling happens before super, so the pagers are already disabled when the
        // touch reaches the child views.
        if (adapterConflict) {
            when {
                e.action == MotionEvent.ACTION_DOWN -> {
                    parentViewPagers.forEach {
                        it.isUserInputEnabled = false
                    }
                }
                e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL -> {
                    parentViewPagers.forEach {
                        it.isUserInputEnabled = true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
