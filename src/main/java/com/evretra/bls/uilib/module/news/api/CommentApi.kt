/*
 * Builds HttpRequestParam objects for comment, question, reply and message endpoints, and none of
 * the methods sends anything. Each method reads its URL from CurLocales.instance().API when it is
 * called, so the URL follows the locale instance current at that moment. Paged lists send query
 * parameters with a fixed page size. Create calls serialize an entity to a JSON body with
 * BLJsonUtils.
 */
package com.evretra.bls.uilib.module.news.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.news.entity.PostAnswerAndReplyInfo
import com.evretra.bls.uilib.module.news.entity.PostCommentInfo
import com.evretra.bls.uilib.module.news.entity.PostQuestionInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object CommentApi {

    /** 删除评论 */
    @JvmStatic
    fun deleteComment(postId: String): HttpRequestParam {
        // Passes 1 as the second argument like the body-posting builders, yet sends postId as a
        // query parameter rather than a body.
        val param = HttpRequestParam(CurLocales.instance().API.comment.deleteComment, 1)
        param.addQuery("postId", postId)
        return param
    }

    /** 获取评论列表 */
    @JvmStatic
    fun getCommentPage(postId: String, pageIndex: Int): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.comment.getCommentPage, 2)
        param.addQuery("postId", postId)
        param.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 20 and sortType at 1; pageIndex is passed through unchecked, so
        // callers keep it in range.
        param.addQuery("pageSize", "20")
        param.addQuery("sortType", "1")
        return param
    }

    /** 获取回复列表 */
    @JvmStatic
    fun getReplyCommentPage(postId: String, pageIndex: Int): HttpRequestParam {
        // Same query shape as getCommentPage, differing only in the endpoint taken from the
        // locale's comment group.
        val param = HttpRequestParam(CurLocales.instance().API.comment.getReplyCommentPage, 2)
        param.addQuery("postId", postId)
        param.addQuery("pageIndex", pageIndex.toString())
        param.addQuery("pageSize", "20")
        param.addQuery("sortType", "1")
        return param
    }

    /* 发表评论 */
    @JvmStatic
    fun postComment(info: PostCommentInfo): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.comment.postComment, 1)
        param.addBody(BLJsonUtils.toJson(info))
        return param
    }

    /** 新增问题 */
    @JvmStatic
    fun postAddAsk(info: PostQuestionInfo): HttpRequestParam {
        // The URL comes from the Basic group, not the comment group used above.
        val param = HttpRequestParam(CurLocales.instance().API.Basic.postAddAsk, 1)
        param.addBody(BLJsonUtils.toJson(info))
        return param
    }

    /** 新增回复 */
    @JvmStatic
    fun postAddReply(info: PostAnswerAndReplyInfo): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.Basic.postAddReply, 1)
        param.addBody(BLJsonUtils.toJson(info))
        return param
    }

    /* 消息列表 */
    @JvmStatic
    fun getReplyMessagePage(pageIndex: Int): HttpRequestParam {
        // Unlike the comment pages, no postId or sortType is sent, only paging values.
        val param = HttpRequestParam(CurLocales.instance().API.comment.getReplyMessagePage, 2)
        param.addQuery("pageIndex", pageIndex.toString())
        param.addQuery("pageSize", "20")
        return param
    }
}
