package com.galvenia.common.ui.banner2.transformer;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Pages fade while they slide: the centred page is opaque, a page one width away is at
 * MIN_ALPHA.
 */
public class AlphaPageTransformer extends BasePageTransformer {

    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - distance * (1f - MIN_ALPHA));
    }
}
