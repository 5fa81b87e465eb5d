/*
 * Requests three kinds of follow-account data over HTTP and hands each result to a presenter. Each
 * p2m method builds a request with TradingDataApi and sends it through RequestUtil.httpRequest
 * with its own BlsCallBack. The callback acts only while presenter.isAttach() is true. It then
 * parses bodyMessage with BLJsonUtils and calls the matching m2p success method, or calls the
 * matching m2p fail method. The presenter is the only state held, and nothing is kept between
 * calls.
 */
package com.evretra.bls.market.documentary.model

import com.evretra.bls.market.documentary.interfaces.IDocumentaryDetailModel
import com.evretra.bls.market.documentary.interfaces.IDocumentaryDetailPresenter
import com.evretra.bls.uilib.module.niu.api.TradingDataApi
import com.evretra.bls.uilib.module.niu.entity.AccountFollowInfo
import com.evretra.bls.uilib.module.niu.entity.OrderListBean
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

/**
 * Every callback checks isAttach() first, so a response that arrives after the presenter detaches
 * is dropped with no success or failure report.
 */
class ImpDocumentaryDetailModel(private var presenter: IDocumentaryDetailPresenter) :
    IDocumentaryDetailModel {

    /**
     * Single, unpaged request whose success delivers an AccountFollowBean parsed from the response
     * body.
     */
    override fun p2mGetAccountFollowData(info: AccountFollowInfo) {

        RequestUtil.httpRequest(TradingDataApi.getAccountFollowData(info),object : BlsCallBack {

            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()){
                    // A false isNiuSuccess means the server answered but rejected the request, so
                    // it is reported with isServerError false and the server's message.
                    if (returnModel.isNiuSuccess){
                        val accountFollowBean = BLJsonUtils.fromJson(returnModel.bodyMessage, AccountFollowBean::class.java)
                        presenter.m2pGetAccountFollowDataSuccess(accountFollowBean!!)
                    }else{
                        presenter.m2pGetAccountFollowDataFail(false,returnModel.message)
                    }
                }
            }

            // errCode is not passed on, so the presenter only learns whether it was a server error
            // and gets the text.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pGetAccountFollowDataFail(isServerError,strErrMsg)
                }
            }

            // Left empty: this request sends no completion notice to the presenter.
            override fun onCompleted() {
            }
        })

    }


    /**
     * Paged request: pageIndex goes into the request, but success reports the pageIndex read from
     * the response body rather than the one asked for.
     */
    override fun p2mGetAccountFollowDataList(pageIndex: Int, info: AccountFollowInfo) {
        RequestUtil.httpRequest(TradingDataApi.getAccountFollowDataList(pageIndex,info),object : BlsCallBack {

            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()){
                    if (returnModel.isNiuSuccess){
                        val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, AccountFollowListBean::class.java)
                        presenter.m2pGetAccountFollowDataListSuccess(bean.pageIndex,bean!!)
                    }else{
                        presenter.m2pGetAccountFollowDataListFail(false,returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pGetAccountFollowDataListFail(isServerError,strErrMsg)
                }
            }

            override fun onCompleted() {
            }
        })
    }


    /**
     * Paged ticket list; unlike the other two requests, it turns some rejections into an empty
     * page and also signals completion.
     */
    override fun p2mGetDocumentaryTicketList(pageIndex: Int, info: AccountFollowInfo) {
        RequestUtil.httpRequest(TradingDataApi.getDocumentaryTicketList(pageIndex,info),object : BlsCallBack {

            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()){
                    // On success it parses an OrderListBean and passes on only its pageIndex and
                    // items. On the listed sub codes there is no body to read, so the requested
                    // pageIndex is echoed with an empty list.
                    if (returnModel.isNiuSuccess){
                        val body = BLJsonUtils.fromJson(returnModel.bodyMessage, OrderListBean::class.java)
                        presenter.m2pGetDocumentaryTicketListSuccess(body.pageIndex,body.items)
                    }else if(returnModel.subCode=="CC05801"||returnModel.subCode=="CC05802"){
                        // these sub codes yield an empty page instead of an error
                        presenter.m2pGetDocumentaryTicketListSuccess(pageIndex,ArrayList())
                    }else{
                        presenter.m2pGetDocumentaryTicketListFail(false,returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pGetDocumentaryTicketListFail(isServerError,strErrMsg)
                }
            }

            // This runs as its own notice, separate from the success or failure callbacks, and
            // only while the presenter is attached.
            override fun onCompleted() {
                if (presenter.isAttach()) {
                    presenter.m2pGetDocumentaryTicketListCompleted()
                }
            }
        })
    }

}
