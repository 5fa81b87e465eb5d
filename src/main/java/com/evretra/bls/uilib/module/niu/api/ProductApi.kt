/*
 * Builds the product-list request from CurLocales.instance().API on each call, with no parameters
 * and passing 2.
 */
package com.evretra.bls.uilib.module.niu.api

import com.evretra.bls.uilib.locales.CurLocales
import com.galvenia.common.xutils.http.HttpRequestParam

object ProductApi {

    /**
     * 获取产品列表信息
     */
    @JvmStatic
    fun getProductList(): HttpRequestParam {
        return HttpRequestParam(CurLocales.instance().API.productApi.getProductList, 2)
    }

}
