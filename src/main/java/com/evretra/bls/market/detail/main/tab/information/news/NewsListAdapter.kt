/*
 * Renders market news beans as list rows in two layouts, one for analyst updates and one for
 * articles. getItemViewType picks a type from the bean's flags, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder routes each bean to its holder by the holder's class. Both
 * holders dim a read row to 0.4 alpha. On click, each holder copies the adapter's stockId into the
 * bean, opens a detail page through PageJumpUtil and, on the first click only, marks the bean read
 * and saves that through ReadStatusDao.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.evretra.bls.market.R
import com.evretra.bls.uilib.db.read.ReadStatusBean
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.helper.AnalystItemBindingHelper
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter

/**
 * stockId defaults to empty and is written into every clicked bean before the bean is passed to
 * PageJumpUtil.
 */
class NewsListAdapter(var stockId: String = "") : ListDataAdapter<RecyclerView.ViewHolder, MarketNewsBean>() {

    private val TYPE_ANALYST = 2//分析师动态
    private val TYPE_STOCKS_NEWS = 6//个股动态
    /**
     * Type 1 is the fallback for beans that have neither the analyst flag nor the stock-news flag.
     */
    private val TYPE_ECONOMIC_NEWS = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_ANALYST) {
            val rootView =
                LayoutInflater.from(parent.context).inflate(R.layout.market_item_news_analyst, parent, false)
            return AnalystHolder(rootView)
        }
        // Types 6 and 1, and any unknown type, all inflate market_item_news_stocks with
        // StocksNewsHolder, so only TYPE_ANALYST gets its own layout.
        if (viewType == TYPE_STOCKS_NEWS) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.market_item_news_stocks, parent, false)
            return StocksNewsHolder(rootView)
        }

        if (viewType == TYPE_ECONOMIC_NEWS) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.market_item_news_stocks, parent, false)
            return StocksNewsHolder(rootView)
        }
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.market_item_news_stocks, parent, false)
        return StocksNewsHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, decides how a row is bound, and a holder of
        // neither class is left unbound.
        if (holder is AnalystHolder) {
            holder.bindData(position, datas[position], stockId)
        } else if (holder is StocksNewsHolder) {
            holder.bindData(position, datas[position], stockId)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A bean flagged both isAnalyst and isStockNews is shown as an analyst row, because that
        // check runs first.
        if (datas[position].isAnalyst) {
            return TYPE_ANALYST
        }
        if (datas[position].isStockNews) {
            return TYPE_STOCKS_NEWS
        }
        return TYPE_ECONOMIC_NEWS
    }


    class AnalystHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Only clContain, tvAuthor and tvTime are used without !!. The eight nullable views are
         * force-unwrapped in bindData, so a layout that lacks any of them throws at bind time.
         */
        private val clContain: ConstraintLayout = view.findViewById(R.id.cl_contain)
        val tvTitle: GoogleTextView? = view.findViewById(R.id.tvTitle)
        val tvTradeDirection: GoogleTextView? = view.findViewById(R.id.tradeDirection)
        val llStatus: LinearLayout? = view.findViewById(R.id.llStatus)
        val tvStatus: GoogleTextView? = view.findViewById(R.id.tvStatus)
        val tvProfitStatus: GoogleTextView? = view.findViewById(R.id.tvProfitStatus)
        val tvPoint: GoogleTextView? = view.findViewById(R.id.point)
        val ivGif: LottieAnimationView? = view.findViewById(R.id.tran_ing_gif)
        val llProfitLoss: LinearLayout? = view.findViewById(R.id.ll_profit_loss)
        val tvAuthor = view.findViewById<TextView>(R.id.tv_author)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)

        fun bindData(position: Int, data: MarketNewsBean, stockId: String) {
            // Alpha is set on every bind because holders are recycled, and a row reused from a
            // read item must return to 1 for an unread one.
            clContain.alpha = if (data.isRead) 0.4f else 1f
            AnalystItemBindingHelper(
                tvTitle!!, tvTradeDirection!!, tvStatus!!, tvProfitStatus!!, tvPoint!!, ivGif!!, llStatus!!, llProfitLoss!!
            ).bindData(data)
            tvAuthor.text = data.author
            tvTime.text = TimeUtils.getStr(data.pubTime)

            // The listener is replaced on each bind and captures the current bean, so a recycled
            // row opens its present item rather than an earlier one.
            itemView.setOnClickListener {
                data.stockId = stockId
                PageJumpUtil.startMarketAnalystNews2(data)
                // Only the first click on an unread bean changes state. It sets the flag in
                // memory, dims the row at once without a rebind, and saves the read mark keyed by
                // newsId on a background path.
                if (!data.isRead) {
                    data.isRead = true
                    clContain.alpha = if (data.isRead) 0.4f else 1f
                    ReadStatusDao.asyncSave(ReadStatusBean(data.newsId, true))
                }
            }
        }
    }//end hodler

    class StocksNewsHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val clContain: ConstraintLayout = view.findViewById(R.id.cl_contain)
        private val tvTitle: TextView = view.findViewById(R.id.tv_title)
        private val tvAuthor: TextView = view.findViewById(R.id.tv_author)
        private val tvTime: TextView = view.findViewById(R.id.tv_time)
        private val ivSurface: ImageView = view.findViewById(R.id.iv_surface)

        fun bindData(position: Int, data: MarketNewsBean, stockId: String) {
            clContain.alpha = if (data.isRead) 0.4f else 1f
            // Visibility is set in both branches because the view may come from a recycled row. An
            // empty or null imageUrl collapses the image with GONE.
            if (!TextUtils.isEmpty(data.imageUrl)) {
                ivSurface.visibility = View.VISIBLE
                ImageLoadUtils.showImageView(ivSurface.context, data.imageUrl, ivSurface)
            } else {
                ivSurface.visibility = View.GONE
            }
            tvTitle.text = data.title
            tvAuthor.text = data.source
            // A null or blank source hides the author view so that it takes no space.
            tvAuthor.visibility = if (data.source.isNullOrBlank()) View.GONE else View.VISIBLE

            tvTime.text = TimeUtils.getStr(data.pubTime)
            itemView.setOnClickListener {
                // optType is set to "1" on every click, before the jump.
                data.optType = "1"
                data.stockId = stockId
                PageJumpUtil.startMarketNews2(data)

                if (!data.isRead) {
                    data.isRead = true
                    clContain.alpha = if (data.isRead) 0.4f else 1f
                    ReadStatusDao.asyncSave(ReadStatusBean(data.newsId, true))
                }
            }
        }
    }//end hodler

}
