/*
 * Fills the popup shown over a touched chart point with the record's date and its published,
 * forecast and previous values, reading whichever of the two record types the entry carries.
 * BankChartUtils creates it with the layout, the percent flag and the panel type, and the chart
 * calls refreshContent before it draws the marker.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import android.content.Context;
import android.widget.TextView;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.commonlib.utils.ScreenUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class BankChartMarkView extends MarkerView {

    private TextView date;
    private TextView publish;
    private TextView tvForecast;
    private TextView forecast;
    private TextView before;
    private int type;
    private boolean isPercent;

    public BankChartMarkView(Context context, int layoutResource, boolean isPercent, int type) {
        super(context, layoutResource);
        date = (TextView) findViewById(R.id.tv_mark_view_date);
        publish = (TextView) findViewById(R.id.tv_mark_view_publish_value);
        tvForecast = (TextView) findViewById(R.id.tv_mark_view_forecast_name);
        forecast = (TextView) findViewById(R.id.tv_mark_view_forecast_value);
        before = (TextView) findViewById(R.id.tv_mark_view_before_value);
        this.isPercent = isPercent;
        this.type = type;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Object data = e.getData();
        String percentStr = isPercent ? "%" : "";
        String current = "";
        String forecastS = "";
        String last = "";
        String dateS = "";
        String unit = "";
        if (data instanceof BankHistoryBean) {
            current = ((BankHistoryBean) data).getCurrentRate();
            // Bank rates are reformatted to two decimals, while the economics values below are
            // shown as received, followed by their unit.
            current = CalculateUtils.getStringValueExcludeZero(current, 2);
            forecastS = ((BankHistoryBean) data).getPredictionRate();
            forecastS = CalculateUtils.getStringValueExcludeZero(forecastS, 2);
            last = ((BankHistoryBean) data).getLastRate();
            last = CalculateUtils.getStringValueExcludeZero(last, 2);
            long dateMill = ((BankHistoryBean) data).getCreateTime();
            dateS = DateUtils.date2Str(dateMill * 1000L, BlsDateFormat.getFORMAT_yyyy_MMM_dd());
        } else if (data instanceof EconomicsChartBean) {
            current = ((EconomicsChartBean) data).getCurrent();
            forecastS = ((EconomicsChartBean) data).getNext();
            last = ((EconomicsChartBean) data).getLast();
            dateS = ((EconomicsChartBean) data).getDate();
            unit = ((EconomicsChartBean) data).getUnit();
        }
        // A unit of "%" is dropped so the sign comes only from isPercent and is never doubled. For
        // example, current "1.5" with isPercent true shows "1.5%", and with isPercent false and
        // unit "K" shows "1.5K".
        if (StringUtil.isEquals(unit, "%")) {
            unit = "";
        }
        // Blank values and placeholders such as "---" show the default-value string instead.
        if (!BankChartUtils.checkEmpty(current)) {
            publish.setText(String.format("%s%s%s", current, percentStr, unit));
        } else {
            publish.setText(R.string.macrodata_default_value);
        }
        if (!BankChartUtils.checkEmpty(forecastS)) {
            forecast.setText(String.format("%s%s%s", forecastS, percentStr, unit));
        } else {
            forecast.setText(R.string.macrodata_default_value);
        }
        if (!BankChartUtils.checkEmpty(last)) {
            before.setText(String.format("%s%s%s", last, percentStr, unit));
        } else {
            before.setText(R.string.macrodata_default_value);
        }
        date.setText(dateS);
        // INVISIBLE rather than GONE keeps the space of the hidden forecast row, so the marker
        // keeps its size.
        if (type == 0) {
            tvForecast.setVisibility(VISIBLE);
            forecast.setVisibility(VISIBLE);
        } else {
            tvForecast.setVisibility(INVISIBLE);
            forecast.setVisibility(INVISIBLE);
        }
        // The superclass call comes last because it measures and lays out the view, so the new
        // text sizes are taken into account.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A fixed offset of 20dp by 35.5dp, converted to pixels. Positive values place the marker
        // to the right of and below the touched point.
        return new MPPointF(ScreenUtil.dp2px(20f), ScreenUtil.dp2px(35.5f));
    }
}
