/*
 * Dashboard view for a calendar event that shows up and down probabilities, up and down counts,
 * and an average-change badge. Its layout is inflated and attached in the constructor, and init
 * starts it in the empty state. setData either resets the badge to empty on null input, or fills
 * every value and colours the badge by the sign of the average change.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.bean.DownUpDataBean
import com.evretra.bls.news.databinding.NewsLayoutCalendarDetailDashBoardBinding
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.toStringWithPercentSign
import com.evretra.bls.uilib.utils.ext.toStringWithPlaceholder
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class DataImpactDashBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding =
        NewsLayoutCalendarDetailDashBoardBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.news_layout_calendar_detail_dash_board, this, true)
        )

    init {
        binding.pgDashBoard.progress = null
        showEmpty()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setData(data: DownUpDataBean?) {
        // Runs before the null check, so null data also clears the gauge; for example, an upsRatio
        // of 0.625 gives 62.5, which toInt truncates to 62.
        binding.pgDashBoard.progress = data?.upsRatio?.times(100)?.toInt()
        // showEmpty resets only the badge, so the probability and count texts keep their earlier
        // values.
        if (data == null) {
            showEmpty()
            return
        }
        binding.tvUpProbabilityValue.text =
            data.upsRatio.toStringWithPercentSign(100, 2)
        binding.tvDownProbabilityValue.text =
            data.downsRatio.toStringWithPercentSign(100, 2)
        binding.tvUpTimesValue.text = data.upsCount.toStringWithPlaceholder()
        binding.tvDownTimesValue.text = data.downsCount.toStringWithPlaceholder()

        // Restores the normal text colour, because showEmpty switches it to main_c2.
        binding.tvAvgChange.setTextColor(getColor(R.color.font_4))
        binding.tvAvgChange.text = id2String(
            R.string.news_calendar_avg_change_rate,
            data.avgChangeRate.toStringWithPercentSign(100, 2, plus = true)
        )
        // A null rate counts as 0.0, which hides the arrow and takes the colour that
        // MarketUiHelper gives for zero change.
        val avgChangeRate =data.avgChangeRate?:0.0
        val colorNormal = MarketUiHelper.getInstance().showChangeColor(avgChangeRate)
        binding.llAvgChange.helper.setBackgroundColorNormal(colorNormal)
        binding.ivAvgChange.visibility = if (avgChangeRate == 0.0) GONE else VISIBLE
        // The arrow points down for negative rates; for example, -0.013 rotates it 180 degrees.
        if (avgChangeRate < 0) {
            binding.ivAvgChange.rotation = 180f
        } else {
            binding.ivAvgChange.rotation = 0f
        }
    }

    /**
     * Empty state: gray badge, placeholder text, muted colour and no arrow.
     */
    private fun showEmpty() {
        binding.llAvgChange.helper.setBackgroundColorNormal(getColor(R.color.gray_options))
        binding.tvAvgChange.text = id2String(R.string.uilib_state_empty)
        binding.tvAvgChange.setTextColor(getColor(R.color.main_c2))
        binding.ivAvgChange.visibility = GONE

    }
}
