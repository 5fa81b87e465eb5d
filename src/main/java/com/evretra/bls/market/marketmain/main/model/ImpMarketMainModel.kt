/*
 * Loads the market product list, deletes a pending order, refreshes accounts and tickets, and
 * loads one account's orders, reporting each result back to the presenter through its m2p methods.
 * The product list is cached under the market type prefix plus the account id. A usable network
 * response goes to the presenter first and is then saved in the background. Any failure reads that
 * cache in the background and posts either the cached list or a net error to the main thread.
 * Order deletion and account refresh pass their results straight through, and order loading
 * reports only when the sub-code check passes.
 */
package com.evretra.bls.market.marketmain.main.model

import android.text.TextUtils
import com.evretra.bls.market.entity.MarketSourceBean
import com.evretra.bls.market.marketmain.main.interfaces.MarketMainMVP
import com.evretra.bls.uilib.module.common.db.CacheBean
import com.evretra.bls.uilib.module.common.db.CacheDao
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.module.niu.api.TradingDataApi
import com.evretra.bls.uilib.module.niu.entity.OrderListBean
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

class ImpMarketMainModel(private val iPresenter: MarketMainMVP.IPresenter) : MarketMainMVP.IModel {
    override fun p2mGetAllProduct(acctId: String, platform: String) {
        MarketApi.getHotStocksAppNew(acctId, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // Only an exact match of subCode to this literal counts as usable. Any other
                // value, and a body that parses to null, goes through onError so the cached copy
                // is tried instead.
                if (TextUtils.equals("1000000", returnModel.subCode)) {
                    val list: List<MarketSourceBean>? = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketSourceBean::class.java)
                    if (list != null) {
                        // The presenter is notified before the cache write starts, so the screen
                        // does not wait on the database. What gets stored is the raw body string,
                        // not the parsed list.
                        iPresenter.m2pGetAllProductSuccess(list, platform)
                        SimpleTask.runInBackground{
                            // The key joins the market type prefix with acctId. When acctId is ""
                            // (logged out, or an FB account), all such users share one cache
                            // entry.
                            CacheDao.save(CacheBean(CacheBean.getMarketType() + acctId, returnModel.bodyMessage))
                        }
                    } else {
                        // Called with isServerError false, errCode 0 and a null message, so if the
                        // cache is empty the presenter gets a net error with no text.
                        onError(false, 0, null)
                    }
                } else {
                    onError(false, 0, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // The cache lookup runs off the main thread, and each presenter call from here is
                // posted back to the main UI thread.
                SimpleTask.runInBackground{
                    val s = CacheDao.find(CacheBean.getMarketType() + acctId)
                    if (TextUtils.isEmpty(s)) {
                        SimpleTask.post2MainUIThread{
                            iPresenter.m2pGetNetError(isServerError, strErrMsg)
                        }
                    } else {
                        // A cached string that throws while parsing is treated like an empty
                        // cache: the exception is logged and a net error is reported with the
                        // original error values.
                        try {
                            val list = BLJsonUtils.fromJsonToList(s, MarketSourceBean::class.java)
                            SimpleTask.post2MainUIThread{
                                iPresenter.m2pGetAllProductSuccess(list, platform)
                            }
                        } catch (e: Exception) {
                            LogUtil.printException(e)
                            SimpleTask.post2MainUIThread{
                                iPresenter.m2pGetNetError(isServerError, strErrMsg)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun p2mDeleteOrder(accountId: Long, ticket: Long, token: String, dataPlatform: String) {
        MarketApi.deleteOrder(accountId, ticket, token, dataPlatform, object : CallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // isNiuSuccess picks between the two presenter calls. On success, the ticket id
                // passed in is echoed back so the view can remove that order.
                if (returnModel.isNiuSuccess) {
                    iPresenter.m2pDeleteOrderSuccess(ticket, returnModel.message)
                } else {
                    iPresenter.m2pDeleteOrderFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pDeleteOrderFail(strErrMsg)
            }

            override fun onCompleted() {

            }
        })
    }

    override fun p2mGetAccountAndTick() {
        // Both lambdas call the same presenter method, so the presenter must re-check login and
        // the account list itself instead of relying on which path ran.
        AccountOrderManager.getAccountAndTicketList ( {
            iPresenter.m2pGetAccountTickResult()
        }, {
            iPresenter.m2pGetAccountTickResult()
        }
        )

    }

    override fun p2mGetOrderByAccount(accountId: Long) {
        RequestUtil.httpRequest(TradingDataApi.getTicketList(accountId), object: BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                // The presenter hears about orders only when isSubCodeSuccess holds. Other
                // responses make no presenter call.
                if(returnModel.isSubCodeSuccess){
                    var bean = BLJsonUtils.fromJson(returnModel.bodyMessage, OrderListBean::class.java)
                    // bean.items may be null. The presenter turns null into an empty list with a
                    // total of 0.
                    iPresenter.m2pGetOrderByAccountSuccess(accountId, bean.items, bean.totalRecords)
                }
            }

            override fun onCompleted() {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }
}
