// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;

import com.scichart.charting.numerics.labelProviders.ILabelProvider;
import com.scichart.charting.visuals.axes.AxisInfo;
import com.scichart.charting.visuals.axes.IAxis;

import java.util.ArrayList;
import java.util.List;

/** A horizontal or vertical line that shows its value in labels. */
public abstract class LineAnnotationWithLabelsBase extends LineAnnotation {
    public final List<AnnotationLabel> annotationLabels = new ArrayList<>();
    private IFormattedValueProvider formattedLabelValueProvider;

    protected LineAnnotationWithLabelsBase(Context context) {
        super(context);
    }

    public IFormattedValueProvider getFormattedLabelValueProvider() {
        return formattedLabelValueProvider;
    }

    public void setFormattedLabelValueProvider(IFormattedValueProvider provider) {
        formattedLabelValueProvider = provider;
        changed();
    }

    /** The value the line stands at (y for a horizontal line, x for a vertical one). */
    protected abstract Comparable getLabelDataValue();

    protected abstract IAxis getLabelAxis();

    /** The text the labels show. */
    public CharSequence getLabelValue() {
        Comparable value = getLabelDataValue();
        if (value == null) return "";
        IAxis axis = getLabelAxis();
        if (formattedLabelValueProvider != null) {
            CharSequence text = formattedLabelValueProvider.formatValue(new AxisInfo(axis != null ? axis.getAxisId() : null, value));
            return text != null ? text : "";
        }
        ILabelProvider provider = axis != null ? axis.getLabelProvider() : null;
        if (provider == null) return String.valueOf(value);
        CharSequence text = provider.formatCursorLabel(value);
        return text != null ? text : "";
    }

    /** Prepares each label with the current value and draws it through placeLabel. */
    protected void drawLabels(Canvas canvas, float linePosition) {
        if (annotationLabels.isEmpty()) return;
        CharSequence text = getLabelValue();
        for (AnnotationLabel label : annotationLabels) {
            label.prepare(text, AnnotationLabel.DEFAULT_THEME);
            placeLabel(canvas, label, linePosition);
        }
    }

    protected abstract void placeLabel(Canvas canvas, AnnotationLabel label, float linePosition);
}
