/*
 * Draws a single group header band of groupHeaderHeight pixels above the row at titlePosition in a
 * vertical list. getItemOffsets reserves the space, and onDraw fills it with a grey_1 rectangle
 * across the padded width and draws the title text inside it. The header is painted beneath the
 * items and only while that row is attached, so it scrolls away with the row rather than sticking.
 */
package com.evretra.bls.news.mergeCalendarList.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

/**
 * 分组视图
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private final Paint titlePaint;
    private final String title;
    /**
     * Used both as the top offset reserved above the title row and as the height of the painted
     * band, so both stay in step.
     */
    private int groupHeaderHeight;

    /**
     * Fixed at construction; a different header row needs a new decoration.
     */
    private final int titlePosition;

    public TitleItemDecoration(int titlePosition, String title,
                               int titleColor, int titleTextSize, int groupHeaderHeight) {
        this.titlePosition = titlePosition;
        this.title = title;
        this.groupHeaderHeight = groupHeaderHeight;
        this.titlePaint = new Paint();
        this.paint = new Paint();
        this.titlePaint.setColor(titleColor);
        this.titlePaint.setTextSize(titleTextSize);
        this.titlePaint.setAntiAlias(true);
        this.paint.setAntiAlias(true);
        this.paint.setColor(BLResUtils.getColor(R.color.grey_1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Horizontal linear lists reserve no header space.
        if (layoutManager instanceof LinearLayoutManager &&
                RecyclerView.HORIZONTAL == ((LinearLayoutManager) layoutManager).getOrientation()) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        if (position == titlePosition) {
            // Only the top offset is set, pushing the title row down by groupHeaderHeight.
            outRect.set(0, groupHeaderHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The child count is read on each pass, and only attached views are checked, so the header
        // is drawn only while its row is on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == titlePosition) {
                drawGroupHeader(c, parent, view, title);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only delegates to the superclass, so nothing is drawn over the items.
        super.onDrawOver(c, parent, state);
    }

    private void drawGroupHeader(Canvas c, RecyclerView parent, View view, String title) {

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The band ends at the row's top margin edge and extends groupHeaderHeight above it, into
        // the space reserved by getItemOffsets.
        int bottom = view.getTop() - params.topMargin;
        int top = bottom - groupHeaderHeight;
        c.drawRect(left, top, right, bottom, paint);
        // Text starts 18dp from the padded left edge, with its baseline at top + (band height +
        // text height) / 2: a 40px band and 20px text put it 30px below the band top.
        c.drawText(title, left + ScreenUtil.dp2px(18.0F), top + (groupHeaderHeight + getTextHeight(titlePaint, title)) / 2, titlePaint);
    }

    /**
     * Measures the glyph bounds of the given text in a new Rect on each call and returns their
     * height in pixels.
     */
    private int getTextHeight(Paint paint, String text) {

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
