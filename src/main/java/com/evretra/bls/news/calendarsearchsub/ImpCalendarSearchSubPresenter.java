/*
 * Loads further pages of calendar search results for the sub-search fragment. v2pResetData must
 * run first with the first page's list, because m2pGetSuccess appends each new page's rows to that
 * same list before redrawing the view and posting a load-finished event.
 */
package com.evretra.bls.news.calendarsearchsub;

import com.evretra.bls.news.calendarsearch.interfaces.CalendarSearchMVP;
import com.evretra.bls.news.calendarsearch.model.ImpCalendarSearchModel;
import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.entity.SubSearchLoadFinishEvent;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpCalendarSearchSubPresenter extends ImpBasePresenter implements CalendarSearchSubMVP.IPresenter {


    private final CalendarSearchMVP.IModel iModel = new ImpCalendarSearchModel(this);
    private final CalendarSearchSubMVP.IView iView;

    private List<CalendarSearchModelBean> calendarSearchModelBeans;
    /**
     * Last page known to hold data; it starts at 1 because the first page arrives through
     * v2pResetData.
     */
    private int curPage = 1;


    public ImpCalendarSearchSubPresenter(CalendarSearchSubMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void m2pGetSuccess(PageByIndexReturnBean<CalendarSearchModelBean> beanPageByIndexReturnBean) {

        if (!isAttach()) return;
        List<CalendarSearchModelBean> pageDatas = beanPageByIndexReturnBean.getPageDatas();

        // An empty page leaves curPage unchanged, so the next load asks for the same page again:
        // at curPage 2, an empty page 3 keeps 2 and the next request is for 3 again.
        if (pageDatas.size() > 0) curPage = beanPageByIndexReturnBean.getPageIndex();
        calendarSearchModelBeans.addAll(pageDatas);
        iView.p2vRefreshData();

        EventBus.getDefault().post(new SubSearchLoadFinishEvent(pageDatas.size() >= 20));
    }


    @Override
    public void m2pGetNetError(boolean isAuto, String message) {
        if (!isAttach()) return;

        iView.p2vShowMessage(message);
        EventBus.getDefault().post(new SubSearchLoadFinishEvent(true));
    }

    @Override
    public void v2pLoadMore(String searchContent) {
        iModel.p2mSearch(curPage + 1, searchContent);
    }

    @Override
    public void v2pResetData(List<CalendarSearchModelBean> beans) {

        this.calendarSearchModelBeans = beans;
        curPage = 1;
    }
}
