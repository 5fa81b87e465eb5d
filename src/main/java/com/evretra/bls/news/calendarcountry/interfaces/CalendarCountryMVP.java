/*
 * Contract between the country-selection view, presenter and model; the prefixes give the
 * direction of each call, so v2p methods are called by the view, p2m and m2p link presenter and
 * model, and p2v go from presenter to view.
 */
package com.evretra.bls.news.calendarcountry.interfaces;

import com.evretra.bls.news.calendarcountry.entity.CalendarCountryBean;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryHeadBean;
import com.evretra.bls.news.calendarcountry.entity.CalendarCountryTypeBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface CalendarCountryMVP {

    interface IModel extends IBaseModel {

        void p2mGetDataFromNet();
    }

    interface IPresenter extends IBasePresenter {

        void v2pInitData();

        /**
         * Takes effect only if called before the model's data arrives; the ids are country ids to
         * pre-check.
         */
        void v2pSetInitData(List<Integer> ids);

        void v2pOnClickGroup(CalendarCountryHeadBean dataBean);

        void v2pOnClickGroupChecked(CalendarCountryHeadBean groupHeadBean, boolean isCheck);

        void v2pOnClickItemCheck(CalendarCountryBean dataBean, boolean isCheck);

        void v2pSearch(String content);

        void m2pGetCountrySuccess(List<CalendarCountryTypeBean> typeBean);

        void m2pGetCountryFailure(boolean isNetError, String msg);

        void v2pClickFinish();

    }


    interface IView extends IBaseView {

        void p2vShowData(List<CalendarCountryBean> datas);

        /**
         * enable drives the finish action; size is the number of distinct checked country ids.
         */
        void p2vShowEnable(boolean enable, int size);

        void p2vRefreshData(CalendarCountryHeadBean fixObj, List<CalendarCountryBean> datas);

        void p2vRefreshData();

        void p2vFinish();

        void p2vShowEmpty();

    }

}
