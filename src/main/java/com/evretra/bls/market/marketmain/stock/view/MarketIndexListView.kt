/*
 * Shows market index cards in a horizontally scrolling RecyclerView and keeps their quotes live.
 * submitData splits the screen width between the cards and replaces the items, while quote
 * subscriptions for the shown stock IDs are held through StockSubscribeHelper only while the view
 * is attached and its lifecycle owner is resumed. Registration with the event bus follows
 * attachment and non-empty data. Pushed quotes are copied into the adapter's items in place and
 * rebound, and colour scheme events only repaint the up/down colours through a payload bind.
 */
package com.evretra.bls.market.marketmain.stock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemRecommendStockBinding
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.event.MarketReceiveDataEvent
import com.evretra.bls.market.marketmain.stock.StockSubscribeHelper
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 大盘指数。滚动横向的
 */
class MarketIndexListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mAdapter = RvAdapter()

    init {
        layoutManager =
            LinearLayoutManager(context, HORIZONTAL, false)
        adapter = mAdapter
        // With no item animator, the frequent per-item change notifications from pushes do not
        // trigger change animations.
        itemAnimator = null
    }

    fun submitData(data: List<MarketStockValueBean>) {

        // The old items are unsubscribed before the adapter is replaced, because afterwards their
        // stock IDs are no longer reachable.
        unsubscribe(mAdapter.items)

        if (data.isNotEmpty()) {
            // With a 1080 px screen, a 40 px margin dimension and 3 cards, each card gets 346 px;
            // with many cards the share drops below ui_space_118 and that minimum wins, so the row
            // scrolls.
            val width =
                ((ScreenUtil.getWidth() - context.resources.getDimension(R.dimen.ui_space_40)) * 1.0f / data.size).toInt()
            // 期望的宽度和最小宽度取最大
            val parentWidth =
                max(width, context.resources.getDimensionPixelOffset(R.dimen.ui_space_118))
            mAdapter.mWidth = parentWidth

        }

        mAdapter.submitData(data)

        // Empty data leaves mWidth at its previous value and stops event delivery, since there is
        // nothing to update.
        if (data.isEmpty()) {
            EventBusUtil.unregister(this)
        } else {
            if (isAttachedToWindow) EventBusUtil.register(this)
            val lifecycleOwner = findViewTreeLifecycleOwner()
            // Subscribing is deferred when not resumed or not attached; the ON_RESUME branch of
            // lifecycleEventObserver subscribes later.
            if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true && isAttachedToWindow) {
                subscribe(mAdapter.items)
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Colour events are missed while unregistered after a detach, so the cards are repainted
        // once on reattach.
        if (mAdapter.itemCount > 0) {
            mAdapter.upDownColorChange()
            EventBusUtil.register(this)
        }
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleEventObserver)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleEventObserver)
        // The reverse of onAttachedToWindow: observer removed, bus unregistered and quotes
        // unsubscribed, so a detached view holds no subscriptions.
        EventBusUtil.unregister(this)
        unsubscribe(mAdapter.items)
        super.onDetachedFromWindow()
    }

    /**
     * Pauses and resumes quote subscriptions with the owner's lifecycle, but only while attached,
     * as a detached view has already unsubscribed.
     */
    private val lifecycleEventObserver =
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        if (isAttachedToWindow) {
                            subscribe(mAdapter.items)
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        if (isAttachedToWindow) {
                            unsubscribe(mAdapter.items)
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        }

    private fun subscribe(dataList: List<MarketStockValueBean>) {
        StockSubscribeHelper.addSubscribe(dataList.map { it.stockId })
    }

    private fun unsubscribe(dataList: List<MarketStockValueBean>) {
        StockSubscribeHelper.removeSubscribe(dataList.map { it.stockId })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        if (mAdapter.items.isEmpty()) {
            return
        }

        val list = mAdapter.items
        // Each item is mutated in place with the pushed values and rebound without payload, so
        // onBind runs its full setData path for that card.
        for (index in 0 until mAdapter.itemCount) {
            val bean = event.getBean(list[index].stockId)
            if (bean != null) {
                list[index].copyFromPush(bean)
                mAdapter.notifyItemChanged(index)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        mAdapter.upDownColorChange()
    }

    class RvAdapter(var mWidth: Int = 0) :
        BindingAdapter<MarketStockValueBean, MarketItemRecommendStockBinding>() {

        override fun binding(parent: ViewGroup): MarketItemRecommendStockBinding {
            return MarketItemRecommendStockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemRecommendStockBinding>,
            position: Int,
            item: MarketStockValueBean,
            payloads: List<Any>,
        ) {

            // Only the first payload is checked; the "color-change" payload from upDownColorChange
            // repaints colours without resetting width, data or click listener.
            if (payloads.isNotEmpty()) {
                val flag = payloads[0]
                if (flag == "color-change") {
                    holder.binding.root.upDownColorChange(item)
                }

            } else {
                holder.binding.root.updateLayoutParams {
                    width = mWidth
                }
                holder.binding.root.setData(item)
                holder.binding.root.setOnClickListener {
                    PageJumpUtil.startMarketDetail(item)
                }
            }

        }

        fun upDownColorChange() {
            // With zero items this notifies an empty range and nothing is rebound.
            notifyItemRangeChanged(0, itemCount, "color-change")
        }
    }

}
