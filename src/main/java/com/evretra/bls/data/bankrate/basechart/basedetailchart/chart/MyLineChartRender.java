/*
 * Restyles line chart points. drawHighlighted stores the highlight array, and drawCircles then
 * draws over the library circles: a translucent vertical band plus a large ring at each
 * highlighted entry. drawValues draws a smaller ring on every visible entry whose date text
 * matches a string in xIndexs. It skips the entry at the x that drawHight last recorded, so that
 * skip depends on drawCircles having run earlier. setValue supplies the value range the band
 * spans.
 */
package com.evretra.bls.data.bankrate.basechart.basedetailchart.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 * 折线图高亮
 * </pre>
 */
public class MyLineChartRender extends LineChartRenderer {


    /**
     * Last entry looked up by drawHight, reset to null at the start of each drawHight call. With
     * several highlights or sets, the last lookup wins.
     */
    private Entry mHightEntry;
    private LineChart lineChart;
    /**
     * Highlights from the most recent drawHighlighted call; null until the first one, which makes
     * drawHight draw nothing.
     */
    private Highlight[] indices;
    private float maxValue = 4f, minValue = -1f;


    /**
     * The live list is returned by getxIndexs, so callers fill it in place. Entries match by exact
     * text equality against each entry's date.
     */
    private List<String> xIndexs = new ArrayList<>();

    List<String> getxIndexs() {
        return xIndexs;
    }

    MyLineChartRender(LineChart lineChart) {
        super(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler());
        this.lineChart = lineChart;
    }

    void setValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void drawData(Canvas c) {

        super.drawData(c);
    }

    /**
     * 绘制同步的
     *
     * @param c
     */
    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < lineChart.getData().getDataSets().size(); i++) {

            ILineDataSet set = lineChart.getData().getDataSetByIndex(i);

            // Sets with highlighting disabled get no date rings.
            if (!set.isHighlightEnabled()) continue;

            for (int j = 0; j < set.getEntryCount(); j++) {

                Entry entry = set.getEntryForIndex(j);

                if (entry.isVisible()) {


                    Object mObj = entry.getData();
                    String date = "";

                    // A BankHistoryBean creation time is scaled by 1000 before formatting; an
                    // EconomicsChartBean already carries its date text; other data types keep an
                    // empty date.
                    if (mObj instanceof BankHistoryBean) {

                        date = DateUtils.date2Str(
                                ((BankHistoryBean) mObj).getCreateTime() * 1000l,
                                BlsDateFormat.getFORMAT_yyyy_MM_dd()
                        );
                    } else if (mObj instanceof EconomicsChartBean) {

                        date = ((EconomicsChartBean) mObj).getDate();
                    }

                    // Each matching string draws again, so duplicates in xIndexs repaint the same
                    // ring.
                    for (int k = 0; k < xIndexs.size(); k++) {
                        if (TextUtils.equals(date, xIndexs.get(k))) {

                            // The highlighted x already gets the larger 20/16 ring from drawHight,
                            // so the small ring is not drawn there.
                            if (mHightEntry == null || mHightEntry.getX() != entry.getX()) {

                                // y is multiplied by phaseY so the ring follows the vertical
                                // animation.
                                MPPointD pos =
                                        mChart.getTransformer(set.getAxisDependency())
                                                .getPixelForValues(entry.getX(),
                                                        entry.getY() * mAnimator.getPhaseY());


                                paint.setColor(set.getColor());
                                // A 12 radius disc in the set colour under a 9 radius white disc
                                // leaves a 3 wide coloured ring.
                                c.drawCircle(
                                        (float) pos.x, (float) pos.y,
                                        12, paint);

                                paint.setColor(Color.WHITE);
                                c.drawCircle(
                                        (float) pos.x, (float) pos.y,
                                        9, paint);
                            }
                        }
                    }


                }
            }

        }

    }

    /**
     * 绘制线路上的点
     *
     * @param c
     */
    protected void drawCircles(Canvas c) {
        // The library circles are drawn first so the highlight overlay lands on top of them.
        super.drawCircles(c);


//        将用于高亮的点，变样式
        drawHight(c);


    }

    /**
     * 绘制了活跃状态
     *
     * @param c
     * @param indices
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
        this.indices = indices;
    }

    /**
     * <pre>
     *     绘制用于高亮的点
     * </pre>
     *
     * @param c
     */
    private void drawHight(Canvas c) {
        // Clearing first means a highlight from an earlier frame cannot keep suppressing a small
        // ring in drawValues.
        mHightEntry = null;
        // Ensures the band is drawn once, for the first highlight and set that pass the bounds
        // check.
        int drawIndex = 0;

        if (indices != null && lineChart.valuesToHighlight()) {

            for (Highlight h : indices) {
                for (int i = 0; i < lineChart.getData().getDataSets().size(); i++) {

                    ILineDataSet set = lineChart.getData().getDataSetByIndex(i);

                    if (set == null || !set.isHighlightEnabled())
                        continue;

                    final Entry e = set.getEntryForXValue(h.getX(), h.getY());
                    mHightEntry = e;
                    // Entries outside the animated x range get neither band nor ring, although
                    // mHightEntry was already set above.
                    if (!isInBoundsX(e, set))
                        continue;

                    MPPointD pos =
                            mChart.getTransformer(set.getAxisDependency())
                                    .getPixelForValues(e.getX(),
                                            e.getY() * mAnimator.getPhaseY());


                    if (drawIndex == 0) {


                        Transformer trans = mChart.getTransformer(set.getAxisDependency());

                        mHighlightPaint.setColor(set.getHighLightColor());
                        // Alpha 51 out of 255 gives the band about 20 percent opacity.
                        mHighlightPaint.setAlpha(51);
                        mHighlightPaint.setStyle(Paint.Style.FILL);
                        RectF rect = new RectF();
                        // Vertically the band runs from maxValue to minValue, converted to pixels
                        // with phaseY. Its horizontal edges are then replaced with pos.x plus or
                        // minus 20, so it stays 40 pixels wide at any zoom.
                        rect.set(e.getX() - 0.175f, maxValue, e.getX() + 0.175f, minValue);
                        trans.rectToPixelPhase(rect, mAnimator.getPhaseY());
                        rect.left = (float) (pos.x - 20);
                        rect.right = (float) (pos.x + 20);

                        drawIndex = 1;
                        c.drawRect(rect, mHighlightPaint);
                    }
                    // Outer radius 20 over inner 16 gives a 4 wide ring, larger than the 12/9 date
                    // ring.
                    float r1 = 20;
                    float r2 = 16;

                    // An invisible entry still gets the band but no ring.
                    if (!e.isVisible())
                        continue;

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);

                    paint.setColor(set.getCircleColor(0));
                    c.drawCircle(
                            (float) pos.x, (float) pos.y,
                            r1, paint);

                    paint.setColor(Color.WHITE);
                    c.drawCircle(
                            (float) pos.x, (float) pos.y,
                            r2, paint);
                }
            }

        }
    }
}
