/*
 * Shows one calendar event's details and a paged list of related AI news filtered by release date.
 * It reads the event id from the launching intent and asks CalendarEventDetailPresenter for the
 * detail. When p2vGetDetailSuccess arrives, it fills the text views, the market group and a
 * horizontal strip of news dates. Picking a date in the strip or in CalendarEventDateSelectDialog
 * goes through changeAiNewsTime, which records the date and requests the news again.
 * getAiNewsSuccess merges each returned page into EventDetailListAdapter and decides whether the
 * load-more button stays visible.
 */
package com.evretra.bls.news.calendarEvent

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarEvent.bean.AiNewsPageByCalendarEventBean
import com.evretra.bls.news.calendarEvent.bean.AiNewsPageByCalendarEventBeanPageBean
import com.evretra.bls.news.calendarEvent.presenter.CalendarEventDetailPresenter
import com.evretra.bls.news.databinding.NewsActivityCalendarEventDetailBinding
import com.evretra.bls.news.mergeCalendarList.dialog.CalendarEventDateSelectDialog
import com.evretra.bls.news.mergeCalendarList.dialog.widget.DateSelectGridAdapter
import com.evretra.bls.news.mergeCalendarList.dialog.widget.LookMoreTexViewHelper
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarEventDetailBean
import com.evretra.bls.uilib.ktx.becomeMillisecond
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.showBLSValidValue
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.arabic.ArabicUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.gms.common.util.CollectionUtils
import com.galvenia.common.utils.BLResUtils

/**
 * Registered with SimpleRouter under this key; initData expects the event id in the action_data
 * extra.
 */
@SimpleRouterClassRegister(key = "CALENDAR_EVENT_DETAIL_ACTIVITY", type = 0)
class CalendarEventDetailActivity : BaseActivity(), CalendarEventDetailIMVP.IView {

    var eventId: String? = null

    lateinit var binding: NewsActivityCalendarEventDetailBinding
    /**
     * Event detail from the last successful load, null until then; share, load more and date
     * changes all read baseId or eventId from it.
     */
    var data: CalendarEventDetailBean? = null
    val adapter = EventDetailListAdapter()
    /**
     * News release dates in milliseconds, in the order the detail listed them; assigned only in
     * setFlashDate, so it is unset before the detail arrives.
     */
    private lateinit var aiNewsDateList: ArrayList<Long>
    /**
     * Release date whose news is shown; 0 until setFlashDate picks the first date, and sent as
     * startTime with every news request.
     */
    private var curAiNewsReleasedDate = 0L
    private val iPresenter = CalendarEventDetailPresenter(this)
    /**
     * Backs the horizontal date strip; its selectDate marks the highlighted date.
     */
    private val flashDateSelectAdapter = DateSelectGridAdapter()

    //临时存放过多的数据
    var tempLoadMoreDates =
        ArrayList<AiNewsPageByCalendarEventBean>()

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun getLayoutId(): Int = R.layout.news_activity_calendar_event_detail

    override fun bindView(savedInstanceState: Any?, contentView: View?) {
        super.bindView(savedInstanceState, contentView)
        // contentView must be non-null; the binding wraps the layout the base class already
        // inflated.
        binding = NewsActivityCalendarEventDetailBinding.bind(contentView!!)
        initView()
    }

    private fun initView() {
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(getString(R.string.calendar_event_detail))
            .showLine()
            .setRightImg1(R.drawable.uilib_ic_top_small_share) {
                // The share button does nothing until the detail has loaded, because the share
                // bean needs the event's content and id.
                data?.let {
                    val bean = ShareHelper.createCalendarEventDetailShare(
                        it.eventContent,
                        data!!.eventId
                    )
                    AndroidShareUtils.Share(bean.type, true, findViewById(R.id.shareImgContainer), bean)
                }
            }
            .create()
        initFlashRecycler()
        initData()
    }

