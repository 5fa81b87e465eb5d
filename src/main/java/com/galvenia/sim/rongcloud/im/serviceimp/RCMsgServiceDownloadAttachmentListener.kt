/*
 * Tracks an attachment download for a message. Progress updates record the file path, report
 * percentage changes and mark the message Transferring. Completion marks it Transferred, and
 * errors mark it Fail. Each status change is announced through MessageHelper.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.common.rxhttp.download.OnBLDownloadListener
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.rongcloud.im.helper.MessageHelper

import kotlin.jvm.internal.Ref

/**
 * The primary constructor lets a caller supply its own progress counter through preProgress, which
 * remembers the last percentage reported.
 */
class RCMsgServiceDownloadAttachmentListener(
    private val fileAttachment:SIMFileAttachment,
    private val preProgress: Ref.IntRef,
    private val message: SIMMessage,
    private val callback: SIMCallBack<SIMMessage>?
):OnBLDownloadListener {
    /** Starts with no progress reported yet. */
    constructor(fileAttachment: SIMFileAttachment, message: SIMMessage, callback: SIMCallBack<SIMMessage>?) :
        this(fileAttachment, Ref.IntRef(), message, callback)

    override fun onUpdateProgress(readLength: Long, countLength: Long, filePath: String?) {
        fileAttachment.path = filePath
        // The percentage is truncated: 512 of 2048 bytes gives 51200/2048 = 25. countLength must
        // be nonzero, or the Long division throws ArithmeticException.
        val progress = ((readLength *100)/countLength).toInt()
        // Only changed percentages are reported, and because the counter starts at 0, a first
        // update of 0 is not sent.
        if (preProgress.element != progress) {
            MessageHelper.onSendMsgProgress(message,progress)
            preProgress.element = progress
        }
        if(message.attachStatus != SIMAttachStatus.Transferring){
            message.attachStatus = SIMAttachStatus.Transferring
            MessageHelper.msgStatusChange(message)
        }
    }

    override fun onStartDownLoad() {

    }

    override fun onComplete(filePath: String?) {
        fileAttachment.path = filePath
        callback?.onSuccess(message)
        if(message.attachStatus != SIMAttachStatus.Transferred) {
            message.attachStatus = SIMAttachStatus.Transferred
            MessageHelper.msgStatusChange(message)
        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        callback?.onFail(SIMErrorCode.ATTACHMENT_DOWNLOAD_FAIL,errorMsg)
        message.attachStatus = SIMAttachStatus.Fail
        MessageHelper.msgStatusChange(message)
    }

    override fun setTag(): String {
        return ""
    }
}
