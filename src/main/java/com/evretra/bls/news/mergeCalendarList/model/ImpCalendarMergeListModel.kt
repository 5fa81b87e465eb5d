/*
 * Fetches one page of merged calendar entries for a time range and hands the outcome to the
 * presenter. It also reads the saved filter, the cached platform varieties and the cached
 * responses. p2mGetData shifts the range into the calendar timezone and lets addFilter append the
 * parameters built from the stored CalendarFilter and the type switches. It then sends the
 * request, and its callback routes the result to one of the presenter's three m2p methods.
 */
package com.evretra.bls.news.mergeCalendarList.model

import android.text.TextUtils
import com.evretra.bls.news.entity.CalendarFilter
import com.evretra.bls.news.mergeCalendarList.interfaces.CalendarMergeListMVP
import com.evretra.bls.news.utils.NewsSpUtil
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.db.CalendarCacheBean
import com.evretra.bls.uilib.module.common.db.CalendarCacheDao
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

open class ImpCalendarMergeListModel(iPresenter: CalendarMergeListMVP.IPresenter) : CalendarMergeListMVP.IModel {
    protected var iPresenter: CalendarMergeListMVP.IPresenter = iPresenter

    override fun p2mGetData(start: Long, end: Long, isFirst: Boolean) {
        //将本地时间按日历时区重新解析为时间戳
        val sImpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val curTimeZone = sImpleDateFormat.timeZone
        val format1 = sImpleDateFormat.format(Date(start))
        // Reparses the local wall-clock text as if it were in the calendar timezone. For example,
        // 00:00 local in GMT+8 with a GMT+0 calendar timezone yields a timestamp eight hours after
        // start.
        sImpleDateFormat.timeZone = TimeZone.getTimeZone(BlsTimestampUtil.getInstance().calendarTimezoneGMT)
        // If parse yields null, the original start is sent unchanged.
        val starTimeLong = sImpleDateFormat.parse(format1)?.time ?: start

        // The zone must be restored before formatting end. Otherwise end would be formatted and
        // parsed in the same zone, and the shift would cancel out.
        sImpleDateFormat.timeZone = curTimeZone
        val format2 = sImpleDateFormat.format(Date(end))
        sImpleDateFormat.timeZone = TimeZone.getTimeZone(BlsTimestampUtil.getInstance().calendarTimezoneGMT)
        val endTimeLong = sImpleDateFormat.parse(format2)?.time ?: end

        val param = HttpRequestParam(CurLocales.instance().API.News.getMergeCalendarV1Page, 2)
        addFilter(param)
        param.addQuery("startTimestamp", starTimeLong.toString())
        param.addQuery("endTimestamp", endTimeLong.toString())
        // A page size is only sent for ranges that span more than one day.
        if (!DateUtils.isSameDay(start, end)) {
            param.addQuery("pageSize", "20")
        }
        param.addQuery("hasDefaultInfo", "0")
        param.addQuery("includeStartTime", if (isFirst) "1" else "0")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only this one subCode counts as success. Any other subCode goes with its message
                // to m2pGetFailure, even though the call itself returned.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    iPresenter.m2pGetSuccess(returnModel.bodyMessage, false, isFirst)
                } else {
                    iPresenter.m2pGetFailure(returnModel.subCode, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetNetError(isServerError, strErrMsg)
            }
        })
    }

    /**
     * Does nothing when no filter is stored, so the request then carries only the time and paging
     * parameters.
     */
    private fun addFilter(p: HttpRequestParam) {
        p2mGetFilter()?.apply {
            var attributeIds: StringBuilder? = StringBuilder()
            // Joins the ids as integers separated by commas, so elements 1 and 5 give "1,5". An
            // empty list yields an empty string, which is still sent.
            for (index in 0 until this.attribute.size) {
                attributeIds?.append(this.attribute[index].toInt())
                if (index != this.attribute.size - 1) attributeIds?.append(",")
            }
            var categoryIds: StringBuilder? = StringBuilder()

            for (index in 0 until this.category.size) {
                categoryIds?.append(this.category[index].toInt())
                if (index != this.category.size - 1) categoryIds?.append(",")
            }

            var countryIds: StringBuilder? = StringBuilder()

            for (index in 0 until this.areas.size) {
                countryIds?.append(this.areas[index].toInt())
                if (index != this.areas.size - 1) countryIds?.append(",")
            }
            // Only-important mode sends the fixed levels 3,4,5. Otherwise the parameter is left
            // out.
            val importance: String? = if(this.isOnlyImport) "3,4,5" else null
            // Status 0 asks for both release states, while 1 and 2 each ask for one. Any other
            // value gives null.
            val releaseState = when (this.status) {
                0 -> "0,1"
                1 -> "1"
                2 -> "0"
                else -> null
            }
            
            val types: StringBuilder? = StringBuilder()
            // Each type switch defaults to true when never stored, so with nothing saved, types
            // becomes "1,2,3".
            val isAddData = BLSpUtils.getInstance()
                .getBoolean(
                    "SP_NAME_NEWS",
                    "NEWS_CALENDAR_LIST_CONTAINER_DATA", true
                )
            val isAddEvent = BLSpUtils.getInstance()
                .getBoolean(
                    "SP_NAME_NEWS",
                    "NEWS_CALENDAR_LIST_CONTAINER_EVENT", true
                )
            val isAddHoliday = BLSpUtils.getInstance()
                .getBoolean(
                    "SP_NAME_NEWS",
                    "NEWS_CALENDAR_LIST_CONTAINER_HOLIDAY", true
                )
            if (isAddData) {
                types?.append("1")
            }
            if (isAddEvent) {
                // A comma is added only after an earlier entry. For example, data off with event
                // and holiday on gives "2,3". All three off leaves types empty.
                if (types != null && types.isNotEmpty()){
                    types.append(",")
                }
                types?.append("2")
            }
            if (isAddHoliday) {
                if (types != null && types.isNotEmpty()){
                    types.append(",")
                }
                types?.append("3")
            }
            p.addQuery("attributeIds", attributeIds?.toString())
            p.addQuery("categoryIds", categoryIds?.toString())
            p.addQuery("countryIds", countryIds?.toString())
            if (importance != null) {
                p.addQuery("importance", importance)
            }
            p.addQuery("releaseState", releaseState)
            p.addQuery("types", types?.toString())
        }

    }

    override fun p2mGetFilter(): CalendarFilter? {
        return NewsSpUtil.getCalendarFilter()
    }

    override fun p2mGetPlat(dataId: String): PlatSelectEvent? {
        // Wraps the cached varieties for the key derived from dataId in a new PlatSelectEvent, so
        // a non-null event is always returned.
        val varietiesBean =
            CalendarVarietiesCacheDao.find(CalendarVarietiesCacheBean.getCalendarVarieties(dataId))
        return PlatSelectEvent(varietiesBean)
    }

    override fun p2mSaveCalendar(
        cover: String,
        content: String?
    ) {
        // Saves content under the key built from cover. p2mGetFromCache reads it back with the
        // same key.
        CalendarCacheDao.save(
            CalendarCacheBean(
                CalendarCacheBean.getCalendar(cover), content
            )
        )
    }

    override fun p2mGetFromCache(
        cover: String
    ): String? {
        return CalendarCacheDao.find(CalendarCacheBean.getCalendar(cover))
    }
}
