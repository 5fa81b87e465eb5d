/*
 * Declares the view, model and presenter roles for batch deletion of collection entries by Long
 * id. The method prefixes mark call direction, such as v2p for view to presenter and m2p for model
 * back to presenter. Both success callbacks carry the ids list.
 */
package com.evretra.bls.chat.collect.choice.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface CollectChoiceContract
{
    interface View : IBaseView
    {
        fun p2vBatchDeleteCollectionSuccess(ids: List<Long>)
    }
    interface Model : IBaseModel
    {
        fun p2mBatchDeleteCollection(ids: List<Long>)
    }
    interface Presenter : IBasePresenter
    {
        fun v2pBatchDeleteCollection(ids: List<Long>)
        fun m2pBatchDeleteCollectionFail(message: String)
        fun m2pBatchDeleteCollectionSuccess(ids: List<Long>)
    }
}
