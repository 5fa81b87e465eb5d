/*
 * Hooks that BaseBannerAdapter forwards to: create a holder, then bind one item with its real
 * index and count.
 */
package com.galvenia.common.ui.banner2.core;

import android.view.ViewGroup;

public interface IViewHolder<VH, T> {
    //创建viewHolder,作用和viewPager1里面的instantiateItem类似
    VH onCreateHolder(ViewGroup parent, int viewType);

    void onBindHolder(VH holder, T itemBean, int position, int realCount);
}
