/*
 * Request payload of paging fields; timeStamp is a String, and msgUid defaults to null.
 */
package com.galvenia.sim.rongcloud.im.bean.request

class RCRequestMessageBean(
    val targetId: String,
    val conversationType: Int,
    val refreshFlag: Int,
    val pageSize: Int,
    val timeStamp: String,
    val msgUid: String? = null
)
