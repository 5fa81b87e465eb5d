package com.luck.picture.transferee.style.progress;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows a progress circle in the middle of a viewer page while its image loads.
 */
public class ProgressPieIndicator {

    public View attach(FrameLayout parent) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        parent.addView(bar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return bar;
    }

    public void onFinish(View progress) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
