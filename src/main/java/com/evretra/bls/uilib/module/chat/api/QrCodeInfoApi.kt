/*
 * Builds an HTTP request for the current locale's QR-code creation endpoint, with a
 * CreateQrCodeInfo serialized as its JSON body.
 */
package com.evretra.bls.uilib.module.chat.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.chat.entity.CreateQrCodeInfo
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object QrCodeInfoApi {
    /**
     * 创建二维码
     */
    @JvmStatic
    fun createQRCode(info: CreateQrCodeInfo) = HttpRequestParam(CurLocales.instance().API.fxChatApi.createQRCode,
        1).apply {
        // The whole info object, including type, dataId, userId and reset, is sent as one JSON
        // body.
        addBody(BLJsonUtils.toJson(info))
    }
}
