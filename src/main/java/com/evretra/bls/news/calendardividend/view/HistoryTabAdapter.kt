/*
 * Shows a row of tab titles in a RecyclerView. Each HistoryTabInfo supplies its own text, text
 * size, colour and width, so tabs can differ in size. setDates replaces the whole list and redraws
 * every row. Text alignment follows LanguageUtil.isAr().
 */
package com.evretra.bls.news.calendardividend.view

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendardividend.model.HistoryTabInfo
import com.evretra.bls.news.databinding.NewsItemCalendarHistoryTabBinding
import com.evretra.bls.uilib.utils.LanguageUtil

/**
 * 此文件用来显示tab列表
 */
class HistoryTabAdapter(private var ctx: Context) :
    RecyclerView.Adapter<HistoryTabAdapter.HistoryTabViewHolder>() {

    private val dates = arrayListOf<HistoryTabInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryTabViewHolder {
        return HistoryTabViewHolder(
            NewsItemCalendarHistoryTabBinding
                .inflate(LayoutInflater.from(ctx), parent, false)
                .root
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: HistoryTabViewHolder, position: Int) {
        val info = dates[position]
        holder.binding.tvName.text = info.title
        // textSize is read as sp.
        holder.binding.tvName.setTextSize(COMPLEX_UNIT_SP, info.textSize)
        holder.binding.tvName.setTextColor(info.textColor)
        val params = (holder.binding.tvName.layoutParams) as ConstraintLayout.LayoutParams
        // The width is taken as-is from the info and applied as a layout param. The cast assumes
        // tvName's parent is a ConstraintLayout.
        params.width = info.width
        holder.binding.tvName.layoutParams = params
        // Uses absolute RIGHT and LEFT gravity rather than END and START. The side is picked only
        // from LanguageUtil.isAr(), not from the view's layout direction.
        if (LanguageUtil.isAr()) {
            holder.binding.tvName.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            holder.binding.tvName.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Copies the beans and notifies a full refresh, so every visible row is bound again.
     */
    fun setDates(beans: List<HistoryTabInfo>) {
        dates.clear()
        dates.addAll(beans)
        this.notifyDataSetChanged()
    }

    inner class HistoryTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NewsItemCalendarHistoryTabBinding.bind(itemView)
    }
}
