/*
 * Binds executive rows of name, position, salary and age into a list, applying one adjustable text
 * size to the fields of every real row. A bean flagged as the last item is a padding row: its four
 * fields get blank lines and the rest of the binding is skipped.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketViewCompanyExecutiveItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.utils.UnitUtil

class CompanyExecutiveAdapter :
    BindingAdapter<CompanyExecutiveBean, MarketViewCompanyExecutiveItemBinding>() {

    /**
     * Read at bind time, so a change only reaches rows bound afterward unless the list is
     * refreshed.
     */
    var textSize = 12f

    override fun binding(parent: ViewGroup): MarketViewCompanyExecutiveItemBinding {
        return MarketViewCompanyExecutiveItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketViewCompanyExecutiveItemBinding>,
        position: Int,
        item: CompanyExecutiveBean,
        payloads: List<Any>
    ) {
        // The filler row returns before setTextSize, so its text keeps whatever size the view
        // already had, which may come from an earlier row.
        if (item.isLastItem){
            holder.binding.companyExecutiveItemName.text = "\n\n\n"
            holder.binding.companyExecutiveItemPosition.text = "\n\n\n"
            holder.binding.companyExecutiveItemSalary.text = "\n\n\n"
            holder.binding.companyExecutiveItemAge.text = "\n\n\n"
            return
        }

        holder.binding.companyExecutiveItemName.setTextSize(textSize)
        holder.binding.companyExecutiveItemName.text = item.name ?:"- -"
        holder.binding.companyExecutiveItemPosition.setTextSize(textSize)
        holder.binding.companyExecutiveItemPosition.text = item.position ?:"- -"
        // Salary is widened to Double before UnitUtil.formatBigDataStr formats it; a null field
        // shows the dash placeholder, as name, position and age do.
        val salary = item.salary?.let { UnitUtil.formatBigDataStr(it.toDouble()) } ?: "- -"
        holder.binding.companyExecutiveItemSalary.setTextSize(textSize)
        holder.binding.companyExecutiveItemSalary.text = salary
        holder.binding.companyExecutiveItemAge.setTextSize(textSize)
        holder.binding.companyExecutiveItemAge.text = (item.age?.toString() ?: "- -")
    }
}
