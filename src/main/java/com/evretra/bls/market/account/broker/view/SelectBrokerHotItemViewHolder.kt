/*
 * Binds one broker to a cell in the hot grid, using the same score display and click routing as
 * the full row. Here the prop flag shows tvBrokerLabel, and there is never a title.
 */
package com.evretra.bls.market.account.broker.view

import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.account.broker.bean.BrokerListBean
import com.evretra.bls.market.databinding.MarketItemHotBrokerBinding
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.loadImage
import com.galvenia.common.utils.BLResUtils

class SelectBrokerHotItemViewHolder(view: View,private val pageType: Int) : RecyclerView.ViewHolder(view) {
    val binding= MarketItemHotBrokerBinding.bind(view)
    fun bindData(bean: BrokerListBean){
        // A null score takes the else branch, which hides the rank icon and shows fullName.
        val rankF = bean.score?.toDouble()
        binding.ivBrokerLogo.loadImage(bean.logo)
        binding.tvBrokerName.text=bean.dealer
        binding.tvBrokerLabel.isVisible=bean.isProp()==true
        if (rankF!=null) {
            binding.ivBrokerRank.isVisible=true
            // Thresholds match the full row: 8 or more is high, 4.1 up to 8 is medium, and
            // anything lower is low (for example 4.0).
            val brokerRankRes = when {
                rankF >= 8 -> {
                    R.drawable.ic_market_broker_rank_high
                }
                rankF >= 4.1 -> {
                    R.drawable.ic_market_broker_rank_medium
                }
                else ->
                {R.drawable.ic_market_broker_rank_low}
            }
            // Every styling property is set in both branches so that a recycled cell does not keep
            // the score style of another broker.
            binding.tvBrokerScore.textSize = 16f
            binding.tvBrokerScore.setTextColor(BLResUtils.getColor(R.color.main_c1))
            binding.tvBrokerScore.setBold(true)
            binding.ivBrokerRank.setImageResource(brokerRankRes)
            binding.tvBrokerScore.text="$rankF"
        }else{
            binding.tvBrokerScore.setTextColor(BLResUtils.getColor(R.color.main_c2))
            binding.tvBrokerScore.textSize = 12f
            binding.tvBrokerScore.setBold(false)
            binding.ivBrokerRank.isGone=true
                binding.tvBrokerScore.text=bean.fullName
        }
        // Order matters: pageType 1 with auth not true goes to linking first, then pageType not 0
        // with auth true goes to details, then the external link, and otherwise the trade server
        // page.
        itemView.setOnClickListener {
            when{
                //未授权的券商
                pageType==1&& bean.auth!=true    ->{PageJumpUtil.startToBrokerLinkActivity(0, bean.brokerId?:0L)}
                pageType!=0&& bean.auth?:false->{PageJumpUtil.startBrokerDetailActivity(bean.brokerId)}
                bean.enableJumpOutLink()->{
                    itemView.context.openUrlInBrowser(bean.accountOpenLink)
                }
                else->{(PageJumpUtil.startTradeServerOperateActivity(bean.brokerId))}

             }
        }
    }

}
