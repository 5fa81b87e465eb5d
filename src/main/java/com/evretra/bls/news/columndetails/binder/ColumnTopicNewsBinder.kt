/*
 * Binds one topic news row in a list of PageData items. convert fills the title, author, time,
 * member badge and read dimming. It also wires taps that open the item's news page and mark it
 * read, toggle its collected state, and share it. Each row's read and collected state is kept in
 * that row's PageData object. The collected state is also mirrored into isCollect and reported
 * through onCollectionChangeListener.
 */
package com.evretra.bls.news.columndetails.binder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.news.R
import com.evretra.bls.news.columndetails.PageData
import com.evretra.bls.news.databinding.NewsFragmentListItemTopicNewsBinding
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 话题列表
 */
class ColumnTopicNewsBinder : BaseItemBinder<PageData, BaseViewHolder>() {
    var isCollect = false

    var isTopic = true
    /**
     * Receives the new collected state and the news id on each collection tap. It defaults to a
     * no-op, so taps still flip the icon when no listener is assigned.
     */
    var onCollectionChangeListener: (isStore: Boolean, id: String) -> Unit =
        { _: Boolean, _: String -> }


    override fun convert(holder: BaseViewHolder, data: PageData) {
        // Rebinds to the recycled item view on every call, so every view and listener below is
        // reset for the current data.
        val binding = NewsFragmentListItemTopicNewsBinding.bind(holder.itemView)
        binding.apply {
            ivSurface.setData(data.tradeDirection, data.imageUrl, data.stockName)
            // TextUtils.isEmpty treats null and "" alike, so a missing image URL hides the cover
            // entirely.
            ivSurface.visibility = if (TextUtils.isEmpty(data.imageUrl)) View.GONE else View.VISIBLE
            // Transaction-analysis items show the title with tags built from their trade status,
            // success status and point. Other items show plain title text.
            if (!data.isTransactionAnalysis()) {
                tvContent.setContentText(data.title)
            } else {
                tvContent.setTagAndText(
                    data.title, data.tradeStatus, data.successStatus, data.point
                )
            }
            tvBrief.text = data.summary
            // The summary is assigned but the view stays hidden. The summary is still passed along
            // when sharing.
            tvBrief.visibility = View.GONE
            tvSource.text = data.author
            tvTime.text = DateUtils.getStr(data.pubTime)

            ivVipStatus.setImageResource(R.drawable.news_ic_vip_status)
            if (data.isMember()) {
                ivVipStatus.visibility = View.VISIBLE
            } else {
                ivVipStatus.visibility = View.GONE
            }

            //已读半透明，未读不透明
            tvContent.alpha = if (data.isRead) 0.4f else 1f

            // Listeners are set again on every bind, so each click acts on the data currently
            // shown rather than on an earlier item of a recycled view.
            holder.itemView.setOnClickListener {
                if (data.isTransactionAnalysis()) {
                    PageJumpUtil.startMarketAnalystNews(data.newsId)
                } else {
                    PageJumpUtil.startMarketNews(data.newsId)
                }

                // Only the first tap marks the item read. It then dims the title to 0.4 and saves
                // the read status asynchronously, so later taps skip the write.
                if (!data.isRead) {
                    data.isRead = true
                    binding.tvContent.alpha = if (data.isRead) 0.4f else 1f
                    ReadStatusDao.asyncSave(ReadStatusBean(data.newsId, true))
                }
            }
            // 收藏控制
            if (data.favourStatus == 1) {
                // isCollect is one field for the whole binder, so it holds the state of the most
                // recently bound or tapped item.
                isCollect = true
                binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel)
            } else {
                isCollect = false
                binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def)
            }
            binding.ivHomeNewsCollection.setOnClickListener(object : View.OnClickListener {
                @CheckLogin
                override fun onClick(view: View?) {
                    // 切换为当前条目收藏状态的相反状态
                    isCollect = data.favourStatus != 1
                    onCollectionChangeListener.invoke(isCollect, data.newsId)

                    data.favourStatus = if (data.favourStatus == 1) 0 else 1

                    if (isCollect) {
                        binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel)
                    } else {
                        binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def)
                    }
                }
            })
            binding.ivHomeNewsShare.setOnClickListener {
                if (!data.isTransactionAnalysis()) {
                    // Both branches build the same MarketNewsBean from the item. They differ only
                    // in which share type is created from it.
                    var shareBean = ShareHelper.createMarketNewsShare(
                        MarketNewsBean.shareBuild(data.newsId, data.title, data.summary, data.imageInfoModel.url)
                    )
                    AndroidShareUtils.Share(shareBean.type, shareBean)
                } else {
                    var shareBean = ShareHelper.createAnalystNewsShare(
                        MarketNewsBean.shareBuild(data.newsId, data.title, data.summary, data.imageInfoModel.url)
                    )
                    AndroidShareUtils.Share(shareBean.type, shareBean)
                }


            }
        }
    }

    /**
     * The layout is inflated without attaching to the parent, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BaseViewHolder(
        NewsFragmentListItemTopicNewsBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).root
    )

}
