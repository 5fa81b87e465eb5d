/*
 * Static presets that configure an MPAndroidChart bar or line chart in place before data is set,
 * covering its description, legend, border, axes, gestures and label formatters. initChart and
 * initSpeculativeChart hide the legend and right axis and lock vertical drag and scale.
 * initPendingChart hides the left axis, puts labels on the right axis and allows only vertical
 * drag and scale. initPendingCombineChart shows a bottom legend and paints lines over bars. Only
 * initChart fixes the y range; the other presets set no y bounds.
 */
package com.evretra.bls.uilib.utils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.ext.NumberHelp;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.text.DecimalFormat;

/**
 * @Description MpChart图表的工具类
 */

public class MpChartUtils {

    /**
     * 统一初始化charts的部分配置
     */
    public static void initChart(BarLineChartBase chart) {
        // Dragging pans the chart instead of moving the highlight from entry to entry.
        chart.setHighlightPerDragEnabled(false);

        //不显示图表的说明 默认:有
        chart.getDescription().setEnabled(false);

        // Logging is turned on by every preset here, so the library writes its internal log output
        // for these charts.
        chart.setLogEnabled(true);

        //if pinch zoom is disabled, x and y are zoomed separately
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);//不显示图例

        //设置边框
        chart.setDrawBorders(true);
        chart.setBorderWidth(1f);
        chart.setBorderColor(BLResUtils.getColor(R.color.grey_1));

