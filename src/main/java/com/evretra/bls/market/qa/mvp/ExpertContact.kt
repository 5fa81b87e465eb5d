/*
 * Declares the view, presenter and model contracts for an expert question-and-answer screen. The
 * presenter exposes entry points the view calls, such as v2pInit, expertAskReplyLoadMore,
 * postAddAsk and postAddReply. It also exposes callback methods whose parameters mirror the
 * model's requests, such as getExpertAskReplySuccess, postAddAskCallback and deleteAskReplyResult.
 * It then reports results to the view through the show methods. Row-level operations carry a
 * position so a result can be matched to the list entry it belongs to.
 */
package com.evretra.bls.market.qa.mvp

import com.evretra.bls.market.qa.bean.AskReq
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.market.qa.bean.ExpertBean
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyReq
import com.evretra.bls.market.qa.input.InputBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.luck.picture.lib.entity.LocalMedia

interface ExpertContact {

    interface IView : IBaseView {

        fun showExpertEmpty()
        fun p2vUpdateList()

        fun showExpertList(experts: List<ExpertBean>)

        /**
         * isServerError lets the view tell a server failure apart from other failures.
         */
        fun expertAskReplyFail(isServerError: Boolean)

        /**
         * This method and showExpertAskReplyMoreList take the same arguments, and hasMore tells
         * the view whether another page is available.
         */
        fun showExpertAskReplyList(askReplyList: List<ExpertListBean.ExpertBean>, hasMore: Boolean)

        fun showExpertAskReplyMoreList(askReplyList: List<ExpertListBean.ExpertBean>, hasMore: Boolean)

        fun showAddAsk(bean: ExpertAskReplyPageBean)

        fun showAddReply(bean: ExpertAskReplyBean, position: Int)

        fun showDeleteResult(bean: ExpertAskReplyBean, position: Int)

        fun showTranslateResult(bean: ExpertAskReplyBean, position: Int)

    }

    interface IPresenter : IBasePresenter {
        fun getExpertListCallback(banners: List<ExpertBean>)

        fun getTranslate(bean: ExpertAskReplyBean, position: Int)

        fun getExpertAskReplySuccess(bean: ExpertListBean, isMore: Boolean)

        fun getExpertAskReplyFail(isServerError: Boolean, strErrMsg: String?)

        /**
         * topId and isRefresh are passed along when the first page is loaded.
         */
        fun v2pInit(topId: Long, isRefresh: Boolean)

        fun expertAskReplyLoadMore()

        fun postAddAsk(bean: InputBean)

        fun postAddAskCallback(bean: ExpertAskReplyBean?, errMsg: String?)

        fun v2pAskDelete(bean: ExpertListBean.ExpertBean.AskBean)

        fun v2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean)

        fun v2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean)

        fun v2pReplyDelete(bean: ExpertListBean.ExpertBean.ReplyBean)

        /**
         * askId is passed separately, even though InputBean also carries an optional askId.
         */
        fun postAddReply(askId: Long, bean: InputBean, position: Int)

        fun postAddReplyCallback(bean: ExpertAskReplyBean?, position: Int, errMsg: String?)

        fun deleteAskReply(bean: ExpertAskReplyBean, position: Int)

        fun deleteAskReplyResult(bean: ExpertAskReplyBean, position: Int, success: Boolean, errMsg: String?)

        fun translateResult(bean: ExpertAskReplyBean, position: Int, success: Boolean, errMsg: String?)

        /**
         * Receives the newly fetched list and the mutable list already shown, and returns the list
         * to display.
         */
        fun v2pCheckDates(
            askReplyList: List<ExpertListBean.ExpertBean>,
            oldDates: MutableList<ExpertListBean.ExpertBean>
        ): List<ExpertListBean.ExpertBean>

        fun m2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean, isSuccess: Boolean, msg: String)

        fun m2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean, isSuccess: Boolean, msg: String)

        fun m2pDeleteAskOrReplySuccess()

        fun m2pDeleteAskOrReplyFail(msg: String)

        fun m2pShowMessage(msg: String)
    }

    interface IModel : IBaseModel {

        fun getExpertList()

        fun getTranslate(bean: ExpertAskReplyBean, position: Int)
        /**
         * isMore matches the flag the presenter receives in getExpertAskReplySuccess, so a result
         * can be handled as a first page or an added page.
         */
        fun getExpertAskReply(time: Long, topId: Long, isMore: Boolean)

        /**
         * The callback gets imgUrl on success and errMsg on failure, so an image has to be
         * uploaded before a request can point to it.
         */
        fun p2mUploadImage(media: LocalMedia, callBack: (isSuccess: Boolean, imgUrl: String?, errMsg: String?) -> Unit)

        /**
         * The presenter receives an InputBean, but this method takes an AskReq, so the presenter
         * has to build the request first.
         */
        fun postAddAsk(req: AskReq)

        fun p2mDeleteAskOrReply(id: Long)

        fun p2mTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean)

        fun p2mTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean)

        fun postAddReply(req: ReplyReq, position: Int)

        fun deleteAskReply(bean: ExpertAskReplyBean, position: Int)
    }
}
