/*
 * Shows the sortable sub-tab list like the main tab adapter, but it can also hold one placeholder
 * entry, allowTips, marked by tab == -1. The placeholder's row shows only the plus hint view. All
 * other rows show a tinted icon and title and wiggle while the shared isAnimation flag is true.
 * addAllowTips and removeAllowTips insert and drop the placeholder, and getDragTab returns the
 * list without it. Both add overloads give every item, the placeholder included, the sub palette
 * colours.
 */
package com.evretra.bls.maincontainer.tab.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation

import com.evretra.bls.maincontainer.databinding.MainItemSortSubTabBinding
import com.evretra.bls.maincontainer.tab.bean.DragTab
import com.evretra.bls.maincontainer.tab.bean.subDragColor
import com.evretra.bls.maincontainer.tab.bean.subNormalColor
import com.evretra.bls.uilib.adapter.BindingAdapter

class SubTabRvAdapter : BindingAdapter<DragTab, MainItemSortSubTabBinding>() {

    private var isAnimation = true
    /**
     * Placeholder entry; its tab of -1 is what onBind and getDragTab test for.
     */
    private val allowTips = DragTab(-1, 0, "", 0, 0, 0, false)
    var longClickListener: OnItemLongClickListener? = null

    override fun binding(parent: ViewGroup): MainItemSortSubTabBinding {
        return MainItemSortSubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MainItemSortSubTabBinding> {
        return SubTabSortViewHolder(binding(parent))
    }

    override fun onBind(
        holder: BindingViewHolder<MainItemSortSubTabBinding>,
        position: Int,
        item: DragTab,
        payloads: List<Any>
    ) {
        // Both branches must set both visibilities because holders are recycled between
        // placeholder and real rows.
        if (item.tab == -1){//是否显示+号
            holder.binding.allowTips.visibility = View.VISIBLE
            holder.binding.llContent.visibility = View.GONE
        }else{
            holder.binding.allowTips.visibility = View.GONE
            holder.binding.llContent.visibility = View.VISIBLE
            with((holder as SubTabSortViewHolder)) {
                binding.ivIcon.setImageResource(item.icon)
                binding.ivIcon.imageTintList =
                    ColorStateList.valueOf(if (isAnimation) item.normalColor else item.dragColor)
                binding.tvTitle.text = item.title
                binding.tvTitle.setTextColor(if (isAnimation) item.normalColor else item.dragColor)
                setAnimation(isAnimation)
                // Overrides the VISIBLE set just above and hides the content of an item being
                // dragged.
                binding.llContent.visibility = if (item.isDrag) View.GONE else View.VISIBLE
                itemView.setOnLongClickListener {
                    // Passes the position captured at bind time and consumes the long press by
                    // returning true.
                    longClickListener?.longPress(position, holder)
                    true
                }
            }
        }
    }

    override fun add(item: DragTab) {
        item.normalColor = subNormalColor
        item.dragColor = subDragColor
        super.add(item)
    }

    override fun add(index: Int, item: DragTab) {
        item.normalColor = subNormalColor
        item.dragColor = subDragColor
        super.add(index, item)
    }

    class SubTabSortViewHolder(binding: MainItemSortSubTabBinding) : BindingViewHolder<MainItemSortSubTabBinding>(binding) {
        /**
         * Same wiggle as the main adapter: -2 to +2 degrees, one swing every 500 ms, forever.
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

    fun addAllowTips(){
        // Keeps the list to a single placeholder; the check relies on DragTab equality.
        if (!items.contains(allowTips)){
            add(allowTips)
         }
    }

    fun removeAllowTips(){
        // Never removes the last remaining item, so a list that holds only the placeholder keeps
        // it.
        if (items.size>1)
        remove(allowTips)
    }

    fun getDragTab(): List<DragTab>{
        // Example: [A, placeholder, B] gives [A, B].
        return items.filter {
            it.tab != -1
        }
    }
}
