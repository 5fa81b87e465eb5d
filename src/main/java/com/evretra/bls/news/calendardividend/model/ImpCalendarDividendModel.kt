/*
 * Fetches dividend data through MarketApi and hands each parsed result to the presenter. Each p2m
 * method starts one asynchronous request. Its callback first checks presenter.isAttach(), so
 * replies that arrive after detach are dropped. A reply whose isSuccess is true has its body
 * parsed by BLJsonUtils into the matching bean and passed to an m2p success method. A reply with
 * isSuccess false goes to the fail method with isServerError true and the server's message, while
 * onError passes its own flag and message. The presenter is the only state held, and onCompleted
 * does nothing.
 */
package com.evretra.bls.news.calendardividend.model

import android.text.TextUtils
import com.evretra.bls.news.calendardividend.dividendinterfaces.ICalendarDividendModel
import com.evretra.bls.news.calendardividend.dividendinterfaces.ICalendarDividendPresenter
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpCalendarDividendModel(private val presenter: ICalendarDividendPresenter) :ICalendarDividendModel{
    /**
     * The id and mainType go to the API unchanged, and the reply body is parsed as a single
     * DividendDetailBean.
     */
    override fun p2mGetCalendarDividendDetailById(id: String, mainType: String) {
       MarketApi.getCalendarDividendDetailById(id,mainType,object :BlsCallBack {
           override fun onCompleted() {

           }

           // errCode is discarded; only the server-error flag and message reach the presenter.
           override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
               if (presenter.isAttach()){
                   presenter.m2pGetCalendarDividendDetailByIdFail(isServerError,strErrMsg)
               }
           }

           override fun onSuccess(returnModel: ReturnModel) {
               if (presenter.isAttach()){
                   if (returnModel.isSuccess){
                       val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,DividendDetailBean::class.java)
                       // A null parse result throws here at the !! instead of reaching the
                       // presenter.
                       presenter.m2pGetCalendarDividendDetailByIdSuccess(bean!!)
                   }else{
                       presenter.m2pGetCalendarDividendDetailByIdFail(true,returnModel.message)
                   }
               }
           }


       })
    }

    /**
     * Success and failure both route to the financial share bonus handlers of the presenter.
     */
    override fun p2mGetFinancialShareBonus(stockId: String) {
        MarketApi.getFinancialShareBonus(stockId,object :BlsCallBack {
            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()){
                    presenter.m2pGetFinancialShareBonusFail(isServerError,strErrMsg)
                }
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()){
                    if (returnModel.isSuccess){
                        // No !! here, so whatever fromJson returns, null included, is handed to
                        // the presenter as is.
                        val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,FinancialShareBonusBean::class.java)
                        presenter.m2pGetFinancialShareBonusSuccess(bean)
                    }else{
                        presenter.m2pGetFinancialShareBonusFail(true,returnModel.message)
                    }
                }
            }


        })
    }

    /**
     * Failures reuse m2pGetFinancialShareBonusFail, so a failure reads the same as one from
     * p2mGetFinancialShareBonus; success goes to the chart handler with a DividendChartBean
     * instead.
     */
    override fun p2mGetFinancialShareBonusCommon(stockId: String) {
       MarketApi.getFinancialShareBonusCommon(stockId,object :BlsCallBack {
           override fun onCompleted() {

           }

           override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
               if (presenter.isAttach()){
                   presenter.m2pGetFinancialShareBonusFail(isServerError,strErrMsg)
               }
           }

           override fun onSuccess(returnModel: ReturnModel) {
               if (presenter.isAttach()){
                   if (returnModel.isSuccess){
                       val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,DividendChartBean::class.java)
                       presenter.m2pGetDividendChartSuccess(bean)
                   }else{
                       presenter.m2pGetFinancialShareBonusFail(true,returnModel.message)
                   }
               }
           }
       })
    }

    /**
     * Unlike the other requests, the reply body here is a JSON array parsed into a list of
     * DividendHistoryBean.
     */
    override fun p2mGetDistShareBonus(stockId: String) {
        MarketApi.getDistShareBonus(stockId,object:BlsCallBack {
            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()){
                    presenter.m2pGetDistShareBonusFail(isServerError,strErrMsg)
                }
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()){
                    if(returnModel.isSuccess){
                        // TextUtils.isEmpty is true for a null or zero-length body; that case is
                        // reported as an empty history list, with no parse attempt.
                        if (TextUtils.isEmpty(returnModel.bodyMessage)){
                            presenter.m2pGetDistShareBonusSuccess(arrayListOf<DividendHistoryBean>())
                        }else{
                            // A non-empty body that fromJsonToList turns into null throws at the
                            // !! on the next line.
                            val beans=BLJsonUtils.fromJsonToList(returnModel.bodyMessage,DividendHistoryBean::class.java)
                            presenter.m2pGetDistShareBonusSuccess(beans!!)
                        }
                    }else{
                        presenter.m2pGetDistShareBonusFail(true,returnModel.message)
                    }
                }
            }


        })


    }

    /**
     * Success has its own handler taking a DividendDetailViBean, while failures share
     * m2pGetDistShareBonusFail with p2mGetDistShareBonus.
     */
    override fun p2mGetDistShareBonusCommon(stockId: String) {
        MarketApi.getDistShareBonusCommon(stockId,object :BlsCallBack {
            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()){
                    presenter.m2pGetDistShareBonusFail(isServerError,strErrMsg)
                }
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()){
                    if (returnModel.isSuccess){
                        // As in the other single-bean parses without !!, the result is passed on
                        // without a null check.
                        val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,DividendDetailViBean::class.java)
                        presenter.m2pGetDistShareBonusCommonSuccess(bean)
                    }else{
                        presenter.m2pGetDistShareBonusFail(true,returnModel.message)
                    }
                }
            }

        })
    }
}
