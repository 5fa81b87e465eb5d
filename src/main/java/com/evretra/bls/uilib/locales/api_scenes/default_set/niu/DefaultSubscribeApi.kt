/*
 * Builds copy-trading endpoints from two hosts: native API paths on the Niu host and web page URLs
 * on the H5 host that carry a language segment.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase
import com.evretra.bls.uilib.utils.LanguageUtil

class DefaultSubscribeApi(host: EnvHostBase) : BaseApi(host) {
    //获取用户带详情跟单列表
    val getSubscribeAccountDetail = host.fxNiuHost + "/subscribeUser/getSubscribeAccountDetail"

    //获取用户可预购策略列表（带详情）
    val getPreSubscribeAccountDetail = host.fxNiuHost + "/subscribeUser/getPreSubscribeAccountDetail"

    //交易员用户交易停止使用接口
    val unSubscribeAccount = host.fxNiuHost + "/fb/subscribe/unSubscribeAccount"

    //预购策略(跟单)
    val subscribeFollow = host.fxNiuHost + "/fb/subscribe/follow"

    //预购策略(查看配单)
    val subscribeAddSubscribe = host.fxNiuH5Host + "/${LanguageUtil.getH5LanguageTag()}/subscribe/addSubscribe"

    //跟单设置
    val subscribeSetting = host.fxNiuH5Host + "/${LanguageUtil.getH5LanguageTag()}/subscribe/setting"

    //新开仓，跟单 自动平仓
    val redirectUrl = host.fxNiuH5Host + "/${LanguageUtil.getH5LanguageTag()}/traders/autoclose?isApp=1"
    val bullDetail = host.fxNiuH5Host + "/${LanguageUtil.getH5LanguageTag()}/wallet/billDetail"
}
