/*
 * Keeps the paging state for the followed-users list and turns model results into view calls. A
 * reload resets the page to 1, and load-more asks for the stored next page. Each success moves
 * currentPageIndex past the page just loaded. An unfollow request shows a loading indicator until
 * the model answers either way.
 */
package com.evretra.bls.mine.follow.presenter

import com.evretra.bls.mine.follow.model.MineFollowUserBean
import com.evretra.bls.mine.follow.model.MineFollowUserModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class MineFollowUserPresenter(view : MineFollowUserMVP.IView) : ImpBasePresenter2<MineFollowUserMVP.IView>(view),MineFollowUserMVP.IPresenter {
    private val model = MineFollowUserModel(this)
    /**
     * Page to request next. While it is 1, the next successful result counts as a first page and
     * replaces the list.
     */
    private var currentPageIndex = 1
    override fun v2pGetData() {
        currentPageIndex = 1
        model.p2mGetData(currentPageIndex)
    }
    override fun v2pGetDataMore() {
        model.p2mGetData(currentPageIndex)
    }

    override fun v2pUnAttention(toUserId: Long) {
        getView()?.p2vShowLoading()
        model.p2mUnAttention(toUserId)
    }

    override fun m2pGetDataSuccess(dataList: List<MineFollowUserBean>, pageIndex: Int, totalPages: Int) {
            if (currentPageIndex == 1) {
                if (dataList.isEmpty()){
                    getView()?.p2vShowEmpty()
                }else{
                    getView()?.p2vShowData(dataList)
                }
            }else{
                // Example: pageIndex 2 of totalPages 3 keeps load-more enabled, while pageIndex 3
                // of 3 disables it.
                getView()?.p2vShowDataMore(dataList, pageIndex < totalPages)
            }
            // Advancing only on success means a failed load-more retries the same page.
            currentPageIndex = pageIndex + 1
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String) {
        getView()?.p2vShowMessage(message)
        getView()?.p2vShowFail(isServerError)
    }

    override fun m2pUnAttentionSuccess(toUserId: Long) {
        getView()?.p2vHideLoading()
        getView()?.p2vUnAttentionSuccess(toUserId)
    }

    override fun m2pUnAttentionFail(toUserId: Long, message: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
    }
}
