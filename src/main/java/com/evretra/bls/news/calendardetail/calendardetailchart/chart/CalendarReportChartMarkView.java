/*
 * Marker popup drawn by the bar chart renderer for a highlighted bar. It fills three text views
 * from the CalendarReportDateBean carried as entry data: the publish value, the estimate value
 * (both through CalculateUtils with 3) and the release date. It mirrors its layout in RTL locales.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.content.Context;
import android.widget.TextView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class CalendarReportChartMarkView extends MarkerView {
    /**
     * Field initialisers run after the MarkerView constructor has inflated the layout, so these
     * lookups work only if the layout contains these ids.
     */
    private TextView date = findViewById(R.id.tv_mark_view_date);
    private TextView publish = findViewById(R.id.tv_mark_view_publish_value);
    private TextView forecast = findViewById(R.id.tv_mark_view_forecast_value);

    public CalendarReportChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        if(ScreenUtil.isRtl()) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast needs the entry data to be a bean, which refreshData always supplies. A null
        // value shows the default string instead of a number.
        CalendarReportDateBean bean = (CalendarReportDateBean) e.getData();
        if (bean.getPublishValue() == null) {
            publish.setText(R.string.news_calendar_value_default);
        } else {
            publish.setText(CalculateUtils.getStringValue(bean.getPublishValue().floatValue(), 3));
        }
        if (bean.getEstimateValue() == null) {
            forecast.setText(R.string.news_calendar_value_default);
        } else {
            forecast.setText(CalculateUtils.getStringValue(bean.getEstimateValue().floatValue(), 3));
        }
        String str= DateUtils.date2Str(bean.getReleaseDate(),BlsDateFormat.getFORMAT_yyyy_MM_dd());
        date.setText(str);
        // super is called last so that it measures and lays out the view with the new texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f));
    }
}
