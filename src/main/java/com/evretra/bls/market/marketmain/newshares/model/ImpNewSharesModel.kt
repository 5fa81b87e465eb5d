/*
 * Fetches a page of new stocks through MarketApi and turns the callback into presenter calls.
 * Every outcome is dropped once the presenter is detached. Otherwise a parsed page, an empty list
 * or a failure goes back with the request's own NewStocksInfo.
 */
package com.evretra.bls.market.marketmain.newshares.model

import android.text.TextUtils
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesModel
import com.evretra.bls.market.marketmain.newshares.interfaces.INewSharesPresenter
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.market.entity.NewStocksInfo
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpNewSharesModel(private var presenter: INewSharesPresenter) : INewSharesModel {

    override fun p2mGetList(info: NewStocksInfo) {
        MarketApi.getNewStocksCentre(info, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (!presenter.isAttach()) {
                    return
                }
                if (returnModel.isSuccess) {
                    // A blank body or the literal text "null" counts as no data and yields an
                    // empty list instead of a parse.
                    if (!TextUtils.isEmpty(returnModel.bodyMessage) && returnModel.bodyMessage != "null") {
                        val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, NewStocksListBean::class.java)
                        presenter.m2pGetListSuccess(bean.pageDatas, info)
                    } else {
                        presenter.m2pGetListSuccess(ArrayList(), info)
                    }
                } else {
                    // A reply marked unsuccessful reports isServerError as false, with the reply's
                    // message.
                    presenter.m2pGetListFail(false, returnModel.message, info)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (!presenter.isAttach()) {
                    return
                }
                presenter.m2pGetListFail(isServerError, strErrMsg, info)
            }

            override fun onCompleted() {
            }

        })
    }
}
