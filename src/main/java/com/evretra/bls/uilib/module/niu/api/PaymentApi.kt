/*
 * Builds request descriptors for the recharge, bill and order endpoints, reading each URL from
 * CurLocales.instance().API on every call. Order creation and recharge serialize their argument
 * into a JSON body and pass 1. The bill and order lists send paging as query strings and pass 2.
 */
package com.evretra.bls.uilib.module.niu.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.entity.CreateOrderInfo
import com.evretra.bls.uilib.module.niu.entity.RechargeInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object PaymentApi {

    /**
     * 创建充值订单
     */
    @JvmStatic
    fun createRechargeOrder(info: CreateOrderInfo): HttpRequestParam {
        val params = HttpRequestParam(CurLocales.instance().API.paymentApi.createRechargeOrder,
                1)
        params.addBody(BLJsonUtils.toJson(info))
        return params
    }

    /**
     * 平台充值
     */
    @JvmStatic
    fun rechargeByAllChannel(info: RechargeInfo): HttpRequestParam {
        val params = HttpRequestParam(CurLocales.instance().API.paymentApi.rechargeByAllChannel,
                1)
        params.addBody(BLJsonUtils.toJson(info))
        return params
    }

    /**
     * 我的账单
     */
    @JvmStatic
    fun getUserBill(pageIndex: Int, type: Int, billTime: String): HttpRequestParam {
        val params = HttpRequestParam(CurLocales.instance().API.paymentApi.getUserBill, 2)
        params.addQuery("type", type.toString())
        params.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 20 here, while getOrderList takes it from the caller.
        params.addQuery("pageSize", "20")
        // An empty billTime adds no filter, so billTime "" sends only type, pageIndex and
        // pageSize.
        if (billTime.isNotEmpty()) {
            params.addQuery("billTime", billTime)
        }
        return params
    }

    /**
     * 获取订单列表
     */
    @JvmStatic
    fun getOrderList(pageIndex: Int, pageSize: Int): HttpRequestParam {
        val params =
            HttpRequestParam(CurLocales.instance().API.paymentApi.getOrderList, 2)
        // Both values pass through toString unchecked, so a zero or negative page reaches the
        // server as given.
        params.addQuery("pageIndex", pageIndex.toString())
        params.addQuery("pageSize", pageSize.toString())
        return params
    }
}
