/*
 * Presenter for an image and video preview screen. When the bundle is parsed, it builds an anchor
 * message from the session id, type and time. It then runs two concurrent history queries for
 * image and video messages before and after that anchor. It hands the view one time-ascending list
 * plus the index to start at. Later scroll callbacks page further from the first or last loaded
 * message. While attached, it listens for message deletions, and it routes the save, forward,
 * collect and edit actions for the view's current message.
 */
package com.evretra.bls.chat.picturevideopreview.presenter

import android.os.Bundle

import com.evretra.bls.chat.R
import com.evretra.bls.chat.picturevideopreview.contract.PictureVideoPreviewContract
import com.evretra.bls.chat.picturevideopreview.model.ImpPictureVideoPreviewHomeModel
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import com.evretra.bls.uilib.utils.lifecycleScope
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.util.ImageDownloadTarget
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.sdk.SIMClient

import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ImpPictureVideoPreviewPresenter(view: PictureVideoPreviewContract.View) :
    ImpBasePresenter2<PictureVideoPreviewContract.View>(view), PictureVideoPreviewContract.Presenter {

    private val iModel: PictureVideoPreviewContract.Model = ImpPictureVideoPreviewHomeModel(this)
    /**
     * Read from the bundle, defaulting to false, and exposed only through getMutePlay.
     */
    private var mutePlay: Boolean = false

    override fun getMutePlay(): Boolean = mutePlay

    /**
     * Row limit for every history query, also compared with result sizes to judge whether a
     * direction may hold more messages.
     */
    internal val pageSize = 20
    /**
     * Both flags start true and are overwritten by loadMessage with whether its query returned a
     * full page.
     */
    private var hasNext: Boolean = true
    private var hasFront: Boolean = true

    override fun v2pParseBundle(bundle: Bundle) {
        val sessionId = bundle.getString("sessionId")
        // The session type travels as an enum ordinal; a missing key falls back to None's ordinal,
        // and an out-of-range number throws.
        val sessionType = bundle.getInt("sessionType", SIMSessionType.None.ordinal).let {
            SIMSessionType.values()[it]
        }
        val time = bundle.getLong("time")
        mutePlay = bundle.getBoolean("mutePlay", false)
        // The `!!` throws if the bundle has no sessionId.
        loadMessage(
            SIMClient.getService(SIMMsgService::class.java)
                .createEmptyMessage(sessionId!!, sessionType, time)
        )

        // Registration here pairs with the unregister in detachView, which passes the same
        // observer object.
        registerObserver(true)
    }

    override fun detachView() {
        super.detachView()
        registerObserver(false)
    }

    private fun registerObserver(register: Boolean) {
        val observeManager =
            SIMClient.getService(SIMMsgServiceObserve::class.java)
        observeManager.observeDeleteMessages(onDeleteMessagesObserver, register)
    }

    /**
     * Deleted messages go straight to the view; after detach the null-safe call drops them.
     */
    private val onDeleteMessagesObserver: SIMObserver<List<SIMMessage>> =
        object : SIMObserver<List<SIMMessage>> {
            override fun onEvent(msgList: List<SIMMessage>) {
                view?.p2vDeleteMessages(msgList)
            }
        }

    override fun v2pLoadNextMessages() {
        lifecycleScope?.launch {
            // The newest loaded message is the anchor; with an empty list no query runs.
            val msg = getView()?.p2vGetMessageList()?.lastOrNull() ?: return@launch
            var msgList = SIMMessageHelper.getHistoryMessages(
                msg,
                arrayOf(SIMMsgType.Image, SIMMsgType.Video),
                pageSize,
                SIMGetMessageDirection.BEHIND
            )
            if (!msgList.isNullOrEmpty()) {
                getView()?.p2vAddMessageList(msgList)
            }
        }
    }

    override fun v2pLoadFrontMessages() {
        lifecycleScope?.launch {
            // The oldest loaded message is the anchor for paging backwards.
            val msg = getView()?.p2vGetMessageList()?.firstOrNull() ?: return@launch
            //是否更早的消息
            var msgList = SIMMessageHelper.getHistoryMessages(
                msg,
                arrayOf(SIMMsgType.Image, SIMMsgType.Video),
                pageSize,
                SIMGetMessageDirection.FRONT
            )
            if (!msgList.isNullOrEmpty()) {
                // Here the page is always reversed before prepending, whereas loadMessage checks
                // the time order first.
                getView()?.p2vAddFirstMessageList(msgList.reversed())
            }
        }
    }

    override fun v2pSave2Album(message: SIMMessage) {
        val attachment = message.msgAttachment
        // Only image attachments are downloaded; any other attachment does nothing.
        if (attachment is SIMImageAttachment) {
            Glide.with(BLAndroidUtils.app())
                .downloadOnly()
                .load(attachment.url)
                .into(object : ImageDownloadTarget() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        super.onResourceReady(resource, transition)
                        BLImageUtils.save2Album(
                            resource,
                            BLImageUtils.getImageType(resource)
                        )
                        // The toast follows the save2Album call inside the download callback, so
                        // it appears only after the file is ready.
                        ToastUtil.show(R.string.fx_common_image_picker_save_into_the_album)
                    }
                })
        }
    }

    override fun v2pForwardMessage() {
        getView()?.p2vGetCurMessage()?.let {
            SIMMessageHelper.forwardMessage(it)
        }
    }

    override fun v2pCollectMessage() {
        getView()?.p2vShowLoading()
        getView()?.p2vGetCurMessage()?.let {
            BlsFlutter.flutterBoostBinding
                .chatMessageChannel
                .collectionMessage(it, object : OnChannelResult<String>() {
                    override fun onSuccess(result: String) {
                        getView()?.p2vHideLoading()
                        ToastUtil.show(R.string.favorites_added)
                    }

                    override fun error(
                        errorCode: String,
                        errorMessage: String?,
                        errorDetails: Any?
                    ) {
                        getView()?.p2vHideLoading()
                        ToastUtil.show(errorMessage)
                    }
                })
        }
    }

    @CheckLogin
    override fun v2pEditPicture() {
        val curMessage = getView()?.p2vGetCurMessage()
        // The null-safe comparison fails for a missing message, so the cast below runs only for
        // Image messages.
        if (curMessage?.msgType == SIMMsgType.Image) {
            val attachment = curMessage.msgAttachment as SIMImageAttachment
            val imagePath = attachment.url
            // The thumbnail URI's path is passed as the second path and may be null.
            val originImagePath = attachment.thumbUri?.path
            BlsFlutterRouter.openEditImagePage(
                imagePath,
                originImagePath,
                attachment.width,
                attachment.height
            )
        }
    }

    /**
     * 拉取消息
     * @param anchor
     */
    private fun loadMessage(anchor: SIMMessage) {
        val msgTypes = arrayOf(SIMMsgType.Image, SIMMsgType.Video)
        lifecycleScope?.launch {
            // Both async blocks start before either await, so the earlier and later queries run
            // concurrently in the lifecycle scope.
            var asyncFront = async {
                // The FRONT query uses a copy of the anchor one time unit later, while the BEHIND
                // query keeps the original anchor.
                val msg = SIMClient.getService(SIMMsgService::class.java)
                    .createEmptyMessage(
                        anchor.sessionId,
                        anchor.sessionType,
                        anchor.time + 1
                    )
                //是否更早的消息
                SIMMessageHelper.getHistoryMessages(
                    msg,
                    msgTypes,
                    pageSize,
                    SIMGetMessageDirection.FRONT
                )
            }

            var asyncBehind = async {
                SIMMessageHelper.getHistoryMessages(
                    anchor,
                    msgTypes,
                    pageSize,
                    SIMGetMessageDirection.BEHIND
                )
            }
            val msgListFront = asyncFront.await()
            val msgListBehind = asyncBehind.await()
            val pos: Int
            val msgList = mutableListOf<SIMMessage>()
            if (!msgListFront.isNullOrEmpty()) {
                msgList.addAll(
                    if (msgListFront.first().time > msgListFront.last().time) {
                        msgListFront.reversed()
                    } else {
                        msgListFront
                    }
                )
                // The start index points at the last earlier message, the one nearest the anchor.
                // For example, five earlier messages give pos 4, and none gives 0.
                pos = msgListFront.size - 1
                // A full page of 20 means more may exist; 13 means the start was reached. With no
                // earlier results, the flag keeps its previous value.
                hasFront = msgListFront.size == pageSize
            } else {
                pos = 0
            }
            if (!msgListBehind.isNullOrEmpty()) {
                msgList.addAll(
                    if (msgListBehind.first().time > msgListBehind.last().time) {
                        msgListBehind.reversed()
                    } else {
                        msgListBehind
                    }
                )
                // The same rule applies after the anchor, and the flag is left unchanged when the
                // later query is empty.
                hasNext = msgListBehind.size == pageSize
            }
            // The view receives a read-only copy of the merged list, with earlier messages
            // followed by later ones.
            getView()?.getMessageListSuccess(msgList.toList(), pos)
        }
    }
}
