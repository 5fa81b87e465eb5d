/*
 * Declares the MVP contract for the file detail screen. The view receives download progress and
 * delete results, the presenter takes calls from the view (v2p) and from the model (m2p), and the
 * model performs the collection delete.
 */
package com.evretra.bls.chat.file.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import java.io.File

interface FileDetailContract {
    interface View : IBaseView {
        fun p2vDownloadStart()
        /**
         * The presenter passes both values straight from the download progress callback.
         */
        fun p2vDownloading(total: Long, current: Long)
        fun p2vDownloadSuccess(saveFile: File)
        fun p2vDownloadCancel()
        fun p2vDownloadFail()
        fun p2vDeleteCollectionSuccess(id: Long)
    }

    interface Presenter : IBasePresenter {
        fun v2pDownloadFile(url: String, savePath: String)
        fun v2pDownloadCancel()
        fun v2pDeleteCollection(id: Long)
        fun m2pDeleteCollectionSuccess(id: Long)
        fun m2pDeleteCollectionFail(message: String)
    }

    interface Model : IBaseModel {
        fun p2mDeleteCollection(id: Long)
    }
}
