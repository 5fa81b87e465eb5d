/*
 * Binds company info name/value rows. A row whose name equals the market_target_abstract string
 * shows its value in an EllipsisTextView limited to 6, and its "more" action opens a
 * BottomTextOneDialog with the full text. Every other row shows the value as plain text.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewCompanyInfoItemBinding
import com.evretra.bls.market.detailf10.page.company.dialog.BottomTextOneDialog
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.widget.EllipsisTextView
import com.galvenia.common.utils.BLResUtils

class CompanyInfoAdapter: BindingAdapter<CompanyInfoShowBean, MarketViewCompanyInfoItemBinding>() {

    override fun binding(parent: ViewGroup): MarketViewCompanyInfoItemBinding {
        return MarketViewCompanyInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<MarketViewCompanyInfoItemBinding>,
        position: Int,
        item: CompanyInfoShowBean,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
        holder.binding.tvInfoName.text = item.name
        // The summary row is recognised only by its displayed name matching the localized resource
        // text, so renaming that string or the row's name changes which branch runs.
        if (item.name == BLResUtils.getString(R.string.market_target_abstract)) {
            // The plain value text is cleared so it does not duplicate the expandable abstract
            // text.
            holder.binding.tvInfoValue.text = ""
            holder.binding.tvInfoAbstract.isVisible = true
            holder.binding.tvInfoAbstract.setOnMoreListener(object: EllipsisTextView.OnMoreListener{
                override fun onMoreClick() {
                    BottomTextOneDialog(holder.context, item.value).show()
                }
            })
            holder.binding.tvInfoAbstract.setExpandText(item.value, 6)
        } else {
            // Holders are recycled, so the abstract view must be hidden explicitly; otherwise a
            // row bound earlier as the summary would keep showing it.
            holder.binding.tvInfoAbstract.isVisible = false
            holder.binding.tvInfoValue.text = item.value
        }

    }
}
