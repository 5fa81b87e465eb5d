/*
 * Holds one page of comments together with its paging counters.
 */
package com.evretra.bls.uilib.module.news.entity

data class CommentListBean(
    val pageIndex: Int, // 当前页码
    val pageSize: Int, // 每页数量
    val totalCount: Int, // 总数量
    val totalPage: Int, // 总页数
    val pageDatas: List<CommentBean>
)
