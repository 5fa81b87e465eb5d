/*
 * Lists the merged calendar entries for one date range in a lazily loaded fragment. It passes list
 * actions to a presenter and draws whatever the presenter sends back through the p2v callbacks.
 * The range comes from the "action_data" argument or, with no arguments, from today, and loading
 * starts 100 ms after the lazy-load hook. On a first page that begins today, a sticky decoration
 * pins a countdown title above the first pending event, and a main-thread handler refreshes it
 * about once a minute until the next first page or view destruction. Error state is posted on
 * EventBus when it changes or the page becomes visible, and novice guides are chained: a guide's
 * removal or a scroll stopping tries to show the next one.
 */
package com.evretra.bls.news.mergeCalendarList.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardate.view.CalendarDateActivity
import com.evretra.bls.news.calendarhome.entity.CategoryBean
import com.evretra.bls.news.calendartab.base.CalendarSuspendItemDecoration
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarReminderBean
import com.evretra.bls.news.event.NewsNetStatusEvent
import com.evretra.bls.news.mergeCalendarList.bean.MergeCalendarPageBean
import com.evretra.bls.news.mergeCalendarList.interfaces.CalendarMergeListMVP
import com.evretra.bls.news.mergeCalendarList.presenter.ImpCalendarMergeListPresenter
import com.evretra.bls.news.widget.NewsTimerReminderDialog
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.VarietiesDialog
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.utils.time.getSecond
import com.evretra.bls.uilib.widget.BlsDataListView
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.utils.ManufacturerInfoUtils
import com.evretra.commonlib.utils.ScreenUtil
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarMergeListFragment(): BaseLazyFragment(),CalendarMergeListMVP.IView,
    OnGuideChangedListener {
    /**
     * The presenter is created with this fragment as its view, returned by attachPresenter and
     * shared with every adapter this fragment builds.
     */
    private val iPresenter: CalendarMergeListMVP.IPresenter = ImpCalendarMergeListPresenter(this)
    private lateinit var mDataListView: BlsDataListView
    private var categoryBean: CategoryBean? = null
    private var isRefresh = false
    /**
     * Lazy, so context is first read in initView while the fragment is attached; its text starts
     * empty and is filled in by countLastTime.
     */
    private val stickyTitleDecoration: TimeCountItemDecoration by lazy {
        TimeCountItemDecoration(
            context,
            Color.WHITE,
            "",
            ScreenUtil.dp2px(62f),
            ScreenUtil.dp2px(22f),
            ScreenUtil.dp2px(14f),
            ScreenUtil.dp2px(22f),
            ScreenUtil.dp2px(20f)
        )
    }
    /**
     * This first adapter is replaced in initView each time the view is bound, so list events
     * always reach the one attached to the list.
     */
    private var mAdapter = MergeCalendarListAdapter(iPresenter)
    /**
     * initView removes this decoration before adding it, so setting up the same list view again
     * keeps a single copy.
     */
    private var mItemDecoration: CalendarSuspendItemDecoration = CalendarSuspendItemDecoration()
    override fun bindView(o: Any, rootView: View) {
        mDataListView = rootView.findViewById(R.id.data_list_view)
        // On devices the manufacturer check reports as Meizu, the list is drawn with a software
        // layer instead of a hardware one.
        if (ManufacturerInfoUtils.isMeizu()) {
            mDataListView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        initView()
    }

    /**
     * Stays true until a first page or an empty result arrives. isShowError() returns it and
     * netErrorChange broadcasts it.
     */
    private var isShowError = true
    fun isShowError(): Boolean {
        return isShowError
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_calendar_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category under "action_data" is kept for initView's load-more decision and passed to
        // the presenter, even if it is null. setDate later reaches only the presenter.
        if (arguments != null) {
            categoryBean = requireArguments().getSerializable("action_data") as CategoryBean?
            iPresenter.v2pSetDate(categoryBean)
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // Start is local midnight of the current day. The end is 1 ms before the next local
            // midnight.
            val currentStartTime = BlsDateFormat.getDayStartTime(currentTimeMillis)
            val currentEndTime = BlsDateFormat.getDayEndTime(currentTimeMillis)
            iPresenter.v2pSetDate(CategoryBean("今天",currentStartTime,currentEndTime))
        }
    }

    fun setDate(categoryBean: CategoryBean?){
        iPresenter.v2pSetDate(categoryBean)
    }

    override fun onLazyLoad() {
        // The load is posted 100 ms after the loading animation starts. It is skipped if the
        // fragment has lost its activity by then; the cast requires a BaseActivity host.
        mDataListView.startAnim()
        (requireActivity() as BaseActivity).mHandler.postDelayed({
            if (activity == null) return@postDelayed
            iPresenter.v2pLoadData()
        },100)
    }

    private fun initView() {
        mAdapter = MergeCalendarListAdapter(iPresenter)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataListView.layoutManager = linearLayoutManager
        mDataListView.adapter = mAdapter
        mDataListView.removeItemDecoration(mItemDecoration)
        mDataListView.addItemDecoration(mItemDecoration)
        mDataListView.setLoadingByAuto(false)
        val config = mDataListView.getConfig()
        config.setHeader(BlsRefreshHeader(context))
        // Load-more is enabled only when start and end fall on different days. A missing category
        // gives 0 and 0, the same day, so paging stays off, as it does for a one-day range.
        config.setAutoEnableLoadMore(!DateUtils.isSameDay(categoryBean?.startTime?:0,categoryBean?.endTime?:0))
        config.setAutoShowBottom(false)
        mDataListView.setConfig(config)
        mDataListView.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                mDataListView.startAnim()
                iPresenter.v2pLoadData()
            }

            override fun onLoadMore() {
                // The next page is requested after the adapter's last item, or with null when the
                // list is empty.
                iPresenter.v2pLoadMore(mAdapter.datas.lastOrNull())
            }

            override fun onRefresh() {
                // Marking a refresh stops the next first page from scrolling to today's first
                // pending event.
                isRefresh = true
                iPresenter.v2pLoadData()
            }
        })

        mDataListView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time scrolling comes to rest, the next unseen guide is tried against
                    // the rows now fully visible.
                    showGuide()
                }
            }
        })

        // Added after mItemDecoration, so RecyclerView calls its drawing after that decoration's.
        mDataListView.addItemDecoration(stickyTitleDecoration)
    }

    override fun p2vShowNetFailure(isServerError: Boolean) {
        isShowError = true
        netErrorChange()
        // The error view is posted so it is shown after the list's pending work on the UI thread.
        mDataListView.post {
            mDataListView.showErrorSmall(isServerError)
        }
    }

    override fun p2vOpenDetail(bean: CalendarDataBean?) {
        if (activity == null || bean == null) {
            return
        }
        CalendarDateActivity.openSelf(mActivity, bean)
    }

    override fun p2vOpenReminderDialog(bean: CalendarReminderBean?, currentSelect: String?) {
        NewsTimerReminderDialog(activity).builder().setCalendarData(bean).setLisenter {
            // When the reminder dialog reports a change, every row is rebound so its reminder
            // state is redrawn.
            mAdapter.notifyDataSetChanged()
        }.show()
    }

    override fun p2vShowCalendarData(beans: MergeCalendarPageBean?, isFirst: Boolean) {
        if (isFirst) {
            var todayFristPos = 0
            // A first page cancels the running countdown and clears both pinned positions, so no
            // stale position survives new data.
            handler.removeCallbacks(countDownTask)
            stickyTitleDecoration.titlePosition = RecyclerView.NO_POSITION
            mAdapter.stickyTitleDecorationPos = RecyclerView.NO_POSITION
            isShowError = false
            netErrorChange()
            beans?.let { mDataListView.setFirstData(beans.mergeList) }
            // The first item must be released today. The loop skips entries without a calendar
            // model and pins the first unpublished one released no more than 60,000 ms ago; at
            // 10:00:30 an unpublished event from 09:59:45 is 45 s overdue and qualifies. The
            // adapter is given the position before it.
            if (!beans?.mergeList.isNullOrEmpty() && DateUtils.isToday(beans!!.mergeList!![0].releasedDate!!)) {
                // Pin the sticky countdown title on the first unpublished event that is not over a minute overdue
                for ((index, bean) in beans.mergeList!!.withIndex()) {
                    var calendar = bean.calendarDataModel ?: continue
                    if (!calendar.isPublish && calendar.releasedDate >= Date().time - 60000){
                        stickyTitleDecoration.titlePosition = index
                        mAdapter.stickyTitleDecorationPos = index-1
                        countDown(calendar.releasedDate)
                        todayFristPos = index
                        break
                    }
                }
                // The scroll happens only on the first load, not after pull-to-refresh or a
                // timezone change. The offset leaves room for the suspended header plus 16 dp, and
                // position 0 is used when nothing was pinned.
                if (!isRefresh) {
                    val layoutManager = mDataListView.recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(todayFristPos , mItemDecoration.itemHeight+ScreenUtil.dp2px(16f))
                    isRefresh = true
                }
            }
            if (isLoaded && isVisible) {
                // The detail guide waits 500 ms for layout, then targets the first fully visible
                // row; it is dropped if the fragment is hidden by then.
                mDataListView.postDelayed({
                    if (!isVisible) return@postDelayed
                    val layoutManager = mDataListView.recyclerView.layoutManager as LinearLayoutManager
                    val view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
                    view?.let {
                        NoviceGuideHelper.showGuideCalendarType(view, activity,
                            "GUIDE_MAIN_CALENDAR_DETAIL", mActivity.isShowFreeFormState(),this)
                    }
                }, 500)
            }
        } else {
            // Later pages are appended, and the list may be null.
            mDataListView.addMoreData(beans?.mergeList)
        }
    }


    /**
     * The pinned event's release time, set by countDown and read on each countdown tick.
     */
    private var mTime: Long = 0

    /**
     * A handler owned by this fragment, so onDestroyView can clear all of its callbacks without
     * touching other queues.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick recomputes the text and rebinds the pinned row so the title redraws; a pin at
     * position 0 is not rebound. The tick then reschedules itself 59,700 ms later, until
     * p2vShowCalendarData or onDestroyView removes it.
     */
    private val countDownTask = object :Runnable{
        override fun run() {
            countLastTime(mTime)
            if (stickyTitleDecoration.titlePosition > 0) {
                mAdapter.notifyItemChanged(stickyTitleDecoration.titlePosition)
            }
            handler.postDelayed(this, 59700)
        }
    }

    private fun countLastTime(releasedDate: Long) {
        // Overdue events can make this negative. Long division truncates toward zero, so -30,000
        // ms gives (-30 + 59) / 60 = 0 and "00:00".
        val countDownTime = releasedDate - System.currentTimeMillis()
        // Adding 59 before dividing rounds leftover seconds up to whole minutes, and hours are
        // then split off. 90 s left gives (90 + 59) / 60 = 2, shown "00:02"; 3,599 s gives 60
        // minutes, shown "01:00".
        val totalMinutes = (countDownTime / 1000 + 59) / 60
        val hour = totalMinutes / 60
        val minutes = totalMinutes % 60
        // Values under 10 get a leading zero; hours of 100 or more are shown in full.
        val hourStr = if (hour < 10) "0$hour" else hour.toString()
        val minutesStr = if (minutes < 10) "0$minutes" else minutes.toString()
        stickyTitleDecoration.setTextContent("$hourStr:$minutesStr")
    }

    override fun p2vShowCalendarDataEmpty() {
        // An empty result is not an error: the flag is cleared and broadcast before the empty text
        // is shown.
        isShowError = false
        netErrorChange()
        mDataListView.showEmpty(getString(R.string.news_calendar_no_data), true)
    }

    override fun p2vRefreshData() {
        mDataListView.post {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun p2vRefreshDataByIndex(index: Int) {
        mDataListView.post {
            // The row is rebound with "PlatChange" in its payload list instead of a full rebind of
            // every row.
            mAdapter.notifyItemChanged(index,"PlatChange")
        }
    }

    override fun p2vOpenPlatSelect(
        selectEvent: PlatSelectEvent?,
        calendarVarietiesBean: CalendarVarietiesBean?
    ) {
        // Both arguments are asserted non-null, so a null one throws NullPointerException.
        VarietiesDialog(p2vGetContext())
            .builder(selectEvent!!, calendarVarietiesBean!!).show()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible rebroadcasts this fragment's error flag, so the last posted status is
        // this page's.
        if (isVisibleToUser) {
            netErrorChange()
        }
    }

    private fun netErrorChange() {
        EventBus.getDefault().post(NewsNetStatusEvent(isShowError))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(event: String?) {
        // Only the "MARKET_K_COLOR_CHANGE" string rebinds all rows; other string events are
        // ignored here.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            mAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarTimezoneChangeEvent(event: String?) {
        if (TextUtils.equals(event, "CALENDAR_TIMEZONE_CHANGE_EVENT")) {
            // A timezone change reloads from the top without the automatic scroll to today's
            // pending event.
            isRefresh = true
            mDataListView.recyclerView.scrollToPosition(0)
            iPresenter.v2pLoadData()
        }
    }

    override fun isAutoRegisterEventBus(): Boolean {
        return true
    }

    override fun onShowed(controller: Controller?) {

    }

    override fun onRemoved(controller: Controller?) {
        // Removing one guide tries the next, so guides appear one after another.
        showGuide()
    }

    /**
     * The notice guide comes first, on the first fully visible row whose remind icon is visible;
     * once its status is recorded, the up-down guide targets the tag container instead. When both
     * are recorded nothing is shown.
     */
    private fun showGuide(){
        val layoutManager = mDataListView.recyclerView.layoutManager as LinearLayoutManager
        var FirstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
        var LastPos = layoutManager.findLastCompletelyVisibleItemPosition()
        if (!NoviceGuideSpUtils.getMainCalendarGuideStatus(
                "GUIDE_MAIN_CALENDAR_NOTICE")
        ) {
            // With no fully visible row both positions are -1, so the loop runs once, finds no
            // view and stops. A row without the icon makes the lookup null, the visibility read
            // throws, and the exception is printed before the scan moves on.
            while (FirstPos <= LastPos) {
                var itemView = layoutManager.findViewByPosition(FirstPos)
                try {
                    if(itemView != null){
                        val ivRemind = itemView.findViewById<View>(R.id.iv_calendar_remind)
                        if (ivRemind.visibility == View.VISIBLE) {
                            NoviceGuideHelper.showGuideCalendarType(ivRemind, activity,
                                "GUIDE_MAIN_CALENDAR_NOTICE", mActivity.isShowFreeFormState(),this)
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stopping at the last position ends the scan there instead of reading past it.
                if (FirstPos == LastPos) {
                    break
                }
                FirstPos++
            }
        } else if (!NoviceGuideSpUtils.getMainCalendarGuideStatus(
                "GUIDE_MAIN_CALENDAR_UP_DOWN")
        ) {
            while (FirstPos <= LastPos) {
                var itemView = layoutManager.findViewByPosition(FirstPos)
                try {
                    if(itemView != null){
                        val lavItem = itemView.findViewById<View>(R.id.cl_tag_contain)
                        if (lavItem.visibility == View.VISIBLE) {
                            NoviceGuideHelper.showGuideCalendarType(lavItem, activity,
                                "GUIDE_MAIN_CALENDAR_UP_DOWN", mActivity.isShowFreeFormState(),this)
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (FirstPos == LastPos) {
                    break
                }
                FirstPos++
            }
        }
    }

    /*****************
     * CountDown
     * @param time
     */
    private fun countDown(time: Long) {
        mTime = time
        countLastTime(time)
        val currentTime = Calendar.getInstance()
        val second = currentTime.getSecond()
        handler.postDelayed(countDownTask, (60 - second) * 1000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending countdown tick, so none runs against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
    }

}
