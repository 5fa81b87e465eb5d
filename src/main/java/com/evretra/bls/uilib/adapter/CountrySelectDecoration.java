/*
 * Draws section headers for a RecyclerView whose rows carry group labels supplied by a callback.
 * isGroupFirst finds the rows where a label begins. getItemOffsets reserves headerHeight above
 * those rows, and onDraw paints a header in that gap. onDrawOver paints a pinned header for the
 * first visible row's group and pushes it up as the next group's header arrives. drawHeader serves
 * both and gives the label equal to selectLetter the accent colour.
 */
package com.evretra.bls.uilib.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 按字母分组的列表装饰: 每组第一行上方画组头 (字母), 顶部悬停当前组的组头.
 * 组名由 {@link DecorationCallback#getGroupLabel(int)} 给出, null 表示该行不属于任何组.
 */
public class CountrySelectDecoration extends RecyclerView.ItemDecoration {

    public interface DecorationCallback {
        /**
         * @return 第 position 行的组名, null 为无组
         */
        String getGroupLabel(int position);

        /**
         * @return 列表第一行是否为定位行 (没有组头)
         */
        boolean isShowLocation();
    }

    private static final int HEADER_BACKGROUND = 0xFFF5F6F8;

    private final DecorationCallback callback;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final int headerHeight;
    private final int textPaddingStart;
    private final int textColor;
    private final int selectTextColor;
    private String selectLetter;

    public CountrySelectDecoration(Context context, String selectLetter, DecorationCallback callback) {
        this.callback = callback;
        this.selectLetter = selectLetter;
        float density = context.getResources().getDisplayMetrics().density;
        // Header 28dp tall with the label inset 16dp; text size uses scaledDensity so it follows
        // the user's font scale.
        headerHeight = (int) (28 * density);
        textPaddingStart = (int) (16 * density);
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        textColor = BLResUtils.getColor(R.color.font_3);
        selectTextColor = BLResUtils.getColor(R.color.system_1);
        backgroundPaint.setColor(HEADER_BACKGROUND);
    }

    /**
     * 当前选中的字母, 其组头用强调色
     */
    public void setSelectLetter(String letter) {
        // This does not request a redraw, so the new colour appears on the list's next draw.
        selectLetter = letter;
    }

    /**
     * A row starts a group when its label is non-null and differs from the previous row's: labels
     * A, A, B give true at 0 and 2. NO_POSITION (-1) and a location row at 0 never get a header. A
     * null label on the row before makes any labelled row a start.
     */
    private boolean isGroupFirst(int position) {
        if (position < 0) return false;
        if (callback.isShowLocation() && position == 0) return false;
        String label = callback.getGroupLabel(position);
        if (label == null) return false;
        if (position == 0) return true;
        String previous = callback.getGroupLabel(position - 1);
        return !label.equals(previous);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only rows that start a group get the top gap; every other row keeps zero offset.
        int position = parent.getChildAdapterPosition(view);
        if (isGroupFirst(position)) {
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
            if (isGroupFirst(position)) {
                // child.getTop excludes the decoration gap, so the header fills exactly the
                // headerHeight above the row.
                int bottom = child.getTop();
                drawHeader(c, left, bottom - headerHeight, right, bottom, callback.getGroupLabel(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // No pinned header is drawn over an unbound view or the location row.
        if (position < 0 || (callback.isShowLocation() && position == 0)) return;
        String label = callback.getGroupLabel(position);
        if (label == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // 下一组的组头顶上来时, 悬停的组头被推上去
        View next = parent.getChildCount() > 1 ? parent.getChildAt(1) : null;
        if (next != null && isGroupFirst(parent.getChildAdapterPosition(next))) {
            int nextHeaderTop = next.getTop() - headerHeight;
            // With paddingTop 0 and headerHeight 28, a next row at top 40 puts its header at 12.
            // Since 12 < 28, the pinned one is drawn from -16 to 12 and meets it edge to edge.
            if (nextHeaderTop < top + headerHeight) {
                top = nextHeaderTop - headerHeight;
            }
        }
        drawHeader(c, left, top, right, top + headerHeight, label);
    }

    private void drawHeader(Canvas c, int left, int top, int right, int bottom, String label) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        // Both callers pass a non-null label; a null selectLetter simply never matches.
        textPaint.setColor(label.equals(selectLetter) ? selectTextColor : textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent + descent from the box centre places
        // the glyphs' middle on that centre.
        float baseline = top + (bottom - top) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(label, left + textPaddingStart, baseline, textPaint);
    }
}
