/*
 * Displays a vertical list of authors that hides itself when there is nothing to show. Each row
 * loads the author's head image, shows the name as a marquee and has a button that routes to the
 * topic detail screen. The screen receives the author's id under the key "action_tag".
 */
package com.evretra.bls.market.news.analysis

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.databinding.MarketItemAnalysisTopicBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.commonlib.simpleRouter.SimpleRouter

class TopicsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * A single adapter instance is kept, so setData only swaps its items.
     */
    private val mAdapter = TopicAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
    }

    fun setData(topics: List<MarketNewsBean.AuthorList>?) {
        // A null or empty list hides the whole view. A later non-empty list makes it visible
        // again.
        if (topics.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        mAdapter.submitData(topics)
    }
    inner class TopicAdapter :
        BindingAdapter<MarketNewsBean.AuthorList, MarketItemAnalysisTopicBinding>() {

        override fun binding(parent: ViewGroup): MarketItemAnalysisTopicBinding {
            return MarketItemAnalysisTopicBinding.inflate(
                LayoutInflater.from(parent.context), parent,false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemAnalysisTopicBinding>,
            position: Int,
            item: MarketNewsBean.AuthorList,
            payloads: List<Any>,
        ) {
            ImageLoadUtils.showImageView(holder.getContext(), item.headImage.url, holder.binding.rivIcon)
            holder.binding.tvTitle.text=item.authorName
            TextViewUtils.marquee(holder.binding.tvTitle)
            // The listener is set again on every bind, so a recycled row opens the item it
            // currently shows.
            holder.binding.stvLook.setOnClickListener {
                val bundle=Bundle()
                bundle.putString("action_tag",item.id)
                SimpleRouter.getInstance().startActivity("NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY",bundle)
            }
        }

    }
}
