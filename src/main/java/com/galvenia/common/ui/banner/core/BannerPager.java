/*
 * A ViewPager subclass whose two constructors only hand their arguments to ViewPager, so it
 * behaves exactly as one.
 */
package com.galvenia.common.ui.banner.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager inside STLBanner.
 */
public class BannerPager extends ViewPager {

    public BannerPager(Context context) {
        super(context);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
