/*
 * Shows a list of strings in which the row at selectIndex gets the highlight color and a visible
 * check image. Every other row gets the plain color with the image hidden. Clicking a row passes
 * its position to the listener set by setOnItemClickLister, but clicks on the selected row are
 * ignored.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.R

class BottomAdapter(context: Context, selectIndex: Int, dates: List<String>) :
    RecyclerView.Adapter<BottomAdapter.BottomViewHolder>() {

    var context: Context = context
    /**
     * Assigning this or dates does not redraw rows, which change only when rebound. A value
     * outside the list, such as -1, highlights no row.
     */
    var selectIndex: Int = selectIndex
    var dates: List<String> = dates
    private var mOnItemClickLister: OnItemClickLister? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.uilib_dialog_bottom_item,
            parent, false
        )
        return BottomViewHolder(view)
    }

    override fun onBindViewHolder(holder: BottomViewHolder, position: Int) {
        holder.mName.text = dates[position]
        if (position == selectIndex) {
            holder.mName.setTextColor(ContextCompat.getColor(context, R.color.font_5))
            holder.mSelect.visibility = View.VISIBLE
        } else {
            holder.mName.setTextColor(ContextCompat.getColor(context, R.color.font_1))
            holder.mSelect.visibility = View.GONE
        }
        // The listener is replaced on every bind. It compares the bound position against
        // selectIndex as it stands when the click happens.
        holder.itemView.setOnClickListener {
            if (position == selectIndex) {
                return@setOnClickListener
            }
            mOnItemClickLister?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    fun setOnItemClickLister(onItemClickLister: OnItemClickLister) {
        mOnItemClickLister = onItemClickLister
    }

    class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mName: TextView = itemView.findViewById(R.id.tv_name) as TextView
        var mSelect: ImageView = itemView.findViewById(R.id.iv_select) as ImageView
    }

    interface OnItemClickLister {
        fun onItemClick(position: Int)
    }

}
