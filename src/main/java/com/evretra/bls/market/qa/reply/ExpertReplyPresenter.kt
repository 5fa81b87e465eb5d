/*
 * Drives the expert reply list between the view and ExpertReplyModel, keeping a time cursor for
 * paging. A first-page request shows loading and sends no cursor. A load-more request sends
 * lastTime, which successful pages update from the createTime of the last item's ask.
 */
package com.evretra.bls.market.qa.reply

import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.flutter.BlsFlutter

class ExpertReplyPresenter(view: ExpertReplyContract.IView) :
        ImpBasePresenter2<ExpertReplyContract.IView?>(view), ExpertReplyContract.IPresenter {

    private val model = ExpertReplyModel(this)

    /**
     * Null before any page with items arrives, and set to null again when the last item has no
     * ask.
     */
    private var lastTime: Long? = null

    override fun getAskReplyPageByUid() {
        view?.p2vShowLoading()
        model.getAskReplyPageByUid(null, false)
    }

    override fun getAskReplyPageByUidMore() {
        model.getAskReplyPageByUid(lastTime, true)
    }

    override fun getAskReplyPageByUidSuccess(askReplyList: List<ExpertAskReplyPageBean>) {
        view?.p2vHideLoading()
        if (askReplyList.isNotEmpty()){
            lastTime = askReplyList.last().ask?.createTime
        }
        view?.showReplyList(askReplyList)
        // Runs after every first-page result, including an empty one.
        BlsFlutter.flutterBoostBinding.userChannel.updateNoticeUnReadCount()
    }

    override fun getAskReplyPageByUidMoreSuccess(askReplyList: List<ExpertAskReplyPageBean>) {
        view?.p2vHideLoading()

        // The count for enableMore leaves out the first item, and the cursor moves only when more
        // than one item came back. For example, 21 items count as 20 and keep load-more on, while
        // 20 items count as 19 and turn it off. The view still gets the full list.
        val datas = askReplyList.toMutableList()
        if (datas.isNotEmpty()){
            datas.removeFirst()
        }

        if (datas.isNotEmpty()){
            lastTime = askReplyList.last().ask?.createTime
        }

        view?.showMoreReplyList(askReplyList, datas.size >= 20)
    }

    override fun getAskReplyPageByUidFail(isServerError: Boolean, err: String?) {
        view?.p2vHideLoading()
        view?.showError(isServerError)
        view?.p2vShowMessage(err)
    }
}
