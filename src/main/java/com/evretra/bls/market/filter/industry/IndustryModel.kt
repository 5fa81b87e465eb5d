/*
 * Requests sizer fields from MarketApi for a type and market, then routes the reply to the
 * presenter. A successful body is parsed as child beans for type 1, or as parent beans for any
 * other type, and passed to the matching success callback. Business failures and transport errors
 * both reach m2pGetSizerFieldFail with the same type.
 */
package com.evretra.bls.market.filter.industry

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class IndustryModel(private val presenter: IndustryContract.IPresenter)  : IndustryContract.IModel {


    override fun getSizerField(type:Int,marketId: String) {
        MarketApi.getSizerField(type,marketId,object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // Type 1 goes to the common handler; every other type value is treated as
                    // major.
                    if (type == 1){
                        val commonDataList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,StockIndicatorChildBean::class.java)
                        presenter.m2pGetCommonSizerFieldSuccess(commonDataList)
                    }else{
                        val majorDataList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,StockIndicatorParentBean::class.java)
                        presenter.m2pGetMajorSizerFieldSuccess(majorDataList)
                    }
                } else {
                    val strErrMsg = returnModel.message
                    // A reply that arrives but reports no success is passed on with isServerError
                    // set to true.
                    presenter.m2pGetSizerFieldFail(type,strErrMsg,true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetSizerFieldFail(type,strErrMsg,isServerError)
            }


            // Nothing happens on completion; every outcome is handled in onSuccess or onError.
            override fun onCompleted() {
            }
        })
    }

}
