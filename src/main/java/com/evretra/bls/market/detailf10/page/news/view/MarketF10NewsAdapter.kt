/*
 * Shows F10 news rows, and every row uses one holder type. All holders share the adapter's
 * paramsBean. A click writes the item id into it and opens the news page or the announcement page,
 * chosen by the bean's labelId. A bind that carries a payload only dims the row as read and skips
 * the full rebind.
 */
package com.evretra.bls.market.detailf10.page.news.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemNewsStocksBinding
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageDataBean
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.galvenia.common.utils.BLResUtils
import com.view.text.addImageTag
import java.io.Serializable

class MarketF10NewsAdapter : ListDataAdapter<RecyclerView.ViewHolder, MarketF10NewsPageDataBean>() {

    /**
     * Each holder keeps the object it was given when created. Changing this bean's fields reaches
     * existing rows, but assigning a new bean only reaches holders created afterwards.
     */
    var paramsBean: MarketF10NewsDetailParamsBean = MarketF10NewsDetailParamsBean()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StocksNewsHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.market_item_news_stocks, parent,
                false
            ), paramsBean
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StocksNewsHolder) {
            // Only StocksNewsHolder is created here, so this check passes for every holder from
            // this adapter.
            holder.bindData(datas[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the row gets a full bind.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            // a payload only signals that the item was read
            if (holder is StocksNewsHolder){
                holder.refreshRead()
            }
        }
    }

    class StocksNewsHolder(view: View, private var paramsBean: MarketF10NewsDetailParamsBean) :  RecyclerView.ViewHolder(view) {
        val binding: MarketItemNewsStocksBinding = MarketItemNewsStocksBinding.bind(view)
        fun bindData(data: MarketF10NewsPageDataBean) {
            // A null or blank translated title hides this view, and the text keeps whatever it
            // held before.
            binding.tvTitleTranslate.isVisible = !data.translateTitle.isNullOrBlank()
            if (data.translateTitle.isNullOrBlank().not()) {
                binding.run {
                    tvTitleTranslate.text = " " + data.translateTitle
                    tvTitleTranslate.addImageTag {
                        position = 0
                        imageDrawable = BLResUtils.getDrawable(R.drawable.market_ic_translate_small)
                    }
                }
            }
            binding.tvTitle.text = data.title
            binding.tvAuthor.text = data.source
            binding.tvAuthor.isVisible = data.source.isNullOrBlank().not()
            // A null pubTime shows empty text.
            binding.tvTime.text = data.pubTime?.let {
                BLDateFormat.formatTime(it, BLDateFormat.getFormatYMD())
            } ?: ""
            // The listener is set again on every bind, so it captures the item currently in the
            // recycled row.
            itemView.setOnClickListener {
                // An item with a null id ignores clicks.
                data.id?.let {
                    // This writes to the shared bean, so it keeps the id of the last clicked row.
                    paramsBean.id = it
                    // Labels "1_2" and "1_3" both open the announcement detail page, and any other
                    // label does nothing.
                    when (paramsBean.labelId) {

                        "1_1" -> PageJumpUtil.startF10MarketNews(
                            paramsBean as Serializable
                        )
                        "1_2" -> PageJumpUtil.startF10AnnounceDetail(
                            paramsBean as Serializable
                        )
                        "1_3" -> PageJumpUtil.startF10AnnounceDetail(
                            paramsBean as Serializable
                        )

                    }
                }
            }
            // Alpha is set on every bind because a recycled row would otherwise keep the previous
            // item's alpha.
            binding.root.alpha = if (data.isRead) 0.4f else 1.0f
        }

        fun refreshRead(){
            // This uses the same 0.4 as a read item in bindData.
            binding.root.alpha = 0.4f
        }
    }
}
