/*
 * Shows sortable tabs in a list, optionally sizing them two per row by text width, with an edit
 * mode where tapping a deletable tab removes it. onBind sets each cell's width, title, colour,
 * delete icon and click handling. TabViewHolder shakes its view for as long as isEdit is true.
 * Setting isEdit rebinds every row, which toggles both the icons and the shaking.
 */
package com.evretra.bls.market.marketmain.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemTabSortBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.LazyThreadSafetyMode

class TabSortAdapter(private val isLong: Boolean, private val deleteAction: ((TabSortBean) -> Unit))
    : BindingAdapter<TabSortBean, MarketItemTabSortBinding>() {

    /**
     * Narrow cell width is a third of the screen minus 64dp, and wide cell width is half of it
     * minus 54dp. For example, on a 1080px screen at density 3 these give (1080-192)/3 = 296px and
     * (1080-162)/2 = 459px.
     */
    private val avgWidth3 = (ScreenUtil.getWidth()-  ScreenUtil.dp2px(64f)) / 3
    private val avgWidth2 = (ScreenUtil.getWidth()-  ScreenUtil.dp2px(54f)) / 2

    override fun binding(parent: ViewGroup): MarketItemTabSortBinding {
        return MarketItemTabSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBind(holder: BindingViewHolder<MarketItemTabSortBinding>, position: Int, item: TabSortBean, payloads: List<Any>) {
        // 两项一行：偶数位根据本行两项的文字宽度决定本行宽度，奇数位沿用前一项的结果
        if (isLong) {
            // Even positions start a pair and decide its width. If either title is wider than
            // avgWidth3, both cells get avgWidth2. For example, a fitting title at 4 followed by a
            // long one at 5 makes both wide.
            if (position % 2 == 0) {
                item.isLongText = ViewUtils.getTextWidth(holder.getContext(), item.title, 15, true) > avgWidth3
                // A last item with no partner checks only its own title.
                if (!item.isLongText && position < itemCount -1) {
                    item.isLongText = ViewUtils.getTextWidth(holder.getContext(), items[position + 1].title, 15, true) > avgWidth3
                }
                holder.itemView.updateLayoutParams {
                    this.width = if (item.isLongText) avgWidth2 else avgWidth3
                }
            } else {
                holder.itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                    // Reads the flag that the previous position stored on its bean, so it relies
                    // on that position having been bound first.
                    val longText = items[position - 1].isLongText
                    width = if (longText) avgWidth2 else  avgWidth3
                }
            }

        }
        // Tabs with this mainType use colour main_c3 and never show the delete icon.
        val isDefault = item.mainType == "4131025"

        holder.binding.tvTitle.text = item.title
        holder.binding.tvTitle.setTextColor(BLResUtils.getColor(if (isDefault)R.color.main_c3 else R.color.main_c1))

        holder.binding.ivDelete.isVisible = isEdit && !isDefault
        // The click depends on state: a visible delete icon means remove the tab, and no edit mode
        // means a normal item click. Default tabs in edit mode do nothing.
        holder.binding.root.setOnClickListener {
            // 编辑模式
            if (holder.binding.ivDelete.isVisible) {
                // A full refresh after removal recomputes pair widths for the shifted items. Only
                // then is the caller notified.
                val bean = mutableItems.removeAt(position)
                notifyDataSetChanged()
                deleteAction(bean)
                return@setOnClickListener
            }

            // 非编辑模式
            if (!isEdit) {
                onItemClick(position, item)
                return@setOnClickListener
            }
        }

        (holder as TabViewHolder).isAnimation = isEdit
    }

    /**
     * Always builds a TabViewHolder, which makes the cast in onBind hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MarketItemTabSortBinding> {
        return TabViewHolder(binding(parent))
    }

    class TabViewHolder(binding: MarketItemTabSortBinding)
        : BindingAdapter.BindingViewHolder<MarketItemTabSortBinding>(binding) {

        // 摇晃动画
        private val animation by lazy(LazyThreadSafetyMode.NONE) {
            // Rocks between 0 and 1 degree about the view's centre, cycling 10 times per 3 seconds
            // and repeating forever.
            RotateAnimation(0f, 1f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                interpolator = CycleInterpolator(10f)
                duration = 3000L
                repeatCount = Animation.INFINITE
            }
        }

        var isAnimation = false
            set(value) {
                if (value) {
                    // Restarts the shake from its beginning on each rebind.
                    itemView.clearAnimation()
                    itemView.startAnimation(animation)
                } else {
                    animation.cancel()
                }
                field = value
            }
    }

}
