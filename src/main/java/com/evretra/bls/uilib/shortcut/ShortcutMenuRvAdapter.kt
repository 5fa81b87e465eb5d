/*
 * Binds the editable shortcut-menu list. Each item shows its title, coloured by whether its menu
 * is in ShortcutManager.finalMenu. In edit mode, items not in that set also show a delete icon.
 * Toggling isEdit rebinds every row, and each holder then starts or cancels a small wobble
 * animation. When isLong is set, items are sized in pairs so that both items of a pair share one
 * width. Tapping an item with a visible delete icon removes it and passes it to deleteAction;
 * outside edit mode, a tap goes to onItemClick.
 */
package com.evretra.bls.uilib.shortcut

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.databinding.MarketItemShortcutMenuEditBinding
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.LazyThreadSafetyMode

class ShortcutMenuRvAdapter(private val isLong:Boolean,private val deleteAction: (shortcutMenuBean: ShortcutMenuBean) -> Unit):
    BindingAdapter<ShortcutMenuBean, MarketItemShortcutMenuEditBinding>() {

    /**
     * Width for three items per row after 64dp of margins and gaps; for example, on a 1080px
     * screen at 3x density, (1080 - 192) / 3 = 296px.
     */
    private val avgWidth3 = (ScreenUtil.getWidth() - ScreenUtil.dp2px(64f)) /3
    /**
     * Width for two items per row after 54dp of margins, used for a pair that holds a title too
     * wide for avgWidth3.
     */
    private val avgWidth2 = (ScreenUtil.getWidth() - ScreenUtil.dp2px(54f)) /2

    /**
     * Setting this rebinds all rows, so delete icons and the wobble animation follow the new mode.
     */
    var isEdit: Boolean = false     //编辑模式
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun binding(parent: ViewGroup): MarketItemShortcutMenuEditBinding {
        return MarketItemShortcutMenuEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MarketItemShortcutMenuEditBinding> {
        return ShortcutMenuViewHolder(binding(parent))
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemShortcutMenuEditBinding>,
        position: Int,
        item: ShortcutMenuBean,
        payloads: List<Any>
    ) {
        // Items are laid out in pairs; a pair is widened when either title is too long
        if (isLong) {
            // Even positions decide the pair's width: the pair is long if this title, or the next
            // one when it exists, measures wider than avgWidth3 at size 15. The result is stored
            // on the item so that the odd partner can read it.
            if (position % 2 == 0) {
                item.isLongText = ViewUtils.getTextWidth(holder.getContext(), item.title, 15, true) > avgWidth3
                if (!item.isLongText && position < itemCount - 1) {
                    item.isLongText =
                        ViewUtils.getTextWidth(
                            holder.getContext(),
                            items[position + 1].title,
                            15,
                            true
                        ) > avgWidth3
                }
                // Assigning the params back through the setter makes the view request a new layout
                // with the changed width.
                holder.itemView.layoutParams = holder.itemView.layoutParams.also {
                    it.width = if (item.isLongText) avgWidth2 else avgWidth3
                }
            } else {
                // Odd positions reuse the flag stored when their even partner was last bound.
                holder.itemView.layoutParams = holder.itemView.layoutParams.also {
                    it.width = if (items[position - 1].isLongText) avgWidth2 else avgWidth3
                }
            }
        }
        // Items already in finalMenu use main_c3 and never get a delete icon; the others use
        // main_c1.
        val has = ShortcutManager.finalMenu.contains(item.menu)
        holder.binding.tvTitle.text = item.title
        holder.binding.tvTitle.setTextColor(BLResUtils.getColor(if (has) R.color.main_c3 else R.color.main_c1))
        holder.binding.ivDelete.isVisible = isEdit && (has.not())
        holder.binding.root.setOnClickListener {
            // A visible delete icon means edit mode and a deletable item. Removal uses the
            // position captured at bind time, and the full notifyDataSetChanged rebinds the
            // remaining rows so that their captured positions and pair widths are refreshed.
            if (holder.binding.ivDelete.visibility == View.VISIBLE) {
                val bean = mutableItems.removeAt(position)
                notifyDataSetChanged()
                deleteAction(bean)
            } else if(isEdit.not()){
                onItemClick(position, item)
            }
        }
        (holder as ShortcutMenuViewHolder).isAnimation = isEdit
    }

    class ShortcutMenuViewHolder(binding: MarketItemShortcutMenuEditBinding) :
        BindingAdapter.BindingViewHolder<MarketItemShortcutMenuEditBinding>(binding) {
        /**
         * Rotates about the view's centre. CycleInterpolator(10f) swings it between about -1 and 1
         * degree ten times per 3-second cycle, repeating without end. It is created on first use
         * only.
         */
        private val animation by lazy(LazyThreadSafetyMode.NONE) {
            RotateAnimation(0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                this.interpolator = CycleInterpolator(10f)
                this.duration = 3000
                this.repeatCount = Animation.INFINITE
            }

        }


        var isAnimation = false
            set(value) {
                // Clearing first restarts the wobble when a recycled view still carries an
                // animation.
                if (value) {
                    itemView.clearAnimation()
                    itemView.startAnimation(animation)
                } else {
                    animation.cancel()
                }
                field = value
            }
    }

}
