/*
 * Odd adapter positions get a 3dp left gap, and every position after 1 gets a 16dp top gap. For
 * example, position 3 gets both gaps, position 1 only the left one and position 0 none.
 */
package com.evretra.bls.video.videolist.list.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.commonlib.utils.ScreenUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition % 2 == 1) {
            outRect.left = ScreenUtil.dp2px(3);
        }

        if (childAdapterPosition > 1) {
            outRect.top = ScreenUtil.dp2px(16);
        }
    }


}
