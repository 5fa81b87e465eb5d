package com.galvenia.common.ui.banner.core.transformer;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the banner's page animations.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
}
