/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding the pager's scroll, selection and
 * scroll-state callbacks to it unchanged.
 */
package com.evretra.bls.uilib.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper2 {

    public static void bind(final MagicIndicator magicIndicator, final ViewPager2 viewPager2) {

        // Each bind call adds a new callback that is never removed, so binding the same pair twice
        // delivers every event to the indicator twice.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
