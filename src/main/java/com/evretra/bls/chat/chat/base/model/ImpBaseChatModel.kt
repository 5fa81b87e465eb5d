/*
 * Open class that implements BaseChatContract.Model and adds no members, so subclasses can extend
 * it.
 */
package com.evretra.bls.chat.chat.base.model

import com.evretra.bls.chat.chat.base.contract.BaseChatContract

open class ImpBaseChatModel : BaseChatContract.Model
