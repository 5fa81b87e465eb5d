/*
 * Fetches stock snapshots and shared-panel content from the market API and reports the results to
 * the presenter or to a caller's lambda. Both snapshot methods send a one-element id list and
 * accept a reply only when subCode equals "1000000". They parse the body into a list, push the
 * whole list into the MarketHelper cache and pass on the first entry. Any other subCode, a null or
 * empty list, or an error callback yields null instead, so each outcome ends in a single call
 * carrying a bean or null.
 */
package com.evretra.bls.market.detail.chart_h5

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.ShareContentBean
import com.evretra.bls.market.entity.SnapshotParam
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MarketMainModel(private val presenter: MarketContract.IPresenter) : MarketContract.IModel {
    override fun p2mGetSnapshot(stock: BaseStockBean) {
        // This variant reports through presenter.getSnapshotSuccess, which the presenter reaches
        // from changeStock and getSnapshot.
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(mutableListOf(stock.stockId))), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    if (list == null) presenter.getSnapshotSuccess(null) else list.run {
                        if (this.isNotEmpty()) {
                            // setPush(false) is applied only on this path, before the list is
                            // cached; getSnapshot leaves the flag as parsed.
                            this[0].setPush(false)
                            MarketHelper.getInstance().updataValueByApi(this)
                            presenter.getSnapshotSuccess(this[0])
                        } else presenter.getSnapshotSuccess(null)
                    }
                } else presenter.getSnapshotSuccess(null)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.getSnapshotSuccess(null)
            }
        })
    }

    /**
     * Same request and checks as p2mGetSnapshot, but the result goes to the caller's lambda so the
     * presenter can run follow-up work such as stamping a shareId.
     */
    override fun getSnapshot(stock: BaseStockBean, callback: (MarketStockValueBean?) -> Unit) {
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(mutableListOf(stock.stockId))), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    if (list == null) callback(null) else list.run {
                        if (this.isNotEmpty()) {
                            MarketHelper.getInstance().updataValueByApi(this)
                            callback(this[0])
                        } else callback(null)
                    }
                } else callback(null)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                callback(null)
            }
        })
    }

    override fun getUserShareContent(shareId: String) {
        // On success only the nested panelInfo.stock is forwarded, or null when panelInfo is
        // absent. Every outcome echoes shareId back so the presenter can attach it to whichever
        // stock it ends up showing.
        RequestUtil.httpRequest(HttpRequestParam(CurLocales.instance().API.Market.getUserShareContent, 2).apply {
            addQuery("shareId", shareId)
        }, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, ShareContentBean::class.java)
                    presenter.getUserShareContentResult(bean.panelInfo?.stock, shareId)
                } else presenter.getUserShareContentResult(null, shareId)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.getUserShareContentResult(null, shareId)
            }
        })
    }
}
