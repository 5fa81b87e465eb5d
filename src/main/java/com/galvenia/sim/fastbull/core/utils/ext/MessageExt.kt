/*
 * Parses the JSON remote and local extension strings on message entities into SIMMsgExtension.
 * Empty strings and parse errors both give null.
 */
package com.galvenia.sim.fastbull.core.utils.ext

import com.galvenia.common.ktx.ext.JsonExt.fromJson
import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity

/**
 * 消息拓展
 */
object MessageExt {

    /**
     * 获取消息的远程拓展
     */
    val IMMessageEntity.msgRemoteExtension: SIMMsgExtension?
        get() = if (!remoteExtension.isNullOrEmpty())
            /**
             * Parse failures are printed and swallowed, so callers only need a null check.
             */
            try {
                remoteExtension?.let { it.fromJson<SIMMsgExtension>() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        else
            null

    /**
     * 获取消息的本地拓展
     */
    val IMMsgLocalInfoEntity.msgLocalExtension: SIMMsgExtension?
        get() = try {
            // Here the emptiness check also sits inside the try, though it cannot throw on its
            // own.
            if (!localExtension.isNullOrEmpty())
                localExtension?.let { it.fromJson<SIMMsgExtension>() }
            else
                null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
