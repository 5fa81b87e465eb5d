// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.axes.IAxis;
import com.scichart.core.utility.ComparableUtil;

/**
 * An annotation is a view inside the chart's series area, placed from its x1/y1/x2/y2. By default
 * it covers the box between the two corners. Editable annotations can be selected and dragged.
 */
public abstract class AnnotationBase extends FrameLayout implements IAnnotation {
    protected Comparable x1, y1, x2, y2;
    private String xAxisId;
    private String yAxisId;
    private AnnotationCoordinateMode coordinateMode = AnnotationCoordinateMode.Absolute;
    private HorizontalAnchorPoint horizontalAnchorPoint = HorizontalAnchorPoint.Left;
    private VerticalAnchorPoint verticalAnchorPoint = VerticalAnchorPoint.Top;
    private int zIndex;
    private boolean editable;
    protected SciChartSurface parentSurface;
    protected DefaultAnnotationSelectionDrawable selectionDrawable;
    protected EllipseResizingGrip resizingGrip;
    private OnAnnotationDragListener dragListener;
    private OnAnnotationSelectionChangeListener selectionListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragging;
    private float lastX, lastY;

    protected AnnotationBase(Context context) {
        super(context);
        setWillNotDraw(false);
        setClipChildren(false);
    }

    /** Called by the surface when the annotation is added to it. */
    public void attachTo(SciChartSurface surface) {
        parentSurface = surface;
    }

    public void detach() {
        parentSurface = null;
    }

    public SciChartSurface getParentSurface() {
        return parentSurface;
    }

    public IAxis getXAxis() {
        return parentSurface == null ? null : parentSurface.getXAxes().getAxisByIdOrDefault(xAxisId);
    }

    public IAxis getYAxis() {
        return parentSurface == null ? null : parentSurface.getYAxes().getAxisByIdOrDefault(yAxisId);
    }

    /** Pixel x in the series area of a value, by the coordinate mode. */
    protected float xToPixel(Comparable value, int areaWidth) {
        double v = ComparableUtil.toDouble(value);
        if (coordinateMode == AnnotationCoordinateMode.Relative || coordinateMode == AnnotationCoordinateMode.RelativeX) {
            return (float) (v * areaWidth);
        }
        IAxis axis = getXAxis();
        return axis == null ? 0f : axis.getCurrentCoordinateCalculator().getCoordinate(v);
    }

    protected float yToPixel(Comparable value, int areaHeight) {
        double v = ComparableUtil.toDouble(value);
        if (coordinateMode == AnnotationCoordinateMode.Relative || coordinateMode == AnnotationCoordinateMode.RelativeY) {
            return (float) (v * areaHeight);
        }
        IAxis axis = getYAxis();
        return axis == null ? 0f : axis.getCurrentCoordinateCalculator().getCoordinate(v);
    }

    /** Places the view in the series area (width by height pixels). */
    public void layoutInArea(int width, int height) {
        if (x1 == null || y1 == null) {
            layout(0, 0, 0, 0);
            return;
        }
        float ax = xToPixel(x1, width), ay = yToPixel(y1, height);
        float bx = x2 != null ? xToPixel(x2, width) : ax;
        float by = y2 != null ? yToPixel(y2, height) : ay;
        int l = Math.round(Math.min(ax, bx)), r = Math.round(Math.max(ax, bx));
        int t = Math.round(Math.min(ay, by)), b = Math.round(Math.max(ay, by));
        measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        layout(l, t, r, b);
    }

