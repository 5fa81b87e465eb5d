package com.evretra.bls.vip.ai.common

/**
 * Query of the AI signal list: the page to load and the optional filters (position type, strategy,
 * time range, symbol). A null filter is left out of the request.
 */
class GetSignalListQueryBean(
    var pageIndex: Int,
    var pageSize: Int = 20,
    var positionType: Int? = null,
    var strategyId: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var symbol: String? = null,
)
