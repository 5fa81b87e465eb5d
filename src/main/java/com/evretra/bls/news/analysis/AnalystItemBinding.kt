/*
 * Turns the generated bindings of four different analyst item layouts into one
 * AnalystItemBindingHelper, so every layout variant shares a single binding routine. Each create
 * overload reads the same eight views by name and hands them over in the same order. The bindData
 * extension then copies a PageData's fields into the helper. Callers build a helper from their
 * layout's binding once, then call bindData for each item they show.
 */
package com.evretra.bls.news.analysis

import android.widget.LinearLayout

import com.evretra.bls.news.columndetails.PageData
import com.evretra.bls.news.databinding.NewsAnalystBinderBinding
import com.evretra.bls.news.databinding.NewsItemAnalystV2Binding
import com.evretra.bls.news.databinding.NewsItemCollectAnalystBinding
import com.evretra.bls.news.databinding.NewsItemSearchAnalystBinding
import com.evretra.bls.uilib.helper.AnalystItemBindingHelper

object AnalystItemBinding {
    /**
     * The argument order must match the helper's constructor in every overload; the cast of
     * llProfitLoss throws ClassCastException if a layout declares that view as a type that is not
     * a LinearLayout.
     */
    fun create(binding: NewsAnalystBinderBinding): AnalystItemBindingHelper {
        return AnalystItemBindingHelper(
            binding.tvTitle,
            binding.tradeDirection,
            binding.tvStatus,
            binding.tvProfitStatus,
            binding.point,
            binding.tranIngGif,
            binding.llStatus,
            binding.llProfitLoss as LinearLayout
        )
    }

    fun create(binding: NewsItemAnalystV2Binding): AnalystItemBindingHelper {
        return AnalystItemBindingHelper(
            binding.tvTitle,
            binding.tradeDirection,
            binding.tvStatus,
            binding.tvProfitStatus,
            binding.point,
            binding.tranIngGif,
            binding.llStatus,
            binding.llProfitLoss as LinearLayout
        )
    }

    fun create(binding: NewsItemCollectAnalystBinding): AnalystItemBindingHelper {
        return AnalystItemBindingHelper(
            binding.tvTitle,
            binding.tradeDirection,
            binding.tvStatus,
            binding.tvProfitStatus,
            binding.point,
            binding.tranIngGif,
            binding.llStatus,
            binding.llProfitLoss as LinearLayout
        )
    }

    fun create(binding: NewsItemSearchAnalystBinding): AnalystItemBindingHelper {
        return AnalystItemBindingHelper(
            binding.tvTitle,
            binding.tradeDirection,
            binding.tvStatus,
            binding.tvProfitStatus,
            binding.point,
            binding.tranIngGif,
            binding.llStatus,
            binding.llProfitLoss as LinearLayout
        )
    }

    /**
     * This is a member extension, so it can only be called where AnalystItemBinding is in scope.
     * It passes six PageData fields in the order the helper's own bindData takes them, with
     * stockName placed between successStatus and point.
     */
    fun AnalystItemBindingHelper.bindData(bean: PageData) {
        bindData(bean.title, bean.tradeDirection, bean.tradeStatus, bean.successStatus,
            bean.stockName, bean.point)
    }
}
