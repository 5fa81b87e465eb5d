/*
 * Binds one saved market-analyst news entry to a collect-list row. A shared helper fills the
 * common analyst fields, then this holder sets the author, the publish time, the member badge and
 * the click action. A tap opens the analyst article only when LanguageUtil.isSameLanguage accepts
 * the entry's language id; otherwise a toast is shown.
 */
package com.evretra.bls.news.collectnewslist.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.evretra.bls.news.R
import com.evretra.bls.news.analysis.AnalystItemBinding
import com.evretra.bls.news.databinding.NewsItemCollectAnalystBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.helper.AnalystItemBindingHelper
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.common.utils.BLResUtils

class AnalystViewHolder(parent: ViewGroup) :
    BindingAdapter.BindingViewHolder<NewsItemCollectAnalystBinding>(
        NewsItemCollectAnalystBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) {
    /**
     * Built once per holder from this row's binding and reused on every bind.
     */
    private val dataBinding: AnalystItemBindingHelper = AnalystItemBinding.create(binding)
    fun onBind(position: Int, bean: MarketNewsBean) {
        dataBinding.bindData(bean)
        binding.tvAuthor.text = bean.author
        binding.tvTime.text = TimeUtils.getStr(bean.pubTime)
        binding.root.setOnClickListener {
            // The language is checked when the row is tapped, not when it is bound.
            if (LanguageUtil.isSameLanguage(bean.langId)) {
                PageJumpUtil.startMarketAnalystNews(bean)
            } else {
                ToastUtil.show(BLResUtils.getString(R.string.news_language_not_support))
            }
        }
        // Set on every bind because holders are recycled; a reused row would otherwise keep the
        // previous item's badge.
        binding.ivVipStatus.isVisible = bean.isMember
    }
}
