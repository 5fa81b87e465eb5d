/*
 * Shows a sector's header: total market value, change rate coloured by direction, rising and
 * declining counts, and a brief that folds to two lines. setData fills everything, while onPush
 * refreshes only the live figures and can be called alone. A long brief is measured with
 * StaticLayout; past two lines it is cut, given an ellipsis and a tappable tag, and each tap
 * toggles between the cut and the full text. isExpand and endIndex are fields shared by setBrief,
 * its click handler, expand and collapse.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors.detail

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.market.databinding.MarketViewHotSectorDetailHeaderBinding
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.commonlib.utils.ScreenUtil
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class HotSectorsDetailHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout straight into this ConstraintLayout.
     */
    private val binding = MarketViewHotSectorDetailHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Cut offset into the brief for the folded state, recomputed by setBrief only when the brief
     * runs past two lines.
     */
    private var endIndex: Int = 0
    /**
     * setBrief never resets this, so a new long brief opens in whatever fold state the last tap
     * left.
     */
    private var isExpand = false

    fun setData(data: HotSectorBean) {
        binding.tvTotal.text = MarketFormat.formatBigDataStr(data.plateTotalMarket?.toDouble())
        onPush(data)
        setBrief(data.content)
    }

    /**
     * A null change rate or count shows the "- -" placeholder instead of a number.
     */
    fun onPush(data: HotSectorBean) {
        binding.tvChgRate.text = MarketFormat.parseMarketPercent(data.plateChangeRate?.toDouble())
        binding.tvChgRate.withUpDownColor(data.plateChangeRate?.toDouble(), MarketUiHelper.getInstance().unchangeBgColor)
        binding.tvRising.text = if (data.risingCount == null) "- -" else data.risingCount.toString()
        binding.tvDecline.text = if (data.declineCount == null) "- -" else data.declineCount.toString()
        binding.tvRising.setTextColor(upColor)
        binding.tvDecline.setTextColor(downColor)
    }

    private fun setBrief(content: String?) {
        // The listener is cleared first so a short brief does not keep the toggle left by an
        // earlier long one.
        binding.tvBrief.setOnClickListener(null)
        binding.tvBrief.isClickable = false
        // Content under 40 characters is shown without measuring; null content clears the text.
        if (content == null || content.length < 40) {
            binding.tvBrief.text = content
        } else {
            // Line breaks are measured at screen width less 40dp, so the fold point lines up only
            // if tvBrief really has about that width.
            val maxWidth = ScreenUtil.getWidth() - 40.dp()
            val staticLayout = StaticLayout(content, 0, content.length, binding.tvBrief.paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
            if (staticLayout.lineCount <= 2) {
                binding.tvBrief.text = content
            } else {
                // getLineEnd(1) is the offset just past the second line. With a line end of 80 and
                // a 6-character suffix, endIndex becomes 74; coerceAtLeast keeps it from going
                // negative.
                endIndex = staticLayout.getLineEnd(1)
                val suspensionPoint = getString(R.string.news_unfold) + "..."
                endIndex = (endIndex - suspensionPoint.length).coerceAtLeast(0)

                if (isExpand) {
                    expand(content)
                } else {
                    collapse(content)
                }

                // The handler captures this content, so each tap flips isExpand and redraws the
                // same brief.
                binding.tvBrief.setOnClickListener {
                    isExpand = !isExpand

                    if (isExpand) {
                        expand(content)
                    } else {
                        collapse(content)
                    }
                }
            }
        }
    }

    private fun expand(content: String) {
        binding.tvBrief.text = content

        binding.tvBrief.addTag(TagConfig(Type.TEXT).apply {
            // The fold tag goes at the very end of the full text, or at 0 when the text is empty.
            position = if (binding.tvBrief.text.isNotEmpty()) binding.tvBrief.text.length else 0
            text = getString(R.string.news_fold)
            padding = 0
            marginBottom = ScreenUtil.dp2px(0.9F)
            backgroundColor = ContextCompat.getColor(context, R.color.transparent)
            textColor = ContextCompat.getColor(context, R.color.color_01E0AF)
            textSize = binding.tvBrief.textSize
        })
    }

    private fun collapse(content: String) {
        // The cut uses endIndex from the latest setBrief, then the unfold tag follows the "...".
        binding.tvBrief.text = content.substring(0, endIndex) + "..."

        binding.tvBrief.addTag(TagConfig(Type.TEXT).apply {
            position = if (binding.tvBrief.text.isNotEmpty()) binding.tvBrief.text.length else 0
            text = getString(R.string.news_unfold)
            padding = 0
            marginBottom = ScreenUtil.dp2px(0.9F)
            backgroundColor = ContextCompat.getColor(context, R.color.transparent)
            textColor = ContextCompat.getColor(context, R.color.color_01E0AF)
            textSize = binding.tvBrief.textSize
        })
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

}
