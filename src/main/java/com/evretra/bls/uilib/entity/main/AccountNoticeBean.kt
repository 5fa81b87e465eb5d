package com.evretra.bls.uilib.entity.main

// 账户公告列表（分页包装类）
data class AccountNoticeBean(
    val extraInfo: String? = null,
    val items: List<AccountNoticeItemBean>? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val totalPages: Int? = null,
    val totalRecords: Int? = null
)
