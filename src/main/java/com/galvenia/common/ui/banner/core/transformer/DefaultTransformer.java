package com.galvenia.common.ui.banner.core.transformer;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The plain slide: pages are left as the pager places them.
 */
public class DefaultTransformer extends BasePageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
