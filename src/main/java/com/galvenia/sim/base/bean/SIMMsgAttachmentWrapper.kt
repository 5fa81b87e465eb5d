/*
 * Bundles a message type code with nullable attachment JSON and optional extra data.
 */
package com.galvenia.sim.base.bean

data class SIMMsgAttachmentWrapper(val msgType:Int,
                                   val attachmentJson:String?,
                                   val ext:Any? = null)
