package com.galvenia.common.ui.banner2.core.indicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Function: viewPager2
 */
public interface PageIndicator {

    /**
     * The count is derived from the adapter's item count.
     */
    void setViewPager2(ViewPager2 viewPager2);

    /**
     * The count is the real item count, used as given.
     */
    void setViewPager2(ViewPager2 viewPager2, int count);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     * <p>
     * <p>This <strong>must</strong> be used if you need to set the page before
     * the views are drawn on screen (e.g., default start page).</p>
     */
    void setCurrentItem(int item);


}
