/*
 * Binds one analyst news row. A helper binds the shared fields, and this class adds author,
 * formatted time, favourite icon, title read colour, VIP badge and divider. A favourite tap and a
 * share tap go to the presenter. A row tap opens the article, marks the bean read, recolours the
 * title and stores the bean in the background.
 */
package com.evretra.bls.news.homenewslist.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.news.R
import com.evretra.bls.news.analysis.AnalystItemBinding
import com.evretra.bls.news.databinding.NewsItemAnalystV2Binding
import com.evretra.bls.news.homenewslist.interfaces.HomeNewsListMVP
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.helper.AnalystItemBindingHelper
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.market.db.MarketNewsDao
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils

class AnalystItemViewHolder(
        parent: ViewGroup,
        val iPresenter: HomeNewsListMVP.IPresenter
) : BindingAdapter.BindingViewHolder<NewsItemAnalystV2Binding>(
        NewsItemAnalystV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    private val dataBinding: AnalystItemBindingHelper = AnalystItemBinding.create(binding)

    fun onBind(position: Int, bean: MarketNewsBean, itemCount: Int) {
        // Sets optType on the bean itself before the helper binds it, so the change stays on the
        // shared object.
        bean.optType = "1"
        dataBinding.bindData(data = bean)
        binding.tvAuthor.text = bean.author
        binding.tvTime.text = TimeUtils.getStr(bean.pubTime)
        // Only favourStatus 1 shows the selected icon, and any other value shows the default.
        if (bean.favourStatus == 1) {
            binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_sel)
        } else {
            binding.ivHomeNewsCollection.setImageResource(R.drawable.news_ic_home_news_collection_def)
        }
        // An object expression is used so that @CheckLogin can sit on the onClick method itself.
        binding.ivHomeNewsCollection.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(view: View) {
                // Sends the opposite of the current state: status 1 asks to remove the favourite,
                // and anything else asks to add it.
                if (bean.favourStatus == 1) {
                    iPresenter.v2pAddCollect(false, bean)
                } else {
                    iPresenter.v2pAddCollect(true, bean)
                }
            }
        })
        binding.ivHomeNewsShare.setOnClickListener {
            iPresenter.v2pOnClickShare(bean, null)
        }

        // Read titles use font_3 and unread titles use font_1.
        if (bean.isRead) {
            binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3))
        } else {
            binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1))
        }
        binding.root.setOnClickListener {
            PageJumpUtil.startMarketAnalystNews2(bean)
            // The flag is set before the colour check below, so a tap always ends with the read
            // colour.
            bean.isRead = true
            saveRead(bean)
            if (bean.isRead) {
                binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3))
            } else {
                binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1))
            }

        }
        binding.ivVipStatus.visibility = if (bean.isMember) View.VISIBLE else View.GONE
        // Hides the divider only on the last row; with itemCount 5, only position 4 hides it.
        binding.viewLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * 保存已读新闻
     */
    private fun saveRead(bean: MarketNewsBean) {
        SimpleTask.runInBackground {
            // Runs off the calling thread and inserts the bean only if no row with its id exists,
            // so repeated taps do not add duplicates.
            val data = MarketNewsDao.findData(bean.newsId)
            if (null == data) {
                MarketNewsDao.save(bean)
            }
        }
    }
}
