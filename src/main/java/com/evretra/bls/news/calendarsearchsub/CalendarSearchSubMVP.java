/*
 * Contract between the calendar sub-search view and presenter: the presenter is given the first
 * page's list, fetches later pages by search text and tells the view to redraw.
 */
package com.evretra.bls.news.calendarsearchsub;

import com.evretra.bls.news.calendarsearch.interfaces.ICalendarSubSearchPresenter;
import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface CalendarSearchSubMVP {

    interface IView extends IBaseView {

        void p2vRefreshData();

    }


    interface IPresenter extends IBasePresenter, ICalendarSubSearchPresenter {


        void v2pLoadMore(String searchContent);

        void v2pResetData(List<CalendarSearchModelBean> beans);
    }
}
