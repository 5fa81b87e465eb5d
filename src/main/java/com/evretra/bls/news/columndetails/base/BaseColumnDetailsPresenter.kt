/*
 * Shared presenter for a column-details screen. It starts each request through
 * BaseColumnDetailsModel with a callback object built from itself, and those callbacks write back
 * into its paging fields and its view. currentPageIndex, timestamp, lastNews and validNews hold
 * the paging state: refresh resets the index, load-more raises it and sends timestamp as the
 * cursor, and failures lower it again through pRestorePageIndex. isPostSubscription blocks a
 * second follow request until FollowAuthorCallBack clears it.
 */
package com.evretra.bls.news.columndetails.base

import com.evretra.bls.news.columndetails.PageData
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel
import kotlin.math.max

abstract class BaseColumnDetailsPresenter(
    internal val view: BaseColumnDetailsContract.View
) : ImpBasePresenter(view), BaseColumnDetailsContract.Presenter {

    val model: BaseColumnDetailsModel = BaseColumnDetailsModel()

    var currentPageIndex = 1

    internal val lastNews = mutableListOf<PageData>()

    internal val validNews = mutableListOf<PageData>()

    /**
     * The cursor is 0 until a reply with items sets it to that page's last pubTime; v2pLoadMore
     * sends whatever value it holds.
     */
    var timestamp = 0L

    var isPostSubscription = false

    override fun v2pGetNewsColumnDetail(columnId: String) {
        model.p2mGetNewsColumnDetail(columnId, null, GetNewsColumnDetailCallBack(this, this, this))
    }

    override fun v2pRefresh(columnId: String) {
        currentPageIndex = 1
        model.p2mGetNewsColumnDetail(columnId, null, RefreshCallBack(this, this, this))
    }

    override fun v2pLoadMore(columnId: String) {
        // The index is raised before sending, and the callbacks' failure paths undo it through
        // pRestorePageIndex.
        currentPageIndex++
        model.p2mGetNewsColumnDetail(
            columnId,
            timestamp,
            LoadMoreCallBack(this, this, this)
        )
    }


    override fun v2pIsRefresh(): Boolean {
        return this.currentPageIndex == 1
    }

    override fun pRestorePageIndex() {
        // Pre-decrements and then floors at 1. For example, 3 becomes 2, and 1 stays 1 because
        // max(0, 1) is 1.
        currentPageIndex = max(--currentPageIndex, 1)
    }

    /**
     * Keeps the page's items at the cursor, which the next load-more may return again.
     */
    fun pKeepNewsAtCursor(page: List<PageData>) {
        lastNews.clear()
        page.filterTo(lastNews) { it.pubTime == timestamp }
    }


    override fun v2pFollowAuthor(params: SubscriptionNewsColumnModel) {
        // While a follow request is pending, further calls return without sending.
        if (isPostSubscription) {
            return
        }
        isPostSubscription = true
        model.p2mSubscriptionNewsColumn(params, FollowAuthorCallBack(this, this, this))
    }

    override fun v2pAddCollect(isCollect: Boolean, newsId: String) {
        // true sends an add request and false a cancel request; both callbacks get newsId to build
        // their CollectionOptionEvent.
        if (isCollect) {
            model.p2mAddCollect(newsId, AddCollectCallBack(this, this, newsId, this))
        } else {
            model.p2mCancelCollect(newsId, CancelCollectCallBack(this, this, newsId, this))
        }
    }
}
