package com.evretra.bls.uilib.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper2 {

    /**
     * Forwards every ViewPager2 page event to the indicator so it tracks swipes and selection.
     */
    public static void bind(final MagicIndicator magicIndicator, final ViewPager2 viewPager2) {

        // The callback is never unregistered, so it stays attached for the pager's lifetime.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }
}
