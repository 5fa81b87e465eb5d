/*
 * Shows a contract's details as name/value rows, one ContractInfoShowBean per row, through the
 * shared BindingAdapter.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketViewContractInfoItemBinding
import com.evretra.bls.uilib.adapter.BindingAdapter

/**
 * 合约信息的一行：名称与值
 */
class ContractInfoShowBean(
    val name: String,
    val value: String
)

/**
 * 合约信息列表
 */
class ContractInfoAdapter : BindingAdapter<ContractInfoShowBean, MarketViewContractInfoItemBinding>() {

    override fun binding(parent: ViewGroup): MarketViewContractInfoItemBinding {
        // attachToParent is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params come out right.
        return MarketViewContractInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingAdapter.BindingViewHolder<MarketViewContractInfoItemBinding>,
        position: Int,
        item: ContractInfoShowBean,
        payloads: List<Any>
    ) {
        // Both texts are set on each bind, so recycled rows show only the current item; payloads
        // are not used.
        holder.binding.contractInfoItemName.text = item.name
        holder.binding.contractInfoItemValue.text = item.value
    }
}
