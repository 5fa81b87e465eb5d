/*
 * Collects payment endpoints for recharge orders, coin recharge, bills and order lists, all built
 * on the Niu host when the object is created.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

class DefaultPaymentApi(host: EnvHostBase) : BaseApi(host) {

    //创建充值订单
    val createRechargeOrder = host.fxNiuHost + "/payment/createRechargeOrder"
    val rechargeByAllChannel = host.fxNiuHost + "/payment/coin/rechargeByAllChannel"
    val getUserBill = host.fxNiuHost + "/payment/getUserBill"
    val getOrderList = host.fxNiuHost + "/payment/getOrderList"
}
