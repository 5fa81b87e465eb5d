/*
 * Holds verification-code endpoints for requesting a code by email or SMS and validating it, each
 * a path appended to the Niu host.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

/**
 * 牛牛基础API
 */
class DefaultNiuBasicApi(host: EnvHostBase) : BaseApi(host) {
    val getEmailCode = host.fxNiuHost + "/basic/getEmailCode"
    val getSmsCode = host.fxNiuHost + "/basic/getSmsCode"
    val validateCode = host.fxNiuHost + "/basic/validateCode"


}
