/*
 * Shows a tooltip for a selected calendar bar with its release date, published value, forecast and
 * earlier value, adding "%" when built for percent data. refreshContent reads the
 * CalendarHistoryBean stored in the entry, fills the text views, then lets MarkerView measure and
 * lay out the view; getOffset places it beside the point.
 */
package com.evretra.bls.news.calendardetail.calendardetailchart.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class CalendarChartMarkView extends MarkerView {
    private TextView date;
    private TextView publish;
    private TextView forecast;
    private TextView before;
    private TextView tvPreviousTag;

    private boolean percent;

    public CalendarChartMarkView(Context context, int layoutResource, boolean percent) {
        super(context, layoutResource);
        date = findViewById(R.id.tv_mark_view_date);
        publish = findViewById(R.id.tv_mark_view_publish_value);
        forecast = findViewById(R.id.tv_mark_view_forecast_value);
        before = findViewById(R.id.tv_mark_view_before_value);
        tvPreviousTag = findViewById(R.id.tv_previous_tag);

        this.percent = percent;

        // Mirrors the layout in right-to-left locales.
        if(ScreenUtil.isRtl()){
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries must carry a CalendarHistoryBean, as the chart panels build them.
        CalendarHistoryBean bean = (CalendarHistoryBean) e.getData();

        String append = percent ? "%" : "";
        if (!NewsHelper.getInstance().checkEmpty(bean.getActual())) {
            publish.setText( String.format( "%s%s",bean.getActual(), append));
        } else {
            publish.setText(R.string.news_calendar_value_default);
        }
        if (!NewsHelper.getInstance().checkEmpty(bean.getConsensus())) {
            forecast.setText( String.format( "%s%s",bean.getConsensus(), append));

        } else {
            forecast.setText(R.string.news_calendar_value_default);
        }

        // A revised figure is preferred over the previous one and shows its tag, while a previous
        // figure hides it. With neither, the tag keeps whatever visibility the last refresh left,
        // since one marker view is reused.
        if (!NewsHelper.getInstance().checkEmpty(bean.getRevised())) {
            before.setText( String.format( "%s%s",bean.getRevised(), append));
            tvPreviousTag.setVisibility(View.VISIBLE);
        } else if (!NewsHelper.getInstance().checkEmpty(bean.getPrevious())) {
            before.setText( String.format( "%s%s",bean.getPrevious(), append));
            tvPreviousTag.setVisibility(View.GONE);
        } else {
            before.setText(R.string.news_calendar_value_default);
        }


        // A non-zero release timestamp is formatted as a date; otherwise the bean's date name is
        // used, and null shows as empty.
        String releaseDate = bean.getDateName();
        if(bean.getReleasedDate() != 0){
            releaseDate = DateUtils.date2Str(bean.getReleasedDate(), BlsDateFormat.getFORMAT_yyyy_MM_dd());
        }

        date.setText(releaseDate == null ?  "" : releaseDate);

        // Called last because MarkerView's refreshContent measures and lays out the view, which
        // must see the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker 10 dp right and down from the selected point.
        return new MPPointF(ScreenUtil.dp2px(10), ScreenUtil.dp2px(10));
    }
}
