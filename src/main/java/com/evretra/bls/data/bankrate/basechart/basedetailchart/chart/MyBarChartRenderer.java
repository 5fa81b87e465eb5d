/*
 * Bar renderer that stretches each highlight over the whole value range given by setValue and
 * draws a marker view at every highlighted bar. drawHighlighted records which data set was touched
 * before the library builds its highlight rectangles. prepareBarHighlight uses that record to
 * widen and shift the band when the panel reports grouped data. Markers are drawn after the
 * library highlight.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * <Pre>
 * 选中展示气泡问题
 * </pre>
 */
public class MyBarChartRenderer extends BarChartRenderer {

    /**
     * Must be set through setMarkView before anything is highlighted; while it is null, drawMarks
     * throws, the catch in drawHighlighted swallows it, and only the marker is lost.
     */
    private BankChartMarkView markView;

    private float maxValue = 4f;
    private float minValue = -1f;
    private BarChart chart;
    private IRender2Panel iRender2Panel;

    private int highlightIndex = 0;

    MyBarChartRenderer(BarChart chart, IRender2Panel iRender2Panel) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
        this.chart = chart;
        this.iRender2Panel = iRender2Panel;
    }

    void setMarkView(BankChartMarkView markView) {
        this.markView = markView;
    }

    void setValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidth, Transformer trans) {
        // y1 and y2 are ignored, so the band always spans maxValue to minValue. In grouped mode
        // with barWidth 0.2, the centre moves 0.225 right for data set 0 or 0.225 left for any
        // other set, and the width passed on becomes 0.45.
        if (iRender2Panel.isGroup()) {
            if (highlightIndex == 0) {
                super.prepareBarHighlight(x + barWidth + 0.025f, maxValue, minValue, 2 * barWidth + 0.05f, trans);
            } else {
                super.prepareBarHighlight(x - barWidth - 0.025f, maxValue, minValue, 2 * barWidth + 0.05f, trans);
            }
        } else {
            super.prepareBarHighlight(x, maxValue, minValue, barWidth, trans);
        }
    }

    /**
     * 绘制所有的活 高亮状态
     *
     * @param c
     * @param indices
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        for (Highlight index : indices) {

            // Only the last highlight's data set index survives the loop. It must be stored before
            // super.drawHighlighted, which calls prepareBarHighlight.
            highlightIndex = index.getDataSetIndex();
        }

        super.drawHighlighted(c, indices);

        try {

            drawMarks(c, indices);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制的气泡
     *
     * @param c
     * @param indices
     */
    private void drawMarks(Canvas c, Highlight[] indices) {

        for (Highlight high : indices) {

            IBarDataSet set = chart.getData().getDataSetByIndex(high.getDataSetIndex());
            Entry entry = chart.getData().getEntryForHighlight(high);
            int entryIndex = set.getEntryIndex((BarEntry) entry);

            if (entry == null) continue;

            // Skips bars the x animation has not revealed yet: with 10 entries and phase 0.5,
            // indices above 5 get no marker.
            if (entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) continue;

            float[] pos = getMarkerPosition(high);

            markView.refreshContent(entry, high);

            markView.draw(c, pos[0], pos[1]);
        }
    }

    private float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }


    public interface IRender2Panel {
        boolean isGroup();
    }


}
