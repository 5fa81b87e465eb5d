/*
 * Keeps the paging position for the collection list and turns model results into view calls.
 * Refresh resets pageIndex to 1 and load-more advances it before calling the model. On success,
 * each item's extension JSON is parsed into a typed field, and the page is sent to the view as a
 * fresh or appended list; on failure, pageIndex steps back.
 */
package com.evretra.bls.chat.collect.list.presenter

import com.evretra.bls.chat.collect.bean.ChatCollectAudioExtensionBean
import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.bean.ChatCollectFileExtensionBean
import com.evretra.bls.chat.collect.bean.ChatCollectTextExtensionBean
import com.evretra.bls.chat.collect.list.contract.CollectListContract
import com.evretra.bls.chat.collect.list.model.CollectListModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.galvenia.common.json.BLJsonUtils
import kotlin.math.max

class CollectListPresenter(view: CollectListContract.View) : ImpBasePresenter2<CollectListContract.View>(view), CollectListContract.Presenter {

    private var pageIndex = 1

    private val iModel: CollectListContract.Model = CollectListModel(this)

    override fun v2pGetCollectionList(type: Int) {
        pageIndex = 1
        iModel.p2mGetCollectionList(type, pageIndex)
    }

    override fun v2pGetCollectionListMore(type: Int) {
        pageIndex++
        iModel.p2mGetCollectionList(type, pageIndex)
    }

    override fun m2pGetCollectionListSuccess(list: MutableList<ChatCollectBean>) {
        list.forEach {
            // collectionType 3 is parsed as audio and 4 as text; every other value, including
            // unknown ones, is parsed as a file extension.
            when(it.collectionType){
                3->{
                    it.audioExtension = BLJsonUtils.fromJson(it.extension,ChatCollectAudioExtensionBean::class.java)
                }
                4->{
                    it.textExtension = BLJsonUtils.fromJson(it.extension,ChatCollectTextExtensionBean::class.java)
                }
                else->{
                    it.fileExtension = BLJsonUtils.fromJson(it.extension,ChatCollectFileExtensionBean::class.java)
                }
            }
        }
        if(pageIndex == 1){
            view?.p2vGetCollectionListSuccess(list)
        }else{
            // A full page of 20 means more may follow; for example, 20 items gives enableMore true
            // and 13 gives false.
            view?.p2vGetCollectionListMoreSuccess(list,list.size >= 20)
        }
    }

    override fun m2pGetCollectionListFail(isServerError: Boolean, message: String) {
        // Undoes the load-more increment so that a retry asks for the same page, and max keeps it
        // at 1; for example, a failed page 3 drops to 2, while a failed page 1 stays at 1.
        pageIndex = max(pageIndex - 1, 1)
        view?.p2vShowMessage(message)
        view?.p2vGetCollectionListFail(isServerError)
    }

    override fun v2pDeleteCollection(id: Long) {
        view?.p2vShowLoading()
        iModel.p2mDeleteCollection(id)
    }

    override fun m2pDeleteCollectionSuccess(id: Long) {
        view?.p2vHideLoading()
        view?.p2vDeleteCollectionSuccess(id)
    }

    override fun m2pDeleteCollectionFail(message: String) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(message)
    }
}
