// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scichart.charting.model.dataSeries.IDataSeries;
import com.scichart.charting.modifiers.ChartModifierCollection;
import com.scichart.charting.modifiers.IChartModifier;
import com.scichart.charting.numerics.labelProviders.ILabelProvider;
import com.scichart.charting.visuals.annotations.AnnotationBase;
import com.scichart.charting.visuals.annotations.AnnotationCollection;
import com.scichart.charting.visuals.axes.AutoRange;
import com.scichart.charting.visuals.axes.AxisAlignment;
import com.scichart.charting.visuals.axes.AxisBase;
import com.scichart.charting.visuals.axes.AxisCollection;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.IRenderableSeries;
import com.scichart.charting.visuals.renderableSeries.RenderableSeriesCollection;
import com.scichart.charting.visuals.synchronization.SciChartVerticalGroup;
import com.scichart.core.framework.IHitTestable;
import com.scichart.core.framework.ISuspendable;
import com.scichart.core.model.DoubleValues;
import com.scichart.core.utility.touch.ModifierTouchEventArgs;
import com.scichart.drawing.canvas.RenderSurface;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.PenStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart view. It keeps axes, series, annotations and modifiers, fits auto-ranged axes to the
 * data, draws grid lines, series and axis labels with Canvas, and passes touches to the modifiers.
 * Annotations are child views of the series area.
 */
public class SciChartSurface extends FrameLayout implements ISuspendable {
    private static Context applicationContext;

    private final AxisCollection xAxes = new AxisCollection(this, true);
    private final AxisCollection yAxes = new AxisCollection(this, false);
    private final RenderableSeriesCollection renderableSeries = new RenderableSeriesCollection(this);
    private final AnnotationCollection annotations = new AnnotationCollection(this);
    private final ChartModifierCollection chartModifiers = new ChartModifierCollection(this);
    private final SeriesArea seriesArea;
    private final Rect seriesRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RenderSurface renderSurface;
    private int theme;
    private int suspendCount;
    private boolean redrawPending;
    private SciChartVerticalGroup verticalGroup;

    public SciChartSurface(Context context) {
        this(context, null);
    }

