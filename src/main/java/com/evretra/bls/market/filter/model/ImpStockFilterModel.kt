/*
 * Sends the three filter requests through MarketApi and reports each outcome to the presenter
 * given at construction. Every callback first checks presenter.isAttach(), so a response arriving
 * after the presenter detaches is dropped. A response that arrives but is not isSuccess is treated
 * as a failure carrying returnModel.message. Only the list fetch forwards onCompleted; delete and
 * update leave it empty.
 */
package com.evretra.bls.market.filter.model

import com.evretra.bls.market.filter.interfaces.IStockFilterModel
import com.evretra.bls.market.filter.interfaces.IStockFilterPresenter
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

/**
 * 功能：筛选器
 */
class ImpStockFilterModel(private var presenter: IStockFilterPresenter) : IStockFilterModel {

    /**
     * 获取个性化
     */
    override fun p2mGetSizerByUidList() {
        /*Presenter发出获取个性化列表消息给Model */
        MarketApi.getSizerByUidList(object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    // On isSuccess the bodyMessage is parsed as a list of FilerStockBean and
                    // handed over; otherwise the server's message goes out flagged as a server
                    // error.
                    if (returnModel.isSuccess) {
                        /*Model获取到个性化列表成功 返回消息给Presenter*/
                        presenter.m2pGetSizerByUidListSuccess(
                            BLJsonUtils.fromJsonToList(
                                returnModel.bodyMessage,
                                FilerStockBean::class.java
                            )!!
                        )
                    } else {
                        presenter.m2pGetSizerByUidListFail(returnModel.message, true)
                    }
                }
            }

            // Transport-level failures pass the callback's own isServerError through, unlike the
            // branch above, which always sends true.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pGetSizerByUidListFail(strErrMsg, isServerError)
                }
            }

            override fun onCompleted() {
                if (presenter.isAttach()) {
                    presenter.m2pGetSizerByUidListCompleted()
                }
            }
        })
    }

    /**
     * 删除个性化
     */
    override fun p2mDeleteFilter(id: String) {
        /*Presenter发出删除个性化列表消息给Model */
        MarketApi.deleteSizer(id, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    // Success echoes back the id that was requested, not anything read from the
                    // response body.
                    if (returnModel.isSuccess) {
                        /*Model删除个性化列表成功 返回消息给Presenter*/
                        presenter.m2pDeleteFilterSuccess(id)
                    } else {
                        presenter.m2pDeleteFilterFail(returnModel.message)
                    }
                }
            }


            // isServerError and errCode are not passed on, because the delete failure method takes
            // only a message.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pDeleteFilterFail(strErrMsg)
                }
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * 更新
     */
    override fun p2mUpdateFilter(info: AddSizerInfo) {
        // Update is sent through addSizer with the whole AddSizerInfo serialized to JSON.
        MarketApi.addSizer(BLJsonUtils.toJson(info), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    if (returnModel.isSuccess) {
                        // The same info object is returned to the presenter, so the caller gets
                        // back what it sent rather than a copy from the server.
                        presenter.m2pUpdateFilterSuccess(info)
                    } else {
                        presenter.m2pUpdateFilterFail(returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pUpdateFilterFail(strErrMsg)
                }
            }

            override fun onCompleted() {
            }
        })
    }
}
