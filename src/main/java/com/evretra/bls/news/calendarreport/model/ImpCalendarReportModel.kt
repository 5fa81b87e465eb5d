/*
 * Fetches calendar earnings details, earnings chart points and financial statements through
 * MarketApi, and hands each result to the presenter given to the constructor. Every request method
 * starts an asynchronous call with its own BlsCallBack. When the response arrives, the callback
 * checks presenter.isAttach(); if the presenter is detached, the result is dropped silently.
 * Otherwise the JSON body is parsed with BLJsonUtils and a m2p success or fail method is called.
 * The model keeps no state of its own beyond the presenter reference, so calls can be made in any
 * order and several can be in flight at once.
 */
package com.evretra.bls.news.calendarreport.model

import com.evretra.bls.news.calendarreport.reportinterfaces.ICalendarReportModel
import com.evretra.bls.news.calendarreport.reportinterfaces.ICalendarReportPresenter
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.TableTemplateBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

/**
 * The presenter is the only receiver of results. Its isAttach() state is read when each response
 * arrives, not when the request is sent.
 */
class ImpCalendarReportModel(private val presenter:ICalendarReportPresenter):ICalendarReportModel {
    /**
     * Requests one earnings detail by id and mainType, and reports the result through the
     * m2pGetCalendarEarningsDetailById callbacks.
     */
    override fun p2mGetCalendarEarningsDetailById(id: String, mainType: String) {
        MarketApi.getCalendarEarningsDetailById(
            id,
            mainType,
            object : BlsCallBack {
                override fun onCompleted() {

                }

                override fun onSuccess(returnModel: ReturnModel) {
                    // A response that arrives after the presenter has detached reaches none of the
                    // presenter methods, neither success nor fail.
                    if (presenter.isAttach()){
                        if (returnModel.isSuccess){
                            val calendarReportBean = BLJsonUtils.fromJson(returnModel.bodyMessage,CalendarReportBean::class.java)
                            // If the body does not parse and fromJson returns null, the !!
                            // operator throws a NullPointerException here instead of calling the
                            // fail path.
                            presenter.m2pGetCalendarEarningsDetailByIdSuccess(calendarReportBean!!)
                        }else{
                            // A reply that arrives but is marked unsuccessful is reported with
                            // isServerError set to true and the server's own message.
                            presenter.m2pGetCalendarEarningsDetailByIdFail(true,returnModel.message)
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    if (presenter.isAttach()){
                        // Transport or server errors pass the flag and message through unchanged;
                        // errCode is not forwarded.
                        presenter.m2pGetCalendarEarningsDetailByIdFail(isServerError,strErrMsg)
                    }
                }

            })
    }

    /**
     * Requests chart points for stockId between startTime and endTime. Both bounds are passed back
     * unchanged on the success and fail paths, so the presenter receives the requested window
     * together with the outcome.
     */
    override fun p2mGetCalendarEarningsChart(startTime: Long, endTime: Long,stockId: String, mainType: String) {
        MarketApi.getCalendarEarningsChart(
            startTime,
            endTime,
            stockId,
            mainType,
            object : BlsCallBack {
                override fun onCompleted() {

                }

                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach()){
                        if (returnModel.isSuccess){
                            var lists = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,CalendarReportChartBean::class.java)
                            // The body is parsed as a list of CalendarReportChartBean. As with the
                            // detail request, a null parse result throws at !!.
                            presenter.m2pGetCalendarEarningsChartSuccess(lists!!,startTime,endTime)
                        }else{
                            presenter.m2pGetCalendarEarningsChartFail(true,returnModel.message,startTime,endTime)
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    if (presenter.isAttach()){
                        // The failure keeps the same time window as the request. For example, a
                        // call made with 1000 and 2000 reports failure with 1000 and 2000.
                        presenter.m2pGetCalendarEarningsChartFail(isServerError,strErrMsg,startTime,endTime)
                    }
                }

            })
    }

    /**
     * Requests the income statement for stockId and formPeriod, and expects a StatementDetailBean
     * body.
     */
    override fun p2mGetStatementIncome(stockId: String, formPeriod: Int) {
        MarketApi.getStatementIncome(stockId, formPeriod,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    if (returnModel.isSuccess) {
                        val statementBean =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, StatementDetailBean::class.java)
                        // Unlike the earnings requests, a null parse result is routed to the fail
                        // callback with isServerError true, so a malformed body never throws here.
                        if (statementBean != null) presenter.m2pGetStatementIncomeSuccess(statementBean) else presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                    } else {
                        presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                    }
                }
            }

