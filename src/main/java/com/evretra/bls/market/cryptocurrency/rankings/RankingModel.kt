/*
 * Performs the ranking screen's three network calls and hands each parsed outcome to the presenter
 * given at construction. Each success handler compares returnModel.subCode with the string literal
 * before parsing bodyMessage. Bourse and ranking responses with another sub-code still produce a
 * presenter callback, while snapshot responses with another sub-code, or any snapshot failure,
 * produce none. Non-empty ranking and snapshot rows are also passed to MarketHelper's
 * updateValueByApiNoEvent.
 */
package com.evretra.bls.market.cryptocurrency.rankings

import android.text.TextUtils

import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

import com.google.gson.reflect.TypeToken

class RankingModel(val presenter: RankingContract.IPresenter): RankingContract.IModel {

    override fun getBourseByMarketId(marketId: String) {
        val requestBean = HttpRequestParam(CurLocales.instance().API.Market.getBourseByMarketId, 2)
        requestBean.addQuery("marketId",marketId)
        RequestUtil.httpRequest(requestBean, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if(TextUtils.equals("1000000",returnModel.subCode)){
                    // A null parse becomes an empty list, and a non-matching sub-code also yields
                    // an empty list through the result callback rather than the error one.
                    presenter.getBourseByMarketIdResult(BLJsonUtils.fromJsonToList(returnModel.bodyMessage, StockTypeBean::class.java) ?: ArrayList())
                }else{
                    presenter.getBourseByMarketIdResult(ArrayList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getBourseByMarketIdError(isServerError)
            }

        })
    }

    override fun getCryptoRankingByType(bourseId: String, type: Int, pageIndex: Int, sortBy: Int?, sortOrder: Int?) {
        val requestBean = HttpRequestParam(CurLocales.instance().API.Market.getCryptoRankingByType, 2)
        requestBean.addQuery("bourseId",bourseId)
        requestBean.addQuery("type",type.toString())
        requestBean.addQuery("pageIndex",pageIndex.toString())
        // The page size is fixed at 20, which the presenter relies on when deciding whether more
        // pages may exist.
        requestBean.addQuery("pageSize","20")
        // Sort parameters are added only when set, so null values send no sort parameters at all.
        sortBy?.let {
            requestBean.addQuery("sortBy",sortBy.toString())
        }
        sortOrder?.let {
            requestBean.addQuery("sortOrder",sortOrder.toString())
        }
        RequestUtil.httpRequest(requestBean, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if(TextUtils.equals("1000000",returnModel.subCode)){
                    val data: ApiPageBean<MarketStockValueBean>? =
                        BvGsonParse.GSON.fromJson(returnModel.bodyMessage,object :TypeToken<ApiPageBean<MarketStockValueBean>>(){}.type)
                    // A body that parses to null is reported as an empty page, not an error, so
                    // the presenter turns off further loading.
                    if (data==null){
                        presenter.getCryptoByTypeResult(ArrayList(),pageIndex)
                        return
                    }

                    if (data.pageDatas.isNotEmpty()){
                        MarketHelper.getInstance().updateValueByApiNoEvent(data.pageDatas)
                    }
                    presenter.getCryptoByTypeResult(data.pageDatas,pageIndex)
                }else{
                    // A non-matching sub-code is reported with isServerError false and keeps the
                    // requested page index for the presenter's rollback.
                    presenter.getCryptoByTypeError(false,pageIndex)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getCryptoByTypeError(isServerError,pageIndex)
            }
        })
    }

    override fun postSnapshotByIds(ids: List<String>) {
        // The ids are sent as a JSON body built from MarketSnapshotRequestBean rather than as
        // query parameters.
        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)),object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if(TextUtils.equals("1000000",returnModel.subCode)){
                    val dataList: List<MarketStockValueBean> = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)!!
                    // The presenter receives the snapshot before the MarketHelper update, the
                    // reverse of the order in the ranking path.
                    presenter.getSnapshotDataSuccess(dataList)
                    if (dataList.isNotEmpty()){
                        MarketHelper.getInstance().updateValueByApiNoEvent(dataList)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }

        })
    }

}
