/*
 * Base for adapters that show one fixed row. The list starts with one empty string, and add,
 * addAll and submitData do nothing, so subclasses refresh through notifyItemChanged(0).
 */
package com.evretra.bls.market.marketmain.stock.adapter

import androidx.viewbinding.ViewBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * Adapter that always holds a single placeholder item; list mutations are ignored.
 */
abstract class SingleItemAdapter<VB : ViewBinding>() : BindingAdapter<String, VB>(mutableListOf(""))  {

    final override fun addAll(data: List<String>) {

    }

    final override fun submitData(data: List<String>) {
    }

    /**
     * Final, so subclasses cannot report a count other than the base list's.
     */
    final override fun getItemCount(): Int {
        return super.getItemCount()
    }

    final override fun add(item: String) {

    }

    final override fun add(index: Int, item: String) {
    }
}
