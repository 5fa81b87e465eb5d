/*
 * A header adapter that shows one loading row. The row is shown or hidden by adding or removing
 * its single placeholder item. Binding starts a rotating icon animation and the ellipsis view.
 */
package com.evretra.bls.vip.ai.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipStrategyInHeaderBinding

class InHeaderAdapter : BindingAdapter<String, VipStrategyInHeaderBinding>(mutableListOf("")) {

    override fun binding(parent: ViewGroup): VipStrategyInHeaderBinding {
        return VipStrategyInHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBind(
        holder: BindingViewHolder<VipStrategyInHeaderBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        holder.binding.rotateIcon.apply {
            // The animation is reloaded on every bind, so each rebind restarts it from the
            // beginning.
            animation = AnimationUtils.loadAnimation(holder.getContext(), R.anim.vip_listener_loading)
            animation?.start()
        }
        holder.binding.ellipsis.start()
    }

    fun show() {
        // An item is added only when the list is empty, so repeated calls to show still leave a
        // single row.
        if (items.isEmpty()) add("")
    }

    fun hide() {
        // Every item is removed, which hides the row.
        clear()
    }
}
