/*
 * Opens the custom camera through the Flutter tools channel and waits for the result. A null
 * result sends nothing, a video is sent with its path, duration and size, and a photo is sent as
 * an image.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.flutter.BlsFlutter

private class ImpBaseChatPresenterTakePhone(
	private val presenter: ImpBaseChatPresenter<*>
) {
	suspend fun run() {
		BlsFlutter.flutterBoostBinding.toolsChannel.openCustomCamera()?.apply {
			if (isVideo()) {
				// Each field is read with !!, so a missing one throws here.
				presenter.sendVideo(audioLocalPath!!, duration!!, width!!, height!!)
			} else {
				presenter.v2pSendImage(audioLocalPath!!)
			}
		}
	}
}
