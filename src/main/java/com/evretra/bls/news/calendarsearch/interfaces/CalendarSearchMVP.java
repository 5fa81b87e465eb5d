/*
 * Groups the three contracts of a paged calendar search. The view asks the presenter for the first
 * or next page. The presenter asks the model for a page by index and keyword. The model answers
 * through the presenter's callbacks, and the presenter then pushes whole lists, appended lists or
 * failures to the view.
 */
package com.evretra.bls.news.calendarsearch.interfaces;

import com.evretra.bls.news.entity.CalendarSearchModelBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface CalendarSearchMVP {

    interface IModel extends IBaseModel {
        void p2mSearch(int pageIndex, String keyWord);
    }

    interface IView extends IBaseView {
        void p2vUpdateFirstList(List<CalendarSearchModelBean> calendarSearchModelBeanList);

        void p2vUpdateMoreList(List<CalendarSearchModelBean> calendarSearchModelBeanList);

        void p2vUpdateNetFailure(boolean isNetFailure);

        void p2vRefreshData();

        void p2vRefreshData(int position);

        void p2vOpenNewsShare(CalendarSearchModelBean calendarModelBean);

        void p2vShowMessageAndFinishLoad(String message);

        void p2vShowSearchContent(String content, String[] ikSearch);
    }


    /**
     * Also takes the model's result callbacks, so one object serves both the view and the model.
     */
    interface IPresenterSub extends IBasePresenter, ICalendarSubSearchPresenter {

        void v2pGetFirst();

        void v2pGetNext();

        void v2pSearch();

        void v2pSetInitData(String searchContent);
    }

}
