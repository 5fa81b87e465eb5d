/*
 * Pushes every message in the list to the view one by one as an update, skipping all calls when
 * the view is null.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.galvenia.sim.base.bean.SIMMessage

private fun updateStatusMessages(view: BaseChatContract.View?,newMagList:MutableList<SIMMessage>){
    newMagList.forEach {view?.p2vUpdateMessage(it)}
}
