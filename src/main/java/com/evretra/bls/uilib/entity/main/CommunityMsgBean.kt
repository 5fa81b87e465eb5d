/*
 * Holds one page of community messages plus paging counts; every field may be absent.
 */
package com.evretra.bls.uilib.entity.main

data class CommunityMsgBean(
    val extraInfo : String? = null,
    val items : List<CommunityMsgItemBean>? = null,
    val pageIndex : Int? = null,
    val pageSize : Int? = null,
    val totalPages : Int? = null,
    val totalRecords : Int? = null
)
