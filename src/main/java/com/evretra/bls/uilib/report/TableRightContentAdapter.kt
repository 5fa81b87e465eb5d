/*
 * Binds one row's right cells into text views and lays a table-wide ITableItemStyle over each
 * cell's own style. A style change is pushed through a payload update so existing cells are
 * restyled without rebinding their text.
 */
package com.evretra.bls.uilib.report

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.UilibItemTableRightBinding

class TableRightContentAdapter(

    var row: Int = 0,
    var style: ITableItemStyle?

): BindingAdapter<ITableItem, UilibItemTableRightBinding>() {
    override fun binding(parent: ViewGroup): UilibItemTableRightBinding {
        return UilibItemTableRightBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    override fun onBind(
        holder: BindingViewHolder<UilibItemTableRightBinding>,
        position: Int,
        item: ITableItem,
        payloads: List<Any>
    ) {

        // Payload updates only reapply the table style, and the cell text stays as bound.
        if (payloads.isNotEmpty()&&payloads[0] == PAYLOAD){
            // Position is offset by one because column 0 belongs to the left header cell.
            style?.getStyle(row, position+1)?.applyStyle(holder.binding.root)
        }else{
            holder.binding.root.text = item.itemText
            item.itemStyle?.applyStyle(holder.binding.root)
            // Applied after the item's own style, so the table style overrides any field both of
            // them set.
            style?.getStyle(row, position+1)?.applyStyle(holder.binding.root)
        }
    }

    fun submitData(data:ITableRow){
        submitData(data.rightItems)
    }

    fun setItemStyle(style: ITableItemStyle?){
        this.style = style
        // Tags every bound cell with PAYLOAD so onBind takes the restyle-only path.
        notifyItemRangeChanged(0,itemCount,PAYLOAD)
    }

}
