/*
 * Receives each banner click with the item's real data index.
 */
package com.galvenia.common.ui.banner2.core.callback;

/**
 * Function: banner轮播图回调
 */
public interface OnBannerItemCallback {
    public void onBannerClick(int position);
}
