package com.galvenia.common.ui.banner.core.callback;

/**
 * Click on a banner page.
 */
public interface OnBannerItemCallback {
    /**
     * @param position index of the clicked item in the image source
     */
    void onBannerClick(int position);
}
