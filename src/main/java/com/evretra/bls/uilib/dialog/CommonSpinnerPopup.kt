/*
 * Builds and shows a popup list of plain strings anchored to a view, highlighting the entry equal
 * to the current selection and optionally drawing the list scaled. A Builder collects the items,
 * size, offsets, gravity and scale; build() may widen the popup to fit the longest string, and the
 * popup then reads those settings in init. Tapping a row stores that string as the selection,
 * calls the listener with the string as receiver and its position, redraws and dismisses. When the
 * scale is not 1, the content stays hidden until a posted task has shifted the shrunken list
 * toward the edges chosen by gravity.
 */
package com.evretra.bls.uilib.dialog

import android.content.Context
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
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.databinding.CommonItemSpinnerBinding
import com.evretra.bls.uilib.databinding.CommonPopupMenuBinding
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.commonlib.utils.ScreenUtil

class CommonSpinnerPopup(val builder: Builder) : PopupWindow(WRAP_CONTENT, WRAP_CONTENT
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
        // The window was created with WRAP_CONTENT height, so only an explicit builder height is
        // applied.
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
        // Only the vertical scroll bar is turned off, and only once, at creation.
        if (builder.hideScrollbars) {
            binding.rvMenu.isVerticalScrollBarEnabled = false
        }
        binding.rvMenu.adapter = mAdapter
        // The tapped string itself becomes the selection and is passed as the receiver of the
        // listener, so inside that lambda `this` is the chosen string.
        mAdapter.setOnItemClickListener { position, item ->
            mAdapter.selected = item!!
            builder.listener?.invoke(item, position)
            mAdapter.notifyDataSetChanged()
            dismiss()
        }
        this.setOnDismissListener {
            builder.onDismissListener?.invoke()
        }

        // Scaling changes only how the content is drawn, not the window's size. The root is made
        // invisible until the posted block has moved it, so no frame is shown before the shift,
        // and the block is posted so it can read the laid-out width and height.
        if (builder.scale != 1.0f) {
            binding.root.scaleX = builder.scale
            binding.root.scaleY = builder.scale
            binding.root.visibility = View.INVISIBLE
            binding.root.post {
                // A scale about the default centre pivot leaves a gap of this size on each side.
                // The factor comes from builder.scale, the same scale applied to the view.
                // For example, width 200 and scale 0.8 give 200 * 0.2 / 2 = 20 px.
                val targetX = binding.root.width.toFloat() * (1-builder.scale) / 2
                // The vertical gap follows the same formula; for example, height 300 and scale 0.8
                // give 30 px.
                val targetY = binding.root.height.toFloat() * (1-builder.scale) / 2
                // START contains the LEFT bits and END the RIGHT bits, so one test per side covers
                // both forms, while CENTER_HORIZONTAL matches neither and leaves translationX
                // unchanged. With the default START | BOTTOM, width 200 and scale 0.8, the content
                // moves 20 px left.
                if ((builder.gravity and Gravity.LEFT) == Gravity.LEFT || (builder.gravity and Gravity.START) == Gravity.START) {//缩小后左边距离需要偏移
                    binding.root.translationX -= targetX
                } else if ((builder.gravity and Gravity.RIGHT) == Gravity.RIGHT || (builder.gravity and Gravity.END) == Gravity.END) {
                    binding.root.translationX += targetX
                }

                // BOTTOM does not contain all of TOP's bits, so it reaches the second test and
                // moves the content down by targetY; CENTER_VERTICAL matches neither test and gets
                // no vertical shift.
                if ((builder.gravity and Gravity.TOP) == Gravity.TOP) {//缩小后向上偏移
                    binding.root.translationY -= targetY
                } else if ((builder.gravity and Gravity.BOTTOM) == Gravity.BOTTOM) {
                    binding.root.translationY += targetY
                }
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every row is rebound because the previously highlighted row's position is not tracked.
     */
    fun setSelected(selected: String) {
        mAdapter.selected = selected
        mAdapter.notifyDataSetChanged()
    }

    fun isDismiss() = !isShowing

    class RvAdapter(var selected: String, items: List<String>) :
        BindingAdapter<String, CommonItemSpinnerBinding>(items) {
        override fun binding(parent: ViewGroup) = CommonItemSpinnerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<CommonItemSpinnerBinding>,
            position: Int,
            item: String,
            payloads: List<Any>
        ) {
            holder.binding.tvName.text = item
            // The match is exact string equality, so duplicate strings are all highlighted
            // together.
            if (item == selected) {
                holder.binding.tvName.setBold(true)
                holder.binding.tvName.setTextColor(holder.getColor(R.color.color_00C89C))
            } else {
                holder.binding.tvName.setBold(false)
                holder.binding.tvName.setTextColor(holder.getColor(R.color.font_1))
            }
        }
    }

    fun show() {
        // The target is the anchor here, and xOff and yOff are offsets from it; they are public
        // builder vars read at this moment.
        showAsDropDown(builder.target, builder.xOff, builder.yOff, builder.gravity)
    }

    /**
     * Shows the popup at xOff / yOff in window coordinates (placed by gravity), for callers that
     * computed an absolute position.
     */
    fun showAtLocation() {
        // The target here only supplies the window that hosts the popup; the offsets are positions
        // placed by gravity, not offsets from the target.
        showAtLocation(builder.target, builder.gravity, builder.xOff, builder.yOff)
    }

    /**
     * width starts as the target's measuredWidth when the Builder is created, which is 0 for an
     * unmeasured target unless setWidth or widthAdaptive replaces it.
     */
    class Builder {
        var gravity = Gravity.START or Gravity.BOTTOM

        var target: View
            private set

        var xOff = 0

        var yOff = 0

        var items = listOf<String>()
            private set

        var width: Int
            private set

        var height = ViewGroup.LayoutParams.WRAP_CONTENT
            private set

        /**
         * scale is a public var; exactly 1.0f skips the scaling and the translation step in
         * initView.
         */
        var scale = 1.0f

        var selected: String = ""
            private set

        var showDivide = false
            private set

        var hideScrollbars = false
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

        /**
         * The selected string is the lambda's receiver, and its position in items is the argument.
         */
        var listener: (String.(position: Int) -> Unit)? = null
            private set

        var onDismissListener: (()->Unit)? = null
            private set

        fun setItems(items: List<String>): Builder {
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

        /** The item list is drawn without scroll bars. */
        fun hideScrollbars(): Builder {
            this.hideScrollbars = true
            return this
        }

        fun setOnSelectedListener(l: (String.(position: Int) -> Unit)?): Builder {
            this.listener = l
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * The bounds are applied only in build(), and only when the longest item is not blank.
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

        fun setScale(scale: Float): Builder {
            this.scale = scale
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

        fun build(): CommonSpinnerPopup {
            // When adaptive, this result replaces any width from setWidth, whatever the call
            // order.
            if (widthAdaptive) {
                // fit the width to the longest item, kept within [minWidth, maxWidth]
                val longestItem = items.maxBy { it.length }
                // maxBy takes the first string with the most characters, not the widest rendered
                // one, and a blank longest item leaves width unchanged. For example, if
                // getTextWidth returns 180 and dp2px(48f) returns 144, textWidth is 324; with min
                // 200 and max 1080 the width becomes 324, and a sum of 1200 would be cut to 1080.
                longestItem.takeIf { it.isNotBlank() }?.let { item ->
                    val textWidth = (ViewUtils.getTextWidth(
                        context,
                        item,
                        15,
                        true
                    ) + ScreenUtil.dp2px(48f)
                            ).toInt()
                    width = Math.min(Math.max(minWidth, textWidth), maxWidth)
                }
            }
            return CommonSpinnerPopup(this)
        }
    }
}
