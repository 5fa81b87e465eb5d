/*
 * Adapts ViewPager2's abstract OnPageChangeCallback to the plain inner interface, forwarding each
 * page event unchanged to the listener given at construction. A null listener turns every event
 * into a no-op. BannerIndicator passes itself in and registers this object with the pager.
 */
package com.galvenia.common.ui.banner2.core.indicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Function: 滑动回调
 */
public class ScrollerCallback extends ViewPager2.OnPageChangeCallback {

    private OnPageChangeCallback onPageChangeCallback;

    public ScrollerCallback(OnPageChangeCallback onPageChangeCallback) {
        this.onPageChangeCallback = onPageChangeCallback;
    }

    @Override
    public void onPageSelected(int position) {
        if (onPageChangeCallback != null) {
            onPageChangeCallback.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeCallback != null) {
            onPageChangeCallback.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeCallback != null) {
            onPageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * An interface rather than a base class, so a type that already extends a View, such as
     * BannerIndicator, can implement it.
     */
    public interface OnPageChangeCallback {

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }
}