    /** Places a view of its own measured size at x1/y1 by the anchor points. */
    protected void layoutAtAnchor(int width, int height) {
        measure(MeasureSpec.makeMeasureSpec(Math.max(width, 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(Math.max(height, 1), MeasureSpec.AT_MOST));
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        float px = x1 != null ? xToPixel(x1, width) : 0f;
        float py = y1 != null ? yToPixel(y1, height) : 0f;
        if (horizontalAnchorPoint == HorizontalAnchorPoint.Center) px -= w / 2f;
        else if (horizontalAnchorPoint == HorizontalAnchorPoint.Right) px -= w;
        if (verticalAnchorPoint == VerticalAnchorPoint.Center) py -= h / 2f;
        else if (verticalAnchorPoint == VerticalAnchorPoint.Bottom) py -= h;
        int l = Math.round(px), t = Math.round(py);
        layout(l, t, l + w, t + h);
    }

    /** Whether a point of the series area (pixels) grabs this annotation. */
    protected boolean hitTest(float areaX, float areaY) {
        return areaX >= getLeft() && areaX <= getRight() && areaY >= getTop() && areaY <= getBottom();
    }

    /** Moves the annotation by a pixel offset, converted to its coordinates. */
    protected void moveBy(float dx, float dy) {
        int w = parentSurface != null ? parentSurface.getRenderableSeriesArea().getRight() - parentSurface.getRenderableSeriesArea().getLeft() : 1;
        int h = parentSurface != null ? parentSurface.getRenderableSeriesArea().getBottom() - parentSurface.getRenderableSeriesArea().getTop() : 1;
        if (x1 != null) x1 = shiftX(x1, dx, w);
        if (x2 != null) x2 = shiftX(x2, dx, w);
        if (y1 != null) y1 = shiftY(y1, dy, h);
        if (y2 != null) y2 = shiftY(y2, dy, h);
        changed();
    }

    private Comparable shiftX(Comparable value, float dx, int width) {
        double v = ComparableUtil.toDouble(value);
        if (coordinateMode == AnnotationCoordinateMode.Relative || coordinateMode == AnnotationCoordinateMode.RelativeX) {
            return v + dx / Math.max(1, width);
        }
        IAxis axis = getXAxis();
        if (axis == null) return value;
        float p = axis.getCurrentCoordinateCalculator().getCoordinate(v);
        return axis.getCurrentCoordinateCalculator().getDataValue(p + dx);
    }

    private Comparable shiftY(Comparable value, float dy, int height) {
        double v = ComparableUtil.toDouble(value);
        if (coordinateMode == AnnotationCoordinateMode.Relative || coordinateMode == AnnotationCoordinateMode.RelativeY) {
            return v + dy / Math.max(1, height);
        }
        IAxis axis = getYAxis();
        if (axis == null) return value;
        float p = axis.getCurrentCoordinateCalculator().getCoordinate(v);
        return axis.getCurrentCoordinateCalculator().getDataValue(p + dy);
    }

    /**
     * Dragging here only moves the whole annotation by the finger's offset. The grips from
     * drawGrip are drawn but never grabbed. In SciChart, dragging a resizing grip of an editable
     * annotation moves just that point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) return super.onTouchEvent(event);
        float ax = event.getX() + getLeft();
        float ay = event.getY() + getTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!hitTest(ax, ay)) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                setSelected(true);
                dragging = true;
                lastX = ax;
                lastY = ay;
                if (dragListener != null) dragListener.onDragStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float dx = ax - lastX, dy = ay - lastY;
                lastX = ax;
                lastY = ay;
                moveBy(dx, dy);
                if (dragListener != null) dragListener.onDragDelta(this, dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (dragListener != null) dragListener.onDragEnded(this);
                return true;
            default:
                return dragging;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        boolean was = isSelected();
        super.setSelected(selected);
        if (was != selected) {
            if (selectionListener != null) {
                if (selected) selectionListener.onSelected(this);
                else selectionListener.onUnselected(this);
            }
            invalidate();
        }
    }

    /** Redraws after a change of position or look. */
    protected void changed() {
        invalidate();
        if (parentSurface != null) parentSurface.invalidateElement();
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        if (isSelected() && editable && selectionDrawable != null && selectionDrawable.strokeThickness > 0) {
            paint.setShader(null);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(selectionDrawable.strokeThickness);
            paint.setColor(selectionDrawable.color);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    /** Draws a round grip at a point when the annotation is selected. */
    protected void drawGrip(Canvas canvas, float x, float y) {
        if (!isSelected() || !editable || resizingGrip == null || resizingGrip.size <= 0) return;
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resizingGrip.fillColor);
        canvas.drawCircle(x, y, resizingGrip.size / 2f, paint);
        if (resizingGrip.strokeThickness > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(resizingGrip.strokeThickness);
            paint.setColor(resizingGrip.strokeColor);
            canvas.drawCircle(x, y, resizingGrip.size / 2f, paint);
        }
    }

    @Override
    public Comparable getX1() {
        return x1;
    }

    @Override
    public void setX1(Comparable x1) {
        this.x1 = x1;
        changed();
    }

    @Override
    public Comparable getY1() {
        return y1;
    }

    @Override
    public void setY1(Comparable y1) {
        this.y1 = y1;
        changed();
    }

    @Override
    public Comparable getX2() {
        return x2;
    }

    @Override
    public void setX2(Comparable x2) {
        this.x2 = x2;
        changed();
    }

    @Override
    public Comparable getY2() {
        return y2;
    }

    @Override
    public void setY2(Comparable y2) {
        this.y2 = y2;
        changed();
    }

    @Override
    public String getXAxisId() {
        return xAxisId;
    }

    @Override
    public void setXAxisId(String id) {
        xAxisId = id;
        changed();
    }

    @Override
    public String getYAxisId() {
        return yAxisId;
    }

    @Override
    public void setYAxisId(String id) {
        yAxisId = id;
        changed();
    }

    public AnnotationCoordinateMode getCoordinateMode() {
        return coordinateMode;
    }

    public void setCoordinateMode(AnnotationCoordinateMode mode) {
        coordinateMode = mode;
        changed();
    }

    public HorizontalAnchorPoint getHorizontalAnchorPoint() {
        return horizontalAnchorPoint;
    }

    public void setHorizontalAnchorPoint(HorizontalAnchorPoint point) {
        horizontalAnchorPoint = point;
        changed();
    }

    public VerticalAnchorPoint getVerticalAnchorPoint() {
        return verticalAnchorPoint;
    }

    public void setVerticalAnchorPoint(VerticalAnchorPoint point) {
        verticalAnchorPoint = point;
        changed();
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setIsEditable(boolean editable) {
        this.editable = editable;
        changed();
    }

    public void setAnnotationSelectionDrawable(DefaultAnnotationSelectionDrawable drawable) {
        selectionDrawable = drawable;
        changed();
    }

    public void setResizingGrip(EllipseResizingGrip grip) {
        resizingGrip = grip;
        changed();
    }

    @Override
    public void setOnAnnotationDragListener(OnAnnotationDragListener listener) {
        dragListener = listener;
    }

    @Override
    public void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener) {
        selectionListener = listener;
    }
}
