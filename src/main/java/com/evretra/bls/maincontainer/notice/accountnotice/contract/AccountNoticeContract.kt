/*
 * Declares the model, view and presenter roles of the paged account notice list: the view asks
 * through v2pGetAccountNotice, the model receives a page index, and results flow back through the
 * m2p callbacks to the p2v methods.
 */
package com.evretra.bls.maincontainer.notice.accountnotice.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.main.AccountNoticeBean

class AccountNoticeContract {
    interface Model : IBaseModel {
        fun p2mGetAccountNotice(pageIndex: Int)
    }

    interface View : IBaseView {
        fun p2vGetAccountNoticeSuccess(bean: AccountNoticeBean)
        /**
         * strErrMsg may be null, and the view must handle that case itself.
         */
        fun p2vGetAccountNoticeFail(strErrMsg: String?)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetAccountNotice()
        fun m2pGetAccountNoticeSuccess(bean: AccountNoticeBean)
        fun m2pGetAccountNoticeFail(strErrMsg: String?)
    }
}
