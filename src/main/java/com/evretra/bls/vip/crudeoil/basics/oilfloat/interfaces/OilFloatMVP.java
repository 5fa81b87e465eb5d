/*
 * Contract for the crude oil tanker floating screen: the view asks the presenter for data, the
 * presenter asks the model, and the model reports success or failure back to the presenter, which
 * then updates the view.
 */
package com.evretra.bls.vip.crudeoil.basics.oilfloat.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.vip.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.OilTankerFloatingBean;

/**
 * Function:原油基础-原油运输-油轮浮漂页面 接口定义
 */
public interface OilFloatMVP {
    interface IView extends BaseChartMVP.IView {

        void p2vShowDataSuccess(OilTankerFloatingBean oilTankerFloatingBean);

        void p2vShowDataFail();

    }

    interface IPresenter extends BaseChartMVP.IPresenter {
        //从View请求数据
        void v2pGetData(long endTime, long startTime,int currency);

        //从Model获得数据失败
        void m2pQueryDtaFailure(String errorInfo);

        //从Model获得数据成功
        void m2pQueryDtaSuccess(OilTankerFloatingBean oilTankerFloatingBean);

    }
    interface IModel extends IBaseModel {

        /**
         * endTime and startTime are in seconds; an endTime of zero is passed through unchanged,
         * and any other value is moved to the end of its day.
         */
        void p2mGetData(long endTime,long startTime,int currency);

    }
}
