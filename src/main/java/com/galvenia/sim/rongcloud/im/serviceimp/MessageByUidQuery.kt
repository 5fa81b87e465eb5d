/*
 * Looks up one message through the RongIMClient singleton by its unique string id, passing the id
 * and callback through unchanged.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal object MessageByUidQuery : Function2<String, RongIMClient.ResultCallback<Message>, Unit> {
    override fun invoke(msgUId: String, rongCallback: RongIMClient.ResultCallback<Message>) {
        RongIMClient.getInstance().getMessageByUid(msgUId, rongCallback)
    }

}
