/*
 * Shows one company-info card in a RecyclerView. submitData stores the bean and forces a full
 * rebind. getItemCount reports a single row only once a bean exists, and onBindViewHolder pushes
 * that bean into a newly built CompanyInfoView.
 */
package com.evretra.bls.market.detail.main.tab.company.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoView

class CompanyInfoAdapter : RecyclerView.Adapter<CompanyInfoAdapter.CompanyInfoViewHolder>() {

    private var data: CompanyInfoBean? = null

    class CompanyInfoViewHolder(val root: CompanyInfoView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyInfoViewHolder {
        val companyInfoView = CompanyInfoView(parent.context)
        companyInfoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CompanyInfoViewHolder(companyInfoView)
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else 1
    }

    override fun onBindViewHolder(holder: CompanyInfoViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 while data is null, so no bind
        // can happen before submitData.
        holder.root.setData(this.data!!)
    }

    fun submitData(d: CompanyInfoBean) {
        data = d
        notifyDataSetChanged()
    }

}
