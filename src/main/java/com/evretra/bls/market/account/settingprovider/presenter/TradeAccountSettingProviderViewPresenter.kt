/*
 * Sends three trading-account requests straight from the view layer, with no model in between:
 * loading protocol entries, switching the sub permission, and saving permission settings. Each
 * call builds an HttpRequestParam from the locale's API paths, sends it through RequestUtil and
 * reports back on the held view. A response counts as success only when isSubCodeSuccess holds.
 * Other outcomes either go to specific view callbacks or are shown as a toast.
 */
package com.evretra.bls.market.account.settingprovider.presenter

import com.evretra.bls.market.account.price.model.TradeAccountProtocolBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.market.account.settingprovider.view.TradeAccountSettingProviderView
import com.evretra.bls.uilib.account.TradeAccountOpenConditionBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TradeAccountSettingProviderViewPresenter(private var view: TradeAccountSettingProviderView) {

  fun v2pGetProtocol() {
    val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getProtocol, 2)
    param.addQuery("type", "1")
    RequestUtil.httpRequest(param, object : SimpleCallBack() {
      override fun onSuccess(returnModel: ReturnModel) {
        if (returnModel.isSubCodeSuccess) {
          val bean: TradeAccountProtocolBean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountProtocolBean::class.java)
          // A missing protocol list is passed on as an empty list, so the view always gets a
          // non-null list.
          view.p2vGetProtocolSuccess(bean.protocolList ?: emptyList())
        }
      }

      // Errors are dropped here, so the view gets neither a callback nor a toast.
      override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
      }
    })
  }

  /**
   * operate is passed back to the view on success, so the view knows which operation finished.
   */
  fun v2pUpdateSubPermission(accountId: Long, isForceClose: Boolean, operate: Int) {
    val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.updateSubPermission, 1)
    // The JSON body holds the account id, the force-close flag and operate, sent under the key
    // operateType.
    param.addBody(
      mapOf("accountId" to accountId, "isForceClose" to isForceClose, "operateType" to operate).toJson()
    )
    RequestUtil.httpRequest(param, object : SimpleCallBack() {
      override fun onSuccess(returnModel: ReturnModel) {
        if (returnModel.isSubCodeSuccess) {
          view.p2vUpdateSubPermissionSuccess(operate)
          // The return keeps the subcode mapping below for non-success responses only.
          return
        }
        // 按业务子码处理失败结果，其余情况提示服务端消息
        when (returnModel.subCode) {
          "BE00C03" -> {
            val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, TradeAccountOpenConditionBean::class.java)
            // The body for BE00C03 is parsed as a TradeAccountOpenConditionBean, and the !! throws
            // if parsing gives null.
            view.p2vShowOpenSubscribeAlert(bean!!)
          }

          "BE00C05" -> {
            // BE00C05 and BE00C06 count as success with fixed values 1 and 2, whatever operate was
            // sent.
            view.p2vUpdateSubPermissionSuccess(1)
          }
          "BE00C06" -> {
            view.p2vUpdateSubPermissionSuccess(2)
          }
          "BE00C08" -> {
            // BE00C08 and BE00C09 open alerts with the server message, or an empty string when it
            // is null.
            view.p2vShowCloseSubscribeAlert(returnModel.message ?: "")
          }
          "BE00C09" -> {
            view.p2vShowSubscribingAlert(returnModel.message ?: "")
          }

          else -> ToastUtil.show(returnModel.message ?: "")
        }
      }

      override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // Uses the numeric code when there is no message text. For example, a null message with
        // code 500 shows "500".
        ToastUtil.show(strErrMsg ?: errCode.toString())
      }
    })
  }

  /**
   * The whole param bean becomes the JSON body. On failure only a toast appears, and the view gets
   * no failure callback.
   */
  fun v2pUpdatePermissionSetting(paramBean: TradeAccountPermissionParamBean) {
    val param = HttpRequestParam(CurLocales.instance().API.tradingAccountApi.updatePermission, 3)
    param.addBody(paramBean.toJson())
    RequestUtil.httpRequest(param, object : SimpleCallBack() {
      override fun onSuccess(returnModel: ReturnModel) {
        if (returnModel.isSubCodeSuccess) {
          view.p2vUpdateSettingSuccess()
          return
        }
        ToastUtil.show(returnModel.message ?: "")
      }

      override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        ToastUtil.show(strErrMsg ?: errCode.toString())
      }
    })
  }
}
