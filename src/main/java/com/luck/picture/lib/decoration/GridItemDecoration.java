/*
 * Sets only left and right insets for each grid cell from its column. The first column gets the
 * outer margin on its leading side, and the last column gets spacing on its leading side plus the
 * margin on its trailing side. Middle columns get spacing on the leading side only. All sides are
 * mirrored when ScreenUtil reports right-to-left.
 */
package com.luck.picture.lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.commonlib.utils.ScreenUtil;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int commonSpace;
    private int topSpace;
    private int bottomSpace;
    private final int spanCount;
    private final int spacing;
    private final int marginHorizontal;
    private boolean includeEdge;

    public GridItemDecoration(int spanCount, int marginHorizontal, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.marginHorizontal = marginHorizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Worked example: with spanCount 3, position 5 gives column 2, which takes the last-column
        // branch. When spanCount is 1, every item is column 0, so only the first branch ever runs.
        int column = position % spanCount; // item column

        if (column==0) {
            if (ScreenUtil.isRtl()) {
                // Top and bottom are always 0, so vertical gaps must come from elsewhere. In RTL
                // the leading side is the right edge, so the margin goes in outRect.right.
                outRect.set(0, 0, marginHorizontal, 0);
            } else {
                outRect.set(marginHorizontal, 0, 0, 0);
            }
        } else if (column == spanCount - 1) {
            if (ScreenUtil.isRtl()) {
                outRect.set(marginHorizontal, 0, spacing, 0);
            } else {
                outRect.set(spacing, 0, marginHorizontal, 0);
            }
        } else {
            if (ScreenUtil.isRtl()) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(spacing, 0, 0, 0);
            }
        }
    }


}
