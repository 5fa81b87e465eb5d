/*
 * Shows the chart's popup marker for a tapped point. When the point's attached data is a
 * DividendMarketBean, it writes the bean's date into a text view. It then fills two lists from the
 * same item beans, passing the flag true to the key adapter and false to the value adapter.
 */
package com.evretra.bls.news.calendardividend.view

import android.annotation.SuppressLint
import android.content.Context
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardividend.model.DividendMarketBean
import com.evretra.bls.news.databinding.NewsMarkerViewCalendarHistoryBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * 此文件用来展示市场中有哪些数据
 */
@SuppressLint("ViewConstructor")
class CalendarHistoryMarketView(context: Context) :
    MarkerView(context, R.layout.news_marker_view_calendar_history) {

    /**
     * Bound in a property initializer, which runs after the MarkerView constructor has inflated
     * the layout, so cl_root can already be found.
     */
    val binding = NewsMarkerViewCalendarHistoryBinding.bind(findViewById(R.id.cl_root))

    //名字列表适配器
    private val keyAdapter = MarketViewItemAdapter(context)
    //值列表适配器
    private val valueAdapter = MarketViewItemAdapter(context)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val obj = e?.data
        // If the entry or its data is null or of another type, the earlier contents stay on
        // screen.
        if (obj is DividendMarketBean) {
            binding.tvData.text = obj.date
            binding.rvMarketKey.adapter = keyAdapter
            binding.rvMarketValue.adapter = valueAdapter
            keyAdapter.setDates(obj.beans, true)
            valueAdapter.setDates(obj.beans, false)

        }

        // The base class measures and lays out the marker here, so it must run after the new text
        // and lists are set.
        super.refreshContent(e, highlight)
    }

    /**
     * Places the marker 10dp right of and 80dp above the touched point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(
            ScreenUtil.dp2px(10f).toFloat(),
            ScreenUtil.dp2px(-80f).toFloat()
        )
    }
}
