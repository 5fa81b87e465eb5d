/*
 * Recognises in-app links and opens the matching screen. processInnerLinkJump first tries to pull
 * a QR value from the URL's hxqr or qr query parameter. If one is found, processInnerShare asks
 * the server to decode it, then opens a personal home or group page, or toasts the failure
 * message. Otherwise a market-chart link is matched by pattern and opened with its stockId, symbol
 * and marketType parameters. The Boolean result says whether the URL was taken up here; for QR
 * links it is true before the server has answered.
 */
package com.evretra.bls.uilib.helper

import android.net.Uri
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

object ShareLinkHelper {

    val urlRex = Regex("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")

    /**
     * 从链接中取出内部二维码参数
     */
    fun parseInnerShare(url: String): String? {
        return if (url.matches(urlRex)) {
            val uri = Uri.parse(url)
            val queryParameterNames = uri.queryParameterNames
            // hxqr wins when both are present, e.g. ?hxqr=A&qr=B yields A.
            val innerExternalId = if (queryParameterNames.contains("hxqr")) {
                //内部二维码
                uri.getQueryParameter("hxqr")
            } else if (queryParameterNames.contains("qr")) {
                uri.getQueryParameter("qr")
            } else {
                null
            }
            innerExternalId
        } else {
            null
        }
    }

    /**
     * 统一处理内部二维码
     */
    fun processInnerShare(qrValue: String?) {
        // A null value does nothing: no request is sent and no toast is shown.
        qrValue?.let {
            // Type 1 opens the personal home only if dataId parses as a Long, and type 2 needs
            // both dataId and shareUserId. Any other type, typeAddLogin included, does nothing.
            getLinkInfo(
                it,
                { info ->
                    if (info.type == ParseCodeBean.typeAddFriend) {
                        //添加好友
                        info.dataId?.toLongOrNull()?.let { inviteId ->
                            BlsFlutterRouter.openPersonalHome(inviteId)
                        }
                    } else if (info.type == ParseCodeBean.typeAddGroup && info.dataId != null && info.shareUserId != null) {
                        //添加群组
                        BlsFlutterRouter.openGroupInfo(info.dataId!!, info.shareUserId!!)
                    }
                },
                {
                    // The message passed here comes from the reply or the transport error and may
                    // be null.
                    ToastUtil.show(it)
                }
            )
        }
    }

    /**
     * Queries the QR-info endpoint with the value as its qr parameter and reports each reply
     * through onSuccess or onFail.
     */
    private fun getLinkInfo(param: String, onSuccess: (ParseCodeBean) -> Unit, onFail: (String?) -> Unit) {
        val httpGetParams = HttpRequestParam(CurLocales.instance().API.fxChatApi.getQRCodeInfo, 2)
        httpGetParams.addQuery("qr", param)
        RequestUtil.httpRequest(
            httpGetParams,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // Success here is decided by isSubCodeSuccess rather than by the reply's
                    // isSuccess flag.
                    val isSuccess = returnModel.isSubCodeSuccess()
                    if (isSuccess) {
                        val data = returnModel?.bodyMessage
                        val fromJson = BLJsonUtils.fromJson(data, ParseCodeBean::class.java)
                        onSuccess(fromJson!!)
                    } else {
                        onFail(returnModel?.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    onFail(strErrMsg)
                }
            }
        )
    }


    /** The same jump; callback gets whether url was an inner link that was opened. */
    fun processInnerLinkJump(url: String, callback: (Boolean) -> Unit) {
        // Runs the synchronous overload and passes its result to the callback at once, on the
        // calling thread.
        callback(processInnerLinkJump(url))
    }

    fun processInnerLinkJump(url :String):Boolean {

        // QR links take priority: any matching URL that carries hxqr or qr returns true, even if
        // the server later rejects the value.
        parseInnerShare(url)?.let {
            processInnerShare(it)
            return true
        }

        //市场统计详情
        val listDetailsRex = Regex("traders/chart/(\\d{6})\\?sid=(\\w{9})")
        // The pattern needs six digits after traders/chart/ and a nine-character sid, e.g.
        // traders/chart/123456?sid=abcdefghi. The page values themselves are read from other query
        // parameters.
        if (listDetailsRex.containsMatchIn(url)) {
            val uri = Uri.parse(url)
            val stockId = uri.getQueryParameter("stockId")
            val symbol = uri.getQueryParameter("symbol")
            val marketType = uri.getQueryParameter("marketType")
            // If any of stockId, symbol or marketType is missing, the link falls through to false.
            if(stockId!= null && symbol != null && marketType != null){
                PageJumpUtil.startMarketDetail(stockId, symbol, null,marketType)
                return true
            }
        }
        return false
    }



}
