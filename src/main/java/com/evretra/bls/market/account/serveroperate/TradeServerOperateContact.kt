/*
 * Declares the contract for the broker-detail screen. The view calls the presenter's query, and
 * the presenter forwards it to the model. The model reports back either a raw ReturnModel or error
 * details. From that, the presenter calls exactly one of three view callbacks: success with a
 * parsed bean, empty, or error.
 */
package com.evretra.bls.market.account.serveroperate

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.commonlib.net.ReturnModel

interface TradeServerOperateContact {

  /**************************************model 接口调用逻辑**************************************** */
  interface Model : IBaseModel {

    /** 查詢券商详情 */
    fun p2mQuerySdkBrokerDetail(brokerId: Long)
  }

  /***************************************presenter操作接口****************************************** */
  interface Presenter : IBasePresenter {

    /** 查询券商详情*/
    fun v2pQuerySdkBrokerDetail(brokerId: Long)

    /** 查询券商详情 失败*/
    fun m2pQuerySdkBrokerDetailError(isServerError: Boolean, errCode: Int, strErrMsg: String?)

    /** 查询券商详情 成功*/
    fun m2pQuerySdkBrokerSuccess(returnModel: ReturnModel?)
  }

  /** ******************************************UI操作接口********************************************* */
  interface View : IBaseView {

    /** 查询券商成功*/
    fun p2vQuerySdkBrokerSuccess(bean: SdkBrokerDetailInfoBean)

    /** 查询券商为空*/
    fun p2vQuerySdkBrokerEmpty()

    /** 查询券商失败*/
    fun p2vQuerySdkBrokerError()
  }
}
