/*
 * Draws a day header above the first row of each day in a RecyclerView. getItemOffsets reserves
 * headerHeight pixels above such rows, and onDraw fills that gap with a band and the day text.
 * Both decide through isDayFirst, which formats the callback's time for a position and for the
 * position before it and compares the two strings. The callback is therefore asked again on every
 * layout and draw pass.
 */
package com.evretra.bls.vip.signal.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date headers of a signal history list: the first row of each day gets the day (from the row's
 * publish time) drawn above it. Rows the callback cannot answer for (footers) get no header.
 */
public class SignalHistoryRvDecoration extends RecyclerView.ItemDecoration {

    /** Gives the publish time (milliseconds) of the row at an adapter position. */
    public interface TimeCallback {
        /**
         * May throw IndexOutOfBoundsException for positions it has no row for; dayOf treats that
         * as "no day".
         */
        long getTime(int position);
    }

    /**
     * Opaque ARGB colours for the header band and its text.
     */
    private static final int HEADER_BACKGROUND = 0xFFF5F6F8;
    private static final int HEADER_TEXT = 0xFF666666;

    private final TimeCallback callback;
    /**
     * Days are compared as formatted text in the default time zone, so two times share a day
     * exactly when they format to the same year-month-day string.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final int headerHeight;
    private final int textPaddingStart;

    public SignalHistoryRvDecoration(Context context, TimeCallback callback) {
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels; at density 2.0 the header is 64 px tall and the text starts 32 px
        // from the left padding.
        headerHeight = (int) (32 * density);
        textPaddingStart = (int) (16 * density);
        // Uses scaledDensity so the text follows the user's font scale; 13 sp is 26 px at a scaled
        // density of 2.0.
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(HEADER_TEXT);
        backgroundPaint.setColor(HEADER_BACKGROUND);
    }

    private String dayOf(int position) {
        // RecyclerView.NO_POSITION (-1) arrives for views without a current adapter position; they
        // get no header.
        if (position < 0) {
            return null;
        }
        try {
            return dayFormat.format(new Date(callback.getTime(position)));
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private boolean isDayFirst(int position) {
        String day = dayOf(position);
        if (day == null) {
            return false;
        }
        // Position 0 always starts a day when it has one. For any other position the day is
        // compared with the previous row's, and a null previous day also counts as a change. For
        // example, rows 4 and 5 on the same day give a header only above row 4.
        return position == 0 || !day.equals(dayOf(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isDayFirst(parent.getChildAdapterPosition(view))) {
            // Only top is set; the other sides stay zero, and rows that do not start a day get no
            // extra space.
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isDayFirst(position)) {
                // The band fills exactly the gap reserved in getItemOffsets, from headerHeight
                // above the child's top down to that top.
                int top = child.getTop() - headerHeight;
                c.drawRect(left, top, right, child.getTop(), backgroundPaint);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Centres the text vertically. fm.top is negative, so for headerHeight 64, fm.top
                // -28 and fm.bottom 7 the baseline is top + 42.5, and the text box runs from 14.5
                // to 49.5, centred on 32.
                float baseline = top + (headerHeight - fm.bottom - fm.top) / 2f;
                // dayOf is non-null here because isDayFirst just returned true for the same
                // position.
                c.drawText(dayOf(position), left + textPaddingStart, baseline, textPaint);
            }
        }
    }
}
