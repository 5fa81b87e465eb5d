/*
 * Binds the FilterInfo's sub-categories into checkable rows and tracks how the selection differs
 * from where it started. A tap flips isSelect on the shared SubCat, rebinds the row and then calls
 * onItemClick. selectedCount and hasChange are recomputed from the live list on every read.
 */
package com.evretra.bls.news.calendartab.filterdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.calendarhome.entity.FilterInfo
import com.evretra.bls.news.calendarhome.entity.SubCat
import com.evretra.bls.news.databinding.NewsItemCalendarDatePropertyBinding

class FilterDetailAdapter(val data: FilterInfo) :
    RecyclerView.Adapter<FilterDetailViewHolder>() {
    var onItemClick: ((pos: Int, item: SubCat) -> Unit)? = null
    /**
     * Snapshot of each sub-category's isSelect, taken once at construction and used by hasChange
     * as the baseline.
     */
    var defaultSelectedState: Array<Boolean> =
        data.subCats?.map { it.isSelect }?.toTypedArray() ?: arrayOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterDetailViewHolder {
        val binding = NewsItemCalendarDatePropertyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FilterDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.subCats?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: FilterDetailViewHolder,
        position: Int
    ) {
        holder.onBind(data.subCats!![position])

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so the row's current index is used
            // rather than the one captured at bind.
            data.subCats!![holder.bindingAdapterPosition].apply {
                isSelect = !isSelect
                holder.onBind(this)
                onItemClick?.invoke(
                    holder.bindingAdapterPosition,
                    this
                )
            }
        }
    }

    val selectedCount: Int
        get() {
            var count = 0
            data.subCats?.forEach {
                if (it.isSelect) {
                    count++
                }
            }
            return count
        }

    val hasChange: Boolean
        get() {
            // With a baseline of [true, false], tapping the second row gives [true, true] and
            // returns true, and tapping it again restores equality and returns false. A size
            // mismatch counts as a change.
            if (data.subCats?.size == defaultSelectedState.size) {
                return !defaultSelectedState.contentEquals(data.subCats!!.map { it.isSelect }.toTypedArray())
            } else {
                return true
            }

        }

}
