/*
 * Shows hot-sector cards in a two-column grid, and tapping a card opens that sector's detail page.
 * The nested adapter binds each card's name, symbol, two percentage changes and their colors. A
 * "color-change" payload takes a lighter path that only recolors the two percentage texts. While
 * attached to a window, the view listens on the event bus. A plate event updates the matching
 * item's rates in place and rebinds it, and a color-scheme event recolors every row.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.cryptocurrency.common.PlateChangeEvent
import com.evretra.bls.market.databinding.MarketItemHotSectorsBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotSectorsListView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : RecyclerView(context, attr, def) {
    private val mAdapter = RvAdapter()

    init {
        layoutManager = GridLayoutManager(context, 2)
        adapter = mAdapter
        // With no item animator, notifyItemChanged redraws rows without the default change
        // animation.
        itemAnimator = null
        mAdapter.setOnItemClickListener { position: Int, data: HotSectorBean? ->
            data ?: return@setOnItemClickListener
            // Clicks with no item are ignored, and a missing plateId is sent as 0.
            PageJumpUtil.startCurrencyHotSectorDetailActivity(data.plateId ?: 0, data.plateName)
        }
    }

    class RvAdapter : BindingAdapter<HotSectorBean, MarketItemHotSectorsBinding>() {
        override fun binding(parent: ViewGroup): MarketItemHotSectorsBinding {
            val binding = MarketItemHotSectorsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.root.setShadowDrawable(
                BLResUtils.getColor(R.color.gray_gard),
                8.dp(),
                BLResUtils.getColor(R.color.shadow_color),
                8.dp(),
                1.dp(),
                2.dp()
            )
            return binding
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemHotSectorsBinding>,
            position: Int,
            item: HotSectorBean,
            payloads: List<Any>
        ) {
            // Only the first payload is inspected, and any non-empty payload list skips the full
            // bind, even when its first entry is not "color-change".
            if (payloads.isNotEmpty()) {
                if (payloads[0] == "color-change") {
                    holder.binding.tvTotalChg.withUpDownColor(
                        item.plateChangeRate?.toDouble(),
                        MarketUiHelper.getInstance().getUnchangeBgColor()
                    )
                    holder.binding.tvChg.withUpDownColor(
                        item.changeRate?.toDouble(),
                        MarketUiHelper.getInstance().getUnchangeBgColor()
                    )
                }
                return
            }
            setData(holder.binding, item)
        }

        private fun setData(binding: MarketItemHotSectorsBinding, bean: HotSectorBean) {
            // A null or blank name falls back to the default placeholder string, and the same rule
            // applies to the symbol below.
            binding.tvName.text = bean.plateName.orEmpty()
                .ifBlank { BLResUtils.getString(R.string.market_value_default) }
            binding.tvTotalChg.text = MarketFormat.parseMarketLocalizedPercent(
                bean.plateChangeRate?.toDouble()
            )
            binding.tvTotalChg.withUpDownColor(
                bean.plateChangeRate?.toDouble(),
                MarketUiHelper.getInstance().getUnchangeBgColor()
            )
            binding.tvSymbol.text = bean.symbol.orEmpty()
                .ifBlank { BLResUtils.getString(R.string.market_value_default) }
            binding.tvChg.text = MarketFormat.parseMarketLocalizedPercent(
                bean.changeRate?.toDouble()
            )
            binding.tvChg.withUpDownColor(
                bean.changeRate?.toDouble(), MarketUiHelper.getInstance().getUnchangeBgColor()
            )
            // The card background follows the sign of changeRate, and a null rate counts as 0.0,
            // which gives the gray background.
            when (bean.changeRate?.toDouble() ?: 0.0) {
                0.0 -> binding.llB.helper.setBackgroundColorNormal(BLResUtils.getColor(R.color.gray_press))
                else -> {
                    val redUpColor = BLResUtils.getColor(if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.quote_green_0_1 else R.color.quote_red_t_0_1)
                    val greenUpColor = BLResUtils.getColor(if (MarketUiHelper.getInstance().isRedUpGreenDown()) R.color.quote_red_t_0_1 else R.color.quote_green_0_1)
                    // A positive change gets the red tint when isRedUpGreenDown() is true and
                    // green otherwise, and a negative change gets the other one; for example, a
                    // rate of 1.2 in red-up mode uses quote_red_t_0_1.
                    val bgColor = if ((bean.changeRate?.toDouble() ?: 0.0) > 0) {
                        greenUpColor
                    } else {
                        redUpColor
                    }
                    binding.llB.helper.setBackgroundColorNormal(bgColor)
                }
            }
        }

        fun upDownColorChange() {
            // The payload string must match the one checked in onBind, or rows fall through to no
            // update at all.
            notifyItemRangeChanged(0, itemCount, "color-change")
        }
    }

    fun submitData(data: List<HotSectorBean>) {
        mAdapter.submitData(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view registers for events on every attach, so items submitted later still get
        // plate and color events; items it already holds are recolored now.
        if (mAdapter.itemCount > 0) {
            mAdapter.upDownColorChange()
        }
        EventBusUtil.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusUtil.unregister(this)
        super.onDetachedFromWindow()
    }

    fun isEmpty(): Boolean {
        return mAdapter.items.isEmpty()
    }

    fun getIds(): List<String> {
        // An item with a null plateId yields the string "null".
        return mAdapter.items.map { it.plateId.toString() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun plateChangeEvent(event: PlateChangeEvent) {
        // The event's plateId is parsed to Int, and a non-numeric value becomes null, which
        // matches the first item whose plateId is null.
        val index = mAdapter.items.indexOfFirst { it.plateId == event.plateId.toIntOrNull() }
        if (index != -1) {
            // The bean is changed in place, and notifyItemChanged without a payload runs the full
            // setData, so texts, colors and background all refresh.
            mAdapter.items[index].plateChangeRate = event.plateChangeRate
            mAdapter.items[index].changeRate = event.changeRate
            mAdapter.notifyItemChanged(index)
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Recolors every row through the payload path, but the card backgrounds set in setData are not
     * touched here.
     */
    fun colorChangeEvent(event: MarketColorEvent) {
        mAdapter.upDownColorChange()
    }
}
