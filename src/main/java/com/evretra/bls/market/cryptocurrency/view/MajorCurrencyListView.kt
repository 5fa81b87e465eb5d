/*
 * Shows a horizontal row of market cards, each with a name, logo, price and percent change, and
 * opens a detail page when a card is tapped. The view listens on the event bus only while it is
 * attached and holds data. Push events update the matching items in place and rebind them. Colour
 * events trigger a payload-only rebind that recolours the price and change. The adapter sets each
 * card's minimum width from the screen width, so the cards are spread across the visible row.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemMajorCurrencyBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.MarketUiKt
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MajorCurrencyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The adapter receives the ui_space_16 dimension as its dp40 argument, so that dimension is
     * what gets subtracted from the screen width.
     */
    private val mAdapter = RvAdapter(context.resources.getDimensionPixelSize(R.dimen.ui_space_16))

    private val dp16 = context.resources.getDimensionPixelSize(R.dimen.ui_space_16)
    private val dp20 = context.resources.getDimensionPixelSize(R.dimen.ui_space_20)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = mAdapter
        // With no item animator, the frequent notifyItemChanged calls from pushes redraw cards
        // without change animations.
        itemAnimator = null
        addItemDecoration(object : ItemDecoration() {


            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State,
            ) {
                // A view that is being removed has a negative adapter position, and it gets no
                // offsets.
                val position = parent.getChildAdapterPosition(view)
                if (position < 0) {
                    return
                }
                // Only the first and last cards get edge padding, and the side flips in
                // right-to-left layouts. With a single item, position 0 matches the first branch,
                // so only the 16 leading offset applies.
                when (position) {
                    0 -> {
                        if (ScreenUtil.isRtl()) {
                            outRect.right = dp16
                        } else {
                            outRect.left = dp16
                        }
                    }

                    mAdapter.itemCount - 1 -> {
                        if (ScreenUtil.isRtl()) {
                            outRect.left = dp20
                        } else {
                            outRect.right = dp20
                        }
                    }
                }
            }
        })
    }

    /**
     * Registration follows the data. An empty list unregisters, so pushes are ignored. A non-empty
     * list registers only when attached, because onAttachedToWindow handles registration
     * otherwise.
     */
    fun submitData(data: List<MarketStockValueBean>) {
        mAdapter.submitData(data)
        if (data.isEmpty()) {
            EventBusUtil.unregister(this)
        } else if (isAttachedToWindow) {
            EventBusUtil.register(this)
        }
    }

    /**
     * Colour events are missed while detached, so the up/down colours are reapplied on every
     * reattach that has items.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mAdapter.itemCount > 0) {
            mAdapter.upDownColorChange()
            EventBusUtil.register(this)
        }
    }

    /**
     * Unregistering before super stops events from reaching the view once it starts detaching.
     */
    override fun onDetachedFromWindow() {
        EventBusUtil.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        // Each item is looked up by stockId in the event. Matched beans are updated in place
        // through copyFromPush, and only that position rebinds fully with no payload.
        if (mAdapter.items.isNotEmpty()) {
            val items = mAdapter.items
            for (position in 0 until mAdapter.itemCount) {
                val bean = event.getBean(items[position].stockId)
                if (null != bean) {
                    items[position].copyFromPush(bean)
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        mAdapter.upDownColorChange()
    }

    class RvAdapter(
        dp40: Int,
    ) :
        BindingAdapter<MarketStockValueBean, MarketItemMajorCurrencyBinding>() {

        /**
         * For example, a screen width of 1080 px and a 48 px dimension give (1080 - 48) / 3 = 344
         * px minimum width per card.
         */
        private val mWidth = (ScreenUtil.getWidth() - dp40) / 3
        override fun binding(parent: ViewGroup): MarketItemMajorCurrencyBinding {
            val marketItemMajorCurrencyBinding = MarketItemMajorCurrencyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            marketItemMajorCurrencyBinding.root.setShadowDrawable(
                BLResUtils.getColor(R.color.gray_gard),
                dp(8),
                BLResUtils.getColor(R.color.shadow_color),
                dp(8),
                dp(1),
                dp(2),
            )
            marketItemMajorCurrencyBinding.root.minWidth = mWidth
            return marketItemMajorCurrencyBinding
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemMajorCurrencyBinding>,
            position: Int,
            item: MarketStockValueBean,
            payloads: List<Any>,
        ) {
            // A "color-change" payload only refreshes the up/down colours
            if (payloads.isNotEmpty()) {
                // A payload bind keeps the existing name, logo, text and click listener. Any other
                // payload also skips the full bind, because of the return that follows.
                if (payloads[0] == "color-change") {
                    holder.binding.tvPrice.withUpDownColor(
                        item.changeAsDouble, MarketUiHelper.getInstance().unchangeBgColor
                    )
                    holder.binding.tvChg.withUpDownColor(
                        item.changeAsDouble, MarketUiHelper.getInstance().unchangeBgColor
                    )
                }
                return
            }
            // A full bind sets the text and colours, then installs a new click listener that
            // captures this row's item.
            setData(holder.binding, item)
            holder.binding.root.singleOnClick {
                PageJumpUtil.startMarketDetail(item)
            }
        }

        private fun setData(binding: MarketItemMajorCurrencyBinding, bean: MarketStockValueBean) {
            showName(binding, bean)
            val percentAsDouble = bean.changeRateAsDouble
            binding.tvChg.text = MarketFormat.parseMarketPercent(percentAsDouble)
            // The price text and colour come from close, change and precision. The percent colour
            // is based on the change rate instead.
            MarketUiKt.setColorTheComparePreviousPrice(binding.tvPrice, bean.close, bean.change, bean.precision)
            binding.tvChg.withUpDownColor(
                percentAsDouble, MarketUiHelper.getInstance().unchangeBgColor
            )
            // Only the first logo URL is used. A null or empty list passes an empty string to
            // loadImage.
            val ivLogo = if (!bean.logoUrl.isNullOrEmpty()) {
                bean.logoUrl!![0]
            } else {
                ""
            }
            binding.ivLogo.loadImage(ivLogo, 8f, 0)
        }

        private fun showName(binding: MarketItemMajorCurrencyBinding, data: MarketStockValueBean) {
            // For example, "BTC-USDT" becomes "BTC/USDT" with "BTC" coloured main_c1. "BTC" with
            // no dash is coloured whole. "-USDT" has a blank first part, so the raw symbol is
            // shown.
            if (data.symbol.isNullOrBlank()) {
                binding.tvName.text = "- -"
            } else {
                val name = data.symbol.replace("-", "/")
                val firstName = name.substringBefore("/")
                if (firstName.isBlank()) {
                    binding.tvName.text = data.symbol
                } else {
                    val spanText = SpannableString(name)
                    spanText.setSpan(
                        ForegroundColorSpan(
                            BLResUtils.getColor(
                                R.color.main_c1
                            )
                        ), 0, firstName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvName.text = spanText
                }
            }
        }

        /**
         * Every item is rebound with the "color-change" payload, which onBind treats as a
         * recolour-only update.
         */
        fun upDownColorChange() {
            notifyItemRangeChanged(0, itemCount, "color-change")
        }
    }
}
