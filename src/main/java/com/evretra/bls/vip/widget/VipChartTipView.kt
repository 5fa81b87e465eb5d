/*
 * Builds a compound view by inflating its own layout into itself. setChartTip writes the title
 * text and tints the marker view with a color. colorId is a resource id, which BLResUtils resolves
 * to a color before it is wrapped in a ColorStateList for the tint.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.vip.databinding.VipViewWinChartTipBinding
import com.galvenia.common.utils.BLResUtils

class VipChartTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: VipViewWinChartTipBinding =
        VipViewWinChartTipBinding.inflate(LayoutInflater.from(context), this, true)

    fun setChartTip(colorId: Int, tipTitle: String) {
        binding.tvTip.text = tipTitle
        binding.vTip.backgroundTintList = ColorStateList.valueOf(BLResUtils.getColor(colorId))
    }

}
