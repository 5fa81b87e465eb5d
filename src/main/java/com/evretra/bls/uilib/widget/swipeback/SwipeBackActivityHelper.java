/*
 * Installs a SwipeBackLayout on an activity. Call onActivityCreate first, which makes the window
 * transparent and inflates the layout. Then call onPostCreate, which moves the activity's content
 * into it. Calling onPostCreate or getSwipeBackLayout before onActivityCreate finds no layout.
 */
package com.evretra.bls.uilib.widget.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.evretra.bls.uilib.databinding.UilibSwipebackLayoutBinding;

/**
 * 为 Activity 装上 SwipeBackLayout: onCreate 中调 onActivityCreate, onPostCreate 中调 onPostCreate.
 */
public class SwipeBackActivityHelper {
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        // 窗口透明, 滑动时才能看到下面的页面
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackground(null);
        mSwipeBackLayout = UilibSwipebackLayoutBinding.inflate(LayoutInflater.from(mActivity)).getRoot();
    }

    public void onPostCreate() {
        // Needs the content view already set, since attachToActivity takes the decor view's first
        // child.
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
