/*
 * MVP contract for the subscription order details screen. The model fetches data and reports it
 * through getDataSuccess. The presenter then gives the view either the month groups or a list to
 * show, and formats the year-month labels.
 */
package com.evretra.bls.mine.orderdetails.interfaces;

import com.evretra.bls.mine.orderdetails.entity.SubscribeOrderModel;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;

import java.util.List;

public interface OrderDetailsMVP {
    interface IModel extends IBaseModel {
        /**
         * The implementing model fetches subscription details despite this name.
         */
        void p2mGetNotificationSet();
    }

    interface IView extends IBaseView {

        /**
         * 页面数据
         */
        void showData(HttpStatusBean statusBean, List<SubscribeOrderModel.Subscribe> list);

        void setCurDate(int year, int month);

        /**
         * Receives the full month-grouped data when it is not empty.
         */
        void p2vGetDateSuccess(List<SubscribeOrderModel> dateList);

        /**
         * The presenter passes true when there is no data at all.
         */
        void hideSelect(boolean isHide);
    }

    interface IPresenter extends IBasePresenter {

        /**
         * 获取数据成功
         */
        void getDataSuccess(HttpStatusBean statusBean, List<SubscribeOrderModel> allData);

        /**
         * Builds the display label for a year and 1-based month.
         */
        String v2pBuildTime(int year, int month);

    }

}
