/*
 * Shows a title and value pair from the vip_view_radar_tip layout. The two setChartTip overloads
 * differ only in the second argument they pass to StringUtil.tailing: 0 for Int values and 2 for
 * Double values.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipViewRadarTipBinding

class VipRadarTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With a non-null root, inflate attaches the layout to this LinearLayout and returns this
     * view, so bind finds the child views inside it.
     */
    private val binding = VipViewRadarTipBinding.bind(inflate(context, R.layout.vip_view_radar_tip, this))

    fun setChartTip(value: Int, tipTitle: String) {
        binding.tvTitle.text = tipTitle
        binding.tvValue.text = StringUtil.tailing(value.toString(),0)
    }

    fun setChartTip(value: Double, tipTitle: String) {
        binding.tvTitle.text = tipTitle
        binding.tvValue.text = StringUtil.tailing(value.toString(),2)
    }
}
