/*
 * Builds request descriptors for the verification-code endpoints, reading each URL from
 * CurLocales.instance().API on every call. Both send calls carry no parameters and pass 2, while
 * validation serializes its argument into a JSON body and passes 1.
 */
package com.evretra.bls.uilib.module.niu.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.ValidateCodeInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object BasicApi {

    /**
     * 发送邮箱验证码
     */
    @JvmStatic
    fun getEmailCode(): HttpRequestParam {
        return HttpRequestParam(CurLocales.instance().API.niuBasicApi.getEmailCode,
                2)
    }

    /**
     * 发送短信验证码
     */
    @JvmStatic
    fun getSmsCode(): HttpRequestParam {
        return HttpRequestParam(CurLocales.instance().API.niuBasicApi.getSmsCode,
                2)
    }

    /**
     * 验证邮箱、手机验证码
     */
    @JvmStatic
    fun validateCode(info: ValidateCodeInfo): HttpRequestParam {
        val params = HttpRequestParam(CurLocales.instance().API.niuBasicApi.validateCode,
                1)
        // The whole ValidateCodeInfo becomes the JSON body, and nothing is added to the query.
        params.addBody(BLJsonUtils.toJson(info))
        return params
    }

}
