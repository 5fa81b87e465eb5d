/*
 * Gives ListDataAdapter's datas two update paths, replacing the list or appending to it, each
 * followed by a full notifyDataSetChanged.
 */
package com.evretra.bls.uilib.widget.listdataview

import androidx.recyclerview.widget.RecyclerView

abstract class XListDataAdapter<VH : RecyclerView.ViewHolder, T> :
    ListDataAdapter<VH, T>() {
    fun submitData(data: List<T>) {
        datas = data
        notifyDataSetChanged()
    }

    fun addMoreData(data: List<T>) {
        datas.addAll(data)
        notifyDataSetChanged()
    }
}
