/*
 * Builds and shows a drop-down list of entries with a title and an icon, anchored to a view, with
 * one entry highlighted as the selection. Callers set up a Builder, whose build() may widen the
 * popup to fit the longest title; the popup then reads the builder's settings in its init block
 * and again when shown. Tapping an entry stores its title as the new selection, calls the
 * builder's listener with the item and its position, redraws the list and dismisses the window,
 * which in turn fires the dismiss callback.
 */
package com.evretra.bls.uilib.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.databinding.CommonItemPopupMenuBinding
import com.evretra.bls.uilib.databinding.CommonPopupMenuBinding
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.commonlib.utils.ScreenUtil

class CommonPopupMenu(val builder: Builder) : PopupWindow(WRAP_CONTENT, WRAP_CONTENT
) {
    private val binding = CommonPopupMenuBinding.inflate(LayoutInflater.from(builder.context), null, false)
    /**
     * The adapter takes builder.selected and builder.items as they are when the popup is
     * constructed.
     */
    private val mAdapter = RvAdapter(builder.selected, builder.items)

    init {
        contentView = binding.root
        width = builder.width
        // The window was created with WRAP_CONTENT height, so only a height the builder set
        // explicitly needs applying.
        if (builder.height != WRAP_CONTENT) {
            height = builder.height
        }

        //设置 window的阴影
        elevation = ScreenUtil.dp2px(6f).toFloat()
        //点击外部消失
        isOutsideTouchable = true
        //设置可以获取焦点
        isFocusable = true
        initView()
    }

    private fun initView() {
        // The divider decoration is added only when showDivide() was called on the builder.
        if (builder.showDivide) {
            binding.rvMenu.addItemDecoration(
                DivideItemDecoration(
                    ScreenUtil.dp2px(0.5f),
                    ContextCompat.getColor(builder.context, com.evretra.bls.uilib.R.color.grey_2),
                    ScreenUtil.dp2px(20f),
                    ScreenUtil.dp2px(20f), false
                )
            )
        }
        binding.rvMenu.adapter = mAdapter
        // The selection is stored by title, so after a tap every entry with that title is drawn as
        // selected; the listener runs before the list is redrawn and the window dismissed.
        mAdapter.setOnItemClickListener { position, item ->
            mAdapter.selected = item!!.title
            builder.listener?.invoke(item, position)
            mAdapter.notifyDataSetChanged()
            dismiss()
        }
        // This runs on any dismissal, including the one that follows a tap.
        this.setOnDismissListener {
            builder.onDismissListener?.invoke()
        }
    }

    /**
     * Every row is rebound because the position of the previously highlighted row is not tracked.
     */
    fun setSelected(selected: String) {
        mAdapter.selected = selected
        mAdapter.notifyDataSetChanged()
    }

    fun isDismiss() = !isShowing

    /**
     * This popup reads only title and icon; ext travels unchanged with the item passed to the
     * listener.
     */
    open class MenuItem(
        var title: String = "",
        var icon: Int = 0,
        var ext: Any? = null
    )

    class RvAdapter(var selected: String, items: List<MenuItem>) :
        BindingAdapter<MenuItem, CommonItemPopupMenuBinding>(items) {
        override fun binding(parent: ViewGroup) = CommonItemPopupMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<CommonItemPopupMenuBinding>,
            position: Int,
            item: MenuItem,
            payloads: List<Any>
        ) {
            holder.binding.tvName.text = item.title
            holder.binding.ivIcon.setImageResource(item.icon)
            // The match is exact string equality, so an empty selection highlights any entry whose
            // title is also empty.
            if (item.title == selected) {
                holder.binding.tvName.setTypeface(null, Typeface.BOLD)
                holder.binding.tvName.setTextColor(holder.getColor(R.color.color_00C89C))
            } else {
                holder.binding.tvName.setTypeface(null, Typeface.NORMAL)
                holder.binding.tvName.setTextColor(holder.getColor(R.color.font_1))
            }
        }
    }

    fun show() {
        // xOff, yOff and gravity are public vars read at this point, so changes made on the
        // builder after build() still apply.
        showAsDropDown(builder.target, builder.xOff, builder.yOff, builder.gravity)
    }

    /**
     * width starts as the target's measuredWidth when the Builder is created, which is 0 if the
     * target has not been measured yet, unless setWidth or widthAdaptive replaces it.
     */
    class Builder {
        var gravity = Gravity.START or Gravity.BOTTOM

        var target: View
            private set

        var xOff = 0

        var yOff = 0

        var items = listOf<MenuItem>()
            private set

        var width: Int
            private set

        var height = ViewGroup.LayoutParams.WRAP_CONTENT
            private set

        var selected: String = ""
            private set

        var showDivide = false
            private set

        private var widthAdaptive = false

        private var minWidth: Int
        private var maxWidth: Int

        val context: Context get() = target.context

        constructor(target: View) {
            this.target = target
            this.width = target.measuredWidth
            this.minWidth = width
            this.maxWidth = width
        }

        var listener: ((item: MenuItem, position: Int) -> Unit)? = null
            private set

        var onDismissListener: (()->Unit)? = null
            private set

        fun setItems(items: List<MenuItem>): Builder {
            this.items = items
            return this
        }

        fun setSelected(selected: String): Builder {
            this.selected = selected
            return this
        }

        fun showDivide(): Builder {
            this.showDivide = true
            return this
        }

        fun setOnSelectedListener(l: ((item: MenuItem, position: Int) -> Unit)?): Builder {
            this.listener = l
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * These bounds take effect only in build(), and only when the longest title is not blank.
         */
        fun widthAdaptive(min: Int, max: Int = ScreenUtil.getWidth()): Builder {
            this.minWidth = min
            this.maxWidth = max
            this.widthAdaptive = true
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setXOff(xOff: Int): Builder {
            this.xOff = xOff
            return this
        }

        fun setYOff(yOff: Int): Builder {
            this.yOff = yOff
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setOnDismissListener(listener: ()->Unit): Builder {
            this.onDismissListener = listener
            return this
        }

        fun build(): CommonPopupMenu {
            // When adaptive, the width computed here replaces any value from setWidth, whatever
            // order the two were called in.
            if (widthAdaptive) {
                // fit the width to the longest title, kept within [minWidth, maxWidth]
                val longestItem = items.maxBy { it.title.length }
                // maxBy picks the first item with the most characters, not the widest rendered
                // text, and a blank longest title leaves width as it was. For example, if
                // getTextWidth returns 150 and dp2px(74f) returns 222, textWidth is 372; with min
                // 300 and max 1080 the width is min(max(300, 372), 1080) = 372, while a sum of 250
                // would be raised to 300.
                longestItem.takeIf { it.title.isNotBlank() }?.let { item ->
                    val textWidth = (ViewUtils.getTextWidth(
                        context,
                        item.title,
                        14,
                        true
                    ) + ScreenUtil.dp2px(74f)
                            ).toInt()
                    width = Math.min(Math.max(minWidth, textWidth), maxWidth)
                }
            }
            return CommonPopupMenu(this)
        }
    }
}
