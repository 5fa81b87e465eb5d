/*
 * Reads a call-termination message's extra in two Gson passes: first into SIMMsgExtension, then
 * that wrapper's own extra string into CallSTerminateMessageExt.
 */
package com.galvenia.sim.rongcloud.im.msg.ext

import com.galvenia.sim.base.bean.SIMMsgExtension
import com.galvenia.sim.base.utils.GsonUtil

import io.rong.calllib.message.CallSTerminateMessage

/**
 * The getter parses again on every access; nothing is cached.
 */
val CallSTerminateMessage.parsedExtra: CallSTerminateMessageExt
    get() {
        return GsonUtil.instance.fromJson(
            GsonUtil.instance.fromJson(extra, SIMMsgExtension::class.java).extra,
            CallSTerminateMessageExt::class.java
        )
    }
