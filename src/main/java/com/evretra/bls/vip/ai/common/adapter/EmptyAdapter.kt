package com.evretra.bls.vip.ai.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.vip.databinding.VipStrategySignalEmptyBinding

/**
 * The "no signals" row of a strategy's signal list, shown as one row in a ConcatAdapter while the
 * list beside it is empty.
 */
class EmptyAdapter : BindingAdapter<String, VipStrategySignalEmptyBinding>() {
    override fun binding(parent: ViewGroup): VipStrategySignalEmptyBinding =
        VipStrategySignalEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    fun show() {
        if (items.isEmpty()) {
            add("")
        }
    }

    fun hide() {
        if (items.isNotEmpty()) {
            clear()
        }
    }
}
