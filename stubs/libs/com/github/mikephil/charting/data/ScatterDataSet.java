// Stand-in for MPAndroidChart (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.CircleShapeRenderer;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.renderer.scatter.SquareShapeRenderer;
import com.github.mikephil.charting.renderer.scatter.TriangleShapeRenderer;

import java.util.List;

/** Points drawn as a shape of the given size (pixels), optionally with a hole. */
public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> implements IScatterDataSet {

    private float mShapeSize = 15f;
    protected IShapeRenderer mShapeRenderer = new SquareShapeRenderer();
    private float mScatterShapeHoleRadius = 0f;
    private int mScatterShapeHoleColor = android.graphics.Color.TRANSPARENT;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        switch (shape) {
            case CIRCLE:
                mShapeRenderer = new CircleShapeRenderer();
                break;
            case TRIANGLE:
                mShapeRenderer = new TriangleShapeRenderer();
                break;
            // This stub gives every shape other than circle and triangle the square renderer;
            // MPAndroidChart has a separate renderer for each scatter shape.
            default:
                mShapeRenderer = new SquareShapeRenderer();
                break;
        }
    }

    public void setShapeRenderer(IShapeRenderer shapeRenderer) {
        mShapeRenderer = shapeRenderer;
    }

    @Override
    public IShapeRenderer getShapeRenderer() {
        return mShapeRenderer;
    }

    public void setScatterShapeHoleRadius(float holeRadius) {
        mScatterShapeHoleRadius = holeRadius;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mScatterShapeHoleRadius;
    }

    public void setScatterShapeHoleColor(int holeColor) {
        mScatterShapeHoleColor = holeColor;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mScatterShapeHoleColor;
    }
}
