/*
 * Exposes the product list endpoint, a fixed path appended to the Niu host that EnvHostBase
 * supplies.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

class DefaultProductApi(host: EnvHostBase) : BaseApi(host) {
    ///获取产品列表
    val getProductList = host.fxNiuHost + "/product/getProductList"
}
