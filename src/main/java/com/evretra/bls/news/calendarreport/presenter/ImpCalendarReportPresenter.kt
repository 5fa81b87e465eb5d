/*
 * Presents a stock's calendar earnings report. It holds the jump info given at init and asks the
 * model for three things: the report detail, the chart rows for a start/end range, and the
 * financial statement tables. Each result or failure is forwarded to the view. The range starts
 * unset at 0; the first chart reply fills it from the data and today, and later date picks
 * re-request the rows, dropping replies for an outdated range. Per-tab series are built from the
 * stored rows on a background task, scaled into a display unit and given a padded axis floor, and
 * v2pInitDate must run before any call that reads the jump info.
 */
package com.evretra.bls.news.calendarreport.presenter

import com.evretra.bls.news.R
import com.evretra.bls.news.calendarreport.model.CalendarReportBean
import com.evretra.bls.news.calendarreport.model.CalendarReportChartBean
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean
import com.evretra.bls.news.calendarreport.model.ImpCalendarReportModel
import com.evretra.bls.news.calendarreport.reportinterfaces.ICalendarReportPresenter
import com.evretra.bls.news.calendarreport.reportinterfaces.ICalendarReportView
import com.evretra.bls.news.calendarreport.view.CalendarReportActivity
import com.evretra.bls.news.utils.CalendarDataHelper
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.TableTemplateBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLResUtils
import java.math.BigDecimal

/**
 * 日历报表页面 presenter
 */