    private fun initFlashRecycler() = binding.run {
        dateMore.setOnClickListener {
            // The full-date dialog opens only when there is at least one news date, and a date
            // chosen there also rebuilds the strip's visible window.
            if (!CollectionUtils.isEmpty(aiNewsDateList))
                CalendarEventDateSelectDialog(this@CalendarEventDetailActivity, aiNewsDateList)
                    .builder(curAiNewsReleasedDate)
                    .setOnDismissListener(object : CalendarEventDateSelectDialog.OnDismissListener {
                        override fun onDismissListener(selectDate: Long) {
                            changeAiNewsTime(selectDate, true)
                        }
                    })
                    .show()
        }
        flashDateSelectAdapter.mOnItemClickLister = (object : DateSelectGridAdapter.OnItemClickLister {
            override fun onItemClick(selectDate: Long) {
                // A date tapped in the strip is already visible, so only the highlight moves and
                // the news reloads; the window is not shifted.
                changeAiNewsTime(selectDate, false)
            }
        })
        aiNewsRecycler.layoutManager = LinearLayoutManager(this@CalendarEventDetailActivity)
        aiNewsRecycler.isNestedScrollingEnabled = false
        aiNewsRecycler.adapter = adapter
        aiNewsLoadMore.setOnClickListener {
            // Items held back from page one are shown first, and only a click with none held
            // fetches the next page. Example: a first page of 10 shows 3 and holds 7; the click
            // appends all 7 and, as 7 is not below 7, the button stays so the next click requests
            // more. A first page of 9 holds 6 and hides the button after the click.
            if (tempLoadMoreDates.isNotEmpty()) {
                adapter.datas.addAll(tempLoadMoreDates)
                adapter.notifyDataSetChanged()
                if (tempLoadMoreDates.size < 7)
                    aiNewsLoadMore.visibility = View.GONE
                else
                    aiNewsLoadMore.visibility = View.VISIBLE
                tempLoadMoreDates.clear()
            } else {
                // Sent with isReset false, in contrast to the true that changeAiNewsTime sends
                // when the date changes.
                iPresenter.getAiNewsPageByCalendarEvent(
                    false,
                    data!!.baseId,
                    curAiNewsReleasedDate
                )
            }
        }
    }

    /**
     * Selecting the date already shown returns at once, so no duplicate request is made.
     */
    fun changeAiNewsTime(time: Long, isReplaceData: Boolean) {
        if (time == curAiNewsReleasedDate)
            return
        curAiNewsReleasedDate = time
        flashDateSelectAdapter.selectDate = time
        // A dialog date may lie outside the strip, so the strip becomes a window of showItemCount
        // dates containing it, pulled back so it never runs past the end. Example with 10 dates
        // and showItemCount 5: index 7 gives min(7, 5) = 5 and dates 5 to 9; index 2 gives dates 2
        // to 6. With only 3 dates the start is clamped to 0 and the end to 3; a date not found
        // (index -1) also starts at 0.
        if (isReplaceData) {
            val list = ArrayList<Long>()
            val indexOf = aiNewsDateList.indexOf(time)
            var min = minOf(indexOf, aiNewsDateList.size - flashDateSelectAdapter.showItemCount)
            if (min < 0)
                min = 0
            var i = min + flashDateSelectAdapter.showItemCount
            if (i > aiNewsDateList.size)
                i = aiNewsDateList.size
            list.addAll(aiNewsDateList.subList(min, i))
            flashDateSelectAdapter.setDatas(list)
        }
        flashDateSelectAdapter.notifyDataSetChanged()
        iPresenter.getAiNewsPageByCalendarEvent(
            true,
            data!!.baseId,
            curAiNewsReleasedDate
        )
    }

    private fun initData() {
        // Both the extras bundle and the action_data string must exist, otherwise the !! checks
        // throw before any request is sent.
        eventId = intent.extras!!.getString("action_data")
        iPresenter.v2pGetEventDetail(eventId!!)
    }

    override fun p2vGetDetailSuccess(data: CalendarEventDetailBean?) {
        // A null detail is ignored, leaving the screen as it was.
        data?.let {
            this.data = data
            setMarketData()
            binding.eventName.text = it.eventContent
            if (TextUtils.isEmpty(it.description)) {
                binding.description.visibility = View.GONE
            } else {
                binding.description.visibility = View.VISIBLE
                LookMoreTexViewHelper(binding.description).setText(data.description)
            }

            // isDetermine must be non-null. When true the server's timeLabel is shown as given and
            // the time zone is hidden; otherwise releasedDate is converted to milliseconds and
            // formatted as year-month-day hour-minute with the time zone shown.
            if (it.isDetermine!!) {
                binding.timeValue.text = it.timeLabel
                binding.timeZone.visibility = View.GONE
            } else {
                binding.timeZone.visibility = View.VISIBLE
                binding.timeValue.text = BLDateFormat.formatTime(
                    it.releasedDate.becomeMillisecond(),
                    BLDateFormat.getFormatYMDHm()
                )

                if (LanguageUtil.isAr())
                    ArabicUtils.setTextDirection(binding.timeValue)
            }

            if (LanguageUtil.isAr())
                ArabicUtils.setTextDirection(binding.timeValue)
            binding.sourceValue.text = it.source?.showBLSValidValue()
            // The colour shows whether a source exists, and tapping opens sourceUrl through
            // PageJumpUtil.startWeb only when a URL is present.
            if (it.source.isNullOrEmpty()) {
                binding.sourceValue.setTextColor(binding.sourceValue.getColor(R.color.color_1f2533))
            } else {
                binding.sourceValue.setTextColor(binding.sourceValue.getColor(R.color.color_01E0AF))
            }
            if (!it.sourceUrl.isNullOrEmpty()) {
                binding.sourceValue.setOnClickListener { view ->
                    PageJumpUtil.startWeb(data.sourceUrl, true)
                }
            }
            binding.importantBar.setBlsActiveStar(it.star, it.isImportant)
            binding.frequencyValue.text = it.frequency?.showBLSValidValue()

            if (TextUtils.isEmpty(it.whyTradersCare)) {
                binding.eventInterpretationContent.text =
                    BLResUtils.getString(R.string.vip_null_default)

            } else {
                binding.eventInterpretationContent.text = it.whyTradersCare
                // The look-more helper gets the view's current width less 10 dp to lay out the
                // text it cuts short.
                val mWidth = binding.eventInterpretationContent.width - ScreenUtil.dp2px(10F)
                LookMoreTexViewHelper(binding.eventInterpretationContent, mWidth).setText(
                    data.whyTradersCare
                )
            }

            // This also sets curAiNewsReleasedDate to the first news date; it does not itself
            // request the news list.
            setFlashDate(it.newsTimeList)

            binding.eventImpactGroup.setData(it.toProAnalysisBea())
        }
    }