            override fun onCompleted() {

            }

            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String
            ) {
                if (presenter.isAttach()) {
                    // Errors go to m2pGetStatementIncomeFail with the original flag and message.
                    presenter.m2pGetStatementIncomeFail(isServerError, strErrMsg)
                }
            }
        })
    }

    /**
     * Requests the balance statement. The response is parsed into the same StatementDetailBean
     * type as the income request.
     */
    override fun p2mGetStatementBalance(stockId: String, formPeriod: Int) {
        MarketApi.getStatementBalance(stockId, formPeriod,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    if (returnModel.isSuccess) {
                        val statementBean =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, StatementDetailBean::class.java)
                        // The parsed balance bean is handed to m2pGetStatementIncomeSuccess, and
                        // failures go to m2pGetStatementIncomeFail, the same presenter methods the
                        // income request uses.
                        if (statementBean != null) presenter.m2pGetStatementIncomeSuccess(statementBean) else presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                    } else {
                        presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                    }
                }
            }

            override fun onCompleted() {

            }

            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String
            ) {
                if (presenter.isAttach()) {
                    // Error delivery matches the income request: the flag and message are passed
                    // as given.
                    presenter.m2pGetStatementIncomeFail(isServerError, strErrMsg)
                }
            }
        })
    }

    /**
     * Requests the cash statement for stockId and formPeriod, using the same parse and delivery
     * steps as the balance request.
     */
    override fun p2mGetStatementCash(stockId: String, formPeriod: Int) {
        MarketApi.getStatementCash(stockId, formPeriod,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    if (returnModel.isSuccess) {
                        val statementBean =
                            BLJsonUtils.fromJson(returnModel.bodyMessage, StatementDetailBean::class.java)
                        // A non-null bean goes to m2pGetStatementIncomeSuccess; a null one is
                        // reported as a server-side failure with returnModel.message.
                        if (statementBean != null) presenter.m2pGetStatementIncomeSuccess(statementBean) else presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                    } else {
                        presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                    }
                }
            }

            override fun onCompleted() {

            }

            override fun onError(
                isServerError: Boolean,
                errCode: Int,
                strErrMsg: String
            ) {
                if (presenter.isAttach()) {
                    presenter.m2pGetStatementIncomeFail(isServerError, strErrMsg)
                }
            }
        })
    }

    /**
     * Calls MarketApi.getVnStatementIncome and parses the body as a TableTemplateBean rather than
     * a StatementDetailBean.
     */
    override fun p2mGetViStatementIncome(stockId: String, formPeriod: Int) {
        MarketApi.getVnStatementIncome(
            stockId,
            formPeriod,
            object : BlsCallBack {
                override fun onCompleted() {

                }

                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach()) {
                        if (returnModel.isSuccess) {
                            val tableTemplateBean = BLJsonUtils.fromJson(
                                returnModel.bodyMessage,
                                TableTemplateBean::class.java
                            )
                            // A parsed table goes to m2pGetViStatementIncomeSuccess, while both
                            // null and unsuccessful results go to m2pGetStatementIncomeFail, which
                            // is shared with the StatementDetailBean requests.
                            if (tableTemplateBean != null) presenter.m2pGetViStatementIncomeSuccess(tableTemplateBean) else presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                        } else {
                            presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                        }
                    }
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String
                ) {
                    if (presenter.isAttach()) {
                        // Error delivery uses the shared statement fail callback with the flag and
                        // message unchanged.
                        presenter.m2pGetStatementIncomeFail(isServerError, strErrMsg)
                    }
                }

            })
    }

    /**
     * Calls MarketApi.getVnStatementBalance and parses the body as a TableTemplateBean, with the
     * same success and fail routing as p2mGetViStatementIncome.
     */
    override fun p2mGetViStatementBalance(stockId: String, formPeriod: Int) {
        MarketApi.getVnStatementBalance(
            stockId,
            formPeriod,
            object : BlsCallBack {
                override fun onCompleted() {

                }

                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach()) {
                        if (returnModel.isSuccess) {
                            val tableTemplateBean = BLJsonUtils.fromJson(
                                returnModel.bodyMessage,
                                TableTemplateBean::class.java
                            )
                            // The balance table is delivered through
                            // m2pGetViStatementIncomeSuccess, the same method the income table
                            // uses.
                            if (tableTemplateBean != null) presenter.m2pGetViStatementIncomeSuccess(tableTemplateBean) else presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                        } else {
                            presenter.m2pGetStatementIncomeFail(true, returnModel.message)
                        }
                    }
                }

                override fun onError(
                    isServerError: Boolean,
                    errCode: Int,
                    strErrMsg: String
                ) {
                    // As in every other request here, the error is dropped when the presenter is
                    // no longer attached.
                    if (presenter.isAttach()) {
                        presenter.m2pGetStatementIncomeFail(isServerError, strErrMsg)
                    }
                }

            })
    }

}
