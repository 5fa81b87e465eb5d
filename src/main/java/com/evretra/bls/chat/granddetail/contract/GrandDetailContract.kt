package com.evretra.bls.chat.granddetail.contract

import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.AccountProfitReportItemBean
import com.evretra.commonlib.net.ReturnModel

/**
 * MVP contract: the view calls v2p*, the presenter forwards to the model via p2m*, the model
 * answers through m2p*, and the presenter pushes results to the view via p2v*.
 */
interface GrandDetailContract {
    interface View: IBaseView{
        /**
         * 获取报表信息
         * @param isSuccess true 成功 false 失败
         * @param bean  报表对象
         * @param msg   错误信息
         */
        fun p2vGetReportItemResult(isSuccess: Boolean, bean: AccountProfitReportItemBean?, msg:String? = null)

        /**
         * 返回带单员详情
         */
        fun p2vGetAccountMsgSuccess(accountBean: TradingAccountItemInfoBean)

        /**
         * strErrMsg may be null, for example when the server returns a non-success sub code
         * without a message.
         */
        fun p2vGetAccountMsgFailure(strErrMsg: String?)
    }

    /**
     * Model calls return nothing; each result arrives later through the presenter's m2p callbacks.
     */
    interface Model: IBaseModel{
        /**
         * 获取报表数据
         *
         * @param accountId 账户ID
         * @param reportType    获取类型
         * @param datetime  获取时间
         */
        fun p2mGetReportItem(accountId: String, reportType: Int, datetime: String)

        /**
         * 获取带单员信息
         */
        fun p2mGetAccountMsg(accountId: String)
    }

    /**
     * m2p* methods are invoked from the model's request callbacks, never by the view.
     */
    interface Presenter: IBasePresenter{
        /**
         * 获取报表信息
         *
         * @param accountId 账户ID
         * @param reportType    获取类型
         * @param datetime  获取时间
         */
        fun v2pGetReportItem(accountId: String, reportType: Int, datetime: String)

        /**
         * 获取带单员信息
         */
        fun v2pGetAccountMsg(accountId: String)

        /**
         * @param isSuccess true 成功 false 失败
         * @param bean  报表对象
         * @param msg   错误信息
         */
        fun m2pGetReportItemResult(isSuccess: Boolean, bean: AccountProfitReportItemBean? = null, msg:String? = null)

        /**
         * 返回获取带单员成功
         */
        fun m2pGetAccountMsgSuccess(returnModel: ReturnModel?)

        /**
         * 返回获取失败带单员信息
         */
        fun m2pGetAccountMsgFailure(isServerError: Boolean, errCode: Int, strErrMsg: String?)
    }
}
