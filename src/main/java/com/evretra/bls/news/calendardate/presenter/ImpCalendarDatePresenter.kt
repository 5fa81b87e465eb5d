/*
 * Presenter for a calendar-entry screen: it stores the entry given by v2pInitDate, sends the model
 * detail, history and related-list requests built from it, and relays the results and errors to
 * the view. v2pInitDate must run before any other request, because those read the lateinit entry.
 * History results set the date window on the first non-empty reply and then go through
 * calculateMaxAndMin and calculateUnit. Those two compute padded chart bounds, rescale every value
 * and hand everything to the view. The start and end date pickers check a chosen day against the
 * other end of the window, store it and query again.
 */
package com.evretra.bls.news.calendardate.presenter

import com.evretra.bls.news.R
import com.evretra.bls.news.calendardate.dateinterfaces.ICalendarDatePresenter
import com.evretra.bls.news.calendardate.dateinterfaces.ICalendarDateView
import com.evretra.bls.news.calendardate.model.CalendarIndicatorBean
import com.evretra.bls.news.calendardate.model.ImpCalendarDateModel
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarExplainBean
import com.evretra.bls.news.entity.CalendarHistoryBean
import com.evretra.bls.news.utils.CalendarDataHelper
import com.evretra.bls.news.utils.NewsHelper
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.utils.CalculateUtils
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.utils.BLResUtils
import kotlin.math.abs

