/*
 * Supplies msgAttachment for recent sessions by parsing a JSON string that the subclass provides,
 * through SIMMsgAttachmentManager, and caching the parsed result.
 */
package com.galvenia.sim.base.bean

import com.galvenia.sim.base.manager.SIMMsgAttachmentManager

public abstract class SIMRecentSessionAbstract : SIMRecentSession {

    private var messageAttachment: SIMMsgAttachment? = null
    override val msgAttachment: SIMMsgAttachment?
        get() {
            // A null result, from absent JSON or from the parser, is not cached, so it is parsed
            // again on each read.
            return messageAttachment ?: parseAttachment().also { messageAttachment = it }
        }

    private fun parseAttachment(): SIMMsgAttachment? {
        val cacheAttachmentData = msgAttachmentJson ?: return null
        return SIMMsgAttachmentManager.INSTANCE.parseAttachment(cacheAttachmentData)
    }

    protected abstract val msgAttachmentJson: String?
}
