/*
 * Shows the headline list in a paged list view driven by HeadlinesPresenter through the
 * HeadlinesContract callbacks. bindView wires the back button, the collapsing title, item clicks
 * and refresh, load-more and retry, then shows loading and asks for the first page. The presenter
 * answers with p2vShowData, p2vShowEmpty or p2vShowError. A refresh replaces the rows and resets
 * the update time, while load-more appends. Collection changes and colour setting changes are
 * applied to rows already shown.
 */
package com.evretra.bls.news.homenewslist.headlines

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsActivityHeadlinesBinding
import com.evretra.bls.news.databinding.NewsItemHeadlinesBinding
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarReminderBean
import com.evretra.bls.uilib.adapter.BindingListDataAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import kotlin.math.abs

/**
 * 头条列表: every headline (News.getTopNewsPage, paged by the last item's publish time) as full
 * width cards; opened from the headline pager's "more" and its pull-to-more.
 */
@SimpleRouterClassRegister(key = "HEADLINE_LIST_ACTIVITY_KEY", type = 0)
class HeadlinesActivity : BaseSwipeBackActivity(), HeadlinesContract.IView {

    /**
     * Built at construction with this activity as its view; attachPresenter hands it to the base
     * class.
     */
    private val presenter = HeadlinesPresenter(this)
    private val adapter = HeadlinesListAdapter()
    /**
     * Set in bindView, and every callback that touches the views relies on bindView having run
     * first.
     */
    private lateinit var binding: NewsActivityHeadlinesBinding

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.news_activity_headlines

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = NewsActivityHeadlinesBinding.bind(rootView)
        binding.ivBack.setOnClickListener { finish() }
        binding.hTitle.text = BLResUtils.getString(R.string.news_headlines_title)
        // The small title starts hidden. The offset listener shows it only when the header can
        // scroll at all (range above 0) and has scrolled its full range, for example a range of
        // 300 at offset -300.
        showCollapsedTitle(false)
        // The small title and time in the bar show only once the big header has scrolled away.
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            showCollapsedTitle(appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange)
        }

        adapter.setOnItemClickListener(object : BindingListDataAdapter.OnItemClickListener<MarketNewsBean> {
            override fun onItemClick(position: Int, item: MarketNewsBean) {
                // The read record is saved and the row greyed before the article opens.
                presenter.v2pOnItemClick(item)
                item.isRead = true
                // Rebinds just this row so the title switches to the read colour.
                adapter.notifyItemChanged(position)
                PageJumpUtil.startMarketNews2(item)
            }
        })
        binding.dataListView.apply {
            // The qualified this picks the activity's adapter field, not a property of the list
            // view inside apply.
            setAdapter(this@HeadlinesActivity.adapter)
            setLayoutManager(LinearLayoutManager(this@HeadlinesActivity))
            initConfig(this@HeadlinesActivity)
            setListener(object : OnListDataViewEventListener {
                override fun onRefresh() {
                    presenter.getTopNewsPage()
                }

                override fun onLoadMore() {
                    presenter.loadMore()
                }

                override fun onRetry() {
                    // Retry also puts the loading state back, since an error view is showing at
                    // that point.
                    binding.dataListView.showLoading()
                    presenter.getTopNewsPage()
                }
            })
            // Loading shows until the presenter's first reply replaces it.
            showLoading()
        }
        presenter.getTopNewsPage()
    }

    private fun showCollapsedTitle(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.hGroup.visibility = visibility
        binding.hTitle.visibility = visibility
        binding.tvHUpdateTime.visibility = visibility
    }

    /**
     * The update time is the publish time of the newest headline.
     */
    private fun showUpdateTime(newest: MarketNewsBean?) {
        // A missing or non-positive publish time gives an empty text, so both time labels are
        // cleared rather than showing a formatted zero time.
        val text = if (newest == null || newest.pubTime <= 0L) {
            ""
        } else {
            String.format(
                BLResUtils.getString(R.string.news_headlines_update_time),
                BLDateFormat.getFormatTime(newest.pubTime, BLDateFormat.formatMdHm)
            )
        }
        binding.tvUpdateTime.text = text
        // The expanded header and the collapsed bar each have their own label, so both get the
        // same text.
        binding.tvHUpdateTime.text = text
    }

    override fun p2vShowData(newsBeans: List<MarketNewsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            // Only a refresh updates the time, taken from the first row, which showUpdateTime
            // treats as the newest.
            showUpdateTime(newsBeans.firstOrNull())
            // toMutableList makes a new list, so later appends do not touch the list the presenter
            // passed in.
            binding.dataListView.setFirstData(newsBeans.toMutableList())
        } else {
            binding.dataListView.addMoreData(newsBeans)
        }
    }

    override fun p2vShowEmpty() {
        binding.dataListView.showEmpty()
    }

    override fun p2vShowError(isNetException: Boolean) {
        // Both indicators are stopped, since the failed request may have been either a refresh or
        // a load-more.
        binding.dataListView.finishRefresh()
        binding.dataListView.finishLoadMore()
        // With rows on screen they stay, and only the indicators stop.
        if (adapter.itemCount == 0) {
            binding.dataListView.showError(isNetException)
        }
    }

    override fun p2vShowShareDialog(shareBean: ShareBean) {
        AndroidShareUtils.Share(shareBean.type, shareBean)
    }

    override fun p2vCancelCollection(event: CollectionOptionEvent) {
        // Only the first row with the same news id is updated.
        val index = adapter.datas.indexOfFirst { TextUtils.equals(it.newsId, event.newsId) }
        if (index >= 0) {
            // 1 marks the row as collected and 0 as not, following the event's isCollect.
            adapter.datas[index].favourStatus = if (event.isCollect) 1 else 0
            adapter.notifyItemChanged(index)
        }
    }

    override fun onMarketSettingChangeEvent(marketSetting: String) {
        // Only this setting key triggers a full rebind; other keys are ignored.
        if (TextUtils.equals(marketSetting, "MARKET_K_COLOR_CHANGE")) {
            adapter.notifyDataSetChanged()
        }
    }

    // Headline rows hold no calendar items, so the calendar callbacks of the shared news list
    // contract have nothing to open here.
    override fun p2vOpenDetail(bean: CalendarDataBean) {
    }

    override fun p2vOpenPlatSelect(event: PlatSelectEvent, clickVarietiesItemBean: CalendarVarietiesBean) {
    }

    override fun p2vOpenReminderDialog(platDataBean: CalendarReminderBean, mTimeOfGMT: String) {
    }

    /**
     * Full-width headline cards: image, title, author and relative time. Read rows get the read
     * title colour.
     */
    private class HeadlinesListAdapter : BindingListDataAdapter<MarketNewsBean, NewsItemHeadlinesBinding>() {
        /**
         * attachToParent is false because RecyclerView adds the row itself.
         */
        override fun binding(parent: ViewGroup): NewsItemHeadlinesBinding {
            return NewsItemHeadlinesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(
            holder: BindingViewHolder<NewsItemHeadlinesBinding>,
            position: Int,
            item: MarketNewsBean,
            payloads: List<Any>
        ) {
            holder.binding.ivBg.loadImage(item.imageUrl, 6f)
            holder.binding.tvTitle.text = item.title
            // Read state picks font_3 over font_1. Rows are reused, so the colour must be set in
            // both cases.
            holder.binding.tvTitle.setTextColor(BLResUtils.getColor(if (item.isRead) R.color.font_3 else R.color.font_1))
            holder.binding.tvAuthor.text = item.author
            // A null or blank author hides the label, so no empty gap remains.
            holder.binding.tvAuthor.visibility = if (item.author.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.binding.tvTime.text = TimeUtils.getStr(item.pubTime)
            // This list is the place the "more" entry leads to, so it is not shown here.
            holder.binding.tvMore.visibility = View.GONE
            holder.binding.ivMore.visibility = View.GONE
            holder.binding.headlines.visibility = View.GONE
        }
    }
}
