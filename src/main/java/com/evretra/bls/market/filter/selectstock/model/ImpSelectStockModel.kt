/*
 * Carries out the stock-selection requests through MarketApi and reports back through the
 * presenter's m2p methods. Each request object is serialised to JSON first. A stock page fetch
 * takes two steps. The filtered page comes first; then snapshot quotes for its stock ids are
 * requested, patched with the page's own change, rate and price, and pushed into MarketHelper.
 * Only then is the page handed to the presenter. Batch-add and sizer saves are single requests.
 */
package com.evretra.bls.market.filter.selectstock.model

import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectInfo
import com.evretra.bls.market.filter.selectstock.interfaces.ISelectStockModel
import com.evretra.bls.market.filter.selectstock.interfaces.ISelectStockPresenter
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class ImpSelectStockModel(private val presenter :ISelectStockPresenter):ISelectStockModel{
    override fun p2mGetStock(info: IndicatorSelectInfo) {
        // This request's onCompleted stays empty because, on success, completion is signalled
        // later from the snapshot step or its empty-page branch; the failure paths here signal it
        // themselves.
        MarketApi.getStockPage(BLJsonUtils.toJson(info),object :BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    val bean=BLJsonUtils.fromJson(returnModel.bodyMessage,StockListBean::class.java)
                    // The page is not passed on yet; getSnapshot reports it once the quotes are
                    // merged.
                    getSnapshot(bean!!,info)
                }else{
                    presenter.m2pGetStockFail(true,returnModel.message,info)
                    presenter.m2pGetStockCompleted()
                }
            }

            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetStockFail(isServerError,strErrMsg,info)
                presenter.m2pGetStockCompleted()
            }

        })
    }


    // Loads snapshot quotes for the page's stocks, taking change values and price from the page data
    private fun getSnapshot(bean: StockListBean, info: IndicatorSelectInfo){
        // An empty page skips the snapshot request and is reported straight away, with completion
        // signalled in the same branch.
        if (bean.pageDatas.isNotEmpty()){
            val list= ArrayList<String>()
            bean.pageDatas.forEach {
                list.add(it.stockId)
            }
            MarketApi.postSnapshotByIds(
                BLJsonUtils.toJson(
                    MarketSnapshotRequestBean(list)
                ),object :BlsCallBack{
                    override fun onSuccess(returnModel: ReturnModel) {
                        if (returnModel.isSuccess){
                            val datas =
                                BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)

                            // Values are matched by position: page figures are copied only when
                            // the ids at the same index agree. If page entry 0 is stock A but
                            // snapshot entry 0 is stock B, B keeps the snapshot's own figures.
                            datas!!.forEachIndexed { index, marketStockValueBean ->
                                if(marketStockValueBean.stockId==bean.pageDatas[index].stockId){
                                    marketStockValueBean.changeRate = bean.pageDatas[index].chgRate.toString()
                                    marketStockValueBean.change = bean.pageDatas[index].change.toString()
                                    marketStockValueBean.close = bean.pageDatas[index].price

                                }

                            }
                            // MarketHelper receives the patched quotes before the presenter is
                            // told of success.
                            MarketHelper.getInstance().updataValueByApi2(datas)
                            presenter.m2pGetStockSuccess(bean.pageDatas,bean.totalCount,info)

                        }else{
                            // A non-success snapshot reply is reported as a failure, even though
                            // the page itself loaded.
                            presenter.m2pGetStockFail(true,returnModel.message,info)
                        }
                    }

                    // Completion for the whole two-step fetch is signalled here, not in the
                    // success or failure branches.
                    override fun onCompleted() {
                        presenter.m2pGetStockCompleted()
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                        presenter.m2pGetStockFail(isServerError,strErrMsg,info)
                    }

                }
            )
        }else{
            presenter.m2pGetStockSuccess(bean.pageDatas,bean.totalCount,info)
            presenter.m2pGetStockCompleted()
        }

    }

    override fun p2mPostBatchAddMyStock(info: AddStocksInfo) {
        MarketApi.postBatchAddMyStock(BLJsonUtils.toJson(info),object : BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSuccess){
                    presenter.m2pAddStockSuccess()
                }else{
                    // isServerError is true here because the server replied but marked the add
                    // unsuccessful.
                    presenter.m2pAddStockFail(true,returnModel.message)
                }
            }

            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pAddStockFail(isServerError,strErrMsg)

            }

        })
    }

    override fun p2mAddSizer(info: AddSizerInfo) {
        MarketApi.addSizer(BLJsonUtils.toJson(info),object :BlsCallBack{
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess){
                    val bean=BLJsonUtils.fromJson(returnModel.bodyMessage,FilerStockBean::class.java)
                    // isAdd comes from the request: AddSizerInfo built without an id yields true,
                    // and one carrying an id yields false.
                    presenter.m2pAddSizerSuccess(bean!!,info.id==null)
                }else{
                    presenter.m2pAddSizerFail(true,returnModel.message)

                }
            }

            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pAddSizerFail(isServerError, strErrMsg)

            }

        })
    }


}
