/*
 * Item decoration that gives every item the same fixed offsets on each side, without looking at
 * position or layout.
 */
package com.evretra.bls.uilib.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项四周留空: 单参数时每边 space / 2 (相邻两项之间正好 space), 四参数时分别指定左上右下
 */
public class RecycleViewSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public RecycleViewSpaceDecoration(int space) {
        // Integer division: an odd space loses 1px, so space 9 gives 4 per side and 8 between
        // neighbours, while the list edges get only the half value.
        this(space / 2, space / 2, space / 2, space / 2);
    }

    public RecycleViewSpaceDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
