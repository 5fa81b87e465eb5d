/*
 * Fetches indicator fields, stock counts and filter saves through MarketApi and hands each result
 * back to the presenter given at construction. Every request is asynchronous: response bodies are
 * parsed with BLJsonUtils inside the BlsCallBack and then passed to the matching presenter
 * callback, so results arrive after the p2m call has returned. Failures of the field and save
 * requests reach the presenter both when the server rejects the request and when the call itself
 * errors.
 */
package com.evretra.bls.market.filter.selectindicators.model

import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectindicators.entity.StockCountBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.market.filter.selectindicators.interfaces.ISelectIndicatorsModel
import com.evretra.bls.market.filter.selectindicators.interfaces.ISelectIndicatorsPresenter
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpSelectIndicatorsMode(private val presenter: ISelectIndicatorsPresenter) : ISelectIndicatorsModel {

    /**
     * type picks the indicator set: the response is delivered as common fields when type is 1 and
     * as major fields for any other value. type is also passed back on failure, so the presenter
     * knows which load failed.
     */
    override fun p2mGetSizerField(type: Int, marketId: String) {
        MarketApi.getSizerField(type, marketId, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // The !! below turns a null parse result into a NullPointerException instead
                    // of a failure callback.
                    val dates =
                        BLJsonUtils.fromJsonToList(returnModel.bodyMessage, StockIndicatorParentBean::class.java)
                    if (type == 1) {
                        presenter.m2pGetCommonSizerFieldSuccess(dates!!)
                    } else {
                        presenter.m2pGetMajorSizerFieldSuccess(dates!!)
                    }
                } else {
                    // A response that arrived but is not marked successful is reported with
                    // isServerError set to true.
                    presenter.m2pGetSizerFieldFail(type, returnModel.message, true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetSizerFieldFail(type, strErrMsg, isServerError)
            }

            override fun onCompleted() {

            }

        })
    }

    /**
     * body is passed to the API unchanged; only a successful response produces a callback, and it
     * carries the parsed totalCount.
     */
    override fun p2mGetStockCount(body: String) {
        MarketApi.getStockCount(body, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val stockCountBean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        StockCountBean::class.java
                    )
                    presenter.m2pGetStockCount(stockCountBean.totalCount)
                }
            }

            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }

        })
    }

    override fun p2mSaveFilter(info: AddSizerInfo) {
        // The AddSizerInfo is serialized to JSON before sending; a successful response is parsed
        // into a FilerStockBean for the presenter.
        MarketApi.addSizer(BLJsonUtils.toJson(info), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        FilerStockBean::class.java
                    )
                    presenter.m2pSaveFilterSuccess(bean!!)
                } else {
                    presenter.m2pSaveFilterFail(returnModel.message)
                }
            }

            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pSaveFilterFail(strErrMsg)
            }

        })
    }
}
