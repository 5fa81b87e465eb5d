/*
 * Renders one PageData news row in two layouts. Transaction-analysis items show the trading group,
 * filled by AnalystItemBinding; other items show a title and a rounded cover image. Every bind
 * also sets the time, collection icon, read dimming, optional author and member badge, then
 * attaches click handlers. Tapping the collection icon toggles favourStatus locally and reports
 * the requested state through onCollectionChangeListener. Tapping the row opens the matching
 * detail page and marks the item read, both in memory and through ReadStatusDao.
 */
package com.evretra.bls.news.columndetails.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.news.R
import com.evretra.bls.news.analysis.AnalystItemBinding
import com.evretra.bls.news.columndetails.PageData
import com.evretra.bls.news.databinding.NewsAnalystBinderBinding
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * showAuthor is fixed per binder instance and decides author visibility for every row it renders.
 */
class AnalystNewsBinder(private val showAuthor: Boolean = false) : BaseItemBinder<PageData, BaseViewHolder>() {

    /**
     * Collection Change Listener
     */
    var onCollectionChangeListener: ((isFavour: Boolean, newsId: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = NewsAnalystBinderBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding.root)
    }

    override fun convert(holder: BaseViewHolder, data: PageData) {
        val binding = NewsAnalystBinderBinding.bind(holder.itemView)

        // Both branches set tradGroup and ivCover visibility explicitly, because a recycled holder
        // may previously have shown the other item kind.
        if (data.isTransactionAnalysis()) {
            binding.tradGroup.visibility = View.VISIBLE
            binding.ivCover.visibility = View.GONE
            val bind = AnalystItemBinding.create(binding)
            with(AnalystItemBinding) { bind.bindData(data) }
        } else {
            binding.tvTitle.text = data.title
            binding.tradGroup.visibility = View.GONE
            binding.llProfitLoss.visibility = View.GONE
            binding.ivCover.visibility = View.VISIBLE
            ImageLoadUtils.showNetRoundImage(holder.context, data.imageUrl, binding.ivCover, 6.0F)
        }


        binding.tvTime.text = TimeUtils.getStr(data.pubTime)
        // Only favourStatus 1 counts as collected; any other value shows the default icon.
        if (data.favourStatus == 1) {
            binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel)
        } else {
            binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def)
        }

        // Items already read get a dimmed title at 40% alpha.
        binding.tvTitle.alpha = if (data.isRead) {
            0.4F
        } else {
            1.0F
        }
        binding.tvAuthor.visibility = if (showAuthor) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (showAuthor) {
            binding.tvAuthor.text = data.author
        }
        binding.ivVipStatus.visibility = if (data.isMember()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is reattached on each bind, so it always captures the current row's data
        // and binding. The icon updates immediately, without waiting for any result from the
        // listener.
        binding.ivHomeNewsCollection.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(v: View?) {
                // Reports the target state first, then flips it. For example, favourStatus 0
                // reports true, becomes 1 and shows the selected icon; a status of 2 would also
                // report true and become 1.
                onCollectionChangeListener?.invoke(data.favourStatus != 1, data.newsId)
                data.favourStatus =
                    if (data.favourStatus != 1) 1 else 0
                binding.ivHomeNewsCollection.setImageResource(
                    if (data.favourStatus == 1) R.drawable.news_ic_home_news_collection_sel else R.drawable.news_ic_home_news_collection_def
                )
            }
        })

        // Both branches build the same MarketNewsBean and differ only in which ShareHelper factory
        // wraps it.
        binding.ivHomeNewsShare.setOnClickListener {
            if (!data.isTransactionAnalysis()) {
                val bean = ShareHelper.createMarketNewsShare(
                    MarketNewsBean.shareBuild(data.newsId, data.title, data.summary, data.imageInfoModel.url)
                )
                AndroidShareUtils.Share(bean.type, bean)
            } else {
                val bean = ShareHelper.createAnalystNewsShare(
                    MarketNewsBean.shareBuild(data.newsId, data.title, data.summary, data.imageInfoModel.url)
                )
                AndroidShareUtils.Share(bean.type, bean)
            }
        }

        // Opens the analyst news page for transaction-analysis items and the market news page for
        // all others.
        binding.root.setOnClickListener {
            if (data.isTransactionAnalysis()) {
                PageJumpUtil.startMarketAnalystNews(data.newsId)
            } else {
                PageJumpUtil.startMarketNews(data.newsId)
            }

            // Read state is saved only on the first click, avoiding repeated writes. The title is
            // dimmed directly here because the adapter is not notified, and isRead has just become
            // true, so the alpha is always 0.4.
            if (!data.isRead) {
                data.isRead = true
                ReadStatusDao.asyncSave(ReadStatusBean(data.newsId, true))
                binding.tvTitle.alpha = if (data.isRead) {
                    0.4F
                } else {
                    1.0F
                }
            }
        }
    }
}
