/*
 * Factory contract that returns a view holder of the bound type VH.
 */
package com.evretra.bls.uilib.widget.banner.holder;

public interface HolderCreate<VH extends ViewHolder> {
    VH createViewHolder();
}
