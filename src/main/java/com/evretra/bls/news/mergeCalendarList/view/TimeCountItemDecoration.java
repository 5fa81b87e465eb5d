/*
 * Marks the row at titlePosition in a vertical list with a horizontal band of dividerHeight pixels
 * above it. Inside the band it draws a dashed line, a tinted background drawable of timeRectWidth
 * and the textContent label. getItemOffsets reserves the band and onDraw paints into it beneath
 * the items, so the band is visible only while that row is on screen. Under an Arabic locale the
 * line and drawable are drawn on a mirrored canvas, and the text x position is mirrored by hand.
 */
package com.evretra.bls.news.mergeCalendarList.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.galvenia.common.utils.BLResUtils;

public class TimeCountItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Background behind the label, tinted with lineColor once in the constructor.
     */
    private Drawable mDrawable;
    private int lineColor = BLResUtils.getColor(R.color.main_c1);
    private int textColor = BLResUtils.getColor(R.color.main_c5);

    private String textContent;
    private final Paint timeTextPaint;
    private final Paint logoPaint;

    /**
     * Changing it only affects drawing until the list lays out again, because offsets are computed
     * during layout.
     */
    private int titlePosition;
    private final Paint dividerPaint;
    private final int dividerHeight;
    private final int timeRectWidth;
    private final int timeRectHeight;
    private int padding;

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTitlePosition(int titlePosition) {
        this.titlePosition = titlePosition;
    }

    public int getTitlePosition() {
        return titlePosition;
    }

    public TimeCountItemDecoration(Context context, int titlePosition, String textContent, int timeRectWidth, int timeRectHeight,
                                   int textSize, int dividerHeight, int padding) {
        mDrawable = ContextCompat.getDrawable(context, R.drawable.news_bg_unpublish_time);
        DrawableCompat.setTint(mDrawable, lineColor);
        this.titlePosition = titlePosition;
        this.timeRectWidth = timeRectWidth;
        this.timeRectHeight = timeRectHeight;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint();
        dividerPaint.setColor(lineColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        // Stroke of 5px with 10px dashes and 10px gaps, matching the dash pattern set just below.
        dividerPaint.setStrokeWidth(5);
        PathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
        dividerPaint.setPathEffect(pathEffect);
        dividerPaint.setAntiAlias(true);
        timeTextPaint = new Paint();
        timeTextPaint.setColor(textColor);
        timeTextPaint.setTextSize(textSize);
        timeTextPaint.setAntiAlias(true);
        textBounds = new Rect();

        logoPaint = new Paint();
        logoPaint.setAntiAlias(true);

        this.textContent = textContent;
        this.padding = padding;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks only the attached children, so nothing is drawn when the title row is scrolled off
        // screen.
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == titlePosition) {
                c.save();
                // Mirrors the canvas horizontally for the dashed line and the drawable. It is
                // restored before drawText so the label glyphs are not reversed.
                if (LanguageUtil.isAr()) {
                    c.scale(-1f, 1f);
                    c.translate(-c.getWidth(), 0);
                }
                drawDashLine(c, parent, view);
                drawBitmap(c, parent, view);
                c.restore();
                drawText(c, parent, view);
            }
        }
    }

    /**
     * Reused on every draw to measure textContent.
     */
    private final Rect textBounds;

    /**
     * Here bottom lies above top: the band runs from view top minus margin minus dividerHeight
     * down to view top minus margin. textContent must be non-null, since its length is read.
     */
    private void drawText(Canvas c, RecyclerView parent, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = parent.getPaddingLeft() + view.getLeft() + padding;
        int top = view.getTop() - params.topMargin;
        int bottom = top - dividerHeight;
        int right = left + timeRectWidth;

        timeTextPaint.getTextBounds(textContent, 0, textContent.length(), textBounds);

        // Places the text a third of the free width in, using integer division: a 120px rect and
        // 60px text give left + 20.
        float drawX = left + (right - left - textBounds.width()) / 3;
        // Baseline at band top plus half of (band height + text height): with a view top of 300, a
        // 40px band and 20px text, 260 + 30 = 290.
        float drawY = bottom + (top - bottom + textBounds.height()) / 2;

        if (LanguageUtil.isAr()) {
            // The canvas is already restored here, so the x position is mirrored by hand against
            // the canvas width.
            drawX = c.getWidth() - drawX - textBounds.width();
        }
        c.drawText(textContent, drawX, drawY, timeTextPaint);
    }

    /**
     * Runs from the padded left edge to the padded right edge, along the vertical middle of the
     * band.
     */
    private void drawDashLine(Canvas c, RecyclerView parent, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = parent.getPaddingLeft() + view.getLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        int bottom = view.getTop() - params.topMargin;
        // Integer midpoint of the band: a bottom of 300 and a divider height of 40 give 280.
        float centerY = (bottom - dividerHeight + bottom) / 2;
        c.drawLine(left, centerY, right, centerY, dividerPaint);
    }

    /**
     * Fills the same rectangle the label is drawn in, from the row's padded left edge and
     * timeRectWidth wide.
     */
    private void drawBitmap(Canvas c, RecyclerView parent, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = parent.getPaddingLeft() + view.getLeft() + padding;
        int bottom = view.getTop() - params.topMargin;
        int top = bottom - dividerHeight;
        int right = left + timeRectWidth;
        mDrawable.setBounds(left, top, right, bottom);
        mDrawable.draw(c);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Horizontal linear lists get no band, and onDraw still paints into the unreserved space
        // if the position matches.
        if (layoutManager instanceof LinearLayoutManager &&
                RecyclerView.HORIZONTAL == ((LinearLayoutManager) layoutManager).getOrientation()) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        if (position == titlePosition) {
            // Only the top offset is set, which pushes the title row down by dividerHeight to make
            // room for the band.
            outRect.set(0, dividerHeight, 0, 0);
        }
    }
}
