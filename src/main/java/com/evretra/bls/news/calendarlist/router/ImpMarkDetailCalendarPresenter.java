/*
 * Scopes the calendar-list presenter to one stock: createModel supplies
 * ImpMarkDetailCalendarModel, and loadData is replaced with a stock-id request at currentCalendar.
 * setStockId has to be called before a load, or the request goes out with a null id.
 */
package com.evretra.bls.news.calendarlist.router;

import com.evretra.bls.news.calendarlist.interfaces.CalendarListMVP;
import com.evretra.bls.news.calendarlist.presenter.ImpCalendarListPresenter;

public class ImpMarkDetailCalendarPresenter extends ImpCalendarListPresenter {

    private String stockId;

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public ImpMarkDetailCalendarPresenter(CalendarListMVP.IView iView) {
        super(iView);
    }

    @Override
    protected CalendarListMVP.IModel createModel() {
        return new ImpMarkDetailCalendarModel(this);
    }

    @Override
    protected void loadData(boolean isFirst) {
        // Returns without fetching while enableLoadDataByView is false. isFirst is not consulted,
        // and cacheStr is reset before every request.
        if (!enableLoadDataByView) return;
        cacheStr = null;
        if (iModel instanceof ImpMarkDetailCalendarModel)
            ((ImpMarkDetailCalendarModel) iModel).p2mGetDataByStockId(stockId, currentCalendar);
    }
}
