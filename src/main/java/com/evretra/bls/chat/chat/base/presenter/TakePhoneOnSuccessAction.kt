/*
 * Opens the custom camera and sends the result through the presenter as a video or an image. A
 * null result sends nothing.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.flutter.BlsFlutter

/**
 * 打开自定义相机拍摄照片或视频并发送
 */
internal class TakePhoneOnSuccessAction(
    private val presenter: ImpBaseChatPresenter<*>
) {
    suspend operator fun invoke() {
        BlsFlutter.flutterBoostBinding.toolsChannel.openCustomCamera()?.let {
            if (it.isVideo()) {
                // Both kinds take the file path from audioLocalPath. The non-null asserts throw if
                // a needed field is missing.
                presenter.sendVideo(
                    it.audioLocalPath!!, it.duration!!, it.width!!, it.height!!
                )
            } else {
                presenter.v2pSendImage(it.audioLocalPath!!)
            }
        }
    }
}
