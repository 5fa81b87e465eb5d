/*
 * Chart marker whose content comes from a caller-supplied callback for the highlighted entry. It
 * shows a formatted date and one row per label-value pair. refreshContent rebuilds the rows on
 * every highlight and then calls super, which measures and lays out the marker. The marker uses a
 * zero offset, reports its current width, and asks to be drawn at the top corner.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evretra.bls.news.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class HistoricalPriceMarkerView(
    context: Context, val onRefreshContent: (Entry) -> HistoricalPriceMarkerBean?
) : MarkerView(context, R.layout.news_layout_calendar_detail_marker) {
    val tvTime: TextView = findViewById(R.id.tv_time)
    private val llContent: LinearLayout = findViewById(R.id.ll_content)


    @SuppressLint("SetTextI18n", "UseKtx")
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // A null result gives the default time text and no rows.
        val bean = onRefreshContent(e)
        tvTime.text =
            bean?.time?.let { BLDateFormat.formatTime(it, BLDateFormat.getFormatYMD()) }
                ?: id2String(R.string.news_calendar_value_default)
        // Removes the rows of the previous highlight so they do not pile up.
        llContent.removeAllViews()

        bean?.data?.forEach { item ->
            val linearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Follows the locale direction, so label and value swap sides in right-to-left
                // layouts.
                layoutDirection=View.LAYOUT_DIRECTION_LOCALE
                addView(createTextView(item.first))
                addView(createTextView(item.second, Gravity.END or Gravity.CENTER_VERTICAL))
            }
            llContent.addView(linearLayout)
        }

        // Called last so the measurement includes the newly added rows.
        super.refreshContent(e, highlight)
    }

    private fun createTextView(text: String, gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL): GoogleTextView {
        return GoogleTextView(context).apply {
            setTextColor(getColor(R.color.main_c1))
            textSize = 10f
            setText(text)
            this.gravity = gravity
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Both texts get weight 1, so label and value split the row width equally.
                weight = 1f
            }
        }
    }

    override fun getOffset(): MPPointF {
        return MPPointF(0f, 0f)
    }

    override fun getMarkerWidth(): Int {
        return width
    }

    override fun needDrawAtTopCorner(): Boolean {
        return true
    }


}