    /**
     * Failure hides the loading indicator and toasts the message; content already shown stays.
     */
    override fun p2vGetDetailFailure(message: String?) {
        p2vHideLoading()
        ToastUtil.show(message)
    }

    override fun setMarketData() {
        // Does nothing until data is set; p2vGetDetailSuccess calls it right after storing the
        // detail.
        if (data != null) {
            binding.eventMarketGroupView.setData(
                data!!.baseId,
                data!!.releasedDateList,
                data!!.symbolList,
                supportFragmentManager
            )
        }
    }

    override fun getAiNewsSuccess(
        aiNewsPageIndex: Int,
        pageDates: AiNewsPageByCalendarEventBeanPageBean?
    ) {

        // Page one is treated as a fresh list: at most three items are shown and the rest wait in
        // tempLoadMoreDates. Later pages are appended.
        if (pageDates != null && !pageDates.pageDatas.isNullOrEmpty()) {
            val pageDatas = pageDates!!.pageDatas
            // When the adapter has no list yet, the whole page becomes its list, without the
            // three-item split and without toggling the empty view or the news group.
            if (adapter.datas == null) {
                adapter.datas = pageDatas
            } else {
                binding.aiEmptyLinear.visibility = View.GONE
                binding.aiNewsGroup.visibility = View.VISIBLE
                if (aiNewsPageIndex == 1) {
                    tempLoadMoreDates.clear()
                    adapter.datas.clear()
                    // Example: a page of 5 shows items 0 to 2 and holds items 3 and 4 for the
                    // load-more click.
                    if (pageDatas.size > 3) {
                        tempLoadMoreDates.addAll(pageDatas.subList(3, pageDatas.size))
                        adapter.datas.addAll(pageDatas.subList(0, 3))
                    } else {
                        adapter.datas.addAll(pageDatas)
                    }
                } else
                    adapter.datas.addAll(pageDatas)
            }
            //第一页特殊处理
            if (aiNewsPageIndex == 1) {
                // After page one the button depends only on whether items were held back, not on
                // totalPage.
                if (tempLoadMoreDates.isNotEmpty())
                    binding.aiNewsLoadMore.visibility = View.VISIBLE
                else
                    binding.aiNewsLoadMore.visibility = View.GONE
            } else {
                // For later pages the button stays while the server reports more pages: page 2 of
                // 3 keeps it, and page 3 of 3 hides it.
                if (aiNewsPageIndex < pageDates.totalPage) {
                    binding.aiNewsLoadMore.visibility = View.VISIBLE
                } else {
                    binding.aiNewsLoadMore.visibility = View.GONE
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            // An empty first page switches to the empty view; an empty later page only means there
            // is nothing more to load.
            if (aiNewsPageIndex == 1) {
                binding.aiNewsGroup.visibility = View.GONE
                binding.aiEmptyLinear.visibility = View.VISIBLE
            } else {
                binding.aiNewsLoadMore.visibility = View.GONE
            }
        }
        // The loading indicator is hidden in every branch.
        p2vHideLoading()
    }

    private fun setFlashDate(newsTimeList: List<Long>?) {
        // Rebuilt on each detail load. With no news dates the whole news section is hidden and the
        // list stays empty, so the date dialog will not open.
        aiNewsDateList = ArrayList()
        if (newsTimeList.isNullOrEmpty()) {
            binding.allAiNewsGroup.visibility = View.GONE
            return
        }
        binding.allAiNewsGroup.visibility = View.VISIBLE

        newsTimeList.forEach {
            aiNewsDateList.add(it.becomeMillisecond())
        }
        // The first date becomes both the date sent with news requests and the highlighted strip
        // item.
        curAiNewsReleasedDate = aiNewsDateList[0]
        // The strip gets the full list here, whereas changeAiNewsTime may narrow it to a window.
        flashDateSelectAdapter.setDatas(aiNewsDateList)
        flashDateSelectAdapter.selectDate = aiNewsDateList[0]
        val layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.dateGridRecycler.layoutManager = layoutManager
        binding.dateGridRecycler.adapter = flashDateSelectAdapter
    }
}
