// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Builds legend entries from the data sets (unless custom) and draws them in rows. */
public class LegendRenderer extends Renderer {

    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Legend mLegend;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        this.mLegend = legend;
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
    }

    /** Entries from the data sets (stack labels for stacked bars, slice labels for pies). */
    public void computeLegend(ChartData<?> data) {
        if (!mLegend.isLegendCustom() && data != null) {
            List<LegendEntry> entries = new ArrayList<>();
            for (int i = 0; i < data.getDataSetCount(); i++) {
                IDataSet dataSet = data.getDataSetByIndex(i);
                List<Integer> clrs = dataSet.getColors();
                // Stacked sets get only one entry per stack colour here, whereas MPAndroidChart
                // also appends an entry with no form that carries the data set's own label.
                if (dataSet instanceof IBarDataSet && ((IBarDataSet) dataSet).isStacked()) {
                    String[] sLabels = ((IBarDataSet) dataSet).getStackLabels();
                    for (int j = 0; j < clrs.size() && j < ((IBarDataSet) dataSet).getStackSize(); j++) {
                        String label = sLabels != null && sLabels.length > 0 ? sLabels[j % sLabels.length] : null;
                        entries.add(new LegendEntry(label, Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, clrs.get(j)));
                    }
                } else if (dataSet instanceof IPieDataSet) {
                    // As with stacks, MPAndroidChart follows the slices with a form-less entry for
                    // the data set label, and this stub does not.
                    IPieDataSet pie = (IPieDataSet) dataSet;
                    for (int j = 0; j < clrs.size() && j < pie.getEntryCount(); j++) {
                        PieEntry e = pie.getEntryForIndex(j);
                        entries.add(new LegendEntry(e.getLabel(), Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, clrs.get(j)));
                    }
                } else {
                    // Only the first colour is used here. MPAndroidChart adds one form per colour,
                    // up to the entry count, with the label on the last form only, and gives
                    // candle sets separate decreasing and increasing entries.
                    Legend.LegendForm form = dataSet instanceof com.github.mikephil.charting.data.BaseDataSet
                            ? ((com.github.mikephil.charting.data.BaseDataSet) dataSet).getForm() : Legend.LegendForm.DEFAULT;
                    entries.add(new LegendEntry(dataSet.getLabel(), form, Float.NaN, Float.NaN, null, clrs.get(0)));
                }
            }
            // Extra entries set on the legend are not added here, while MPAndroidChart appends
            // them after the computed ones.
            mLegend.setEntries(entries);
        }
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        // Only the needed height is worked out in this stub, whereas MPAndroidChart has the legend
        // calculate all its dimensions from the label paint.
        mLegend.mNeededHeight = computeRows(mViewPortHandler.getChartWidth()).size()
                * (Utils.getLineHeight(mLegendLabelPaint) + Utils.convertDpToPixel(mLegend.getYEntrySpace()));
    }

    private float entryWidth(LegendEntry e) {
        float formSize = Utils.convertDpToPixel(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
        float w = 0f;
        if (e.form != Legend.LegendForm.NONE) w += formSize + Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        if (e.label != null) w += Utils.calcTextWidth(mLegendLabelPaint, e.label);
        return w;
    }

    /** Entries split into rows that fit the width (one row unless word wrap is on). */
    private List<List<LegendEntry>> computeRows(float maxWidth) {
        List<List<LegendEntry>> rows = new ArrayList<>();
        LegendEntry[] entries = mLegend.getEntries();
        if (entries == null || entries.length == 0) return rows;
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float limit = maxWidth * mLegend.getMaxSizePercent();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry e : entries) {
            float w = entryWidth(e) + xSpace;
            boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
            if (!row.isEmpty() && (vertical || (mLegend.isWordWrapEnabled() && rowWidth + w > limit))) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            row.add(e);
            rowWidth += w;
        }
        if (!row.isEmpty()) rows.add(row);
        return rows;
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = Utils.getLineHeight(mLegendLabelPaint);
        float ySpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float chartWidth = mViewPortHandler.getChartWidth();
        List<List<LegendEntry>> rows = computeRows(chartWidth);
        float totalHeight = rows.size() * (lineHeight + ySpace);
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = (mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentTop() : 0f) + mLegend.getYOffset();
                break;
            case CENTER:
                y = (mViewPortHandler.getChartHeight() - totalHeight) / 2f;
                break;
            default:
                y = (mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentBottom() : mViewPortHandler.getChartHeight())
                        - mLegend.getYOffset() - totalHeight;
                break;
        }
        boolean rtl = mLegend.getDirection() == Legend.LegendDirection.RIGHT_TO_LEFT;
        Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
        for (List<LegendEntry> row : rows) {
            float rowWidth = 0f;
            for (LegendEntry e : row) rowWidth += entryWidth(e) + xSpace;
            rowWidth -= xSpace;
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (chartWidth - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = chartWidth - rowWidth - mLegend.getXOffset();
                    break;
                default:
                    x = mLegend.getXOffset();
                    break;
            }
            float baseline = y - fm.ascent;
            float centerY = y + lineHeight / 2f;
            List<LegendEntry> ordered = new ArrayList<>(row);
            if (rtl) java.util.Collections.reverse(ordered);
            for (LegendEntry e : ordered) {
                float formSize = Utils.convertDpToPixel(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
                Legend.LegendForm form = e.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : e.form;
                if (form != Legend.LegendForm.NONE) {
                    if (form != Legend.LegendForm.EMPTY) drawForm(c, x, centerY, formSize, form, e.formColor);
                    x += formSize + Utils.convertDpToPixel(mLegend.getFormToTextSpace());
                }
                if (e.label != null) {
                    c.drawText(e.label, x, baseline, mLegendLabelPaint);
                    x += Utils.calcTextWidth(mLegendLabelPaint, e.label);
                }
                x += xSpace;
            }
            y += lineHeight + ySpace;
        }
    }

    protected void drawForm(Canvas c, float x, float centerY, float size, Legend.LegendForm form, int color) {
        mLegendFormPaint.setColor(color);
        float half = size / 2f;
        switch (form) {
            case CIRCLE:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(x + half, centerY, half, mLegendFormPaint);
                break;
            case LINE:
                mLegendFormPaint.setStyle(Paint.Style.STROKE);
                mLegendFormPaint.setStrokeWidth(Utils.convertDpToPixel(mLegend.getFormLineWidth()));
                c.drawLine(x, centerY, x + size, centerY, mLegendFormPaint);
                break;
            default:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                c.drawRect(x, centerY - half, x + size, centerY + half, mLegendFormPaint);
                break;
        }
    }
}
