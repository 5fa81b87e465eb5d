/*
 * Lists pricing notes, one text line per row; rows are plain TextViews built in code rather than
 * inflated, and submitData replaces the whole list at once.
 */
package com.evretra.bls.market.account.price.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 定价说明：每条说明一行文字
 */
class TradeAccountPriceNoteAdapter : RecyclerView.Adapter<TradeAccountPriceNoteAdapter.ViewHolder>() {

    /**
     * submitData copies entries into this list, so later changes to the caller's list do not show.
     */
    private val items = mutableListOf<String>()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        // Full width with wrapping height, so a long note wraps onto several lines.
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 6 dp above and below, converted to pixels.
        textView.setPadding(0, ScreenUtil.dp2px(6f), 0, ScreenUtil.dp2px(6f))
        // This setter takes sp.
        textView.textSize = 14f
        textView.setTextColor(BLResUtils.getColor(R.color.main_c1))
        return ViewHolder(textView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: List<String>) {
        items.clear()
        items.addAll(list)
        // A full refresh, since the whole list was replaced.
        notifyDataSetChanged()
    }
}
