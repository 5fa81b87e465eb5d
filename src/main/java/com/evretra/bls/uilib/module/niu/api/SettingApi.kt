/*
 * Builds request descriptors for the user-info and pay-password endpoints, reading each URL from
 * CurLocales.instance().API on every call. The user-info request sends nothing extra and passes 2,
 * while both password calls serialize their argument object into a JSON body and pass 1.
 */
package com.evretra.bls.uilib.module.niu.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.SetPayPasswordInfo
import com.evretra.bls.uilib.module.niu.entity.VerifyPayPasswordInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object SettingApi {

    /**
     * 跟据用户id获取用户信息
     */
    @JvmStatic
    fun getAppUserInfoByUid(): HttpRequestParam {
        return HttpRequestParam(CurLocales.instance().API.settingApi.getAppUserInfoByUid,
                2)
    }

    /**
     * 设置支付密码
     */
    @JvmStatic
    fun setUserPayPassword(info: SetPayPasswordInfo): HttpRequestParam {
        val params = HttpRequestParam(CurLocales.instance().API.settingApi.setUserPayPassword,
                1)
        params.addBody(BLJsonUtils.toJson(info))
        return params
    }

    /**
     * 验证用户支付密码
     */
    @JvmStatic
    fun verifyUserPayPwd(info: VerifyPayPasswordInfo): HttpRequestParam {
        val params = HttpRequestParam(CurLocales.instance().API.settingApi.verifyUserPayPwd,
                1)
        // The object being verified goes in the JSON body, not in query strings.
        params.addBody(BLJsonUtils.toJson(info))
        return params
    }
}
