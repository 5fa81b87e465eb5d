/*
 * Binds one analyst-library search result to a list row inflated from
 * NewsItemSearchAnalystBinding. A helper built from the row's binding fills the shared fields
 * first. onBind then sets the author, time, member badge, click target and highlighted title
 * directly on the binding.
 */
package com.evretra.bls.news.homenewssearch.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evretra.bls.news.analysis.AnalystItemBinding
import com.evretra.bls.news.databinding.NewsItemSearchAnalystBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.helper.AnalystItemBindingHelper
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.textlink.TextHighLight

/**
 * 搜索分析库数据
 */
class AnalystSearchItemHolder(parent: ViewGroup) :
    BindingAdapter.BindingViewHolder<NewsItemSearchAnalystBinding>(
        NewsItemSearchAnalystBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
    /**
     * Created once per holder from the same binding, so every onBind reuses it for the shared
     * fields.
     */
    private val dataBinding: AnalystItemBindingHelper = AnalystItemBinding.create(binding)

    fun onBind(
        position: Int,
        bean: MarketNewsBean,
        searchContent: String?,
        ikAnalyzeSearchTerms: Array<String>?
    ) {
        // This changes the caller's bean, and it is set before bindData so the helper receives the
        // bean with this value.
        bean.optType = "2"
        dataBinding.bindData(bean)

        //作者
        if (bean?.authorList.isNullOrEmpty()) {
            binding.tvAuthor.visibility = View.GONE
        } else {
            binding.tvAuthor.visibility = View.VISIBLE
            // Author names are joined with single spaces, so two authors A and B give "A B".
            binding.tvAuthor.text = bean?.authorList?.joinToString(" ") { it.authorName }
        }
        binding.tvTime.text = TimeUtils.getStr(bean.pubTime)

        // The listener is replaced on every bind, so a recycled row opens the news item of its
        // current bean.
        binding.root.setOnClickListener {
            PageJumpUtil.startMarketAnalystNews(bean.newsId)
        }
        //是否是会员数据
        binding.ivVipStatus.isVisible = bean.isMember

        //标题関連キーワード高亮
        val spanStr: CharSequence = if (ikAnalyzeSearchTerms == null) {
            // The raw search text is matched only when no split search terms are passed.
            TextHighLight.matcherSearchContent(bean?.title, searchContent)!!
        } else {
            TextHighLight.matcherSearchContent(bean?.title, ikAnalyzeSearchTerms)!!
        }
        binding.tvTitle.text = spanStr

    }
}