    public SciChartSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SciChartSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (applicationContext == null && context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
        setWillNotDraw(false);
        seriesArea = new SeriesArea(context);
        addView(seriesArea, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The application context of the first surface made (used by the builders). */
    public static Context getApplicationContextOrNull() {
        return applicationContext;
    }

    /**
     * In this stub the theme id is only stored, and a redraw is asked for; nothing in this class
     * reads it except getTheme, so the axis, grid and label colours do not change. SciChart
     * instead applies the chosen theme's colours and styles to the surface and its parts.
     */
    public void setTheme(int themeId) {
        theme = themeId;
        invalidateElement();
    }

    public int getTheme() {
        return theme;
    }

    public RenderSurface getRenderSurface() {
        return renderSurface;
    }

    /**
     * Here the render surface is only kept and returned; every frame is still drawn on the view's
     * own Canvas in onDraw. SciChart instead draws the chart through the render surface that is
     * set on it.
     */
    public void setRenderSurface(RenderSurface renderSurface) {
        this.renderSurface = renderSurface;
        invalidateElement();
    }

    public AxisCollection getXAxes() {
        return xAxes;
    }

    public AxisCollection getYAxes() {
        return yAxes;
    }

    public RenderableSeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    public AnnotationCollection getAnnotations() {
        return annotations;
    }

    public ChartModifierCollection getChartModifiers() {
        return chartModifiers;
    }

    public IRenderableSeriesArea getRenderableSeriesArea() {
        return seriesArea;
    }

    public void setVerticalGroup(SciChartVerticalGroup group) {
        verticalGroup = group;
        invalidateElement();
    }

    /** Moves a point given in this surface's pixels into the pixels of a part of it. */
    public void translatePoint(PointF point, IHitTestable target) {
        if (point == null || target == null || target == this) return;
        point.x -= target.getLeft();
        point.y -= target.getTop();
    }

    public Bitmap exportToBitmap() {
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void suspendUpdates() {
        suspendCount++;
    }

    @Override
    public void resumeUpdates() {
        if (suspendCount > 0) suspendCount--;
        if (suspendCount == 0 && redrawPending) {
            redrawPending = false;
            invalidateElement();
        }
    }

    /** Asks for a redraw (held back while updates are suspended). */
    public void invalidateElement() {
        if (suspendCount > 0) {
            redrawPending = true;
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
            if (seriesArea != null) seriesArea.invalidateAnnotations();
        } else {
            postInvalidate();
            if (seriesArea != null) seriesArea.postInvalidateAnnotations();
        }
    }

    public void addAnnotationView(AnnotationBase annotation) {
        if (annotation.getParent() == seriesArea) return;
        if (annotation.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) annotation.getParent()).removeView(annotation);
        }
        int index = seriesArea.getChildCount();
        for (int i = 0; i < seriesArea.getChildCount(); i++) {
            View child = seriesArea.getChildAt(i);
            if (child instanceof AnnotationBase && ((AnnotationBase) child).getZIndex() > annotation.getZIndex()) {
                index = i;
                break;
            }
        }
        seriesArea.addView(annotation, index);
        if (seriesArea.getWidth() > 0) annotation.layoutInArea(seriesArea.getWidth(), seriesArea.getHeight());
    }

    public void removeAnnotationView(AnnotationBase annotation) {
        if (annotation.getParent() == seriesArea) seriesArea.removeView(annotation);
    }

    // ---- data ranges ----

    private boolean isOn(IRenderableSeries series, IAxis axis, boolean xAxis) {
        AxisCollection axes = xAxis ? xAxes : yAxes;
        IAxis resolved = axes.getAxisByIdOrDefault(xAxis ? series.getXAxisId() : series.getYAxisId());
        return resolved == axis;
    }

    /** The data series of the first series drawn on this x axis. */
    public IDataSeries<?, ?> findFirstDataSeriesOnXAxis(IAxis axis) {
        for (IRenderableSeries series : renderableSeries) {
            if (series.getDataSeries() != null && isOn(series, axis, true) && series.getDataSeries().getCount() > 0) {
                return series.getDataSeries();
            }
        }
        for (IRenderableSeries series : renderableSeries) {
            if (series.getDataSeries() != null && isOn(series, axis, true)) return series.getDataSeries();
        }
        return null;
    }

    /** {min, max} of the data on an axis; NaN when it has none. */
    public double[] computeDataRange(AxisBase axis) {
        double min = Double.NaN, max = Double.NaN;
        boolean isX = axis.isXAxis();
        for (IRenderableSeries series : renderableSeries) {
            IDataSeries<?, ?> data = series.getDataSeries();
            if (data == null || data.getCount() == 0 || !isOn(series, axis, isX)) continue;
            double sMin, sMax;
            if (isX) {
                if (axis.isCategoryAxis()) {
                    sMin = 0;
                    sMax = data.getCount() - 1;
                } else {
                    sMin = Double.NaN;
                    sMax = Double.NaN;
                    for (Object x : data.getXValues()) {
                        double v = axis.toDouble((Comparable) x);
                        if (Double.isNaN(v)) continue;
                        if (Double.isNaN(sMin) || v < sMin) sMin = v;
                        if (Double.isNaN(sMax) || v > sMax) sMax = v;
                    }
                }
            } else {
                double[] r = data.getYMinMax(0, data.getCount() - 1);
                sMin = r[0];
                sMax = r[1];
            }
            if (!Double.isNaN(sMin) && (Double.isNaN(min) || sMin < min)) min = sMin;
            if (!Double.isNaN(sMax) && (Double.isNaN(max) || sMax > max)) max = sMax;
        }
        return new double[]{min, max};
    }

    /** {min, max} of y values on a y axis for the points inside their x axes' visible ranges. */
    private double[] computeVisibleYRange(AxisBase yAxis) {
        double min = Double.NaN, max = Double.NaN;
        for (IRenderableSeries series : renderableSeries) {
            IDataSeries<?, ?> data = series.getDataSeries();
            if (data == null || data.getCount() == 0 || !series.getIsVisible() || !isOn(series, yAxis, false)) continue;
            IAxis x = xAxes.getAxisByIdOrDefault(series.getXAxisId());
            int from = 0, to = data.getCount() - 1;
            if (x instanceof AxisBase && ((AxisBase) x).hasValidVisibleRange()) {
                double xMin = x.getVisibleRange().getMinAsDouble(), xMax = x.getVisibleRange().getMaxAsDouble();
                if (((AxisBase) x).isCategoryAxis()) {
                    from = Math.max(0, (int) Math.ceil(xMin));
                    to = Math.min(data.getCount() - 1, (int) Math.floor(xMax));
                } else {
                    from = -1;
                    List<?> xs = data.getXValues();
                    for (int i = 0; i < xs.size(); i++) {
                        double v = ((AxisBase) x).toDouble((Comparable) xs.get(i));
                        if (v >= xMin && v <= xMax) {
                            if (from < 0) from = i;
                            to = i;
                        }
                    }
                    if (from < 0) continue;
                }
            }
            if (from > to) continue;
            double[] r = data.getYMinMax(from, to);
            if (!Double.isNaN(r[0]) && (Double.isNaN(min) || r[0] < min)) min = r[0];
            if (!Double.isNaN(r[1]) && (Double.isNaN(max) || r[1] > max)) max = r[1];
        }
        return new double[]{min, max};
    }

    private void applyRange(AxisBase axis, double min, double max) {
        if (Double.isNaN(min) || Double.isNaN(max)) return;
        double span = max - min;
        if (span <= 0) {
            double pad = min == 0 ? 1 : Math.abs(min) * 0.01;
            min -= pad;
            max += pad;
            span = max - min;
        }
        double growMin = axis.getGrowBy().getMinAsDouble(), growMax = axis.getGrowBy().getMaxAsDouble();
        if (Double.isNaN(growMin)) growMin = 0;
        if (Double.isNaN(growMax)) growMax = 0;
        axis.getVisibleRange().setMinMaxDouble(min - span * growMin, max + span * growMax);
    }

    /** Fits auto-ranged axes to the data: x axes first, then y axes to the visible x range. */
    private void fitAxes() {
        for (IAxis a : xAxes) {
            if (!(a instanceof AxisBase)) continue;
            AxisBase axis = (AxisBase) a;
            if (axis.getAutoRange() == AutoRange.Always || (axis.getAutoRange() == AutoRange.Once && !axis.hasValidVisibleRange())) {
                double[] r = computeDataRange(axis);
                applyRange(axis, r[0], r[1]);
            }
        }
        for (IAxis a : yAxes) {
            if (!(a instanceof AxisBase)) continue;
            AxisBase axis = (AxisBase) a;
            if (axis.getAutoRange() == AutoRange.Always || (axis.getAutoRange() == AutoRange.Once && !axis.hasValidVisibleRange())) {
                double[] r = computeVisibleYRange(axis);
                applyRange(axis, r[0], r[1]);
            }
        }
    }

    // ---- layout and drawing ----

    private float labelHeight(IAxis axis) {
        FontStyle font = axis.getTickLabelStyle();
        font.initPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float gap() {
        return 4f * getResources().getDisplayMetrics().density;
    }

    private int yAxisWidth(IAxis axis) {
        if (axis.getVisibility() != View.VISIBLE) return 0;
        ILabelProvider provider = axis.getLabelProvider();
        if (provider == null) return 0;
        provider.update();
        FontStyle font = axis.getTickLabelStyle();
        font.initPaint(paint);
        float width = 0;
        DoubleValues ticks = axis.getTickProvider() != null ? axis.getTickProvider().getMajorTicks() : new DoubleValues();
        for (int i = 0; i < ticks.size(); i++) {
            CharSequence text = provider.formatLabel(ticks.get(i));
            if (text != null) width = Math.max(width, paint.measureText(text, 0, text.length()));
        }
        return (int) Math.ceil(width + 2 * gap());
    }

    private boolean isLeft(IAxis axis) {
        return axis.getAxisAlignment() == AxisAlignment.Left;
    }

    private void computeLayout(int w, int h) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = w - getPaddingRight(), bottom = h - getPaddingBottom();
        int leftWidth = 0, rightWidth = 0;
        int[] yWidths = new int[yAxes.size()];
        for (int i = 0; i < yAxes.size(); i++) {
            IAxis axis = yAxes.get(i);
            yWidths[i] = yAxisWidth(axis);
            if (isLeft(axis)) leftWidth += yWidths[i];
            else rightWidth += yWidths[i];
        }
        if (verticalGroup != null) {
            int[] aligned = verticalGroup.alignWidths(this, leftWidth, rightWidth);
            leftWidth = aligned[0];
            rightWidth = aligned[1];
        }
        left += leftWidth;
        right -= rightWidth;
        for (IAxis axis : xAxes) {
            if (axis.getVisibility() != View.VISIBLE) continue;
            int height = (int) Math.ceil(labelHeight(axis) + 2 * gap());
            if (axis.getAxisAlignment() == AxisAlignment.Top) top += height;
            else bottom -= height;
            if (axis instanceof AxisBase) ((AxisBase) axis).setLayoutSize(Math.max(0, right - left), Math.max(0, right - left), height);
        }
        seriesRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
        for (IAxis axis : xAxes) {
            if (axis instanceof AxisBase) {
                AxisBase base = (AxisBase) axis;
                base.setLayoutSize(seriesRect.width(), seriesRect.width(), base.getLayoutHeight());
            }
        }
        for (int i = 0; i < yAxes.size(); i++) {
            IAxis axis = yAxes.get(i);
            if (axis instanceof AxisBase) ((AxisBase) axis).setLayoutSize(seriesRect.height(), yWidths[i], seriesRect.height());
        }
    }

    /** Lays the axes and the series area out for the current size. */
    private void prepare() {
        // The sizes go in first so that ranges and labels are worked out in the right pixels.
        computeLayout(getWidth(), getHeight());
        fitAxes();
        computeLayout(getWidth(), getHeight());
        if (seriesArea.getLeft() != seriesRect.left || seriesArea.getTop() != seriesRect.top
                || seriesArea.getWidth() != seriesRect.width() || seriesArea.getHeight() != seriesRect.height()) {
            seriesArea.measure(MeasureSpec.makeMeasureSpec(seriesRect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(seriesRect.height(), MeasureSpec.EXACTLY));
            seriesArea.layout(seriesRect.left, seriesRect.top, seriesRect.right, seriesRect.bottom);
        }
        seriesArea.layoutAnnotations();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        computeLayout(right - left, bottom - top);
        seriesArea.measure(MeasureSpec.makeMeasureSpec(seriesRect.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(seriesRect.height(), MeasureSpec.EXACTLY));
        seriesArea.layout(seriesRect.left, seriesRect.top, seriesRect.right, seriesRect.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            drawChart(canvas);
        }
    }

    private void drawChart(Canvas canvas) {
        suspendCount++;
        try {
            prepare();
        } finally {
            suspendCount--;
        }
        if (redrawPending) {
            // Ranges fitted just now move the annotations too.
            redrawPending = false;
            seriesArea.invalidateAnnotations();
        }
        drawGridLines(canvas);
        canvas.save();
        canvas.clipRect(seriesRect);
        canvas.translate(seriesRect.left, seriesRect.top);
        for (IRenderableSeries series : renderableSeries) {
            if (!(series instanceof BaseRenderableSeries)) continue;
            IAxis x = xAxes.getAxisByIdOrDefault(series.getXAxisId());
            IAxis y = yAxes.getAxisByIdOrDefault(series.getYAxisId());
            ((BaseRenderableSeries) series).draw(canvas, x, y);
        }
        canvas.restore();
        drawAxisLabels(canvas);
    }

    private void drawGridLines(Canvas canvas) {
        for (IAxis axis : xAxes) {
            if (!(axis instanceof AxisBase) || !((AxisBase) axis).getDrawMajorGridLines()) continue;
            PenStyle pen = axis.getMajorGridLineStyle();
            if (pen == null) continue;
            DoubleValues ticks = axis.getTickProvider() != null ? axis.getTickProvider().getMajorTicks() : new DoubleValues();
            pen.initPaint(paint);
            for (int i = 0; i < ticks.size(); i++) {
                float x = seriesRect.left + axis.getCurrentCoordinateCalculator().getCoordinate(ticks.get(i));
                if (x < seriesRect.left || x > seriesRect.right) continue;
                canvas.drawLine(x, seriesRect.top, x, seriesRect.bottom, paint);
            }
        }
        for (IAxis axis : yAxes) {
            if (!(axis instanceof AxisBase) || !((AxisBase) axis).getDrawMajorGridLines()) continue;
            PenStyle pen = axis.getMajorGridLineStyle();
            if (pen == null) continue;
            DoubleValues ticks = axis.getTickProvider() != null ? axis.getTickProvider().getMajorTicks() : new DoubleValues();
            pen.initPaint(paint);
            for (int i = 0; i < ticks.size(); i++) {
                float y = seriesRect.top + axis.getCurrentCoordinateCalculator().getCoordinate(ticks.get(i));
                if (y < seriesRect.top || y > seriesRect.bottom) continue;
                canvas.drawLine(seriesRect.left, y, seriesRect.right, y, paint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        float g = gap();
        for (IAxis axis : xAxes) {
            if (axis.getVisibility() != View.VISIBLE || axis.getLabelProvider() == null || axis.getTickProvider() == null) continue;
            ILabelProvider provider = axis.getLabelProvider();
            provider.update();
            DoubleValues ticks = axis.getTickProvider().getMajorTicks();
            axis.getTickLabelStyle().initPaint(paint);
            Paint.FontMetrics fm = paint.getFontMetrics();
            boolean top = axis.getAxisAlignment() == AxisAlignment.Top;
            float baseline = top ? seriesRect.top - g - fm.descent : seriesRect.bottom + g - fm.ascent;
            float lastRight = -Float.MAX_VALUE;
            for (int i = 0; i < ticks.size(); i++) {
                CharSequence text = provider.formatLabel(ticks.get(i));
                if (text == null || text.length() == 0) continue;
                float x = seriesRect.left + axis.getCurrentCoordinateCalculator().getCoordinate(ticks.get(i));
                if (x < seriesRect.left - 1 || x > seriesRect.right + 1) continue;
                float w = paint.measureText(text, 0, text.length());
                float start = Math.max(getPaddingLeft(), Math.min(getWidth() - getPaddingRight() - w, x - w / 2));
                if (start < lastRight + g) continue;
                canvas.drawText(text, 0, text.length(), start, baseline, paint);
                lastRight = start + w;
            }
        }
        float leftEdge = seriesRect.left, rightEdge = seriesRect.right;
        for (IAxis axis : yAxes) {
            if (axis.getVisibility() != View.VISIBLE || axis.getLabelProvider() == null || axis.getTickProvider() == null) continue;
            ILabelProvider provider = axis.getLabelProvider();
            DoubleValues ticks = axis.getTickProvider().getMajorTicks();
            axis.getTickLabelStyle().initPaint(paint);
            Paint.FontMetrics fm = paint.getFontMetrics();
            boolean left = isLeft(axis);
            for (int i = 0; i < ticks.size(); i++) {
                CharSequence text = provider.formatLabel(ticks.get(i));
                if (text == null || text.length() == 0) continue;
                float y = seriesRect.top + axis.getCurrentCoordinateCalculator().getCoordinate(ticks.get(i));
                if (y < seriesRect.top - 1 || y > seriesRect.bottom + 1) continue;
                float w = paint.measureText(text, 0, text.length());
                float baseline = y - (fm.ascent + fm.descent) / 2f;
                baseline = Math.max(seriesRect.top - fm.ascent, Math.min(seriesRect.bottom - fm.descent, baseline));
                float x = left ? leftEdge - g - w : rightEdge + g;
                canvas.drawText(text, 0, text.length(), x, baseline, paint);
            }
            if (left) leftEdge -= axis.getLayoutWidth();
            else rightEdge += axis.getLayoutWidth();
        }
    }

    // ---- touches ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return super.onTouchEvent(event);
        ModifierTouchEventArgs args = new ModifierTouchEventArgs(this, event);
        for (IChartModifier modifier : new ArrayList<>(chartModifiers)) {
            // A modifier shared by several surfaces acts on the one being touched.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) modifier.attachTo(this);
            if (!args.isHandled || modifier.getReceiveHandledEvents()) modifier.onTouch(args);
        }
        return true;
    }

    /** The series area: a view over the plot rectangle that holds the annotation views. */
    private final class SeriesArea extends FrameLayout implements IRenderableSeriesArea {
        SeriesArea(Context context) {
            super(context);
            setClipChildren(true);
        }

        void layoutAnnotations() {
            int w = getWidth(), h = getHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof AnnotationBase) ((AnnotationBase) child).layoutInArea(w, h);
            }
        }

        void invalidateAnnotations() {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
        }

        void postInvalidateAnnotations() {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).postInvalidate();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            layoutAnnotations();
        }
    }
}
