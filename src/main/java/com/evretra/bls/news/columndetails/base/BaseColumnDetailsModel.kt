/*
 * Implements the column detail Model by forwarding each request, arguments unchanged, to the
 * static NewsApi and MineApi calls and passing the caller's CallBack straight through. The class
 * is open so screen-specific models can extend it.
 */
package com.evretra.bls.news.columndetails.base

import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel
import com.evretra.commonlib.net.CallBack

open class BaseColumnDetailsModel : BaseColumnDetailsContract.Model {

    override fun p2mGetNewsColumnDetail(columnId: String, timestamp: Long?, doSafeApiCallBack: CallBack) {
        NewsApi.getNewsColumnDetail(columnId, timestamp, doSafeApiCallBack)
    }

    override fun p2mSubscriptionNewsColumn(params: SubscriptionNewsColumnModel?, doSafeApiCallBack: CallBack) {
        NewsApi.postSubscriptionNewsColumn(params, doSafeApiCallBack)
    }

    /**
     * Cancel and add both pass the same first argument, 1, to MineApi, so keep the two in step if
     * that value changes.
     */
    override fun p2mCancelCollect(newsId: String?, doSafeApiCallBack: CallBack) {
        MineApi.cancelCollect(1, newsId, doSafeApiCallBack)
    }

    override fun p2mAddCollect(newsId: String?, doSafeApiCallBack: CallBack) {
        MineApi.addCollect(1, newsId, doSafeApiCallBack)
    }
}
