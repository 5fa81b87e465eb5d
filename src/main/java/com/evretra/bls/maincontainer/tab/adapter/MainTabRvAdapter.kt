/*
 * Shows the main sortable tab row, where each DragTab is a tinted icon and title in a view holder
 * that wiggles with an endless small rotation while the adapter is animating. startAnim and
 * stopAnim flip one adapter-wide flag and rebind every row. That rebind picks normal or drag
 * colours and starts or cancels each holder's animation. Long presses go to longClickListener with
 * the bound position and holder, and both add overloads stamp the main palette colours onto an
 * item before it enters the list.
 */
package com.evretra.bls.maincontainer.tab.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation

import com.evretra.bls.maincontainer.databinding.MainItemSortTabBinding
import com.evretra.bls.maincontainer.tab.bean.DragTab
import com.evretra.bls.maincontainer.tab.bean.mainDragColor
import com.evretra.bls.maincontainer.tab.bean.mainNormalColor
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.commonlib.utils.ScreenUtil

class MainTabRvAdapter : BindingAdapter<DragTab, MainItemSortTabBinding>() {

    /**
     * Shared by all rows: true means normal colours plus wiggle, false means drag colours and no
     * animation.
     */
    private var isAnimation = true
    var longClickListener: OnItemLongClickListener? = null

    override fun binding(parent: ViewGroup): MainItemSortTabBinding {
        return MainItemSortTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MainItemSortTabBinding> {
        return SortViewHolder(binding(parent))
    }

    override fun onBind(
        holder: BindingViewHolder<MainItemSortTabBinding>,
        position: Int,
        item: DragTab,
        payloads: List<Any>
    ) {
        // The cast holds because onCreateViewHolder only creates SortViewHolder.
        with((holder as SortViewHolder)) {
            binding.ivIcon.setImageResource(item.icon)
            binding.ivIcon.imageTintList =
                ColorStateList.valueOf(if (isAnimation) item.normalColor else item.dragColor)
            binding.tvTitle.text = item.title
            binding.tvTitle.setTextColor(if (isAnimation) item.normalColor else item.dragColor)
            setAnimation(isAnimation)
            // An item flagged isDrag keeps its slot but hides its content.
            binding.llContent.visibility = if (item.isDrag) View.GONE else View.VISIBLE
            // Returning true consumes the long press; the position passed is the one captured at
            // bind time.
            itemView.setOnLongClickListener {
                longClickListener?.longPress(position, holder)
                true
            }
            binding.llContent.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // Crowded rows get tighter spacing: with 5 items each side gets 3dp, with 4 or
                // fewer it gets 6dp.
                layoutParams.marginStart = ScreenUtil.dp2px(if (items.size > 4) 3f else 6f)
                layoutParams.marginEnd = layoutParams.marginStart
                it.layoutParams = layoutParams
            }
        }
    }

    override fun add(item: DragTab) {
        item.normalColor = mainNormalColor
        item.dragColor = mainDragColor
        super.add(item)
    }

    override fun add(index: Int, item: DragTab) {
        item.normalColor = mainNormalColor
        item.dragColor = mainDragColor
        super.add(index, item)
    }

    class SortViewHolder(binding: MainItemSortTabBinding) : BindingViewHolder<MainItemSortTabBinding>(binding) {
        /**
         * Swings between -2 and +2 degrees: CycleInterpolator(10f) gives 10 swings per 5000 ms
         * run, so one every 500 ms, repeated forever.
         */
        private val animation = RotateAnimation(0f, 2f, Animation.RESTART, 0.5F, Animation.RESTART, 0.5F).apply {
            interpolator = CycleInterpolator(10f)
            duration = 5000
            repeatCount = Animation.INFINITE
        }
        private var isAnimation = true
        fun isAnimation(): Boolean = isAnimation
        fun setAnimation(animation: Boolean) {
            isAnimation = animation
            if (isAnimation) itemView.startAnimation(this.animation)
            else this.animation.cancel()
        }
    }

    fun startAnim(){
        isAnimation = true
        notifyDataSetChanged()
    }

    fun stopAnim(){
        isAnimation =false
        notifyDataSetChanged()
    }
}
