/*
 * Turns another adapter into an endless loop for a banner, passing view creation straight through
 * and mapping each position back onto a real item.
 */
package com.evretra.bls.uilib.widget.banner2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BannerAdapterWrapper(private val realAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return realAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        // Reports Integer.MAX_VALUE positions only when there are two or more items; with 3 items,
        // position 7 binds item 7 % 3 = 1.
        return if (realAdapter.itemCount <= 1) realAdapter.itemCount else Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        realAdapter.onBindViewHolder(holder, position % realAdapter.itemCount)
    }
}
