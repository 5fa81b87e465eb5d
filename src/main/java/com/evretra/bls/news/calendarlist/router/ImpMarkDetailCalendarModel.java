/*
 * Requests one page of news-calendar entries for a single stock and reports the outcome to the
 * presenter held by ImpCalendarListModel. The stock id and the calendar's instant in epoch
 * milliseconds go to NewsApi. The callback then routes the reply to one of three m2p methods:
 * success, business failure or transport error.
 */
package com.evretra.bls.news.calendarlist.router;

import android.text.TextUtils;

import com.evretra.bls.news.calendarlist.interfaces.CalendarListMVP;
import com.evretra.bls.news.calendarlist.model.ImpCalendarListModel;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

import java.util.Calendar;

public class ImpMarkDetailCalendarModel extends ImpCalendarListModel {

    public ImpMarkDetailCalendarModel(CalendarListMVP.IPresenter iPresenter) {
        super(iPresenter);
    }

    public void p2mGetDataByStockId(String stockId, Calendar currentCalendar) {
        NewsApi.getNewsCalendarPageByStockId(stockId, currentCalendar.getTimeInMillis(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel callBackDataModel) {
                // Only the sub-code "1000000" counts as success; any other value, null included,
                // is passed with the server message to m2pGetFailure.
                if (TextUtils.equals(callBackDataModel.getSubCode(), "1000000"))
                    iPresenter.m2pGetSuccess(callBackDataModel.getBodyMessage(), true);
                else
                    iPresenter.m2pGetFailure(callBackDataModel.getSubCode(), callBackDataModel.getMessage());
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String error) {
                iPresenter.m2pGetNetError(isNetError, error);
            }
        });
    }
}
