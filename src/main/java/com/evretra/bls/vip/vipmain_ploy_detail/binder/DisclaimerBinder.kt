/*
 * Renders the disclaimer row of the strategy detail list. It inflates the view-binding layout once
 * per holder, and on each bind it sets a click listener on the disclaimer text that opens the page
 * from H5Api.getVipPloyDisclaimers() in a web view. The DisclaimerModel data is never read.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.databinding.VipBinderPloyDetailDisclaimerBinding
import com.evretra.bls.vip.vipmain_ploy_detail.entity.DisclaimerModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DisclaimerBinder : VipBaseItemBinder<DisclaimerModel, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = VipBinderPloyDetailDisclaimerBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BaseViewHolder(baseViewHolder.root)
    }

    override fun onConvertView(holder: BaseViewHolder, data: DisclaimerModel) {
        // Binding reuses the view inflated in onCreateViewHolder instead of inflating again, and
        // the listener is replaced on every bind.
        val bind = VipBinderPloyDetailDisclaimerBinding.bind(holder.itemView)

        bind.tvDisclaimer.setOnClickListener {
            PageJumpUtil.startWeb(H5Api.getVipPloyDisclaimers())
        }

    }
}
