/*
 * Contract for the bank rate detail screen under the MVP pattern. The model calls back into the
 * presenter with m2p methods, and the presenter pushes results to the view with p2v methods.
 */
package com.evretra.bls.data.bankrate.bankratedetail.main.interfaces;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.data.bankrate.basechart.entity.RateBaseModel;
import com.evretra.bls.data.bankrate.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.uilib.base.mvp.IBaseModel;

import java.util.List;

/**
 * 银行利率详情 关于views和presenter的输出定义
 * 并定义业务操作的规范
 */

public interface BankRateDetailMVP {

    /**
     * P IView，输出数据的接口
     */
    interface IView extends BaseChartMVP.IView {
        /**
         * Receives the parsed history list for the requested range.
         */
        void p2vQuerySuccess(List<BankHistoryBean> data);//查询数据返回
        void p2vShowTitle(String title);
        void p2vShowData(RateBaseModel model);
        void p2vExplainSetData(BankRateExplainBean bean);//设置解析


    }

    /**
     * P的具体需要实现的业务逻辑
     */
    interface IModel extends IBaseModel {
        /**
         * Times are passed in epoch milliseconds. The implementation converts them to seconds
         * before the request.
         */
        void p2vQueryData(long startTime, long endTime, String rateId);
        /**
         * Requests the explanation bean for a rate by its numeric id.
         */
        void p2mGetExplain(int rateId);
    }

    /**
     * M(Model),V     IPresenter具体实现业务逻辑的接口
     */
    interface IPresenter extends BaseChartMVP.IPresenter {
        /**
         * Called by the model only when the response sub-code marks success. Failures go through
         * m2pQueryFailure instead.
         */
        void m2pQuerySuccess(List<BankHistoryBean> data);
        void m2pGetExplainSuccess(BankRateExplainBean bean);
    }

}
