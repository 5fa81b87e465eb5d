// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.extensions.builders;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.scichart.charting.visuals.annotations.AnnotationBase;
import com.scichart.charting.visuals.annotations.AnnotationCoordinateMode;
import com.scichart.charting.visuals.annotations.AnnotationLabel;
import com.scichart.charting.visuals.annotations.CustomAnnotation;
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.LineAnnotation;
import com.scichart.charting.visuals.annotations.TextAnnotation;
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.PenStyle;
import com.scichart.drawing.common.SolidPenStyle;

/** Sets up an annotation step by step; build() returns it. */
public abstract class AnnotationBuilder<TAnnotation extends AnnotationBase, TBuilder extends AnnotationBuilder<TAnnotation, TBuilder>> {
    protected final Context context;
    protected final TAnnotation annotation;

    protected AnnotationBuilder(Context context, TAnnotation annotation) {
        this.context = context;
        this.annotation = annotation;
    }

    @SuppressWarnings("unchecked")
    protected TBuilder self() {
        return (TBuilder) this;
    }

    public TBuilder withX1(Comparable x1) {
        annotation.setX1(x1);
        return self();
    }

    public TBuilder withY1(Comparable y1) {
        annotation.setY1(y1);
        return self();
    }

    public TBuilder withX2(Comparable x2) {
        annotation.setX2(x2);
        return self();
    }

    public TBuilder withY2(Comparable y2) {
        annotation.setY2(y2);
        return self();
    }

    public TBuilder withXAxisId(String id) {
        annotation.setXAxisId(id);
        return self();
    }

    public TBuilder withYAxisId(String id) {
        annotation.setYAxisId(id);
        return self();
    }

    public TBuilder withCoordinateMode(AnnotationCoordinateMode mode) {
        annotation.setCoordinateMode(mode);
        return self();
    }

    public TBuilder withHorizontalAnchorPoint(HorizontalAnchorPoint point) {
        annotation.setHorizontalAnchorPoint(point);
        return self();
    }

    public TBuilder withVerticalAnchorPoint(VerticalAnchorPoint point) {
        annotation.setVerticalAnchorPoint(point);
        return self();
    }

    public TBuilder withZIndex(int zIndex) {
        annotation.setZIndex(zIndex);
        return self();
    }

    public TBuilder withIsEditable(boolean editable) {
        annotation.setIsEditable(editable);
        return self();
    }

    public TAnnotation build() {
        return annotation;
    }

    /** Line annotations: the stroke is given as thickness (dp) and colour, or as a pen. */
    public abstract static class LineAnnotationBuilderBase<T extends LineAnnotation, B extends LineAnnotationBuilderBase<T, B>> extends AnnotationBuilder<T, B> {
        protected LineAnnotationBuilderBase(Context context, T annotation) {
            super(context, annotation);
        }

        public B withStroke(float thickness, int color) {
            annotation.setStroke(new SolidPenStyle(color, true, SciChartBuilder.dip(thickness), null));
            return self();
        }

        public B withStroke(PenStyle stroke) {
            annotation.setStroke(stroke);
            return self();
        }
    }

    public static class LineAnnotationBuilder extends LineAnnotationBuilderBase<LineAnnotation, LineAnnotationBuilder> {
        public LineAnnotationBuilder(Context context) {
            super(context, new LineAnnotation(context));
        }
    }

    public static class HorizontalLineAnnotationBuilder extends LineAnnotationBuilderBase<HorizontalLineAnnotation, HorizontalLineAnnotationBuilder> {
        public HorizontalLineAnnotationBuilder(Context context) {
            super(context, new HorizontalLineAnnotation(context));
        }

        public HorizontalLineAnnotationBuilder withHorizontalGravity(int gravity) {
            annotation.setHorizontalGravity(gravity);
            return this;
        }

        /** Adds a label showing the line's value. */
        public HorizontalLineAnnotationBuilder withAnnotationLabel() {
            annotation.annotationLabels.add(new AnnotationLabel(context));
            return this;
        }
    }

    public static class VerticalLineAnnotationBuilder extends LineAnnotationBuilderBase<VerticalLineAnnotation, VerticalLineAnnotationBuilder> {
        public VerticalLineAnnotationBuilder(Context context) {
            super(context, new VerticalLineAnnotation(context));
        }

        public VerticalLineAnnotationBuilder withVerticalGravity(int gravity) {
            annotation.setVerticalGravity(gravity);
            return this;
        }

        /** Adds a label showing the line's value. */
        public VerticalLineAnnotationBuilder withAnnotationLabel() {
            annotation.annotationLabels.add(new AnnotationLabel(context));
            return this;
        }
    }

    public static class CustomAnnotationBuilder extends AnnotationBuilder<CustomAnnotation, CustomAnnotationBuilder> {
        public CustomAnnotationBuilder(Context context) {
            super(context, new CustomAnnotation(context));
        }

        public CustomAnnotationBuilder withContent(View content) {
            annotation.setContent(content);
            return this;
        }
    }

    public static class TextAnnotationBuilder extends AnnotationBuilder<TextAnnotation, TextAnnotationBuilder> {
        public TextAnnotationBuilder(Context context) {
            super(context, new TextAnnotation(context));
        }

        public TextAnnotationBuilder withText(CharSequence text) {
            annotation.setText(text);
            return this;
        }

        /** Text size in sp and colour. */
        public TextAnnotationBuilder withFontStyle(float textSize, int textColor) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
            annotation.setFontStyle(new FontStyle(null, px, textColor));
            return this;
        }

        public TextAnnotationBuilder withBackgroundDrawableId(int drawableId) {
            annotation.setBackgroundResource(drawableId);
            return this;
        }
    }
}
