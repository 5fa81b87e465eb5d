/*
 * Shows a refreshable, paged list of ended AI signals limited to a date range and a symbol filter,
 * and keeps it live from push events. `open` passes a range type that `initTime` turns into start
 * and end times on the presenter. `onPresenterCreate` then asks for the symbol list and the first
 * page. The presenter answers through the `IView` callbacks (`showData`, `showMoreData`,
 * `enableLoadMore`, `onError`, `getSymbolListSuccess`). The filter label text, the presenter's
 * start and end times, and the adapter's list are shared state, read again by the push handler.
 */
package com.evretra.bls.vip.ai.signalStatistics

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.utils.push.event.AiSignalChangeEvent
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.utils.time.getDailyEndTime
import com.evretra.bls.uilib.utils.time.getDailyStartTime
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.AiSignalLastPresenter
import com.evretra.bls.vip.ai.common.AiSignalMainAdapter
import com.evretra.bls.vip.ai.last.sub.AiSignalLastContract
import com.evretra.bls.vip.databinding.VipActivityAiSignalStatisticsBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.Calendar

/**
 * Desc: 信号店统计
 */
@SimpleRouterClassRegister(key = "AI_SIGNAL_STATISTICS_ACTIVITY", type = 0)
class SignalStatisticsActivity : BaseBindingActivity<VipActivityAiSignalStatisticsBinding>(), AiSignalLastContract.IView {


    companion object {
        /**
         * Intent extra read by `initTime`; when it is missing, `TYPE_ACC` is used, and no time is
         * set for that type.
         */
        const val TYPE_INTENT_KEY = "type_intent_key"

        const val TYPE_ACC = 0
        const val TYPE_YESTERDAY = 1
        const val TYPE_LAST_WEEK = 2

        fun open(context: Context, type: Int) {
            context.startActivity(Intent(context, SignalStatisticsActivity::class.java).putExtra(TYPE_INTENT_KEY, type))
        }
    }

    /**
     * Stays null until `initView` wraps the list, so every use goes through `?.`.
     */
    private var staticLayout: StateLayout? = null
    private lateinit var adapter: AiSignalMainAdapter
    private var symbolPopup: CommonSpinnerPopup? = null
    private val noMoreAdapter = NoMoreAdapter()
    /**
     * Created with this view at construction, before any lifecycle callback, so it is ready when
     * `attachPresenter` is called.
     */
    private val iPresenter: AiSignalLastContract.IPresenter = AiSignalLastPresenter(this)
    /**
     * Filled by `getSymbolListSuccess`, with the "all" entry first; it is empty until the
     * presenter answers.
     */
    private val symbolList: MutableList<String> = mutableListOf()

    override fun attachPresenter(): IBasePresenter? = iPresenter
    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityAiSignalStatisticsBinding = VipActivityAiSignalStatisticsBinding.inflate(inflater)

