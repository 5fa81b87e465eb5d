/*
 * Completes an optional Boolean callback with true; a null callback is skipped.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.callback.SIMCallBack

fun updateReferenceMsgDone(callback: SIMCallBack<Boolean>?) {
    callback?.onSuccess(true)
}
