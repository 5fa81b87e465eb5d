/*
 * Displays a rate as a sign view, a number and a third text view, coloring all three by whether
 * the rate is positive and by the app's candle-color setting. setData chooses between a
 * placeholder for null and a signed, scaled value; changeColor sets the colors and the sign text.
 */
package com.evretra.bls.vip.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibVipRateViewBinding
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class VipInComeRateTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UilibVipRateViewBinding.inflate(LayoutInflater.from(context), this, true);

    fun setData(value: Double?) {
        if (value == null) {
            binding.tvValue.text = BLStringUtils.getString(R.string.vip_null_default)
            // Both companion views are hidden so only the placeholder text remains.
            binding.tvM.visibility = GONE
            binding.tvP.visibility = GONE
        } else {
            // The companion views take this view's own visibility rather than a fixed VISIBLE, so
            // they stay hidden when the whole widget is hidden.
            binding.tvM.visibility = visibility
            binding.tvP.visibility = visibility
            // Only values above zero count as positive: 0.0 gets the "-" sign and the other color.
            changeColor(value > 0)
            // The rate is scaled by 100 before formatting, so 0.125 becomes 12.5.
            var valueStr = StringUtil.tailing((value * 100).toString(), 2)
            // The sign is already shown in tvM, so a leading minus is removed: -0.125 gives
            // "-12.5" here and "12.5" on screen.
            if (valueStr.startsWith("-")) {
                valueStr = valueStr.substring(1)
            }
            binding.tvValue.text = valueStr
        }
    }

    private fun changeColor(b: Boolean) {
        val colorRed = R.color.font_6
        val colorGreen = R.color.font_7
        val colorM: Int
        val colorP: Int
        // A setting of 0 gives positive values colorRed and negative ones colorGreen; any other
        // value swaps them.
        if (AppSetUtil.getKlineColor() == 0) {
            colorM = colorRed
            colorP = colorGreen
        } else {
            colorM = colorGreen
            colorP = colorRed
        }
        binding.tvM.setTextColor(if (b) BLResUtils.getColor(colorM) else BLResUtils.getColor(colorP))
        binding.tvP.setTextColor(if (b) BLResUtils.getColor(colorM) else BLResUtils.getColor(colorP))
        binding.tvValue.setTextColor(if (b) BLResUtils.getColor(colorM) else BLResUtils.getColor(colorP))
        // Only tvM's text changes with the sign; tvP keeps whatever text it already has.
        binding.tvM.text = if (b) "+" else "-"
    }

    fun setTextSize(textSize: Float) {
        binding.tvValue.textSize = textSize
        binding.tvM.textSize = textSize
        binding.tvP.textSize = textSize
    }

    fun setBold() {
        binding.tvValue.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvM.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.tvP.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