    override fun initView() {
        ActionBar.Builder(this, binding!!.toolbar).setTitle(R.string.vip_signal_ended).create()
        binding!!.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding!!.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        binding!!.smartRefresh.setOnRefreshListener { iPresenter.refresh() }
        binding!!.smartRefresh.setOnLoadMoreListener { iPresenter.loadMore() }

        adapter = AiSignalMainAdapter(TYPE_LAST_WEEK, 0)
        binding!!.rvData.adapter = ConcatAdapter(adapter, noMoreAdapter)
        (binding!!.rvData.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The state layout wraps the list; retry reloads from the start with the current filters.
        staticLayout = StateLayout.Builder(binding!!.rvData)
            .setOnRetryClick {
                iPresenter.loadData(null)
            }.create()

    }

    override fun onPresenterCreate() {
        initTime()
        iPresenter.getSymbolList()
        // The filter type is always `TYPE_LAST_WEEK` here, whatever type came in the intent.
        iPresenter.setFilterType(TYPE_LAST_WEEK)
        iPresenter.loadData(null)

    }

    private fun initTime() {

        // `TYPE_ACC` has no branch, so the presenter's times are left as they are and the labels
        // fall back to placeholders if those times are null.
        val intExtra = intent.getIntExtra(TYPE_INTENT_KEY, TYPE_ACC)
        when (intExtra) {
            TYPE_YESTERDAY -> {
                Calendar.getInstance().apply {
                    // Moves the calendar back one day, then takes that one day's start and end
                    // times as the range.
                    add(Calendar.DAY_OF_MONTH, -1)
                    iPresenter.setStartTime(getDailyStartTime())
                    iPresenter.setEndTime(getDailyEndTime())
                }
            }
            TYPE_LAST_WEEK -> {
                Calendar.getInstance().apply {
                    // `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday. On a Wednesday (4),
                    // the code steps back 3 days to Sunday and takes its end time, then steps back
                    // 6 more to Monday for the start. On a Sunday it steps back 7 days, so the
                    // range is always the Monday to Sunday before the current week.
                    val dayOfWeek = get(Calendar.DAY_OF_WEEK)
                    val lastDayDiff = if (dayOfWeek != Calendar.SUNDAY) {
                        dayOfWeek - 1
                    } else {
                        7
                    }
                    add(Calendar.DAY_OF_MONTH, -lastDayDiff)
                    iPresenter.setEndTime(getDailyEndTime())
                    add(Calendar.DAY_OF_MONTH, -6)
                    iPresenter.setStartTime(getDailyStartTime())

                }
            }
        }

        //刷新开始时间
        showStartTime(iPresenter.getStartTime())

        //刷新结束时间
        showEndTime(iPresenter.getEndTime())
    }

    override fun initListener() {
        binding!!.llFilter.setOnClickListener {
            if (symbolPopup == null) {
                // The popup is built once, on the first click. `setOnSelectedListener` uses its
                // receiver (`this`) as the chosen string. It is at least 130dp wide, wider if the
                // filter label is wider.
                symbolPopup = CommonSpinnerPopup.Builder(binding!!.tvSignalFilter)
                    .setItems(symbolList)
                    .setSelected(getString(R.string.signal_filter_all))
                    .showDivide()
                    .setWidth(ScreenUtil.dp2px(130f).coerceAtLeast(binding!!.tvSignalFilter.measuredWidth))
                    .setGravity(Gravity.START or Gravity.TOP)
                    .setXOff(-ScreenUtil.dp2px(10f))
                    .setYOff(ScreenUtil.dp2px(1f))
                    .setOnSelectedListener { _ ->
                        binding!!.tvSignalFilter.text = this
                        // The label text must match the presenter's symbol, because the push
                        // handler filters by the label text.
                        iPresenter.setFilterSymbol(this)
                    }
                    .setOnDismissListener {
                        binding!!.ivArrow.rotation = 0f
                    }
                    .build()
                // The arrow points up while the popup is open; the dismiss listener turns it back.
                binding!!.ivArrow.rotation = 180f
                symbolPopup!!.show()
            } else {
                // Showing again only when dismissed stops a second click from showing the popup
                // while it is already open.
                if (symbolPopup!!.isDismiss()) {
                    binding!!.ivArrow.rotation = 180f
                    symbolPopup!!.show()
                }
            }
        }

        binding!!.vDate.tvDateStart.setOnClickListener {
            //选择开始时间
            NewsSelectDateDialog(this).Builder()
                .setSelect(iPresenter.getStartTime() ?: System.currentTimeMillis())
                .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                    // The picked day's start time is used for both the label and the presenter,
                    // and `checkValid` passes that same value to the presenter before the dialog
                    // accepts it.
                    override fun onCalendarDialogDismiss(calendar: Calendar) {
                        //刷新界面
                        showStartTime(calendar.getDailyStartTime())
                        //刷新数据
                        iPresenter.setStartTime(calendar.getDailyStartTime())
                        // Changing a bound reloads the list with the new range.
                        iPresenter.loadData(null)
                    }


                    override fun checkValid(calendar: Calendar) = iPresenter.checkStartTimeValid(calendar.getDailyStartTime())

                }).show()
        }

