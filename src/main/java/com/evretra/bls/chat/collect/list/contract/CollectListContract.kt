/*
 * Declares the contract for the collection list screen. The view calls the presenter through v2p
 * methods, the presenter drives the model through p2m methods, the model answers through m2p
 * callbacks, and the presenter updates the view through p2v methods.
 */
package com.evretra.bls.chat.collect.list.contract

import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface CollectListContract {

    interface View : IBaseView {
        fun p2vGetCollectionListSuccess(list:List<ChatCollectBean>)

        /**
         * enableMore is computed by the presenter from the page size and tells the view whether to
         * keep offering load-more.
         */
        fun p2vGetCollectionListMoreSuccess(list:List<ChatCollectBean>,enableMore:Boolean)

        fun p2vGetCollectionListFail(isServerError:Boolean)

        fun p2vDeleteCollectionSuccess(id:Long)
    }

    interface Presenter : IBasePresenter {
        fun v2pGetCollectionList(type:Int)

        fun v2pGetCollectionListMore(type:Int)

        fun m2pGetCollectionListSuccess(list:MutableList<ChatCollectBean>)

        fun m2pGetCollectionListFail(isServerError: Boolean,message:String)

        fun v2pDeleteCollection(id:Long)

        fun m2pDeleteCollectionSuccess(id:Long)

        fun m2pDeleteCollectionFail(message:String)
    }

    interface Model : IBaseModel {
        /**
         * pageIndex is chosen and tracked by the presenter; the model only forwards it as a query
         * value.
         */
        fun p2mGetCollectionList(type:Int,pageIndex:Int)

        fun p2mDeleteCollection(id:Long)
    }

}
