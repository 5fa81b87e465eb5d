/*
 * Binds forex indicator rows, each showing a name, a time, a current value and a last value. For
 * each item, onBind calls calculateUnit, which parses both values with checkEmpty and picks one
 * shared scale from the larger magnitude. It divides both values by that scale and adds the unit
 * text from the scale plus the item's own unit.
 */
package com.evretra.bls.market.detail.main.v2.view.basic

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewBasicIndicatorItemBinding
import com.evretra.bls.market.detail.main.tab.forex.ForexBasicIndicatorBean
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.CalculateUtils
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.UnitUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.math.abs
import kotlin.math.max

class BasicIndicatorAdapter : BindingAdapter<ForexBasicIndicatorBean, MarketViewBasicIndicatorItemBinding>() {
    override fun binding(parent: ViewGroup): MarketViewBasicIndicatorItemBinding {
        return MarketViewBasicIndicatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(holder: BindingViewHolder<MarketViewBasicIndicatorItemBinding>, position: Int, item: ForexBasicIndicatorBean, payloads: List<Any>) {
        super.onBind(holder, position, item, payloads)
        val pair = calculateUnit(item)
        holder.binding.indicatorItemTitle.text = item.name
        holder.binding.indicatorItemTime.text = item.currentTime
        holder.binding.indicatorItemCurrent.text = pair.first
        holder.binding.indicatorItemLast.text = pair.second
    }

    /**
     * Both values share one scale so they are shown in the same unit. A null current or last is
     * turned into "0" before parsing.
     */
    private fun calculateUnit(bean: ForexBasicIndicatorBean): Pair<String, String> {
        val cur = checkEmpty(bean.current?: "0")
        val last = checkEmpty(bean.last?: "0")

        /**单位的相除*/
        val scale = UnitUtil.getScale(max(abs(last), abs(cur)))

        var curDouble = "0"
        var lastDouble = "0"
        // A zero value skips formatting and stays the plain string "0". For example, current
        // "12.5" and last "-" give last = 0.0, so the scale is taken from max(0, 12.5) = 12.5 and
        // the last value prints "0" plus the unit.
        if (cur != 0.0) {
            curDouble = UnitUtil.getFormat( CalculateUtils.getFloatValue(cur / scale, 3))
        }
        if (last != 0.0) {
            lastDouble = UnitUtil.getFormat( CalculateUtils.getFloatValue(last / scale, 3))
        }
        // When the scale's unit text equals the market_value_default string, only the item's unit
        // is used. Otherwise the item's unit is added after the scale's unit.
        var unitScale: String? = UnitUtil.getUnitByScale(scale)

        if (StringUtil.isEquals(BLResUtils.getString(R.string.market_value_default), unitScale)) {
            unitScale = bean.unit
        } else {
            unitScale += bean.unit
        }
        return "$curDouble$unitScale" to "$lastDouble$unitScale"
    }

    private fun checkEmpty(value: String): Double {
        if (TextUtils.isEmpty(value) || TextUtils.equals("---", value) ||
            TextUtils.equals(BLResUtils.getString(R.string.market_value_default), value) || TextUtils.equals("-", value) ||
            TextUtils.equals("null", value)
        ) {
            return 0.0
        }
        return value.toDouble()
    }


}
