/*
 * Builds the like or unlike request: the endpoint comes from the current CurLocales API table and
 * PostLikeOperateInfo becomes the JSON body.
 */
package com.evretra.bls.uilib.module.news.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.news.entity.PostLikeOperateInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object LikeApi {

    /** 点赞 */
    @JvmStatic
    fun postLikeOperate(info: PostLikeOperateInfo): HttpRequestParam {
        val param = HttpRequestParam(CurLocales.instance().API.like.postLikeOperate, 1)
        param.addBody(BLJsonUtils.toJson(info))
        return param
    }

}
