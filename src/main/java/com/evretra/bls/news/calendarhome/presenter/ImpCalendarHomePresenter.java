/*
 * Routes calendar home filter requests between the view and ImpCalendarHomeModel, which it creates
 * with itself as the callback. Tabs 1 to 4 open the filter view at once with a resolved filter
 * list. Any other index shows loading and asks the model for countries, and that result hides
 * loading and opens the country dialog. Model callbacks are ignored while isAttach is false.
 */
package com.evretra.bls.news.calendarhome.presenter;

import com.evretra.bls.news.calendarhome.entity.CalendarFilterInfo;
import com.evretra.bls.news.calendarhome.entity.FilterInfo;
import com.evretra.bls.news.calendarhome.interfaces.CalendarHomeMVP;
import com.evretra.bls.news.calendarhome.model.ImpCalendarHomeModel;
import com.evretra.bls.news.entity.NewsCountryBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;

import java.util.List;

public class ImpCalendarHomePresenter extends ImpBasePresenter implements CalendarHomeMVP.IPresenter {

    private final CalendarHomeMVP.IView iView;
    private final CalendarHomeMVP.IModel iModel;

    public ImpCalendarHomePresenter(CalendarHomeMVP.IView iView) {
        super(iView);
        this.iView = iView;
        this.iModel = new ImpCalendarHomeModel(this);
    }

    @Override
    public void v2pClickCalendarFilter(int index) {
        // 1~4 号标签直接显示筛选，其余先加载国家列表
        if(index == 1 || index == 2 || index == 3 || index == 4){
            showFilter(index);
        }else{
            iView.p2vShowLoading();
            iModel.p2mGetCountryList();
        }
    }

    void showFilter(int index){
        iView.p2vShowFilter(index, v2pGetFilterByTab(index));
    }


    @Override
    public void m2pGetSuccess(List<NewsCountryBean> countryList) {
        // A result arriving while isAttach is false is dropped before the view is touched.
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowCalendarDialog(countryList);
    }

    @Override
    public void m2pGetFailure(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void v2pSaveFilter(int index, List<FilterInfo> info) {
        iModel.p2mSaveFilter(index, info);
    }

    @Override
    public List<FilterInfo> v2pGetFilterByTab(int tab) {
        // Resolution order: the argument filter when it asks for its default, else the saved
        // filter for the tab, else the argument filter's list, else null when the view supplies no
        // filter.
        CalendarFilterInfo filter = iView.getFilterByArgus();
        //使用默认筛选器
        if (filter != null && filter.isUseDefault()) {
            return filter.getFilterInfo();
        }
        List<FilterInfo> persistence = iModel.p2mGetPersistenceFilter(tab);
        if(persistence == null){
            if (filter != null) {
                return filter.getFilterInfo();
            }
        }else{
            return persistence;
        }
        return null;
    }


}