        XAxis xAxis = chart.getXAxis();
        //x坐标轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //横向网格
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1f);//设置网格线的宽度 默认1f
        xAxis.setGridColor(BLResUtils.getColor(R.color.grey_1));//设置网格线的颜色

        // Granularity 1 stops the x axis from labelling fractional positions when zoomed in, so
        // labels fall on whole x values.
        xAxis.setGranularity(1f);//设置最小粒度
        // With force set to false, 6 is only a target: the library may place fewer labels so that
        // they stay on the granularity.
        xAxis.setLabelCount(6,false);// 设置标签的个数

        xAxis.setAvoidFirstLastClipping(false);

        xAxis.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));//设置坐标轴的颜色
        xAxis.setAxisLineWidth(1.0f);//线宽
        xAxis.setTextSize(9f);//文字大小
        xAxis.setTextColor(BLResUtils.getColor(R.color.font_3));//文字颜色

        xAxis.setLabelRotationAngle(-45f);//文字的倾斜

        xAxis.setDrawAxisLine(false);//不画x轴的线条

        // Labels sit on their grid lines rather than between them. Line charts below also get
        // extra offsets of 10 on the left and 30 on the right, so the end points and tilted labels
        // have room.
        xAxis.setCenterAxisLabels(false);

        //折线图左右间距扩大
        if (chart instanceof LineChart)
            chart.setExtraOffsets(10, 0, 30, 0);

        //左侧坐标y
        YAxis yLeft = chart.getAxisLeft();
        yLeft.setDrawGridLines(true);//纵向网格
        yLeft.setGridColor(BLResUtils.getColor(R.color.grey_1));//设置网格线的颜色
        yLeft.setGridLineWidth(1f);//设置网格线的宽度 默认1f

        yLeft.setDrawAxisLine(false);//坐标轴线
        yLeft.setAxisLineColor(BLResUtils.getColor(R.color.grey_1));//设置坐标轴的颜色
        yLeft.setAxisLineWidth(1f);//设置坐标轴的宽度
        // Fixing both bounds turns off auto-scaling of the left axis to the data, so values
        // outside 0..4 are not brought into view. A caller needing another range must reset both
        // bounds after this call.
        yLeft.setAxisMinimum(0);//最小值
        yLeft.setAxisMaximum(4);//最大值
        yLeft.setTextSize(9f);//文字大小
        yLeft.setTextColor(BLResUtils.getColor(R.color.font_3));//文字颜色

        // Labels go through UnitUtil.getFormat and then NumberHelp.deleteZero, so their exact text
        // is decided by those two helpers.
        yLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberHelp.deleteZero(UnitUtil.getFormat(value));
            }
        });
        // After this only horizontal pan and zoom remain. With the right axis disabled, the left
        // axis is the only y scale.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragYEnabled(false);
        chart.setScaleYEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // An empty no-data text leaves the chart blank instead of showing the library's default
        // message before data arrives.
        chart.setNoDataText("");//在没有数据用户界面中显示的文本。
    }

    /**
     * Preset for a chart read on its right axis: the left axis is hidden, only vertical drag and
     * scale are allowed, a horizontal legend sits below the plot, and y labels show magnitudes
     * without a sign.
     */
    public static void initPendingChart(BarLineChartBase chart) {
        chart.setHighlightPerDragEnabled(false);

        //不显示图表的说明 默认:有
        chart.getDescription().setEnabled(false);

        chart.setLogEnabled(true);

        //if pinch zoom is disabled, x and y are zoomed separately
        chart.setPinchZoom(false);

        // Gestures are the reverse of initChart: x stays fixed while users can drag and pinch
        // vertically.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(false);
        chart.setDragYEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(true);

        chart.setNoDataText("");

        Legend legend = chart.getLegend();
        //显示位置 下方居中
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        legend.setFormSize(12f);//设置窗体大小
        legend.setTextColor(BLResUtils.getColor(R.color.font_2));//设置显示文字颜色
        legend.setFormToTextSpace(6f);//设置形状窗体与text之间的x轴方向上的空间
        legend.setXEntrySpace(20f);//设置图标之间的空间
        legend.setTextSize(10f);//设置字体大小
        // Stack space only matters for stacked bar entries in the legend. The bottom offset that
        // follows reserves room under the x labels for the legend.
        legend.setStackSpace(20f);//设置堆叠条形图中显示的形状窗体之间的空白空间

        chart.setExtraBottomOffset(15f);//a:上移b:变长


        //设置边框
        chart.setDrawBorders(true);
        chart.setBorderWidth(1f);
        chart.setBorderColor(BLResUtils.getColor(R.color.grey_1));

        XAxis xAxis = chart.getXAxis();
        //x坐标轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //横向网格
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1f);//设置网格线的宽度 默认1f
        xAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置网格线的颜色

        xAxis.setGranularity(1f);//设置最小粒度

        xAxis.setAvoidFirstLastClipping(false);

        xAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置坐标轴的颜色
        xAxis.setAxisLineWidth(1.0f);//线宽
        xAxis.setTextSize(10f);//文字大小
        xAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_3));//文字颜色

        // Unlike initChart, the x axis line is drawn here. The 11 labels are requested without
        // forcing, so the library may show fewer.
        xAxis.setDrawAxisLine(true);//x轴
        xAxis.setLabelCount(11);

        xAxis.setCenterAxisLabels(false);

        xAxis.setXOffset(5f);

        //左侧坐标y
        YAxis yLeft = chart.getAxisLeft();
        // With the left axis disabled, the right axis below is the only y scale and carries the
        // grid.
        yLeft.setEnabled(false);

        //右侧坐标y
        YAxis yRight = chart.getAxisRight();
        yRight.setDrawGridLines(true);//纵向网格
        yRight.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置网格线的颜色

        yRight.setDrawAxisLine(false);//坐标轴线
        yRight.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置坐标轴的颜色
        yRight.setAxisLineWidth(1f);//设置坐标轴的宽度
        yRight.setGridLineWidth(1f);//设置网格线的宽度 默认1f

        // The zero line separates positive from negative values, which matters because the
        // formatter below gives both the same label.
        yRight.setDrawZeroLine(true);

        yRight.setLabelCount(11);//设置label个数
        yRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels show the absolute value. For example, -2.0 becomes "2" through the ".0"
                // strip, and 1.25 still contains a dot, so it is re-formatted with "##0.0" to one
                // decimal place.
                if (value < 0) {
                    value = -value;
                }
                String result = value + "";
                if (result.endsWith(".0")) {
                    result = result.replace(".0", "");
                }
                if (result.contains(".")) {
                    DecimalFormat decimalFormat = BlsFormat.newDecimalFormat("##0.0");
                    result = decimalFormat.format(value);
                }

                return result;
            }
        });
        yRight.setTextSize(10f);//文字大小
        yRight.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_3));//文字颜色

        yRight.setLabelXOffset(20f);
    }

    /**
     * 现货图表配置
     *
     * @param barLerChart  图表
     * @param showMaxCount 为false时x轴文字不倾斜
     */
    public static void initSpeculativeChart(BarLineChartBase barLerChart, boolean showMaxCount) {
        // Unlike initChart, this preset uses dashed grey_3 grid lines, 8pt text, only three x
        // labels and no fixed y range.
        barLerChart.setHighlightPerDragEnabled(false);

        //不显示图表的说明 默认:有
        barLerChart.getDescription().setEnabled(false);

        barLerChart.setLogEnabled(true);

        //if pinch zoom is disabled, x and y are zoomed separately
        barLerChart.setPinchZoom(false);

        barLerChart.getLegend().setEnabled(false);

        //设置边框
        barLerChart.setDrawBorders(true);
        barLerChart.setBorderWidth(1f);
        barLerChart.setBorderColor(BLResUtils.getColor(R.color.grey_1));

        XAxis xAxis = barLerChart.getXAxis();
        //x坐标轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //横向网格
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1f);//设置网格线的宽度 默认1f
        xAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_3));//设置网格线的颜色
        // Dashes are 5 on and 5 off with no phase shift; the left axis grid below uses the same
        // pattern.
        xAxis.enableGridDashedLine(5, 5, 0);
        xAxis.setGranularity(1f);//设置最小粒度

        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_3));//设置坐标轴的颜色
        xAxis.setAxisLineWidth(1f);//线宽

        xAxis.setTextSize(8f);//文字大小
        xAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_2));//文字颜色
        // Only the false case is handled: when showMaxCount is true, the rotation is left at
        // whatever the axis already had.
        if (!showMaxCount) {
            xAxis.setLabelRotationAngle(0f);//文字的角度
        }
        xAxis.setCenterAxisLabels(false);

        // Three unforced labels are requested. Avoiding first/last clipping pulls the outermost
        // labels inside the chart instead of cutting them at the edges.
        xAxis.setLabelCount(3, false);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis yLeft = barLerChart.getAxisLeft();
        yLeft.setValueFormatter(new LargeValueFormatter());

        //左侧坐标y
        yLeft.setDrawGridLines(true);//纵向网格
        yLeft.setGridLineWidth(1f);//设置网格线的宽度 默认1f
        yLeft.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_3));//设置网格线的颜色
        yLeft.enableGridDashedLine(5, 5, 0);

        yLeft.setDrawAxisLine(false);//坐标轴线
        yLeft.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_3));//设置坐标轴的颜色
        yLeft.setAxisLineWidth(1f);//设置坐标轴的宽度
        // This formatter takes the place of the LargeValueFormatter set above, so labels always
        // have four leading spaces and one decimal, e.g. 12.34 gives "    12.3". String.format
        // uses the default locale, so the separator can be a comma.
        yLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("    %.1f", value);
            }
        });
        yLeft.setTextSize(8f);//文字大小
        yLeft.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_2));//文字颜色

        // As in initChart, only horizontal pan and zoom remain, and the left axis is the only y
        // scale.
        barLerChart.setDoubleTapToZoomEnabled(false);
        barLerChart.setDragYEnabled(false);
        barLerChart.setScaleYEnabled(false);
        barLerChart.getAxisRight().setEnabled(false);
        barLerChart.setNoDataText("");//在没有数据用户界面中显示的文本。
    }


    /**
     * Preset for a combined bar and line chart: bars first with lines on top, a widely spaced
     * bottom legend, a left axis with five labels, and horizontal drag and scale turned off.
     */
    public static void initPendingCombineChart(CombinedChart chart) {
        chart.setHighlightPerDragEnabled(false);

        //不显示图表的说明 默认:有
        chart.getDescription().setEnabled(false);

        chart.setLogEnabled(true);

        //if pinch zoom is disabled, x and y are zoomed separately
        chart.setPinchZoom(false);

        // BAR is listed before LINE, so lines are painted over bars. A CombinedChart only renders
        // the data types named in its draw order.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        chart.setExtraOffsets(8, 0, 8, 0);

        Legend legend = chart.getLegend();
        //显示位置 下方居中
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        legend.setFormSize(12f);//设置窗体大小
        legend.setTextColor(BLResUtils.getColor(R.color.font_2));//设置显示文字颜色
        legend.setFormToTextSpace(8f);//设置形状窗体与text之间的x轴方向上的空间
        // An entry space of 60 spreads legend items much further apart than the 20 used in
        // initPendingChart.
        legend.setXEntrySpace(60f);//设置图标之间的空间
        legend.setTextSize(10f);//设置字体大小

        chart.setExtraBottomOffset(15f);//a:上移b:变长

        //设置边框
        chart.setDrawBorders(true);
        chart.setBorderWidth(1f);
        chart.setBorderColor(BLResUtils.getColor(R.color.grey_1));

        XAxis barXAxis = chart.getXAxis();
        //x坐标轴显示的位置
        barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //横向网格
        barXAxis.setDrawGridLines(true);
        barXAxis.setGridLineWidth(1f);//设置网格线的宽度 默认1f
        barXAxis.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置网格线的颜色

        barXAxis.setGranularity(1f);//设置最小粒度

        barXAxis.setAvoidFirstLastClipping(false);

        barXAxis.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置坐标轴的颜色
        barXAxis.setAxisLineWidth(1f);//线宽

        barXAxis.setTextSize(10f);//文字大小
        barXAxis.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_3));//文字颜色

        barXAxis.setDrawAxisLine(false);
        barXAxis.setLabelCount(11);
        barXAxis.setCenterAxisLabels(false);

        chart.getAxisRight().setEnabled(false);//此轴用于在图表的右侧呈现y轴标签，默认不禁用

        //左侧坐标y
        YAxis barYLeft = chart.getAxisLeft();
        barYLeft.setDrawGridLines(true);//纵向网格
        barYLeft.setGridColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置网格线的颜色
        barYLeft.setGridLineWidth(1f);//设置网格线的宽度 默认1f

        barYLeft.setDrawAxisLine(false);//坐标轴线
        barYLeft.setAxisLineColor(BLAndroidUtils.app().getResources().getColor(R.color.grey_1));//设置坐标轴的颜色
        barYLeft.setAxisLineWidth(1f);//设置坐标轴的宽度

        // Unlike initPendingChart, no zero line is drawn and y labels keep their sign.
        barYLeft.setDrawZeroLine(false);

        barYLeft.setLabelCount(5);//设置label个数

        // This uses the same trimming as initPendingChart's right axis but keeps the sign, e.g.
        // -2.0 gives "-2" and 0.5 gives "0.5".
        barYLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String result = value + "";
                if (result.endsWith(".0")) {
                    result = result.replace(".0", "");
                }
                if (result.contains(".")) {
                    DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                    result = decimalFormat.format(value);
                }

                return result;
            }
        });
        barYLeft.setTextSize(10f);//文字大小
        barYLeft.setTextColor(BLAndroidUtils.app().getResources().getColor(R.color.font_3));//文字颜色

        // Only x drag and scale are switched off; y drag and scale keep whatever the chart already
        // had.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragXEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setNoDataText("");
    }
}
