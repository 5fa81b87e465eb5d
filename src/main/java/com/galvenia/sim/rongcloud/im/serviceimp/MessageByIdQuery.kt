/*
 * Looks up one message through the RongIMClient singleton by its local numeric id, after parsing
 * the string id.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

internal object MessageByIdQuery : Function2<String, RongIMClient.ResultCallback<Message>, Unit> {
    override fun invoke(msgId: String, rongCallback: RongIMClient.ResultCallback<Message>) {
        // toInt throws NumberFormatException for a non-numeric id such as "abc", before the client
        // is called.
        RongIMClient.getInstance().getMessage(msgId.toInt(), rongCallback)
    }

}