class ImpCalendarDatePresenter(private val view: ICalendarDateView) :
    ImpBasePresenter(view),
    ICalendarDatePresenter {
    /**
     * Zero means no window has been set yet; m2pQueryDataSuccess uses that to decide whether to
     * derive the window from the returned data.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Set only by v2pInitDate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var calendarDataBean: CalendarDataBean
    /**
     * Running extremes over the values of the current query. Min starts at Float.MAX_VALUE so any real value
     * replaces it.
     */
    private var max = 0f
    private var min = Float.MAX_VALUE
    private val model: ImpCalendarDateModel =
        ImpCalendarDateModel(this)


    override fun v2pInitDate(bean: CalendarDataBean) {
        this.calendarDataBean = bean
    }

    override fun v2pGetCalendarDetail() {
        model.p2mGetCalendarDetail(calendarDataBean)
    }

    override fun m2pGetCalendarDetailSuccess(bean: CalendarExplainBean) {
        view.p2vGetCalendarDetailSuccess(bean)
    }

    override fun m2pGetCalendarDetailFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vGetCalendarDetailFail(isServerError)
    }

    override fun v2pQueryData() {
        // On the first call both times are still 0, so the model receives 0 for start and end.
        model.p2vQueryData(startTime, endTime, calendarDataBean.website, calendarDataBean.unscrambleId)
    }

    override fun m2pQueryDataSuccess(dates: List<CalendarHistoryBean>) {
        if (dates.isEmpty()) {
            view.p2vQueryEmptyDate()
        } else {
            // Only the first non-empty reply sets the window; later replies keep the dates the
            // user picked.
            if (startTime == 0L) {
                calculateStartAndEndTime(dates)
            }
            // Bound calculation, rescaling and the p2vQuerySuccess call all run inside this
            // SimpleTask lambda.
            SimpleTask.runInBackground { calculateMaxAndMin(dates) }
        }
    }

    private fun calculateStartAndEndTime(dateList: List<CalendarHistoryBean>) {
        // The start is the first list item's release date, in whatever order the model returns
        // them.
        startTime = dateList[0].releasedDate
        view.p2vShowStartDate(
            BLDateFormat.formatTime(
                startTime,
                BLDateFormat.getFormatYMD()
            )
        )
        // The end is the current time from DateUtils.getMills, not the last item's date.
        endTime = DateUtils.getMills()
        view.p2vShowEndDate(BLDateFormat.formatTime(endTime, BLDateFormat.getFormatYMD()))
        view.p2vSetDataImpactDateRang(startTime, endTime)
    }

    private fun calculateMaxAndMin(dateList: List<CalendarHistoryBean>) {
        // Reset so the bounds reflect only this list, not an earlier query.
        this.max = 0f
        this.min = Float.MAX_VALUE
        val timeList: MutableList<Long> = ArrayList()
        for (item in dateList) {
            timeList.add(item.releasedDate)
        }
        // timeList holds the release dates in reverse of dateList order, while dateList itself is
        // passed on unreversed.
        timeList.reverse()
        for (item in dateList) {
            val values: MutableList<Float> = ArrayList()
            if (!NewsHelper.getInstance().checkEmpty(item.actual)) {
                values.add(item.actual.toFloat())
            }
            if (!NewsHelper.getInstance().checkEmpty(item.previous)) {
                values.add(item.previous.toFloat())
            }
            if (!NewsHelper.getInstance().checkEmpty(item.consensus)) {
                values.add(item.consensus.toFloat())
            }
            if (!NewsHelper.getInstance().checkEmpty(item.revised)) {
                values.add(item.revised.toFloat())
            }
            // Example: actual "2.5", previous "1.0", consensus "3.0" sort to [1.0, 2.5, 3.0],
            // giving an item min of 1.0 and max of 3.0.
            if (values.isNotEmpty()) {
                values.sort()
                val min = values[0]
                val max = values[values.size - 1]
                this.max = Math.max(this.max, max)
                this.min = Math.min(this.min, min)
            }
        }
        // No item had any value, so min would stay at Float.MAX_VALUE; max is still 0, so the
        // range becomes 0..0.
        if (this.min == Float.MAX_VALUE) {
            this.min = 0f
        }
        // calculateUnit divides max and min by the scale first, so the padding below applies to
        // the scaled values.
        val unit = calculateUnit(dateList)
        // Min is updated first, and the max padding uses the new min. Example: min 1, max 3 gives
        // min 1 - 2 * 0.25 = 0.5, then max 3 + 2.5 * 0.25 = 3.625.
        this.min -= abs(this.max - this.min) * 0.25f
        this.max += abs(this.max - this.min) * 0.25f
        view.p2vQuerySuccess(dateList, timeList, this.max, this.min, unit)
    }

    /**
     * Divides the bounds and each item's four values by the scale, rounding to 3 decimals, and
     * writes formatted strings back into the beans the view receives. It also sets each item's
     * unit and returns that unit.
     */
    private fun calculateUnit(dateList: List<CalendarHistoryBean>): String {
        /**
         * 对数据的单位进行换算
         */
        val scale = CalendarDataHelper.getScale(calendarDataBean)
        // Example: with a scale of 1000, a max of 2500 becomes 2.5.
        this.max = CalculateUtils.getFloatValue(max / scale, 3).toFloat()
        this.min = CalculateUtils.getFloatValue(min / scale, 3).toFloat()
        for (item in dateList) {
            var actualValue = 0F
            if (!NewsHelper.getInstance().checkEmpty(item.actual)) {
                actualValue = item.actual.toFloat()
            }
            var previousValue = 0F
            if (!NewsHelper.getInstance().checkEmpty(item.previous)) {
                previousValue = item.previous.toFloat()
            }
            var consensusValue = 0F
            if (!NewsHelper.getInstance().checkEmpty(item.consensus)) {
                consensusValue = item.consensus.toFloat()
            }
            var revisedValue = 0F
            if (!NewsHelper.getInstance().checkEmpty(item.revised)) {
                revisedValue = item.revised.toFloat()
            }
            // A field that is empty or parses to 0 keeps its original string unchanged.
            if (actualValue != 0F) {
                item.actual =
                    UnitUtil.getFormat(CalculateUtils.getFloatValue(actualValue / scale, 3))
            }
            if (previousValue != 0F) {
                item.previous =
                    UnitUtil.getFormat(CalculateUtils.getFloatValue(previousValue / scale, 3))
            }
            if (consensusValue != 0F) {
                item.consensus =
                    UnitUtil.getFormat(CalculateUtils.getFloatValue(consensusValue / scale, 3))
            }
            if (revisedValue != 0F) {
                item.revised =
                    UnitUtil.getFormat(CalculateUtils.getFloatValue(revisedValue / scale, 3))
            }
            item.unit = UnitUtil.getUnitByScale(scale)
        }
        return UnitUtil.getUnitByScale(scale)
    }

    override fun m2pQueryDataFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vQueryDataFail(isServerError)
    }

    override fun v2pOnClickStartTime() {
        view.p2vOpenStartTimeDialog(startTime)
    }

    override fun v2pOnClickEndTime() {
        view.p2vOpenEndTimeDialog(endTime)
    }

    /**
     * Validation is separate from setting: v2pSetStartDate does not call this, so the caller must
     * check first.
     */
    override fun v2pStartTimeValid(timeInMillis: Long): Boolean {
        if (DateUtils.isBeforeDay(endTime, timeInMillis)) {
            view.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str))
            return false
        }
        return true
    }

    override fun v2pSetStartDate(timeInMillis: Long) {
        // An unchanged date neither updates the label nor queries again.
        if (timeInMillis == startTime) {
            return
        }
        startTime = timeInMillis
        view.p2vShowStartDate(
            BLDateFormat.formatTime(
                startTime,
                BLDateFormat.getFormatYMD()
            )
        )
        // The new query uses the new start with the current end.
        v2pQueryData()
    }

    override fun v2pEndTimeValid(timeInMillis: Long): Boolean {
        // The mirror of v2pStartTimeValid: it rejects an end day that DateUtils.isBeforeDay puts
        // before startTime.
        if (DateUtils.isBeforeDay(timeInMillis, startTime)) {
            view.p2vShowMessage(BLResUtils.getString(R.string.uilib_end_time_limit_str))
            return false
        }
        return true
    }

    override fun v2pSetEndDate(timeInMillis: Long) {
        // Same guard as for the start date: an unchanged end triggers no query.
        if (timeInMillis == endTime) {
            return
        }
        endTime = timeInMillis
        view.p2vShowEndDate(BLDateFormat.formatTime(endTime, BLDateFormat.getFormatYMD()))
        v2pQueryData()
    }

    override fun v2pGetRefCalendarListById() {
        // The related list is looked up by calendarId, while the history query uses website and
        // unscrambleId.
        model.p2mGetRefCalendarListById(calendarDataBean.calendarId)
    }

    override fun m2pGetRefCalendarListByIdSuccess(dates: List<CalendarIndicatorBean>) {
        view.p2vGetRefCalendarListByIdSuccess(dates)
    }

    override fun m2pGetRefCalendarListByIdFail(isServerError: Boolean, msg: String) {
    }
}
