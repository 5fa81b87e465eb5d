/*
 * Declares the three MVP roles for the expert reply list. The view renders first pages, appended
 * pages and errors, the model fetches one page, and the presenter receives the model's success or
 * failure callbacks.
 */
package com.evretra.bls.market.qa.reply

import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ExpertReplyContract {


    interface IView : IBaseView {
        fun showReplyList(askReplyList: List<ExpertAskReplyPageBean>)
        fun showMoreReplyList(askReplyList: List<ExpertAskReplyPageBean>, enableMore: Boolean)
        fun showError(isServerError: Boolean)
    }

    interface IModel : IBaseModel {
        /**
         * A null time requests the first page, and more selects which presenter success callback
         * gets the result.
         */
        fun getAskReplyPageByUid(time: Long?, more: Boolean)
    }

    interface IPresenter {
        fun getAskReplyPageByUid()

        fun getAskReplyPageByUidMore()

        fun getAskReplyPageByUidSuccess(askReplyList: List<ExpertAskReplyPageBean>)

        fun getAskReplyPageByUidMoreSuccess(askReplyList: List<ExpertAskReplyPageBean>)

        fun getAskReplyPageByUidFail(isServerError: Boolean, err:String?)

    }
}
