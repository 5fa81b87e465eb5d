/*
 * Sends each message in the list, in order, to the view as an update; a null view makes every call
 * a no-op.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMMessage

private fun updateExpansionMessages(view: BaseChatContract.View?,newMagList:MutableList<SIMMessage>){
    newMagList.forEach {view?.p2vUpdateMessage(it)}
}
