/*
 * Shows a row of selectable items where at most one is selected after a tap. Each tap clears every
 * item's flag, marks the tapped one, redraws the whole list, saves its id through MarketSpUtil and
 * posts a MarketReversionChangeEvent. Item width is shared state in `w`: it starts as a three-way
 * split of the screen and is recomputed in submitData from the list size before rows are bound.
 */
package com.evretra.bls.market.markettarget.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemReversionBinding
import com.evretra.bls.market.event.MarketReversionChangeEvent
import com.evretra.bls.market.utils.MarketSpUtil
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.market.Reversion
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil
import org.greenrobot.eventbus.EventBus

class ReversionRvAdapter : BindingAdapter<ReversionRvAdapter.ReversionBean, MarketItemReversionBinding>() {
    /**
     * Default width when no non-empty list has been submitted: screen width minus 80dp, split
     * three ways.
     */
    private var w = (ScreenUtil.getWidth() - ScreenUtil.dp2px(80f)) / 3

    override fun onBind(
        holder: BindingViewHolder<MarketItemReversionBinding>,
        position: Int,
        item: ReversionBean,
        payloads: List<Any>
    ) {
        // Only Chinese rows get the fixed width; other languages keep the width from the inflated
        // layout.
        if (LanguageUtil.isZh()) {
            //todo  当语言切换的时候 宽度需要调整
            holder.itemView.layoutParams.apply {
                width = w
            }.let { holder.itemView.layoutParams = it }
        }
        holder.binding.root.text = item.text
        holder.binding.root.setTextResColor(if (item.selected) R.color.main_c1_1 else R.color.main_c1)
        holder.binding.root.isSelected = item.selected
        holder.binding.root.setOnClickListener {
            // Clearing every flag before setting one keeps a single selected item.
            items.forEach {
                it.selected = false
            }

            item.selected = true
            // A full refresh is needed because the previously selected row must also be redrawn
            // with the unselected colour.
            notifyDataSetChanged()
            MarketSpUtil.saveCurrentReversion(item.id)
            EventBus.getDefault().post(MarketReversionChangeEvent(item.id))
        }
    }

    override fun binding(parent: ViewGroup): MarketItemReversionBinding =
        MarketItemReversionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    class ReversionBean(
        val id: Int,
        var selected: Boolean,
        val text: String = Reversion.getReversionName(id)
    )

    override fun submitData(data: List<ReversionBean>) {
        data.takeIf { it.isNotEmpty() }?.let {
            // Margins grow by 10dp per item over a 60dp base: 4 items take 100dp, so at density 3
            // a 1080px screen gives (1080 - 300) / 4 = 195px each. An empty list keeps the
            // previous width.
            w = ((ScreenUtil.getWidth() - ScreenUtil.dp2px(60 + 10 * it.size.toFloat())) / it.size)
        }
        super.submitData(data)
    }

}
