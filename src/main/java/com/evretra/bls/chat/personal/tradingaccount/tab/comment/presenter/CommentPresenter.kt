/*
 * Connects the comment tab's view to a comment model. Calls from the view check that an account id
 * has been set, plus uid for star calls, and then forward to the model. The model's m2p callbacks
 * pass results back to whatever view getView() returns. Comment paging state lives here: a full
 * reload resets to page one, loading more moves ahead, and a failed load steps back. curAccountId
 * (and uid) must be set before any request, otherwise the calls do nothing.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.presenter

import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.AccountStarBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.TradingAccountPermissionSettingBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.contract.CommentContract
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.model.ImpCommentModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class CommentPresenter(view : CommentContract.View) : ImpBasePresenter2<CommentContract.View>(view), CommentContract.Presenter
{
    private val iModel: CommentContract.Model = ImpCommentModel(this)
    var curAccountId: String? = null
    var uid: String? = null
    // Last page requested. It starts at 1 and changes only through the reset, pre-increment and
    // error step-back below.
    private var pageIndex = 1

    override fun v2pGetCommentList()
    {
        val accountId = curAccountId

        if(accountId != null)
        {
            pageIndex = 1
            iModel.p2mGetCommentList(accountId, pageIndex)
        }
    }

    override fun v2pLoadNextPageData()
    {
        val accountId = curAccountId

        if(accountId != null)
        {
            // Pre-increment, so after page 1 this requests page 2 and pageIndex already holds 2
            // before the response arrives.
            iModel.p2mGetCommentList(accountId, ++pageIndex)
        }
    }

    override fun v2pUpdateHit(commentId : String, isCommentType : Boolean, isHit : Boolean)
    {
        iModel.p2mUpdateHit(commentId, isCommentType, isHit)
    }

    override fun v2pGetAccountStar()
    {
        // Both ids are required; if either is null, the star request is skipped and the view gets
        // no callback.
        if(curAccountId != null && uid != null)
        {
            iModel.p2mGetAccountStar(curAccountId!!, uid!!)
        }
    }

    override fun v2pUpdateAccountStar(star: Int)
    {
        if(curAccountId != null && uid != null)
        {
            iModel.p2mUpdateAccountStar(curAccountId!!, uid!!, star)
        }
    }

    override fun v2pGetPermissionSetting() {
        if(curAccountId != null)
        {
            iModel.p2mGetPermissionSetting(curAccountId!!)
        }
    }

    override fun m2pGetAccountStarSuccess(accountStarBean: AccountStarBean)
    {
        getView()?.p2vGetAccountStarSuccess(accountStarBean)
    }

    override fun m2pGetCommentListSuccess(commentListBean: CommentListBean)
    {
        getView()?.p2vGetCommentListSuccess(commentListBean)

        // True while the returned page is below totalPages: page 2 of 3 gives true, page 3 of 3
        // gives false.
        getView()?.hashMore(commentListBean.pageIndex < commentListBean.totalPages)
    }

    override fun m2pGetCommentListError(isServerError : Boolean) {
        // Step back so the failed page is requested again on the next load.
        if(pageIndex > 1)
        {
            // The floor of 1 keeps a failed first-page load from dropping the index to 0.
            pageIndex--
        }
        getView()?.p2vGetCommentListError(isServerError)
    }

    override fun m2pGetPermissionSettingSuccess(bean: TradingAccountPermissionSettingBean) {
        getView()?.p2vGetPermissionSettingSuccess(bean)
    }

    override fun m2pGetPermissionSettingError() {
        getView()?.p2vGetPermissionSettingError()
    }
}
