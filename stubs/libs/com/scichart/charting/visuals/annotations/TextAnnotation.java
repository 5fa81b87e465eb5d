// Stand-in for SciChart (not served by any registry): only the members this app calls.
package com.scichart.charting.visuals.annotations;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scichart.drawing.common.FontStyle;

/** Text at (x1, y1), placed by the anchor points. */
public class TextAnnotation extends AnnotationBase {
    private final TextView textView;
    private FontStyle fontStyle;

    public TextAnnotation(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
        textView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        changed();
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if (fontStyle != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontStyle.textSize);
            textView.setTextColor(fontStyle.textColor);
            if (fontStyle.typeface != null) textView.setTypeface(fontStyle.typeface);
        }
        changed();
    }

    @Override
    public void layoutInArea(int width, int height) {
        layoutAtAnchor(width, height);
    }
}
