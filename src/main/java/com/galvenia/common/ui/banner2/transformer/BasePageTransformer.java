package com.galvenia.common.ui.banner2.transformer;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the banner's page animations (ViewPager2 page transformers).
 */
public abstract class BasePageTransformer implements ViewPager2.PageTransformer {
}
