/*
 * Item decoration for grouped lists. It leaves a header-sized gap above the first row of each
 * group, draws the group name in that gap beneath the rows, and pins the name of the top row's
 * group over the list. Group starts are found by isGroupFirst, which compares the callback's name
 * for a position with the previous position's name. getItemOffsets, onDraw and onDrawOver all use
 * isGroupFirst, so the reserved gap and the drawn header stay lined up.
 */
package com.evretra.bls.uilib.widget;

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
 * 分组悬浮标题: 每组第一行上方画组名, 顶部悬停当前组的组名, 被下一组顶上去.
 * 组名由 {@link GroupNameCallback} 给出, null 表示该行不属于任何组; 与 selectName 相同的组名用强调色.
 */
public class FloatingDecoration extends RecyclerView.ItemDecoration {

    public interface GroupNameCallback {
        String getGroupName(int position);
    }

    private final GroupNameCallback callback;
    private final String selectName;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final int headerHeight;
    private final int textPaddingStart;

    public FloatingDecoration(Context context, String selectName, GroupNameCallback callback) {
        this.callback = callback;
        this.selectName = selectName;
        float density = context.getResources().getDisplayMetrics().density;
        // The header is 32dp tall and its text starts 16dp in; at density 2.0 that is 64px and
        // 32px.
        headerHeight = (int) (32 * density);
        textPaddingStart = (int) (16 * density);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        backgroundPaint.setColor(BLResUtils.getColor(R.color.grey_6));
    }

    /**
     * A position starts a group when it has a name and is either 0 or differs from the previous
     * name; NO_POSITION (-1) and rows with no name never start one.
     */
    private boolean isGroupFirst(int position) {
        if (position < 0) return false;
        String name = callback.getGroupName(position);
        if (name == null) return false;
        return position == 0 || !name.equals(callback.getGroupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The gap reserved here is where onDraw paints the header, at child.getTop() -
        // headerHeight.
        if (isGroupFirst(parent.getChildAdapterPosition(view))) {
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
                drawHeader(c, left, child.getTop() - headerHeight, right, callback.getGroupName(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        // The pinned name comes from the first visible child; nothing is pinned while its position
        // is unknown or when it has no group.
        String name = position < 0 ? null : callback.getGroupName(position);
        if (name == null) return;
        int top = parent.getPaddingTop();
        if (parent.getChildCount() > 1) {
            View next = parent.getChildAt(1);
            if (isGroupFirst(parent.getChildAdapterPosition(next))) {
                // Push-up effect: the next group's header occupies next.getTop() - headerHeight up
                // to next.getTop(), so the pinned header is placed to end where that one begins.
                // Example: headerHeight 64, top padding 0 and next.getTop() 100 give top -28, so
                // the pinned header is partly scrolled off.
                top = Math.min(top, next.getTop() - 2 * headerHeight);
            }
        }
        drawHeader(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), name);
    }

    private void drawHeader(Canvas c, int left, int top, int right, String name) {
        c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
        textPaint.setColor(BLResUtils.getColor(name.equals(selectName) ? R.color.system_1 : R.color.font_1));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting (ascent + descent) / 2 centres the glyphs vertically.
        // Example: top 0, height 64, ascent -26, descent 7 give a baseline of 32 + 9.5 = 41.5.
        float baseline = top + headerHeight / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(name, left + textPaddingStart, baseline, textPaint);
    }
}