class ImpCalendarReportPresenter(view: ICalendarReportView) : ImpBasePresenter(view as IBaseView),
        ICalendarReportPresenter {

    /**
     * Kept as the narrower view type so the p2v callbacks can be called without casting the base
     * view.
     */
    private val view: ICalendarReportView = view
    /**
     * The model reports back through this presenter's m2p methods.
     */
    private val model = ImpCalendarReportModel(this)
    /**
     * Set by v2pInitDate; reading it earlier throws UninitializedPropertyAccessException, so that
     * call must come first.
     */
    private lateinit var calendarReportJumpInfo: CalendarReportJumpInfo
    /**
     * Zero means not set yet: the first chart request goes out with 0 for both bounds and its
     * reply fills them in.
     */
    private var startTime: Long = 0// 日历图开始时间
    private var endTime: Long = 0// 日历图表结束时间
    /**
     * Replaced with a new list, never mutated in place, by the request and reply methods, and read
     * by the chart-building background task; volatile makes each new list visible to that thread.
     */
    @Volatile
    private var charDates = ArrayList<CalendarReportChartBean>()

    /*******************初始化 获取基本信息 *******************/

    override fun v2pInitDate(info: CalendarReportJumpInfo) {
        // Stores the jump info that every later request and scale lookup reads.
        calendarReportJumpInfo = info
    }

    /**
     * 根据id 获取日历报表的基本信息
     */
    override fun v2pGetCalendarEarningsDetailById() {
        // Without an id or market type the request is skipped and the view gets no callback at
        // all.
        val id = calendarReportJumpInfo.id ?: return
        val mainMarket = calendarReportJumpInfo.mainType ?: return
        model.p2mGetCalendarEarningsDetailById(id, mainMarket)
    }

    /**
     * Cached report detail; getImpactDates2 takes its EBIT scale from it and uses 1 while it is
     * still null.
     */
    private var calendarReportBean: CalendarReportBean? = null

    override fun m2pGetCalendarEarningsDetailByIdSuccess(bean: CalendarReportBean) {
        // Cached before notifying the view, so an EBIT chart built after this point can use its
        // scale.
        calendarReportBean = bean
        view.p2vGetCalendarEarningsDetailByIdSuccessSuccess(bean)
    }

    override fun m2pGetCalendarEarningsDetailByIdFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
        view.p2vGetCalendarEarningsDetailByIdFail(isServerError)
    }

    /**
     * Shared range of the last built series, reset at the start of each getImpactDates call before
     * use.
     */
    private var max = BigDecimal(0)
    private var min: BigDecimal = BigDecimal(Double.MAX_VALUE)

    override fun v2pGetCurrency(): String {
        // Currency label for the jump info's market type.
        return MarketUnitHelp.getCurrency(calendarReportJumpInfo.mainType)
    }


    /*******************日历图标 获取对应的 折线图表的数据*******************/

    /**
     * 找后台 请求 折线图标显示的数据
     */
    override fun v2pGetCalendarEarningsChart() {
        val stockId = calendarReportJumpInfo.stockId ?: return
        val mainMarket = calendarReportJumpInfo.mainType ?: return
        // Cleared before the request so a chart built while the reply is pending has no rows from
        // the previous range.
        charDates = ArrayList()
        model.p2mGetCalendarEarningsChart(startTime, endTime, stockId, mainMarket)
    }

    override fun m2pGetCalendarEarningsChartSuccess(dates: List<CalendarReportChartBean>, start: Long, end: Long) {
        // 用户可能修改了 start 和 end time 只处理与当前时间范围一致的结果
        if (this.startTime != start || this.endTime != end) {
            return
        }
        // A copy of the passed list, so later changes to that list do not reach the chart builder.
        charDates = ArrayList(dates)
        // 开始时间的 获取
        if (this.startTime == 0L && dates.isNotEmpty()) {
            // Only on the first load, while the range is still 0 and rows exist; an empty first
            // reply leaves both bounds at 0.
            calculateStartAndEndTime(dates)
        }
        if (dates.isEmpty()) {
            view.p2vShowChartEmpty()
        } else {
            view.p2vGetCalendarEarningsChartSuccess()
        }
    }

    /**
     * 给startTime , endTime 赋 时间的值 (首次进入页面调用一次)
     */
    private fun calculateStartAndEndTime(list: List<CalendarReportChartBean>) {
        // Start is the first row's release date; no new request is sent here, the rows just
        // received are kept.
        val start = list[0]
        startTime = start.releaseDate
        view.p2vShowStartDate(BLDateFormat.formatTime(startTime, BLDateFormat.formatYMD))
        // End is now, and both bounds are shown and passed to the view as the data impact range.
        endTime = DateUtils.getMills()
        view.p2vShowEndDate(BLDateFormat.formatTime(endTime, BLDateFormat.formatYMD))
        // 赋值给页面
        view.p2vSetDataImpactDateRang(startTime, endTime)
    }

    override fun m2pGetCalendarEarningsChartFail(isServerError: Boolean, msg: String, start: Long, end: Long) {
        // 用户可能修改了 start 和 end time 只处理与当前时间范围一致的结果
        if (this.startTime != start || this.endTime != end) {
            return
        }
        view.p2vShowMessage(msg)
        view.p2vCalendarEarningsChartFail(isServerError)
    }

    /*******************startTime  && endTime *******************/

    override fun v2pOnClickStartTime() {
        // The dialog opens at the current bound, which is 0 before the first load.
        view.p2vOpenStartTimeDialog(startTime)
    }

    override fun v2pOnClickEndTime() {
        view.p2vOpenEndTimeDialog(endTime)
    }

    override fun v2pSetStartDate(timeInMillis: Long) {
        // 避免重复修改
        if (timeInMillis == startTime) {
            return
        }
        // Updated before the request so the reply's echoed start matches and passes the stale
        // check.
        startTime = timeInMillis
        view.p2vShowStartDate(BLDateFormat.formatTime(startTime, BLDateFormat.formatYMD))
        // 发起新的网络访问
        v2pGetCalendarEarningsChart()
    }

    /**
     * @return 开始时间是否有效，规则 开始时间不能晚于 截止时间
     */
    override fun v2pStartTimeValid(timeInMillis: Long): Boolean {
        // Compares with the current end only; the chosen value is stored later by v2pSetStartDate.
        if (DateUtils.isBeforeDay(endTime, timeInMillis)) {
            view.p2vShowMessage(BLResUtils.getString(R.string.uilib_start_time_limit_str))
            return false
        }
        return true
    }

    override fun v2pSetEndDate(timeInMillis: Long) {
        // 避免重复修改
        if (timeInMillis == endTime) {
            return
        }
        // Set before the request for the same stale-check reason as the start date.
        endTime = timeInMillis
        view.p2vShowEndDate(BLDateFormat.formatTime(endTime, BLDateFormat.formatYMD))
        // 发起新的网络访问
        v2pGetCalendarEarningsChart()
    }


    /**
     * @return 截止时间是否有效 规则 截止时间不能早于 开始时间
     */
    override fun v2pEndTimeValid(timeInMillis: Long): Boolean {
        if (DateUtils.isBeforeDay(timeInMillis, startTime)) {
            view.p2vShowMessage(BLResUtils.getString(R.string.uilib_end_time_limit_str))
            return false
        }
        return true
    }


    /*******************获取 对应的 数据日期集合 *******************/
    override fun v2pGetChartDates(tabIndex: Int) {
        // Series are built off the main thread from the current charDates; an empty list still
        // runs through and ends in p2vShowChartEmpty.
        SimpleTask.runInBackground {
            // 获取对应的 图例
            when (tabIndex) {
                // Any tab that is neither revenue nor income falls through to the EBIT builder.
                CalendarReportActivity.TAB_REVENUE -> getImpactDates(tabIndex)
                CalendarReportActivity.TAB_INCOME -> getImpactDates1(tabIndex)
                else -> getImpactDates2(tabIndex)
            }
        }
    }


    /**获取营收的图例 tabIndex = 0 */
    private fun getImpactDates(tabIndex: Int) {
        // 日期集合
        val dates = ArrayList<CalendarReportDateBean>()
        // 图例
        if (charDates.isNotEmpty()) {
            // 只有从 请求回来 的数据包才有 数据
            for (chartBean in charDates) {
                // Published and forecast revenue become one date bean per chart row, tagged with
                // its release date.
                val publishValue = chartBean.revenue
                val estimateValue = chartBean.revenueForecast
                val releaseDate = chartBean.releaseDate
                val date = CalendarReportDateBean(publishValue, estimateValue, releaseDate, tabIndex)
                dates.add(date)
            }
        }
        // 手动 计算出 最大值 和最小值
        max = BigDecimal(0.0)
        min = BigDecimal(Double.MAX_VALUE)
        // Both the published and the forecast value widen the range. Since max starts at 0, it
        // never drops below 0; with no non-null values, min stays Double.MAX_VALUE.
        for (dateBean in dates) {
            val estimateValue = dateBean.publishValue
            // 公布的预测数据
            if (estimateValue != null) {
                if (max < estimateValue)
                    max = estimateValue
                if (min > estimateValue)
                    min = estimateValue

            }
            // 预估的预测数据
            val publishValue = dateBean.estimateValue
            if (publishValue != null) {
                if (max < publishValue)
                    max = publishValue
                if (min > publishValue)
                    min = publishValue

            }
        }
        LogUtil.e("AAAA", "max = $max ;; min = $min")
        // 重新计算所有的值 记录缩放比例
        var scale = 1.000
        // 不同数据有 不同的缩放 比例
        when (tabIndex) {
            0//获取营收的图例 0
            -> {
                // Scale comes from the jump info's revenue figures and divides every value below;
                // the when only sets it for tab value 0, otherwise it stays 1.
                scale = CalendarDataHelper.getScale(calendarReportJumpInfo.revenueForecast, calendarReportJumpInfo.revenue).toDouble()
            }
        }
        // 把最大值 比例缩放一下 然后达到 截取位数的问题 包括 最大 和 最小值
        max = BigDecimal(max.toDouble() / scale)
        // For example, values from 2000 to 5000 with a scale of 1000 give max 5 and min 2; the
        // same scale picks the unit label.
        min = BigDecimal(min.toDouble() / scale)
        // 单位
        val unit = UnitUtil.getUnitByScale(scale)
        // 重新对日期数据进行 缩放 比例计算
        for (bean in dates) {
            // Beans are rescaled in place, so the list sent to the view carries display values,
            // not raw ones.
            val publishValue = bean.publishValue
            if (publishValue != null) {
                val tPublishValue = publishValue.toDouble() / scale
                bean.publishValue = (BigDecimal(tPublishValue))
            }
            val estimateValue = bean.estimateValue
            if (estimateValue != null) {
                val tEstimateValue = estimateValue.toDouble() / scale
                bean.estimateValue = BigDecimal(tEstimateValue)
            }
            bean.unit = unit
        }
        // 最小值 比 最大值还大 时 不画图
        if (min > max) {
            // Reached only when no bean had a value: min stays Double.MAX_VALUE / scale while max
            // is 0.
            view.p2vShowChartEmpty()
            return
        }
        // 最小值 小于0 乘 1.2 否则 乘 0.8
        val floatMin = min.toFloat()
        // Pads the axis floor below min: min 2 gives 1.6; min -4 gives -3.2, which is negative, so
        // it is redone as -4.8; min 0 stays 0.
        var minValue = floatMin * 0.8f
        if (minValue < 0) {
            minValue = floatMin * 1.2f
        }
        // max goes to the view unpadded as the axis top.
        view.p2vGetChartDates(dates, minValue, max.toFloat(), unit)
    }

    /**获取每股收益的图例 tabIndex = 1 */
    private fun getImpactDates1(tabIndex: Int) {
        // 日期集合
        val dates = ArrayList<CalendarReportDateBean>()
        // 图例
        if (charDates.isNotEmpty()) {
            // 只有从 请求回来 的数据包才有 数据
            for (chartBean in charDates) {
                // Same pipeline as getImpactDates, with EPS and its forecast as the values.
                val publishValue = chartBean.eps
                val estimateValue = chartBean.epsForecast
                val releaseDate = chartBean.releaseDate
                val date = CalendarReportDateBean(publishValue, estimateValue, releaseDate, tabIndex)
                dates.add(date)
            }
        }
        // 手动 计算出 最大值 和最小值
        max = BigDecimal(0.0)
        min = BigDecimal(Double.MAX_VALUE)
        for (dateBean in dates) {
            val estimateValue = dateBean.publishValue
            // 公布的预测数据
            if (estimateValue != null) {
                if (max < estimateValue)
                    max = estimateValue
                if (min > estimateValue)
                    min = estimateValue

            }
            // 预估的预测数据
            val publishValue = dateBean.estimateValue
            if (publishValue != null) {
                if (max < publishValue)
                    max = publishValue
                if (min > publishValue)
                    min = publishValue

            }
        }
        LogUtil.e("AAAA", "max = $max ;; min = $min")
        // 重新计算所有的值 记录缩放比例
        var scale = 1.000
        // 不同数据有 不同的缩放 比例
        when (tabIndex) {
            1//每股收益的图表 1
            -> {
                // Scale from the jump info's EPS figures; only tab value 1 sets it.
                scale = CalendarDataHelper.getScale(calendarReportJumpInfo.epsForecast, calendarReportJumpInfo.eps).toDouble()
            }
        }
        // 把最大值 比例缩放一下 然后达到 截取位数的问题 包括 最大 和 最小值
        max = BigDecimal(max.toDouble() / scale)
        min = BigDecimal(min.toDouble() / scale)
        // 单位
        val unit = UnitUtil.getUnitByScale(scale)
        // 重新对日期数据进行 缩放 比例计算
        for (bean in dates) {
            val publishValue = bean.publishValue
            if (publishValue != null) {
                val tPublishValue = publishValue.toDouble() / scale
                bean.publishValue = (BigDecimal(tPublishValue))
            }
            val estimateValue = bean.estimateValue
            if (estimateValue != null) {
                val tEstimateValue = estimateValue.toDouble() / scale
                bean.estimateValue = BigDecimal(tEstimateValue)
            }
            bean.unit = unit
        }
        // 最小值 比 最大值还大 时 不画图
        if (min > max) {
            view.p2vShowChartEmpty()
            return
        }
        // 最小值 小于0 乘 1.2 否则 乘 0.8
        val floatMin = min.toFloat()
        var minValue = floatMin * 0.8f
        if (minValue < 0) {
            minValue = floatMin * 1.2f
        }
        view.p2vGetChartDates(dates, minValue, max.toFloat(), unit)
    }

    /**获取 ebit 的图例 tabIndex 为其他值 */
    private fun getImpactDates2(tabIndex: Int) {
        // 日期集合
        val dates = ArrayList<CalendarReportDateBean>()
        // 图例
        if (charDates.isNotEmpty()) {
            // 只有从 请求回来 的数据包才有 数据
            for (chartBean in charDates) {
                // Same pipeline again for EBIT; only the source of the scale differs.
                val publishValue = chartBean.ebit
                val estimateValue = chartBean.ebitForecast
                val releaseDate = chartBean.releaseDate
                val date = CalendarReportDateBean(publishValue, estimateValue, releaseDate, tabIndex)
                dates.add(date)
            }
        }
        // 手动 计算出 最大值 和最小值
        max = BigDecimal(0.0)
        min = BigDecimal(Double.MAX_VALUE)
        for (dateBean in dates) {
            val estimateValue = dateBean.publishValue
            // 公布的预测数据
            if (estimateValue != null) {
                if (max < estimateValue)
                    max = estimateValue
                if (min > estimateValue)
                    min = estimateValue

            }
            // 预估的预测数据
            val publishValue = dateBean.estimateValue
            if (publishValue != null) {
                if (max < publishValue)
                    max = publishValue
                if (min > publishValue)
                    min = publishValue

            }
        }
        LogUtil.e("AAAA", "max = $max ;; min = $min")
        // 重新计算所有的值 记录缩放比例
        //扩大，缩小相同的倍数
        val scale = calendarReportBean?.let {
            // Scale from the loaded report detail rather than the jump info, so before
            // m2pGetCalendarEarningsDetailByIdSuccess has run the values are divided by 1.
            CalendarDataHelper.getScale(it.ebitForecast, it.ebit).toDouble()
        } ?: 1.000
        // 把最大值 比例缩放一下 然后达到 截取位数的问题 包括 最大 和 最小值
        max = BigDecimal(max.toDouble() / scale)
        min = BigDecimal(min.toDouble() / scale)
        // 单位
        val unit = UnitUtil.getUnitByScale(scale)
        // 重新对日期数据进行 缩放 比例计算
        for (bean in dates) {
            val publishValue = bean.publishValue
            if (publishValue != null) {
                val tPublishValue = publishValue.toDouble() / scale
                bean.publishValue = (BigDecimal(tPublishValue))
            }
            val estimateValue = bean.estimateValue
            if (estimateValue != null) {
                val tEstimateValue = estimateValue.toDouble() / scale
                bean.estimateValue = BigDecimal(tEstimateValue)
            }
            bean.unit = unit
        }
        // 最小值 比 最大值还大 时 不画图
        if (min > max) {
            view.p2vShowChartEmpty()
            return
        }
        // 最小值 小于0 乘 1.2 否则 乘 0.8
        val floatMin = min.toFloat()
        var minValue = floatMin * 0.8f
        if (minValue < 0) {
            minValue = floatMin * 1.2f
        }
        view.p2vGetChartDates(dates, minValue, max.toFloat(), unit)
    }

    /*******************报表数据 *******************/

    override fun v2pGetFromList(formType: Int, formPeriod: Int) {
        // No market type means no table request and no callback.
        val mainMarket = calendarReportJumpInfo.mainType ?: return
        //利润表
        when (mainMarket) {
            "108"//越南
            -> when (formType) {
                // 利润表
                CalendarReportActivity.FORM_PROFIT -> {
                    // Market 108 uses the Vi statement calls and handles only profit and asset
                    // forms; any other form type sends nothing.
                    val stockId = calendarReportJumpInfo.stockId ?: return
                    model.p2mGetViStatementIncome(stockId, formPeriod)
                }
                //资产负债表
                CalendarReportActivity.FORM_ASSET -> {
                    val stockId = calendarReportJumpInfo.stockId ?: return
                    model.p2mGetViStatementBalance(stockId, formPeriod)
                }
            }
            "106"
            -> when (formType) {
                // 利润表
                CalendarReportActivity.FORM_PROFIT -> {
                    // Market 106 sends every form type other than profit and asset to the cash
                    // flow call; markets other than 108 and 106 send no request.
                    val stockId = calendarReportJumpInfo.stockId ?: return
                    model.p2mGetStatementIncome(stockId, formPeriod)
                }
                //资产负债表
                CalendarReportActivity.FORM_ASSET -> {
                    val stockId = calendarReportJumpInfo.stockId ?: return
                    model.p2mGetStatementBalance(stockId, formPeriod)
                }
                // 现金流量表
                else -> {
                    val stockId = calendarReportJumpInfo.stockId ?: return
                    model.p2mGetStatementCash(stockId, formPeriod)
                }
            }
        }
    }

    /**
     * Standard statement results go to p2vGetFromListSuccess, while the Vi income result arrives
     * as a table template via p2vGetViFromListSuccess.
     */
    override fun m2pGetStatementIncomeSuccess(bean: StatementDetailBean) {
        view.p2vGetFromListSuccess(bean)
    }

    override fun m2pGetStatementIncomeFail(isServerError: Boolean, msg: String) {
        // The message is shown first, then isServerError is passed to the fail callback unchanged.
        view.p2vShowMessage(msg)
        view.p2vGetFromListFail(isServerError)
    }

    override fun m2pGetViStatementIncomeSuccess(bean: TableTemplateBean) {
        view.p2vGetViFromListSuccess(bean)
    }

}
