/*
 * Shows an event's market-volatility section: a horizontal strip of release dates, an embedded
 * market chart fragment, a symbol filter and a one-hour impact line. setData checks the inputs,
 * turns the dates into millisecond timestamps, fills the date adapter, adds the fragment and wires
 * the date dialog and symbol popup. Every date change goes through changeTime, which updates the
 * fragment, the adapter, the listener and the impact text. Statistics for a symbol are fetched by
 * loadSymbolAllData, both from setData and on each VarietiesSelectEvent, and setOneHourText reads
 * them. setData must run before changeTime or the symbol popup, because both use lateinit fields
 * it sets.
 */
package com.evretra.bls.news.mergeCalendarList.dialog.widget

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsLayoutEventMarketBinding
import com.evretra.bls.news.mergeCalendarList.dialog.CalendarEventDateSelectDialog
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.calendar.CalendarEventStatisticModel
import com.evretra.bls.uilib.entity.calendar.PageCalendarEventStatisticModelReturnBean
import com.evretra.bls.uilib.entity.calendar.Symbol
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.helper.VarietiesSelectEvent
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.gms.common.util.CollectionUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 重要指标详情 - 市场波动
 */
class EventMarketGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Wraps the layout inflated straight into this view (attachToRoot is true), so the binding's
     * views are this layout's own children.
     */
    var binding: NewsLayoutEventMarketBinding
    /**
     * Assigned only in setData; changeTime and the symbol popup call transferData on it, so they
     * throw if setData has not run.
     */
    lateinit var marketFragment: BaseFragment

    //可选时间
    lateinit var mReleasedDateList: ArrayList<Long>

    //当前选时时间
    private var curReleasedDate = 0L
    /**
     * Called after each real date change with the new millisecond timestamp; same-date selections
     * never reach it.
     */
    var onDateChangeLister: OnDateChangeLister? = null

    /**
     * Filled by loadSymbolAllData for the current symbol and read by setOneHourText through a
     * copy.
     */
    var curSymbolEventStatisticListData = arrayListOf<CalendarEventStatisticModel>()
    /**
     * Symbol name written into the impact text; set as soon as a fetch starts, before its response
     * arrives.
     */
    private var curSymbol = ""

    //事件id
    private var baseId = ""

    /**
     * Shows a window of dates; its taps call changeTime without moving that window.
     */
    val adapter = DateSelectGridAdapter()

    //true: 显示对1小时的影响提示
    var bottomTipEnable = true

    /**
     * Registers with EventBus here and again in onAttachedToWindow after a detach, so
     * updateVarieties keeps receiving symbol events while the view is attached.
     */
    init {
        binding = NewsLayoutEventMarketBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.news_layout_event_market, this, true)
        )

        initView()

        EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws when a subscriber is registered twice, so the first attach after init
        // must skip registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    private fun initView() {
        adapter.mOnItemClickLister = (object : DateSelectGridAdapter.OnItemClickLister {
            override fun onItemClick(selectDate: Long) {
                // false keeps the adapter's current window; only the dialog path re-slices it.
                changeTime(selectDate, false)
            }
        })
    }

    fun setData(
        baseId: String,
        releasedDateList: List<Long>?,
        symbolList: List<Symbol>?,
        fragmentManager: FragmentManager
    ) {
        // With no dates or no symbols the whole section is hidden and nothing else is set up.
        if (releasedDateList == null || releasedDateList.isEmpty()) {
            visibility = GONE
            return
        }

        if (symbolList == null || symbolList.isEmpty()) {
            visibility = GONE
            return
        }

        this.baseId = baseId

        if (bottomTipEnable) {
            // Only the first symbol's statistics are fetched here, and its name must not be null
            // or !! throws.
            loadSymbolAllData(symbolList[0].symbol!!)
        } else {
            binding.oneHourImpact.visibility = GONE
        }

        //转为13位时间戳
        mReleasedDateList = ArrayList()
        for (i in releasedDateList.indices) {
            // Incoming dates are in seconds; e.g. 1700000000 becomes 1700000000000.
            mReleasedDateList.add(releasedDateList[i] * 1000)
        }

        // The first date starts as the selection in both this view and the adapter.
        curReleasedDate = mReleasedDateList.get(0)
        adapter.setDatas(mReleasedDateList)
        adapter.selectDate = curReleasedDate

        binding.marketDateRecycler.adapter = adapter

        val manager = LinearLayoutManager(context)
        //设置为横向滑动
        manager.orientation = LinearLayoutManager.HORIZONTAL

        binding.marketDateRecycler.layoutManager = manager
        binding.marketDateRecycler.adapter = adapter

        //add一个市场波动fragment
        marketFragment = PageJumpUtil.getFragment("MARKET_CALENDAR_EVENT_KEY")
        // Arguments are set only on the first add; if the fragment is already added, the new lists
        // and baseId are not passed to it.
        if (!marketFragment.isAdded) {
            //创建bundle对象
            val bundle = Bundle()
            //传入值
            bundle.putSerializable("releasedDateList", mReleasedDateList)
            bundle.putSerializable("symbolList", symbolList as Serializable)
            bundle.putString("action_data", baseId)
            marketFragment.setArguments(bundle)
            fragmentManager.beginTransaction().add(R.id.marketChart, marketFragment).commit()
        }

        binding.marketDateMore.setOnClickListener {
            // The dialog opens on the current date, and its result goes through changeTime with
            // re-slicing.
            if (!CollectionUtils.isEmpty(mReleasedDateList)) {
                CalendarEventDateSelectDialog(context, mReleasedDateList)
                    .builder(curReleasedDate)
                    .setOnDismissListener(object : CalendarEventDateSelectDialog.OnDismissListener {
                        override fun onDismissListener(selectDate: Long) {
                            changeTime(selectDate, true)
                        }
                    }).show()
            }
        }

        initSymbolSelect(symbolList)
    }

    //初始化symbol选择逻辑
    private fun initSymbolSelect(symbolList: List<Symbol>) {
        val list = java.util.ArrayList<String>()
        for (i in symbolList) {
            list.add(i.symbol!!)
        }

        // The label starts on the first symbol; the popup looks up its selected entry by this
        // label's text.
        binding.tvFilter.text = list[0]
        binding.filter.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.filter)
                .setItems(list) // 设置可用选项
                .setSelected(list[list.indexOf(binding.tvFilter.text)]) // 当前选中项
                .showDivide() // 是否划分换行
                .setWidth(Integer.max(ScreenUtil.dp2px(100f), binding.filter.measuredWidth)) // 设置宽度
                .setGravity(Gravity.TOP or Gravity.START) // 设置gravity
                .setXOff(-ScreenUtil.dp2px(18f)) // 设置X轴偏移
                .setYOff(ScreenUtil.dp2px(6f)) // 设置Y轴偏移
                .setOnSelectedListener { _: Int -> val selectTxt: String = this
                    binding.tvFilter.text = selectTxt
                    // Only the label and the fragment change here; the statistics are refetched
                    // only when a VarietiesSelectEvent reaches updateVarieties.
                    marketFragment.transferData(selectTxt)
                }.build().show()
        }
    }

    fun changeTime(time: Long, isReplaceData: Boolean) {
        // Choosing the date already selected does nothing, so no listener call or text refresh
        // happens.
        if (time == curReleasedDate) {
            return
        }
        curReleasedDate = time
        marketFragment.transferData(time)
        adapter.selectDate = time

        //是否刷新数据源
        if (isReplaceData) {
            val list = java.util.ArrayList<Long>()
            //根据选中的时间获去需要展示走势数据
            var curShowIndex = mReleasedDateList.indexOf(time)
            // Example with 10 dates and showItemCount 5: picking index 7 gives min(7, 5) = 5, so
            // the window is indexes 5 to 9. Picking index 2 gives indexes 2 to 6. With 3 dates the
            // limit is -2, which clamps to 0, and the end is capped at 3. An unknown date (-1)
            // also starts at 0.
            curShowIndex = Math.min(curShowIndex, mReleasedDateList.size - adapter.showItemCount)

            if (curShowIndex < 0) {
                curShowIndex = 0
            }
            val showItemCount = curShowIndex + adapter.showItemCount
            val  realShowItemCount = if(showItemCount > mReleasedDateList.size) mReleasedDateList.size else showItemCount
            list.addAll(mReleasedDateList.subList(curShowIndex, realShowItemCount))
            adapter.setDatas(list)
        }

        adapter.notifyDataSetChanged()

        onDateChangeLister?.onDateChangeLister(time)

        if (bottomTipEnable) {
            //更新对1小时的影响
            setOneHourText(time)
        }

    }

    /**
     * 设置对1小时的影响数据
     * @param time 当前选中时间
     * 时间过滤
     */
    private fun setOneHourText(time: Long) {
        if (!curSymbolEventStatisticListData.isEmpty()) {
            // The search runs off the main thread and every view change is posted back. If no
            // model matches the date, the text is hidden.
            val statisticList = ArrayList(curSymbolEventStatisticListData)
            SimpleTask.runInBackground {
                for (i in statisticList.indices) {
                    val model = statisticList[i]
                    // Selected dates are milliseconds but releasedDate is compared in seconds.
                    val date = time / 1000
                    if (model.releasedDate == date) {
                        // No quotes or a zero point counts as no impact, so the line is hidden
                        // rather than showing a zero move.
                        if (model.quotesStatus == 0 || model.point == 0) {
                            SimpleTask.post2MainUIThread {
                                binding.oneHourImpact.visibility = INVISIBLE
                            }
                        } else {
                            with(SpannableStringBuilder(BLResUtils.getString(R.string.calendar_event_end))) {
                                append(", $curSymbol")
                                val spanColor: ForegroundColorSpan
                                // A nonzero point that is not positive is taken as a fall: it gets
                                // the down color and the fall label.
                                if (model.point!! > 0) {
                                    spanColor =
                                        ForegroundColorSpan(MarketUiHelper.getInstance().getUpColor())
                                    append(" ")
                                    append(BLResUtils.getString(R.string.vip_table_rise))
                                    append(" ")
                                } else {
                                    spanColor =
                                        ForegroundColorSpan(MarketUiHelper.getInstance().getDownColor())
                                    append(" ")
                                    append(BLResUtils.getString(R.string.vip_table_fall))
                                    append(" ")
                                }

                                var pointValue =
                                    "${AiSignalHelper.pointValue(model.point!!)} ${AiSignalHelper.signalDataUnit()}"
                                if (model.point!! > 0) {
                                    pointValue = "+$pointValue"
                                }
                                append(pointValue)
                                // The span starts at the first case-insensitive match of the value
                                // text and runs to its end.
                                val index = this@with.indexOf(pointValue, 0, true)
                                setSpan(
                                    spanColor,
                                    index,
                                    index + pointValue.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                SimpleTask.post2MainUIThread {
                                    binding.oneHourImpact.visibility = VISIBLE
                                    binding.oneHourImpact.text = this@with
                                }
                            }
                        }
                        // Only the first model with a matching date is used; later matches are
                        // ignored.
                        return@runInBackground
                    }
                }
                SimpleTask.post2MainUIThread { binding.oneHourImpact.visibility = INVISIBLE }
            }
        } else if (bottomTipEnable) {
            // An empty list hides the line only when the tip is enabled; otherwise its visibility
            // is left alone.
            SimpleTask.post2MainUIThread { binding.oneHourImpact.visibility = INVISIBLE }
        }
    }

    private fun loadSymbolAllData(symbol: String) {
        curSymbol = symbol
        val param = HttpRequestParam(
            CurLocales.instance().API.News.getCalendarEventStatisticPage,
            2
        )
        param.addQuery("baseId", baseId)
        param.addQuery("symbol", symbol)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" with a non-empty body replaces the data; other codes keep
                // the previous list, and errors clear it.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    if (!TextUtils.isEmpty(returnModel.bodyMessage)) {
                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            PageCalendarEventStatisticModelReturnBean::class.java
                        )
                        curSymbolEventStatisticListData.clear()
                        curSymbolEventStatisticListData.addAll(bean.pageDatas)

                        // Redraws the impact line for the date selected when the response arrives,
                        // not the date of the request.
                        setOneHourText(curReleasedDate)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                // On a failed request the old symbol's data is dropped, so the line is hidden
                // instead of showing stale numbers.
                curSymbolEventStatisticListData.clear()
                setOneHourText(curReleasedDate)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVarieties(event: VarietiesSelectEvent) {
        // Events with a null or empty symbol are ignored, and the current data stays.
        if (!event.symbol.isNullOrEmpty()) {
            loadSymbolAllData(event.symbol!!)
        }
    }

    interface OnDateChangeLister {
        /**
         * Receives the new date in milliseconds, after the fragment and adapter have been updated.
         */
        fun onDateChangeLister(selectDate: Long)
    }

}
