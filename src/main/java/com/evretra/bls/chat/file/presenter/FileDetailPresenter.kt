/*
 * Drives the file detail screen. Deletion goes through the model, with loading shown before the
 * request and hidden on either result. Downloads run directly through xUtils, and their callbacks
 * are forwarded to the view. The handle of the latest download is kept so that v2pDownloadCancel
 * can stop it. Every view call goes through getView()?, so nothing is delivered while it returns
 * null.
 */
package com.evretra.bls.chat.file.presenter

import com.evretra.bls.chat.file.contract.FileDetailContract
import com.evretra.bls.chat.file.model.FileDetailModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import java.io.File
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

class FileDetailPresenter(view: FileDetailContract.View) : ImpBasePresenter2<FileDetailContract.View>(view), FileDetailContract.Presenter {
    /**
     * The model is given this presenter so it can report back through the m2p methods.
     */
    private val iModel: FileDetailContract.Model = FileDetailModel(this)
    /**
     * Holds only the latest download, so starting another replaces the reference.
     */
    private var downloadCancelable: Callback.Cancelable? = null

    override fun v2pDeleteCollection(id: Long) {
        getView()?.p2vShowLoading()
        iModel.p2mDeleteCollection(id)
    }

    override fun m2pDeleteCollectionSuccess(id: Long) {
        getView()?.p2vHideLoading()
        getView()?.p2vDeleteCollectionSuccess(id)
    }

    override fun m2pDeleteCollectionFail(message: String) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(message)
    }

    override fun v2pDownloadFile(url: String, savePath: String) {
        val params = RequestParams(url)
        params.saveFilePath = savePath
        // The file keeps exactly savePath instead of being renamed.
        params.isAutoRename = false
        params.isCancelFast = true
        downloadCancelable = x.http()[params, object : Callback.ProgressCallback<File> {
            override fun onSuccess(result: File?) {
                // A null result is reported as a failure, not as a success.
                if (result != null) {
                    getView()?.p2vDownloadSuccess(result)
                } else {
                    getView()?.p2vDownloadFail()
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                getView()?.p2vDownloadFail()
            }

            // Cancellation reaches the view separately from errors.
            override fun onCancelled(cex: Callback.CancelledException?) {
                getView()?.p2vDownloadCancel()
            }

            override fun onFinished() {}
            override fun onWaiting() {}
            override fun onStarted() {
                getView()?.p2vDownloadStart()
            }

            override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
                getView()?.p2vDownloading(total, current)
            }
        }]
    }

    override fun v2pDownloadCancel() {
        // Does nothing when no download has been started.
        if (downloadCancelable != null) downloadCancelable!!.cancel()
    }
}
