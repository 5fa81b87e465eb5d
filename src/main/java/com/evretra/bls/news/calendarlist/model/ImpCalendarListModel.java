/*
 * Loads a calendar page over the network for a given time and routes the outcome to the presenter
 * asynchronously. A success sub-code goes to m2pGetSuccess, any other sub-code goes to
 * m2pGetFailure, and transport errors go to m2pGetNetError. Filter, platform and cache lookups run
 * synchronously through the preference utility and the DAOs.
 */
package com.evretra.bls.news.calendarlist.model;

import android.text.TextUtils;

import com.evretra.bls.news.calendarlist.interfaces.CalendarListMVP;
import com.evretra.bls.news.entity.CalendarFilter;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.module.common.db.CalendarCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarCacheDao;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

import java.util.Calendar;

public class ImpCalendarListModel implements CalendarListMVP.IModel {
    /**
     * Receives every callback from the network request, so it must stay valid until each request
     * has finished.
     */
    protected CalendarListMVP.IPresenter iPresenter;
    public ImpCalendarListModel(CalendarListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * 获取日历列表
     * @param calendar
     */
    @Override
    public void p2mGetData(Calendar calendar) {
        // The time is sent as epoch milliseconds, so a null calendar fails here before any request
        // is made.
        NewsApi.getNewsCalendarPage(calendar.getTimeInMillis(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel rm) {
                // TextUtils.equals returns false for a null sub-code, so a null sub-code is
                // treated as a failure.
                if (TextUtils.equals(rm.getSubCode(), "1000000")) {
                    iPresenter.m2pGetSuccess(rm.getBodyMessage(), false);
                } else {
                    iPresenter.m2pGetFailure(rm.getSubCode(), rm.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int statusCode, String message) {
                // The status code is not forwarded; only the net-error flag and the message reach
                // the presenter.
                iPresenter.m2pGetNetError(isNetError, message);
            }
        });
    }

    @Override
    public CalendarFilter p2mGetFilter() {
        return NewsSpUtil.getCalendarFilter();
    }

    @Override
    public PlatSelectEvent p2mGetPlat(String currencyCode) {
        // The currency code is turned into a cache key, and whatever name the DAO finds for that
        // key is wrapped in the event.
        String calendarVarietieCacheBean = CalendarVarietiesCacheBean.getCalendarVarieties(currencyCode);
        String name = CalendarVarietiesCacheDao.find(calendarVarietieCacheBean);
        return new PlatSelectEvent(name);
    }

    @Override
    public void p2mSaveCalendar(String locaId, String jsonArray) {
        String cacheKey = CalendarCacheBean.getCalendar(locaId);
        // The key is derived the same way as in p2mGetFromCache, so a value saved for a local id
        // is found again with that same id.
        CalendarCacheDao.save(new CalendarCacheBean(cacheKey, jsonArray));
    }

    @Override
    public String p2mGetFromCache(String locaId) {
        String cacheKey = CalendarCacheBean.getCalendar(locaId);
        return CalendarCacheDao.find(cacheKey);
    }
}
