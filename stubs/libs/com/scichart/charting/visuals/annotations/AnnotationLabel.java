// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scichart.charting.themes.IThemeProvider;
import com.scichart.core.framework.SmartProperty;
import com.scichart.drawing.common.FontStyle;

/** The value label a line annotation draws where it meets its axis. */
public class AnnotationLabel extends TextView {
    public final SmartProperty<FontStyle> fontStyleProperty = new SmartProperty<>(null);
    private LabelPlacement labelPlacement = LabelPlacement.Auto;
    private AxisLabelStyle axisLabelStyle;
    private boolean styleApplied;
    private boolean themeApplied;
    private int backgroundColor;

    public AnnotationLabel(Context context) {
        super(context);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
        setPadding(pad, pad / 2, pad, pad / 2);
        setSingleLine(true);
        // The label is drawn without a parent; TextView still needs layout params to relayout.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public void setLabelPlacement(LabelPlacement placement) {
        labelPlacement = placement != null ? placement : LabelPlacement.Auto;
    }

    public FontStyle getFontStyle() {
        return fontStyleProperty.getValue();
    }

    public void setFontStyle(FontStyle fontStyle) {
        fontStyleProperty.setStrongValue(fontStyle);
    }

    /** A hook that styles the label view (for instance its background) before it is drawn. */
    public void setAxisLabelStyle(AxisLabelStyle style) {
        axisLabelStyle = style;
        styleApplied = false;
    }

    /** Takes the theme's label colours. */
    public void applyThemeProvider(IThemeProvider themeProvider) {
        setBackgroundColor(themeProvider.getDefaultAnnotationLabelBackgroundColor());
        setTextColor(themeProvider.getDefaultAnnotationLabelTextColor());
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        super.setBackgroundColor(color);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Sets the text and the look, and measures the label for drawing. */
    void prepare(CharSequence text, IThemeProvider theme) {
        if (!themeApplied) {
            themeApplied = true;
            applyThemeProvider(theme);
        }
        if (!styleApplied && axisLabelStyle != null) {
            styleApplied = true;
            axisLabelStyle.apply(this);
        }
        FontStyle font = getFontStyle();
        if (font != null) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, font.textSize);
            setTextColor(font.textColor);
            if (font.typeface != null) setTypeface(font.typeface);
        }
        setText(text);
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the prepared label with its top left corner at (x, y). */
    void drawAt(Canvas canvas, float x, float y) {
        canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restore();
    }

    /** Styles a label view. */
    public interface AxisLabelStyle {
        void apply(TextView label);
    }

    static final IThemeProvider DEFAULT_THEME = new IThemeProvider() {
        @Override
        public int getAxisTickLabelColor() {
            return Color.rgb(0x66, 0x66, 0x66);
        }

        @Override
        public int getGridLineColor() {
            return Color.argb(0x22, 0, 0, 0);
        }

        @Override
        public int getDefaultAnnotationLabelBackgroundColor() {
            return Color.rgb(0x55, 0x55, 0x55);
        }

        @Override
        public int getDefaultAnnotationLabelTextColor() {
            return Color.WHITE;
        }
    };
}
