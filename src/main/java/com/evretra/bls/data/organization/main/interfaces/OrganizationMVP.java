/*
 * Declares the main organization screen's contract. The view can show a type picker, a time
 * dialog, an error, and either an ETF table, a plain table or line data for a selected
 * OrganzationDataBean. The presenter receives clicks and time picks from the view, plus list and
 * time results from the model.
 */
package com.evretra.bls.data.organization.main.interfaces;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.type.entity.OrganzationTempTypeBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface OrganizationMVP {
    interface IView extends IBaseView {

        void p2vShowTimeDialog(long defaultTime, List<String> times);

        void p2vShowType(OrganzationTempTypeBean bean);

        void p2vShowError(boolean isNetError);

        void p2vHideType();

        void p2vHideTypeWithAnim();

        void p2vShowEtfTable(OrganzationDataBean bean);

        void p2vShowTable(OrganzationDataBean bean);

        /**
         * The two overloads show the selected type with one time or with a pair of times.
         */
        void p2vShowTypeAndTime(String key, String time);

        void p2vShowTypeAndTime(String key, String time1, String time2);

        void p2vShowTime1(String time);

        void p2vShowTime2(String time);

        void p2vShowLineData(OrganzationDataBean bean);

    }

    interface IPresenter extends IBasePresenter {

        void v2pSetInitData(int mechanismId);

        void v2pInitData();

        void v2pOnClickType();

        void v2pOnClickLine();

        void v2pOnClickList();

        void v2pOnClickCalendar(boolean isstToTime);

        void v2pOnClickTime(long time);

        void m2pGetSuccess(List<OrganzationDataBean> datas);

        void m2pGetNetError(boolean isNetError, String message);

        void m2pGetFailure(String code, String message);

        /**
         * The time callbacks carry the bean they were requested for, matching the argument of
         * p2mGetTime.
         */
        void m2pGetTimeSuccess(OrganzationDataBean bean, List<Long> dates);

        void m2pGetTimeNetError(OrganzationDataBean bean, boolean isNetError, String message);

        void m2pGetTimeFailure(OrganzationDataBean bean, String code, String message);

    }

    interface IModel extends IBaseModel {

        void p2mGetData();

        void p2mGetTime(OrganzationDataBean bean);

    }

}
