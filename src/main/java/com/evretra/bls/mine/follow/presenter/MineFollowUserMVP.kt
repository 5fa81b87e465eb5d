/*
 * Contracts for the followed-users screen: the view calls the presenter with v2p methods, the
 * presenter calls the model with p2m, the model answers through m2p, and the presenter drives the
 * view with p2v.
 */
package com.evretra.bls.mine.follow.presenter

import com.evretra.bls.mine.follow.model.MineFollowUserBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface MineFollowUserMVP {
    interface IView : IBaseView {
        fun p2vShowData(dataList : List<MineFollowUserBean>)
        fun p2vShowDataMore(dataList : List<MineFollowUserBean>,enableMore : Boolean)
        fun p2vShowFail(isServerError : Boolean)
        fun p2vShowEmpty()
        fun p2vUnAttentionSuccess(toUserId : Long)
    }
    interface IPresenter : IBasePresenter {
        fun v2pGetData()
        fun v2pGetDataMore()
        fun v2pUnAttention(toUserId : Long)
        /**
         * pageIndex is the page the model just loaded, and totalPages lets the presenter decide
         * whether load-more stays enabled.
         */
        fun m2pGetDataSuccess(dataList : List<MineFollowUserBean>,pageIndex : Int,totalPages : Int)
        fun m2pGetDataFail(isServerError : Boolean,message : String)
        fun m2pUnAttentionSuccess(toUserId : Long)
        fun m2pUnAttentionFail(toUserId : Long,message : String)
    }
    interface IModel : IBaseModel {
        fun p2mGetData(pageIndex : Int)
        fun p2mUnAttention(toUserId : Long)
    }
}
