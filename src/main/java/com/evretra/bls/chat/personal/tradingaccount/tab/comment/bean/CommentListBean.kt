/*
 * Holds one page of comments, the paging index and size, the total pages and records, and extra
 * info.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean

data class CommentListBean(
    val extraInfo: ExtraInfoBean,
    val items: List<CommentBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRecords: Int
)
