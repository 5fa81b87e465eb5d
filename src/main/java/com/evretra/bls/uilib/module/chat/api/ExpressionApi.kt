/*
 * Builds HttpRequestParam objects for the user's custom expression endpoints, taking URLs from the
 * current locale's API table. The lookup passes the user id as a query parameter with type 2.
 * Adding an expression turns a map of its size, URL, type and sort order into a JSON body with
 * type 1.
 */
package com.evretra.bls.uilib.module.chat.api

import com.evretra.bls.uilib.chat.customattachment.ExpressionMsgBean
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * desc:表情相关接口
 */
object ExpressionApi {

    /**
     * 根据用户id获取该用户自定义表情包
     */
    @JvmStatic
    fun getAllExpressionByUserId(userId: String): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.expressionApi.getAllExpressionByUserId, 2)
        param.addQuery("userId", userId)
        return param
    }

    /**
     * 新增用户自定义表情
     */
    @JvmStatic
    fun addToExpressionCollection(expressionMsgBean: ExpressionMsgBean, sort: Int = 0): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.expressionApi.addUserDefinedExpression, 1)
        val mapBody = mutableMapOf<String, Any?>()
        mapBody["height"] = expressionMsgBean.height
        mapBody["width"] = expressionMsgBean.width
        // Null when FXUserHelper has no current user.
        mapBody["userId"] = FXUserHelper.getUser()?.fxUserId
        mapBody["imgUrl"] = expressionMsgBean.url
        mapBody["imgType"] = expressionMsgBean.expressionType
        // Defaults to 0 when the caller passes no sort.
        mapBody["sort"] = sort
        param.addBody(BLJsonUtils.toJson(mapBody))
        return param
    }
}
