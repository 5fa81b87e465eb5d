/*
 * Declares the three roles of the contact search screen: the view displays results, the presenter
 * takes view actions and model callbacks, and the model issues requests. A search goes from view
 * to presenter to model, and the model reports its outcome through the presenter's
 * m2pSearchSuccess or m2pSearchFail.
 */
package com.evretra.bls.chat.searchcontacthome.contract

import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser
import com.evretra.bls.chat.searchcontacthome.bean.SearchContactType
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.commonlib.net.ReturnModel

/**
 * Desc : 发现页面展示的
 */
interface SearchContactHomeContract {

    interface View : IBaseView {
        /**
         * Typed as Any, so the list may hold entries of more than one kind, and consumers must
         * check each item's type.
         */
        fun p2vGetRecommendListSuccess(data: List<Any>)
        fun p2vSearchFail(isServerError: Boolean, strErrMsg: String?)
        /**
         * @param hasNoMoreData 是否没有更多数据
         */
        fun p2vSearchSuccess(data: List<RecommendUser>, keyword: String, pageIndex: Int, hasNoMoreData: Boolean)

        fun p2vChangeUserApplyStatus(userId: Int?, applyStatus: Int)


        fun p2vChangeGroupApplyStatus(groupId: String?, applyStatus: Int)

    }

    interface Presenter : IBasePresenter {
        fun v2pGetRecommendList()
        fun v2pSearch(keyword: String, position: Int, country: CountryModel?)
        fun v2pSearchNext()
        fun m2pSearchSuccess(returnModel: ReturnModel?, keyword: String)
        fun m2pSearchFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)
        fun v2pOnRecommendItemClick(itemData: Any)
        fun getTabList(): List<Int>
        fun v2pGetTabTitle(position: Int): String
    }

    interface Model : IBaseModel{
        /**
         * Returns nothing; the outcome arrives later through the presenter, and a null countryCode
         * leaves that filter out of the request.
         */
        fun p2vSearch(keyword: String, @SearchContactType searchContactType: Int, pageIndex: Int, countryCode: Int?)
        /**
         * Suspends until the request finishes; the implementation returns null on error, so null
         * also covers failure.
         */
        suspend fun p2vGetRecommendUserList(): ReturnModel?
        suspend fun p2vGetRecommendGroupList(): ReturnModel?

    }
}
