/*
 * Shows a period row from VipViewPeriodBinding; setData puts the title in the right-hand text and
 * the period in the left-hand text.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipViewPeriodBinding

class VipPeriodView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VipViewPeriodBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 时期，title
     * **/
    fun setData(period: String?, periodTitle: String? = null) {
        // A null title falls back to the vip_strategy_period string resource, and a null period
        // shows "-".
        binding.tvLifeR.text = periodTitle ?: id2String(R.string.vip_strategy_period)
        binding.tvLifeL.text = period ?: "-"
    }

}
