/*
 * Binds each TabSelectableStatus into a preview cell that shows the tab's name and icon, using the
 * selected icon and primary_p5 title colour when isSelect is true and the plain icon with main_c3
 * otherwise. A click on a cell passes its adapter position and the horizontal screen centre of the
 * cell to the registered OnItemListener. startAnim and stopAnim set one flag for the whole adapter
 * and rebind every item, so each SortViewHolder starts or cancels its wobble animation.
 * isMiniSizeUI only shrinks views when true and nothing resets them when false, so it should be
 * set before the list is first bound.
 */
package com.evretra.bls.maincontainer.nav.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.NavItemPreviewTabBinding
import com.evretra.bls.maincontainer.nav.bean.TabSelectableStatus
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.helper.Tab
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.dp

/**
 * 自定义导航-步骤二-图标预览adapter
 */
class TabPreviewAdapter : BindingAdapter<TabSelectableStatus, NavItemPreviewTabBinding>() {
    private var itemActionListener: OnItemListener? = null
    /**
     * Shared by all holders; it reaches a SortViewHolder only when onBind runs for it.
     */
    private var isAnimation = false

    /**
     * UI效果（是否使用迷你尺寸）
     */
    var isMiniSizeUI = false

    fun setOnItemListener(listener: OnItemListener) {
        this.itemActionListener = listener
    }

    override fun binding(parent: ViewGroup) =
        NavItemPreviewTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Every holder is a SortViewHolder, which is what lets onBind cast to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<NavItemPreviewTabBinding> {
        return SortViewHolder(binding(parent))
    }

    override fun onBind(holder: BindingViewHolder<NavItemPreviewTabBinding>, position: Int, item: TabSelectableStatus, payloads: List<Any>) {
        if(isMiniSizeUI) {
            ViewUtils.setViewHeight(holder.binding.llContent, 52.dp)
            ViewUtils.setViewSize(holder.binding.ivIcon, 20.dp, 20.dp)
            holder.binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 9.dp.toFloat())
        }
        holder.binding.llContent.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not when the row is bound, so
            // the position stays current after items move.
            this.itemActionListener?.onItemClick(holder.bindingAdapterPosition)
            val width = holder.binding.llContent.width
            val position = IntArray(2)
            holder.binding.llContent.getLocationOnScreen(position)
            val xOffset = position[0]
            // Example: a cell 120px wide whose left edge is at 300px on screen reports 300 + 60 =
            // 360, its horizontal centre.
            this.itemActionListener?.handleHintOffset(xOffset + width / 2)
        }
        holder.binding.tvTitle.text = Tab.getName(item.id)
        holder.binding.ivIcon.isSelected = item.isSelect
        if (item.isSelect) {
            holder.binding.ivIcon.setImageResource(Tab.selectOptionalTabIcon(item.id))
            holder.binding.tvTitle.setTextResColor(R.color.primary_p5)
        } else {
            holder.binding.ivIcon.setImageResource(Tab.optionalTabIcon(item.id))
            holder.binding.tvTitle.setTextResColor(R.color.main_c3)
        }
        // Keeps the bound item on the icon view as its tag.
        holder.binding.ivIcon.tag = item
        (holder as SortViewHolder).setAnimation(isAnimation)
    }

    fun startAnim() {
        isAnimation = true
        // A full rebind is the only way the new flag reaches every holder.
        notifyDataSetChanged()
    }

    fun stopAnim() {
        isAnimation = false
        notifyDataSetChanged()
    }

    class SortViewHolder(binding: NavItemPreviewTabBinding) : BindingViewHolder<NavItemPreviewTabBinding>(binding) {
        private val animation: Animation

        var isAnimation: Boolean = true
            private set

        init {

            // CycleInterpolator gives sin(2π·10·t), so the view swings between -2 and +2 degrees
            // around its centre, 10 swings per 5000ms pass (one every 500ms), repeated forever.
            animation = RotateAnimation(0f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = CycleInterpolator(10f)
                duration = 5000
                repeatCount = Animation.INFINITE
            }
        }

        /**
         * Each bind with the flag on restarts the same Animation object on itemView; with the flag
         * off it is cancelled.
         */
        fun setAnimation(isAnimation: Boolean) {
            this.isAnimation = isAnimation
            if (isAnimation) {
                itemView.startAnimation(animation)
            } else {
                animation.cancel()
            }
        }
    }

    interface OnItemListener {
        /**
         * Receives the clicked cell's horizontal centre in screen pixels.
         */
        fun handleHintOffset(offset: Int)

        fun onItemClick(position: Int)
    }
}
