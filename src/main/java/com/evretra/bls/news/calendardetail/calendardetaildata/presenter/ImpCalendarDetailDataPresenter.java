/*
 * Caches the history list and hands it back to the view on request. Item clicks are broadcast on
 * the default EventBus as a date-selection event carrying the item's release date; the view itself
 * is not updated on click.
 */
package com.evretra.bls.news.calendardetail.calendardetaildata.presenter;

import com.evretra.bls.news.calendardetail.calendardetaildata.interfaces.CalendarDetailDataMVP;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.market.event.CaledarDateSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpCalendarDetailDataPresenter extends ImpBasePresenter implements CalendarDetailDataMVP.IPresenter {
    private final CalendarDetailDataMVP.IView iView;

    /**
     * Null until v2pSetInitData runs; calling v2pInitData before that passes null to the view.
     */
    private List<CalendarHistoryBean> beans;

    public ImpCalendarDetailDataPresenter(CalendarDetailDataMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pOnClickItem(CalendarHistoryBean data) {
        // Requires a non-null item; the cached list stays unchanged.
        EventBus.getDefault().post(new CaledarDateSelectEvent(data.getReleasedDate()));
    }

    @Override
    public void v2pSetInitData(List<CalendarHistoryBean> data) {
        // Keeps the caller's list reference, so changes the caller makes later show up on the next
        // v2pInitData.
        this.beans = data;
    }

    @Override
    public void v2pInitData() {
        iView.p2vShowData(beans);
    }
}
