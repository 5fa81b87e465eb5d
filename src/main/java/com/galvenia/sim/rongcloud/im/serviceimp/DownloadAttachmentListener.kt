package com.galvenia.sim.rongcloud.im.serviceimp

/**
 * Download listener of RCMsgService.downloadAttachment.
 */
typealias DownloadAttachmentListener = RCMsgServiceDownloadAttachmentListener
