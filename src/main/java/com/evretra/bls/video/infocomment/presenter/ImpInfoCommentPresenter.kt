/*
 * Drives the comment list. It owns the model, tracks which page to request next, and sends each
 * model result to the view as either a full replace or an added page. It also turns taps into an
 * image viewer or a page jump.
 */
package com.evretra.bls.video.infocomment.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.video.infocomment.interfaces.InfoCommentMVP
import com.evretra.bls.video.infocomment.model.ImpInfoCommentModel
import com.evretra.bls.video.infocomment.view.bean.InfoCommentBean
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.fastcheck.BLFastClickLimit

class ImpInfoCommentPresenter(val view: InfoCommentMVP.IView) :
    ImpBasePresenter(view), InfoCommentMVP.IPresenter {

    private val iModel: InfoCommentMVP.IModel
    /**
     * Holds the next page to fetch, starting at 1. It advances only after a non-empty page
     * arrives, so a failure or an empty page leads to the same page being requested again.
     */
    private var pageIndex: Int = 1

    init {
        iModel = ImpInfoCommentModel(this)
    }

    @BLFastClickLimit
    override fun v2pClickImage(image: String) {
        TransfereeUtils.getInstance().showSingleImage(view.p2vGetContext(), image)
    }

    override fun v2pGetFirstDataList() {
        this.pageIndex = 1
        iModel.p2mGetCommentList(pageIndex)
    }

    override fun v2pGetMoreDataList() {
        iModel.p2mGetCommentList(pageIndex)
    }

    override fun v2pClickReplay(messageCommentBean: InfoCommentBean?) {
    }

    override fun m2pGetNoticeSuccess(list: MutableList<InfoCommentBean>?) {
        if (list == null) return
        // For example, a first load returning 10 rows goes to p2vShowData and pageIndex becomes 2.
        // The next load-more then fetches page 2 and goes to p2vShowMore.
        if (pageIndex == 1) {
            view.p2vShowData(list)
        } else {
            view.p2vShowMore(list)
        }
        if (list.isNotEmpty()) {
            pageIndex++
        }
    }

    override fun m2pGetNoticeFailure(isServerError: Boolean, msg: String?) {
        view.p2vShowError(isServerError)
        view.p2vShowToast(msg)
    }

    @BLFastClickLimit
    override fun p2vClickInfo(info: InfoCommentBean?) {
        PageJumpUtil.startMarketNewsBySearch(info!!.news.newsId, "1")
    }
}
