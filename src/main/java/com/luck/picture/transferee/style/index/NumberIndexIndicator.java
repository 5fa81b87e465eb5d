/*
 * Adds a white counter label near the top of the viewer's frame and updates it as pages change.
 * attach must run before onShow; until then onShow does nothing.
 */
package com.luck.picture.transferee.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the viewer's position as "current/total" at the top of the screen.
 */
public class NumberIndexIndicator {
    private TextView numberView;

    public void attach(FrameLayout parent) {
        numberView = new TextView(parent.getContext());
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (40 * parent.getResources().getDisplayMetrics().density);
        parent.addView(numberView, lp);
    }

    public void onShow(int position, int count) {
        if (numberView != null) {
            // Turns the zero-based position into one-based text: position 2 of 5 shows "3/5".
            numberView.setText((position + 1) + "/" + count);
        }
    }
}
