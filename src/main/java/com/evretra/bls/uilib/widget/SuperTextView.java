/*
 * Gives a text view a rounded rectangle background built from four values: fill colour, stroke
 * colour, stroke width and corner radius. Every setter stores its value and rebuilds a fresh
 * GradientDrawable from all four, replacing the current background. Because each rebuild uses
 * every value, the order of setter calls does not matter.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * A GoogleTextView drawn on a rounded shape: callers set the fill (solid) colour, the stroke
 * colour and width, and the corner radius, and the shape is rebuilt as the background.
 */
public class SuperTextView extends GoogleTextView {

    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth = 0;
    private float cornersRadius = 0f;
    /**
     * Becomes true on the first setter call and stays true. Until then, getSolidColor reports the
     * base class value.
     */
    private boolean shapeSet = false;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getSolidColor() {
        return shapeSet ? solidColor : super.getSolidColor();
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
        applyShape();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        applyShape();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        applyShape();
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public void setCornersRadius(float radius) {
        this.cornersRadius = radius;
        applyShape();
    }

    public void setCornersRadius(int radius) {
        setCornersRadius((float) radius);
    }

    private void applyShape() {
        shapeSet = true;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(cornersRadius);
        // A width of zero or less draws no border, whatever strokeColor holds.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // Replacing the background also discards any background set earlier from XML or by other
        // code.
        setBackground(drawable);
    }
}
