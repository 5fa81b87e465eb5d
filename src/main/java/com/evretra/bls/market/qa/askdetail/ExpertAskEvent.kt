/*
 * Event carrying code 5 or 6, posted after answers or replies.
 */
package com.evretra.bls.market.qa.askdetail

data class ExpertAskEvent(val addType: Int)
