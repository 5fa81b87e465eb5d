/*
 * Ties the economic detail chart's model, view and presenter together. The presenter asks IModel
 * for history, collect changes and related indicators, and each IModel call reports back
 * asynchronously through an IPresenter method. The presenter then pushes the results to IView.
 * IView and IPresenter extend BaseChartMVP's interfaces, so shared chart calls such as
 * m2pQueryFailure, which the model invokes, are declared there.
 */
package com.evretra.bls.data.economics.detai.detailchart.interfaces;

import com.evretra.bls.data.bankrate.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartRequireBean;
import com.evretra.bls.data.entity.EconomicAboutDataBean;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;

import java.util.List;

public interface DetailChartMVP {

    interface IModel extends IBaseModel {
        /**
         * The result arrives through IPresenter.m2pQuerySuccess or m2pQueryFailure.
         */
        void p2mGetHistory(int countryId, int metricsId, long startTime, long endTime);

        void p2mDeleteCollect(int countryId, int metricsId, boolean flag);

        /**
         * Reports through m2pCollectSuccess(true) or m2pCollectFailure, while deleting reports
         * m2pCollectSuccess(false) on success.
         */
        void p2mAddCollect(int countryId, int metricsId, int uid, boolean flag);

        void p2mGetAboutIndicatorList(int countryId, int metricsId);
    }

    interface IView extends BaseChartMVP.IView {
        void p2vShowTitle(EconomicDataBean bean);

        void p2vOpenStartTimeDialog(long startTime, long endTime, int select);

        void p2vOpenEndTimeDialog(long startTime, long endTime, int select);

        void p2vShowDelete();

        void p2vShowAdd();

        /**
         * 成功回到数据
         *
         * @param list  图表数据
         * @param scale 单位比例
         */
        void p2vQuerySuccess(List<EconomicsChartBean> list, double scale);

        void p2vShowData(EconomicsChartBean currentData, String formatBefore, String formatCurrent);

        void p2vCheckVipStatus();

        /**
         * Has the same signature as IPresenter.m2pGetAboutResult, so the presenter can forward a
         * related-indicator result unchanged.
         */
        void m2pGetAboutResult(boolean success, List<EconomicAboutDataBean> beans, boolean isNetError, String msg);
    }

    interface IPresenter extends BaseChartMVP.IPresenter {
        /**
         * 收藏/取消收藏
         */
        void v2pClickCollect();

        void m2pQuerySuccess(EconomicsChartRequireBean bean);

        void m2pCollectSuccess(boolean collect);

        void m2pCollectFailure(String msg);

        void m2pGetAboutResult(boolean success, List<EconomicAboutDataBean> beans, boolean isNetError, String msg);
    }
}
