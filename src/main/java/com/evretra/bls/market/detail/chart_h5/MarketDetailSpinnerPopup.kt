/*
 * Shows a drop-down menu of strings in a list, draws the selected string in bold colour, and can
 * show an "unlock advanced charts" row. Builder collects the items, size, offsets, gravity, scale
 * and listeners. build() can work out the width from the text and then hands the Builder itself to
 * the popup, whose init reads every setting once. Tapping an item stores it as selected, reports
 * its text and position, and closes the popup. When scale is not 1, the content stays hidden until
 * layout is done and is then moved back against the edges named by gravity.
 */
package com.evretra.bls.market.detail.chart_h5

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evretra.bls.market.databinding.MarketDetailPopupMenuBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.adapter.getColor
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.databinding.CommonItemSpinnerBinding
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.max
import kotlin.math.min

class MarketDetailSpinnerPopup(val builder: Builder) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Inflated without a parent because the PopupWindow hosts the root as its content view.
     */
    private val binding = MarketDetailPopupMenuBinding.inflate(LayoutInflater.from(builder.context), null, false)

    /**
     * Selection and item list are read from the Builder once, here, so Builder setters called
     * after build() have no effect on this adapter.
     */
    private val mAdapter = RvAdapter(builder.getSelected(), builder.getItems())

    init {
        contentView = binding.root
        width = builder.getWidth()
        // The WRAP_CONTENT height from the super constructor is replaced only when a different
        // height was set.
        if (builder.getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = builder.getHeight()
        }
        elevation = ScreenUtil.dp2px(6f).toFloat()
        // An outside-touchable, focusable popup closes on a touch outside it or on the back key.
        isOutsideTouchable = true
        isFocusable = true
        initView()
    }

    private fun initView() {
        if (builder.getShowDivide()) {
            binding.rvMenu.addItemDecoration(
                DivideItemDecoration(
                    ScreenUtil.dp2px(0.5F),
                    ContextCompat.getColor(builder.context, R.color.grey_2),
                    ScreenUtil.dp2px(20F),
                    ScreenUtil.dp2px(20F),
                    false
                )
            )
        }
        if (builder.getHideScrollbars()) {
            binding.rvMenu.isVerticalScrollBarEnabled = false
        }
        binding.llUnlockAdvancedCharts.setOnClickListener {
            builder.getUnlockAdvancedChartsListener()?.invoke()
            dismiss()
        }
        // The row is hidden for the isFBCJ flavor, and build() counts its width as 0 in the same
        // case.
        binding.llUnlockAdvancedCharts.isVisible = !ProductFlavorsManager.isFBCJ()
        binding.rvMenu.adapter = mAdapter
        // Steps run in this order: store the new selection, tell the listener, redraw so the
        // highlight moves, then dismiss.
        mAdapter.setOnItemClickListener { position, item ->
            mAdapter.selected = item!!
            builder.getListener()?.invoke(item, position)
            mAdapter.notifyDataSetChanged()
            dismiss()
        }
        // Runs on every close, including the ones caused by an item tap or an unlock tap, because
        // both of those call dismiss().
        setOnDismissListener {
            builder.getOnDismissListener()?.invoke()
        }
        // Scale 1 needs no scaling or shift, so the content is shown as it is.
        if (builder.scale == 1f) {
            return
        }
        binding.root.scaleX = builder.scale
        binding.root.scaleY = builder.scale
        // Hidden until the posted block has the laid-out size and has corrected the translation,
        // so the scaled content is never drawn at the wrong offset.
        binding.root.visibility = View.INVISIBLE
        binding.root.post {
            // Scaling is about the view's centre, so the content pulls away from its anchored
            // edge. Shifting by half the lost size puts it back: width 200 and factor 0.8 give
            // offsetX 20. The factor is builder.scale, the same scale applied to the view.
            val offsetX = binding.root.width * (1 - builder.scale) / 2
            val offsetY = binding.root.height * (1 - builder.scale) / 2
            when {
                // Values are added to the existing translation. START/LEFT is checked before
                // END/RIGHT, and a horizontally centred gravity matches neither, so no shift
                // happens. With the default BOTTOM|START, a 200×300 root at scale 0.8 moves 20 px
                // left and 30 px down.
                builder.gravity and Gravity.START == Gravity.START || builder.gravity and Gravity.LEFT == Gravity.LEFT -> {
                    binding.root.translationX -= offsetX
                }

                builder.gravity and Gravity.END == Gravity.END || builder.gravity and Gravity.RIGHT == Gravity.RIGHT -> {
                    binding.root.translationX += offsetX
                }
            }
            when {
                // BOTTOM does not contain every TOP bit, so the two cases stay separate.
                // CENTER_VERTICAL matches neither and leaves translationY unchanged.
                builder.gravity and Gravity.TOP == Gravity.TOP -> {
                    binding.root.translationY -= offsetY
                }

                builder.gravity and Gravity.BOTTOM == Gravity.BOTTOM -> {
                    binding.root.translationY += offsetY
                }
            }
            binding.root.isVisible = true
        }
    }

    /**
     * Only redraws the highlight and does not call the selection listener.
     */
    fun setSelected(selected: String) {
        mAdapter.selected = selected
        mAdapter.notifyDataSetChanged()
    }

    fun isDismiss(): Boolean {
        return !isShowing
    }

    /**
     * Places the popup relative to the anchor view, aligned by gravity and moved by the offsets.
     */
    fun show() {
        showAsDropDown(builder.target, builder.xOff, builder.yOff, builder.gravity)
    }

    fun showAtLocation() {
        // Places the popup in the target's window, using gravity and the offsets as window
        // coordinates rather than anchoring it to the view.
        showAtLocation(builder.target, builder.gravity, builder.xOff, builder.yOff)
    }

    /**
     * width, minWidth and maxWidth take target.measuredWidth when the Builder is created, and that
     * value is 0 if the target has not been measured yet.
     */
    class Builder(val target: View) {
        private var items: List<String> = emptyList()
        private var showDivide = false;
        private var unlockAdvancedChartsListener: (() -> Unit)? = null
        private var listener: ((String, Int) -> Unit)? = null
        private var width: Int = target.measuredWidth
        private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var onDismissListener: (() -> Unit)? = null
        private var hideScrollbars = false
        private var widthAdaptive = false
        private var minWidth = target.measuredWidth;
        private var maxWidth = target.measuredWidth

        /**
         * These four are public because the popup reads them directly instead of through getters.
         */
        var xOff = 0
        var yOff = 0
        var scale = 1f;
        var gravity = Gravity.BOTTOM or Gravity.START
        private var selected: String = ""

        val context: Context
            get() {
                return target.context
            }

        fun getItems(): List<String> {
            return items
        }

        fun getShowDivide(): Boolean {
            return showDivide
        }

        fun getUnlockAdvancedChartsListener(): (() -> Unit)? {
            return unlockAdvancedChartsListener
        }

        fun getListener(): ((String, Int) -> Unit)? {
            return listener
        }

        fun getWidth(): Int {
            return width
        }

        fun getHeight(): Int {
            return height
        }

        fun getSelected(): String {
            return selected
        }

        fun getOnDismissListener(): (() -> Unit)? {
            return onDismissListener
        }

        fun getHideScrollbars(): Boolean {
            return hideScrollbars
        }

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

        fun setUnlockAdvancedChartsListener(l: (() -> Unit)?): Builder {
            this.unlockAdvancedChartsListener = l
            return this
        }

        fun setOnSelectedListener(l: ((String, Int) -> Unit)?): Builder {
            this.listener = l
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        /**
         * 宽度需要根据内容调整
         */
        fun widthAdaptive(min: Int, max: Int = ScreenUtil.getWidth()): Builder {
            minWidth = min
            maxWidth = max
            widthAdaptive = true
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

        fun setOnDismissListener(listener: () -> Unit): Builder {
            this.onDismissListener = listener
            return this
        }

        fun hideScrollbars(): Builder {
            hideScrollbars = true
            return this
        }

        fun build(): MarketDetailSpinnerPopup {
            // items must not be empty here, because maxBy throws on an empty list.
            if (widthAdaptive) {
                // The item is chosen by character count, not by its measured text width.
                items.maxBy { it.length }.let {
                    // A blank longest item keeps the width that was set, or the anchor's measured
                    // width.
                    if (it.isBlank()) {
                        return@let
                    }
                    // A hidden unlock row counts as 0, so it never makes the menu wider.
                    val unlockWidth = if (ProductFlavorsManager.isFBCJ()) {
                        0f
                    } else {
                        ViewUtils.getTextWidth(
                            target.context,
                            getString(R.string.market_unlock_advanced_charts),
                            15,
                            true
                        ) + dp(3) + dp(24) + dp(16) * 2
                    }
                    // A row's width is its 48dp padding plus the item text measured at size 14.
                    val itemWidth = context.resources.getDimensionPixelSize(R.dimen.dp_48) + ViewUtils.getTextWidth(context, it, 14, true)
                    // The result is the largest of minWidth, the longest item plus 48dp, and the
                    // unlock row, capped at maxWidth.
                    width = min(maxWidth, max(minWidth, max(itemWidth.toInt(), unlockWidth.toInt())))
                }
            }
            // The popup reads this Builder's getters in its init, so any later changes to the
            // Builder do not reach the popup.
            return MarketDetailSpinnerPopup(this)
        }

    }

    /**
     * selected is compared by string equality, so if two items have the same text, both are
     * highlighted.
     */
    class RvAdapter(var selected: String, items: List<String>) :
        BindingAdapter<String, CommonItemSpinnerBinding>(items) {

        override fun binding(parent: ViewGroup): CommonItemSpinnerBinding {
            return CommonItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<CommonItemSpinnerBinding>,
            position: Int,
            item: String,
            payloads: List<Any>
        ) {
            holder.binding.tvName.setText(item)
            // Both branches set weight and colour, because a recycled holder keeps the styling of
            // the row it showed before.
            if (item == selected) {
                holder.binding.tvName.setBold(true)
                holder.binding.tvName.setTextColor(holder.getColor(R.color.color_00C89C))
            } else {
                holder.binding.tvName.setBold(false)
                holder.binding.tvName.setTextColor(holder.getColor(R.color.font_1))
            }

        }

    }

}
