/*
 * Turns a list of strings into table cells by inflating the item layout for each row. It passes
 * each cell's position, its text and the isRight flag to the holder, which picks the color and
 * alignment.
 */
package com.evretra.bls.market.technicalForm

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

class TableAdapter(private val isRight: Boolean = false) : ListDataAdapter<TableViewHolder, String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.market_technical_form_item_table,parent,false)
        return TableViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        holder.bindData(position,datas[position],isRight)
    }

}
