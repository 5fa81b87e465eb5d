/*
 * Singleton implementing ISPush by forwarding each call to SPushManager. Initialization only takes
 * effect in the main process. The appId overload builds a default SPushConfig and goes through the
 * config overload, so the process check covers both. Sequence numbers for alias and tag operations
 * are passed through unchanged.
 */
package com.galvenia.spush.core

import android.content.Context
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLProcessUtil
import com.galvenia.spush.core.bean.SPushConfig
import com.galvenia.spush.core.interfaces.ISPush
import com.galvenia.spush.core.manager.SPushManager

object SPush : ISPush {

    override fun init(context: Context, appId: String) {
        init(context, SPushConfig.Builder(appId).build())
    }

    override fun init(context: Context, config: SPushConfig) {
        // In any other process, init does nothing and SPushManager is left uninitialized there;
        // the check uses BLAndroidUtils.app() rather than the passed context.
        if (BLProcessUtil.inMainProcess(BLAndroidUtils.app())) {
            SPushManager.init(context, config)
        }
    }


    override fun getRegistrationId(): String {
        return SPushManager.getRegistrationId()
    }

    override fun setAlias(sequence: Int, alias: String) {
        SPushManager.setAlias(sequence, alias)
    }

    override fun deleteAlias(sequence: Int) {
        SPushManager.deleteAlias(sequence)
    }

    /**
     * Returns nothing, so the alias is not delivered through this call; getAllTags behaves the
     * same way.
     */
    override fun getAlias(sequence: Int) {
        SPushManager.getAlias(sequence)
    }

    override fun setTags(sequence: Int, tags: Set<String>) {
        SPushManager.setTags(sequence, tags)
    }

    override fun addTags(sequence: Int, tags: Set<String>) {
        SPushManager.addTags(sequence, tags)
    }

    override fun deleteTags(sequence: Int, tags: Set<String>) {
        SPushManager.deleteTags(sequence, tags)
    }

    override fun cleanTags(sequence: Int) {
        SPushManager.cleanTags(sequence)
    }

    override fun getAllTags(sequence: Int) {
        SPushManager.getAllTags(sequence)
    }

    override fun setHost(host: String, webSocketUrl: String) {
        SPushManager.setHost(host, webSocketUrl)
    }

}
