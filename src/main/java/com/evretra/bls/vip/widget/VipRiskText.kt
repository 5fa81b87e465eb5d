/*
 * Text view that labels a strategy's risk level: codes 1, 2 and 3 map to the low, middle and high
 * risk strings, each with its own font colour. setRiskType shows the level on its own, while
 * setRiskTypeInSubscribeList appends a space and the vip_strategy_risk string.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.vip.R
import com.galvenia.common.utils.BLResUtils

class VipRiskText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GoogleTextView(context, attrs, defStyleAttr) {
    /**
     * A code other than 1, 2 or 3 matches no branch, so the previous text and colour stay.
     */
    fun setRiskType(riskType: Int) {
        when (riskType) {
            1 -> {
                text = BLResUtils.getString(R.string.vip_strategy_low_lever_risk)
                setTextColor(BLResUtils.getColor(R.color.font_7))
            }
            2 -> {
                text = BLResUtils.getString(R.string.vip_strategy_middle_level_risk)
                setTextColor(BLResUtils.getColor(R.color.font_8))
            }
            3 -> {
                text = BLResUtils.getString(R.string.vip_strategy_high_level_risk)
                setTextColor(BLResUtils.getColor(R.color.font_6))
            }
        }
    }

    /**
     * Uses the same colour for each level as setRiskType, so both forms of a level look alike.
     */
    fun setRiskTypeInSubscribeList(riskType: Int) {
        when (riskType) {
            1 -> {
                text = BLResUtils.getString(R.string.vip_strategy_low_lever_risk) + " " + BLResUtils.getString(R.string.vip_strategy_risk)
                setTextColor(BLResUtils.getColor(R.color.font_7))
            }
            2 -> {
                text = BLResUtils.getString(R.string.vip_strategy_middle_level_risk) + " " + BLResUtils.getString(R.string.vip_strategy_risk)
                setTextColor(BLResUtils.getColor(R.color.font_8))
            }
            3 -> {
                text = BLResUtils.getString(R.string.vip_strategy_high_level_risk) + " " + BLResUtils.getString(R.string.vip_strategy_risk)
                setTextColor(BLResUtils.getColor(R.color.font_6))
            }
        }
    }
}
