/*
 * Declares the view, model and presenter contracts of the calendar home screen. Method prefixes
 * name the direction of each call: p2v goes from presenter to view, p2m from presenter to model,
 * v2p from view to presenter and m2p from model to presenter. Filters are saved and fetched per
 * integer tab, and the view also supplies a filter taken from its arguments.
 */
package com.evretra.bls.news.calendarhome.interfaces;

import com.evretra.bls.news.calendarhome.entity.CalendarFilterInfo;
import com.evretra.bls.news.calendarhome.entity.FilterInfo;
import com.evretra.bls.news.entity.NewsCountryBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface CalendarHomeMVP {
    interface IView extends IBaseView {

        void p2vShowCalendarDialog(List<NewsCountryBean> countryList);
        void p2vShowFilter(int index, List<FilterInfo> filter);
        CalendarFilterInfo getFilterByArgus();
    }

    interface IModel extends IBaseModel {
        void p2mGetCountryList();

        List<FilterInfo> p2mGetPersistenceFilter(int index);
        void p2mSaveFilter(int index, List<FilterInfo> info);
    }

    interface IPresenter extends IBasePresenter {

        void v2pClickCalendarFilter(int index);
        void m2pGetSuccess(List<NewsCountryBean> countryList);
        void m2pGetFailure(String msg);
        void v2pSaveFilter(int index, List<FilterInfo> info);
        List<FilterInfo> v2pGetFilterByTab(int tab);
    }
}
