/*
 * Runs the network requests for the main-currency screen and reports results to the presenter.
 * postSnapshotByIds posts the ids as JSON, parses a reply with subCode "1000000" into
 * MarketStockValueBean items and hands them to the presenter. A non-empty list is also written
 * into MarketHelper. p2mGetMainCurrency queries the home top recommendation endpoint for one
 * marketId and passes back either the raw reply or an error.
 */
package com.evretra.bls.market.cryptocurrency.maincurrency.model

import android.text.TextUtils
import com.evretra.bls.market.cryptocurrency.maincurrency.contract.MainCurrencyContact
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MainCurrencyModel : MainCurrencyContact.Model {

    /**
     * Receives every callback from this model; it is set once in the constructor.
     */
    private val iPresenter: MainCurrencyContact.Presenter

    constructor(iPresenter: MainCurrencyContact.Presenter) {
        this.iPresenter = iPresenter
    }


    override fun postSnapshotByIds(ids: List<String>) {
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Replies with any other subCode produce no presenter callback at all.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val snapshotList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    iPresenter.getSnapshotDataSuccess(snapshotList)
                    //更新心跳推送的数据
                    if (!snapshotList.isEmpty()) {
                        // Writes the fresh values into the shared MarketHelper instance; an empty
                        // list skips this.
                        MarketHelper.getInstance().updateValueByApiNoEvent(snapshotList)
                    }
                }
            }

            // Failures are swallowed here, so updateSnapshot is never called for a failed request.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }


    override fun p2mGetMainCurrency(marketId: String) {
        // The URL comes from the market API config held by CurLocales.instance().
        val param = HttpRequestParam(CurLocales.instance().API.Market.getHomeTopRecommendApp, 2)
        param.addQuery("marketId", marketId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The raw reply is passed on; the presenter parses bodyMessage itself.
                    iPresenter.m2pGetMainCurrencySuccess(returnModel)
                } else {
                    // A reply with a non-success subCode is reported as a non-server error with a
                    // null code and an empty message.
                    iPresenter.m2pGetMainCurrencyError(false, null, "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Request failures forward the flag, code and message unchanged.
                iPresenter.m2pGetMainCurrencyError(isServerError, errCode, strErrMsg)
            }

        })
    }
}
