/*
 * Shows related news items in a list with a "more" arrow, and hides the whole view when the list
 * is empty.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.evretra.bls.market.databinding.MarketViewRelatedNewsBinding
import com.evretra.bls.market.detail.main.tab.information.news.NewsListAdapter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

class RelatedNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewRelatedNewsBinding.inflate(LayoutInflater.from(context),this)

    fun setNews(news: List<MarketNewsBean>){
        // A new adapter is built on each call, so the previous items are replaced, not merged.
        val adapter = NewsListAdapter()
        adapter.setDatas(news)
        binding.recycle.adapter = adapter
        this.isVisible = news.isNotEmpty()
    }

    fun setOnMoreClickListener(listener: OnClickListener){
        // Only the arrow is clickable; the rest of the view does not get this listener.
        binding.ivNext.setOnClickListener(listener)
    }
}
