/*
 * Image counterpart of VipRiskText that shows a low, middle or high risk icon for codes 1, 2 and
 * 3.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evretra.bls.vip.R

class VipRiskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Any other code leaves the current image unchanged.
     */
    fun setRiskType(riskType: Int) {
        when (riskType) {
            1 -> setImageResource(R.drawable.vip_icon_risk_low)
            2 -> setImageResource(R.drawable.vip_icon_risk_middel)
            3 -> setImageResource(R.drawable.vip_icon_risk_high)
        }
    }
}
