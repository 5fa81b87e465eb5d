/*
 * Wraps a single target user id, toUserId, for a request.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.bean

class FansIdParam(
    val toUserId: Long,
)