        binding!!.vDate.tvDateEnd.setOnClickListener {
            //选择结束时间
            NewsSelectDateDialog(this).Builder()
                .setSelect(iPresenter.getEndTime() ?: System.currentTimeMillis())
                .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                    // Same as the start picker, but using the end of the picked day.
                    override fun onCalendarDialogDismiss(calendar: Calendar) {
                        //刷新界面
                        showEndTime(calendar.getDailyEndTime())
                        //刷新数据
                        iPresenter.setEndTime(calendar.getDailyEndTime())
                        iPresenter.loadData(null)
                    }


                    override fun checkValid(calendar: Calendar) = iPresenter.checkEndTimeValid(calendar.getDailyEndTime())

                }).show()
        }
    }

    /**
     * A null time shows the placeholder text, meaning there is no lower bound.
     */
    override fun showStartTime(time: Long?) {
        if (time == null) {
            binding!!.vDate.tvDateStart.text = getString(R.string.vip_table_start_time)
        } else {
            binding!!.vDate.tvDateStart.text = BlsDateFormat.formatDate(time, BlsDateFormat.FORMAT_yyyy_MMM_dd)
        }
    }

    override fun showEndTime(time: Long?) {
        if (time == null) {
            binding!!.vDate.tvDateEnd.text = getString(R.string.vip_table_end_of_time)
        } else {
            binding!!.vDate.tvDateEnd.text = BlsDateFormat.formatDate(time, BlsDateFormat.FORMAT_yyyy_MMM_dd)
        }
    }

    /**
     * An empty result clears the old rows and shows the empty state. `finishRefresh` runs in both
     * branches so the pull-to-refresh indicator always stops.
     */
    override fun showData(dataBeans: List<SignalModelBean>) {
        if (dataBeans.isEmpty()) {
            adapter.datas.clear()
            adapter.notifyDataSetChanged()
            staticLayout?.showEmptyData()
        } else {
            staticLayout?.showContent()
            adapter.setDatas(dataBeans)
            adapter.notifyDataSetChanged()
        }
        binding!!.smartRefresh.finishRefresh()
    }

    /**
     * The new rows go after the current ones. For example, 20 rows plus 10 new ones notifies
     * inserts at positions 20 to 29.
     */
    override fun showMoreData(dataBeans: List<SignalModelBean>) {
        val size = adapter.datas.size
        adapter.datas.addAll(dataBeans)
        adapter.notifyItemRangeInserted(size, dataBeans.size)
        binding!!.smartRefresh.finishLoadMore()
    }

    override fun enableLoadMore(enable: Boolean) {
        binding!!.smartRefresh.setEnableLoadMore(enable)
        // The "no more" footer appears only when paging has ended and more than 8 signal rows are
        // shown. `itemCount` here is the signal adapter's own count, not the concatenated one.
        if (enable.not() && adapter.itemCount > 8) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }
    }


    override fun onError(isServerError: Boolean) {
        staticLayout?.showNoNetwork(isServerError)
    }

    override fun getSymbolListSuccess(symbols: ArrayList<String>) {
        // The incoming list is changed in place: the "all" entry is inserted at index 0 and then
        // copied into `symbolList`.
        symbols.add(0, getString(R.string.signal_filter_all))
        symbolList.clear()
        symbolList.addAll(symbols)
    }



    /**
     * Runs on the main thread because it touches views. It only handles events whose
     * `positionType` is 2 and whose symbol matches the filter label, unless the label is "all".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverSignalFromPush(event: AiSignalChangeEvent) {
        //收到推斯过来的信号计算逻辑, 当信号状态变化的时候，更新列表，当信号新增的时候添加这些判断

        if (event.bean.signalModel?.positionType != 2) return

        val text = binding!!.tvSignalFilter.text
        if (text != getString(R.string.signal_filter_all)
            && text != event.bean.signalModel?.symbol
        ) {
            return
        }
        //计算发布的时间是否在start和end之间
        val eventTime = event.bean.signalModel?.publishTime ?: -1L
        val start = iPresenter.getStartTime()
        val end = iPresenter.getEndTime()
        // A null bound is open-ended. For example, with start null, end 1000 and publish time 900,
        // the event is in range; with start 1000 and end null, it is not.
        val isTimeRange = (start == null && end == null) ||
                (start == null && eventTime <= end!!) ||
                (end == null && eventTime >= start!!) ||
                (start != null && end != null && eventTime <= end && start <= eventTime)

        if (isTimeRange) {
            // `updateFromPush` reports whether the list changed. After a change, the list scrolls
            // to the top only if the user is near it (first visible position 2 or less), so
            // someone reading further down is not moved.
            val dataChanged = adapter.updateFromPush(event.bean)
            if (dataChanged) {
                val layoutManager = binding!!.rvData.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition <= 2) {
                    binding!!.rvData.smoothScrollToPosition(0)
                }
            }
            // A push can add or remove rows, so the empty or content state is re-checked after
            // every in-range event.
            if (adapter.itemCount == 0) {
                staticLayout?.showEmptyData()
            } else {
                staticLayout?.showContent()
            }
        }

    }
}
