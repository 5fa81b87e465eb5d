/*
 * Declares the contracts that connect the finance tab's view, presenter and model. The view calls
 * the presenter's request methods, and the presenter forwards them to the model. The model's
 * network results come back through the presenter's success and failure callbacks, which then call
 * the matching view methods. Key indicators, each of the three statement reports and the main
 * composition each have their own success and failure pair on both view and presenter, so each
 * kind of result reaches its own handler.
 */
package com.evretra.bls.market.detail.main.tab.finance

import com.evretra.bls.market.detail.main.v2.bean.KeyIndicatorsBean
import com.evretra.bls.market.detail.main.v2.bean.MainCompositionBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.calendar.StatementBean

interface FinanceMVP {
    /**
     * p to v
     */
    interface IView : IBaseView {
        /**
         * Each show method receives an already parsed bean for one request kind, so the view never
         * sees raw response text.
         */
        fun showKeyIndicators(bean: KeyIndicatorsBean)
        fun showProfitReport(bean: StatementBean)
        fun showBalanceSheetReport(bean: StatementBean)
        fun showCashFlowReport(bean: StatementBean)

        /**
         * The failure methods get only the flag passed in from the model, not the error text. The
         * model passes false when the request went through but the body was rejected or could not
         * be parsed.
         */
        fun showKeyIndicatorsError(isServerError: Boolean)
        fun showProfitReportFail(isServerError: Boolean)
        fun showBalanceSheetReportFail(isServerError: Boolean)
        fun showCashFlowReportFail(isServerError: Boolean)

        /**
         * The composition results use a p2v prefix, but they are part of the same callback set
         * that the presenter drives.
         */
        fun p2vGetCompositionFail(isServerError: Boolean)
        fun p2vGetCompositionSuccess(bean: MainCompositionBean)


    }

    /**
     * V to p
     */
    interface IPresenter {
        /**
         * Argument order here is indicator type then period type, which is the reverse of the
         * model's getKeyIndicators. Implementations must map the arguments by name.
         */
        fun getKeyIndicators(stockId : String,indicatorType : Int,periodType : Int)
        fun getKeyIndicatorsSuccess(bean: KeyIndicatorsBean)
        /**
         * errorMsg is nullable because it carries either the response message or the transport's
         * error string.
         */
        fun getKeyIndicatorsFail(isServerError: Boolean,errorMsg:String?)

        fun getProfitReport(stockId : String,periodType : Int)
        fun getBalanceSheetReport(stockId : String,periodType : Int)
        fun getCashFlowReport(stockId : String, periodType : Int)

        fun getProfitReportSuccess(bean: StatementBean)
        fun getBalanceSheetSuccess(bean: StatementBean)
        fun getCashFlowSuccess(bean: StatementBean)

        fun getProfitReportFail(isServerError: Boolean,errorMsg:String?)
        /**
         * This name is used as it stands by both the model and the presenter, so renaming it means
         * changing all three files together.
         */
        fun geBalanceSheetReportFail(isServerError: Boolean,errorMsg:String?)
        fun getCashFlowReportFail(isServerError: Boolean,errorMsg:String?)

        fun getCompositionFail(isServerError: Boolean,errorMsg: String?)
        fun getCompositionSuccess(bean: MainCompositionBean)

    }

    /**
     * p to model
     */
    interface IModel : IBaseModel {
        /**
         * Period type comes before indicator type here, matching the argument order of the
         * MarketApi call.
         */
        fun getKeyIndicators(stockId : String,periodType : Int,indicatorType : Int)

        fun getProfitReport(stockId : String,periodType : Int)
        fun getBalanceSheetReport(stockId : String,periodType : Int)
        fun getCashFlowReport(stockId : String, periodType : Int)

    }
}
