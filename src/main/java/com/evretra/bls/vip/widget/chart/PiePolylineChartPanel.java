/*
 * Fills an MPAndroidChart PieChart from a list of PositionDistribution records and styles it as a
 * donut, with values drawn outside the slices on polylines. setPieChartData first installs a fresh
 * PieChartMarkView and then normalises each record's percent in place. It builds one PieEntry per
 * record, each carrying a CombinedChartMarkBean with the date range, variety and lots for the
 * marker. It then configures the data set, chart and legend before setting the data. A Handler
 * shared across calls clears the highlight five seconds after the latest selection, which also
 * hides the marker.
 */
package com.evretra.bls.vip.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.evretra.bls.uilib.entity.CombinedChartMarkBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.PositionDistribution;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class PiePolylineChartPanel {
    /**
     * Made with the no-argument constructor, so the panel must be built on a thread that has a
     * Looper, and delayed work runs on that thread.
     */
    Handler handler = new Handler();
    private final PieChart chart;
    private final Context context;
    /**
     * Twenty slice colours assigned by slice position; they are read only through the clone made
     * in setPieChartData.
     */
    private final int[] colors = {
            BLResUtils.getColor(R.color.system_6),
            BLResUtils.getColor(R.color.system_7),
            BLResUtils.getColor(R.color.system_8),
            BLResUtils.getColor(R.color.system_9),
            BLResUtils.getColor(R.color.system_10),
            BLResUtils.getColor(R.color.system_11),
            BLResUtils.getColor(R.color.system_12),
            BLResUtils.getColor(R.color.system_13),
            BLResUtils.getColor(R.color.system_14),
            BLResUtils.getColor(R.color.system_15),
            BLResUtils.getColor(R.color.system_16),
            BLResUtils.getColor(R.color.system_17),
            BLResUtils.getColor(R.color.system_18),
            BLResUtils.getColor(R.color.system_19),
            BLResUtils.getColor(R.color.system_20),
            BLResUtils.getColor(R.color.system_21),
            BLResUtils.getColor(R.color.system_22),
            BLResUtils.getColor(R.color.system_23),
            BLResUtils.getColor(R.color.system_24),
            BLResUtils.getColor(R.color.system_25),
    };
    /**
     * Rebuilt on each setPieChartData call; the selection listener reads this field each time it
     * reschedules.
     */
    private Runnable valueChooseRunnable;

    public PiePolylineChartPanel(PieChart chart, Context context) {
        this.chart = chart;
        this.context = context;
    }

    /**
     * Changes the percent of every record passed in. A null or empty list gives an empty data set,
     * so the chart shows no slices.
     */
    public void setPieChartData(List<PositionDistribution> positionDistribution) {
        setMarkView();
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<CombinedChartMarkBean> markBeans = new ArrayList<>();
        List<PositionDistribution> newDistribution = BLCollectionUtils.isEmpty(positionDistribution) ? new ArrayList<>() : positionDistribution;
        int length = newDistribution.size();
        float sum = 0;
        for (int i = 0; i < newDistribution.size(); i++) {
            PositionDistribution distribution = newDistribution.get(i);
            // The last slice takes the remainder so the percentages add up to 1
            if (i != newDistribution.size() - 1) {
                distribution.setPercent((float) GlobalUnitFormatUtils.getFormatValueDouble(false, distribution.getPercent(), 4));
                sum = sum + distribution.getPercent();
            } else {
                // With a single record, sum is 0 and the slice gets 1. Example: if the first two
                // end as 0.25 and 0.5, the last becomes 0.25 whatever its own input was.
                distribution.setPercent((float) GlobalUnitFormatUtils.getFormatValueDouble(false, 1f - sum, 4));
            }
            String date = String.format("%s~%s", DateUtils.date2Str(newDistribution.get(i).getStartTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd2()), DateUtils.date2Str(newDistribution.get(i).getEndTime(), BlsDateFormat.getFORMAT_yyyy_MM_dd2()));
            float percent = newDistribution.get(i).getPercent();
            float lots = newDistribution.get(i).getLots();
            String variety = newDistribution.get(i).getVariety();
            // These one-element arrays give the marker a single variety/lots row; PieChartMarkView
            // drops that row when lots is 0, since "0.0" parses to zero.
            String[] platform = new String[]{variety};
            String[] active = new String[]{String.valueOf(lots)};
            markBeans.add(new CombinedChartMarkBean(date, platform, active));
            // The value is the percent, and the label is the variety, which the legend shows
            // because entry labels are off. The data object feeds the marker; markBeans.get(i) is
            // the bean just added, as both lists grow together.
            entries.add(new PieEntry(percent, variety, markBeans.get(i)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0);
        // A zero selection shift keeps a tapped slice from popping out of the ring.
        dataSet.setSelectionShift(0);
        int[] sliceColors = colors.clone();
        if (length >= 2) {
            // From two slices on, the last slice uses font_27. This writes into a copy, so the
            // field keeps its colours for later calls on this panel.
            sliceColors[length - 1] = BLResUtils.getColor(R.color.font_27);
        }
        dataSet.setColors(sliceColors);
        //value line
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(1f);
        dataSet.setUseValueColorForLine(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // With percent values on, each slice value is drawn as its share of the total, and
        // PercentFormatter(chart, true) appends a percent sign to it.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawEntryLabels(false);
        // Extra padding at the sides and top leaves room for the outside labels and their lines.
        chart.setExtraOffsets(20.f, 10.f, 20.f, 0.f);
        chart.setTransparentCircleAlpha(110);
        // The hole and the transparent circle share a radius of 58, so no translucent ring shows
        // between them.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(58f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setDrawCenterText(false);
        // Rotation is fixed at 0 and disabled, so slices start from the same angle on every load
        // and cannot be spun.
        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        //legend
        Legend l = chart.getLegend();
        // The legend sits below the chart, centred, and wraps onto more rows when its items do not
        // fit.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setXEntrySpace(20);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setEnabled(true);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(chart, true));
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.BLACK);
        valueChooseRunnable = () -> {
            stopHighLight(chart);
        };
        // Clear the highlight 5 seconds after a slice is selected
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Each new selection cancels the pending clear and restarts the 5000 ms wait, so
                // the clear follows the latest tap.
                if (null != handler) {
                    handler.removeCallbacks(valueChooseRunnable);
                    handler.postDelayed(valueChooseRunnable, 5000);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // setData replaces any earlier data, and invalidate triggers the redraw.
        chart.setData(data);
        chart.invalidate();
    }

    private void stopHighLight(PieChart chart) {
        // Passing null clears all highlights, which removes the drawn marker.
        chart.highlightValue(null);
    }

    private void setMarkView() {
        // A new marker is made on each data load; this layout must hold tv_mark_view_date and rv
        // for PieChartMarkView.
        PieChartMarkView markView = new PieChartMarkView(context, R.layout.uilib_chart_view_mark_combined_chart);
        // Links the marker to this chart so MarkerView can keep it inside the chart's bounds.
        markView.setChartView(chart);
        chart.setDrawMarkers(true);
        chart.setMarker(markView);
    }
}
