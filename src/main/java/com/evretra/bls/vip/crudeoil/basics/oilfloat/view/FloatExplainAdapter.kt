/*
 * Shows the tanker-class explanations as RecyclerView rows, each with the title and the content
 * text of one FloatExplainBean.
 */
package com.evretra.bls.vip.crudeoil.basics.oilfloat.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.FloatExplainBean
import com.evretra.bls.vip.databinding.VipRvItemFloatExplainBinding

/**
 * The rows of FloatDetailDialog: each tanker class with its explanation.
 */
class FloatExplainAdapter(private val beans: List<FloatExplainBean>) :
    RecyclerView.Adapter<FloatExplainAdapter.ExplainHolder>() {

    /**
     * The list is fixed at construction and never copied or updated by the adapter. If the caller
     * changes it later, the adapter is not told.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplainHolder =
        ExplainHolder(VipRvItemFloatExplainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ExplainHolder, position: Int) {
        // position comes from RecyclerView within 0 until getItemCount, so this index stays in
        // range while the list is unchanged.
        val bean = beans[position]
        holder.binding.tvTitle.text = bean.title
        holder.binding.tvContent.text = bean.content
    }

    override fun getItemCount(): Int = beans.size

    class ExplainHolder(val binding: VipRvItemFloatExplainBinding) : RecyclerView.ViewHolder(binding.root)
}
