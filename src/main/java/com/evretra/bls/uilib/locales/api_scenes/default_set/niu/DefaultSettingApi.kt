/*
 * Groups user setting endpoints, all appended to the Niu host: user info lookups by uid, pay
 * password setup and check, and global settings.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

class DefaultSettingApi(host: EnvHostBase) : BaseApi(host) {
    ///获取用户设置信息
    val getUserSettingInfo = host.fxNiuHost + "/setting/getUserInfoByUid"

    ///反应堆获取用户设置信息
    val getAppUserInfoByUid = host.fxNiuHost + "/setting/getAppUserInfoByUid"

    ///设置支付密码
    val setUserPayPassword = host.fxNiuHost + "/setting/setUserPayPassword"

    ///验证支付密码
    val verifyUserPayPwd = host.fxNiuHost + "/setting/verifyUserPayPwd"

    ///获取用户配置信息
    val getGlobalSetting = host.fxNiuHost + "/setting/getGlobalSetting"
}
