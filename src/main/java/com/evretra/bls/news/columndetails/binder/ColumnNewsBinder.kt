/*
 * Binds one PageData entry of a column list into the analyst-news row layout for a
 * BaseItemBinder-based adapter. convert fills the row in one of two modes, chosen by
 * isTransactionAnalysis. Trade-analysis rows show tagged text, direction, stock name and time
 * only. News rows show a plain title, the time with a source, and the source only when isTopic
 * allows it. Click handlers on the row, the collection icon and the share icon write back into the
 * same PageData (isRead, favourStatus), so a later rebind shows the change. isCollect is one field
 * shared by all rows; each bind and each collection tap overwrites it.
 */
package com.evretra.bls.news.columndetails.binder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.news.R
import com.evretra.bls.news.columndetails.PageData
import com.evretra.bls.news.databinding.NewsFragmentListItemAnalystNewsBinding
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

import java.io.Serializable

class ColumnNewsBinder : BaseItemBinder<PageData, BaseViewHolder>() {

    /**
     * Called with the new collection state and the newsId when the collection icon is tapped. The
     * default does nothing, so the owner must set it for the change to go anywhere beyond this
     * row's data.
     */
    var onCollectionChangeListener: (isCollect: Boolean, newsId: String) -> Unit = { _, _ -> }


    /**
     * Reflects only the row most recently bound or tapped, because every convert call and every
     * collection click overwrites it.
     */
    var isCollect: Boolean = false

    /**
     * 默认为true，为false时隐藏来源
     */
    var isTopic: Boolean = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            NewsFragmentListItemAnalystNewsBinding.inflate(
                LayoutInflater.from(context), parent, false
            ).root
        )
    }

    override fun convert(holder: BaseViewHolder, data: PageData) {
        // bind reuses the view inflated in onCreateViewHolder instead of inflating again, so
        // holder.itemView must be the root of this same layout.
        val binding = NewsFragmentListItemAnalystNewsBinding.bind(holder.itemView)

        // 图片为空则隐藏
        binding.ivSurface.visibility = if (TextUtils.isEmpty(data.imageUrl)) View.GONE else View.VISIBLE

        if (data.isTransactionAnalysis()) {//交易分析
            binding.tvContent.setTagAndText(
                data.title,
                data.tradeStatus,
                data.successStatus,
                data.point
            )
            binding.ivSurface.setData(
                data.tradeDirection,
                data.imageUrl,
                data.stockName
            )
        } else {//新闻显示
            binding.tvContent.setContentText(data.title)
            binding.ivSurface.setData(
                null,
                data.imageUrl,
                null
            )
        }

        // 已读则降低透明度
        binding.tvContent.alpha = if (data.isRead) 0.4f else 1.0f

        // 摘要始终隐藏
        binding.tvBrief.text = data.summary
        binding.tvBrief.visibility = View.GONE

        binding.tvSource.text = data.source

        // Both time views get the same text; the type check further down decides which one is
        // visible.
        binding.tvTime.text = DateUtils.getStr(data.pubTime)
        binding.tvTimeSource.text=DateUtils.getStr(data.pubTime)
        binding.ivVipStatus.setImageResource(R.drawable.news_ic_vip_status)
        if (data.isMember()){
            binding.ivVipStatus.visibility=View.VISIBLE
        }else{
            binding.ivVipStatus.visibility=View.GONE
        }
        //点击事件
        holder.itemView.setOnClickListener {
            if (data.isTransactionAnalysis()) {
                PageJumpUtil.startMarketAnalystNews(data.newsId as Serializable)
            } else {
                PageJumpUtil.startMarketNews(data.newsId as Serializable)
            }
            // 修改item的透明度，将数据库标为已读
            if (!data.isRead) {
                // Setting isRead on the data object keeps the row dimmed when it is rebound,
                // independent of when the asynchronous database save completes.
                data.isRead = true
                binding.tvContent.alpha = if (data.isRead) 0.4f else 1.0f
                ReadStatusDao.asyncSave(ReadStatusBean(data.newsId, true))
            }
        }

        //收藏布局
        if (data.favourStatus == 1) {
            isCollect = true
            binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel)
        } else {
            isCollect = false
            binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def)
        }
        //交易分析只显示时间，新闻显示时间和来源
        if (data.isTransactionAnalysis()) {
            binding.tvTime.visibility=View.VISIBLE
            binding.tvTimeSource.visibility=View.GONE
            binding.tvSource.visibility=View.GONE
        } else {
            binding.tvTime.visibility=View.GONE
            binding.tvTimeSource.visibility=View.VISIBLE
            binding.tvSource.visibility=View.VISIBLE
        }
        //根据isTopic控制来源是否显示
        if (isTopic && !data.isTransactionAnalysis()){
            binding.tvSource.visibility=View.VISIBLE
        }else{
            binding.tvSource.visibility=View.GONE
        }

        //点击收藏点击事件
        binding.ivHomeNewsCollection.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(v: View?) {
                // 以当前item的收藏状态为准取反
                isCollect = data.favourStatus != 1
                onCollectionChangeListener(isCollect, data.newsId)
                // Flipping the stored status lets a second tap reverse the first; any value other
                // than 1 becomes 1.
                data.favourStatus=if(data.favourStatus == 1)0 else 1
                binding.ivHomeNewsCollection.setImageResource(
                    if (isCollect) R.drawable.news_ic_home_news_collection_sel else R.drawable.news_ic_home_news_collection_def
                )
            }
        })
        //点击分享点击事件
        binding.ivHomeNewsShare.setOnClickListener {
            //判断交易分析还是新闻来调用不同的方法
            if (data.isTransactionAnalysis().not()){
                // 创建新闻页面新闻分享
                val shareConfig = ShareHelper.createMarketNewsShare(
                    MarketNewsBean.shareBuild(data.newsId,data.title, data.summary,data.imageInfoModel.url)
                )
                // Both share branches build the same MarketNewsBean from the id, title, summary
                // and image URL; only the ShareHelper factory differs by item type.
                AndroidShareUtils.Share(shareConfig.type, shareConfig)
            }else{
                //交易分析分享
                val shareConfig = ShareHelper.createAnalystNewsShare(
                    MarketNewsBean.shareBuild(data.newsId, data.title, data.summary,data.imageInfoModel.url)
                )
                AndroidShareUtils.Share(shareConfig.type, shareConfig)
            }
        }
    }

}
