/*
 * Reuses the base chat model unchanged as the one-to-one chat model.
 */
package com.evretra.bls.chat.chat.p2p.model

import com.evretra.bls.chat.chat.base.model.ImpBaseChatModel
import com.evretra.bls.chat.chat.p2p.contract.P2PChatContract

class ImpP2PChatModel : ImpBaseChatModel(), P2PChatContract.Model
