/*
 * Wraps a list of user ids as one request parameter.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

data class GetUserParam(
    val userIdList: List<String>
)
