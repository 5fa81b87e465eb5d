/*
 * Shows a label next to a beta value, inflating its layout into itself once at construction.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.vip.databinding.VipViewReportDescBinding

class VipReportKeyValueDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = VipViewReportDescBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        name: String, beta: Double, betaLevel: String?
    ) {
        binding.tvKey.text = name
        // The beta is written without scientific notation through NumberUtils.notScience and
        // prefixed with one space to separate it from the key.
        binding.tvValue.text = " " + NumberUtils.notScience(beta, true)
    }
}
